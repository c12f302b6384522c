/*
 * Runs a sentence-by-sentence read-aloud practice screen for one chapter. It loads the chapter's
 * sentences through the presenter, shows them in a ViewPager2, plays each sentence's reference
 * audio and the learner's own take, and records the learner for oral evaluation. A take starts
 * only after PermissionX returns its result. The evaluation result is saved as a local audio file,
 * turned into three sub-scores and a per-word list, and uploaded; onEvaluationUploaded then marks
 * the sentence read and shows the scored layout. The field position selects the sentence every
 * step reads or writes, and the flags isRecording, isFollowAudioPlaying and isMyRecordAudioPlaying
 * decide what each button does.
 */
package com.pelnotro.better.module_word.readaloud;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.ZoomOutPageTransformer;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.contract.ReadaloudDataContract;
import com.pelnotro.better.module_word.spoken.adapter.EnglishTextBookListAdaper;
import com.pelnotro.better.module_word.readaloud.callback.ReadAloudViewRef;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * ARouter opens this screen by the path below. As the contract's View it receives every presenter
 * callback, and the ReadAloudViewRef from createPresenter does the network, recording and playback
 * work.
 */
@Route(path = "/word/ReadaloudAssessmentActivity")
public class ReadaloudAssessmentActivity  extends BaseActivity<ReadaloudDataContract.View, ReadAloudViewRef> implements ReadaloudDataContract.View{
    /**
     * Chapter whose sentences are loaded; read from the intent with a default of 0, then
     * overwritten by the id in the loaded DataBean.
     */
    private int chapterId;
    /**
     * Index of the current sentence in sentenceList; every per-sentence read, score write and
     * upload uses it, so it must be a valid index once data has loaded.
     */
    int position;
    /**
     * Sentences of the chapter, handed to the pager adapter; it is refilled in place with clear
     * and addAll, and changes to its items show after notifyDataSetChanged.
     */
    ArrayList<SentenceListBean> sentenceList = new ArrayList<>();
    private LinearLayout playLayout;
    private LinearLayout recordLayout;
    private LinearLayout myRecordLayout;
    private TextView playText;
    private TextView recordText;
    private TextView myRecordText;
    private ImageView playIcon;
    private ImageView recordIcon;
    private ImageView myRecordIcon;
    private TextView totalScoreText;
    private TextView fluencyScoreText;
    private TextView completionScoreText;
    private TextView accuracyScoreText;
    private SpringProgressView fluencyProgress;
    private SpringProgressView completionProgress;
    private SpringProgressView accuracyProgress;
    private int practiceCount;
    private Button backButton;
    ImageView nextIcon;
    private ImageView coverImage;
    /**
     * True from showRecordingState until onStopRecord, stopRecordingTask, onRequestError,
     * onRecordFileUploaded or showIdleState clears it; while set, the back button refuses to leave
     * and onPause stops the recording.
     */
    private boolean isRecording;
    /**
     * Toggle flags for the two playback buttons; each is set right after playAudio and both are
     * cleared together by resetPlayIcons.
     */
    private boolean isFollowAudioPlaying;
    private boolean isMyRecordAudioPlaying;
    private ConstraintLayout scoreLayout;
    private String recordFileName;
    private String userRecordUrl;
    private String coverImageUrl;
    private String chapterName;
    /**
     * Count of score uploads reported in this visit, sent as finishNum when leaving.
     */
    private int finishCount = 0;
    private String recordFilePath;
    /**
     * Latest evaluation result, stored by onEvaluationResult so uploadEvaluation can read its
     * scores and words.
     */
    private TAIOralEvaluationRet evaluationResult;
    private ToastDialog toastDialog;
    private ViewPager2 viewPager;
    /**
     * Number of sentences with hasRecord 1, recounted on each back press and sent as partCount.
     */
    private int recordedCount;
    EnglishTextBookListAdaper adapter;
    /**
     * Set when the screen is paused mid-recording; while true, onEvaluationResult drops its result
     * and only posts ResetReadRunnable.
     */
    public boolean isPaused = false;


    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // The title bar include gets a top margin for the status bar, navigation bar handling
        // stays off and status bar icons are drawn dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_read_aloud_assessment_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }
    /**
     * Despite its name this only asks the presenter to stop playback; play, record, back and
     * lifecycle paths call it first so a new clip or a take does not start over the current clip.
     */
    public void getStatusBarMode() {
        presenter.stopPlay();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_readaloud_assessment;
    }


    @SuppressLint("ResourceType")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first: readIntentExtras loads the cover into coverImage and the click
        // bindings need the views.
        findView();
        readIntentExtras();//取值
        bindClickListeners();//绑定点击
    }



    /**
     * Starts a take of the current sentence: playback stops, the buttons switch to the recording
     * layout, the sentence is marked unread, and the presenter starts recording against the
     * sentence text.
     */
    void bindViews() {
        getStatusBarMode();
        showRecordingState();
        // Set back to 1 only in onEvaluationUploaded, so an abandoned or failed take leaves the
        // sentence unread.
        sentenceList.get(position).setIsRead(0);
        adapter.notifyDataSetChanged();
        // The reference text has punctuation, full-width symbols and whitespace removed before
        // evaluation; for example "Hello, world!" is sent as "Helloworld" and "你好，世界。" as "你好世界".
        presenter.startRecord(context,1f,sentenceList.get(position).getContent().replaceAll("[`~!@#$%^&*()+=|{}':;'·,.<>/?~！!@#￥%……& amp;*（）——+|{}\\s\\[\\]【】‘；：”“’。，、？| -]",""),1);
    }


    /**
     * Each button goes through RxBinding with throttleFirst, so only the first click in any
     * one-second window reaches the handler and a double tap cannot start two plays or two takes.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // 返回按钮

        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            // Leaving mid-recording is refused with a toast so the take is not cut off.
            if(isRecording){
                ToastUtil.show(context,"录音中，请稍后哦");
            }else {
                getStatusBarMode();
                // The daily task is reported on every exit, even when finishCount is still 0.
                reportDailyTask();
                recordedCount = 0;
                for (int index = 0; index < sentenceList.size(); index++) {
                    if (sentenceList.get(index).getHasRecord() == 1) {
                        recordedCount++;
                    }
                }
                // With at least one recorded sentence the screen closes only after
                // onChapterSubmitted; with none it finishes at once.
                if (recordedCount > 0) {
                    submitChapterInfo();
                } else {
                    finish();
                }

            }
        });



        // 播放按钮
        RxView.clicks(playLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            // An empty list means chapter data has not arrived, which is shown as a network hint.
            if(sentenceList!=null&&sentenceList.size()>0) {
                // A second tap while the reference clip plays stops it instead of restarting it;
                // the icon and flag are reset by the stop or completion callback.
                if (isFollowAudioPlaying) {
                    getStatusBarMode();
                    return;
                }
                // Any clip still playing, such as the learner's take, is stopped before the
                // reference audio starts.
                getStatusBarMode();
                ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
                playAudio(sentenceList.get(position).getAudioPartUrl());
                isFollowAudioPlaying = true;
            }else {
                ToastUtil.show(context,"当前网络不太好哦");
            }
        });



        // 录音按钮
        RxView.clicks(recordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            //提前暂停录制
            if (isRecording) {
                // Tapping record during a take ends it early: all three buttons are locked until a
                // later callback restores a layout, and stopRecord asks the presenter to finish
                // the recording.
                showRecordDisabledState();
                presenter.stopRecord(context);
                return;
            }
            if(sentenceList!=null&&sentenceList.size()>0) {
                // Recording itself starts only from onResult, once the permission request
                // completes.
                requestRecordPermissions();
            }else {
                ToastUtil.show(context,"当前网络不太好哦");
            }

        });

        // 我的录音按钮
        RxView.clicks(myRecordLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            // Same toggle as the play button, but it plays the sentence's userAudioUrl, which
            // onEvaluationResult sets to the saved take.
            if(sentenceList!=null&&sentenceList.size()>0) {
                if (isMyRecordAudioPlaying) {
                    getStatusBarMode();
                    return;
                }
                getStatusBarMode();
                ImageLoader.loadGif(R.drawable.gif_follow_playmyrecording, myRecordIcon);
                playAudio(sentenceList.get(position).getUserAudioUrl());
                isMyRecordAudioPlaying = true;
            }else {
                ToastUtil.show(context,"当前网络不太好哦");
            }
        });



    }

    /**
     * Layout while recording: only the record button reacts, the pager cannot be swiped to another
     * sentence and the score panel is hidden, so position cannot change under a running take.
     */
    private void showRecordingState(){
        isRecording = true;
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
        ImageLoader.loadGif(R.drawable.gif_follow_startrecording,recordIcon);
        myRecordIcon.setImageResource(R.drawable.icon_follow_myrecording_cantclick);
        playIcon.setImageResource(R.drawable.icon_follow_play_cantclick);
        coverImage.setVisibility(View.VISIBLE);
        nextIcon.setVisibility(View.GONE);
        viewPager.setUserInputEnabled(false);


    }

    /**
     * Interim layout after an early stop: the labels already read record-again, but every button
     * is unclickable until showScoredState or showIdleState runs; isRecording is left to
     * onStopRecord.
     */
    private void showRecordDisabledState(){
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
     * 播放当前句子音频
     */
    void playCurrentSentenceAudio() {
        // Used for auto-play when the screen opens on a sentence other than the first; it mirrors
        // the play button without its toggle check.
        getStatusBarMode();
        ImageLoader.loadGif(R.drawable.gif_follow_playvoice, playIcon);
        playAudio(sentenceList.get(position).getAudioPartUrl());
        isFollowAudioPlaying = true;
    }

    /**
     * 重置播放图标状态
     */
    private void resetPlayIcons() {
        // Only the icon of the clip that was playing is swapped back, then both flags are cleared,
        // so after a completion or stop callback both buttons start playback on the next tap.
        if (isFollowAudioPlaying) {
            playIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_play_follow));
        }
        if (isMyRecordAudioPlaying) {
            myRecordIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.select_myrecording_follow));
        }
        isFollowAudioPlaying = false;
        isMyRecordAudioPlaying = false;
    }

    /**
     * Asks for microphone, storage and coarse location together; onResult receives the outcome and
     * accepts a refused location permission.
     */
    private void    requestRecordPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.RECORD_AUDIO);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The activity passes itself as the three callback types; the overrides onExplainReason,
        // onForwardToSettings and onResult at the end of this class receive the outcome.
        PermissionX.init(this)
                .permissions(permissionList)
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .onForwardToSettings((ForwardToSettingsCallback) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910), context.getResources().getColor(R.color.white))
                .request((RequestCallback) this);
    }



    /**
     * Layout before a new take exists: play and record work, my-recording stays disabled, the
     * cover replaces the scores, and swiping between sentences is allowed again.
     */
    void showIdleState(){

        isRecording = false;
        nextIcon.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);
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
        viewPager.setUserInputEnabled(true);
    }

    /**
     * Layout after a scored take: all three buttons work, and the score panel replaces the cover
     * with the current sentence's stored sub-scores and recentScore.
     */
    final void showScoredState() {
        viewPager.setUserInputEnabled(true);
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
        coverImage.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.VISIBLE);
        // showScores reads the three strings stored on the sentence and writes them back, so
        // scores already present on a loaded sentence are displayed as they are.
        showScores(sentenceList.get(position).getFluency(), sentenceList.get(position).getAccuracy(), sentenceList.get(position).getComplete());
        // The next arrow is hidden on the last sentence; with 5 sentences it shows for positions 0
        // to 3 and not for 4.
        if(position==sentenceList.size()-1){
            nextIcon.setVisibility(View.GONE);
        }else {
            nextIcon.setVisibility(View.VISIBLE);
        }
        // recentScore is an int turned into the label text by concatenation; a take with
        // suggestedScore 86.6 shows 87.
        totalScoreText.setText(""+sentenceList.get(position).getRecentScore());
        viewPager.setUserInputEnabled(true);


    }

    /**
     * 根据上一个界面带过来的值获取数据
     */
    private void readIntentExtras() {
        // Missing position or chapterId extras default to 0; the chapter request is sent right
        // after the cover starts loading, and its answer arrives in onChapterDataLoaded.
        Intent intent = getIntent();
        position = intent.getIntExtra("position",0);
        chapterId = intent.getIntExtra("chapterId",0);
        coverImageUrl = intent.getStringExtra("chapterCoverImg");
        chapterName = intent.getStringExtra("chapterName");
        ImageLoader.loadImage(context,coverImageUrl,(int)getResources().getDimension(R.dimen.dp_71),coverImage);
        requestChapterData();
    }


    /**
     * Shows a timed ToastDialog; when it closes, status false also clears the cover animation and
     * resets to the idle layout, while status true leaves the current layout as it is.
     */
    private void showToast(String message,boolean status) {
        toastDialog = ToastDialog.newInstanceWithTimer(message,-1,2L);
        toastDialog.show(getSupportFragmentManager(),"showToastDialog");
        toastDialog.setListener(() -> {
            if(!status){
                coverImage.clearAnimation();
                showIdleState();
            }
        });
    }


    @Override
    protected ReadAloudViewRef createPresenter() {
        return new ReadAloudViewRef();
    }





    @Override
    public void onStartRecord(TAIError error) {
        // Only logs: a code of 0 adds a start line, and the whole error object is logged as Gson
        // JSON either way.
        if (0 == error.code) {
            LogUtils.d(TAG, "start record");
        }
        String info = new Gson().toJson(error);
        LogUtils.d(TAG, String.format("startRecordAndEvaluation:%s", info));
    }

    /**
     * Last step of leaving with recorded sentences: the screen closes once the chapter submission
     * returns.
     */
    @Override
    public void onChapterSubmitted(Object data) {
        finish();
    }

    /**
     * Checks run in this order: a paused screen discards the result, error code 3 resets to idle
     * with a network hint, a final result with words is saved, scored and uploaded, a final result
     * without words resets with a no-voice dialog, and a null result refreshes the page with the
     * same dialog. A non-null result that is not final matches no branch and changes nothing.
     */
    @Override
    public void onEvaluationResult(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
        LogUtils.d(TAG, "error============" + error.code + error.desc);
        if(isPaused){
            runOnUiThread(new ResetReadRunnable(this));
            return;
        }
        if (error.code == 3) {
            ToastUtil.show(context, "网络出现了问题，请检查网络哦~");
            showIdleState();
        } else if(data.bEnd&&result !=null){
            if (result.words != null && result.words.size() != 0) {
                // The take is stored under a millisecond-timestamp name with an mp3 extension in
                // storageProjectPath; that path becomes userAudioUrl for the my-recording button
                // and is also sent in the upload.
                recordFileName = System.currentTimeMillis() + ".mp3";
                FileUtils.saveFile(data.audio, AppConfig.storageProjectPath, recordFileName, false, false);
                String json = GsonHelper.getGson().toJson(result);
                LogUtils.d(TAG, "result" + json);
                evaluationResult = result;
                userRecordUrl = AppConfig.storageProjectPath + recordFileName;
                sentenceList.get(position).setUserAudioUrl(userRecordUrl);
                // recentScore is suggestedScore rounded half up: 86.5 becomes 87.
                sentenceList.get(position).setRecentScore((int) Math.round(evaluationResult.suggestedScore));
                // Fluency and completion are scaled by 100 and accuracy is not, and -1 is shown as
                // 0; for fluency 0.87, accuracy 86.6 and completion 0.95 the panel shows 87, 87
                // and 95.
                showScores(result.pronFluency == -1 ? "0" : "" + Math.round(result.pronFluency * 100), result.pronAccuracy == -1 ? "0" : "" + Math.round(result.pronAccuracy), result.pronCompletion == -1 ? "0" : "" + Math.round(result.pronCompletion * 100));
                // The sentence is marked read only when the presenter reports this upload through
                // onEvaluationUploaded.
                uploadEvaluation();
            } else {
                showIdleState();
                showToast("未检测到声音哦",false);
            }
        }else if (result == null) {
            // A null result refreshes the page on the UI thread and also raises the no-voice
            // dialog, whose close resets the layout to idle.
            runOnUiThread(new RefreshReadRunnable(this));
            showToast("未检测到声音哦",false);
        }

    }

    @Override
    public void onEvaluationUploaded(Object data) {
        // The sentence now counts as read and recorded, which the back button counts for
        // partCount; finishCount grows on every upload, including repeat takes of one sentence.
        sentenceList.get(position).setIsRead(1);
        sentenceList.get(position).setHasRecord(1);
        adapter.notifyDataSetChanged();
        showScoredState();
        finishCount++;
    }

    @Override
    public void onStopRecord(TAIError error) {
        // Recording has ended, so the back button and onPause no longer treat the screen as
        // recording.
        isRecording = false;
        LogUtils.d("结束了");
        LogUtils.d(TAG, "code:" + error.code + "desc:" + error.requestId);
        LogUtils.d(TAG, "stop record");

    }

    @Override
    public void onRecordFileReady(File data) {
        // The recorded file's absolute path is kept and the file goes straight to the presenter
        // for upload.
        recordFilePath = data.getAbsolutePath();
        uploadRecordFile(recordFilePath);
    }

    @Override
    public void onRecordTimeUp(int current) {
        LogUtils.d(TAG, "录制时长到了以后，自动停止");
        // When the presenter reports that the recording time is used up, the evaluation is stopped
        // through stopRecordingTask.
        stopRecordingTask();

    }

    @Override
    public void onRequestError(int code, String desc) {
        // Both branches clear isRecording; code 2000 shows a busy dialog that keeps the current
        // layout, and any other code shows the presenter's text and returns to idle.
        isRecording = false;
        if (code == 2000) {
            showToast("系统繁忙",true);
        } else {
            ToastUtil.show(context, desc);
            showIdleState();
        }
    }

    /**
     * Clears isRecording first, then asks the presenter to stop the evaluation rather than calling
     * stopRecord.
     */
    private void stopRecordingTask() {
        isRecording = false;
        presenter.stopEvaluation();
    }

    @Override
    public void onUploadResult(boolean success, String data) {

    }

    /**
     * Looks up every view the buttons and score panel use; it must run before any handler or state
     * method touches them.
     */
    private void findView() {
        backButton = (Button) findViewById(R.id.course_list_back);//返回按钮
        coverImage = findViewById(R.id.iv_follow_cover);
        playLayout = (LinearLayout) findViewById(R.id.ll_follow_play);
        playText = (TextView) findViewById(R.id.tv_follow_play);
        playIcon = (ImageView) findViewById(R.id.iv_follow_play);
        recordLayout = (LinearLayout) findViewById(R.id.ll_follow_torecord);
        recordText = (TextView) findViewById(R.id.tv_follow_recording);
        recordIcon = (ImageView) findViewById(R.id.iv_follow_recording);
        myRecordLayout = (LinearLayout) findViewById(R.id.ll_follow_myrecord);
        myRecordText = (TextView) findViewById(R.id.tv_follow_myrecording);
        myRecordIcon = (ImageView) findViewById(R.id.iv_follow_myrecording);
        scoreLayout = (ConstraintLayout) findViewById(R.id.include_score);
        nextIcon = (ImageView) findViewById(R.id.iv_submit);
        totalScoreText = (TextView) findViewById(R.id.tv_totalscoroe);
        fluencyProgress = (SpringProgressView) findViewById(R.id.progress_fluency);
        fluencyScoreText = (TextView) findViewById(R.id.tv_score_fluency);
        completionProgress = (SpringProgressView) findViewById(R.id.progress_completion);
        completionScoreText = (TextView) findViewById(R.id.tv_score_completion);
        accuracyProgress = (SpringProgressView) findViewById(R.id.progress_accuracy);
        accuracyScoreText = (TextView) findViewById(R.id.tv_score_accuracy);
        viewPager = (ViewPager2) findViewById(R.id.viewpager2);
    }


    /**
     * Sends only chapterId; the reply comes back through onChapterDataLoaded.
     */
    private void requestChapterData() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        presenter.getChapterData(params,context);
    }



    @Override
    public void onChapterDataLoaded(DataBean bean) {
        // A null bean or a null part list leaves the screen unchanged; position must be smaller
        // than the part list's size, or the get calls below throw.
        if (bean != null) {
            chapterId = bean.getChapterId();
            practiceCount = bean.getPracticeCount();
            if (bean.getPartList() != null) {
                sentenceList.clear();
                sentenceList.addAll(bean.getPartList());
                sentenceList.get(position).setShowing(true);//已经被看过了
                // An isRead of 1 gives the scored layout and any other value the idle one; this
                // runs before the pager exists and touches no adapter.
                if (sentenceList.get(position).getIsRead() == 1) {
                    showScoredState();

                } else {
                    showIdleState();
                }

                setupViewPager();
                // The reference audio plays at once unless the screen opened on the first
                // sentence.
                if(position!=0){
                    playCurrentSentenceAudio();
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        // A new adapter is built over sentenceList each time; the pager jumps to position without
        // animation, and ReadaloudPageListener receives this activity to handle page changes.
        adapter = new EnglishTextBookListAdaper(R.layout.item_textbook, sentenceList);
        viewPager.setAdapter(adapter);
        nextIcon.setVisibility(View.GONE);
        ImageLoader.loadGif(R.drawable.gif_follow_next, nextIcon);
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        //设置缓存的页面
        viewPager.setOffscreenPageLimit(1);
        // setCurrentItem comes after setAdapter because the pager needs its items before it can
        // move to position.
        viewPager.setCurrentItem(position,false);
        LogUtils.d("currentPosition===" +position);
        viewPager.setPageTransformer(zoomOutPageTransformer);
        viewPager.registerOnPageChangeCallback(new ReadaloudPageListener(this));
    }






    /**
     * Stores the three score strings on the current sentence and shows each on its progress bar
     * and label; a null value counts as 0, and a non-null value must parse as a float or
     * parseFloat throws.
     */
    private void showScores(String fluency, String accuracy, String completion) {
        sentenceList.get(position).setAccuracy(accuracy);
        sentenceList.get(position).setFluency(fluency);
        sentenceList.get(position).setComplete(completion);
        fluencyProgress.setCurrentCount(Float.parseFloat(fluency == null ? "0" : fluency));
        fluencyScoreText.setText((fluency == null ? "0" : fluency) + "分");

        accuracyProgress.setCurrentCount(Float.parseFloat(accuracy == null ? "0" : accuracy));
        accuracyScoreText.setText((accuracy == null ? "0" : accuracy) + "分");
        completionProgress.setCurrentCount(Float.parseFloat(completion == null ? "0" : completion));
        completionScoreText.setText((completion == null ? "0" : completion) + "分");
    }

    @Override
    public void onRecordVolume(float duration) {

    }

    @Override
    public void onDailyTaskFinished(Object data) {

    }

    @Override
    public void onPlayPrepared(IMediaPlayer mp) {

    }

    @Override
    public void onPlayCompletion(IMediaPlayer mp) {
        // A clip that plays to its end resets the icons and flags the same way a stop does.
        LogUtils.d(TAG, "播放完成");
        resetPlayIcons();
    }



    /**
     * Builds and sends the score upload for the current take: Chinese character positions are
     * collected, the evaluated words except "*" become numbered WordsListBean items, the numbers
     * are shifted past those positions, and the list is stored on the sentence and refreshed in
     * the pager before the request goes out.
     */
    private void uploadEvaluation() {
        long score = Math.round(evaluationResult.suggestedScore);
        // index receives the character position of every Chinese character in the text; for
        // "ab中cd国" it becomes [2, 5].
        char[] chars = sentenceList.get(position).getContent().toCharArray();
        ArrayList<Integer> index = new ArrayList<>();
        for (int j = 0; j < chars.length; j++) {
            String str = "" + chars[j];
            if (StringUtils.isChinese((CharSequence) str)) {
                index.add(j);
            }
        }
        LogUtils.d("index" + index.toString());

        ArrayList<TAIOralEvaluationWord> oralList = new ArrayList<>();
        // Only the first sentence of the result is read, so sentenceInfoSet must hold at least one
        // entry or get(0) throws.
        oralList.addAll(evaluationResult.sentenceInfoSet.get(0).words);
        ArrayList<WordsListBean> wordList = new ArrayList<>();
        for (int i = 0; i < oralList.size(); i++) {
            // Words equal to "*" are skipped and take no number, so the numbers stay consecutive
            // from 0.
            if (!(oralList.get(i).word.equals("*"))) {
                // Arguments are the word's accuracy truncated to int, the string "1", the next
                // consecutive number and the word text.
                wordList.add(new WordsListBean((int) oralList.get(i).pronAccuracy, "1", wordList.size(), oralList.get(i).word));
            }
        }
        LogUtils.d("index===", wordList.toString());
        // 根据内容中匹配字符的位置，把其后单词的下标依次后移
        for (int i = 0; i < wordList.size(); i++) {
            // The threshold for the j-th collected position is that position minus j, so the j ==
            // 0 branch applies the same test. With index [2, 5] the thresholds are 2 and 4, and
            // word numbers 0, 1, 2, 3, 4 become 0, 1, 3, 4, 6, skipping both Chinese positions.
            for (int j = 0; j < index.size(); j++) {
                if (j == 0) {
                    if (i >= index.get(j)) {
                        wordList.get(i).setIndex(wordList.get(i).getIndex() + 1);
                    }
                } else if (i >= (index.get(j) - j)) {
                    wordList.get(i).setIndex(wordList.get(i).getIndex() + 1);
                }
            }
        }
        sentenceList.get(position).setWordsList(wordList);

        adapter.notifyDataSetChanged();
        // The sentence text, position as sort and the word list are turned by fastjson into a
        // JSONObject whose string is sent as jsonStr.
        Map<String, Object> jsonMap = new HashMap();
        jsonMap.put("content", sentenceList.get(position).getContent());
        jsonMap.put("sort", position);
        jsonMap.put("wordsStr", sentenceList.get(position).getWordsList());
        JSONObject jsonObject = (JSONObject) JSON.toJSON(jsonMap);
        System.out.println(jsonObject.toString());
        Map<String, String> params = new HashMap<>();
        // This field carries the local path of the saved take, the same path stored as
        // userAudioUrl.
        params.put("tencentFileUrl", AppConfig.storageProjectPath + recordFileName);
        params.put("chapterId", chapterId + "");
        params.put("chapterDubPartId", sentenceList.get(position).getChapterDubPartId() + "");
        params.put("chapterVideoId", sentenceList.get(position).getChapterVideoId() + "");
        // currentLocation and the sort key inside jsonStr both carry position.
        params.put("currentLocation", position + "");
        params.put("score", score + "");
        // Accuracy is sent rounded without scaling, unlike fluency and completion below; 86.6
        // becomes 87. -1 (not scored) is sent as 0, as the display shows it.
        params.put("accuracy", evaluationResult.pronAccuracy == -1 ? 0 + "" : Math.round(evaluationResult.pronAccuracy) + "");
        params.put("fluency", evaluationResult.pronFluency == -1 ? 0 + "" : Math.round(evaluationResult.pronFluency * 100) + "");//流畅度和积分之类的需要*100取整
        params.put("completion", evaluationResult.pronCompletion == -1 ? 0 + "" : Math.round(evaluationResult.pronCompletion * 100) + "");
        params.put("jsonStr", jsonObject.toString());

        LogUtils.d("上传数据" + params.toString());
        presenter.uploadEvaluation(params, context);
    }

    /**
     * partCount is the recordedCount counted on the back press that calls this, so it must run
     * after that count.
     */
    private void submitChapterInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", String.valueOf(chapterId));
        params.put("chapterName", chapterName);
        params.put("partCount", String.valueOf(recordedCount));
        presenter.submitChapter(params,context);
    }


    /**
     * finishNum is the number of score uploads in this visit, so three takes of one sentence
     * report 3.
     */
    private void reportDailyTask() {
        Map<String, String> params = new HashMap<>();
        params.put("finishNum", String.valueOf(finishCount));
        params.put("dailyTaskType", String.valueOf(3));
        presenter.finishDailyTask(params,context);
    }

    /**
     * Sends the recorded file with the current sentence's text and ids; the reply arrives in
     * onRecordFileUploaded, which only clears isRecording.
     */
    private void uploadRecordFile(String path) {
        File file = new File(path);
        Map<String, String> params = new HashMap<>();
        params.put("text", sentenceList.get(position).getContent());
        params.put("chapterId", chapterId + "");//章节ID
        params.put("cdpId", sentenceList.get(position).getChapterDubPartId() + "");
        params.put("chapterVideoId", sentenceList.get(position).getChapterVideoId() + "");
        presenter.uploadRecordFile(params, file);
    }
    private void playAudio(String url) {
        // Every playback path ends here, with either the sentence's reference URL or the saved
        // take's path; completion or stop callbacks reset the icons.
        presenter.playAudio(context,url);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The takes stay in storageProjectPath: the sentences' userAudioUrl values point at them,
        // and other modules keep their files in the same folder.
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Going to the background mid-recording stops the take, and isPaused makes
        // onEvaluationResult discard whatever result comes back.
        if(isRecording){ //手机退到后台后，手机回来录制状态被中断.
            presenter.stopRecord(context);
            isPaused = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is stopped whenever the screen stops being visible.
        getStatusBarMode();
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onError(String data) {

    }

    @Override
    public void onPlayStopped() {
        LogUtils.d(TAG, "停止播放");
        // A stopped clip resets the icons and flags like a finished one.
        resetPlayIcons();
    }

    @Override
    public void onRecordError(int data) {
        // Code 2001 also shows the no-voice dialog; every recording error returns to the idle
        // layout at once, which also clears isRecording.
        if(data==2001){
            showToast("未检测到声音哦",false);
        }
        showIdleState();
    }

    @Override
    public void onRecordFileUploaded(DataBean data) {
        isRecording = false;
    }

    @Override
    public void onExplainReason(ExplainScope permissionBuilder, List<String> deniedList, boolean forwardToSettings) {
        super.onExplainReason(permissionBuilder, deniedList, forwardToSettings);
        LogUtils.d(TAG,"permission:权限原因"+forwardToSettings+"======="+deniedList.toString());
        // The reason dialog appears only when forwardToSettings is true; otherwise the denial
        // passes without one.
        if(forwardToSettings){
            permissionBuilder.showRequestReasonDialog(deniedList,context.getResources().getString(R.string.not_permission_content_text),context.getResources().getString(R.string.sure));
        }
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        super.onForwardToSettings(scope, deniedList);
        // Offers to open the app's settings page for the permissions that can no longer be
        // requested by dialog.
        scope.showForwardToSettingsDialog(deniedList,context.getResources().getString(R.string.you_need_to_setting_open_permission_text),context.getResources().getString(R.string.to_setting_text),context.getResources().getString(R.string.cancel));
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // Recording starts when every requested permission other than location is granted;
        // otherwise only a log line is written.
        if(allGranted || (deniedList.size() == 1 && deniedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION))){
            LogUtils.d(TAG,"permission:所有权限都已同意"+grantedList.toString());
            // This is the only path that starts a take, because bindViews is the only caller of
            // presenter.startRecord.
            bindViews();
        }else {
            LogUtils.d(TAG,"permission:有部分权限没同意"+deniedList.toString());
        }
    }





}
