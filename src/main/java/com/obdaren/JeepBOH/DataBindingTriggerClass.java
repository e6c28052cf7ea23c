/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.obdaren.JeepBOH;

public class DataBindingTriggerClass {
}
