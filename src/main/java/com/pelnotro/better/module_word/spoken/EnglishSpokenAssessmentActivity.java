/*
 * Runs a read-aloud practice screen for one chapter. It loads the chapter's sentences for the
 * chapterId from the intent, pages through them in a ViewPager2, plays each sentence's reference
 * audio or the user's uploaded recording, records the user, uploads the file and shows the
 * returned scores. Requests go out through ReadAloudPresenter, and results come back in the view
 * callbacks: onSentencesLoaded fills sentenceList, a record click goes through the permission
 * request to recording, onRecordFinished uploads, and onRecordUploaded stores the scores and
 * switches to the result view. The click handlers and callbacks share the flags recording,
 * originalPlaying and myRecordPlaying and the index currentPosition, and the three button layouts
 * move between idle, recording and result states.
 */
package com.pelnotro.better.module_word.spoken;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.contract.ReadAloudContract;
import com.pelnotro.better.module_word.readaloud.callback.ReadAloudPresenter;
import com.pelnotro.better.module_word.spoken.adapter.EnglishTextBookListAdaper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/word/EnglishSpokenAssessmentActivity")
public class EnglishSpokenAssessmentActivity extends BaseActivity<ReadAloudContract.ReadAloudView, ReadAloudPresenter> implements ReadAloudContract.ReadAloudView {
    /**
     * Sentences of the chapter. The adapter is built over this same list instance, so
     * onSentencesLoaded refills it with clear and addAll rather than replacing it, and score
     * updates written into its elements show after notifyDataSetChanged.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList();

    EnglishTextBookListAdaper adapter;
    ImageView submitImage;
    /**
     * Index into sentenceList of the sentence being practised. It starts from the intent's
     * position extra (default 0), and every upload, score and playback call reads the element at
     * this index, so it must stay within the list's bounds.
     */
    int currentPosition;

    /**
     * Set by onPause when it interrupts a recording; onRecordFinished then takes the reset path
     * instead of uploading the interrupted file.
     */
    public boolean pausedByActivity = false;

    private LinearLayout playLayout,recordLayout,myRecordLayout;
    private Button backButton39;
    private ImageView coverImage,playImage,recordImage,myRecordImage;
    private String chapterCoverUrl;
    private String chapterName;
    private TextView playText,recordText,myRecordText;
    private ViewPager2 viewPager;
    /**
     * Copied from the loaded DataBean in onSentencesLoaded.
     */
    private int practiceCount;
    /**
     * Counts successful uploads on this screen and is sent as finishNum when the back button
     * reports the daily task.
     */
    private int finishedCount = 0;
    /**
     * Recounted on each back press as the number of sentences whose hasRecord is 1.
     */
    private int recordedCount;
    private int chapterId;
    /**
     * Set true in showRecordingState; set false by stopRecordingEvaluation, onRecordTimeUp,
     * onRecordUploaded and showIdleState.
     */
    private boolean recording;//录音状态

    /**
     * Toggle flags for the two playback buttons; a second click on a playing button only stops
     * playback, and stopAllPlayback clears both when playback ends.
     */
    private boolean originalPlaying, myRecordPlaying;
    private View topItemView, bottomItemView;
    private TextView totalScoreText, fluencyText, completionText, accuracyText;
    private SpringProgressView fluencyProgress, completionProgress, accuracyProgress;
    private ToastDialog toastDialog;
    private boolean assessing;

    private String recordFilePath;
    private ConstraintLayout scoreLayout;
    /**
     * Both limits are passed to presenter.startRecord when a recording begins, SCORE_MAX first.
     */
    public static final int RECORD_LIMIT = 100;
    public static final int SCORE_MAX = 100;
    /**
     * 上传完成
     */
    @Override
    public void onRecordUploaded(DataBean dataBean) {
        // Stores the upload result on the current sentence, marks it read and recorded, refreshes
        // the pages and then shows the scores. The order matters because showResultView reads the
        // scores back from sentenceList rather than from dataBean.
        recording = false;
        LogUtils.log("databean" + dataBean.toString());
        //这里更新列表界面
        sentenceList.get(currentPosition).setUserAudioUrl(dataBean.getUserAudioUrl());
        sentenceList.get(currentPosition).setIsread(1);
        sentenceList.get(currentPosition).setHasRecord(1);
        ArrayList<WordsListBean> errorList = new ArrayList<>();

        sentenceList.get(currentPosition).setWordsList(dataBean.getWordsList());
        sentenceList.get(currentPosition).setScore(dataBean.getScore());
        sentenceList.get(currentPosition).setAccuracy(dataBean.getAccuracy());
        sentenceList.get(currentPosition).setFluency(dataBean.getFluency());
        sentenceList.get(currentPosition).setComplete(dataBean.getComplete());
        // Refreshes every page so the adapter can redraw the new scores and the read state for
        // this sentence.
        adapter.notifyDataSetChanged();
        showResultView();
        // Counted only after a successful upload, so interrupted or muted recordings never raise
        // finishNum.
        finishedCount++;

    }


    /**
     * Puts the buttons into the result state: all three are clickable with active colours, the
     * record label reads record-again, the cover is replaced by the score panel, and paging is
     * re-enabled. Called after an upload and on load when the current sentence is already read.
     */
    final void showResultView() {
        viewPager.setUserInputEnabled(true);
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordImage.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(true);

        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordImage.setImageResource(R.drawable.select_myrecording_follow);
        playImage.setImageResource(R.drawable.select_play_follow);
        recordImage.setImageResource(R.drawable.select_torecord_follow);

        coverImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);

        showScores(sentenceList.get(currentPosition).getFluency(), sentenceList.get(currentPosition).getAccuracy(), sentenceList.get(currentPosition).getComplete());
        // The next-sentence image is hidden on the last page. For example, with 5 sentences and
        // currentPosition 4 it is gone, and at position 3 it is visible.
        if (currentPosition == sentenceList.size() - 1) {
            submitImage.setVisibility(View.GONE);
        } else {

            submitImage.setVisibility(View.VISIBLE);
        }
        viewPager.setUserInputEnabled(true);

    }

    /**
     * Sends the number of uploads made on this screen with task type 4 to the presenter; called
     * from the back-button handler when no recording is in progress.
     */
    private void reportDailyTask() {
        Map<String, String> map = new HashMap<>();
        map.put("finishNum", String.valueOf(finishedCount));
        map.put("dailyTaskType", String.valueOf(4));
        presenter.submitDailyTask(map, context);
    }

    /**
     * Reports the chapter name with the number of recorded sentences; called only when
     * recordedCount is above zero.
     */
    private void reportChapterRecording() {
        Map<String, String> map = new HashMap<>();
        map.put("chapterName", chapterName);
        map.put("sentenceNum", String.valueOf(recordedCount));
        presenter.submitChapterRecord(map, context);
    }

    /**
     * Reads the launch extras (position and chapterId default to 0), loads the chapter cover at
     * the dp_70 size into coverImage and asks for the chapter's sentences. The answer arrives in
     * onSentencesLoaded, so coverImage must already be bound by findView before this runs.
     */
    private void readIntentData() {
        currentPosition = getIntent().getIntExtra("position", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterCoverUrl = getIntent().getStringExtra("chapterCoverImg");
        chapterName = getIntent().getStringExtra("chapterName");


        ImageLoader.loadImage(context, chapterCoverUrl, (int) getResources().getDimension(R.dimen.dp_70), coverImage);
        requestChapterDetail();
    }


    /**
     * Requests the chapter detail by id; the presenter returns the sentence list through
     * onSentencesLoaded.
     */
    private void requestChapterDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        presenter.getChapterDetail(params, context);
    }


    /**
     * Wires the four buttons through RxView with throttleFirst, so only the first click in any
     * one-second window is handled and quick double taps cannot start two playbacks or recordings.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(backButton39)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    bindViews();
                    // Leaving is blocked while a recording is running so that the pending file is
                    // not orphaned.
                    if (recording) {
                        ToastUtil.show(context, "录音中，请稍后哦");
                    } else {
                        bindViews();
                        reportDailyTask();
                        recordedCount = 0;
                        // Recounts recorded sentences over the whole list, for example 2 for a
                        // list where sentences 0 and 3 have hasRecord 1. The chapter record is
                        // reported only when this count is positive.
                        for (int i = 0; i < sentenceList.size(); i++) {
                            if (sentenceList.get(i).getHasRecord() == 1) {
                                recordedCount++;
                            }
                        }
                        // With recordings the chapter record is submitted and the activity is not
                        // finished here; with none, finish() closes the screen at once.
                        if (recordedCount > 0) {
                            reportChapterRecording();
                        } else {
                            finish();
                        }
                    }
                });
        RxView.clicks(playLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // An empty list means the chapter detail has not loaded, so the handler shows
                    // a network toast instead of indexing into the list.
                    if (sentenceList != null && sentenceList.size() > 0) {
                        // If the reference audio is already playing, the click only stops it;
                        // otherwise any playback is stopped first, the playing GIF is shown and
                        // the current sentence's audio part URL is played.
                        if (originalPlaying) {
                            bindViews();
                        } else {
                            bindViews();
                            ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playImage);
                            playAudio(sentenceList.get(currentPosition).getAudioPartUrl());
                            originalPlaying = true;
                        }
                    } else {
                        ToastUtil.show(context, "当前网络不太好哦");
                    }
                });
        RxView.clicks(recordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A click during recording stops it. resetRecordButtons makes all three
                    // layouts unclickable until showResultView or showIdleState runs after the
                    // upload or an error.
                    if (recording) {
                        resetRecordButtons();
                        stopRecordingEvaluation();
                    } else {
                        if (sentenceList != null && sentenceList.size() > 0) {
                            // Recording starts only through the permission request; onResult calls
                            // setMiuiDarkStatusBar once the needed permissions are granted.
                            requestRecordPermissions();
                        } else {
                            ToastUtil.show(context, "当前网络不太好哦");
                        }
                    }
                });

        RxView.clicks(myRecordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (sentenceList != null && sentenceList.size() > 0) {
                        // Same toggle as the play button, but it plays the user's uploaded
                        // recording URL for the current sentence.
                        if (myRecordPlaying) {
                            bindViews();
                        } else {
                            bindViews();
                            ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordImage);
                            playAudio(sentenceList.get(currentPosition).getUserAudioUrl());
                            myRecordPlaying = true;
                        }
                    } else {
                        ToastUtil.show(context, "当前网络不太好哦");
                    }
                });
    }

    /**
     * Asks for microphone, storage and coarse location permission, passing this activity as each
     * callback, so the results arrive in its onExplainReason, onForwardToSettings and onResult
     * overrides.
     */
    private void requestRecordPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionX.init(this).permissions(
                permissionList
        )
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .onForwardToSettings((ForwardToSettingsCallback) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .request((RequestCallback) this);


    }


    /**
     * 录制中状态
     */
    private void showRecordingState() {
        // Only the record layout stays clickable so the user can stop, and paging is disabled
        // because the upload that follows reads currentPosition.
        recording = true;
        playLayout.setClickable(false);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        viewPager.setUserInputEnabled(false);
        scoreLayout.setVisibility(View.INVISIBLE);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toStopRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));


        ImageLoader.loadGif(R.drawable.gif_follow_startrecording, recordImage);
        myRecordImage.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playImage.setImageResource(R.drawable.icon_follow_play_cantclick);

        coverImage.setVisibility(View.VISIBLE);
        submitImage.setVisibility(View.GONE);
        viewPager.setUserInputEnabled(false);
    }
    /**
     * Stops any playback through the presenter before the base class tears the screen down.
     */
    @Override
    protected void onDestroy() {
        bindViews();
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // An interrupted recording is stopped and flagged, so the file delivered to
        // onRecordFinished is discarded instead of uploaded.
        if (recording) {
            pausedByActivity = true;
            stopRecordingEvaluation();
        }
    }

    /**
     * Starts a recording: it stops playback, switches to the recording state, clears the
     * sentence's read flag so its page shows as unread until onRecordUploaded sets it back to 1,
     * and then asks the presenter to record with the two limits.
     */
    void setMiuiDarkStatusBar() {
        assessing = true;
        presenter.stopPlay();
        showRecordingState();
        sentenceList.get(currentPosition).setIsread(0);
        adapter.notifyDataSetChanged();
        presenter.startRecord(SCORE_MAX, RECORD_LIMIT);
    }

    /**
     * Binds every view used by this class; it must run before readIntentData and bindClicks, which
     * use these fields at once.
     */
    private void findView() {
        backButton39 = (Button) findViewById(R.id.course_list_back);
        coverImage = (ImageView) findViewById(R.id.iv_follow_cover);
        playLayout = (LinearLayout) findViewById(R.id.ll_follow_play);
        playText = (TextView) findViewById(R.id.tv_follow_play);
        playImage = (ImageView) findViewById(R.id.iv_follow_play);

        recordLayout = (LinearLayout) findViewById(R.id.ll_follow_torecord);
        recordText = (TextView) findViewById(R.id.tv_follow_recording);
        recordImage = (ImageView) findViewById(R.id.iv_follow_recording);

        myRecordLayout = (LinearLayout) findViewById(R.id.ll_follow_myrecord);
        myRecordText = (TextView) findViewById(R.id.tv_follow_myrecording);
        myRecordImage = (ImageView) findViewById(R.id.iv_follow_myrecording);
        scoreLayout = (ConstraintLayout) findViewById(R.id.include_score);
        submitImage = (ImageView) findViewById(R.id.iv_submit);
        topItemView = (View) findViewById(R.id.view_topitem);
        bottomItemView = (View) findViewById(R.id.view_bottomitem);
        totalScoreText = (TextView) findViewById(R.id.tv_totalscoroe);
        fluencyProgress = (SpringProgressView) findViewById(R.id.progress_fluency);
        fluencyText = (TextView) findViewById(R.id.tv_score_fluency);
        completionProgress = (SpringProgressView) findViewById(R.id.progress_completion);
        completionText = (TextView) findViewById(R.id.tv_score_completion);
        accuracyProgress = (SpringProgressView) findViewById(R.id.progress_accuracy);
        accuracyText = (TextView) findViewById(R.id.tv_score_accuracy);
        viewPager = (ViewPager2) findViewById(R.id.viewpager2);
    }

    /**
     * Builds the adapter over sentenceList, jumps to currentPosition without animation and
     * registers AssessmentPageChangeListener, which is given this activity. It runs from
     * onSentencesLoaded, so the adapter field is null until the first load arrives.
     */
    private void setupViewPager() {
        adapter = new EnglishTextBookListAdaper(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(adapter);
        submitImage.setVisibility(View.GONE);
        ImageLoader.loadGif(R.drawable.gif_follow_next, submitImage);
        ViewPager2.PageTransformer pageTransformer = new ZoomOutPageTransformer();
        // Keeps one page on each side of the current page attached, so neighbouring pages are
        // ready for the zoom-out transform.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.setPageTransformer(pageTransformer);
        viewPager.registerOnPageChangeCallback(new AssessmentPageChangeListener(this));
    }

    @Override
    protected int getLayoutId() {
        return com.pelnotro.better.module_word.R.layout.activity_readaloud_assessment;
    }

    @Override
    protected ReadAloudPresenter createPresenter() {
        return new ReadAloudPresenter();
    }

    /**
     * Order matters: views first, then the intent data that loads the cover and requests
     * sentences, then the click bindings.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        readIntentData();
        bindClicks();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Offsets the title bar below the status bar and uses a dark status-bar font before the
        // layout is initialised.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_read_aloud_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // Recording proceeds when every permission is granted, or when the only denial is coarse
        // location. For example, a denied list of just ACCESS_COARSE_LOCATION still starts
        // recording, while a denied RECORD_AUDIO only logs.
        if (allGranted || (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            LogUtils.log(TAG, "permission:所有权限都已同意" + grantedList.toString());
            setMiuiDarkStatusBar();

        } else {
            LogUtils.log(TAG, "permission:有部分权限没同意" + deniedList.toString());
        }
    }

    @Override
    public void onExtraEvent(Object p0) {

    }

    @Override
    public void onDataEvent(Object evaluationData) {

    }

    @Override
    public void onTextEvent(String text) {

    }

    @Override
    public void onProgressChanged(float volume) {

    }

    @Override
    public void onCloseRequested(Object p0) {
        // The presenter's close request simply ends the activity.
        finish();
    }

    /**
     * 录制时长到达后自动停止
     */
    @Override
    public void onRecordTimeUp(int duration) {
        // The limit was reached, so the flag is cleared and the presenter stops the recording; the
        // file then arrives in onRecordFinished as with a manual stop.
        recording = false;
        LogUtils.log(TAG, "录制时长到了以后，自动停止");
        stopRecordingEvaluation();
    }

    @Override
    public void onPlaybackStopped() {
        LogUtils.log(TAG, "停止播放");
        // Playback ended, so both playback buttons return to their idle images.
        stopAllPlayback();

    }

    private void playAudio(String url) {
        presenter.playAudio(context, url);
    }

    @Override
    public void onExplainReason(
            ExplainScope chainTask,
            List<String> permissionList, boolean beforeRequest
    ) {
        super.onExplainReason(chainTask, permissionList, beforeRequest);
        LogUtils.log(TAG, "permission:权限原因" + beforeRequest + "=======" + permissionList.toString());
        // The reason dialog is shown only before the system request; after a denial the chain goes
        // on to onForwardToSettings.
        if (beforeRequest) {
            chainTask.showRequestReasonDialog(
                    permissionList,
                    context.getResources().getString(R.string.not_permission_content_text),
                    context.getResources().getString(R.string.sure)
            );
        }
    }

    @Override
    public void onPlayComplete(IMediaPlayer p0) {
        LogUtils.log(TAG, "播放完成");
        stopAllPlayback();
    }

    /**
     * 停止所有播放
     */
    private void stopAllPlayback() {
        // Only the image of the button that was playing is restored; both flags are then cleared,
        // so the next click on either button starts playback again.
        if (originalPlaying) {
            playImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }
        if (myRecordPlaying) {
            myRecordImage.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        originalPlaying = false;
        myRecordPlaying = false;
    }

    @Override
    public void onPlayError(IMediaPlayer p0) {

    }

    @Override
    public void onForwardToSettings(ForwardScope chainTask, List<String> deniedList) {
        super.onForwardToSettings(chainTask, deniedList);
        // Offers to open the system settings for the permissions that were denied permanently,
        // with settings and cancel buttons.
        chainTask.showForwardToSettingsDialog(
                deniedList, context.getResources().getString(R.string.you_need_to_setting_open_permission_text),
                context.getResources().getString(R.string.to_setting_text), context.getResources().getString(R.string.cancel)
        );
    }

    /**
     * 初始化数据
     */
    @Override
    public void onSentencesLoaded(DataBean bean) {
        // currentPosition comes from the intent and must be a valid index into partList. An empty
        // list is skipped; an out-of-range position throws here.
        if (bean != null) {
            if (bean.getPartList() != null && !bean.getPartList().isEmpty()) {
                practiceCount = bean.getPracticeCount();
                // The list is replaced in place so the adapter created next, or already holding
                // this list, sees the new sentences.
                sentenceList.clear();
                sentenceList.addAll(bean.getPartList());
                // The sentence opened from the intent is marked as showing; an index outside the
                // loaded list throws here.
                sentenceList.get(currentPosition).setShowing(true);
                // A sentence read earlier opens with its stored scores; otherwise the idle buttons
                // are shown.
                if (sentenceList.get(currentPosition).getIsread() == 1) {
                    showResultView();
                } else {
                    showIdleState();
                }

                setupViewPager();
                // The reference audio plays automatically only when the screen opens on a sentence
                // other than the first, for example position 2 but not position 0.
                if (currentPosition != 0) {
                    playOriginalAudio();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the flag before the stop request, so a back press made while the presenter is
     * finishing is no longer blocked.
     */
    private void stopRecordingEvaluation() {
        recording = false;
        presenter.stopRecord();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Stops presenter playback; the click handlers call it before each new playback, and onDestroy
     * calls it on teardown.
     */
    public void bindViews() {
        presenter.stopPlay();
    }

    @Override
    public void showResult(boolean b, String s) {

    }

    @Override
    public void onStartEvaluation(TAIError taiError) {
        // A zero error code means the recording started; the whole error object is logged as JSON
        // in every case.
        if (taiError.code == 0) {
            LogUtils.log(TAG, "start record");
        }
        Gson gson = new Gson();
        LogUtils.log(TAG, String.format("startRecordAndEvaluation:%s", gson.toJson(taiError)));
    }

    @Override
    public void onStopEvaluation(TAIError taiError) {
        LogUtils.log("结束了");
        LogUtils.log(TAG, "code:" + taiError.code + "desc:" + taiError.requestId);
        LogUtils.log(TAG, "stop record");
    }

    @Override
    public void onReset() {

    }

    /**
     * 录音文件回调
     */
    @Override
    public void onRecordFinished(File file) {
        // Runs when the recording stops. An interrupted recording is handed to ResetReadStateTask
        // on the UI thread and not uploaded; a muted microphone shows a toast whose dialog returns
        // to idle; otherwise the file is uploaded.
        recordFilePath = file.getAbsolutePath();
        if (pausedByActivity) {
            runOnUiThread(new ResetReadStateTask(this));
            return;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        boolean micIsMute = audioManager.isMicrophoneMute();
        if (micIsMute) {
            showToast("未检测到声音哦");
        } else {
            uploadRecordedFile(recordFilePath);
        }
    }

    @Override
    public void onEvaluationResult(TAIOralEvaluationData evalData, TAIOralEvaluationRet evalRet, TAIError error) {

    }

    /**
     * Returns whether word equals the word of any entry in hardWordList, compared with
     * String.equals. A null or empty list, or an empty or null word, returns false.
     */
    public boolean containsWord(ArrayList<WordsListBean> hardWordList, String word) {
        if (hardWordList != null && hardWordList.size() > 0) {
            if (!TextUtils.isEmpty(word)) {
                ArrayList<String> subList = new ArrayList<>();
                for (WordsListBean bean : hardWordList) {
                    subList.add(bean.getWord());
                }
                return subList.contains(word);
            }
        }
        return false;
    }

    @Override
    public void onEvaluationError(int errorCode, String s) {
        // Code 2000 shows the timed toast dialog, which returns the screen to idle through its
        // listener; any other code shows the SDK message and returns to idle at once.
        if (errorCode == 2000) {
            showToast("系统繁忙");
        } else {
            ToastUtil.show(context, s);
            showIdleState();
        }
    }

    /**
     * Uploads the file with the current sentence's text, chapter id, part id and video id as
     * string parameters; the presenter reports success through onRecordUploaded.
     */
    private void uploadRecordedFile(String recordFilePath) {
        File file = new File(recordFilePath);
        Map<String, String> params = new HashMap<>();
        params.put("text", sentenceList.get(currentPosition).getContent());
        params.put("chapter_id", "" + chapterId);
        params.put("chapter_dub_part_id", "" + sentenceList.get(currentPosition).getChapterDubPartId());
        params.put("chapter_video_id", "" + sentenceList.get(currentPosition).getChapterVideoId());
        presenter.uploadRecord(params, file);

    }

    /**
     * 显示得分情况
     */
    private void showScores(String fluency, String accuracy, String completion) {
        // Each score string is parsed as a float: the exact value drives the progress bar and the
        // rounded value forms the label. For example, fluency "87.6" sets the bar to 87.6 and the
        // text to 88分; a non-numeric string throws NumberFormatException.
        totalScoreText.setText("" + sentenceList.get(currentPosition).getScore());
        fluencyProgress.setCurrentCount(Float.parseFloat(fluency));
        fluencyText.setText(Math.round(Float.parseFloat(fluency)) + "分");
        accuracyProgress.setCurrentCount(Float.parseFloat(accuracy));
        accuracyText.setText(Math.round(Float.parseFloat(accuracy)) + "分");
        completionProgress.setCurrentCount(Float.parseFloat(completion));
        completionText.setText(Math.round(Float.parseFloat(completion)) + "分");
    }

    private void showToast(String content) {
        // The dialog's listener is set to showIdleState, so the buttons come back to idle when the
        // dialog calls it.
        toastDialog = ToastDialog.newInstanceWithTimer(content, -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(this::showIdleState);
    }

    /**
     * 重置录音状态
     */
    private void resetRecordButtons() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordImage.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(false);
        recordLayout.setClickable(false);
        myRecordLayout.setClickable(false);

        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordImage.setImageResource(R.drawable.select_myrecording_follow);
        playImage.setImageResource(R.drawable.select_play_follow);
        recordImage.setImageResource(R.drawable.select_torecord_follow);
    }

    /**
     * 空闲状态
     */
    final void showIdleState() {
        recording = false;
        submitImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);

        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        myRecordImage.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playImage.setImageResource(R.drawable.select_play_follow);
        recordImage.setImageResource(R.drawable.select_torecord_follow);

        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        viewPager.setUserInputEnabled(true);
    }

    /**
     * 播放原声
     */
    final void playOriginalAudio() {
        bindViews();
        ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playImage);
        playAudio(sentenceList.get(currentPosition).getAudioPartUrl());
        originalPlaying = true;
    }

}
