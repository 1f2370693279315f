/*
 * Lists app lifecycle and account events as kinds of analytics event.
 */
package com.telvovel.ms.analytics;

public enum Analytics {

  CREATE, RESUME, LOGGED_IN, REGISTERED, FIRST_INSTALL
}
