// Stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): told each wheel move.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
