/*
 * Predicts how many lines a TextView's current text will take at a given width by laying it out
 * again in a StaticLayout built from the view's paint, spacing, padding and ellipsize settings.
 * getVisibleLineCount takes the builder path on API 23 and above and the older constructor below
 * that, then caps the count at getMaxLines.
 */
package com.cybevia.android.lib_common.widget.expandtext;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextLayoutUtils {

    private static StaticLayout createStaticLayout(TextView tvContent, int width) {
        // The older constructor takes the spacing multiplier before the extra, and it uses the
        // full width as the ellipsized width.
        return new StaticLayout(tvContent.getText(),
                0,
                tvContent.getText().length(),
                tvContent.getPaint(),
                width,
                Layout.Alignment.ALIGN_NORMAL,
                tvContent.getLineSpacingMultiplier(),
                tvContent.getLineSpacingExtra(),
                tvContent.getIncludeFontPadding(),
                tvContent.getEllipsize(),
                width);
    }

    /**
     * Builder path; setLineSpacing takes the extra first, then the multiplier. A maxLines of -1
     * means no limit on TextView and becomes Integer.MAX_VALUE for the builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout createLayoutBuilder(TextView tvContent, int width) {
        // 创建 StaticLayout.Builder
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(tvContent.getText(),
                0,
                tvContent.getText().length(),
                tvContent.getPaint(),
                width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(tvContent.getLineSpacingExtra(), tvContent.getLineSpacingMultiplier())
                .setIncludePad(tvContent.getIncludeFontPadding())
                .setBreakStrategy(tvContent.getBreakStrategy())
                .setHyphenationFrequency(tvContent.getHyphenationFrequency())
                .setMaxLines(tvContent.getMaxLines() == -1 ? Integer.MAX_VALUE : tvContent.getMaxLines());
        // Justification mode exists only from API 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setJustificationMode(tvContent.getJustificationMode());
        }

        // 如果结尾有缩略的话
        if (tvContent.getEllipsize() != null && tvContent.getKeyListener() == null) {
            // Ellipsizing is copied only when the view has no key listener.
            builder.setEllipsize(tvContent.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }

    /**
     * 获取最大的可见行数
     *
     * @param tv 目标TextView
     * @param width TextView的测量宽度
     * @return 可见行数
     */
    public static int getVisibleLineCount(TextView tv, int width) {
        // Layout width excludes compound padding: a width of 500 with 20 on the left and 30 on the
        // right gives 450.
        final int availableWidth = width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight();

        // 构建一个Layout 计算文本行数
        StaticLayout debugStaticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            debugStaticLayout = TextLayoutUtils.createLayoutBuilder(tv, availableWidth);
        } else {
            debugStaticLayout = TextLayoutUtils.createStaticLayout(tv, availableWidth);
        }
        int lineCount = debugStaticLayout.getLineCount();
        // Returns the smaller of the laid-out line count and getMaxLines(), or the line count when
        // getMaxLines() is -1. For example, 7 lines with maxLines 3 gives 3.
        if (tv.getMaxLines() == -1 || tv.getMaxLines() > lineCount) {
            return lineCount;
        } else {
            return tv.getMaxLines();
        }
    }
}
