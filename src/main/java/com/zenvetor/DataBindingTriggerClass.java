/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenvetor;

public class DataBindingTriggerClass {
}
