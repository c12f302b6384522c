/*
 * Rebuilds a MySpannableStringBuilder from a Parcel through its Parcel constructor, and allocates
 * empty typed arrays of the requested size.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link MySpannableStringBuilder}.
 */
final class SpannableBuilderCreator implements Parcelable.Creator<MySpannableStringBuilder> {
    @Override
    public MySpannableStringBuilder createFromParcel(Parcel parcel) {
        return new MySpannableStringBuilder(parcel);
    }

    @Override
    public MySpannableStringBuilder[] newArray(int size) {
        return new MySpannableStringBuilder[size];
    }
}
