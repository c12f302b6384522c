/*
 * Builds the launch intent for MarkActivity from the home fragment's current view geometry, then
 * starts it for a result through RxActivityResult. MarkResultCallback receives the result and can
 * show the guide. Heights and screen rectangles are read at run time, so this must run after the
 * fragment's views are laid out.
 */
package com.pelnotro.better.module_home.fragment;

import android.content.Intent;
import android.graphics.RectF;

import com.cybevia.android.lib_common.utils.a.RxActivityResult;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.view.MarkActivity;

//  把各区域在屏幕上的位置传给 MarkActivity
class MarkLaunchRunnable implements Runnable {

    final HomeFragment fragment;

    MarkLaunchRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(fragment.mContext, MarkActivity.class);

        RectF rectF = fragment.getRectOnScreen(fragment.chineseLayout, fragment.centerLayout);
        // The extra is the art-master height plus the Chinese layout height, minus the center
        // layout height, cast to float; e.g. 300 + 200 - 400 gives 100.0f.
        intent.putExtra("difference", (float) (fragment.artMasterLayout.getHeight() + fragment.chineseLayout.getHeight() - fragment.centerLayout.getHeight()));
        intent.putExtra("rectF", rectF);
        // The math and English rectangles share the same container and centerLayout arguments and
        // differ only in the image view passed first.
        intent.putExtra("rectF_math", fragment.getRectOnScreen(
                fragment.mathIv,
                fragment.findView(R.id.home_english_math_cl),
                fragment.centerLayout
        ));
        intent.putExtra("rectF_english", fragment.getRectOnScreen(
                fragment.englishIv,
                fragment.findView(R.id.home_english_math_cl),
                fragment.centerLayout
        ));
        new RxActivityResult(fragment.mActivity).startForResult(intent, new MarkResultCallback(MarkLaunchRunnable.this));
        // Called right after starting MarkActivity so the switch happens with no transition
        // animation.
        fragment.mActivity.overridePendingTransition(0, 0);
    }
}
