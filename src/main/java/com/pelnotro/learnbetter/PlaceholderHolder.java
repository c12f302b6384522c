/*
 * A public class with no fields or methods.
 */
package com.pelnotro.learnbetter;

public class PlaceholderHolder {
}
