/*
 * Binding id constants: ALL is 0, the id that the mapper names "_all".
 */
package com.pelnotro.better.module_home;

public class DataBindingBrIds {
  public static final int ALL = 0;
}
