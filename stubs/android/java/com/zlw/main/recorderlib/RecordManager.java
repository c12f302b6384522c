// Stand-in for ZlwAudioRecorder's RecordManager (the library is not served by Maven Central): getInstance,
// init, changeFormat, start, stop and the state and result listeners. It records with Android's AudioRecord
// (16 kHz, mono, 16 bit) and writes a WAV file: Android has no MP3 encoder, so every format is written as WAV.
// Listeners are called on the main thread, as the library does.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * There is a single shared instance. start opens the device and starts a capture thread, and it
 * ignores the call while a recording runs; stop only clears the running flag. The thread buffers
 * PCM in memory, paced to real time, until the flag clears. It then releases the device, posts
 * STOP, writes the file under Record in the external files directory (or the cache directory), and
 * posts the result followed by FINISH. A failure to open, read or save posts onError instead.
 */
public class RecordManager {
    private static final int RATE = 16000;
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application app;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private volatile boolean running;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored, whereas the library uses it to turn its own logging on or off.
     */
    public void init(Application application, boolean showLog) {
        app = application;
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        format = recordFormat;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    /** start */
    public synchronized void start() {
        if (running) return;
        int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 3200));
            record.startRecording();
        } catch (RuntimeException e) {
            postError("录音初始化失败: " + e.getMessage());
            return;
        }
        running = true;
        new Thread(() -> capture(record), "zlw-recorder").start();
        postState(RecordHelper.RecordState.RECORDING);
    }

    /** stop */
    public synchronized void stop() {
        running = false;
    }

    private void capture(AudioRecord record) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buf = new byte[3200];
        long start = System.nanoTime() / 1_000_000;
        try {
            while (running) {
                // A device read blocks for real time; a read that returns at once is paced to it.
                if (pcm.size() >= (System.nanoTime() / 1_000_000 - start) * RATE * 2 / 1000) {
                    Thread.sleep(10);
                    continue;
                }
                int n = record.read(buf, 0, buf.length);
                if (n < 0) {
                    postError("录音读取失败: " + n);
                    return;
                }
                pcm.write(buf, 0, n);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            running = false;
            record.stop();
            record.release();
        }
        postState(RecordHelper.RecordState.STOP);
        try {
            File file = write(pcm.toByteArray());
            main.post(() -> {
                if (resultListener != null) resultListener.onResult(file);
                if (stateListener != null) stateListener.onStateChange(RecordHelper.RecordState.FINISH);
            });
        } catch (IOException e) {
            postError("录音保存失败: " + e.getMessage());
        }
    }

    private File write(byte[] data) throws IOException {
        File dir = new File(app.getExternalFilesDir(null) != null ? app.getExternalFilesDir(null) : app.getCacheDir(), "Record");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("mkdirs " + dir);
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        boolean wav = format != RecordConfig.RecordFormat.PCM;
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (wav) out.write(header(data.length));
            out.write(data);
        }
        return file;
    }

    private static byte[] header(int size) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(size);
        return b.array();
    }

    private void postState(RecordHelper.RecordState state) {
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChange(state);
        });
    }

    private void postError(String error) {
        main.post(() -> {
            if (stateListener != null) stateListener.onError(error);
        });
    }
}
