/*
 * Holds the module's single data-binding id, ALL, with value 0.
 */
package com.pelnotro.better.module_mine;

public class BR {
  public static final int ALL = 0;
}
