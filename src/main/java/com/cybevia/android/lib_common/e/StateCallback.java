/*
 * Two-method listener for reporting when something starts and when it stops.
 */
package com.cybevia.android.lib_common.e;

public interface StateCallback {

    void onStart();

    void onStop();
}
