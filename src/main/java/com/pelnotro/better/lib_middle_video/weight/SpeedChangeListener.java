/*
 * Popup listener that applies a chosen speed id to a CustomLayoutVideo's current player and speed
 * label, and restarts its control-hide timer on dismiss.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.tencent.liteav.demo.superplayer.enums.SpeedEnum;
import com.tencent.liteav.demo.superplayer.popup.ChangeSpeedPopuWindow;

class SpeedChangeListener implements ChangeSpeedPopuWindow.onChangeListener {
    final CustomLayoutVideo video;

    SpeedChangeListener(CustomLayoutVideo customVideo) {
        this.video = customVideo;
    }

    @Override
    public void getOnChangeClick(int i) {
        // Any exception, such as an id with no SpeedEnum or a device that rejects the speed, is
        // printed. The label is set after the speed, so in that case it stays unchanged.
        try {
            float speedValue = SpeedEnum.getEnum(i).getSpeedValue();
            if (this.video.getCurrentPlayer() != null) {
                this.video.getCurrentPlayer().setSpeedPlaying(speedValue, true);
            }
            this.video.speedView.setText(SpeedEnum.getEnum(i).getSpeedStr());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOnDismiss() {
        this.video.startDismissControlViewTimer();
    }
}
