/*
 * TextView that applies an asset font chosen by a string key and rewrites tone-marked vowels to
 * ASCII characters in any non-null text set on it. Subclasses pass the key through the
 * constructors. Each font is loaded once and cached in static AppConfig fields shared by every
 * instance.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cybevia.android.lib_common.config.AppConfig;

/**
 * 使用自定义字体的TextView
 */

public class ImpactTextView extends AppCompatTextView {

    private Typeface typeface;
    private String fontKey = "1";

    public ImpactTextView(Context context, String fontKey) {

        this(context, null, 0, fontKey);
        this.fontKey = fontKey;
    }

    public ImpactTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, String fontKey) {

        super(context, attrs, defStyleAttr);

        this.fontKey = fontKey;
        applyFont(context);
    }


    /**
     * 给文字添加特定的字体
     */
    private void applyFont(Context context) {

        // Keys "1" and "2" load their font only the first time one is needed, and later instances
        // reuse the cached typeface.
        if ("1".equals(fontKey)) {

            if (AppConfig.primaryTypeface == null) {

                AppConfig.primaryTypeface = createTypeface(context, "1");
            }

            typeface = AppConfig.primaryTypeface;

        } else if ("2".equals(fontKey)) {

            if (AppConfig.secondaryTypeface == null) {

                AppConfig.secondaryTypeface = createTypeface(context, "2");
            }

            typeface = AppConfig.secondaryTypeface;

        }

        super.setTypeface(typeface);
    }

    @Override
    public void setText(final CharSequence text, TextView.BufferType type) {
        // Null text is passed to super unchanged.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        // Each tone-marked vowel becomes the listed ASCII character, whatever the font key.
        // replaceAll parses its replacement string, so "$" must be written "\\$"; unescaped, it
        // would be read as a group reference and throw.
        super.setText(text.toString()
                .replaceAll("ā", "1")
                .replaceAll("á", "2")
                .replaceAll("ǎ", "3")
                .replaceAll("à", "4")
                .replaceAll("ē", "5")
                .replaceAll("é", "6")
                .replaceAll("ě", "7")
                .replaceAll("è", "8")
                .replaceAll("ī", "9")
                .replaceAll("í", "0")
                .replaceAll("ǐ", "!")
                .replaceAll("ì", "@")
                .replaceAll("ō", "#")
                .replaceAll("ó", "\\$")
                .replaceAll("ǒ", "%")
                .replaceAll("ò", "^")
                .replaceAll("ū", "&")
                .replaceAll("ú", "*")
                .replaceAll("ǔ", "(")
                .replaceAll("ù", ")")
                .replaceAll("ǖ", "_")
                .replaceAll("ǘ", "+")
                .replaceAll("ǚ", "[")
                .replaceAll("ǜ", "]")
        ,type);
    }

    /**
     * Maps a key to an asset path, with unknown keys falling back to the same file as "1".
     * createFromAsset reads the file on every call, so applyFont caches the result.
     */
    public static Typeface createTypeface(Context context, String fontKey) {

        String path;
        switch (fontKey) {
            case "1":
                path = "fonts/impact.ttf";
                break;
            case "2":
                path = "fonts/Zypyyb.ttf";
                break;
            default:
                path = "fonts/impact.ttf";
        }

        return Typeface.createFromAsset(context.getAssets(), path);
    }

}
