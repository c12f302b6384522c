/*
 * Shows one picture book as pages in a ViewPager and plays each page's audio clip. initData reads
 * the book id and asks the presenter for it. showBookDetail sets up the pager, publishes the page
 * list to BookListLiveData and opens page 0. selectPage keeps currentIndex and currentBookId in
 * step with the pager and starts the page's clip, while playAudio holds a single player, releasing
 * the old one before making a new one. The audio button toggles between pause and restart, and
 * onDestroy releases whatever player is left.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialBookDetailVpAdapter;
import com.pelnotro.better.module_literacy.special.livedatas.BookListLiveData;
import com.pelnotro.better.module_literacy.special.weight.SpecialBookChangePageFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:智学专辑详情-绘本
 */

public class SpecialBookDetailActivity extends BaseActivity<BookDetailContract.BookDetailView, BookDetailPresenterImpl> implements BookDetailContract.BookDetailView, View.OnClickListener {

    ViewPager viewPager;//绘本详情

    private Button backButton;//返回键
    private TextView pageNumText;//页数
    private Button changePageButton;//目录跳转按钮
    private Button audioButton;//音频播放按钮

    /**
     * Null until the first clip is played, and again after onDestroy; playAudio releases the
     * previous instance before creating another, so only one is kept.
     */
    private CustomIjkExo2MediaPlayer mediaPlayer;//音频播放器

    @MethodName(path = "home", requestType = 0, responseType = 0, url = "huibenDetail")
    String bookDetailUrl;//智学专辑详情-绘本-Url

    List<DataListBean> bookList;//绘本列表

    private int bookId;//绘本ID
    /**
     * Index into bookList of the page on screen; onClick uses it to find the clip to play.
     */
    private int currentIndex;//当前绘本序号
    /**
     * Id of bookList's entry at currentIndex, passed to the page-jump dialog.
     */
    private int currentBookId;//当前绘本ID（目录中的绘本ID）

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.special_book_detail_toolbar)//解决状态栏和布局重叠问题
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * 控件点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.special_book_detail_back) {
            finish();
        } else if (id == R.id.special_book_detail_change_page) {
            // The dialog gets the current page's id; the listener, which holds this activity,
            // receives the chosen page.
            SpecialBookChangePageFragment fragment = SpecialBookChangePageFragment.newInstance(currentBookId);
            fragment.show(getSupportFragmentManager(), "bookPageListDialog");
            fragment.setChangePageListener(new SpecialBookChangePageListener(this));
        } else if (id == R.id.special_book_detail_audio) {
            // Pausing keeps the player. Tapping again goes to playAudio, which builds a new
            // player, so the clip starts over instead of resuming.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {//暂停播放
                mediaPlayer.pause();
            } else {//播放音频

                // Ignored until the book has loaded.
                if (StringUtils.isEmpty(bookList)) {
                    return;
                }
                playAudio(bookList.get(currentIndex).getAudioUrl());//播放音乐
            }
        }
    }

    /**
     * 界面销毁的时候释放MediaPlayer
     */
    @Override
    protected void onDestroy() {
        // 播放器资源释放
        if (mediaPlayer != null) {
            // Release frees the player's resources; setting the field to null keeps later checks
            // from touching a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_book_detail;
    }//获取布局ID

    /**
     * Marked as needing API level 23 or higher, so callers must run at that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void showBookDetail(DataBean dataBean) {

        bookList = dataBean.getDataList();

        //适配器
        SpecialBookDetailVpAdapter adapter = new SpecialBookDetailVpAdapter(context, bookList);
        viewPager.setAdapter(adapter);//适配器

        //页面限制参数
        viewPager.setOffscreenPageLimit(1);

        //发布数据给点读
        BookListLiveData.getInstance().setValue(bookList);

        //页面选择监听
        viewPager.setOnPageChangeListener(new SpecialBookPageChangeListener(this));

        // Selects the first page only when bookList holds at least one book.
        if (!StringUtils.isEmpty(bookList)) {
            selectPage(0);//默认选中第一页
        }

    }

    @Override
    protected BookDetailPresenterImpl createPresenter() {
        return new BookDetailPresenterImpl();
    }//创建Presenter

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Defaults to 0 when no "id" extra is given; sent to the server as "huibenId".
        bookId = getIntent().getIntExtra("id", 0);
        findView();
        loadBook();
    }//初始化数据

    // --------------------------------------- 数据 ----------------------------------------
    /**
     * 获取绘本详情
     */
    private void loadBook() {
        Map<String, String> param = new HashMap<>();
        param.put("huibenId", String.valueOf(bookId));
        this.presenter.loadBookDetail(param);
    }

    private void findView() {
        // 返回
        backButton = findViewById(R.id.special_book_detail_back);

        // 页数
        pageNumText = findViewById(R.id.special_book_detail_num_tv);

        // 跳转按钮
        changePageButton = findViewById(R.id.special_book_detail_change_page);

        // 智听按钮
        audioButton = findViewById(R.id.special_book_detail_audio);

        //绘本详情
        viewPager = findViewById(R.id.special_book_detail_vp);

        backButton.setOnClickListener(this);
        changePageButton.setOnClickListener(this);
        audioButton.setOnClickListener(this);
    }

    boolean paused;//是否暂停

    /**
     * 切换界面
     */
    void selectPage(int index) {
        // Stops the old page's clip even when the new page has none, since playAudio returns early
        // on an empty URL.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        currentBookId = bookList.get(index).getId();//当前绘本ID
        currentIndex = index;

        viewPager.setCurrentItem(index);//跳转到指定页
        // Both numbers are padded to two digits: index 2 in a 12-page book shows "03/12". At 100
        // pages or more, three digits print.
        pageNumText.setText(String.format("%02d", index + 1) + "/" + String.format("%02d", bookList.size()));
        playAudio(bookList.get(index).getAudioUrl());
    }

    private void playAudio(String audioUrl) {
        // An empty URL leaves the existing player, already paused by selectPage, untouched.
        if (StringUtils.isEmpty(audioUrl)) {
            return;
        }

        try {
            // The previous page's player is released before a new one takes its place.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // A fresh player for each clip; playback starts only once the asynchronous preparation
            // has finished.
            mediaPlayer = new CustomIjkExo2MediaPlayer(context);
            mediaPlayer.setOnCompletionListener(new BookCompletionListener(this));
            mediaPlayer.setDataSource(audioUrl);//设置路径
            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());//准备完毕之后开始播放
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            // The listed runtime exceptions are printed, and the page stays silent.
            e.printStackTrace();
        }
    }

}
