/*
 * Shows one word at a time from a list delivered through WordInfoLiveData, plays its audio,
 * records the learner reading it and uploads the recording for scoring. The record button goes
 * through a PermissionX request, and onResult starts recording through the presenter. The recorded
 * file comes back in showRecording, which uploads it with the current word's fields. showResult
 * then counts the word as finished, picks a star, sound and animation by score, and reveals the
 * next or end button. Flags such as isRecording, isPlaying and playMode are shared by the click
 * handlers and lifecycle methods: while isRecording is true, back, replay, word playback and
 * finish are refused with a toast.
 */
package com.pelnotro.better.module_word.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.ConvertUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.widget.textview.BaseGridTextView;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.contract.WordContract;
import com.pelnotro.better.module_word.recording.RecordPresenter;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.view.adapter.WordFormationListAdaper;
import com.pelnotro.better.module_word.view.adapter.WordSentencesListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 单词详情
 */
public class WordDetailActivity extends BaseActivity<WordContract.WordContractView, RecordPresenter> implements WordContract.WordContractView {
    /**
     * Passed with RECORD_MAX_COUNT to presenter.startRecord in startRecording, and used nowhere
     * else in this class.
     */
    public static final int RECORD_INTERVAL_MS = 100;
    public static final int RECORD_MAX_COUNT = 10;

    private Button backButton;
    private ImageView starImage;

    private TextView pageText;
    private ImageView headImage;
    private BaseGridTextView wordTextView;
    private TextView phoneticText;
    private TextView explanationText;
    private LinearLayout stopRecordLayout;

    private TextView myRecordingText;//我的录音播放
    private TextView recordText;//录制
    private TextView nextWordText;//下一个

    private ImageView playerImage;
    private ImageView stopRecordImage;

    private RecyclerView formationRecycler;
    private RecyclerView sentencesRecycler;
    private ImageView detailGifView;

    /**
     * Position of the shown word in wordList. pageText shows it one-based, so index 2 of 5 reads
     * 3/5.
     */
    private int currentIndex;
    /**
     * Read from the intent extra, defaulting to 0. When it is positive, the first list delivery
     * starts after the matching word. It is then set to -1, so later deliveries start at index 0.
     */
    private int currentWordId;
    /**
     * Absolute path of the latest recording, set in showRecording. The my-recording button plays
     * it only when it is non-empty.
     */
    private String audioRecordPath;

    private List<DataListBean> wordList;
    /**
     * Set once any result arrives. finish then pushes untilDetailsList back through UnitLiveData.
     */
    private boolean hasScored;
    /**
     * Set by startRecording and cleared by stopRecording. getStatusBarMode reads it to block back,
     * finish and playback.
     */
    private boolean isRecording;
    /**
     * Set in showResult when the scored word is the last one. The next button then finishes
     * instead of advancing.
     */
    private boolean isLastWord;
    /**
     * True between onPause and onResume. showRecording then hides the result views instead of
     * uploading.
     */
    private boolean isPaused;

    /**
     * Set by playVoice and cleared by setMiuiDarkStatusBar. The player button uses it to choose
     * between pausing, replaying and starting.
     */
    private boolean isPlaying;
    private int playMode = 1;//1:播放单词;2:播放录音;

    /**
     * Plays only the local score feedback sound; word and recording audio go through
     * presenter.play. It is released in playSound before being replaced, and in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private WordFormationListAdaper formationAdapter;
    private WordSentencesListAdapter sentencesAdapter;
    private ToastDialog toastDialog;

    /**
     * Handed to UnitLiveData by finish once hasScored is true.
     */
    List<UntilDetailsListBean> untilDetailsList;
    /**
     * Sent as the unitId upload field in showRecording, and logged there.
     */
    int unitId;

    /**
     * The record button compares this with prevClickTime. A gap under 1000 ms only logs instead of
     * requesting permissions.
     */
    long clickTime;
    long prevClickTime;
    /**
     * Incremented once per result in showResult, so re-recording the same word counts again.
     * reportDailyTask sends it as finishNum.
     */
    private int finishNum;//完成数量

    /**
     * 上报任务
     */
    private void reportDailyTask() {
        // Sends finishNum and the task type 6 as strings through presenter.submit. It is called
        // only from the back button, so leaving through the end button or the system back sends
        // nothing.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("finishNum", String.valueOf(finishNum));     //完成的数量
        mapParam.put("dailyTaskType", String.valueOf(6));  // 任务类型
        presenter.submit(mapParam,context);
    }

    /**
     * 权限请求
     */
    private void requestRecordPermission() {
        // Recording starts if all four are granted, or all but location; otherwise it only logs.
        ArrayList<String> permissions = new ArrayList<String>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The casts require this activity's type to implement the three PermissionX callbacks,
        // otherwise a ClassCastException is thrown. The onExplainReason, onForwardToSettings and
        // onResult overrides below receive them.
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .onForwardToSettings((ForwardToSettingsCallback) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .request((RequestCallback) this);
    }

    /**
     * 观察数据变化
     */
    private void observeLiveData() {
        // Unit updates go to WordDetailUnitObserver, which is given this activity.
        UnitLiveData.getInstance().observe(this, new WordDetailUnitObserver(this));
        // Each delivery replaces wordList and resets currentIndex to 0 before the lookup below.
        WordInfoLiveData.getInstance().observe(this, wordBeanList -> {
            wordList = wordBeanList;
            currentIndex = 0;
            //通过id 拿到要展示的 单词信息
            if (currentWordId > 0) {
                // Example: with ids [4, 7, 9] and currentWordId 7, the match is at i = 1, so
                // currentIndex becomes 2 and word 9 is shown. With currentWordId 9 the match is
                // the last entry, so the index wraps to 0. If no id matches, currentWordId stays
                // positive and index 0 is shown.
                for (int i = 0; i < wordBeanList.size(); i++) {
                    DataListBean dataListBean = wordList.get(i);
                    if (currentWordId == dataListBean.getId()) {
                        currentWordId = -1;
                        currentIndex = i + 1;
                        if (i >= wordBeanList.size() - 1) {
                            currentIndex = 0;
                        }
                        break;
                    }
                }
            }
            // showWord also starts the word's audio when it has a voice URL.
            showWord(wordList.get(currentIndex));
        });
    }

    /**
     * 检查是否单击事件
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        //返回
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            // No report is sent while a recording is running, since finish would return early.
            if (getStatusBarMode()) return;
            reportDailyTask();
            finish();
        });

        //我的录音
        RxView.clicks(myRecordingText).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                obj -> {
                    // Any running playback is reset through setMiuiDarkStatusBar before the
                    // recording is played.
                    if (getStatusBarMode()) return;
                    if (isPlaying) setMiuiDarkStatusBar();
                    if (!com.vise.utils.assist.Check.isEmpty(audioRecordPath)) {
                        // playMode 2 keeps playVoice and setMiuiDarkStatusBar from changing the
                        // word player icon.
                        playMode = 2;
                        playVoice(audioRecordPath);
                    }
                });

        //录音
        RxView.clicks(recordText).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                obj -> {
                    // The one-second RxView throttle already drops rapid repeats. This comparison
                    // against prevClickTime is a second guard before the permission request.
                    clickTime = System.currentTimeMillis();
                    if (clickTime - prevClickTime < 1000) {
                        LogUtils.log(TAG, "操作太频繁了，请稍后再试");
                    } else {
                        //权限请求
                        requestRecordPermission();
                    }
                });
        
        //停止录音
        RxView.clicks(stopRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new WordDetailClickConsumer(WordDetailActivity.this));

        //下一个
        RxView.clicks(nextWordText).throttleFirst(1, TimeUnit.SECONDS).subscribe(
                obj -> {
                    // Playback is stopped before leaving or advancing. This handler does not check
                    // isRecording.
                    setMiuiDarkStatusBar();
                    if (isLastWord) {
                        finish();
                    } else {
                        // Only showResult makes this button visible, so advancing follows a scored
                        // attempt. The next showWord hides the button again.
                        currentIndex++;
                        showWord(wordList.get(currentIndex));
                    }
                });

        //播放单词声音
        RxView.clicks(playerImage).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(
                obj -> {
                    if (getStatusBarMode()) return;
                    if (com.vise.utils.assist.Check.isEmpty(wordList)) return;

                    // Read before the state checks, so both blocks below use the same URL.
                    String voiceUrl = wordList.get(currentIndex).getVoiceUrl();
                    //正在播放状态
                    if (isPlaying) {
                        // While word audio is active, a tap pauses the presenter's player if it is
                        // sounding, or restarts the word otherwise. While the recording is active
                        // (playMode 2), the tap stops it.
                        if (playMode == 1) {
                            if (presenter.getPlayer().isPlaying()) {
                                presenter.getPlayer().pause();
                                playerImage.setImageDrawable(getResources().getDrawable(R.drawable.select_play_word));
                            } else {
                                playVoice(voiceUrl);
                            }
                        } else {
                            setMiuiDarkStatusBar();
                        }
                    }

                    // After the stop branch above, isPlaying has just been cleared, so this block
                    // also runs: the tap stops the recording and starts the word at once. After
                    // the pause or replay branch isPlaying is still true, so this block is
                    // skipped.
                    if (!com.vise.utils.assist.Check.isEmpty(voiceUrl) && !isPlaying) {
                        playMode = 1;
                        playVoice(voiceUrl);
                    }
                });
    }

    /**
     * Gives the three bottom buttons their top icons with explicit bounds, because
     * setCompoundDrawables draws nothing for a drawable whose bounds are unset. The record icon
     * uses the dp_170 dimension with dp_20 padding; the other two use dp_128 with dp_43.
     */
    private void setButtonDrawables() {
        Drawable myRecordingDrawable = getResources().getDrawable(R.drawable.select_myrecording_word);
        myRecordingDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        myRecordingText.setCompoundDrawables(null, myRecordingDrawable, null, null);
        myRecordingText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));

        Drawable recordingDrawable = getResources().getDrawable(R.drawable.select_torecord_word);
        recordingDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_170), getResources().getDimensionPixelOffset(R.dimen.dp_170));
        recordText.setCompoundDrawables(null, recordingDrawable, null, null);
        recordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_20));

        Drawable nextWordDrawable = getResources().getDrawable(R.drawable.select_next_word);
        nextWordDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        nextWordText.setCompoundDrawables(null, nextWordDrawable, null, null);
        nextWordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Stops word playback and hides the replay and next buttons, so neither can be used while
        // recording. stopRecordLayout replaces the record button until resetRecordingViews or
        // showErrorMessage swaps them back.
        setMiuiDarkStatusBar();
        isRecording = true;
        recordText.setVisibility(View.INVISIBLE);
        stopRecordLayout.setVisibility(View.VISIBLE);
        //开始播放 gif
        ImageLoader.loadGif(R.drawable.gif_word_recording, stopRecordImage);
        nextWordText.setVisibility(View.INVISIBLE);
        myRecordingText.setVisibility(View.INVISIBLE);
        // pause runs before startRecord; stopRecording uses the same pause call to end a
        // recording.
        presenter.pause();
        presenter.startRecord(RECORD_MAX_COUNT, RECORD_INTERVAL_MS);
    }

    /**
     * 停止录音
     */
    final void stopRecording() {
        // Only clears the flag and pauses the presenter; resetRecordingViews or showErrorMessage
        // restore the views. It is called from onPause, onDestroy and showErrorCode.
        isRecording = false;
        // 停止录音
        presenter.pause();
    }

    private void findView() {
        backButton = findViewById(R.id.word_detail_btn_back);
        pageText = findViewById(R.id.word_tv_page);
        starImage = findViewById(R.id.word_iv_star);
        headImage = findViewById(R.id.iv_headimg);
        wordTextView = findViewById(R.id.tv_word);
        playerImage = findViewById(R.id.words_detail_player);
        myRecordingText = findViewById(R.id.word_tv_myRecording);
        recordText = findViewById(R.id.word_tv_recording);
        nextWordText = findViewById(R.id.word_tv_nextWord);
        phoneticText = findViewById(R.id.word_phonetic);
        explanationText = findViewById(R.id.tv_explanation);
        formationRecycler = findViewById(R.id.rv_detail_formation_value);
        sentencesRecycler = findViewById(R.id.rv_detail_sentences);
        stopRecordLayout = findViewById(R.id.word_tv_stop_record_ll);
        stopRecordImage = findViewById(R.id.word_tv_stop_record_iv);
        detailGifView = findViewById(R.id.word_details_gif);
    }

    /**
     * 显示提示框
     */
    private void showToast(String msg) {
        // Each call replaces toastDialog with a new instance shown under the same tag. The
        // arguments -1 and 2L are passed as they stand.
        toastDialog = ToastDialog.newInstanceWithTimer(msg,
                -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
    }

    /**
     * 播放声音
     *
     * @param audioUrl 播放声音路径
     */
    private void playVoice(String audioUrl) {
        // isPlaying is set before the presenter is asked to play, so the player button treats the
        // sound as active at once. Only playMode 1 swaps in the playing GIF, so the word icon is
        // left alone while the learner's recording plays.
        isPlaying = true;
        presenter.play(context, audioUrl);
        if (playMode == 1) {
            ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playerImage);
        }
    }

    /**
     * 颜色
     */
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pushes the title bar below the status bar and switches to dark status bar text.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_detail_toolbar_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 展示结果
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void showResult(DataBean bean) {
        // Runs once per scored attempt, so re-recording a word raises finishNum again.
        finishNum++;
        hasScored = true;
        // Starts with the end icon and swaps to the next icon unless the scored word is the last
        // one.
        Drawable nextWordDrawable = getResources().getDrawable(R.drawable.select_end_word);
        //判断是不是最后一个单词:是最后一个就显示结束
        if ((currentIndex + 1) == wordList.size()) {
            nextWordText.setText("结束");
            isLastWord = true;
        } else {
            nextWordText.setText("下一句");
            nextWordDrawable = getResources().getDrawable(R.drawable.select_next_word);
        }
        nextWordDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_128), getResources().getDimensionPixelOffset(R.dimen.dp_128));
        nextWordText.setCompoundDrawables(null, nextWordDrawable, null, null);
        nextWordText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_43));
        nextWordText.setVisibility(View.VISIBLE);

        myRecordingText.setVisibility(View.VISIBLE);
        recordText.setText("重新录制");

        // Score bands: 90 and up gives the third star with the excellent sound and animation, 60
        // to 89 gives the second, and below 60 the first. Example: a score of 75 picks
        // word_good_anim and starIcons[1].
        int score = ConvertUtils.toInt((Object) bean.getScore());
        int img;
        starImage.setVisibility(View.VISIBLE);
        if (score >= 90) {
            img = R.drawable.word_excellent_anim;
            starImage.setImageResource(starIcons[2]);
            audioRes = R.raw.word_excellent_audio;
        } else if (score >= 60) {
            img = R.drawable.word_good_anim;
            starImage.setImageResource(starIcons[1]);
            audioRes = R.raw.word_good_audio;
        } else {
            img = R.drawable.word_come_on_anim;
            starImage.setImageResource(starIcons[0]);
            audioRes = R.raw.word_come_on_audio;
        }
        // playSound plays the chosen raw sound through mediaPlayer and shows the matching GIF.
        playSound(audioRes, img);
    }

    //正在录音时提示并返回true
    public boolean getStatusBarMode() {
        // Used as a guard by back, finish, my-recording and the word player; each caller returns
        // when it is true.
        if (isRecording) {
            ToastUtil.show(context, context.getResources().getString(R.string.recording_text));
            return true;
        }
        return false;
    }

    //停止播放并恢复播放按钮
    public void setMiuiDarkStatusBar() {
        // Called from lifecycle methods, from the next, record and replay handlers, and on
        // playback completion. presenter.prepare runs every time. The icon is reset only in
        // playMode 1, because only word playback swaps in the GIF.
        isPlaying = false;
        presenter.prepare();
        if (playMode == 1) {
            playerImage.setImageDrawable(getResources().getDrawable(R.drawable.select_play_word));
        }
    }

    //关闭页面
    @Override
    public void finish() {
        // Refuses to close while recording, so back and the end button do nothing then.
        if (getStatusBarMode()) return;
        if (hasScored) {
            // The unit list is pushed back to UnitLiveData observers before closing, but only when
            // at least one word was scored.
            UnitLiveData.getInstance().setValue(untilDetailsList);
        }
        super.finish();
    }

    //页面销毁
    @Override
    protected void onDestroy() {
        // Stops playback and recording, then releases the feedback MediaPlayer. The field is
        // nulled so playSound would not release it a second time.
        setMiuiDarkStatusBar();
        stopRecording();
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    //页面暂停
    @Override
    protected void onPause() {
        // Leaving the screen stops playback and recording. isPaused then makes a later
        // showRecording hide the result views instead of uploading.
        setMiuiDarkStatusBar();
        stopRecording();
        isPaused = true;
        super.onPause();
    }

    //页面恢复
    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
    }

    /**
     * ==========================================播放声音========================================================
     **/
    @Override
    public void onPlayerReady(IMediaPlayer iMediaPlayer) {
        LogUtils.log(TAG, "准备播放");
    }

    //展示错误
    @Override
    public void showError(int errorCode, String msg) {
        // Any failure resets the record button label to 重新录制. With no network, a custom dialog
        // replaces the base class error handling.
        recordText.setText("重新录制");
        if (!NetworkUtils.isConnected()) {
            new CustomRemindDialog.Builder(context)
                    .setTextVisible(true)
                    .setText("网络不太好哦")
                    .setImageVisible(false).build().show();
        } else {
            super.showError(errorCode, msg);
        }
    }

    @Override
    public void onPlayerCompletion(IMediaPlayer iMediaPlayer) {
        // Completion resets isPlaying and the player icon through setMiuiDarkStatusBar.
        setMiuiDarkStatusBar();
        LogUtils.log(TAG, "播放完成");
    }

    @Override
    public void onStopPlaying() {
        LogUtils.log(TAG, "stop play");
    }

    /**
     * 重新录制
     */
    @Override
    public void resetRecordingViews() {
        // Swaps the stop layout back for the record button; the other buttons keep their
        // visibility.
        recordText.setVisibility(View.VISIBLE);
        stopRecordLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    /**
     * 绑定控制层
     */
    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    /**
     * Raw sound id picked by showResult and passed straight to playSound.
     */
    private int audioRes;
    /**
     * Indexed by score band in showResult: 0 below 60, 1 for 60 to 89, 2 for 90 and up.
     */
    private int[] starIcons = new int[]{R.drawable.word_star_icon_1, R.drawable.word_star_icon_2, R.drawable.word_star_icon_3};

    /**
     * Shows the GIF view and passes 1000 to ImageLoader.playGif, with a callback that hides the
     * view again.
     */
    private void showGifAnim(int img) {
        detailGifView.setVisibility(View.VISIBLE);
        ImageLoader.playGif(context, img, detailGifView, 1000, () -> detailGifView.setVisibility(View.GONE));
    }

    @Override
    public void showData(Object data) {
    }

    @Override
    public void showRecording(File currentFile) {
        // While paused, the result views are hidden and the file is neither checked nor uploaded.
        if (isPaused) {//现在这个页面不显示
            starImage.setVisibility(View.INVISIBLE);
            myRecordingText.setVisibility(View.INVISIBLE);
            nextWordText.setVisibility(View.INVISIBLE);
            myRecordingText.setText("录音");
        } else {
            //判断手机是不是禁麦了
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // A muted microphone shows a toast and drops the file without uploading it or storing
            // its path.
            if (audioManager.isMicrophoneMute()) {
                showToast("未检测到声音哦");
                return;
            }

            // Stored before the upload, so the my-recording button can replay it whatever the
            // scoring result.
            audioRecordPath = currentFile.getAbsolutePath();
            if (!com.vise.utils.assist.Check.isEmpty(audioRecordPath)) {
                LogUtils.log(TAG, "录制成功");
                LogUtils.log(TAG, "路径是:" + audioRecordPath);
                // Without a word list there is nothing to describe the recording, so no upload is
                // made.
                if (com.vise.utils.assist.Check.isEmpty(wordList)) return;
                LogUtils.log(TAG, "unitId:" + unitId);
                LogUtils.log(TAG, "audioRecordPath:" + audioRecordPath);
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("type", "1");
                // Every word field comes from the entry at currentIndex, so the index must not
                // change between starting the recording and this callback.
                paramMap.put("englishWordsId", String.valueOf(wordList.get(currentIndex).getId()));
                paramMap.put("word", wordList.get(currentIndex).getWord());
                paramMap.put("phoneticSign", wordList.get(currentIndex).getPhoneticSign());
                paramMap.put("translate", wordList.get(currentIndex).getTranslate());
                paramMap.put("voiceUrl", wordList.get(currentIndex).getVoiceUrl());
                paramMap.put("imgUrl", wordList.get(currentIndex).getImgUrl());
                paramMap.put("unitId", String.valueOf(unitId));
                // progress is 2 for the last word and 1 otherwise; with 5 words, index 4 sends 2.
                paramMap.put("progress", String.valueOf((currentIndex + 1) == wordList.size() ? 2 : 1));

                File file = new File(audioRecordPath);
                presenter.upload(paramMap, file);
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化
        currentWordId = getIntent().getIntExtra("currentWordId", 0);
        // findView must run before setButtonDrawables and bindClicks, which use the found views.
        // observeLiveData comes last because its first delivery calls showWord on those views.
        findView();
        setButtonDrawables();
        bindClicks();
        observeLiveData();
    }

    /**
     * 错误码
     */
    @Override
    public void showErrorCode(int error) {
        // Whatever error code arrives, the recording flag is cleared and the presenter paused.
        LogUtils.log(TAG, "录制时长到了以后，自动停止");
        //在这里录制结束，停止录音
        stopRecording();
    }

    /**
     * 展示错误消息
     */
    @Override
    public void showErrorMessage(String msg) {
        // Restores the record button after a failed recording, as resetRecordingViews does, and
        // logs the failure.
        recordText.setVisibility(View.VISIBLE);
        stopRecordLayout.setVisibility(View.INVISIBLE);
        LogUtils.log(TAG, "录制失败");
    }

    /**
     * 展示单词数据
     */
    private void showWord(DataListBean dataListBean) {
        // Hides the star and both follow-up buttons, so each new word starts with only the record
        // button visible.
        starImage.setVisibility(View.INVISIBLE);
        myRecordingText.setVisibility(View.INVISIBLE);
        nextWordText.setVisibility(View.INVISIBLE);
        ImageLoader.loadImage(context, dataListBean.getImgUrl(), headImage);
        pageText.setText((currentIndex + 1) + "/" + wordList.size());
        wordTextView.setText(dataListBean.getWord());
        explanationText.setText(dataListBean.getTranslate());
        phoneticText.setText(dataListBean.getPhoneticSign());
        recordText.setText("录音");
        // Each call inflates new headers and builds new adapters, so nothing from the previous
        // word's lists carries over.
        View headerViewFormation = View.inflate(context, R.layout.item_word_detail_rv_header_layout, null);
        TextView formationText = headerViewFormation.findViewById(R.id.item_word_detail_rv_header_tv);
        formationText.setText("词组");
        View headerViewSentence = View.inflate(context, R.layout.item_word_detail_rv_header_layout, null);
        TextView sentenceText = headerViewSentence.findViewById(R.id.item_word_detail_rv_header_tv);
        sentenceText.setText("句子");
        //增加词组
        formationAdapter = new WordFormationListAdaper(R.layout.item_word_formation, dataListBean.getEnglishPhrases());
        formationRecycler.setLayoutManager(new LinearLayoutManager(context));
        formationRecycler.setAdapter(formationAdapter);
        // The header is added only when the list has items, so an empty phrase list shows no 词组
        // title; the sentence list below follows the same rule.
        if (formationAdapter.getData().size() <= 0) {
            formationAdapter.removeAllHeaderView();
        } else {
            formationAdapter.addHeaderView(headerViewFormation);
        }

        //增加句子
        sentencesAdapter = new WordSentencesListAdapter(R.layout.item_word_formation, dataListBean.getEnglishExampleSentences());
        sentencesRecycler.setLayoutManager(new LinearLayoutManager(context));
        sentencesRecycler.setAdapter(sentencesAdapter);
        if (sentencesAdapter.getData().size() <= 0) {
            sentencesAdapter.removeAllHeaderView();
        } else {
            sentencesAdapter.addHeaderView(headerViewSentence);
        }
        // Autoplays the new word's audio in playMode 1 when it has a URL.
        if (com.vise.utils.assist.Check.isEmpty(wordList)) return;
        String voiceUrl = wordList.get(currentIndex).getVoiceUrl();
        if (!com.vise.utils.assist.Check.isEmpty(voiceUrl)) {
            playMode = 1;
            playVoice(voiceUrl);
        }
    }

    /**
     * 播放声音
     *
     * @param audioRes 音频源
     * @param gifRes   动画
     */
    private void playSound(int audioRes, int gifRes) {
        // The previous player is released first, so only one feedback sound plays at a time.
        // MediaPlayer.create returns null when the resource cannot be prepared; start then throws,
        // the catch prints it, and no GIF is shown.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(context, audioRes);
            mediaPlayer.start();
            showGifAnim(gifRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * =======================================权限===============================================================
     **/
    @Override
    public void onExplainReason(ExplainScope permissionBuilder, List<String> deniedList, boolean beforeRequest) {
        // The reason dialog is shown only before the request; after a denial this callback only
        // logs.
        super.onExplainReason(permissionBuilder, deniedList, beforeRequest);
        LogUtils.log(TAG, "permission:权限原因" + beforeRequest + "=======" + deniedList.toString());
        if (beforeRequest) {
            permissionBuilder.showRequestReasonDialog(deniedList, context.getResources().getString(R.string.not_permission_content_text),
                    context.getResources().getString(R.string.sure));
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope permissionBuilder,
            List<String> deniedList) {
        // Offers a dialog leading to the app settings for permissions that can no longer be
        // requested in the app.
        super.onForwardToSettings(permissionBuilder, deniedList);
        //弹出前往设置的弹窗
        permissionBuilder.showForwardToSettingsDialog(deniedList,
                context.getResources().getString(R.string.you_need_to_setting_open_permission_text),
                context.getResources().getString(R.string.to_setting_text),
                context.getResources().getString(R.string.cancel));
    }

    @Override
    public void onResult(boolean allGranted,
            List<String> grantedList,
            List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // Recording starts only from this callback, after every permission other than location is
        // granted.
        if (allGranted || (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            LogUtils.log(TAG, "permission:所有权限都已同意" + grantedList.toString());
            //开始录音
            startRecording();
        } else {
            LogUtils.log(TAG, "permission:有部分权限没同意" + deniedList.toString());
        }
    }

    /**
     * Playback progress is not shown on this screen.
     */
    @Override
    public void setProgress(float mediaPosition) {}
}
