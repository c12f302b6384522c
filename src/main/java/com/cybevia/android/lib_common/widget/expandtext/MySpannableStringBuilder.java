package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

/**
 * 可展开文字的内容: a SpannableStringBuilder that can be put in a Bundle (text and spans travel
 * through TextUtils' parcel form).
 */
public class MySpannableStringBuilder extends SpannableStringBuilder implements Parcelable {
    public static final Creator<MySpannableStringBuilder> CREATOR = new SpannableBuilderCreator();

    MySpannableStringBuilder(Parcel in) {
        super(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this, dest, flags);
    }
}
