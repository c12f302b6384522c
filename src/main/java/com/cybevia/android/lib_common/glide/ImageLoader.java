/*
 * Static helpers that put an image into an ImageView, skipping a null view. Resource ids go
 * through loadGif, which starts any Animatable drawable it ends up with. URLs go through request,
 * which starts a Glide load on the application context; callers then add a placeholder, rounded
 * corners or a circle transform. Most overloads forward to loadGif, loadImage or loadRoundedImage.
 */
package com.cybevia.android.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cybevia.android.lib_common.glide.transform.GlideCircleTransform;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 图片加载: network images through Glide, local drawables directly (GIFs and animation lists
 * started).
 */
public class ImageLoader {
    private ImageLoader() {
    }

    // ---- local resources ----

    /** A drawable resource; a GIF or an animation list plays. */
    public static void loadGif(int resId, ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable;
        // A GIF resource decodes into a GifDrawable. When decoding fails, for example on a PNG or
        // an animation list, or when the GIF library cannot link, the view loads the resource
        // itself and its drawable is used.
        try {
            drawable = new GifDrawable(view.getResources(), resId);
        } catch (IOException | RuntimeException | LinkageError e) {
            view.setImageResource(resId);
            drawable = view.getDrawable();
        }
        view.setImageDrawable(drawable);
        // Both GifDrawable and AnimationDrawable implement Animatable, so either one starts
        // playing. A still image is just shown.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public static void loadResource(int resId, ImageView view) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public static void loadDrawable(int resId, ImageView view) {
        loadGif(resId, view);
    }

    public static void load(int resId, ImageView view) {
        loadGif(resId, view);
    }

    /** Plays the GIF resource for durationMs, then runs onEnd. */
    public static void playGif(Context context, int resId, ImageView view, int durationMs, Runnable onEnd) {
        loadGif(resId, view);
        // onEnd runs on the main thread after durationMs whether or not the GIF was shown, even
        // for a null view.
        new Handler(Looper.getMainLooper()).postDelayed(onEnd, durationMs);
    }

    public static void loadBitmap(Bitmap bitmap, ImageView view) {
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    // ---- network images ----

    private static RequestBuilder<Drawable> request(ImageView view, String url) {
        // The application context ties the load to the app rather than to the view's Activity, so
        // Glide does not cancel it when that Activity stops.
        return Glide.with(view.getContext().getApplicationContext()).load(url);
    }

    public static void loadImage(String url, ImageView view) {
        if (view != null) {
            request(view, url).into(view);
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        loadImage(url, view);
    }

    /** With a placeholder (also shown on error). */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        if (view != null) {
            request(view, url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
        }
    }

    /** With rounded corners of radius px. */
    public static void loadImage(Context context, String url, int radius, ImageView view) {
        loadRoundedImage(context, url, radius, view);
    }

    public static void loadImageWithPlaceholder(Context context, String url, int placeholder, ImageView view) {
        // A placeholder of 0 or a negative value means no placeholder.
        if (placeholder > 0) {
            loadImage(context, url, view, placeholder);
        } else {
            loadImage(url, view);
        }
    }

    public static void loadUrl(String url, ImageView view) {
        loadImage(url, view);
    }

    public static void loadUrl(Context context, String url, ImageView view) {
        loadImage(url, view);
    }

    public static void load(String url, ImageView view) {
        loadImage(url, view);
    }

    /** value is an error drawable (a resource id) or a corner radius in px. */
    public static void load(Context context, String url, int value, ImageView view) {
        // Decided from the top byte: 0x7f080012 >>> 24 is 0x7f, so it counts as a resource, while
        // a radius such as 16 gives 0 and is used for rounding.
        if (isResource(value)) {
            loadImage(context, url, view, value);
        } else {
            loadRoundedImage(context, url, value, view);
        }
    }

    public static void load(Context context, String url, int errorRes, int radius, ImageView view) {
        loadRoundImage(context, url, errorRes, radius, view);
    }

    public static void loadRoundedImage(Context context, String url, int radius, ImageView view) {
        if (view != null) {
            // CenterCrop runs before the corners, so the rounding follows the crop. Glide's
            // RoundedCorners rejects a radius under 1, so a radius of 0 or -5 becomes 1.
            request(view, url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))).into(view);
        }
    }

    public static void loadRoundImage(Context context, String url, int radius, ImageView view) {
        loadRoundedImage(context, url, radius, view);
    }

    public static void loadRadiusImage(Context context, String url, int radius, ImageView view) {
        loadRoundedImage(context, url, radius, view);
    }

    /** Rounded, with a placeholder/error drawable. */
    public static void loadRoundImage(Context context, String url, int placeholder, int radius, ImageView view) {
        if (view != null) {
            request(view, url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                    .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))).into(view);
        }
    }

    /** A circle with a border of borderWidthRes (a dimension) in borderColor. */
    public static void loadRoundImage(Context context, String url, ImageView view, int borderWidthRes, int borderColor) {
        if (view != null) {
            request(view, url).apply(new RequestOptions().transform(new GlideCircleTransform(context, borderWidthRes, borderColor))).into(view);
        }
    }

    private static boolean isResource(int value) {
        // The shift is unsigned, so a negative value gives a top byte of 0x80 or more and also
        // counts as a resource.
        return (value >>> 24) >= 0x7f;
    }
}
