// Stand-in for the Tencent TAI SDK (com.tencent.taisdk) TAIOralEvaluation, the client of Tencent Cloud's oral
// evaluation service (no SDK or cloud here). It records the microphone through android.media.AudioRecord
// (16 kHz mono PCM, paced by the real clock) and on stop scores the recording against the reference text itself:
// the text is cut into units (a Chinese character, an English word), the expected speaking time of the units is
// laid over the audio from the first voiced 20 ms frame on, and a unit's accuracy is the voiced share of its slice;
// completion = voiced time / time the text needs, fluency = voiced share of the spoken span. The scores are
// computed from that input, never fixed. Offline, the result is error 3 (network), as the cloud would answer.
// The audio is handed back as WAV (16-bit PCM), whatever fileType asks for.
package com.tencent.taisdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * startRecordAndEvaluation checks the request, allows one session at a time and opens the
 * microphone, answering the callback at once with SUCC or the reason it refused; from then on the
 * Session thread owns the AudioRecord. stopRecordAndEvaluation only clears the session field and
 * stamps stopTime, so a new start is accepted at once while the old thread keeps reading until it
 * holds the samples due up to that moment. The thread then releases the device and reports to
 * whichever listener is set by then: a network error when offline, or else the result of score(),
 * which cuts the text with units(), together with the audio packed by wav().
 */
public class TAIOralEvaluation {
    static final int RATE = 16000;
    static final int FRAME = RATE / 50; // 20 ms
    static final int LOUD = 400;        // rms of a voiced frame (16-bit samples)

    private volatile TAIOralEvaluationListener listener;
    private volatile Session session;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        String sid = param == null ? "" : param.sessionId;
        // Only context, refText and serverType are checked here, and appId, secretId and secretKey
        // are never read, unlike the SDK, which needs them to sign its requests to the cloud
        // service.
        if (param == null || param.context == null || param.refText == null || units(param.refText, param.serverType).isEmpty()) {
            callback.onResult(new TAIError(TAIError.PARAM, "invalid param", sid));
            return;
        }
        if (session != null) {
            callback.onResult(new TAIError(TAIError.PARAM, "evaluation already running", sid));
            return;
        }
        if (param.context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback.onResult(new TAIError(TAIError.RECORD, "no record permission", sid));
            return;
        }
        AudioRecord rec;
        try {
            int min = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, RATE / 5));
            rec.startRecording();
        } catch (RuntimeException e) {
            callback.onResult(new TAIError(TAIError.RECORD, "record failed: " + e.getMessage(), sid));
            return;
        }
        session = new Session(param, rec);
        session.start();
        callback.onResult(new TAIError(TAIError.SUCC, "", sid));
    }

    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        Session s = session;
        session = null;
        if (s == null) {
            callback.onResult(new TAIError(TAIError.PARAM, "no evaluation running", ""));
            return;
        }
        s.stopTime = now();
        callback.onResult(new TAIError(TAIError.SUCC, "", s.param.sessionId));
    }

    /** One recording: reads the microphone until stopped, then scores and reports to the listener set by then. */
    private final class Session extends Thread {
        final TAIOralEvaluationParam param;
        final AudioRecord rec;
        final long start = now();
        volatile long stopTime = -1;

        Session(TAIOralEvaluationParam param, AudioRecord rec) {
            super("TAIOralEvaluation");
            this.param = param;
            this.rec = rec;
        }

        @Override
        public void run() {
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            short[] buf = new short[RATE / 10];
            long got = 0;
            while (true) {
                long stop = stopTime;
                long want = ((stop >= 0 ? stop : now()) - start) * RATE / 1000;
                int n = got < want ? rec.read(buf, 0, (int) Math.min(buf.length, want - got)) : 0;
                if (n > 0) {
                    long sum = 0;
                    for (int i = 0; i < n; i++) {
                        pcm.write(buf[i] & 0xff);
                        pcm.write((buf[i] >> 8) & 0xff);
                        sum += (long) buf[i] * buf[i];
                    }
                    got += n;
                    if (listener != null) listener.onVolumeChanged((int) Math.min(120, Math.sqrt(sum / (double) n) / 100));
                } else if (stop >= 0) {
                    break;
                } else {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            try {
                rec.stop();
            } catch (RuntimeException ignored) {
            }
            rec.release();
            byte[] raw = pcm.toByteArray();
            short[] samples = new short[raw.length / 2];
            for (int i = 0; i < samples.length; i++) samples[i] = (short) ((raw[2 * i] & 0xff) | (raw[2 * i + 1] << 8));
            TAIOralEvaluationData data = new TAIOralEvaluationData();
            // The whole recording comes back as one piece, with seqId left at 0 and bEnd set, and
            // only after stop, unlike the SDK, which hands the audio over in numbered pieces while
            // recording goes on.
            data.bEnd = true;
            data.audio = wav(raw);
            TAIOralEvaluationListener listener = TAIOralEvaluation.this.listener;
            if (listener == null) return;
            if (!online(param.context)) {
                listener.onEvaluationData(data, null, new TAIError(TAIError.NETWORK, "network error", param.sessionId));
                return;
            }
            TAIOralEvaluationRet ret = score(param.refText, param.serverType, param.scoreCoeff, samples);
            ret.sessionId = param.sessionId;
            listener.onEvaluationData(data, ret, new TAIError(TAIError.SUCC, "", param.sessionId));
        }
    }

    /** Milliseconds of real time (what the microphone delivers at). */
    static long now() {
        return System.nanoTime() / 1_000_000;
    }

    static boolean online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Chinese (serverType 1): one unit per character; English: one per word. Punctuation is no unit. */
    static List<String> units(String text, int serverType) {
        List<String> out = new ArrayList<>();
        if (serverType == 1) {
            for (int i = 0; i < text.length(); i++) {
                if (Character.isLetterOrDigit(text.charAt(i))) out.add(String.valueOf(text.charAt(i)));
            }
        } else {
            for (String w : text.split("[^\\p{L}\\p{N}']+")) if (!w.isEmpty()) out.add(w);
        }
        return out;
    }

    static TAIOralEvaluationRet score(String refText, int serverType, float coeff, short[] pcm) {
        List<String> units = units(refText, serverType);
        int frames = pcm.length / FRAME;
        boolean[] voiced = new boolean[frames];
        int first = -1, last = -1, voicedCount = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = f * FRAME; i < (f + 1) * FRAME; i++) sum += (double) pcm[i] * pcm[i];
            voiced[f] = Math.sqrt(sum / FRAME) >= LOUD;
            if (voiced[f]) {
                if (first < 0) first = f;
                last = f;
                voicedCount++;
            }
        }
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.words = new ArrayList<>();
        TAIOralEvaluationSentenceInfo sentence = new TAIOralEvaluationSentenceInfo();
        sentence.words = ret.words;
        ret.sentenceInfoSet = new ArrayList<>();
        ret.sentenceInfoSet.add(sentence);
        if (voicedCount == 0) {
            ret.pronAccuracy = ret.pronFluency = ret.pronCompletion = -1;
            sentence.pronAccuracy = sentence.pronFluency = sentence.pronCompletion = -1;
            return ret;
        }
        double lenient = 1 + (Math.max(1f, coeff) - 1) * 0.1;
        double perUnit = (serverType == 1 ? 0.25 : 0.4) * 50; // frames a unit needs
        double expected = perUnit * units.size();
        int span = last - first + 1;
        double slice = Math.max(span, expected) / units.size();
        double accSum = 0;
        for (int u = 0; u < units.size(); u++) {
            int from = first + (int) Math.round(u * slice), to = first + (int) Math.round((u + 1) * slice);
            int on = 0;
            for (int f = from; f < to && f < frames; f++) if (voiced[f]) on++;
            TAIOralEvaluationWord w = new TAIOralEvaluationWord();
            w.word = units.get(u);
            w.pronAccuracy = Math.min(100, 100.0 * on / Math.max(1, to - from) * lenient);
            w.pronFluency = w.pronAccuracy / 100;
            w.beginTime = from * 20;
            w.endTime = to * 20;
            ret.words.add(w);
            accSum += w.pronAccuracy;
        }
        ret.pronAccuracy = accSum / units.size();
        ret.pronCompletion = Math.min(1, voicedCount / expected);
        ret.pronFluency = voicedCount / (double) span;
        ret.suggestedScore = Math.min(100, ret.pronAccuracy * ret.pronCompletion * (0.6 + 0.4 * ret.pronFluency));
        sentence.pronAccuracy = ret.pronAccuracy;
        sentence.pronCompletion = ret.pronCompletion;
        sentence.pronFluency = ret.pronFluency;
        sentence.suggestedScore = ret.suggestedScore;
        return ret;
    }

    static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(pcm.length + 44);
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le(out, 36 + pcm.length, 4);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, RATE, 4); le(out, RATE * 2, 4); le(out, 2, 2); le(out, 16, 2);
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        le(out, pcm.length, 4);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }
}
