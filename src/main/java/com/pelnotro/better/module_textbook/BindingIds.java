/*
 * Holds the data-binding id ALL as 0, the id DataBinderMapperImpl names _all.
 */
package com.pelnotro.better.module_textbook;

public class BindingIds {
  public static final int ALL = 0;

}
