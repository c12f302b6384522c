/*
 * Shows the result of a follow-reading assessment. It loads the detail for a chapterUserDubId
 * through the presenter, fills the score rings and texts, and lists the recording for each
 * sentence. A play-all control walks through audioUrls one at a time, and onCompletion advances
 * playIndex until the last URL. finish is overridden so that an exit first shows a result dialog,
 * which the user can turn off for each course type. The flags playingSequence, sequenceActive and
 * playingSingle coordinate the click handler with the presenter's playback callbacks.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.FollowAssentResultBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.dialog.LiteracyResultDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.widget.progress.RoundProgressView;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.DetailContract;
import com.pelnotro.better.module_follow.adapter.FollowMyRecordingAdapter;
import com.pelnotro.better.module_follow.model.FollowAssessmentListBeanLiveData;
import com.pelnotro.better.module_follow.presenter.DetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 跟读评测
 */
@Route(path = "/follow/TranscriptActivity")
public class TranscriptActivity extends BaseActivity<DetailContract.DetailViewContract,
        DetailPresenter> implements DetailContract.DetailViewContract, Observer<List<SentenceListBean>> {

    /**
     * Adapter bound to assessmentResults; that list is refilled in place, so this adapter instance
     * keeps seeing the current rows.
     */
    FollowMyRecordingAdapter recordingAdapter;
    private Button backButton3;
    private TextView accuracyScoreText;
    private TextView fluencyScoreText;
    private TextView completionScoreText;
    private RecyclerView myRecordingList;
    private RoundProgressView headerAccuracyProgress;
    private TextView allRecordingText;
    private ImageView coverImage;
    private TextView allRecordingLabel;
    private TextView titleText;
    private TextView totalScoreText;
    private RoundProgressView accuracyProgress;
    private RoundProgressView fluencyProgress;
    private RoundProgressView completionProgress;
    private RelativeLayout allRecordLayout;
    private ImageView allRecordIcon;
    private RecyclerView recordingListAlt;
    /**
     * SharedPrefs key for the dialog opt-out, chosen by course type when the activity exits.
     */
    private String neverShowKey;
    /**
     * Per-sentence results from the detail response; audioUrls holds their audio URLs in the same
     * order.
     */
    List<FollowAssentResultBean> assessmentResults = new ArrayList<>();
    private List<String> audioUrls = new ArrayList<>();
    /**
     * Set when a play-all item is asked to play, and cleared on completion, on play start and when
     * playback is stopped.
     */
    private boolean playingSequence;
    /**
     * Whether play-all should move on to the next URL when the current audio completes.
     */
    private boolean sequenceActive;
    boolean playingSingle;
    private int sourceType;
    private int courseType;
    private int chapterUserDubId;
    /**
     * 全部我的录音播放位置
     */
    private int playIndex;
    private MediaPlayer mediaPlayer;
    private String pendingAudioUrl;
    /**
     * Row of assessmentResults whose play markers are cleared on completion and on play start; it
     * must be a valid index when those run, or get throws.
     */
    int currentIndex = 0;

    /**
     * Callers with type 1 leave at once; other callers see the result dialog unless its opt-out
     * flag for this course type is set.
     */
    private void exitWithResultDialog() {
        if (sourceType == 1) {
            // super.finish is used because this class's finish calls this method, so calling
            // finish here would recurse without end.
            super.finish();
            return;
        }
        final SharedPrefs prefs = new SharedPrefs(context, "dialog_sp");
        neverShowKey = "chinese_never_show";
        // courseType 1 uses the chinese key and any other value the english one, so each course
        // type keeps its own opt-out.
        if (courseType != 1) {
            neverShowKey = "english_never_show";
        }
        if (!prefs.getBoolean(neverShowKey, false)) {
            LiteracyResultDialog dialog = new LiteracyResultDialog();
            dialog.show(getSupportFragmentManager(), "followResultDialog");
            // The choice is saved before the activity closes, so a true value skips the dialog on
            // later exits for the same course type.
            dialog.setNeverListener(neverShow -> {
                prefs.putBoolean(neverShowKey, neverShow);
                super.finish();
            });
        } else {
            super.finish();
        }
    }

    private void loadData() {
        // Missing extras default to -1 for type and 0 for the dub id and course type; a zero id is
        // still sent in the request.
        sourceType = getIntent().getIntExtra("type", -1);
        chapterUserDubId = getIntent().getIntExtra("chapterUserDubId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // Observes the shared sentence list with this activity as the lifecycle owner; onChanged
        // does nothing with the values.
        FollowAssessmentListBeanLiveData.getInstance().observe(this, this);

        // 网络请求加载详情数据
        Map<String, String> detailParams = new HashMap<>();
        detailParams.put("chapterUserDubId", chapterUserDubId + "");
        // The detail arrives later in onDetailLoaded, so the adapter below starts on a list that
        // is still empty.
        presenter.loadDetail(detailParams);

        recordingAdapter = new FollowMyRecordingAdapter(R.layout.item_myrecording, assessmentResults);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        myRecordingList.setLayoutManager(layoutManager);
        myRecordingList.setAdapter(recordingAdapter);

        recordingAdapter.setListener(new TranscriptRecordingListener(this));
    }

    @SuppressLint("CheckResult")
    private void bindClickEvents() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap does not fire twice.
        RxView.clicks(backButton3)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        // Stops any playback before the exit logic runs.
                        getStatusBarMode();
                        exitWithResultDialog();
                    });
        RxView.clicks(allRecordLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(v -> {

                        // Clears the play markers on every row before deciding how play-all should
                        // react.
                        for (int i = 0; i < assessmentResults.size(); i++) {
                            assessmentResults.get(i).setPlayingMyRecor(false);
                            assessmentResults.get(i).setPlayingVoice(false);
                        }
                        recordingAdapter.notifyDataSetChanged();
                        // A single recording in progress is stopped and replaced by play-all from
                        // playIndex; an active sequence is stopped and rewound to the first URL;
                        // otherwise play-all starts.
                        if (playingSingle) {
                            getStatusBarMode();
                            ImageLoader.loadDrawable(R.drawable.gif_play_all_myrecord, allRecordIcon);
                            playSequence(audioUrls);
                        } else {
                            if (playingSequence) {
                                sequenceActive = false;
                                playIndex = 0;
                                getStatusBarMode();
                            } else {
                                ImageLoader.loadDrawable(R.drawable.gif_play_all_myrecord, allRecordIcon);
                                playSequence(audioUrls);
                            }
                        }
                    });
    }

    private void findView() {
        backButton3 = findViewById(R.id.course_list_back);
        myRecordingList = findViewById(R.id.rv_myrecording);
        headerAccuracyProgress = findViewById(R.id.progress_accuracy);
        allRecordingText = findViewById(R.id.tv_allmyrecording);
        coverImage = findViewById(R.id.iv_transcript_cover);
        allRecordingLabel = findViewById(R.id.tv_allmyrecording);
        titleText = findViewById(R.id.tv_title);
        totalScoreText = findViewById(R.id.tv_score);
        accuracyProgress = findViewById(R.id.pogrss_accuracy);
        fluencyProgress = findViewById(R.id.pogrss_fluency);
        completionProgress = findViewById(R.id.pogrss_completion);
        accuracyScoreText = findViewById(R.id.tv_accuracy_score);
        fluencyScoreText = findViewById(R.id.tv_score_fluency);
        completionScoreText = findViewById(R.id.tv_score_completion);
        recordingListAlt = findViewById(R.id.rv_myrecording);
        allRecordLayout = findViewById(R.id.rl_allrecord);
        allRecordIcon = findViewById(R.id.iv_allrecord);
    }

    @Override
    public void onChanged(List<SentenceListBean> sentenceListBeans) {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transcript;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // 设置状态栏黑字
        ImmersionBar.with(this)
                    .titleBarMarginTop(R.id.follow_transcript_include)
                    .navigationBarEnable(false)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
    }

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    public void onDetailLoaded(DataBean data) {
        if (data != null) {
            // The accuracy, fluency and complete strings must parse as integers, or parseInt
            // throws NumberFormatException.
            accuracyProgress.setNumerical(Integer.parseInt(data.getAccuracy()));
            fluencyProgress.setNumerical(Integer.parseInt(data.getFluency()));
            completionProgress.setNumerical(Integer.parseInt(data.getComplete()));
            titleText.setText("恭喜您完成 " + data.getChapterName());
            totalScoreText.setText(data.getTotalScore() + "分");
            accuracyScoreText.setText("准确度 " + data.getAccuracy() + "分");
            fluencyScoreText.setText("流利度 " + data.getFluency() + "分");
            completionScoreText.setText("完整度 " + data.getComplete() + "分");
        }
        if (data == null) {
            return;
        }

        // Refilled in place so the adapter's reference to this list stays valid.
        assessmentResults.clear();
        assessmentResults.addAll(data.getList());

        // Rebuilt to match the rows index for index, which play-all depends on.
        audioUrls.clear();
        if (assessmentResults.size() > 0) {
            for (int i = 0; i < assessmentResults.size(); i++) {
                audioUrls.add(assessmentResults.get(i)
                                               .getAudioUrl());
            }
        }

        // The dp_70 dimension is cast to whole pixels for the image size.
        ImageLoader.loadImage(context, data.getCoverImg(),
                (int) getResources().getDimension(R.dimen.dp_70), coverImage);
        recordingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Views must be found before loadData attaches the adapter and before the click bindings
        // use them.
        findView();
        loadData();
        bindClickEvents();
    }

    /**
     * Clears playingSequence and asks the presenter to stop playback; the back click, play-all and
     * onStop all use it to stop audio.
     */
    public void getStatusBarMode() {
        playingSequence = false;
        presenter.stopPlaying();
    }

    @Override
    public void finish() {
        // Routing finish through the dialog logic means any code that calls finish also goes
        // through the type and opt-out checks.
        exitWithResultDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the screen stops being visible.
        getStatusBarMode();
    }

    /**
     * 某个音频播放完成
     * 判断是否是顺序播放 等等
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        playingSequence = false;
        // Advances only while play-all is active and URLs remain: with three URLs, completions at
        // 0 and 1 play 1 and 2, and the completion at 2 resets playIndex to 0 and restores the
        // icon.
        if (sequenceActive && playIndex < audioUrls.size() - 1) {
            playIndex ++;
            playSequence(audioUrls);
        } else {
            // 结束顺序播放 复原所有状态
            sequenceActive = false;
            playIndex = 0;
            ImageLoader.loadDrawable(R.drawable.select_allrecording_transcript, allRecordIcon);
        }

        // The current row's markers are cleared after every completion, in play-all or not.
        assessmentResults.get(currentIndex).setPlayingVoice(false);
        assessmentResults.get(currentIndex).setPlayingMyRecor(false);
        playingSingle = false;
        recordingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {

    }

    /**
     * 开始播放
     */
    final void playAudio(String audioUrl) {
        presenter.play(context, audioUrl);
    }

    private void playSequence(List<String> audioUrls) {
        playingSequence = true;
        // Plays the URL at playIndex when that index is in range; an empty list or an index past
        // the end resets play-all without playing anything.
        if (playIndex <= audioUrls.size() - 1) {
            sequenceActive = true;
            playAudio(audioUrls.get(playIndex));
        } else {
            sequenceActive = false;
            playIndex = 0;
        }
    }

    @Override
    public void onPlayStart() {
        // With sequenceActive cleared here, the next onCompletion resets play-all instead of
        // advancing; the current row's markers and the play-all icon are reset at the same time.
        playingSequence = false;
        playingSingle = false;
        assessmentResults.get(currentIndex).setPlayingMyRecor(false);
        assessmentResults.get(currentIndex).setPlayingVoice(false);
        sequenceActive = false;
        ImageLoader.loadDrawable(R.drawable.select_allrecording_transcript, allRecordIcon);
        recordingAdapter.notifyDataSetChanged();
    }
}
