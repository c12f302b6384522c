/*
 * Runs a read-aloud assessment for one chapter video. The presenter fetches the sentences and
 * shows one per pager page; the user records each sentence, and the pronunciation scores that come
 * back are shown and then uploaded before the next page opens. A record tap goes through a
 * permission request to setMiuiDarkStatusBar and presenter.evaluateSentence. The evaluation
 * onResult callback saves the audio, fills the score panel and marks the sentence as scored.
 * Submitting sends that sentence's scores, and onScoreDetail then moves the pager forward.
 * currentIndex, sentenceList, the recording and playback flags and evaluationResult are shared by
 * these handlers, so a sentence must be scored before the user can move past it.
 */
package com.pelnotro.better.module_follow.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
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
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsBean;
import com.cybevia.android.lib_common.config.AppConfig;
import com.cybevia.android.lib_common.dialog.TimerDialogFragment;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.CharacterUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.ScoreContract;
import com.pelnotro.better.module_follow.dialog.AssessmentContinueDialog;
import com.pelnotro.better.module_follow.dialog.ExerciseResultDialog;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.presenter.ScorePresenter;
import com.pelnotro.better.module_follow.view.adapter.TextBookListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 跟读评测
 */
public class FollowAssessmentActivity extends BaseActivity<ScoreContract.ScoreViewContract, ScorePresenter> implements ScoreContract.ScoreViewContract, Observer<List<ChapterDataListBean>> {


    private RelativeLayout backLayout;
    private RelativeLayout leftLayout;
    /**
     * coverLayout and scoreLayout take turns. resetRecordState and showRecordingState show the
     * cover and hide the score panel, and showScoreState does the reverse.
     */
    private ConstraintLayout coverLayout;
    private ImageView coverImage;
    private LinearLayout playLayout;
    private LinearLayout recordLayout;
    private LinearLayout myRecordLayout;
    private TextView tvPlayText;
    private TextView tvRecordText;
    private TextView tvMyRecordText;
    ImageView playIcon;
    private ImageView recordIcon;
    private ImageView myRecordIcon;
    private ConstraintLayout scoreLayout;
    private ImageView submitIcon;
    private ImageView finishIcon;
    private TextView tvTotalScore;
    private SpringProgressView progressFluency;
    private TextView tvScoreFluency;
    private SpringProgressView progressCompletion;
    private TextView tvScoreCompletion;
    private SpringProgressView progressAccuracy;
    private TextView tvScoreAccuracy;
    private ViewPager2 viewPager;

    private ToastDialog toastDialog;
    /**
     * Position in sentenceList of the sentence being worked on. onPageSelected sets it, and almost
     * every handler uses it to pick the sentence to read or write.
     */
    int currentIndex;
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();
    List<ChapterDataListBean> chapterList = new ArrayList<>();
    /**
     * Read and flipped only in the evaluation onResult. Starting from false, the else branch there
     * sets it to true and the toggle after it returns it to false.
     */
    private boolean hasSubmitted;
    /**
     * Set while an evaluation is in progress, including the first sentence's countdown. The back
     * button, swipe-up and onPause check it, and the record button uses it to choose between its
     * two actions.
     */
    private boolean isRecording;
    /**
     * Inside submitSentenceScore's loop this holds the sum of the sentence scores, not the mean.
     * onScoreDetail overwrites avgScore with the server's value for the last sentence before the
     * result dialog reads it.
     */
    private int avgScore;
    private int avgComplete;
    private int avgAccuracy;
    private int avgFluency;

    /**
     * The play and my-record handlers set at most one of these two flags at a time. resetPlayIcons
     * clears both.
     */
    boolean isPlayingSample;
    private boolean isPlayingMyRecord;


    private String myRecordFilePath = "";
    /**
     * Stays -1 when the intent carries no videoId, and in that case loadChapterVideo is never
     * called.
     */
    private int videoId = -1;
    /**
     * Y positions of the press and of the latest move on leftLayout, used to detect an upward
     * swipe.
     */
    private float touchDownY;
    private float touchLastY;
    String scoreText;
    String medalText;
    private ExerciseResultDialog resultDialog;
    /**
     * Latest completed evaluation from onResult. submitSentenceScore and updateScores read it, so
     * a recording must have finished before either of them runs.
     */
    private TAIOralEvaluationRet evaluationResult;
    private String audioFileName;
    /**
     * Returned by each score upload and sent back with every later sentence, because
     * submitSentenceScore adds it only when currentIndex is above 0.
     */
    int chapterUserDubId;
    int chapterId;
    private TimerDialogFragment timerDialog;
    int courseType;
    TextBookListAdapter sentenceAdapter;
    /**
     * Set by onChanged when the chapter after this video exists, and passed to the result dialog.
     */
    private boolean hasNextChapter;
    ChapterDataListBean nextChapter;

    /**
     * Set by onPause when it cuts off a recording. The evaluation onResult then runs only the
     * reset runnable.
     */
    public boolean isPaused = false;

    /**
     * The request's callbacks go to onExplainReason, onForwardToSettings and the permission
     * onResult below. The permission onResult starts recording when RECORD_AUDIO and both storage
     * permissions are granted.
     */
    private void requestRecordPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionX.init(FollowAssessmentActivity.this)
                .permissions(permissionList)
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .onForwardToSettings(this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .request(this);
    }

    /**
     * Pushes the included title view below the status bar and asks for a dark status bar font.
     */
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar
                .with(this)
                .titleBarMarginTop(R.id.follow_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 重录状态
     */
    private void showPostRecordState() {
        // Shown right after a recording is stopped. All three buttons stop responding to clicks,
        // and showScoreState turns them back on once the result arrives.
        tvRecordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);

        playLayout.setClickable(false);
        recordLayout.setClickable(false);
        myRecordLayout.setClickable(false);

        tvPlayText.setText(context.getResources().getString(R.string.playVoice));
        tvRecordText.setText(context.getResources().getString(R.string.recordAgain));
        tvMyRecordText.setText(context.getResources().getString(R.string.myRecord));
        tvPlayText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvMyRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);
    }

    /**
     * 打分状态
     */
    private void showScoreState() {
        // Score view: all three buttons respond to clicks, the score panel replaces the cover, and
        // the submit or finish icon is picked for the current page.
        tvRecordText.setText(context.getResources().getString(R.string.recordAgain));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);

        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(true);

        tvPlayText.setText(context.getResources().getString(R.string.playVoice));
        tvRecordText.setText(context.getResources().getString(R.string.recordAgain));
        tvMyRecordText.setText(context.getResources().getString(R.string.myRecord));
        tvPlayText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvMyRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        myRecordIcon.setImageResource(R.drawable.select_myrecording_follow);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        coverLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);

        // The recording is over once a score is on screen. This clears the flag so that back,
        // swipe-up and the record button behave as idle again.
        isRecording = false;
        updateFinishButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        // Every extra has a default, so a missing extra gives -1 for ids and type, and "0" for
        // score and medal text.
        videoId = getIntent().getIntExtra("videoId", -1);
        courseType = getIntent().getIntExtra("courseType", -1);
        // scoreText and medalText start from the caller's values and are replaced by the server's
        // values when the last sentence is submitted.
        scoreText = getIntent().getIntExtra("score", 0) + "";
        medalText = getIntent().getIntExtra("medal", 0) + "";
        chapterId = getIntent().getIntExtra("chapterId", -1);

        ImageLoader.loadGif(R.drawable.gif_follow_next, submitIcon);

        // Both buttons stay hidden until a sentence has a score.
        submitIcon.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);

        currentIndex = 0;

        // 加载视频
        if (videoId != -1) {
            // The sentence list arrives later, asynchronously, through onScoreList.
            loadChapterVideo(videoId);
        }

        // 设置ViewPager
        setupViewPager(sentenceList);
        // The pager ignores user swipes (setupViewPager), so an upward swipe on leftLayout is the
        // gesture for moving on. It calls tryNextSentence, which itself uploads the score and
        // waits for onScoreDetail. The listener returns true so it receives the whole gesture.
        leftLayout.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = motionEvent.getY();
                    touchLastY = touchDownY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchLastY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // Only an upward swipe (last Y above the press Y) counts, and only when the
                    // current sentence is not the last one.
                    if ((touchLastY - touchDownY) < 0 && currentIndex < sentenceList.size() - 1) {
                        tryNextSentence();
                    }
                    break;
            }
            return true;
        });
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // While recording, leaving is refused. After at least the first sentence has a score, the
        // chapter is submitted and the continue dialog is shown instead of closing the screen.
        RxView.clicks(backLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (isRecording) {
                ToastUtil.show(context, "录音中，请稍后哦");
                return;
            }
            if (sentenceList.size() > 0 && sentenceList.get(0).isHasScore()) {
                submitChapterRecord();
                showContinueDialog();
                return;
            }
            finish();
        });

        RxView.clicks(submitIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // The submit icon moves on from any sentence except the last one. The finish icon
            // below also allows the last one, whose upload sends the averages.
            if (sentenceList.get(currentIndex).isHasScore() && currentIndex < sentenceList.size() - 1) {
                submitSentenceScore();
            }
        });

        RxView.clicks(finishIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (sentenceList.get(currentIndex).isHasScore()) {
                submitSentenceScore();
            }
        });

        // The button plays the current sentence's sample audio. If the user's own recording is
        // playing, that stops and the sample starts. If nothing is playing, the sample starts. If
        // the sample is already playing, it stops.
        RxView.clicks(playLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (sentenceList != null && sentenceList.size() > 0) {
                if (isPlayingMyRecord) {
                    bindViews();
                    isPlayingSample = true;
                    ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
                    playAudio(sentenceList.get(currentIndex).getAudioPartUrl());
                } else if (!isPlayingSample) {
                    isPlayingSample = true;
                    ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
                    playAudio(sentenceList.get(currentIndex).getAudioPartUrl());
                } else {
                    bindViews();
                }
            } else {
                ToastUtil.show(context, "当前网络不太好哦");
            }
        });

        // While recording, this button ends the evaluation through presenter.startEvaluation and
        // locks the buttons until onResult arrives. When idle, it asks for permissions and starts
        // a new recording only once sentences have loaded.
        RxView.clicks(recordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (isRecording) {
                recordLayout.setClickable(false);
                showPostRecordState();
                presenter.startEvaluation(context);
            } else {
                if (sentenceList != null && sentenceList.size() > 0) {
                    requestRecordPermissions();
                } else {
                    ToastUtil.show(context, "当前网络不太好哦");
                }
            }
        });

        // Mirrors the play button for myRecordFilePath, the audio file saved by the latest
        // evaluation.
        RxView.clicks(myRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (isPlayingSample) {
                bindViews();
                isPlayingMyRecord = true;
                ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                playAudio(myRecordFilePath);
            } else if (!isPlayingMyRecord) {
                isPlayingMyRecord = true;
                ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                playAudio(myRecordFilePath);
            } else {
                bindViews();
            }
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in onScoreDetail is the only page change shown here, so
                // currentIndex follows the server's acknowledgement.
                currentIndex = position;
                if (currentIndex < sentenceList.size()) {
                    // A sentence that was scored before shows its score view. Otherwise the page
                    // opens ready to record.
                    if (sentenceList.get(position).isHasScore()) {
                        showScoreState();
                        updateFinishButton();
                    } else {
                        resetRecordState();
                        submitIcon.setVisibility(View.GONE);
                    }
                    if (sentenceList.get(position).getWords() != null) {
                        // The stored sentence strings are parsed as doubles and truncated to long,
                        // then updateScores redraws the bars and rebuilds the word list from
                        // evaluationResult.
                        updateScores((long) Double.parseDouble(sentenceList.get(position).getFluency()), (long) Double.parseDouble(sentenceList.get(position).getAccuracy()), (long) Double.parseDouble(sentenceList.get(position).getComplete()));
                    }
                } else {
                    // A position past the end of the list keeps the score view.
                    showScoreState();
                    updateFinishButton();
                }
                // Any playback flags from the previous page are cleared and their icons restored.
                resetPlayIcons();
            }
        });
    }

    /**
     * Shared check for moving on: it is refused while recording or before the current sentence has
     * a score, and on the last sentence nothing happens here.
     */
    private void tryNextSentence() {
        if (isRecording) {
            ToastUtil.show(context, "录音中，请稍后哦");
        } else if (sentenceList.get(currentIndex).isHasScore()) {
            if (currentIndex < sentenceList.size() - 1) {
                submitSentenceScore();
            }
        } else {
            ToastUtil.show(context, "先录上一段哦~");
        }
    }

    private void showRecordingState() {
        // Only the record button responds, so the next tap goes to its stop branch.
        playLayout.setClickable(false);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);

        tvPlayText.setText(context.getResources().getString(R.string.playVoice));
        tvRecordText.setText(context.getResources().getString(R.string.toStopRecord));
        tvMyRecordText.setText(context.getResources().getString(R.string.myRecord));

        tvPlayText.setTextColor(getResources().getColor(R.color.color_D5D5D5));
        tvRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvMyRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        ImageLoader.loadGif(R.drawable.gif_follow_startrecording, recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.icon_follow_play_cantclick);

        coverLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.GONE);

        submitIcon.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);
    }

    /**
     * Idle state before a recording. My-recording is disabled and greyed out because no new audio
     * exists yet. isRecording is cleared, so this is also the fallback after errors and empty
     * results.
     */
    final void resetRecordState() {
        submitIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        coverLayout.setVisibility(View.VISIBLE);

        tvPlayText.setText(context.getResources().getString(R.string.playVoice));
        tvRecordText.setText(context.getResources().getString(R.string.toRecord));
        tvMyRecordText.setText(context.getResources().getString(R.string.myRecord));

        tvPlayText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvRecordText.setTextColor(getResources().getColor(R.color.color_DC7308));
        tvMyRecordText.setTextColor(getResources().getColor(R.color.color_D5D5D5));

        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.select_play_follow);
        recordIcon.setImageResource(R.drawable.select_torecord_follow);

        playLayout.setClickable(true);
        recordLayout.setClickable(true);
        myRecordLayout.setClickable(false);

        isRecording = false;
    }

    /**
     * Reached from the back button once scoring has begun. Continuing dismisses this dialog and
     * opens the result dialog.
     */
    private void showContinueDialog() {
        AssessmentContinueDialog continueDialog = AssessmentContinueDialog.newInstance();
        continueDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        continueDialog.setListener(new AssessmentContinueDialog.AssessmentContinueListener() {
            @Override
            public void onContinue(Dialog dialog) {
                dialog.dismiss();
                showResultDialog();
            }
        });
    }

    private void showResultDialog() {
        // avgScore, scoreText and medalText hold whatever the most recent onScoreDetail or intent
        // set.
        resultDialog = ExerciseResultDialog.newInstance(scoreText, medalText, avgScore, hasNextChapter);
        resultDialog.show(getSupportFragmentManager(), "literacyHandWritingPad");
        resultDialog.setListener(new FollowExerciseResultListener(this));
    }

    private void submitSentenceScore() {
        // The rounded suggestedScore is stored on the sentence first, because the averaging loop
        // below parses every sentence's score string.
        sentenceList.get(currentIndex).setScore(Math.round(evaluationResult.suggestedScore) + "");
        Map<String, Object> dataMap = new HashMap<>();
        // content, sort and word results go to the server as one fastjson string under jsonStr.
        dataMap.put("content", sentenceList.get(currentIndex).getContent());
        dataMap.put("sort", currentIndex);
        dataMap.put("wordsStr", sentenceList.get(currentIndex).getWords());
        JSONObject json = (JSONObject) JSON.toJSON(dataMap);
        System.out.println(json.toString());
        Map<String, String> map = new HashMap<>();
        // The file name comes from the latest onResult, so the audio sent is the one just recorded
        // into the storage directory.
        map.put("tencentFileUrl", AppConfig.storageProjectPath + audioFileName);
        map.put("chapterDubPartId", sentenceList.get(currentIndex).getCdpId() + "");
        map.put("chapterVideoId", videoId + "");
        map.put("currentLocation", currentIndex + "");
        // The first sentence has no id yet. Later sentences send the one that onScoreDetail stored
        // from the previous upload.
        if (currentIndex > 0) {
            map.put("chapterUserDubId", chapterUserDubId + "");
        }
        map.put("score", Math.round(evaluationResult.suggestedScore) + "");
        map.put("accuracy", Math.round(evaluationResult.pronAccuracy) + "");
        // Fluency and completion come as fractions and are scaled by 100, the same as the
        // displayed values; accuracy is sent as is.
        map.put("fluency", Math.round(evaluationResult.pronFluency * 100) + "");
        map.put("completion", Math.round(evaluationResult.pronCompletion * 100) + "");
        if (currentIndex == sentenceList.size() - 1) {//最后一段传平均分
            map.put("isLast", "1");
            avgScore = 0;
            avgAccuracy = 0;
            avgFluency = 0;
            avgComplete = 0;
            // Every sentence's score, accuracy, fluency and completion must be integer strings by
            // now, or Integer.parseInt throws. updateScores and the score line above store them
            // that way.
            for (int i = 0; i < sentenceList.size(); i++) {
                avgScore = avgScore + Integer.parseInt(sentenceList.get(i).getScore());
                avgAccuracy = avgAccuracy + Integer.parseInt(sentenceList.get(i).getAccuracy());
                avgFluency = avgFluency + Integer.parseInt(sentenceList.get(i).getFluency());
                avgComplete = avgComplete + Integer.parseInt(sentenceList.get(i).getComplete());
            }

            // The totals are divided as floats, so Math.round rounds to the nearest integer. For
            // example, a score total of 500 over 7 segments gives 71.
            map.put("avgScore", Math.round((float) avgScore / sentenceList.size()) + "");
            map.put("avgAccuracy", Math.round((float) avgAccuracy / sentenceList.size()) + "");
            map.put("avgFluency", Math.round((float) avgFluency / sentenceList.size()) + "");
            map.put("avgComplete", Math.round((float) avgComplete / sentenceList.size()) + "");
        } else {
            map.put("isLast", "0");
        }
        map.put("jsonStr", json.toString());
        LogUtils.d("上传数据" + map.toString());
        // The last argument tells the presenter this is the final sentence. The reply comes back
        // through onScoreDetail or onEmptyDetail.
        presenter.loadScoreDetail(map, context, currentIndex == sentenceList.size() - 1);
    }

    private void submitChapterRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        // classType is always sent as 2. The same request goes out from the back-button path and
        // after the final sentence is scored.
        map.put("classType", String.valueOf(2));
        map.put("chapterVideoId", String.valueOf(videoId));
        presenter.submitScore(map, context);
    }

    final void updateFinishButton() {
        // On the last page the finish icon replaces the submit icon.
        if (currentIndex == sentenceList.size() - 1) {
            finishIcon.setVisibility(View.VISIBLE);
            submitIcon.setVisibility(View.GONE);
        } else {
            finishIcon.setVisibility(View.GONE);
            submitIcon.setVisibility(View.VISIBLE);
        }
    }


    private void resetPlayIcons() {
        // Icons are restored only for the flag that was set, and then both flags are cleared.
        if (isPlayingSample) {
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }

        if (isPlayingMyRecord) {
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        isPlayingSample = false;
        isPlayingMyRecord = false;
    }

    private void findView() {
        // Subscribes to the shared chapter list, which is handled by onChanged.
        FollowListBeanLiveData.getInstance().observe(this, this);
        backLayout = findViewById(R.id.rl_back);
        leftLayout=findViewById(R.id.rl_left);
        coverImage = findViewById(R.id.iv_follow_cover);
        coverLayout = findViewById(R.id.include_follow_cover);

        playLayout = findViewById(R.id.ll_follow_play);
        tvPlayText = findViewById(R.id.tv_follow_play);
        playIcon = findViewById(R.id.iv_follow_play);
        recordLayout = findViewById(R.id.ll_follow_torecord);
        tvRecordText = findViewById(R.id.tv_follow_recording);
        recordIcon = findViewById(R.id.iv_follow_recording);
        myRecordLayout = findViewById(R.id.ll_follow_myrecord);
        tvMyRecordText = findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = findViewById(R.id.iv_follow_myrecording);

        scoreLayout = findViewById(R.id.include_score);
        submitIcon = findViewById(R.id.iv_submit);
        finishIcon = findViewById(R.id.iv_finish);
        tvTotalScore = findViewById(R.id.tv_totalscoroe);
        progressFluency = findViewById(R.id.progress_fluency);
        tvScoreFluency = findViewById(R.id.tv_score_fluency);
        progressCompletion = findViewById(R.id.progress_completion);
        tvScoreCompletion = findViewById(R.id.tv_score_completion);
        progressAccuracy = findViewById(R.id.progress_accuracy);
        tvScoreAccuracy = findViewById(R.id.tv_score_accuracy);
        viewPager = findViewById(R.id.viewpager2);
    }

    public void bindViews() {
        // Stops any playback and clears both playing flags. Record start, page playback handling,
        // onStop and onCompletion all use it.
        resetPlayIcons();
        presenter.stopPlaying();
    }

    // 开始录音评测，第一段先显示倒计时
    void setMiuiDarkStatusBar() {
        // Any playback is stopped, the sentence's earlier score is cleared so that its page
        // re-renders unscored, and the view is set to idle before recording begins.
        bindViews();
        coverLayout.clearAnimation();
        isRecording = true;
        sentenceList.get(currentIndex).setHasScore(false);
        sentenceAdapter.notifyDataSetChanged();
        resetRecordState();
        // Only the first sentence gets a countdown. Evaluation starts in its callback, while later
        // sentences start at once.
        if (currentIndex == 0) {
            if (null == timerDialog) {
                timerDialog = TimerDialogFragment.createEmpty();
            }
            timerDialog.show(getSupportFragmentManager(), "oral_timer");
            timerDialog.setCallback(() -> {
                showRecordingState();
                isRecording = true;
                // Before evaluation, the content is stripped of the ASCII and full-width
                // punctuation and the whitespace listed in the class. The stripped text is logged
                // here and passed to evaluateSentence.
                LogUtils.d("文本", sentenceList.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}':;'\u00B7,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""));
                presenter.evaluateSentence(context, 1.0f, sentenceList.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}':;'\u00B7,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""), 1);
            });
        } else {
            showRecordingState();
            isRecording = true;
            presenter.evaluateSentence(context, 1.0f, sentenceList.get(currentIndex).getContent().replaceAll("[`~!@#$%^&*()+=|{}':;'\u00B7,.<>/?~！@#￥%……&*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]", ""), 1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the directory that onResult writes each recording into.
        FileUtils.deleteDir(AppConfig.storageProjectPath);
        // The dialog reference is dropped only when it was showing.
        if (resultDialog != null && resultDialog.getDialog() != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording in progress when the screen pauses is ended through the same presenter call
        // as the stop button. isPaused makes the late onResult reset the view and skip scoring.
        if (isRecording) {
            presenter.startEvaluation(context);
            isPaused = true;
            resetRecordState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the screen is no longer visible.
        bindViews();
        if (resultDialog != null && resultDialog.getDialog() != null && resultDialog.getDialog().isShowing()) {
            resultDialog.getDialog().dismiss();
            resultDialog = null;
        }
    }

    @Override
    public void onPlayStart() {
        LogUtils.d(TAG, "停止播放");
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_assessment;
    }

    private void loadChapterVideo(int videoId) {
        Map<String, String> map = new HashMap<>(4);
        map.put("videoId", String.valueOf(videoId));
        // The answer arrives in onScoreList.
        presenter.loadScoreList(map);
    }

    private void setupViewPager(List<SentenceListBean> sentenceList) {
        sentenceAdapter = new TextBookListAdapter(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(sentenceAdapter);
        ZoomOutPageTransformer compositePageTransformer = new ZoomOutPageTransformer();
        // One page on each side stays laid out, and the pager takes no user swipes, so pages
        // change only through setCurrentItem.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(compositePageTransformer);
        viewPager.setCurrentItem(0);
        viewPager.setUserInputEnabled(false);
    }

    @Override
    protected ScorePresenter createPresenter() {
        return new ScorePresenter();
    }

    void playAudio(String filePath) {
        presenter.playVoice(context, filePath);
    }

    @Override
    public void onScoreDetail(DataBean list) {
        // Kept from every upload and sent with later sentences.
        chapterUserDubId = list.getChapterUserDubId();
        // After the last sentence, the server's average, score and medal replace the local values.
        // The scored list is posted to FollowAssessmentListBeanLiveData after a reset, and the
        // chapter is submitted and the result dialog shown unless a result dialog is already up.
        if (currentIndex == sentenceList.size() - 1) {
            avgScore = list.getAvgScore();
            scoreText = list.getScore();
            medalText = StringUtils.valueOf(list.getMedal());
            FollowAssessmentListBeanLiveData.getInstance().reset();
            FollowAssessmentListBeanLiveData.getInstance().postValue(sentenceList);
            if (resultDialog == null || resultDialog.getDialog() == null || !resultDialog.getDialog().isShowing()) {
                submitChapterRecord();
                showResultDialog();
            }
        }
        // Moving the pager fires onPageSelected, which updates currentIndex and the buttons for
        // the new page.
        viewPager.setCurrentItem(currentIndex + 1);
        sentenceAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initData(Bundle savedInstanceState) {
        // Order matters: views must be found before setupViews and bindClickListeners use them.
        findView();
        setupViews();
        bindClickListeners();
    }

    /**
     * 录音结束时回调
     */
    @Override
    public void onStopError(TAIError error) {
        // Clears only the recording flag and logs the error, leaving the view as it was.
        isRecording = false;
        LogUtils.d("结束了");
        LogUtils.d(TAG, "code:" + error.code + "desc:" + error.desc);
        LogUtils.d(TAG, "stop record");
    }

    @Override
    public void onEmptyDetail(int status) {
        // Only status 2000 shows a message. Passing true keeps the score view when the toast
        // closes.
        if (status == 2000) {
            showToast("上传失败", true);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.d(TAG, "准备播放");
    }

    @Override
    public void onScoreList(DataBean dataBean) {
        // The list given to the adapter in setupViewPager is refilled in place, so
        // notifyDataSetChanged is enough. An empty part list makes get(0) throw.
        sentenceList.clear();
        sentenceList.addAll(dataBean.getPartList());
        sentenceList.get(0).setShowing(true);
        sentenceAdapter.notifyDataSetChanged();
        ImageLoader.loadImage(context, dataBean.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), coverImage);
    }

    /**
     * 录音启动回调
     */
    @Override
    public void onError(TAIError error) {
        // Code 0 is logged as a successful start, and every other error is only serialised and
        // logged.
        if (error.code == 0) {
            LogUtils.d(TAG, "start record");
        }
        String json = new Gson().toJson(error);
        LogUtils.d(TAG, String.format("startRecordAndEvaluation:%s", json));
    }

    /**
     * 评测结果回调
     */
    @Override
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet string, TAIError error) {
        LogUtils.d(TAG, "error============" + error.code + error.desc);
        // After onPause cut the recording, the result is discarded and the runnable is posted to
        // the UI thread.
        if (isPaused) {
            runOnUiThread(new FollowAssessmentResetScoreRunnable(this));
            return;
        }
        // Error code 3 shows a network message and returns to idle.
        if (error.code == 3) {
            ToastUtil.show(context, "网络出现了问题，请检查网络哦~");
            resetRecordState();
        } else {
            // Only the final callback with a result is scored. An empty word list counts as no
            // speech detected.
            if (data.bEnd && string != null) {
                if (null == string.words || string.words.size() == 0) {
                    showToast("未检测到声音哦", false);
                    resetRecordState();
                    return;
                }
                //根据时间戳生成音频名称
                audioFileName = System.currentTimeMillis() + ".mp3";
                FileUtils.writeFile(data.audio, AppConfig.storageProjectPath, audioFileName, false, false);
                GsonHelper.getGson().toJson(string);
                LogUtils.d(TAG, "filePath" + AppConfig.storageProjectPath + audioFileName);
                evaluationResult = string;
                myRecordFilePath = AppConfig.storageProjectPath + audioFileName;
                // -1 becomes 0. Accuracy is rounded as given, and fluency and completion are
                // scaled by 100, so 0.87 becomes 87.
                long accuracy = string.pronAccuracy == -1 ? 0 : Math.round(string.pronAccuracy);
                long fluency = string.pronFluency == -1 ? 0 : Math.round(string.pronFluency * 100);
                long complete = string.pronCompletion == -1 ? 0 : Math.round(string.pronCompletion * 100);
                updateScores(fluency, accuracy, complete);
                tvTotalScore.setText(Math.round(string.suggestedScore) + "");
                showPostRecordState();
                // hasSubmitted is false after every earlier result, so the else branch is the one
                // taken: it marks the sentence scored and shows its score view.
                if (hasSubmitted) {
                    scoreLayout.setVisibility(View.GONE);
                } else {
                    sentenceList.get(currentIndex).setHasScore(true);
                    showScoreState();
                    sentenceAdapter.notifyDataSetChanged();
                    hasSubmitted = true;
                }
                hasSubmitted = !hasSubmitted;
            } else {
                // A callback that is not final and has no result refreshes the view on the UI
                // thread and reports that no voice was found.
                if (string == null) {
                    runOnUiThread(new FollowAssessmentRefreshRunnable(this));
                    showToast("未检测到声音哦", false);
                }
            }
        }
    }

    private void showToast(String str, boolean isShowScore) {
        toastDialog = ToastDialog.newInstanceWithTimer(str, -1, 2L);
        toastDialog.show(getSupportFragmentManager(), "showToastDialog");
        // When the toast closes, the view returns to idle unless the caller asked to keep the
        // score shown.
        toastDialog.setListener(() -> {
            if (!isShowScore) {
                resetRecordState();
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // When playback ends, both icons and flags are reset.
        bindViews();
        LogUtils.d(TAG, "播放完成");
    }

    @Override
    public void onScoreQueried(Object o) {
    }

    @Override
    public void onScoreSubmitted(Object o) {
    }

    private void updateScores(long fluency, long accuracy, long complete) {
        // The values are stored on the current sentence as integer strings, which the averaging in
        // submitSentenceScore relies on.
        sentenceList.get(currentIndex).setAccuracy(Math.round(accuracy) + "");
        sentenceList.get(currentIndex).setFluency(Math.round(fluency) + "");
        sentenceList.get(currentIndex).setComplete(Math.round(complete) + "");
        progressFluency.setCurrentCount(fluency);
        tvScoreFluency.setText(fluency + "分");
        progressAccuracy.setCurrentCount(accuracy);
        tvScoreAccuracy.setText(accuracy + "分");
        progressCompletion.setCurrentCount(complete);
        tvScoreCompletion.setText(complete + "分");
        
        // Records the character position of each punctuation mark in the sentence text.
        char[] single=sentenceList.get(currentIndex).getContent().toCharArray();
        ArrayList<Integer> indexList=new ArrayList<>();
        for (int i = 0; i < single.length; i++) {
            if(CharacterUtils.isPunctuation((CharSequence) (single[i]+""))){
                indexList.add(i);
            }
        }
        LogUtils.d("index"+indexList.toString());
        ArrayList<TAIOralEvaluationWord> wordList=new ArrayList<>();
        // The words come from the first sentence entry of evaluationResult, so a finished
        // evaluation must exist. Words equal to "*" are dropped, and each kept word's constructor
        // receives the count of words kept before it.
        wordList.addAll(evaluationResult.sentenceInfoSet.get(0).words);
        ArrayList<WordsBean> wordsList=new ArrayList<>();
        for (int i = 0; i < wordList.size(); i++) {
            if(!wordList.get(i).word.equals("*")){
                wordsList.add(new WordsBean((int) wordList.get(i).pronAccuracy,1,wordsList.size(),wordList.get(i).word));
            }
        }
        LogUtils.d("index===",wordsList.toString());
        // Each word is pushed past every punctuation mark before it. Subtracting j turns a
        // character position into a word position, because j earlier marks sit ahead of it. For
        // "a,b,c" the marks are at 1 and 3, so b gains 1 and c gains 2, and word positions 0,1,2
        // become character positions 0,2,4.
        for (int i = 0; i < wordsList.size(); i++) {
            for (int j = 0; j < indexList.size(); j++) {
                if(j==0){
                    if(i>=indexList.get(j)){
                        wordsList.get(i).setIndex( wordsList.get(i).getIndex()+1);
                    }
                } else {
                    if(i>=indexList.get(j)-j){
                        wordsList.get(i).setIndex( wordsList.get(i).getIndex()+1);
                    }
                }
            }
        }
        // This word list is what submitSentenceScore later sends as wordsStr.
        sentenceList.get(currentIndex).setWords(wordsList);
    }

    @Override
    public void onChanged(List<ChapterDataListBean> list) {
        // Finds this video's chapter. If another chapter follows it, that chapter becomes
        // nextChapter. Without a match, or for the last chapter, the earlier values stay.
        chapterList.clear();
        chapterList.addAll(list);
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
    public void onExplainReason(ExplainScope scope, List<String> permissions, boolean beforeRequest) {
        super.onExplainReason(scope, permissions, beforeRequest);
        LogUtils.d(TAG, "permission:权限原因" + beforeRequest + "=======" + permissions.toString());
        // The reason dialog appears only before the system request, not after a denial.
        if (beforeRequest) {
            scope.showRequestReasonDialog(permissions, context.getResources().getString(R.string.not_permission_content_text), context.getResources().getString(R.string.sure));
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        super.onForwardToSettings(scope, deniedList);
        // For permissions that were denied permanently, the user is offered the system settings
        // screen.
        scope.showForwardToSettingsDialog(deniedList, context.getResources().getString(R.string.you_need_to_setting_open_permission_text), context.getResources().getString(R.string.to_setting_text), context.getResources().getString(R.string.cancel));
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // Recording starts when all four permissions are granted, or all but location. Any other
        // partial grant only logs.
        if (allGranted || (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            LogUtils.d(TAG, "permission:所有权限都已同意" + grantedList.toString());
            // Starts the countdown or the evaluation for the current sentence.
            setMiuiDarkStatusBar();
        } else {//部分权限未授权
            LogUtils.d(TAG, "permission:有部分权限没同意" + deniedList.toString());
        }
    }

}
