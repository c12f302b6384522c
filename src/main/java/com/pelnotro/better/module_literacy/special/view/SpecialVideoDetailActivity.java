/*
 * Shows one special album as a video page. The presenter returns the album detail, and
 * showAlbumDetail picks the starting episode: the last one watched if it is still in the list,
 * otherwise the first. It then fills in the title, the description and a horizontal episode list,
 * where tapping an episode switches the video. Playback runs through the GSY-based parent class,
 * whose option builder is rebuilt from the shared videoUrl field. Leaving goes through finish,
 * which first hands off to recordProgress. showRecordResult then either moves on to the next
 * episode or sets exitRequested and finishes for real.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.lib_middle_video.weight.BaseVideoActivity;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAlbumAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/SpecialVideoDetailActivity")
public class SpecialVideoDetailActivity
        extends BaseVideoActivity<SpecialAlbumContract.View2, SpecialAlbumPresenter>
        implements SpecialAlbumContract.View2 {
    private Button backButton;
    private TextView titleView;
    private SuperPlayerView playerView;
    private TextView contentView;
    private RecyclerView recyclerView;
    private SpecialAlbumAdapter adapter;

    private GSYVideoOptionBuilder optionBuilder;

    @Autowired
    int albumId;
    private int currentIndex;// 播放列表中播放的专辑索引位置
    private DataListBean currentItem; // 当前正在播放的item
    private String title;
    private String videoTitle;
    private int type;
    /**
     * Read only in showRecordResult. The value 2 makes it advance to the next episode; any other
     * value, including the default 0, ends the activity.
     */
    private int autoPlayMode;

    private boolean exitRequested = false; // 是否退出,如果是单视频播放模式 要先记录 进度后再结束activity.

    @MethodName(path = "home", url = "specialAlbumDetail_1")
    String albumDetailMethod;

    @MethodName(path = "home", url = "doRecordSpecialAlbum", requestType = 3, responseType = 2)
    String recordMethod;


    /**
     * Holds the same instance that createPresenter returns, typed as the contract, so
     * requestDetail can call loadAlbumDetail on it.
     */
    private SpecialAlbumContract.Presenter presenter;


    /**
     * The empty body swallows every orientation request, whether from the base class or the
     * player, so the screen keeps whatever orientation it already has.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_video_detail;
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
    }

    @Override
    protected SpecialAlbumPresenter createPresenter() {
        SpecialAlbumPresenter specialPresenter = new SpecialAlbumPresenter();
        presenter = specialPresenter;
        return specialPresenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    /**
     * Needs a non-empty list, because the fallback calls get(0), which throws on an empty list.
     * Example: hasProgress 1 and lastSerialsResourceId "42" matching the item at index 3 gives
     * currentItem = that item and currentIndex 3. If no id matches, currentItem stays as it was,
     * and if that is null the first episode is used.
     */
    @Override
    public void showAlbumDetail(DataBean dataBean) {
        List<DataListBean> dataList = dataBean.getDataList();
        if (dataBean.getHasProgress() != 0){
            int cIndex = Integer.parseInt(dataBean.getLastSerialsResourceId());
            for (int i = 0;i < dataList.size();i++){
                if (cIndex == dataList.get(i).getId()){
                    currentItem = dataList.get(i);
                    currentIndex = i;
                    break;
                }
            }
            Integer.parseInt(dataBean.getSeconds());
        }
        // Also covers a resume id that matched nothing, so currentItem is never left null past
        // this point.
        if (dataBean.getHasProgress() == 0 || currentItem == null){
            currentItem = dataList.get(0);
            currentIndex = 0;
        }
        title = currentItem.getName();
        videoUrl = currentItem.getResourcePath();

        titleView.setText(title);
        contentView.setText(dataBean.getDescription());

        initVideoBuilderMode();
        playerView.setShowLanguage(false);
        playerView.setShowSpeed(true);
        // The value here must match the one onQuitFullscreen restores, because onEnterFullscreen
        // switches it to 0.
        GSYVideoType.setShowType(-4);

        // 初始化列表
        adapter = new SpecialAlbumAdapter(R.layout.item_special_video_detail_rv_layout, dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The position from the list becomes currentIndex before playItem runs, so the
        // next-episode step in showRecordResult continues from the tapped episode.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            DataListBean _item = (DataListBean) adapter.getData().get(position);
            currentIndex = position;
            playItem(_item);
        });
    }

    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "专辑详情 视频 第二屏");

        requestDetail();
    }

    /**
     * 请求专辑详情
     */
    private void requestDetail() {
        // When refreshNetworkState returns true, no request is sent, and the retry click is the
        // way to try again.
        if (refreshNetworkState()) return;

        // Example: albumId 12 and type 0 produce {specialAlbumId: "12", type: "0"}.
        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(albumId));
        params.put("type", String.valueOf(type));
        presenter.loadAlbumDetail(params);
    }


    /**
     * Works in two passes. The first pass, with an episode loaded, only triggers a record of type
     * 1 and returns without closing. The real close happens when showRecordResult sets
     * exitRequested and calls finish again. With no episode loaded, the activity closes at once.
     */
    @Override
    public void finish() {
        if (!exitRequested && currentItem != null){
            // 先记录播放进度
            recordProgress(1,currentItem.getId());
            return;
        }
        super.finish();
    }

    @Override
    public void showRecordResult(Object data) {
        // The index wraps around. With 5 episodes and currentIndex 4, it becomes 5, which is reset
        // to 0, so the first episode plays next.
        if (autoPlayMode == 2){ // 播放到一集后连播下一集
            List<DataListBean> list = adapter.getData();
            currentIndex++;
            if (currentIndex >= list.size()){
                currentIndex = 0;
            }
            playItem(list.get(currentIndex));
        } else {
            // 单视频播放退出
            exitRequested = true;
            finish();
        }
    }
//=================================================视频播放相关初始化===========================================================================================

    String videoUrl = "http://file.example/mp4/1567246445366.mp4";


    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new builder is made on each call from the current videoUrl and videoTitle, so the URL
        // must be updated before the player asks for options.
        optionBuilder = new GSYVideoOptionBuilder()
                .setUrl(videoUrl)
                .setVideoTitle(videoTitle)
                .setStartAfterPrepared(true) // 设置prepared准备完成以后模板
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1f);

        return optionBuilder;
    }

    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return null;
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }
/**
 * 播放完成，记录完成状态
 */
@Override
public void onAutoComplete(String url, Object... objects) {
    super.onAutoComplete(url, objects);
    // Depends on showAlbumDetail having set currentItem; a null item here would throw.
    recordProgress(2,currentItem.getId());
}

    @Override
    public void onBackPressed() {
        // isBackBlocked comes from the base class; while it is true, the back key does nothing.
        if (!isBackBlocked) {
            super.onBackPressed();
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
        GSYVideoType.setShowType(0);
        //全屏返回键的点击事件
        ((GSYVideoPlayer) objects[1]).getBackButton().setOnClickListener(new SpecialVideoClickListener(this));
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
        GSYVideoType.setShowType(-4);
    }

    private void findView() {
        backButton = (Button) findViewById(R.id.special_video_detail_back);
        titleView = (TextView) findViewById(R.id.special_video_detail_title);
        playerView = (SuperPlayerView) findViewById(R.id.special_video_detail_video);
        contentView = (TextView) findViewById(R.id.special_video_detail_content);
        recyclerView = (RecyclerView) findViewById(R.id.special_video_detail_rv);
    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets only the first tap in any one-second window through, so a double tap
        // calls finish once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            finish();
        });
    }

    /**
     *  视频播放
     */
    private void reloadVideo(String url){
        videoUrl = url;
        // The old player is released before the view is looked up again by the same id, and speed
        // display is re-enabled on the fresh reference.
        playerView.release();
        playerView = null;
        playerView = findViewById(R.id.special_video_detail_video);
        playerView.setShowSpeed(true);

        initVideo();
        // SpecialVideoShowFullTask runs 80 ms after initVideo rather than immediately.
        playerView.postDelayed(new SpecialVideoShowFullTask(this),80);
    }

    /**
     *  记录播放进度
     *  @param type 1:如果是退出操作 2：表示播放完成后的操作
     */
    private void recordProgress(int type, int vId){

    }

    private void playItem(DataListBean item) {
        // The GSY manager's option list is cleared before switching, so options from the previous
        // episode do not carry over.
        GSYVideoManager.instance().setOptionModelList(new ArrayList<>());
        currentItem = item;
        title = item.getName();
        titleView.setText(title);

        reloadVideo(item.getResourcePath());
    }



}
