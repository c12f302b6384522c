/*
 * Plays one chapter video in a SuperPlayerView and reports study progress through RecordPresenter,
 * following the same load, save and result-dialog flow as the GSY screen. Playback needs a
 * signature: onChanged, or a language change, calls requestSignature with a file id, and
 * onRequestStarted passes the file id and signature to playVideo. The saved resume position is
 * held in seekProgress and applied at the first PLAYING state. Completion is detected in
 * onPlayState when playback ends within one unit of the total time. Leaving fullscreen is handled
 * like a back press.
 */
package com.pelnotro.better.module_follow.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_video.weight.BaseTXVideoActivity;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.RecordContract;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowRecordModel;
import com.pelnotro.better.module_follow.presenter.RecordPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 腾讯视频播放
 */
public class ChapterVideoDetailActivity
        extends BaseTXVideoActivity<RecordContract.RecordViewContract, RecordPresenter>
        implements RecordContract.RecordViewContract, Observer<List<ChapterDataListBean>> {

    /**
     * Read from the "videoId" extra (default 0). onChanged matches it against each chapter's
     * getVideoId.
     */
    int videoId;

    /**
     * Read from the "chapterId" extra (default 0). saveProgress omits the chapterId parameter only
     * when this is -1.
     */
    int chapterId;

    int courseType;

    String chapterName;

    int score;

    int medal;

    SuperPlayerView playerView;
    private LoadDialog loadDialog3;
    private GSYVideoOptionBuilder optionBuilder;
    /**
     * Set by onChanged when a chapter's video id equals videoId, and null until then.
     */
    private ChapterDataListBean currentChapter;

    /**
     * The two file ids for the two languages. onChangeLanguage chooses zhVodId for language 1 and
     * enVodId otherwise.
     */
    private String zhVodId;
    private String enVodId;
    private String videoName;
    private String coverImg;
    List<ChapterDataListBean> chapterList;//所有的课程列表
    ChapterDataListBean nextChapter;//下一个课程
    Intent nextIntent;//下一个课程的跳转Intent
    boolean exitRequested;//保存进度后是否关闭页面
    /**
     * -1 until onChanged matches a chapter, and saveProgress closes the screen without saving
     * while it is -1.
     */
    private long startTime = -1;
    boolean playFinished = false;
    private int currentIndex;//当前课程在列表中的位置
    /**
     * The pending resume position. The first PLAYING state seeks to it and resets it to 0, so
     * later PLAYING states do not seek again.
     */
    private int seekProgress;
    /**
     * The base class presenter, copied in initData before loadChapter calls submitRecord.
     */
    private RecordPresenter presenter2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_video;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        nextIntent = new Intent();
        presenter2 = super.presenter;
        // LiveData delivers only while the activity is at least started, and then delivers the
        // latest list it holds.
        FollowListBeanLiveData.getInstance().observe(this, this);
        videoId = getIntent().getIntExtra("videoId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        chapterName = getIntent().getStringExtra("chapterName");
        score = getIntent().getIntExtra("score", 0);
        medal = getIntent().getIntExtra("medal", 0);
        playerView = (SuperPlayerView) findViewById(R.id.chapter_video_view);
        // Registers this activity for the player callbacks handled below, such as onPlayState and
        // onStopFullScreenPlay.
        playerView.setPlayerViewCallback(this);
        loadChapter();
    }

    final void loadChapter() {
        showLoading(context, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("classType", 1);
        params.put("chapterVideoId", videoId);
        presenter2.submitRecord(params, context);
    }

    private void showResultDialog() {
        boolean hasNext = false;
        // With 5 chapters, index 3 yields next index 4. At index 4 hasNext stays false and
        // nextChapter keeps its earlier value.
        if (currentIndex < chapterList.size() - 1) {
            hasNext = true;
            nextChapter = chapterList.get(currentIndex + 1);
        }
        ChapterVideoResultDialog dialog = ChapterVideoResultDialog.newInstance(currentChapter.getVideo_score() + "", ""+currentChapter.getMedal(), 0, hasNext);
        dialog.show(getSupportFragmentManager(), "chapterVideoResultDialog");
        dialog.setListener(new DetailResultListener(this, dialog));
    }


    private void saveProgress(ChapterDataListBean chapterData) {
        showLoading(context, true);
        // No matching chapter has started yet, so the screen just closes.
        if (startTime == -1) {
            dismissLoading();
            finish();
            return;
        }
        if (playerView != null)
            playerView.onPause();
        String status = (playFinished) ? "1" : "0";
        // Milliseconds since onChanged, sent as whole seconds: 61,900 ms becomes "61".
        long useTime = System.currentTimeMillis() - startTime;
        // The current time is rounded with Math.round, so a fractional value such as 83.6 would
        // become "84".
        String position = String.valueOf(Math.round(playerView.getCurrentTime()));
        // After a finished play, the stored length replaces the read position whenever it is above
        // 0.
        if (playFinished && chapterData.getVideoLength() > 0) {
            position = String.valueOf(chapterData.getVideoLength());
        }

        Map<String, String> params = new HashMap<>();
        if (chapterId != -1)
            params.put("chapterId", String.valueOf(chapterId));
        params.put("chapterVideoId", String.valueOf(chapterData.getVideoId()));
        params.put("useTime", String.valueOf(useTime / 1000));
        params.put("playProgress", position);
        params.put("studyStatus", status);
        presenter2.saveRecord(params, context);
        // The local chapter keeps the saved position so a later onChanged resumes from it.
        chapterData.setPlayProgress(Integer.parseInt(position));
    }

    @Override
    public SuperPlayerView bindViews() {
        return playerView;
    }


    protected boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void onBackPressed() {
        exitRequested = true;
        // Unfinished play is saved and then closed in onSaveSuccess. Finished play was already
        // saved when it ended.
        if (!playFinished) {
            saveProgress(currentChapter);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        //监听底部虚拟栏显示与隐藏，显现时隐藏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // When the bars come back (visible or low profile), immersive fullscreen with
                // hidden navigation is set again.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE || visibility == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                }
            }
        });
    }


    /**
     * 播放状态变化时的回调
     */
    @Override
    public void onPlayState(SuperPlayerDef.PlayerState playState) {
        super.onPlayState(playState);
        if (playState == SuperPlayerDef.PlayerState.END) {
            // END counts as completion only if the total is known and the current time is within 1
            // of it. With total 300, current 299 qualifies but 250 does not; a destroyed activity
            // is also skipped.
            if (playerView.getTotalTime() > 0 && playerView.getCurrentTime() >= playerView.getTotalTime() - 1 && !activity.isDestroyed()) {
                playFinished = true;
                exitRequested = false;
                saveProgress(currentChapter);
            }
        } else if (playState == SuperPlayerDef.PlayerState.PLAYING) {
            // A new PLAYING state clears playFinished, so a replay must reach the end again to
            // count as finished.
            playFinished = false;
            if (seekProgress > 0) {
                playerView.seekTo(seekProgress);
                seekProgress = 0;
            }
        }
    }

    /**
     * 退出全屏播放时的回调
     */
    @Override
    public void onStopFullScreenPlay() {
        // Leaving fullscreen saves progress and closes the screen, the same as a back press.
        exitRequested = true;
        if (!playFinished) {
            saveProgress(currentChapter);
        } else {
            finish();
        }
    }

    @Override
    public void onSaveSuccess(Object bean) {
        dismissLoading();
        // The dialog takes the current score and medal before they are reset to 0 locally.
        if (playFinished) {
            showResultDialog();
            currentChapter.setMedal(0);
            currentChapter.setVideo_score(0);
        }
        if (exitRequested) {
            finish();
        }
    }

    @Override
    public void onSubmitSuccess(Object bean) {
        dismissLoading();
    }

    private void showLoading(Context context, boolean cancel) {
        // The dialog is created once and reused. It is shown only when the activity is not
        // finishing and the dialog is not showing, and exceptions are printed.
        try {
            if (loadDialog3 == null) {
                loadDialog3 = new LoadDialog(this, cancel, true);
            }
            if (activity != null && !activity.isFinishing() && !loadDialog3.isShowing()) {
                loadDialog3.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dismissLoading() {
        if (activity != null && loadDialog3 != null && !activity.isFinishing() && loadDialog3.isShowing()) {
            loadDialog3.dismiss();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Any failed request closes the screen after the base handling and dismissing loading.
        super.showError(code, msg);
        dismissLoading();
        exitRequested = true;
        finish();
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(new FollowRecordModel());
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen with no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 要播放视频列表发生变动
     */
    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        // Stored for showResultDialog. The loop stops at the first match; with none,
        // currentChapter keeps its previous value and nothing plays.
        this.chapterList = chapterDataListBeans;
        for (int i = 0; i < chapterDataListBeans.size(); i++) {
            ChapterDataListBean bean = chapterDataListBeans.get(i);
            if (bean.getVideoId() == videoId) {
                currentIndex = i;
                currentChapter = chapterDataListBeans.get(i);
                break;
            }
        }
        if (currentChapter != null) {
            startTime = System.currentTimeMillis();
            zhVodId = currentChapter.getVodIdZn();
            enVodId = currentChapter.getVodIdEn();
            videoName = currentChapter.getVideoName();
            coverImg = currentChapter.getCoverImg();
            // The chapter's stored progress, applied once PLAYING is reported.
            seekProgress = currentChapter.getPlayProgress();
            // The language switch shows only when both file ids are non-empty.
            playerView.setShowLanguage(!StringUtils.isEmpty(zhVodId) && !StringUtils.isEmpty(enVodId));
            playerView.setShowSpeed(true);

            // Playback starts in the main language; the file id and signature later reach
            // onRequestStarted, which calls playVideo.
            requestSignature(zhVodId);
        }
    }

    @Override
    protected void onRequestStarted(String fileId, String psign) {
        super.onRequestStarted(fileId, psign);
        playVideo(fileId, psign);
    }

    @Override
    public void onChangeLanguage(int language) {
        // 1 selects zhVodId and any other value selects enVodId, each through a fresh signature
        // request.
        if (language == 1) {
            requestSignature(zhVodId);
        } else {
            requestSignature(enVodId);
        }
    }

    private void playVideo(String fileId, String psign) {
        // Responses that arrive after destruction or after an exit was requested do not start
        // playback.
        if (activity.isDestroyed() || exitRequested) {
            return;
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // 点播服务的 appId
        model.videoId = new SuperPlayerVideoId();
        model.title = videoName;
        model.videoId.fileId = fileId;

        model.videoId.pSign = psign;

        playerView.playWithModel(model);
    }
}
