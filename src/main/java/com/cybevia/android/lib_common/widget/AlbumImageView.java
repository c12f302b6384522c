/*
 * A rounded image view whose setImgRes passes the URL and the view itself to ImageLoader.loadImage
 * to fill it.
 */
package com.cybevia.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.round.RoundImageView;

/**
 * 专辑封面: a rounded cover image loaded from its URL.
 */
public class AlbumImageView extends RoundImageView {

    public AlbumImageView(Context context) {
        this(context, null);
    }

    public AlbumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgRes(String url) {
        ImageLoader.loadImage(url, this);
    }
}
