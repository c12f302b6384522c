/*
 * Shows one audio album. The presenter's response fills the header, is published as a music list
 * for the player, and fills a track list whose rows are flagged while their track plays. initData
 * reads the album id and starts the load, then builds the adapter and two observers tied to this
 * activity's lifecycle. showSpecialAudioDetail numbers the tracks from 1 and adds them to that
 * adapter. The sort control reverses whatever the adapter currently holds, the episode-count
 * control toggles a pagination popup, and showPage swaps in one pageSize slice of dataList in the
 * current order. updatePlayingState runs after each data change so the flagged row follows
 * playingAudioId.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzx.starrysky.StarrySky;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialDataConverter;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.adapter.SpecialAudioDetailAdapter;
import com.pelnotro.better.module_literacy.special.weight.SpecialPaginationPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:智学专辑详情-音频
 */

@Route(path = "/literacy/SpecialAudioDetailActivity")
public class SpecialAudioDetailActivity extends BaseActivity<SpecialAudioDetailContract.SpecialAudioDetailView, SpecialAudioDetailPresenter> implements SpecialAudioDetailContract.SpecialAudioDetailView, View.OnClickListener {

    private Button backButton;//返回键
    private TextView titleText;//标题
    private ImageView coverImage;//封面
    private TextView nameText;//名字
    private TextView numText;//播放量
    private TextView sortText;//排序
    private TextView totalText;//集数

    private RecyclerView recyclerView;//列表
    private TextView descriptionText;//描述信息

    private LinearLayout topLinearLayout;//头部区域

    /**
     * Null until the first detail response arrives. onClick uses that to ignore the episode-count
     * control before loading, and showPage slices it.
     */
    private List<DataListBean> dataList;//数据列表
    /**
     * Tracks per page. The popup gets this value once when it is built, and showPage uses it to
     * cut slices, so the two agree only while it stays unchanged.
     */
    private int pageSize = 20;//页面大小

    SpecialAudioDetailAdapter adapter;//适配器

    /**
     * True keeps the server's order. The sort control flips it, and it decides whether showPage
     * reverses a fresh slice.
     */
    boolean ascending = true;//是否正序  true:正序  false:倒叙
    /**
     * Handed to the popup as its initially selected page; -1 is the value before any page has been
     * chosen.
     */
    int currentPage = -1;//当前页

    /**
     * Built on the first episode-count tap and reused afterwards, so its size, page size and total
     * all come from that first tap.
     */
    private SpecialPaginationPopupWindow paginationPopup;//分页选择框

    Intent intent;

    @MethodName(path = "home", url = "specialAlbumDetail_1")
    String specialAlbumDetailUrl;//专辑详情-音频-Url

    /**
     * Compared in updatePlayingState with each row's id turned into a string; while null or empty,
     * no row is flagged.
     */
    String playingAudioId;//正在播放的音乐ID

    //------------------ 参数 ------------------

    int specialAlbumId;//专辑ID
    private int type;//智学类型


    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Hides the status bar for this screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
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
        if (id == R.id.special_audio_detail_back) {
            finish();
        } else if (id == R.id.special_audio_detail_sort) {//排序
            // Reverses the adapter's own list in place instead of reloading, so whatever is shown
            // (full album or current page) flips; rows numbered 1..20 become 20..1.
            ascending = !ascending;
            Collections.reverse(adapter.getData());
            adapter.notifyDataSetChanged();
            updateSortButton(ascending, true);
        } else if (id == R.id.special_audio_detail_total) {//集数
            // Before showSpecialAudioDetail has run there is no total to paginate, so the tap does
            // nothing.
            if (dataList == null) {//详情未加载
                return;
            }
            // recyclerView is measured by the time the user taps, so its width and height give the
            // popup the same area as the list.
            if (paginationPopup == null) {
                paginationPopup = new SpecialPaginationPopupWindow.Builder(context)
                        .setListener(new PaginationListener(this))//实例化点击监听
                        .setHeight(recyclerView.getHeight())//设置高度
                        .setWidth(recyclerView.getWidth())//设置宽度
                        .setPageSize(pageSize)//设置页面大小
                        .setTotalCount(dataList.size())//设置总数
                        .setCurrentPage(currentPage)//设置默认选中的页
                        .build();
            }

            // A second tap closes the open popup; this branch leaves the arrow icon and the sort
            // button as they are.
            if (paginationPopup.isShowing()) {//分页列表展示中
                paginationPopup.dismiss();
            } else {//未展示
                paginationPopup.show(topLinearLayout);//展示
                // While the popup is open the arrow points up and sorting is disabled, so the
                // order cannot change under the page picker.
                setTotalIcon(R.drawable.special_audio_arrow_up);//设置集数和箭头图标
                updateSortButton(ascending, false);//更新排序按钮
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_audio_detail;
    }//获取布局ID

    @Override
    protected SpecialAudioDetailPresenter createPresenter() {
        return new SpecialAudioDetailPresenter();
    }//创建Presenter

    @Override
    public void showSpecialAudioDetail(DataBean dataBean) {
        //获取数据列表
        musicList = SpecialDataConverter.getInstance(activity).toMusicListBeans(dataBean);
        // Publishes the album as the player's track list before the views are filled.
        AllMusicLiveData.getInstance().setValue(musicList);
        //设置专辑详情
        descriptionText.setText(dataBean.getDescription());
        titleText.setText(dataBean.getName());
        nameText.setText(dataBean.getName());
        // Integer.parseInt throws NumberFormatException if getPlayNum() is not a plain decimal
        // integer, which would end this method before the list is filled.
        numText.setText("播放量：" + StringUtils.formatCount(Integer.parseInt(dataBean.getPlayNum())));
        //加载图片
        ImageLoader.load(context, dataBean.getPhotoPath()
                , context.getResources().getDimensionPixelOffset(R.dimen.dp_30)
                , coverImage);

        //更新底部列表
        dataList = dataBean.getDataList();

        //设置集数
        totalText.setText("共" + dataList.size() + "集");

        // Numbers are 1-based and follow the server order, so a track keeps its number after the
        // list is reversed or paged; the third item gets 3.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIndex(i + 1);

        }

        // Adds the whole album, not one page; showPage later replaces it with a slice. This uses
        // the adapter that initAdapter creates in initData.
        adapter.addData(dataList);

        // Marks the playing row at once instead of waiting for the next playback-state change.
        updatePlayingState(StarrySky.with().isPlaying());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        intent = new Intent();
        specialAlbumId = getIntent().getIntExtra("specialAlbumId", 0);
        type = 1;
        findView();
        loadDetail();

        // Starts in the closed-popup state: sort control enabled in ascending order, count arrow
        // pointing down.
        updateSortButton(ascending, true);//更新排序按钮
        setTotalIcon(R.drawable.special_audio_arrow_down);//设置集数和箭头图标

        // 列表适配器
        initAdapter();

        // 当前播放歌曲观察者
        MusicInfoLiveData.getInstance().observe(this, new CurrentSongObserver(this));

        // 当前播放状态观察者
        StarrySky.with().playbackState().observe(this, new PlayStateObserver(this));

    }//初始化数据

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // Starts empty; rows arrive through addData or setNewData.
        adapter = new SpecialAudioDetailAdapter(R.layout.item_special_audio_detail_rv_layout, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new AudioItemChildClickListener(this));
    }

    /**
     * 更新正在播放歌曲的状态
     */
    final void updatePlayingState(boolean playing) {
        // Nothing is marked until both a list and a playing id exist.
        if (adapter == null || StringUtils.isEmpty(adapter.getData()) || StringUtils.isEmpty(playingAudioId)) {
            return;
        }
        List<DataListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // A row is flagged only while playback runs and its id matches. With playingAudioId
            // "42", the row whose getId() is 42 is flagged and every other row is cleared; when
            // paused, all rows are cleared.
            if (playing && playingAudioId.equals(String.valueOf(data.get(i).getId()))) {
                data.get(i).setPlaying(true);
            } else {
                data.get(i).setPlaying(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示指定分页的数据
     *
     * @param page
     */
    final void showPage(int page) {


        List<DataListBean> pageDataList;
        // Slice bounds for a 0-based page. With 45 tracks and pageSize 20, page 2 covers indexes
        // 40 to 45 (five tracks) and page 1 covers 20 to 40. A page whose start lies past
        // dataList.size() makes subList throw IndexOutOfBoundsException.
        int end = Math.min((page + 1) * pageSize, dataList.size());
        // A copy of the range, so reversing it (here or with the sort button) leaves dataList as
        // the server sent it.
        pageDataList = new ArrayList<>(dataList.subList(page * pageSize, end));
        // The slice is always cut from server order, so reversing here reproduces the order the
        // sort control last chose.
        if (!ascending) {//倒序
            Collections.reverse(pageDataList);
        }

        //适配器设置数据源
        adapter.setNewData(pageDataList);
        // The new rows are the same objects held in dataList, so their flags are recomputed for
        // the current playing id.
        updatePlayingState(StarrySky.with().isPlaying());
    }

    /**
     * 设置集数和箭头图标
     *
     * @param drawableId：图标ID
     */
    final void setTotalIcon(int drawableId) {
        Drawable drawableUp = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws with the bounds already on the drawable, so the 30dp square
        // must be set first or the icon has no size.
        drawableUp.setBounds(0, 0,
                getResources().getDimensionPixelOffset(R.dimen.dp_30),
                getResources().getDimensionPixelOffset(R.dimen.dp_30));
        totalText.setCompoundDrawables(null, null, drawableUp, null);
    }

    // ------------------------- 重写父类方法 --------------------------

    /**
     * 网络重新连接 回调
     *
     * @param v
     */
    @Override
    protected void onNetworkRetryClick(View v) {
        super.onNetworkRetryClick(v);
        LogUtils.log(TAG, "刷新专辑详情==音频");
        // 刷新详情
        loadDetail();
    }

    // ----------------------------- 数据 ------------------------------
    /**
     * 获取专辑详情
     */
    private void loadDetail() {
        // When refreshNetworkState() returns true, no request is sent; onNetworkRetryClick calls
        // this method again later.
        if (refreshNetworkState()) {//刷新网络
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("specialAlbumId", String.valueOf(specialAlbumId));
        param.put("type", String.valueOf(type));
        // The presenter's response comes back through showSpecialAudioDetail.
        this.presenter.loadSpecialAudioDetail(param);
    }

    /**
     * Set from each detail response; it is the same list published to AllMusicLiveData.
     */
    List<MusicListBean> musicList;

    /**
     * 查找控件
     */
    private void findView() {
        // 返回
        backButton = findViewById(R.id.special_audio_detail_back);
        backButton.setOnClickListener(this);

        // 标题
        titleText = findViewById(R.id.special_audio_detail_title);

        // 封面
        coverImage = findViewById(R.id.special_audio_detail_cover);

        // 名字
        nameText = findViewById(R.id.special_audio_detail_name);

        // 播放量
        numText = findViewById(R.id.special_audio_detail_num);

        // 排序
        sortText = findViewById(R.id.special_audio_detail_sort);
        sortText.setOnClickListener(this);

        // 集数
        totalText = findViewById(R.id.special_audio_detail_total);
        totalText.setOnClickListener(this);

        //列表
        recyclerView = findViewById(R.id.special_audio_detail_rv);

        // 描述信息
        descriptionText = findViewById(R.id.special_audio_detail_description);

        // 头部区域
        topLinearLayout = findViewById(R.id.special_audio_detail_top_ll);

        // 文本滑动
        descriptionText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lets the name and description scroll inside their own bounds when the text is longer
        // than the view.
        nameText.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    /**
     * 更新排序按钮的状态
     *
     * @param ascending：是否正序
     * @param enable：是否可点击
     */
    void updateSortButton(boolean ascending, boolean enable) {
        // The parameter shadows the field; callers pass the field. Making the view unclickable
        // also stops taps from reaching onClick's sort branch.
        sortText.setClickable(enable);
        int drawableId;
        int color;
        // Colour depends only on enable; direction changes only the icon.
        if (ascending) {
            drawableId = enable ? R.drawable.special_audio_sort_up : R.drawable.special_audio_sort_dis_up;
            color = enable ? R.color.color_073C50 : R.color.color_30073C50;
        } else {
            drawableId = enable ? R.drawable.special_audio_sort_down : R.drawable.special_audio_sort_dis_down;
            color = enable ? R.color.color_073C50 : R.color.color_30073C50;
        }
        sortText.setTextColor(context.getResources().getColor(color));
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // As in setTotalIcon, bounds are set before setCompoundDrawables, here a 40dp square.
        drawable.setBounds(0, 0,
                getResources().getDimensionPixelOffset(R.dimen.dp_40),
                getResources().getDimensionPixelOffset(R.dimen.dp_40));
        sortText.setCompoundDrawables(null, null, drawable, null);
    }
}
