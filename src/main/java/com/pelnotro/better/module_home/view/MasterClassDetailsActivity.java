/*
 * Shows a single master class. initData first finds the views, then reads the class id from the
 * mArtClassId extra and, if one is present, asks DetailPresenterImpl to load the detail. The
 * response reaches showDetail, which fills three areas: the title, description and cover from
 * classDetail; a horizontal video list whose items open MasterClassVideoPlayActivity; and a
 * vertical master list whose work thumbnails open a picture dialog. Every bind method writes into
 * the view fields that findView sets, so findView must run first. One Intent and one workUrls list
 * are reused across clicks.
 */
package com.pelnotro.better.module_home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ArtClassDetailsBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.MasterListBean;
import com.cybevia.android.lib_common.bean.MasterWorkListBean;
import com.cybevia.android.lib_common.bean.VideoListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.MaxRecyclerView;
import com.cybevia.android.lib_common.widget.MixtureTextView;
import com.cybevia.android.lib_common.widget.manager.CustomLayoutManager;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.MasterClassDetailsRightAdapter;
import com.pelnotro.better.module_home.adapter.MasterClassDetailsTopAdapter;
import com.pelnotro.better.module_home.dialog.UnderstandBeautyShowPicDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 大师课详情页。展示单个大师课的完整信息：
 * <ul>
 *   <li>课程标题、描述、封面图（{@link #bindDetail(ArtClassDetailsBean)}）</li>
 *   <li>相关视频横向列表（{@link #showVideoList(List)}）</li>
 *   <li>大师及作品列表（{@link #bindMasterList(List)}）</li>
 * </ul>
 *
 * <p>数据流：
 * <ol>
 *   <li>{@link #onBeforeInit()} 绑定沉浸式状态栏</li>
 *   <li>{@link #initData} 初始化 → {@link #findView()} 找控件 → {@link #readIntentAndLoad()} 读取 classId</li>
 *   <li>{@link #requestDetail(int)} 请求详情数据</li>
 *   <li>{@link #showDetail(DataBean)} 三段展示</li>
 * </ol>
 */
public class MasterClassDetailsActivity
        extends BaseActivity<MasterClassDetailContract.DetailView, DetailPresenterImpl>
        implements MasterClassDetailContract.DetailView {

    // ── 顶部区域 ──
    /** 顶部导航栏返回按钮 */
    private ImageView backButton4;
    /** 课程标题文本 */
    private TextView titleText;
    /** 课程描述文本 */
    private MixtureTextView descriptionText;
    /** 课程封面图 */
    private ImageView coverImage;

    // ── 视频列表区 ──
    /** 视频横滚列表 */
    private RecyclerView topRecycler;

    // ── 大师列表区 ──
    /** 大师及作品的右侧列表 */
    private MaxRecyclerView rightRecycler;

    /** 大师课 ID */
    private int classId;

    /**
     * 大师作品大图弹窗。
     * <p>点击作品缩略图时从 workUrls 构建弹窗</p>
     */
    private UnderstandBeautyShowPicDialog picDialog;

    /** 当前大师的作品 URL 列表，用于 {@link #showPicDialog(int)} */
    private ArrayList<String> workUrls = new ArrayList<>();

    /** 请求大师课详情的 URL */
    @MethodName(path = "home", url = "artClassDetail_1")
    String detailRequest;

    /** 跳转视频播放页时复用的 Intent */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_class_details;
    }

    /**
     * 页面初始化。
     * <p>创建 Intent 复用实例，查找控件，读取 Intent → 请求详情接口 → 绑定返回键。</p>
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created once and shared by every video click; each click overwrites its target class and
        // all five extras before starting the activity.
        intent = new Intent();
        // Must come before bindBackClick and before any response arrives, because both use the
        // view fields set here.
        findView();
        readIntentAndLoad();
        bindBackClick();
    }


    // ──────────────────────────────────────────────
    //  内部方法
    // ──────────────────────────────────────────────

    /**
     * 从 Intent 读取 classId 再请求详情。
     * <p>classId = -1（未传值）时不发请求。</p>
     */
    private void readIntentAndLoad() {
        // -1 is the default for a missing extra, so a passed id of -1 is treated the same as no id
        // and sends no request.
        classId = getIntent().getIntExtra("mArtClassId", -1);
        if (classId != -1) {
            requestDetail(classId);
        }
    }

    /**
     * 绑定顶部返回按钮。1s 防抖，点击后关闭当前页面。
     */
    @SuppressLint("CheckResult")
    private void bindBackClick() {
        // throttleFirst lets the first click through and ignores further clicks for one second, so
        // a quick double tap calls finish only once.
        RxView.clicks(backButton4)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(unit -> finish());
    }

    /**
     * 统一查找所有控件。
     */
    private void findView() {
        // All six views come from the activity_master_class_details layout that getLayoutId
        // supplies.
        backButton4 = findViewById(R.id.master_class_details_back);
        topRecycler = findViewById(R.id.item_header_master_class_details_sub_rv);
        titleText = findViewById(R.id.item_master_class_details_sub_left_title);
        descriptionText = findViewById(R.id.item_master_class_details_sub_left_mtv);
        coverImage = findViewById(R.id.item_master_class_details_sub_left_mtv_img);
        rightRecycler = findViewById(R.id.item_master_class_details_right_rv);
    }

    /**
     * 请求大师课详情。参数:
     * {@code artClassId → 课程 ID}
     */
    private void requestDetail(int classId) {
        // The id is sent as text; for example, classId 12 becomes artClassId "12". The presenter
        // shows loading before it calls the model.
        Map<String, String> params = new HashMap<>(4);
        params.put("artClassId", String.valueOf(classId));
        presenter.loadDetail(params);
    }

    /**
     * 打开大师作品大图弹窗。
     * @param position 当前查看的作品索引
     */
    private void showPicDialog(int position) {
        // A new dialog is built on each tap from the current workUrls; position is the index into
        // that list that the dialog receives.
        picDialog = UnderstandBeautyShowPicDialog.newInstance(workUrls, position);
        picDialog.show(getSupportFragmentManager(), "picShow");
    }

    /**
     * 沉浸式状态栏。<code>titleBarMarginTop(R.id.master_class_details_include)</code>
     * 让该区域的顶部边距适配状态栏高度。
     */
    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.master_class_details_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2F)
                .init();
    }

    // ──────────────────────────────────────────────
    //  三段展示
    // ──────────────────────────────────────────────

    /**
     * 顶部视频横向滚动列表。
     * <p>
     *     点击某项后进入 MasterClassVideoPlayActivity，
     *     传入：视频封面、中文 URL、英文 URL、名称、视频 ID。
     * </p>
     */
    private void showVideoList(List<VideoListBean> videoListBeans) {
        // Each call builds a new adapter and layout manager, so a second response replaces the
        // video list instead of adding to it.
        MasterClassDetailsTopAdapter adapter = new MasterClassDetailsTopAdapter(
                R.layout.item_master_sub_rv_layout,
                videoListBeans);
        topRecycler.setLayoutManager(new CustomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topRecycler.setAdapter(adapter);
        // The tapped item is read back from the adapter's own data at pos.
        adapter.setOnItemClickListener((adapter1, view, pos) -> {
            VideoListBean videoListBean = (VideoListBean) adapter1.getData().get(pos);

            // setClass and putExtra overwrite the shared Intent, so old values don't carry over as
            // long as all five keys are set on every click.
            intent.setClass(context, MasterClassVideoPlayActivity.class);
            intent.putExtra("videoCover", videoListBean.getVideo_cover());
            intent.putExtra("videoChineseUrl", videoListBean.getVod_id_zn());
            intent.putExtra("videoEnglishUrl", videoListBean.getVod_id_en());
            intent.putExtra("videoName", videoListBean.getVideo_name());
            intent.putExtra("videoId", videoListBean.getMaster_class_video_id());
            startActivity(intent);
        });
    }

    @Override
    protected DetailPresenterImpl createPresenter() {
        // Supplies the object used as presenter in requestDetail; each DetailPresenterImpl creates
        // its own DetailModelImpl.
        return new DetailPresenterImpl();
    }

    /**
     * 展示请求返回的详情数据。
     * <p>根据 DataBean 中的三个字段分别展示：课程描述（classDetail）、视频列表
     * （videoList）、大师作品列表（masterList）。</p>
     */
    @Override
    public void showDetail(DataBean dataBean) {
        // A null response is ignored and the current content stays. A non-null DataBean must
        // include classDetail, because bindDetail reads its fields directly.
        if (dataBean == null){
            return;
        }

        // The three sections write to separate views and don't depend on each other's results.
        bindDetail(dataBean.getClassDetail());
        showVideoList(dataBean.getVideoList());
        bindMasterList(dataBean.getMasterList());
    }

    /**
     * 展示大师课详情:
     * titleText     ← ArtClassDetailsBean.getCourseName()
     * descriptionText ← ArtClassDetailsBean.getDescription()
     * coverImage    ← ArtClassDetailsBean.getCoverPicture()
     */
    private void bindDetail(ArtClassDetailsBean artClassDetailsBean) {
        titleText.setText(artClassDetailsBean.getCourseName());
        // getDimensionPixelSize has already turned dp_10 into pixels, which is why the size is
        // applied in pixel units; a dp unit here would scale it a second time.
        descriptionText.setTextColor(context.getResources().getColor(R.color.color_FF432717));
        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX.
        descriptionText.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        descriptionText.setText(artClassDetailsBean.getDescription());
        // The third argument is the dp_25 dimension in pixels, cut from float to int by the cast.
        ImageLoader.loadRoundImage(context,
                artClassDetailsBean.getCoverPicture(),
                (int) context.getResources().getDimension(R.dimen.dp_25),
                coverImage);
    }

    /**
     * 展示大师列表。点击某位大师的作品时，收集该大师全部作品 URL
     * 并打开大图弹窗。
     */
    private void bindMasterList(List<MasterListBean> masters) {
        MasterClassDetailsRightAdapter adapter = new MasterClassDetailsRightAdapter(
                R.layout.item_master_class_details_right_sub_layout,
                masters);
        rightRecycler.setLayoutManager(
                new CustomLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightRecycler.setAdapter(adapter);

        // groupPos selects the master and childPos the work within that master. workUrls is
        // rebuilt from that master's whole work list so the dialog receives all of their works.
        adapter.setChildClickCallback((groupPos, childPos) -> {
            // 收集当前大师全部作品 URL，用于大图弹窗滚动
            workUrls.clear();
            // URLs are copied in list order; a master with four works gives exactly four entries,
            // and index childPos points at the work that was tapped.
            for (int idx = 0; idx < masters.get(groupPos).getMasterWorkList().size(); idx++) {
                workUrls.add(
                        ((MasterWorkListBean) masters.get(groupPos).getMasterWorkList().get(idx)).getWorksUrl());
            }
            // childPos works as the start index only because workUrls keeps the same order as
            // getMasterWorkList.
            showPicDialog(childPos);
        });
    }
}
