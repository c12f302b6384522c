/*
 * Personal-center screen with a vertical menu of six sections, each shown as its own fragment in
 * one container. initData finds the views, builds the menu unless handleNoNetwork returns true (in
 * which case the retry handler builds it later), and wires the back button. Selecting a tab goes
 * through TabSelectListener to selectTab, which indents every unselected title, logs an event for
 * positions 1 to 5 and calls switchFragment. switchFragment adds each fragment on first use and
 * afterwards hides and shows them, so each fragment's state survives switching. The back button
 * posts a CountEvent before finishing.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.MineFragmentListBean;
import com.pelnotro.better.module_mine.fragment.AppraisalFragment;
import com.pelnotro.better.module_mine.fragment.MessageFragment;
import com.pelnotro.better.module_mine.fragment.PatriarchFragment;
import com.pelnotro.better.module_mine.fragment.PersonageFragment;
import com.pelnotro.better.module_mine.fragment.StudyFragment;
import com.pelnotro.better.module_mine.fragment.SystemFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

@Route(path = "/mine/MineActivity")
public class MineActivity extends BaseActivity {
    /**
     * The fragment currently shown in the container. It stays null until the first switch, which
     * tells switchFragment to add without hiding anything.
     */
    private Fragment currentFragment;
    VerticalTabLayout tabLayout;
    /**
     * Menu titles paired with their fragments, in display order. Indexes are the tab positions
     * used by selectTab and BoldTabTitlesRunnable.
     */
    List<MineFragmentListBean> tabItems = new ArrayList<>();
    VerticalTabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectListener(this);
    private TabAdapter tabAdapter = new MineTabAdapter(this);
    private Button backButton;
    /**
     * The tab to open first, read from the currentPosition intent extra and defaulting to 0, the
     * personal-info tab.
     */
    private int currentPosition;

    private void initTabs() {
        // Nothing is built when handleNoNetwork returns true. onNetworkRetryClick calls initTabs
        // again later.
        if (handleNoNetwork()) {
            return;
        }

        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        tabItems.add(new MineFragmentListBean("个人信息", new PersonageFragment()));
        tabItems.add(new MineFragmentListBean("学习记录", new StudyFragment()));
        tabItems.add(new MineFragmentListBean("测评报告", new AppraisalFragment()));
        tabItems.add(new MineFragmentListBean("家长中心", new PatriarchFragment()));
        tabItems.add(new MineFragmentListBean("消息中心", new MessageFragment()));
        tabItems.add(new MineFragmentListBean("系统设置", new SystemFragment()));

        // An empty fragment list is passed here. Content fragments are shown by switchFragment in
        // the same mine_vertical_layout container instead.
        tabLayout.setupWithFragment(getSupportFragmentManager(), R.id.mine_vertical_layout, new ArrayList<>(), tabAdapter);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The listener is added before this call so that the initial selection can reach selectTab
        // and show its fragment.
        tabLayout.setTabSelected(currentPosition);
        // Posting defers the bold styling until the layout has handled its queued work and the tab
        // title views can be read.
        tabLayout.post(new BoldTabTitlesRunnable(this));

    }

    @SuppressLint("CheckResult")
    private void initClick() {
        // The one-second throttle ensures a double tap posts the event and finishes only once.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            postCountEvent();
            finish();
        });
    }

    /**
     * 发送 CountEvent 事件
     */
    private void postCountEvent() {
        // Goes through the shared EventBus default instance, so any subscriber registered there
        // receives the event.
        EventBus.getDefault().post(new CountEvent(1));
    }

    private void findView() {
        backButton = findViewById(R.id.btn_back);
        tabLayout = findViewById(R.id.mine_vertical_tab);
    }

    @Override
    protected void onNetworkRetryClick(View view) {
        super.onNetworkRetryClick(view);
        LogUtils.log(TAG, "刷新个人中心");
        initTabs();//加载菜单与内容界面
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        initTabs();
        initClick();
    }

    /**
     * 切换菜单内容界面
     *
     * @param from 当前显示的Fragment
     * @param to   要显示的Fragment
     */
    public void switchFragment(Fragment from, Fragment to) {
        // The from argument is the fragment that gets hidden, so callers must pass the one
        // actually shown; selectTab passes currentFragment. commitAllowingStateLoss lets the
        // switch go through even after state has been saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // If to is already current, neither branch runs and nothing is committed, so reselecting a
        // tab leaves the content unchanged.
        if (currentFragment == null) {
            // 如果当前Fragment为空，添加下一个Fragment
            transaction.add(R.id.mine_vertical_layout, to).commitAllowingStateLoss();
            currentFragment = to;
        } else if (currentFragment != to) {
            // 如果当前Fragment不为空，且当前Fragment与下一个Fragment不同
            currentFragment = to;
            // Adding each fragment once and then hiding or showing it keeps its view and state
            // between switches.
            if (!to.isAdded()) {
                // 如果下一个Fragment还没有被添加过，则隐藏当前Fragment，添加下一个Fragment
                transaction.hide(from).add(R.id.mine_vertical_layout, to).commitAllowingStateLoss();
            } else {
                // 如果下一个Fragment已被添加，则隐藏当前Fragment，显示下一个Fragment
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 切换侧边菜单
     *
     * @param position 选中的菜单位置
     */
    void selectTab(int position) {
        //遍历设置标题缩进，选中项切换内容
        for (int i = 0; i < tabItems.size(); i++) {
            TabView tab = tabLayout.getTabAt(i);
            TextView titleView = tab.getTitleView();
            // Example: selecting position 2 clears the padding on title 2, logs
            // personal_center_evaluation_report and shows the evaluation-report fragment. Titles
            // 0, 1, 3, 4 and 5 get dp_25 left padding.
            if (i == position) {
                titleView.setPadding(0, 0, 0, 0);
                // Position 0, the personal-info tab, logs no event.
                if (1 == i) {
                    logEvent("personal_center_learning_record");
                } else if (2 == i) {
                    logEvent("personal_center_evaluation_report");
                } else if (3 == i) {
                    logEvent("personal_center_parent_center");
                } else if (4 == i) {
                    logEvent("personal_center_message_center");
                } else if (5 == i) {
                    logEvent("personal_center_setting");
                }

                switchFragment(currentFragment, tabItems.get(position).getFragment());
            } else {
                int padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_25);
                titleView.setPadding(padding, 0, 0, 0);
            }
        }
    }


    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
    }

}
