/*
 * Runs the clock-in record screen: a calendar with streak counts above a pager that holds a
 * daily-task tab and a study-time tab. Three request paths go through ClockInPresenter, each
 * answered by a view callback. Month loads go through fetchOrderSummary and come back in
 * onOrderDetailLoaded. A task tap goes through fetchOrderDetail, claims the reward and ends in
 * onOrderSummaryLoaded. A calendar day tap goes through fetchOrders and ends in onOrdersLoaded.
 * The last two both open the success dialog with selectedIndex as the count, and dismissing that
 * dialog posts a refresh event and reloads the calendar.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.widget.CaterpillarIndicator;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.ClockInDescribeDialog;
import com.pelnotro.better.module_mine.dialog.ClockInSuccessDialog;
import com.pelnotro.better.module_mine.view.adapetr.ClockInListAdaper;
import com.pelnotro.better.module_mine.view.adapetr.LeaderBoardViewPagerAdapter;
import com.pelnotro.better.module_mine.view.fragment.ClockListFragment;
import com.pelnotro.better.module_mine.view.fragment.DailyTaskFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 打卡记录
 */
@Route(path = "/mine/ClockInListActivity")
public class ClockInListActivity extends BaseActivity<OrderContract.OrderView, ClockInPresenter> implements OrderContract.OrderView {

    // ================ Field ==================

    private int page = 1;
    private int pageSize = 10;
    private ArrayList<DataListBean> taskList = new ArrayList<>();
    private ArrayList<DataListBean> historyList = new ArrayList<>();
    private ArrayList<DataListBean> rewardList = new ArrayList<>();
    private RecyclerView recyclerView;
    private ClockInListAdaper adapter;
    private int selectedYear;
    private int selectedMonth;
    private LeaderBoardViewPagerAdapter pagerAdapter;


    // ================ CallPath ==================

    @MethodName(path = "clock", responseType = 2,
            url = "userGetFlower")
    String userFlowerUrl;


    @MethodName(path = "clock", requestType = 3, responseType = 2,
            url = "doAwardDailyTaskReward")
    String awardTaskUrl;


    @MethodName(path = "clock",
            url = "clockProcessCalendar")
    String calendarUrl;


    // ================ Logic ==================

    @Override
    protected ClockInPresenter createPresenter() {
        return new ClockInPresenter();
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }
    private Button backButton;
    private CalendarView calendarView;
    private TextView continuousClockText;
    private TextView allClockText;
    private ViewPager viewPager;
    private CaterpillarIndicator indicator;
    private Button descriptionButton;

    /**
     * The month is read from calendarView itself, not from selectedYear and selectedMonth. For
     * example, a calendar showing month 5 sends endTime "5" and its year as startTime.
     */
    private void loadMonthClock() {
        Map<String, String> param = new HashMap<>();
        param.put("startTime", String.valueOf(calendarView.getCurrentYear()));
        param.put("endTime", String.valueOf(calendarView.getCurrentMonth()));
        presenter.fetchOrderSummary(param);
    }

    private void reloadCalendar() {
        loadMonthClock();
    }

    @SuppressLint("CheckResult")
    private void bindButtons() {
        // Back posts CountEvent(1) before finishing, so listeners hear of it while this activity
        // is still alive.
        RxView.clicks(backButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    EventBus.getDefault().post(new CountEvent(1));
                    finish();
                });

        RxView.clicks(descriptionButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> showDescribeDialog());
    }

    /**
     * The tab titles are listed in the same order as fragmentList, so tab 0 maps to the daily-task
     * page and tab 1 to the study-time page. indicator.init starts on index 0.
     */
    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        DailyTaskFragment dailyTaskFragment = DailyTaskFragment.newInstance("2");
        fragmentList.add(dailyTaskFragment);
        fragmentList.add(ClockListFragment.newInstance("1"));
        pagerAdapter = new LeaderBoardViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        List<CaterpillarIndicator.TitleInfo> tabNames = new ArrayList<>();
        tabNames.add(new CaterpillarIndicator.TitleInfo("每日任务"));
        tabNames.add(new CaterpillarIndicator.TitleInfo("学习时长记录"));
        indicator.setTextColorSelected(getResources().getColor(R.color.color_B4792B));
        indicator.init(0, tabNames, viewPager, false);
        // On a task tap, clickIndex is stored first so showSuccessDialog can pass it on once the
        // award request succeeds. dailyTaskId is sent as a decimal string, for example 7 becomes
        // "7".
        dailyTaskFragment.setTaskSelectCallback((dailyTaskId, clickIndex) -> {
            selectedIndex = clickIndex;
            Map<String, String> param = new HashMap<>();
            param.put("dailyTaskId", String.valueOf(dailyTaskId));
            presenter.fetchOrderDetail(param);
        });

    }

    /**
     * The flower count for the success dialog: a task's reward from the task list, or for a calendar
     * gift day the count userGetFlower answers (a calendar tap only passes the weekday).
     */
    private int selectedIndex;

    private void showDescribeDialog() {
        ClockInDescribeDialog.tryLoadData().show(getSupportFragmentManager(), "ClockInDescribeTag");
    }

    private void showSuccessDialog() {
        ClockInSuccessDialog dialog = ClockInSuccessDialog.newInstance(selectedIndex);
        dialog.show(getSupportFragmentManager(), "clockInSuccessTag");
        // On dismiss, the listener closes the dialog itself, posts CountEvent(2) and reloads the
        // month, so the calendar and streak texts are refetched after a reward.
        dialog.setDismissListener(shownDialog -> {
            shownDialog.dismiss();
            postRefreshEvent();
            reloadCalendar();
        });
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new CountEvent(2));
    }

    private void findView() {
        backButton = findViewById(R.id.btn_back);
        calendarView = findViewById(R.id.calendarView);
        continuousClockText = findViewById(R.id.tv_continuousClock);
        allClockText = findViewById(R.id.tv_allClock);
        viewPager = findViewById(R.id.leaderboard_vp);
        indicator = findViewById(R.id.leaderboard_toolbar);
        descriptionButton = findViewById(R.id.btn_description);

        // Integer.parseInt throws NumberFormatException if the listener passes text that is not a
        // plain integer. The reload uses the calendar's own current month.
        calendarView.setOnMouthChangeListener((year, month) -> {
            selectedYear = Integer.parseInt(year);
            selectedMonth = Integer.parseInt(month);
            loadMonthClock();
        });

        // The tapped value is stored, but on success onOrdersLoaded replaces it with the server's
        // count before the dialog opens. On error no dialog opens and the value stays.
        calendarView.setOnItemClickListener((day, clickItemCount) -> {
            selectedIndex = clickItemCount;
            requestDayClock(day);
        });
    }


    private void requestDayClock(int clickDay) {
        Map<String, String> param = new HashMap<>();
        param.put("day", String.valueOf(clickDay));
        // Only the day number is sent: the month and year are not part of this request.
        presenter.fetchOrders(param);
    }

    // ================ System ==================

    @Override
    public void onOrdersLoaded(Object o) {
        // The answer must be a Number, otherwise the cast throws ClassCastException. intValue
        // truncates, so an answer such as 3.0 becomes 3 flowers.
        selectedIndex = ((Number) o).intValue();
        showSuccessDialog();
    }

    @Override
    public void onOrderDetailLoaded(DataBean dataBean) {
        // Both counts are shown as they come from the DataBean, inside fixed label text.
        continuousClockText.setText("连续打卡：" + dataBean.getConsecutive_clocking_days() + "天");
        allClockText.setText("累计打卡：" + dataBean.getCumulative_clocking_days() + "天");
        calendarView.setClockData(dataBean.getUser_clock_list(), dataBean.getReward_list());
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.mine_clock_in_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, because bindButtons, reloadCalendar and the calendar reads all
        // use the views it looks up.
        findView();
        bindButtons();
        reloadCalendar();
        selectedYear = calendarView.getCurrentYear();
        selectedMonth = calendarView.getCurrentMonth();
        setupViewPager();
    }

    @Override
    protected void onRestart() {
        // On return from another activity, the month is reloaded and the same refresh event as
        // after a dialog dismiss is posted.
        super.onRestart();
        reloadCalendar();
        postRefreshEvent();
    }

    @Override
    public void onOrderSummaryLoaded(Object o) {
        // The award answer's content is not read; the dialog uses the selectedIndex stored at the
        // task tap.
        showSuccessDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_in_list;
    }

}
