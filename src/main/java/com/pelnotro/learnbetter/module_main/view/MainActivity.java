/*
 * Runs the home screen once a token exists: it builds the two home pages by route, loads the home
 * data, and then walks the startup steps in order. currentIndex holds the last step dispatched;
 * dispatchStep sends that step's request, and each presenter reply picks the next step, so version
 * check, first-visit check, guide and popup happen one after another. setCurrentIndex only moves
 * the sequence forward. MarkLiveData is shared with HomeFragment for the guide, and HomeLiveData
 * hands the loaded data to the pages.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UserMapBean;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.cybevia.android.lib_common.livedata.MarkLiveData;
import com.cybevia.android.lib_common.router.RoutePaths;
import com.cybevia.android.lib_common.utils.AppUpdater;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.fragment.HomeGiftDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：无 token 时去登录；否则加载首页数据交给首页两屏（HomeFragment / SecondHomeFragment），
 * 再依次走开屏步骤：1 版本检查 → 2 是否首次进入 → 3 新手引导 → 4 首页弹窗 → 5 结束。
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity<HomeContract.HomeViewApi, HomePresenter> implements HomeContract.HomeViewApi {

    int medalCount;//红花数
    TextView flowerText;
    View addIconText;//超过9999时的 "+"
    boolean jumpFromMark;//引导结束后跳到第4步
    /**
     * Last startup step dispatched; 0 means none has started.
     */
    private int currentIndex;
    private ImageView avatarImage;
    private TextView nameText;
    private ViewPager homePager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected boolean isBackToMainVisible() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 没有 token：去登录页（loginType -1 = 手机号页）
        if (UserPreferences.getInstance().getToken().isEmpty()) {
            ARouter.getInstance().build(RoutePaths.LOGIN_NEW).withInt("loginType", -1).navigation(this);
            finish();
            // Returning skips the view lookups, so no field below is set when there is no token.
            return;
        }
        avatarImage = findViewById(R.id.main_avatar_img);
        nameText = findViewById(R.id.main_name_text);
        flowerText = findViewById(R.id.main_flower_text);
        addIconText = findViewById(R.id.main_add_icon_text);
        homePager = findViewById(R.id.main_home_vp);
        avatarImage.setOnClickListener(v -> ARouter.getInstance().build(RoutePaths.MINE).navigation(this));
        flowerText.setOnClickListener(v -> ARouter.getInstance().build(RoutePaths.LEADER_BOARD).navigation(this));
        findViewById(R.id.main_clock_in_text).setOnClickListener(v -> ARouter.getInstance().build(RoutePaths.CLOCK_IN_DES).navigation(this));

        List<Fragment> pages = new ArrayList<>();
        for (String path : new String[]{RoutePaths.HOME_FRAGMENT, RoutePaths.SECOND_HOME_FRAGMENT}) {
            Object page = ARouter.getInstance().build(path).navigation(this);
            // navigation returns Object; only Fragment results are kept, so a route that doesn't
            // yield one leaves the pager with fewer pages.
            if (page instanceof Fragment) {
                pages.add((Fragment) page);
            }
        }
        homePager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), pages));
        MarkLiveData.getInstance().observe(this, new MainActivityObserver(this));
        // Its reply arrives in onPadHomeLoaded, which starts step 1.
        presenter.loadPadHome(new HashMap<>());
    }

    /**
     * 开屏步骤
     */
    final void dispatchStep(int step) {
        // Recorded before the request so setCurrentIndex sees the new step even while the reply is
        // pending; step 5 records the end and sends nothing.
        currentIndex = step;
        if (step == 1) {
            presenter.loadVersionInfo(new HashMap<>());
        } else if (step == 2) {
            presenter.loadIsFirstToIndex(new HashMap<>());
        } else if (step == 3) {
            // HomeFragment 显示引导（已看过则直接回 2），MainActivityObserver 收到 2 后进入第4步
            MarkLiveData.getInstance().setValue(1);
        } else if (step == 4) {
            presenter.loadHomePopup(new HashMap<>());
        }
    }

    final void setCurrentIndex(int index) {
        // Only forward moves run: with currentIndex 3, index 2 is ignored and 4 dispatches step 4.
        if (currentIndex < index) {
            dispatchStep(index);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPadHomeLoaded(DataBean dataBean) {
        // A null reply leaves the top bar as it was and starts no steps.
        if (dataBean == null) {
            return;
        }
        HomeLiveData.getInstance().setValue(dataBean);
        UserMapBean userMap = dataBean.getUserMap();
        if (userMap != null) {
            nameText.setText(userMap.getNickname());
            medalCount = userMap.getMedal();
            // Example: 12000 medals show 9999 with the + visible; exactly 9999 shows 9999 with it
            // gone.
            addIconText.setVisibility(medalCount > 9999 ? View.VISIBLE : View.GONE);
            flowerText.setText(String.valueOf(Math.min(medalCount, 9999)));
        }
        // Only the first load starts the steps; reloads from CountEvent find currentIndex above 0
        // and just refresh the bar.
        if (currentIndex == 0) {
            dispatchStep(1);
        }
    }

    /**
     * 打卡领奖、改昵称后（CountEvent）重新加载顶栏；BaseActivity 在 onCreate 注册、onDestroy 注销
     */
    @Subscribe
    public void onCountEvent(CountEvent countEvent) {
        presenter.loadPadHome(new HashMap<>());
    }

    @Override
    public void onVersionInfoLoaded(DataBean dataBean) {
        // 服务器版本比当前新才提示更新，更新框关闭后进入第2步
        if (dataBean != null && dataBean.getVersionNum() != null
                && StringUtils.compareVersion(dataBean.getVersionNum(), AppUtils.getVersionName(this)) == -1) {
            new AppUpdater(this, dataBean.getDownUrl(), dataBean.getUpdateDescription(), dataBean.getVersionNum(), dataBean.getForceUpdate())
                    .setUpdateListener(new MainActivityCallbackTwo(this)).showVersionDialog();
        } else {
            // A null reply or version, or any other compare result, skips the dialog.
            dispatchStep(2);
        }
    }

    @Override
    public void onIsFirstToIndexLoaded(Object dataBean) {
        // Only a Boolean true picks the guide; null or any other value goes to the popup step.
        dispatchStep(Boolean.TRUE.equals(dataBean) ? 3 : 4);
    }

    @Override
    public void onHomePopupLoaded(DataBean dataBean) {
        if (dataBean == null) {
            // No popup data ends the sequence at step 5.
            dispatchStep(5);
            return;
        }
        HomeGiftDialogFragment gift = HomeGiftDialogFragment.newInstance();
        gift.setDismissListener(new HomeGiftDismissListener(this));
        // Shown under the tag homeGiftDialog in this activity's fragment manager.
        gift.show(getSupportFragmentManager(), "homeGiftDialog");
    }
}
