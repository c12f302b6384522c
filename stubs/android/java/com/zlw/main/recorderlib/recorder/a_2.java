// Stand-in for the generic record callback the app imports from the ZlwAudioRecorder package under
// the obfuscated name a_2 (not served by Maven Central). Callers override what they need:
// a(T) result file, a(float) progress, a(int) time up, a(String) error, a() stopped, a(RecordState) state.
package com.zlw.main.recorderlib.recorder;

public abstract class a_2<T> {
    public void a(T result) {
    }

    public void a(float progress) {
    }

    public void a(int code) {
    }

    public void a(String error) {
    }

    public void a() {
    }

    public void a(RecordHelper.RecordState state) {
    }
}
