// Stand-in for the generic record callback the app imports from the ZlwAudioRecorder package (not served by
// Maven Central; its name in the library is not known). Callers override what they need:
// onResult(T) result file, onProgress(float) progress, onTimeUp(int) time up, onError(String) error,
// onStop() stopped, onStateChange(RecordState) state.
package com.zlw.main.recorderlib.recorder;

public abstract class RecorderCallback<T> {
    public void onResult(T result) {
    }

    public void onProgress(float progress) {
    }

    public void onTimeUp(int code) {
    }

    public void onError(String error) {
    }

    public void onStop() {
    }

    public void onStateChange(RecordHelper.RecordState state) {
    }
}
