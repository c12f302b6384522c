// Stand-in for ZlwAudioRecorder's RecordConfig (com.github.zhaolewei:ZlwAudioRecorder, not served by Maven
// Central): only the output formats the app names.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3, WAV, PCM
    }
}
