/*
 * Re-applies immersive fullscreen flags to the window's decor view on every system UI visibility
 * change, so bars the user reveals are hidden again. The flags set stable, fullscreen and
 * hide-navigation for both layout and visibility.
 */
package com.cybevia.android.lib_common.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;

class NormalChangeBtnUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final NormalChangeBtnAlertDialog dialog;
    final Window window;

    NormalChangeBtnUiVisibilityListener(NormalChangeBtnAlertDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // IMMERSIVE_STICKY exists from API 19; older versions get low-profile dimming instead.
        if (Build.VERSION.SDK_INT >= 19) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
