/*
 * Runs a sentence-by-sentence read-aloud exercise. It loads a video's sentences through the
 * presenter and lets the learner play the original audio, record an attempt for scoring and replay
 * that recording. Each scored sentence is then uploaded before the exercise moves on. Clicks lead
 * through a permission request to a recording started by the presenter. The evaluation callback
 * onResult saves the audio and stores per-sentence scores and word marks in sentenceList. The
 * upload callback onUploaded then either moves the pager on or, after the last sentence, shows the
 * result dialog. The shared state is sentenceList, currentIndex and the recording and playing
 * flags, which the click handlers check before acting.
 */
package com.pelnotro.better.module_follow.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.tencent.taisdk.TAIOralEvaluationWord;
import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.EnglishWordDetailBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsBean;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.RegexUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.ReportContract;
import com.pelnotro.better.module_follow.presenter.FollowPresenterImpl;
import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.view.adapter.EnglishTextBookListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Serves as the view for the presenter's callbacks and also observes the chapter list LiveData to
 * learn whether a next chapter follows this video.
 */
public class EnglishFollowAssessmentActivity extends BaseActivity<ReportContract.ReportViewContract, FollowPresenterImpl>
        implements ReportContract.ReportViewContract, Observer<List<ChapterDataListBean>> {
    /**
     * Sentences of the current video. The list starts empty and is refilled in place by
     * onReportLoaded. Each entry gathers its own scores, words and hasScore flag for upload.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();
    private ImageView coverImage;
    private TextView playText;
    ImageView playIcon;
    private TextView recordText;
    private ImageView recordIcon;
    private TextView myRecordText;
    private ImageView myRecordIcon;
    private List<ChapterDataListBean> chapterList = new ArrayList<>();
    private RelativeLayout backLayout;
    /**
     * Set when the presenter's startFollow is called and cleared by enableButtons, showIdleUi or
     * onStopError. The back, swipe and record handlers all branch on it.
     */
    private boolean isRecording;
    private RelativeLayout leftLayout;
    /**
     * Y positions of the touch on leftLayout; only their difference at ACTION_UP is used.
     */
    private float touchDownY;
    private float touchMoveY;
    /**
     * Stays -1 when no videoId extra was passed, and then no sentence list is requested.
     */
    private int videoId = -1;
    private ConstraintLayout coverLayout;
    private LinearLayout playLayout;
    private LinearLayout recordLayout;
    private LinearLayout myRecordLayout;
    private ViewPager2 viewPager;
    /**
     * Path of the last evaluated recording, set in onResult; replay and upload both read it, so it
     * is null until a first recording is scored.
     */
    private String audioFilePath;
    /**
     * The click handlers set at most one of the two playing flags, because each clears both
     * through bindViews before setting one.
     */
    boolean isPlayingOriginal;
    private boolean isPlayingMine;
    String scoreText;
    String medalText;
    private TimerDialogFragment timerDialog;
    private String statusText;
    boolean isAnimating;
    EnglishTextBookListAdapter textBookAdapter;
    /**
     * Position in sentenceList of the sentence being practised; every score, upload and button
     * check reads it.
     */
    int currentIndex;
    /**
     * Last scored result; updateScores reads the word list of its first sentence, so this must be
     * assigned before updateScores runs.
     */
    TAIOralEvaluationRet evaluationResult;

    //总分
    TextView totalScoreText;
    private SpringProgressView progressFluency;
    private TextView fluencyScoreText;
    private SpringProgressView progressCompletion;
    private TextView completionScoreText;
    private SpringProgressView progressAccuracy;
    private TextView accuracyScoreText;
    ConstraintLayout scoreLayout;
    private ImageView submitIcon;
    private ImageView finishIcon;
    //评测结果界面
    ExerciseResultDialog resultDialog;
    /**
     * Set by onChanged when the current video is found before the end of the chapter list, and
     * passed to the result dialog.
     */
    private boolean hasNextChapter;

    ChapterDataListBean nextChapter;

    private ToastDialog toastDialog;
    /**
     * Set when the activity pauses mid-recording, so a later evaluation result is discarded and
     * the UI reset instead.
     */
    public boolean isPaused = false;
    int courseType;
    int position;

    @Override
    protected FollowPresenterImpl createPresenter() {
        return new FollowPresenterImpl();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        //初始化沉浸式
        ImmersionBar.with(this).titleBarMarginTop(R.id.follow_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_assessment;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initData(Bundle savedInstanceState) {
        findView();
        readIntentExtras();
        bindListeners();
    }

    /**
     * Asks for recording, storage and coarse location permissions through PermissionX, with this
     * activity as the explain, settings and result callback. The outcome arrives in
     * onResult(boolean, List, List), which starts recording only when all of them are granted.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //申请定位权限
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        PermissionX.init(this).permissions(permissionList).onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910),
                        context.getResources().getColor(R.color.white))
                .onForwardToSettings((ForwardToSettingsCallback) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910),
                        context.getResources().getColor(R.color.white))
                .request((RequestCallback) this);
    }

    /**
     * Sends the video id to the presenter; the sentence list comes back in onReportLoaded.
     */
    private void loadVideoDetail(int videoId) {
        Map<String, String> params = new HashMap<>(4);
        params.put("videoId", String.valueOf(videoId));
        presenter.submitFollow(params);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void findView() {
        // Registers this activity as the chapter list observer, bound to its lifecycle, so
        // onChanged runs while it is active.
        FollowListBeanLiveData.getInstance().observe(this, this);
        backLayout = findViewById(R.id.rl_back);
        leftLayout = findViewById(R.id.rl_left);
        coverImage = findViewById(R.id.iv_follow_cover);
        coverLayout = findViewById(R.id.include_follow_cover);

        playLayout = findViewById(R.id.ll_follow_play);
        playText = findViewById(R.id.tv_follow_play);
        playIcon = findViewById(R.id.iv_follow_play);

        recordLayout = findViewById(R.id.ll_follow_torecord);
        recordText = findViewById(R.id.tv_follow_recording);
        recordIcon = findViewById(R.id.iv_follow_recording);

        myRecordLayout = findViewById(R.id.ll_follow_myrecord);
        myRecordText = findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = findViewById(R.id.iv_follow_myrecording);

        //评分布局
        scoreLayout = findViewById(R.id.include_score);
        submitIcon = findViewById(R.id.iv_submit);
        finishIcon = findViewById(R.id.iv_finish);

        totalScoreText = findViewById(R.id.tv_totalscoroe);

        progressFluency = findViewById(R.id.progress_fluency);
        fluencyScoreText = findViewById(R.id.tv_score_fluency);
        progressCompletion = findViewById(R.id.progress_completion);
        completionScoreText = findViewById(R.id.tv_score_completion);
        progressAccuracy = findViewById(R.id.progress_accuracy);
        accuracyScoreText = findViewById(R.id.tv_score_accuracy);
        viewPager = findViewById(R.id.viewpager2);

        // Treats an upward drag on the left panel as a request for the next sentence. For example,
        // a touch down at y=400 that ends after moving to y=250 gives -150, which is below 0, so
        // trySwipeNext runs. A tap with no move gives 0 and does nothing.
        leftLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = event.getY();
                    // Seeding the move value with the down value keeps a tap without ACTION_MOVE
                    // from reading a stale position left by an earlier gesture.
                    touchMoveY = touchDownY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMoveY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:

                    if (touchMoveY - touchDownY < 0) {
                        trySwipeNext();
                    }
                    break;
            }
            // Returning true consumes ACTION_DOWN, which Android requires before the later MOVE
            // and UP events reach this listener.
            return true;
        });
    }

    /**
     * Reads the launch extras, using -1 or 0 when one is absent. Both navigation icons stay hidden
     * until a sentence is scored, and the sentence list is requested only for a real video id.
     */
    private void readIntentExtras() {
        videoId = getIntent().getIntExtra("videoId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        // Score and medal are kept as strings; an absent score, for example, becomes "0".
        scoreText = "" + getIntent().getIntExtra("score", 0);
        medalText = "" + getIntent().getIntExtra("medal", 0);
        chapterId = getIntent().getIntExtra("chapterId", -1);
        position = getIntent().getIntExtra("position", -1);
        ImageLoader.loadGif(R.drawable.gif_follow_next, submitIcon);
        submitIcon.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);
        currentIndex = 0;
        if (videoId != -1) {
            loadVideoDetail(videoId);
        }
        // The pager starts with the still-empty list; onReportLoaded fills it later and notifies
        // the adapter.
        setupViewPager(sentenceList);
    }

    private void setupViewPager(List<SentenceListBean> sentenceList) {
        textBookAdapter = new EnglishTextBookListAdapter(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(textBookAdapter);

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(zoomOutPageTransformer);
        viewPager.setCurrentItem(0);
        // Hand swiping of the pager is disabled, so pages change only through setCurrentItem after
        // an upload.
        viewPager.setUserInputEnabled(false);
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Each click stream keeps only the first click in any second, so a double tap cannot run a
        // handler twice.
        RxView.clicks(backLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (isRecording) {
                        ToastUtil.show(context, "录音中，请稍后哦");
                    } else {
                        // Leaving once the first sentence has a score reports the chapter and
                        // offers the continue dialog; with no score yet the screen just closes.
                        if (sentenceList.size() > 0 && sentenceList.get(0).isHasScore()) {
                            reportChapterComplete();
                            showContinueDialog();
                        } else {
                            finish();
                        }
                    }
                });
        RxView.clicks(submitIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Next is honoured only when the current sentence is scored and is not the
                    // last; the last one goes through the finish icon instead.
                    if (sentenceList.get(currentIndex).isHasScore() && currentIndex < sentenceList.size() - 1) {
                        submitSentence();
                    }
                });
        RxView.clicks(finishIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (sentenceList.get(currentIndex).isHasScore()) {
                        submitSentence();
                    }
                });

        // Play toggles the original audio. If the learner's recording is playing, it is stopped
        // and the original started; if the original is playing, it is only stopped; otherwise the
        // original starts.
        RxView.clicks(playLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (isPlayingMine) {
                        bindViews();
                        isPlayingOriginal = true;
                        ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
                        playAudio(sentenceList.get(currentIndex).getAudioPartUrl());

                    } else if (isPlayingOriginal) {
                        bindViews();

                    } else {
                        isPlayingOriginal = true;
                        ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
                        playAudio(sentenceList.get(currentIndex).getAudioPartUrl());

                    }
                });
        // While recording, a click ends the attempt: all buttons are made unclickable and the
        // presenter's loadCourseList is called, the same call onPause makes during a recording.
        // When idle, a click goes through the permission request, which starts recording once
        // granted.
        RxView.clicks(recordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (isRecording) {
                        recordLayout.setClickable(false);
                        disableButtons();
                        presenter.loadCourseList(context);
                    } else {
                        requestPermissions();
                    }
                });
        // Mirrors the play button, but for the learner's own recording at audioFilePath.
        RxView.clicks(myRecordLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (isPlayingOriginal) {
                        bindViews();
                        isPlayingMine = true;
                        ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                        playAudio(audioFilePath);

                    } else if (isPlayingMine) {
                        bindViews();

                    } else {
                        isPlayingMine = true;
                        ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                        playAudio(audioFilePath);
                    }
                });
        viewPager.registerOnPageChangeCallback(new EnglishPageChangeListener(this));
    }


    //复原所有图片
    public void bindViews() {
        // Clearing the icons and flags first means any play click starts from a state where
        // neither audio counts as playing; the presenter's startPlayback is called afterwards.
        resetPlayIcons();
        presenter.startPlayback();
    }


    /**
     * Starts a recording attempt for the current sentence. It stops any playback, drops the
     * sentence's earlier score so that next and swipe are blocked, and resets the buttons. The
     * first sentence waits for a countdown dialog, while later ones start at once. Both paths show
     * the recording UI, set isRecording and ask the presenter to evaluate the sentence text.
     */
    void setMiuiDarkStatusBar() {
        bindViews();
        sentenceList.get(currentIndex).setHasScore(false);
        textBookAdapter.notifyDataSetChanged();
        showIdleUi();
        if (currentIndex == 0) {
            // The countdown dialog is created once and reused on later attempts at the first
            // sentence.
            if (timerDialog == null) {
                timerDialog = TimerDialogFragment.createEmpty();
            }
            timerDialog.show(getSupportFragmentManager(), "oral_timer");
            // Recording begins only when the dialog invokes this callback, not when the dialog is
            // shown.
            timerDialog.setCallback(() -> {
                showRecordingUi();
                isRecording = true;
                presenter.startFollow(context, sentenceList.get(currentIndex).getContent(), 0, 1.0f);
            });
        } else {
            showRecordingUi();
            isRecording = true;
            presenter.startFollow(context, sentenceList.get(currentIndex).getContent(), 0, 1.0f);
        }

    }

    /**
     * Refuses with a toast while recording or when the current sentence has no score yet. It
     * submits only when a later sentence exists, so a swipe on the last sentence does nothing.
     */
    private void trySwipeNext() {
        if (isRecording) {
            ToastUtil.show(context, "录音中，请稍后哦");
            return;
        }
        if (!sentenceList.get(currentIndex).isHasScore()) {
            ToastUtil.show(context, "先录上一段哦~");
            return;
        }
        if (currentIndex < sentenceList.size() - 1) {
            submitSentence();
        }
    }

    /**
     * Only the record button stays clickable during a recording, so the learner can stop it. Play
     * and replay are greyed out, and the score panel and navigation icons are hidden.
     */
    private void showRecordingUi() {
        playLayout.setClickable(false);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toStopRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        ImageLoader.loadGif(R.drawable.gif_follow_startrecording, recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.icon_follow_play_cantclick);
        coverLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);
        submitIcon.setVisibility(View.GONE);
    }

    /**
     * Locks all three buttons while a stopped recording is processed, though they already take on
     * their ready look.
     */
    final void disableButtons() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(false);
        recordLayout.setClickable(false);
        myRecordLayout.setClickable(false);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
    }

    /**
     * Restores the buttons once a result has arrived, swaps the cover for the score panel, ends
     * the recording state and picks between the next and finish icons.
     */
    final void enableButtons() {
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(true);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));
        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
        coverLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        isRecording = false;
        updateFinishButton();

    }

    /**
     * Returns to the state before any recording: play and record are available, replay is
     * disabled, and the score panel is hidden.
     */
    final void showIdleUi() {
        submitIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        coverLayout.setVisibility(View.VISIBLE);
        playText.setText(context.getResources().getString(R.string.playVoice));
        recordText.setText(context.getResources().getString(R.string.toRecord));
        myRecordText.setText(context.getResources().getString(R.string.myRecord));

        playText.setTextColor(getResources().getColor(R.color.color_DC7308));
        recordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);
        isRecording = false;
    }

    /**
     * Runs the translate animation on the given view, attaches
     * EnglishAssessmentAnimationEndListener to it and marks isAnimating.
     */
    private void animateView(View view) {
        Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.base_aniamtion_translate);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new EnglishAssessmentAnimationEndListener(this));
        isAnimating = true;
    }

    private void showContinueDialog() {
        AssessmentContinueDialog dialog = AssessmentContinueDialog.newInstance();
        dialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        dialog.setListener(new EnglishAssessmentContinueListener(this));
    }

    /**
     * Builds the result dialog from the score, medal and average that onUploaded stored for the
     * last sentence, and from whether a next chapter exists.
     */
    private void showResultDialog() {
        FollowListBeanLiveData.getInstance().observe(this, this);
        resultDialog = ExerciseResultDialog.newInstance(scoreText, medalText, avgScore, hasNextChapter);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setListener(new EnglishExerciseResultListener(this));
    }

    /**
     * Uploads the current sentence's recording and scores. A JSON string holds the sentence text,
     * its index and its scored words. The form fields name the part, the video and the position,
     * plus, after the first sentence, the dub id returned by the previous upload. The last
     * sentence also carries rounded averages over all sentences. The reply arrives in onUploaded.
     */
    private void submitSentence() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", sentenceList.get(currentIndex).getContent());
        params.put("sort", currentIndex);
        params.put("wordsStr", sentenceList.get(currentIndex).getWords());
        JSONObject jsonObject = (JSONObject) JSON.toJSON(params);
        System.out.println(jsonObject.toString());

        Map<String, String> params2 = new HashMap<>();
        params2.put("chapterDubPartId", "" + sentenceList.get(currentIndex).getCdpId());
        params2.put("chapterVideoId", videoId + "");
        //当前评测的哪一段（第几句）
        params2.put("currentLocation", "" + currentIndex);
        // The first upload has no dub id yet; each later one refers to the id stored by
        // onUploaded.
        if (currentIndex > 0) {
            params2.put("chapterUserDubId", "" + chapterUserDubId);
        }

        params2.put("score", sentenceList.get(currentIndex).getScore());
        params2.put("accuracy", sentenceList.get(currentIndex).getAccuracy());
        params2.put("fluency", sentenceList.get(currentIndex).getFluency());
        params2.put("completion", sentenceList.get(currentIndex).getComplete());
        // The sums restart at zero on every final submit, so a repeated last upload does not add
        // to earlier totals.
        if (currentIndex == sentenceList.size() - 1) {
            params2.put("isLast", "1");
            avgScore = 0;
            avgAccuracy = 0;
            avgFluency = 0;
            avgComplete = 0;
            for (int i = 0; i < sentenceList.size(); i++) {
                avgScore = avgScore + Integer.parseInt(sentenceList.get(i).getScore());
                avgAccuracy = avgAccuracy + Integer.parseInt(sentenceList.get(i).getAccuracy());
                avgFluency = avgFluency + Integer.parseInt(sentenceList.get(i).getFluency());
                avgComplete = avgComplete + Integer.parseInt(sentenceList.get(i).getComplete());

            }
            // The int sums are divided as floats, so Math.round rounds the real average. For
            // example, scores 90 and 85 give 175 / 2 = 87.5, sent as 88. Every sentence must hold
            // a numeric score string by now, or parseInt throws.
            params2.put("avgScore", (Math.round((avgScore / (float) sentenceList.size())) + ""));
            params2.put("avgAccuracy", (Math.round((avgAccuracy / (float) sentenceList.size())) + ""));
            params2.put("avgFluency", (Math.round((avgFluency / (float) sentenceList.size())) + ""));
            params2.put("avgComplete", (Math.round((avgComplete / (float) sentenceList.size())) + ""));
        } else {
            params2.put("isLast", "0");
        }
        params2.put("jsonStr", jsonObject.toString());
        // The flag is true for every sentence but the last, so the negated value handed to the
        // presenter is true only for the final upload.
        boolean isLastFlag = currentIndex != sentenceList.size() - 1;
        presenter.uploadFollowFile(params2, new File(audioFilePath), !isLastFlag, context);
    }

    /**
     * Reports the chapter to the presenter with class type 2 and the chapter and video ids from
     * the launch extras.
     */
    private void reportChapterComplete() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        params.put("classType", String.valueOf(2));
        params.put("chapterVideoId", String.valueOf(videoId));
        presenter.loadFollowInfo(params, context);
    }

    /**
     * The last sentence shows the finish icon and any other sentence shows the next icon; this
     * method never makes both visible.
     */
    final void updateFinishButton() {
        if (currentIndex == sentenceList.size() - 1) {
            finishIcon.setVisibility(View.VISIBLE);
            submitIcon.setVisibility(View.GONE);
        } else {
            finishIcon.setVisibility(View.GONE);
            submitIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets only the icon of the audio that was playing, then clears both flags.
     */
    private void resetPlayIcons() {
        if (isPlayingOriginal) {
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }
        if (isPlayingMine) {
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        isPlayingOriginal = false;
        isPlayingMine = false;
    }

    /**
     * The presenter owns the player; the argument is either the sentence's remote audio URL or the
     * local recording path.
     */
    void playAudio(String url) {
        presenter.bindPlayer(context, url);
    }

    /**
     * Shows a toast dialog that closes on its own timer; when the flag is false, closing it also
     * returns the buttons to the idle state.
     */
    private void showToast(String text, boolean keepLessButtonsAndKeNotifyDataChange) {
        toastDialog = ToastDialog.newInstanceWithTimer(text, -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        toastDialog.setListener(() -> {
            if (!keepLessButtonsAndKeNotifyDataChange) {
                showIdleUi();
            }
        });
    }

    /**
     * Pausing during a recording stops it through the same presenter call as the record button. It
     * also marks isPaused so onResult discards the result, and resets the UI.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isRecording) {
            presenter.loadCourseList(context);
            isPaused = true;
            showIdleUi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Stopping resets the playback state and closes a showing result dialog, dropping the
     * reference so onUploaded can show a fresh one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        bindViews();
        if (resultDialog != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.d(TAG, "准备播放");
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Playback has ended, so the play icons and flags are reset.
        bindViews();
        LogUtils.d(TAG, "播放完成");
    }

    @Override
    public void onPlayStart() {
        LogUtils.d(TAG, "停止播放");
    }

    @Override
    public void onErrorCode(int errCode) {
        // Code 2000 is shown as an upload failure; passing true keeps the current buttons when the
        // toast closes.
        if (errCode == 2000) {
            showToast("上传失败", true);
        }
    }

    @Override
    public void onError(TAIError taiError) {
        if (taiError.code == 0) {
            LogUtils.d(TAG, "start record");
        }
        String msg = new Gson().toJson(taiError);
        LogUtils.d(TAG, String.format("startRecordAndEvaluation:%s", msg));
    }

    @Override
    public void onStopError(TAIError taiError) {
        // Clears isRecording so back and swipe work again; the buttons are left as they are.
        isRecording = false;
        LogUtils.log("结束了");
        LogUtils.d(TAG, "code:" + taiError.code + "desc:" + taiError.desc);
        LogUtils.d(TAG, "stop record");
    }


    /**
     * Handles each evaluation callback. A paused activity only resets the UI, and error code 3
     * means a network problem. A final result with words saves the audio, records the scores and
     * updates the UI. A final result without words counts as silence, as does a null result.
     */
    @Override
    public void onResult(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError) {
        LogUtils.d(TAG, "error============" + taiError.code + taiError.desc);
        if (isPaused) {
            runOnUiThread(new EnglishResetRunnable(this));
            return;
        }
        if (taiError.code == 3) {
            ToastUtil.show(context, "网络出现了问题，请检查网络哦~");
            showIdleUi();
        } else if (taiOralEvaluationData.bEnd && taiOralEvaluationRet != null) {
            if (taiOralEvaluationRet.words != null && taiOralEvaluationRet.words.size() != 0) {
                // The file is named after the current time in milliseconds, so each attempt gets a
                // new file in the project storage folder.
                String file_name = System.currentTimeMillis() + ".mp3";
                FileUtils.writeBytes(taiOralEvaluationData.audio, AppConfig.storageProjectPath, file_name, false, false);
                String ret = GsonHelper.getGson().toJson(taiOralEvaluationRet);
                LogUtils.d(TAG, "result===>" + ret);
                //filepath是拼接后的路径。
                LogUtils.d(TAG, "filePath" + AppConfig.storageProjectPath + file_name);
                // Assigned before updateScores, which reads this result's word list.
                evaluationResult = taiOralEvaluationRet;
                audioFilePath = AppConfig.storageProjectPath + file_name;
                // A value of -1 becomes 0. Accuracy is rounded as it is, while fluency and
                // completion are scaled by 100 first, so accuracy 76.4, fluency 0.87 and
                // completion 1.0 become 76, 87 and 100.
                updateScores(
                        taiOralEvaluationRet.pronAccuracy == -1 ? 0 : Math.round(taiOralEvaluationRet.pronAccuracy),
                        taiOralEvaluationRet.pronFluency == -1 ? 0 : Math.round(taiOralEvaluationRet.pronFluency * 100),
                        taiOralEvaluationRet.pronCompletion == -1 ? 0 : Math.round(taiOralEvaluationRet.pronCompletion * 100)
                );
                // The rest of the UI update is posted to the main thread through runOnUiThread.
                runOnUiThread(new EnglishScoreUpdateRunnable(this));
            } else {
                showToast("未检测到声音哦", false);
                showIdleUi();
            }
        } else if (taiOralEvaluationRet == null) {
            runOnUiThread(new EnglishResetRunnable(this));
            showToast("未检测到声音哦", false);
        }
    }

    @Override
    public void onSubmitted(Object data) {
    }

    /**
     * Returned by each upload and sent with the next sentence's upload.
     */
    int chapterId;
    int chapterUserDubId;
    /**
     * Summed during the final submit; onUploaded then replaces avgScore with the server's average
     * for the result dialog.
     */
    private int avgScore;
    private int avgFluency;
    private int avgComplete;
    private int avgAccuracy;

    /**
     * After a middle sentence, the pager moves to the next page. After the last, the server's
     * average, score and medal replace the local ones, and the scored list is published to
     * FollowAssessmentListBeanLiveData after a reset. The chapter is then reported and the result
     * dialog shown, unless one is already showing.
     */
    @Override
    public void onUploaded(DataBean data) {
        // Kept so the next sentence's upload can refer to it.
        chapterUserDubId = data.getChapterUserDubId();
        if (currentIndex == sentenceList.size() - 1) {
            avgScore = data.getAvgScore();
            scoreText = data.getScore();
            // The medal goes through StringUtils.parseInt and back to a string before display.
            medalText = String.valueOf(StringUtils.parseInt(data.getMedal()));
            FollowAssessmentListBeanLiveData.getInstance().reset();
            FollowAssessmentListBeanLiveData.getInstance().postValue(sentenceList);
            // Skipped while a result dialog is showing, so a repeated final upload does not report
            // twice or stack dialogs.
            if (resultDialog == null || !resultDialog.getDialog().isShowing()) {
                reportChapterComplete();
                showResultDialog();
            }
        } else {
            // Only the page moves here; the adapter is refreshed below in both branches.
            viewPager.setCurrentItem(currentIndex + 1);
        }
        textBookAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the three scores as strings on the current sentence and shows them on the progress
     * bars. It then turns the evaluated words into WordsBean marks and stores the rounded
     * suggested score.
     */
    private void updateScores(long accuracy, long fluency, long completion) {
        //精确
        sentenceList.get(currentIndex).setAccuracy("" + Math.round(accuracy));
        //流利
        sentenceList.get(currentIndex).setFluency("" + Math.round(fluency));
        //完整
        sentenceList.get(currentIndex).setComplete("" + Math.round(completion));
        progressFluency.setCurrentCount(fluency);
        fluencyScoreText.setText(fluency + "分");
        progressAccuracy.setCurrentCount(accuracy);
        accuracyScoreText.setText(accuracy + "分");
        progressCompletion.setCurrentCount(completion);
        completionScoreText.setText(completion + "分");

        // Collects the positions of characters in the sentence text for which RegexUtils.isNumber
        // is true.
        char[] charArray = sentenceList.get(currentIndex).getContent().toCharArray();
        ArrayList<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < charArray.length; i++) {
            if (RegexUtils.isNumber(charArray[i] + "")) {
                indexList.add(i);
            }
        }

        LogUtils.log("index" + indexList.toString());

        // Words reported as * are skipped, and each kept word takes the next free index, so
        // indexes run 0, 1, 2 over the kept words.
        ArrayList<TAIOralEvaluationWord> words = new ArrayList<>();
        words.addAll(evaluationResult.sentenceInfoSet.get(0).words);
        ArrayList<WordsBean> wordsBeans = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            if (!words.get(i).word.equals("*")) {
                wordsBeans.add(new WordsBean((int) words.get(i).pronAccuracy, 1, wordsBeans.size(), words.get(i).word));
            }
        }

        LogUtils.d("index===", wordsBeans.toString());
        // 按匹配到的字符位置，后移其后单词的下标
        for (int i = 0; i < wordsBeans.size(); i++) {
            for (int j = 0; j < indexList.size(); j++) {
                if (j == 0) {
                    if (i >= indexList.get(j)) {
                        wordsBeans.get(i).setIndex(wordsBeans.get(i).getIndex() + 1);
                    }
                } else {
                    if (i >= indexList.get(j) - j) {
                        wordsBeans.get(i).setIndex(wordsBeans.get(i).getIndex() + 1);
                    }

                }
            }


        }

        sentenceList.get(currentIndex).setWords(wordsBeans);
        sentenceList.get(currentIndex).setScore(Math.round(evaluationResult.suggestedScore) + "");
    }

    private void updateWordDetail(EnglishWordDetailBean bean, long fluency, long accuracy, long completion) {
        //精确
        sentenceList.get(currentIndex).setAccuracy("" + Math.round(accuracy));
        //流利
        sentenceList.get(currentIndex).setFluency("" + Math.round(fluency));
        //完整
        sentenceList.get(currentIndex).setComplete("" + Math.round(completion));
        runOnUiThread(() -> {
            progressFluency.setCurrentCount(fluency);
            fluencyScoreText.setText(fluency + "分");
            progressAccuracy.setCurrentCount(accuracy);
            accuracyScoreText.setText(accuracy + "分");
            progressCompletion.setCurrentCount(completion);
            completionScoreText.setText(completion + "分");
        });
        ArrayList<WordsBean> wordsBeans = new ArrayList<>();
        String content = sentenceList.get(currentIndex).getContent();
        List<EnglishWordDetailBean.VLinesBean.VWordsBean> vWords =
                bean.getVLines().get(0).getVWords();
        for (int i = 0; i < vWords.size(); i++) {
            String sText = vWords.get(i).getSText();
            int start = content.indexOf(sText);
            if (containsWord(wordsBeans, sText)) {
                start = content.indexOf(sText, wordsBeans.get(i - 1).getIndex() + 1);
            }
            if (start > -1) {
                wordsBeans.add(new WordsBean((int) vWords.get(i).getFScore(), sText.length(), start, sText));
            }
        }
        sentenceList.get(currentIndex).setWords(wordsBeans);
        sentenceList.get(currentIndex).setScore(Math.round(bean.getFScore()) + "");
    }


    /**
     * Replaces the sentences with the server's part list, marks the first one as showing, loads
     * the rounded cover image and refreshes the pager.
     */
    @Override
    public void onReportLoaded(DataBean followListBean) {
        sentenceList.clear();
        sentenceList.addAll(followListBean.getPartList());
        sentenceList.get(0).setShowing(true);
        ImageLoader.loadRoundImage(context, followListBean.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), coverImage);
        textBookAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false for a null or empty list or empty text; otherwise it checks whether any stored
     * word equals the text.
     */
    public boolean containsWord(ArrayList<WordsBean> beanArrayList, String sText) {
        if (beanArrayList == null || beanArrayList.size() <= 0 || TextUtils.isEmpty(sText)) {
            return false;
        }
        ArrayList<String> wordArrayList = new ArrayList<>();
        for (WordsBean bean : beanArrayList) {
            wordArrayList.add(bean.getWord());
        }
        return wordArrayList.contains(sText);
    }

    /**
     * Finds the current video in the chapter list and remembers the chapter after it; if the video
     * is last or absent, hasNextChapter keeps its earlier value.
     */
    @Override
    public void onChanged(List<ChapterDataListBean> followListBean) {
        chapterList.clear();
        chapterList.addAll(followListBean);
        for (int i = 0; i < chapterList.size(); i++) {
            if (chapterList.get(i).getVideoId() == videoId) {
                if (i < chapterList.size() - 1) {
                    hasNextChapter = true;
                    nextChapter = chapterList.get(i + 1);
                }
                break;
            }
        }
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        super.onExplainReason(scope, deniedList, beforeRequest);
        LogUtils.d(TAG, "permission:权限原因" + beforeRequest + "=======" + deniedList.toString());
        // The explanation dialog is shown only before the system prompt; after a denial nothing
        // more is shown here.
        if (beforeRequest) {
            scope.showRequestReasonDialog(deniedList, context.getResources().getString(R.string.not_permission_content_text),
                    context.getResources().getString(R.string.sure));
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
        super.onForwardToSettings(forwardScope, deniedList);
        // Offers a dialog that leads to the settings screen for the denied permissions, with a
        // cancel choice.
        forwardScope.showForwardToSettingsDialog(deniedList, context.getResources().getString(R.string.you_need_to_setting_open_permission_text),
                context.getResources().getString(R.string.to_setting_text), context.getResources().getString(R.string.cancel));
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // Recording starts only when every requested permission is granted; partial grants are
        // just logged.
        if (allGranted) {
            LogUtils.d(TAG, "permission:所有权限都已同意" + grantedList.toString());
            setMiuiDarkStatusBar();
        } else {
            LogUtils.d(TAG, "permission:有部分权限没同意" + deniedList.toString());
        }
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // Code 3006 is treated as a network failure and resets the buttons to idle.
        if (code == 3006) {
            LogUtils.log("code===========" + code);
            ToastUtil.show(context, "网络出现了问题，请检查网络哦~");
            showIdleUi();
        }
    }

}
