/*
 * Assigns integer ids 0 to 3 to four binding property names.
 */
package com.telvovel.ms;

public class BR {
  public static final int _all = 0;

  public static final int medication = 1;

  public static final int viewModel = 2;

  public static final int viewmodel = 3;
}
