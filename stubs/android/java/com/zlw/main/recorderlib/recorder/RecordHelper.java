// Stand-in for ZlwAudioRecorder's RecordHelper (not served by Maven Central): the recorder states the
// listeners receive.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
