/*
 * Plays one chapter video from a shared chapter list in a GSY-based player and reports study
 * progress through RecordPresenter. initData reads the ids from the Intent, starts observing the
 * shared list and sends a submitRecord request. onChanged then finds the chapter whose video id
 * matches, records the start time, builds the player options and starts fullscreen playback. Both
 * a back press and natural completion go through saveProgress, which sends elapsed seconds,
 * position and status through saveRecord. onSaveSuccess shows the result dialog after a finished
 * play and closes the screen when exitRequested is set.
 */
package com.pelnotro.better.module_follow.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.contract.RecordContract;
import com.pelnotro.better.module_follow.dialog.ChapterVideoResultDialog;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;
import com.pelnotro.better.module_follow.model.FollowRecordModel;
import com.pelnotro.better.module_follow.presenter.RecordPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterVideoActivity
        extends BaseVideoActivity<RecordContract.RecordViewContract, RecordPresenter>
        implements RecordContract.RecordViewContract, Observer<List<ChapterDataListBean>> {

    /**
     * Read from the "videoId" extra (default 0). onChanged compares it with each chapter's
     * getVideoId to pick the current chapter, and loadChapter sends it as chapterVideoId.
     */
    int videoId;

    /**
     * Read from the "chapterId" extra (default 0). saveProgress leaves the chapterId parameter out
     * only when this is -1.
     */
    int chapterId;

    int courseType;

    String chapterName;

    int score;

    int medal;

    CustomLayoutVideo videoView;
    private LoadDialog loadDialog;
    private GSYVideoOptionBuilder optionBuilder;
    /**
     * Stays null until onChanged finds a chapter whose video id equals videoId. It then supplies
     * the URLs, title, cover and resume progress, and the score and medal shown in the result
     * dialog.
     */
    ChapterDataListBean currentChapter;
    String videoUrl;
    String enVideoUrl;
    private String videoName;
    private String coverImg;
    List<ChapterDataListBean> chapterList;//所有的课程列表
    ChapterDataListBean nextChapter;//下一个课程
    Intent nextIntent;//下一个课程的跳转Intent
    /**
     * Set true by onBackPressed and showError, and set false by onAutoComplete, so a save after
     * completion keeps the screen open for the result dialog.
     */
    boolean exitRequested;//保存进度后是否关闭页面
    /**
     * -1 means no matching chapter has been loaded. onChanged sets it to the current time, and
     * saveProgress measures useTime from it.
     */
    private long startTime = -1;
    /**
     * Set true by onAutoComplete. It chooses studyStatus "1" or "0", lets the video length replace
     * the read position, and makes onSaveSuccess show the result dialog.
     */
    boolean playFinished = false;
    int currentIndex;//当前课程在列表中的位置
    /**
     * A copy of the base class presenter, taken in initData before loadChapter uses it.
     */
    private RecordPresenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_gsy_video;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        nextIntent = new Intent();
        // Must run before loadChapter at the end of this method, which calls
        // presenter.submitRecord.
        presenter = super.presenter;
        // The activity is both lifecycle owner and observer. LiveData delivers the list only while
        // the activity is at least started, and then delivers the latest value it holds.
        FollowListBeanLiveData.getInstance().observe(this, this);
        videoId = getIntent().getIntExtra("videoId", 0);
        chapterId = getIntent().getIntExtra("chapterId", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        chapterName = getIntent().getStringExtra("chapterName");
        score = getIntent().getIntExtra("score", 0);
        medal = getIntent().getIntExtra("medal", 0);
        videoView = findViewById(R.id.chapter_video_view);
        loadChapter();
    }

    final void loadChapter() {
        // Shows a cancelable loading dialog, then sends chapterId, classType 1 and chapterVideoId.
        // onSubmitSuccess only dismisses the dialog, and showError closes the screen.
        showLoading(context, true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("classType", 1);
        params.put("chapterVideoId", videoId);
        presenter.submitRecord(params, context);
    }

    private void showResultDialog() {
        boolean hasNext = false;
        // A next chapter exists only when the current one is not last. With 5 chapters, index 3
        // has next index 4, while at index 4 hasNext stays false and nextChapter keeps its earlier
        // value.
        if (currentIndex < chapterList.size() - 1) {
            hasNext = true;
            nextChapter = chapterList.get(currentIndex + 1);
        }
        // Score and medal are passed as strings built by concatenation. The listener is attached
        // after show.
        ChapterVideoResultDialog dialog = ChapterVideoResultDialog.newInstance(currentChapter.getVideo_score() + "", ""+currentChapter.getMedal(), 0, hasNext);
        dialog.show(getSupportFragmentManager(), "chapterVideoResultDialog");
        dialog.setListener(new ChapterVideoResultListener(this, dialog));
    }


    void saveProgress(ChapterDataListBean chapterData) {
        showLoading(context, true);
        // startTime is still -1 when onChanged never matched a chapter, so nothing is saved and
        // the screen closes straight away.
        if (startTime == -1) {
            dismissLoading();
            finish();
            return;
        }
        // Playback is paused before the position is read and the request is sent.
        if (videoView != null)
            videoView.onVideoPause();
        String status = (playFinished) ? "1" : "0";
        // Milliseconds since onChanged; sent as whole seconds, so 95,400 ms becomes "95".
        long useTime = System.currentTimeMillis() - startTime;
        // The player's millisecond position is turned into seconds.
        String position = String.valueOf(Math.round(videoView.getGSYVideoManager().getCurrentPosition() / 1000));
        // After a finished play, the stored video length replaces the read position whenever that
        // length is above 0.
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
        presenter.saveRecord(params, context);
        // The local chapter keeps the same seconds value, so a later onChanged resumes from it.
        // position always holds a number formatted by String.valueOf.
        chapterData.setPlayProgress(Integer.parseInt(position));
    }


    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Reads videoUrl, videoName and coverImg, which onChanged fills before calling
        // initVideoBuilderMode. The cover is loaded into a fresh ImageView used as the thumbnail.
        ImageView thumbImg = new ImageView(this);
        thumbImg.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(coverImg, thumbImg); //设置封面
        optionBuilder = new GSYVideoOptionBuilder().setUrl(videoUrl)
                .setThumbImageView(thumbImg)
                .setVideoTitle(videoName)
                .setStartAfterPrepared(true)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbPlay(true)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1);
        return optionBuilder;
    }

    /**
     * The empty body means requests to change the screen orientation have no effect on this
     * activity.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // Completion marks the play finished, turns off orientation handling and clears
        // exitRequested. The save therefore ends in the result dialog rather than closing the
        // screen.
        super.onAutoComplete(url, objects);
        playFinished = true;
        orientationUtils.setEnable(false);
        exitRequested = false;
        saveProgress(currentChapter);
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onBackPressed() {
        exitRequested = true;
        if (!playFinished) {
            saveProgress(currentChapter);
        } else {
            finish();
        }
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return videoView;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        // The second callback argument is cast to the fullscreen player, and its back button is
        // routed to onBackPressed so it saves progress and closes the screen.
        GSYVideoPlayer player = (GSYVideoPlayer) objects[1];
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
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
                // Visible and low-profile states both count as the bars reappearing; immersive
                // fullscreen with hidden navigation is then set again.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE || visibility == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                }
            }
        });
    }


    @Override
    public void onSaveSuccess(Object bean) {
        dismissLoading();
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
        // One dialog is created on first use and reused, so the cancel flag of the first call
        // sticks. It is shown only while the activity is not finishing and not already showing it,
        // and any exception is printed.
        try {
            if (loadDialog == null) {
                loadDialog = new LoadDialog(this, cancel, true);
            }
            if (activity != null && !activity.isFinishing() && !loadDialog.isShowing()) {
                loadDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dismissLoading() {
        if (activity != null && loadDialog != null && !activity.isFinishing() && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showError(int code, String msg) {
        // Any failed request dismisses loading and closes the screen after the base handling.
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
    }

    @Override
    protected void onDestroy() {
        // Pauses and releases the view, its current player and the media player in that order,
        // then nulls the field.
        if (videoView != null) {
            videoView.onVideoPause();
            videoView.release();
            videoView.getCurrentPlayer().release();
            videoView.getGSYVideoManager().releaseMediaPlayer();
            videoView = null;
        }
        super.onDestroy();
    }

    /**
     * 要播放视频列表发生变动
     */
    @Override
    public void onChanged(List<ChapterDataListBean> chapterDataListBeans) {
        // The list is kept for showResultDialog's next-chapter lookup. The loop stops at the first
        // matching video id; with no match, currentChapter keeps its previous value.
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
            // Reset on every delivery that has a match, so useTime counts from the latest list
            // delivery.
            startTime = System.currentTimeMillis();
            videoUrl = currentChapter.getVideoUrl();
            enVideoUrl = currentChapter.getEnVideoUrl();
            videoName = currentChapter.getVideoName();
            coverImg = currentChapter.getCoverImg();
            int playProgress = currentChapter.getPlayProgress();
            initVideoBuilderMode();
            showFull();
            // The language switch appears only when both the main and English URLs are non-empty.
            videoView.setShowLanguage(!StringUtils.isEmpty(videoUrl) && !StringUtils.isEmpty(enVideoUrl));
            videoView.setShowSpeed(true);
            // The seek position (seconds, made ms) is set and playback started 200 ms later, after the builder and
            // fullscreen setup above.
            new Handler().postDelayed(new DelayedSeekRunnable(this, playProgress), 200);
            CustomLayoutVideo gsyVideoPlayer = (CustomLayoutVideo) videoView.getCurrentPlayer();
            // The click listener goes on the player returned by getCurrentPlayer, cast to
            // CustomLayoutVideo.
            gsyVideoPlayer.setVideoClickListener(new VideoTitleListener(this, gsyVideoPlayer));
        }
    }

}
