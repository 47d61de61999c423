/*
 * Declares an empty public class with no fields or methods.
 */
package com.galrira.warofrings;

public class test {
}
