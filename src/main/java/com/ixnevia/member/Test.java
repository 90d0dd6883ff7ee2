/*
 * Declares an empty public class with no fields or methods.
 */
package com.ixnevia.member;

public class Test {
}
