/*
 * Declares the single binding id, _all, with value 0.
 */
package com.pelnotro.better.module_literacy;

public class BrIds {
  public static final int _all = 0;
}
