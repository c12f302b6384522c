// Stand-in for StarrySky's AudioFocusChangeListener (not served): hears audio-focus changes, set in the config
// (StarrySkyConfig.setOnAudioFocusChangeListener).
package com.lzx.starrysky;

import com.lzx.basecode.FocusInfo;

public interface AudioFocusChangeListener {
    void onAudioFocusChange(FocusInfo focusInfo);
}
