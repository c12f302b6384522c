/*
 * Plays a special album through SuperPlayerView with access checks. initData reads the album id
 * and requests the detail. showAlbumDetail picks the resume episode and position, and when
 * vipStatus is not 1 it moves to an episode with payStatus 1, or shows the cover and a purchase
 * dialog. An episode starts by requesting a signature for its vod id, and onRequestStarted passes
 * the fileId and pSign to playVideo. recordProgress stores recordType, which decides in
 * showRecordResult whether to continue to the next playable episode or to close the activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.lib_middle_video.weight.BaseTXVideoActivity;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAlbumAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/literacy/SpecialVideoDetailActivity2")
public class SpecialVideoDetailActivity2
        extends BaseTXVideoActivity<SpecialAlbumContract.View2, SpecialAlbumPresenter>
        implements SpecialAlbumContract.View2 {
    private Button backButton;
    private TextView titleView;
    private SuperPlayerView playerView;
    private TextView contentView;
    private RecyclerView recyclerView;
    private ImageView coverImage;
    private SpecialAlbumAdapter adapter;

    @Autowired
    int albumId;
    private int currentIndex;// 播放列表中播放的专辑索引位置
    private DataListBean currentItem; // 当前正在播放的item
    private String title;
    private int type;
    /**
     * Set by recordProgress just before submitting, so showRecordResult knows which kind of record
     * the server answered: 2 continues playback, anything else exits.
     */
    private int recordType;
    /**
     * A value of 1 lets every episode play. Otherwise only episodes with payStatus 1 may play,
     * which the click handler, showAlbumDetail and showRecordResult all check.
     */
    private int vipStatus;
    /**
     * The resume position in seconds. onPlayState applies it on the first PLAYING state and then
     * clears it to 0, so it seeks only once.
     */
    private int seekSeconds;
    private Group detailGroup;
    private View toolbarView;
    /**
     * Starts as a URL but is replaced with the episode's vod id in showAlbumDetail before any
     * signature request.
     */
    String videoId = "http://file.example/mp4/1567246445366.mp4";

    private boolean exitRequested = false; // 是否退出,如果是单视频播放模式 要先记录 进度后再结束activity.

    @MethodName(path = "home", url = "specialAlbumDetail_1")
    String albumDetailMethod;

    @MethodName(path = "home", url = "doRecordSpecialAlbum", requestType = 3, responseType = 2)
    String recordMethod;


    /**
     * Null until initData casts the base class's presenter into it, so requestDetail and
     * recordProgress must not run before initData.
     */
    private SpecialAlbumContract.Presenter presenter3;


    /**
     * The empty body swallows every orientation request, so full-screen switching is left to the
     * player's own modes.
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

        // 还可以实现更复杂的功能，比如toolbar偏移，
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_video_detail_toolbar);

    }

    @Override
    protected SpecialAlbumPresenter createPresenter() {
        return new SpecialAlbumPresenter();
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * Returns whatever findView stored, so it is null until initData has run findView.
     */
    @Override
    public SuperPlayerView bindViews() {
        return playerView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters here. presenter3 must be set before requestDetail, and findView must come
        // before bindBackClick and setMovementMethod, which both use the views it finds. albumId
        // is read again with a default of 0, and type is fixed to 2 for the requests.
        presenter3 = (SpecialAlbumContract.Presenter) presenter;
        albumId = getIntent().getIntExtra("specialAlbumId", 0);
        type = 2;
        findView();
        bindBackClick();
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleView.setText(title);

        requestDetail();
    }

    /**
     * Example: hasProgress 1, lastSerialsResourceId "42" matching index 3, and seconds "95" give
     * currentIndex 3 and seekSeconds 95. If no id matches and no episode was picked before, the
     * first episode plays from 0. An empty list makes get(0) throw.
     */
    @Override
    public void showAlbumDetail(DataBean dataBean) {

        List<DataListBean> dataList = dataBean.getDataList();
        seekSeconds = 0;
        if (dataBean.getHasProgress() != 0){
            int cIndex = Integer.parseInt(dataBean.getLastSerialsResourceId());
            for (int i = 0;i < dataList.size();i++){
                if (cIndex == dataList.get(i).getId()){
                    currentItem = dataList.get(i);
                    currentIndex = i;
                    break;
                }
            }
            seekSeconds = Integer.parseInt(dataBean.getSeconds());
        }
        if (dataBean.getHasProgress() == 0 || currentItem == null){
            currentItem = dataList.get(0);
            currentIndex = 0;
            seekSeconds = 0;
        }
        vipStatus = dataBean.getVipStatus();

        playerView.setShowLanguage(false);
        playerView.setShowSpeed(true);

        // 初始化列表
        adapter = new SpecialAlbumAdapter(R.layout.item_special_video_detail_rv_layout, dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter.setDisplayMode(vipStatus);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            DataListBean _item = (DataListBean) adapter.getData().get(position);

            // A locked episode opens the purchase dialog instead of playing, and currentIndex
            // stays unchanged.
            if (_item.getPayStatus() != 1 && vipStatus != 1) {
                showVipDialog();
                return;
            }

            currentIndex = position;
            playItem(_item);
        });


        // If the resume episode is locked, the next playable one is used from its start. If none
        // can play, the cover and dialog are shown and nothing plays.
        if (currentItem.getPayStatus() != 1 && vipStatus != 1) { // 学习权益过期
            // 取当前位置之后可播放的一集，没有则取第一个可播放的

            int positionVip = findNextPayableIndex(currentIndex,dataList);
            if (positionVip != -1) {
                currentIndex = positionVip;
                currentItem = dataList.get(currentIndex);
                seekSeconds = 0;
            } else { // 显示vip图片，弹窗
                coverImage.setVisibility(View.VISIBLE);
                ImageLoader.load(currentItem.getPhotoPath(), coverImage);
                showVipDialog();
                return;
            }
        }

        title = currentItem.getName();
        videoId = currentItem.getVodId();
        titleView.setText(title);
        contentView.setText(dataBean.getDescription());

        // Playback does not start here; playVideo runs from onRequestStarted once a fileId and
        // pSign arrive.
        requestSignature(videoId);
    }


    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新专辑详情 视频");

        requestDetail();
    }

    /**
     * 请求专辑详情
     */
    private void requestDetail() {
        if (refreshNetworkState()) return;

        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(albumId));
        params.put("type", String.valueOf(type));
        presenter3.loadAlbumDetail(params);
    }


    /**
     * Works in two passes. With an episode loaded, the first pass only submits a record of type 1,
     * which captures the watch time, and returns. showRecordResult then sets exitRequested and
     * calls finish again to really close.
     */
    @Override
    public void finish() {
        if (!exitRequested && currentItem != null) {
            // 先记录播放进度
            recordProgress(1, currentItem.getId());
            return;
        }
        super.finish();
    }

    @Override
    public void showRecordResult(Object data) {
        // Example: payStatus [1,0,0,1], vipStatus 0, and episode 0 just finished. The index moves
        // to 1, which is locked, and findNextPayableIndex(1) returns 3, so episode 3 plays. If
        // only episode 0 were playable, it would return 0 and replay it.
        if (recordType == 2) { // 播放到一集后连播下一集
            List<DataListBean> list = adapter.getData();
            currentIndex++;
            if (currentIndex >= list.size()) {
                currentIndex = 0;
            }

            if (!(list.get(currentIndex).getPayStatus() == 1 || vipStatus == 1)) {

                int positionVip = findNextPayableIndex(currentIndex,list);

                if (positionVip != -1) {
                    currentIndex = positionVip;
                    currentItem = list.get(currentIndex);
                    playItem(list.get(currentIndex));
                } else { // 显示vip图片，弹窗
                    coverImage.setVisibility(View.VISIBLE);
                    ImageLoader.load(currentItem.getPhotoPath(), coverImage);
                    showVipDialog();
                }
                return;
            }
            playItem(list.get(currentIndex));

        } else {
            // 单视频播放退出
            exitRequested = true;
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, the back key only returns the player to window mode. Super is not
        // called, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPlayState(SuperPlayerDef.PlayerState state) {
        super.onPlayState(state);
        if (state == SuperPlayerDef.PlayerState.END) {

            // Counts as completed only within a second of the end. Example: total 300 and current
            // 299 passes the check, but 298 does not. This also requires a loaded currentItem.
            if (!ClickUtils.isFastClick() && playerView.getTotalTime() > 0 && playerView.getCurrentTime() >= (playerView.getTotalTime() - 1) && !activity.isDestroyed()) {
                // 播放完成
                recordProgress(2, currentItem.getId());
            }

        } else if (state == SuperPlayerDef.PlayerState.PLAYING) {

            // Seeking waits for PLAYING because a seek before playback has started would have
            // nothing to act on. Clearing the value stops later PLAYING states from jumping back.
            if (seekSeconds > 0) {
                playerView.seekTo(seekSeconds);
                seekSeconds = 0;
            }
        }
    }

    /**
     * 进入全屏  扩展模式播放
     */
    @Override
    public void onStartFullScreenPlay() {
        detailGroup.setVisibility(View.GONE);
        toolbarView.setVisibility(View.GONE);
        // Full screen hides the detail group and toolbar. onStopFullScreenPlay restores both.
        setBackToMainVisible(false);
    }

    /**
     * 竖屏模式
     */
    @Override
    public void onStopFullScreenPlay() {
        detailGroup.setVisibility(View.VISIBLE);
        toolbarView.setVisibility(View.VISIBLE);
        setBackToMainVisible(true);
        onBeforeInit();
    }

    //=================================================视频播放相关初始化===========================================================================================

    private void findView() {
        backButton = (Button) findViewById(R.id.special_video_detail_back);
        titleView = (TextView) findViewById(R.id.special_video_detail_title);
        playerView = (SuperPlayerView) findViewById(R.id.special_video_detail_video);
        contentView = (TextView) findViewById(R.id.special_video_detail_content);
        recyclerView = (RecyclerView) findViewById(R.id.special_video_detail_rv);
        coverImage = (ImageView) findViewById(R.id.special_video_detail_cover);
        // Registers this activity as the player's view callback, so playerView must be found
        // first.
        playerView.setPlayerViewCallback(this);
        detailGroup = (Group) findViewById(R.id.special_video_group);
        toolbarView = findViewById(R.id.special_video_detail_toolbar);
    }

    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets only the first tap in any one-second window reach
        // SpecialVideoFinishConsumer.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SpecialVideoFinishConsumer(this));
    }

    /**
     * 视频播放
     */
    private void reloadVideo(String vId) {
        // Releases the current stream and then fetches a signature for the new vod id; the next
        // stream starts from onRequestStarted.
        playerView.release();
        playerView.setShowSpeed(true);
        requestSignature(vId);
    }

    /**
     * 记录播放进度
     * @param type 1:如果是退出操作 2：表示播放完成后的操作
     */
    private void recordProgress(int type, int resourceId) {
        // Must be set before submitting, because showRecordResult reads it when the answer comes
        // back.
        recordType = type;
        // The current time is rounded to whole seconds. Example: 12.6 is sent as "13".
        String seconds = String.valueOf(Math.round(playerView.getCurrentTime()));

        Map<String, String> params = new HashMap<>();
        params.put("specialAlbumId", String.valueOf(albumId));
        params.put("serialsResourceId", String.valueOf(resourceId));
        params.put("type", String.valueOf(this.type));
        params.put("recordType", String.valueOf(type));// 1：记录浏览时长 2：记录播放完成
        // Only exit records (type 1) send seconds. A completion record sends just the album,
        // episode and both types.
        if (type == 1) {
            params.put("seconds", seconds);// 浏览时长
        }
        presenter3.submitRecord(params);
    }

    /**
     * 获取视频播放参数完成
     * @param fileId
     * @param pSign
     */
    @Override
    protected void onRequestStarted(String fileId, String pSign) {
        super.onRequestStarted(fileId, pSign);

        // 播放视频
        playVideo(fileId, pSign);
    }

    private void playItem(DataListBean item) {
        // Hides the cover that a locked episode may have shown, before the new episode loads.
        coverImage.setVisibility(View.GONE);
        GSYVideoManager.instance().setOptionModelList(new ArrayList<>());
        currentItem = item;
        title = item.getName();
        titleView.setText(title);

        reloadVideo(item.getVodId());
    }

    /**
     * 显示vip弹窗
     */
    private void showVipDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000").show(getSupportFragmentManager(), "specialVideoVipBuyTag");
    }

    /**
     * Returns the first playable index after currentPosition. If there is none, it returns the
     * first playable index in the whole list, and -1 if none exists or the list is empty. Example:
     * payStatus [1,0,1] with position 2 returns 0. vipStatus is not checked here; callers do that.
     */
    public int findNextPayableIndex(int currentPosition, List<DataListBean> list){
        int positionVip = -1; // 专辑中第一个可播放视频位置
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPayStatus() == 1) {
                if (positionVip == -1){
                    positionVip = i;
                }
                if (i > currentPosition ) { // 从当前位置进行向下查找，找到后退出
                    positionVip = i;
                    break;
                }
            }
        }
        return positionVip;
    }

    /**
     * Builds the play model from the current title and the signed fileId and pSign, then starts
     * playback in playerView.
     */
    private void playVideo(String fileId,String pSign){
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // 点播服务 appId
        model.videoId = new SuperPlayerVideoId();
        model.title = title;
        model.videoId.fileId = fileId;
        model.videoId.pSign = pSign;

        playerView.playWithModel(model);
    }
}
