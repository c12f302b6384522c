/*
 * Popup listener that applies a language choice to a CustomLayoutVideo and restarts its
 * control-hide timer when the popup closes.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.tencent.liteav.demo.superplayer.popup.ChangeLanguagePopuWindow;

class LanguageChangeListener implements ChangeLanguagePopuWindow.onChangeListener {
    final CustomLayoutVideo video;

    LanguageChangeListener(CustomLayoutVideo customVideo) {
        this.video = customVideo;
    }

    @Override
    public void getOnChangeClick(int i) {
        // The label and languageType are set on the instance passed in, but the choice goes to
        // currentVideo's LanguageSelectListener, if one is set.
        this.video.languageView.setText(i == 1 ? "中文版" : "英文版");
        this.video.languageType = i;
        if (this.video.currentVideo.getVideoClickListener() != null) {
            this.video.currentVideo.getVideoClickListener().onLanguageSelected(i);
        }
    }

    @Override
    public void getOnDismiss() {
        this.video.startDismissControlViewTimer();
    }
}
