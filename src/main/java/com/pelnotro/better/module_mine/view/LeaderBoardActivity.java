/*
 * Shows the leader-board screen, with the user's header (avatar, nickname, level, flower count,
 * both ranks and an experience bar) above two paged rank lists. initData finds the views, asks
 * LeaderBoardPresenter for rank data, builds the pager and wires the click handlers. The presenter
 * later calls showCalendar with the response. showCalendar fills the header directly and publishes
 * the two rank lists on the shared LeaderBoardBeanLiveData singleton, where other components can
 * observe them.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.widget.CaterpillarIndicator;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.bean.LeaderBoardBean;
import com.pelnotro.better.module_mine.model.LeaderBoardBeanLiveData;
import com.pelnotro.better.module_mine.view.adapetr.LeaderBoardViewPagerAdapter;
import com.pelnotro.better.module_mine.view.fragment.FlowerFragment;
import com.pelnotro.better.module_mine.view.fragment.LevelFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/mine/LeaderBoardActivity")
public class LeaderBoardActivity extends BaseActivity<ClockInContract.ClockInViewContract, LeaderBoardPresenter> implements ClockInContract.ClockInViewContract {
    /**
     * This annotation metadata names the growth path and the rankHome URL, which is the endpoint
     * LeaderBoardModel calls. The field itself is not read in this class.
     */
    @MethodName(path = "growth", requestType = 0, responseType = 0, url = "rankHome")
    String rankHome;
    private LeaderBoardViewPagerAdapter viewPagerAdapter;
    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private Button descriptionButton;
    private Button backButton;
    private ImageView headImageView;
    private TextView nicknameText;
    private TextView levelText;
    private TextView levelRankText;
    private TextView flowerText;
    private TextView flowerRankText;
    private TextView gradeText;
    private SpringProgressView levelProgress;
    private TextView progressNumText;
    private TabLayout tabLayout;

    /**
     * Sends an empty parameter map. The presenter shows loading if a view is attached, and the
     * result comes back through PresenterCallback to showCalendar or showError.
     */
    private void requestRankData() {
        ((LeaderBoardPresenter) presenter).requestFlower(new HashMap<>());
    }

    @SuppressLint("CheckResult")
    private void initClick() {
        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap cannot close the screen, or open the description, twice.
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CloseActivityConsumer(this));
        RxView.clicks(descriptionButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new OpenDesConsumer(this));
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the title order below: index 0 is the level list and index 1
        // is the flower list.
        fragments.add(LevelFragment.newInstance("2"));
        fragments.add(FlowerFragment.newInstance("1"));

        viewPagerAdapter = new LeaderBoardViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<>();
        titles.add(new CaterpillarIndicator.TitleInfo("等级榜"));
        titles.add(new CaterpillarIndicator.TitleInfo("小红花排行榜"));
        indicator.setTextColorSelected(getResources().getColor(R.color.color_B4792B));
        // Starts on index 0 and binds these titles to the pager built above, so the adapter must
        // be set before this call.
        indicator.init(0, titles, viewPager, true);
    }

    private void findView() {
        indicator = findViewById(R.id.leaderboard_toolbar);
        viewPager = findViewById(R.id.leaderboard_vp);
        backButton = findViewById(R.id.btn_back);
        descriptionButton = findViewById(R.id.btn_description);

        headImageView = findViewById(R.id.iv_headimg);
        nicknameText = findViewById(R.id.tv_nikename);
        gradeText = findViewById(R.id.tv_class);
        levelText = findViewById(R.id.tv_level_grade);
        flowerText = findViewById(R.id.tv_level_flower);
        levelRankText = findViewById(R.id.tv_rank_grade);
        flowerRankText = findViewById(R.id.tv_rank_flower);
        levelProgress = findViewById(R.id.progress_level_grade);
        progressNumText = findViewById(R.id.tv_progressNum);

    }


    /**
     * PresenterCallback calls this after hiding the loading view, and only while the presenter
     * still has this view attached.
     */
    @Override
    public void showCalendar(DataBean bean) {

        // The placeholder avatar is the girl icon when the stored gender is 0 and the man icon
        // otherwise. Corners are rounded by the dp_10 offset.
        ImageLoader.loadRoundImage(context, bean.getUserInfo().getHeadImg(), (UserPreferences.getInstance().getGender() == 0) ? R.drawable.main_girl_select_icon : R.drawable.def_man_icon, context.getResources().getDimensionPixelOffset(R.dimen.dp_10), headImageView);
        // TextUtils.isEmpty is true for null as well, so a missing nickname shows as blank rather
        // than the text "null".
        nicknameText.setText(TextUtils.isEmpty(bean.getUserInfo().getNickname())?"":(""+bean.getUserInfo().getNickname()));
        levelText.setText("Lv"+bean.getUserInfo().getLevelNum());
        flowerText.setText(""+bean.getUserInfo().getMedal());
        // A rank of 0 means the user is not on the board. Otherwise the rank is inserted, so 12
        // renders as 当前排名第12名.
        levelRankText.setText((bean.getUserInfo().getUserLevelRankNum()) == 0 ? "当前排名未上榜" : "当前排名第" + bean.getUserInfo().getUserLevelRankNum() + "名");
        gradeText.setText(bean.getUserInfo().getGrade());
        flowerRankText.setText((bean.getUserInfo().getMedalRankNum()) == 0 ? "当前排名未上榜" : "当前排名第" + bean.getUserInfo().getMedalRankNum() + "名");
        // Example: 30 experience in a 100-point range shows "30/100", and the spring bar receives
        // max 100 and then current 30.
        progressNumText.setText(bean.getUserInfo().getUserCurrentLevelExp() + "/" + bean.getUserInfo().getExpRange());
        levelProgress.setMaxCount(bean.getUserInfo().getExpRange());
        levelProgress.setCurrentCount(bean.getUserInfo().getUserCurrentLevelExp());

        // Only the two rank lists are copied into a fresh bean. postValue hands the update to the
        // main thread even if this callback runs on another thread.
        LeaderBoardBean leaderBoardBean = new LeaderBoardBean();
        leaderBoardBean.setLevelRankList(bean.getLevelRankList());
        leaderBoardBean.setMedalRankList(bean.getMedalRankList());
        LeaderBoardBeanLiveData.getInstance().postValue(leaderBoardBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leader_board;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first, because initViewPager, initClick and a later showCalendar all
        // use the fields it assigns.
        findView();
        requestRankData();
        initViewPager();
        initClick();
    }

    @Override
    protected LeaderBoardPresenter createPresenter() {
        return new LeaderBoardPresenter();
    }
}
