/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.telvovel.ms;

public class DataBindingTriggerClass {
}
