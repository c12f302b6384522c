// Stand-in for ZlwAudioRecorder's RecordResultListener, under the obfuscated name the app calls:
// a(File) = onResult(File), the finished recording.
package com.zlw.main.recorderlib.recorder.a;

import java.io.File;

public interface d_2 {
    void a(File file);
}
