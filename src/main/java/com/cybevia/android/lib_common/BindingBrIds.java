/*
 * Holds data binding property ids; ALL, with value 0, is the only one.
 */
package com.cybevia.android.lib_common;

public class BindingBrIds {

    public static final int ALL = 0;
    
}
