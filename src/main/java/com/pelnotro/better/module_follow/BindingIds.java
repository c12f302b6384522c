/*
 * Holds ALL, the binding id 0 that DataBinderMapperImpl names "_all".
 */
package com.pelnotro.better.module_follow;

public class BindingIds {

  public static final int ALL = 0;
}
