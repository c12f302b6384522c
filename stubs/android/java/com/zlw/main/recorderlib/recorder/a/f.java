// Stand-in for ZlwAudioRecorder's RecordStateListener, under the obfuscated name the app calls:
// a(RecordState) = onStateChange, onError(String).
package com.zlw.main.recorderlib.recorder.a;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface f {
    void a(RecordHelper.RecordState state);

    void onError(String error);
}
