/*
 * Declares an empty class with no fields or methods.
 */
package com.ixnevia.carport;

public class Test {}
