/*
 * Plays an album of audio tracks and shows the current track's cover, title, artist, page counter
 * and the subtitle line that matches the playing position. initData(Bundle) reads the launch
 * extras and binds the views. startPlayback then builds a controller and an order helper for the
 * type, starts the controller's service, registers observers and throttled click handlers, and
 * loads a list when nothing suitable is playing. The observer classes and click consumers write
 * back into the package-visible fields (musicList, songListId, lastLineIndex) and call
 * updateBookView or playFromBean. The play_mode int in the music_sp preferences picks between two
 * modes, with 100 as the default.
 */
package com.music;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lzx.basecode.SongInfo;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.datalives.MusicVipLiveData;
import com.music.fragment.ReadBookListDialogFragment;
import com.music.windowUtil.FloatWindowHelper;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DubPartListBean;
import com.cybevia.android.lib_common.dialog.NormalNoBtnAlertDialog;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 音频播放Activity
 */
@Route(path = "/middle_audio/MusicActivity")
public class MusicActivity extends BaseActivity {
    TextView endTimeView;
    TextView startTimeView;
    private ImageView bgView;
    private ImageView backView;
    private ImageView coverView;
    private TextView titleView;
    private TextView gradeView;
    TextView contentView;
    private View coverItemView;
    ImageView playButton;
    ImageView loopButton;
    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView menuButton;
    SeekBar seekBar;
    private RoundTextView pageView;
    // 当前行id
    double lastLineIndex;
    //专区id
    @Autowired
    int specialAlbumId;
    private int from;
    /**
     * Set only by MyReceiver from the "permission" extra; onResume refreshes the float window only
     * while this is true.
     */
    private boolean floatWindowGranted;
    /**
     * Written by AllMusicObserver and by updateButtonStates; the PLAYING handler passes it to
     * findBook.
     */
    List<MusicListBean> musicList;
    /**
     * Song-list id of the album last drawn by updateBookView, used as the key for next and
     * previous lookups.
     */
    int songListId;
    // 播放类型
    @Autowired
    int type;
    //播放控制封装类
    MusicServiceCallback playbackController;
    //计时器
    TimerTaskManager timerTask;
    /**
     * Created for the current type in startPlayback; gives the current index and the neighbouring
     * ids.
     */
    ChapterConverter playOrderHelper;

    SharedPrefs preferences;
    NormalNoBtnAlertDialog permissionDialog;
    private MyReceiver receiver;
    ReadBookListDialogFragment readBookDialog;
    /**
     * Filled only for type 2; for other types loadData receives an empty map.
     */
    private Map<String, String> params;


    /**
     * 悬浮窗权限提示弹窗
     */
    private void showFloatWindowPermissionDialog() {
        // The dialog is rebuilt and shown on every startPlayback that finds no overlay permission.
        permissionDialog = new NormalNoBtnAlertDialog.Builder(context)
                .setTitle("悬浮窗权限")
                .setContent("您的手机没有授予悬浮窗权限，请开启后再试")
                .setCanceledOnTouchOutside(true)
                .setWidthRatio(0.6f)
                .setHeightRatio(0.3f)
                .setButtonText("现在去开启")
                .setOnButtonClickListener(new PlayButtonClickListener(this))
                .build();
        permissionDialog.show();
    }

    /**
     * In mode 100 both arrows stay enabled. In the other mode an arrow is greyed out when the
     * helper's neighbour id wraps to the opposite end: with list ids [5, 7, 9] and the 5 list
     * playing, previous is disabled if getPreviousId(5) returns 9.
     */
    final void updateButtonStates() {
        // The early return on an empty or null list keeps the get(0) and get(size - 1) calls below
        // from failing.
        if (StringUtils.isEmpty(AllMusicLiveData.getInstance().getValue())) {
            return;
        }
        musicList = AllMusicLiveData.getInstance().getValue();
        if (preferences.getInt("play_mode", 100) == 100) {
            nextButton.setClickable(true);
            previousButton.setClickable(true);
            previousButton.setImageResource(R.drawable.selector_audio_previous);
            nextButton.setImageResource(R.drawable.selector_audio_next);
        } else {
            if (playOrderHelper.getPreviousId(songListId) == musicList.get(musicList.size() - 1).getSongListId()) {
                previousButton.setImageResource(R.drawable.bt_previous_unclickable);
                previousButton.setClickable(false);
            } else {
                previousButton.setClickable(true);
                previousButton.setImageResource(R.drawable.selector_audio_previous);
            }
            if (playOrderHelper.getNextId(songListId) == musicList.get(0).getSongListId()) {
                nextButton.setImageResource(R.drawable.bt_next_unclickable);
                nextButton.setClickable(false);
            } else {
                nextButton.setClickable(true);
                nextButton.setImageResource(R.drawable.selector_audio_next);
            }
        }
    }

    /**
     * Runs inside startPlayback after playbackController and playOrderHelper exist, because the
     * observers registered here reach updateBookView, which needs playOrderHelper.
     */
    private void initData() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("music_window_broad_cast");
        registerReceiver(receiver, filter);
        preferences = new SharedPrefs(context, "music_sp");
        // Saves the launch source extra under the key "100" in music_sp.
        preferences.putInt("100", from);
        timerTask = new TimerTaskManager();
        // Binding to the lifecycle lets the timer shut down its thread when the activity is
        // destroyed.
        timerTask.bindLifecycle(getLifecycle());
        MusicInfoLiveData.getInstance().observe(this, new MusicInfoObserver(this));
        AllMusicLiveData.getInstance().observe(this, new AllMusicObserver(this));
        com.lzx.starrysky.StarrySky.with().playbackState().observe(this, new PlayerStateObserver(this));
        timerTask.setUpdateTask(new ProgressUpdateTask(this));
    }

    private void setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
    }

    private void startPlayback() {
        // Stops early when refreshNetworkState() returns true. Nothing below has run yet, so
        // controller, receiver and observers stay unset until onNetworkRetryClick calls this
        // again.
        if (refreshNetworkState()) return;
        setupSeekBar();
        // The current album is read before anything is reset, so it can be compared with the
        // requested type and album.
        MusicListBean musicInfo = MusicInfoLiveData.getInstance().getValue();
        MusicServiceFactory musicControllerFactory = new MusicServiceFactory();
        playbackController = musicControllerFactory.createService(type);
        playOrderHelper = musicControllerFactory.createPlayer(type, context);
        Intent service = new Intent();
        // The service started is the controller's own class.
        service.setClass(context, playbackController.getClass());
        startService(service);
        initData();
        onClick();
        params = new HashMap<>();
        if (type == 2) {
            params.put("specialAlbumId", String.valueOf(specialAlbumId));
            params.put("type", String.valueOf(2));
        }
        if (!FloatWindowHelper.getInstance().hasPermission(context)) {
            showFloatWindowPermissionDialog();
        } else {
            playbackController.updateFloatWindow(context);
        }
        //第一次进入，无播放列表，那么获取列表
        if (musicInfo == null) {
            // Nothing has been playing yet, so the list for this type is fetched.
            playbackController.loadData(params, this);
        } else {
            //当前播放的类型与将要播放的类型不相符
            if (musicInfo.getType() != type) {
                // A different type invalidates the whole queue, so the player is reset before
                // loading, and the album check below is skipped.
                playbackController.reset();
                playbackController.loadData(params, this);
                return;
            }
            //如果与当前播放专辑id不同
            if (type == 2) {
                // The playing album id is read from the first song's extras, and a missing id
                // counts as a different album. A mismatch resets and loads the new album's list.
                String currentId = (String) musicInfo.getSongInfos().get(0).getHeadData().get("specialAlbumId");
                if (currentId == null || !currentId.equals(String.valueOf(specialAlbumId))) {
                    playbackController.reset();
                    playbackController.loadData(params, this);
                }
            }
        }
    }

    final void showVipExpiredDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000")
                .show(getSupportFragmentManager(), "readVipBuyTag");
    }

    private void findView() {
        endTimeView = findViewById(R.id.read_book_end_time);
        startTimeView = findViewById(R.id.read_book_start_time);
        bgView = findViewById(R.id.read_book_bg_iv);
        backView = findViewById(R.id.read_book_back);
        coverView = findViewById(R.id.read_book_cover);
        titleView = findViewById(R.id.read_book_title);
        gradeView = findViewById(R.id.read_book_grade);
        contentView = findViewById(R.id.read_book_content);
        coverItemView = findViewById(R.id.item_read_book_cover);
        playButton = findViewById(R.id.read_book_play);
        loopButton = findViewById(R.id.read_book_loop);
        previousButton = findViewById(R.id.read_book_previous);
        nextButton = findViewById(R.id.read_book_next);
        menuButton = findViewById(R.id.read_book_menu);
        seekBar = findViewById(R.id.read_book_seek);
        pageView = findViewById(R.id.read_book_page);
    }

    /**
     * Play is throttled to 200 ms and loop to 300 ms; the other views drop repeat taps within one
     * second.
     */
    @SuppressLint("CheckResult")
    private void onClick() {
        com.jakewharton.rxbinding3.view.RxView.clicks(backView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new FinishActivityConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(coverItemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new NoOpConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(contentView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new IgnoreConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(playButton)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new NetworkPlayToggleConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(menuButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ShowBookListConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(nextButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PlayBookByIdConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(previousButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PlayBookByIndexConsumer(this));
        com.jakewharton.rxbinding3.view.RxView.clicks(loopButton)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new PlayModeToggleConsumer(this));
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // 初始化沉浸式状态栏
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.read_book_back)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    @Override
    public void finish() {
        // The controller is null if startPlayback stopped at the network check.
        if (playbackController != null) {
            playbackController.updateFloatWindow(context);
        }
        super.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        // The float window is refreshed only when it is hidden, the overlay permission is held and
        // the last broadcast reported it granted.
        if (!FloatWindowHelper.getInstance().isShowing() && FloatWindowHelper.getInstance().hasPermission(context)) {
            if (floatWindowGranted) {
                playbackController.updateFloatWindow(context);
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null if startPlayback returned before initData().
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onNetworkRetryClick(View networkRetryView) {
        super.onNetworkRetryClick(networkRetryView);
        LogUtils.info(TAG, "刷新专项听课文");
        startPlayback();
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("music_window_broad_cast".equals(intent.getAction())) {
                floatWindowGranted = intent.getBooleanExtra("permission", false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_book;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    void updateBookView(MusicListBean musicInfo) {
        if (musicInfo == null) {
            return;
        }
        songListId = musicInfo.getSongListId();
        List<SongInfo> songInfos = musicInfo.getSongInfos();
        SongInfo songInfo = com.lzx.starrysky.StarrySky.with().getNowPlayingSongInfo();
        ImageLoader.load(context, songInfo.getSongCover(), R.drawable.round_corner_image_error_bg, bgView);
        ImageLoader.load(context, songInfo.getSongCover(), R.drawable.round_corner_image_error_bg, getResources().getDimensionPixelOffset(R.dimen.dp_30), coverView);
        titleView.setText(songInfo.getSongName());
        gradeView.setText(songInfo.getArtist());
        if (songInfos != null) {
            List<DubPartListBean> dubList = songInfos.get(playOrderHelper.getCurrentIndex()).getDubList();
            if (!StringUtils.isEmpty(dubList)) {
                for (int i = 0; i < dubList.size(); i++) {
                    if (com.lzx.starrysky.StarrySky.with().getPlayingPosition() >= TimeUtils.toMillis(dubList.get(i).getStartTime(), 1000L) &&
                            com.lzx.starrysky.StarrySky.with().getPlayingPosition() <= TimeUtils.toMillis(dubList.get(i).getEndTime(), 1000L) &&
                            lastLineIndex != i) {
                        lastLineIndex = i;
                        contentView.setText(dubList.get(i).getContent());
                        break;
                    }
                }
                // The observers reset lastLineIndex to -1 for each new album or play start; if no
                // range has matched yet, the first line is shown.
                if (lastLineIndex == -1) {
                    contentView.setText(dubList.get(0).getContent());
                }
            }
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) endTimeView.getLayoutParams();
            // The page label is one-based: index 2 of 5 songs reads "3/5".
            pageView.setText((1 + playOrderHelper.getCurrentIndex()) + "/" + songInfos.size());
            // With several songs the page label is shown and the end time sits dp_30 from the
            // edge. With a single song the label is hidden and the end time moves to dp_60.
            if (songInfos.size() > 1) {
                param.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_30);
                pageView.setVisibility(View.VISIBLE);
            } else {
                param.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_60);
                pageView.setVisibility(View.GONE);
            }
            endTimeView.setLayoutParams(param);
        }
        int playMode = preferences.getInt("play_mode", 100);
        loopButton.setImageDrawable(context.getResources().getDrawable(playMode == 100 ?
                com.pelnotro.better.lib_middle_audio.R.drawable.selector_audio_loop : com.pelnotro.better.lib_middle_audio.R.drawable.selector_audio_loop_only));
        // 无跟读文本时显示封面
        if (songInfos == null || StringUtils.isEmpty(songInfos.get(playOrderHelper.getCurrentIndex()).getDubList())) {
            coverItemView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            coverItemView.setVisibility(View.GONE);
        }
        // Runs last, so the arrow states use the songListId just set.
        updateButtonStates();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults: type 1, from -1, specialAlbumId 1.
        type = getIntent().getIntExtra("type", 1);
        from = getIntent().getIntExtra("from", -1);
        specialAlbumId = getIntent().getIntExtra("specialAlbumId", 1);
        // Views must be bound before startPlayback, which attaches listeners to them.
        findView();
        startPlayback();
        MusicVipLiveData.getInstance().observe(this, new VipStatusObserver(this));
    }

    /**
     * 直接播放当前选中的音频
     *
     * @param musicInfo 需要播放的专辑信息
     */
    void playFromBean(MusicListBean musicInfo) {
        // Starts at the first song unless hasRecord is 1, in which case recordId is the song to
        // find, then resumes at the saved seconds. For song ids "12" and "15" with recordId 15 and
        // 30 seconds, index 1 plays and the player seeks to 30000 ms.
        if (musicInfo == null) {
            return;
        }
        //判断是否在展示悬浮窗
        boolean isShowFloatWindow = FloatWindowHelper.getInstance().isShowing();
        if (isShowFloatWindow) {
            playbackController.updateFloatWindow(context);
        }
        // The first song id must parse as an int, or parseInt throws NumberFormatException.
        int songId = Integer.parseInt(musicInfo.getSongInfos().get(0).getSongId());
        int recordId = musicInfo.getHasRecord() == 1 ? musicInfo.getRecordId() : songId;
        playSong(musicInfo, recordId, musicInfo.getSeconds());
    }

    /**
     * 由资源创建BitmapDrawable，无密度信息时按屏幕密度显示
     */
    public BitmapDrawable decodeScaledDrawable(Context context, int id) {
        // The bitmap is scaled to its own width and height with filtering, and display density is
        // applied only when the bitmap carries none.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
        //根据已有的bitmap,android提供了方法创建一个新的放大或缩小的bitmap对象
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        if (bitmapDrawable.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        }
        return bitmapDrawable;
    }

    public void playSong(MusicListBean musicInfo, int songId, long seconds) {
        List<SongInfo> songInfos = musicInfo.getSongInfos();
        if (songInfos != null && songInfos.size() > 0) {
            int targetIndex = 0;
            // Song ids are compared as strings; when none matches, playback starts at index 0.
            for (int i = 0; i < songInfos.size(); i++) {
                if (songInfos.get(i).getSongId().equals(String.valueOf(songId))) {
                    targetIndex = i;
                    break;
                }
            }
            playbackController.playAt(context, musicInfo, targetIndex);
            // seconds is converted to milliseconds for the seek, and zero or negative values start
            // from the beginning.
            if (seconds > 0) {
                com.lzx.starrysky.StarrySky.with().seekTo(seconds * 1000);
            }
        } else {
            // An empty or missing list shows an error toast and asks the player to restore its
            // previous music.
            ToastUtil.show(context, "数据错误，请重试");
            com.lzx.starrysky.StarrySky.with().restoreMusic();
        }
    }

    @Override
    public void showError(int errCode, String errMsg) {
        // While offline only a network toast is shown, and the base error handling is skipped.
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtil.show(context, "当前网络不太好哦");
        }else super.showError(errCode, errMsg);
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
}
