/*
 * An empty package-private class with no fields or methods.
 */
package com.pelnotro.better.module_word.livedatas;

class LiveDataPlaceholder {

}
