/*
 * A single shared default integer with the value 0.
 */
package com.pelnotro.learnbetter;

public class AppConstants {

    public final static int DEFAULT_VALUE = 0;

}
