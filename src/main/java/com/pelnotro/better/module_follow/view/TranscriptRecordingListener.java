/*
 * Handles play taps in the transcript's recording list, where each result has two toggles. The
 * playing-my-recording toggle goes with getAudioUrl, and the playing-voice toggle goes with
 * getAudioPartUrl. Both methods follow one pattern. A tap on an item that is already playing
 * clears its flag. Otherwise every other item's flags are cleared, the tapped flag is flipped, the
 * list is refreshed, and playAudio starts with playingSingle set. getStatusBarMode is called on
 * every path.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.toast.ToastUtil;
import com.pelnotro.better.module_follow.adapter.FollowMyRecordingAdapter;

class TranscriptRecordingListener implements FollowMyRecordingAdapter.RecordingActionListener {
    private final TranscriptActivity activity;

    TranscriptRecordingListener(TranscriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlay(int position) {
        // currentIndex is overwritten on every tap, even when the tap only stops playback or finds
        // no URL.
        activity.currentIndex = position;
        // Tapping an item that is already playing calls getStatusBarMode and clears its flag.
        if (activity.assessmentResults.get(activity.currentIndex).isPlayingMyRecor()) {
            activity.getStatusBarMode();
            activity.assessmentResults.get(activity.currentIndex).setPlayingMyRecor(false);
            activity.recordingAdapter.notifyDataSetChanged();
        } else {
            activity.getStatusBarMode();
            // A null URL leaves every flag untouched and only shows a not-found toast.
            if (activity.assessmentResults.get(position).getAudioUrl() != null) {
                // Example: with three items and position 1, items 0 and 2 lose their my-recording
                // flag and item 1's flag flips from false to true. All three lose the voice flag,
                // so at most one audio is marked as playing.
                for (int i = 0; i < activity.assessmentResults.size(); i++) {// 只能播放其中的一个音频
                    if (i != position) {
                        activity.assessmentResults.get(i).setPlayingMyRecor(false);
                    } else {
                        activity.assessmentResults.get(position).setPlayingMyRecor(!activity.assessmentResults.get(position).isPlayingMyRecor());
                    }
                    activity.assessmentResults.get(i).setPlayingVoice(false);
                }
                activity.recordingAdapter.notifyDataSetChanged();
                // Playback starts only while the tapped item is flagged as playing, and
                // playingSingle is set before playAudio is called.
                if (activity.assessmentResults.get(position).isPlayingMyRecor()) {
                    activity.playingSingle = true;
                    activity.playAudio(activity.assessmentResults.get(position).getAudioUrl());
                } else {
                    activity.getStatusBarMode();
                }
            } else {
                ToastUtil.show(activity.context, "未找到音频");
            }
        }
    }

    @Override
    public void onPlayRecording(int position) {
        activity.currentIndex = position;
        // This method mirrors onPlay for the voice audio. Here the voice flag is toggled, and the
        // my-recording flag is cleared on every item.
        if (activity.assessmentResults.get(activity.currentIndex).isPlayingVoice()) {
            activity.getStatusBarMode();
            activity.assessmentResults.get(activity.currentIndex).setPlayingVoice(false);
            activity.recordingAdapter.notifyDataSetChanged();
        } else {
            activity.getStatusBarMode();
            if (activity.assessmentResults.get(position).getAudioPartUrl() != null) {
                for (int i = 0; i < activity.assessmentResults.size(); i++) {// 只能播放其中的一个音频
                    if (i != position) {
                        activity.assessmentResults.get(i).setPlayingVoice(false);
                    } else {
                        activity.assessmentResults.get(position).setPlayingVoice(!activity.assessmentResults.get(position).isPlayingVoice());
                    }
                    // Clearing the other toggle on every item, the tapped one included, keeps both
                    // kinds of audio from showing as playing at once.
                    activity.assessmentResults.get(i).setPlayingMyRecor(false);
                }
                activity.recordingAdapter.notifyDataSetChanged();

                if (activity.assessmentResults.get(position).isPlayingVoice()) {
                    activity.playingSingle = true;
                    activity.playAudio(activity.assessmentResults.get(position).getAudioPartUrl());
                } else {
                    activity.getStatusBarMode();
                }
            } else {
                ToastUtil.show(activity.context, "未找到音频");
            }
        }
    }
}
