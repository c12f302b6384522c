/*
 * Builds a three-tab report screen: two SubjectReportFragment pages and one
 * MathematicsOralFragment page go into a ViewPager, and a TabLayout mirrors it with custom tab
 * views. Each page receives its placeholder image and empty-state title as arguments, and the
 * subject pages also receive a course id. The image and title lists are indexed by page position,
 * so they, the fragments and the tab labels must stay in the same order. Tab selection is handed
 * to a TabSwitchListener, and one analytics event is logged when the tabs are set up.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩单Fragment
 */
public class AppraisalFragment extends BaseFragment {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appraisal;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initTabs();
    }

    private void initTabs() {
        tabLayout = (TabLayout) findView(R.id.mine_appraisal_tab);
        viewPager = (ViewPager) findView(R.id.mine_appraisal_pager);

        //定义图片集合
        List<Integer> ints = new ArrayList<>();
        //定义标题集合
        List<String> strings = new ArrayList<>();


        ints.add(R.mipmap.read_default);
        ints.add(R.mipmap.oral_default);
        ints.add(R.mipmap.arithmetic_default);

        strings.add("还没有朗读报告哦～");
        strings.add("还没有口语报告哦～");
        strings.add("还没有口算报告哦～");

        ArrayList<Fragment> fragments = new ArrayList<>();

        // Only indexes 0 and 1 become SubjectReportFragment pages: index 0 gets course id "1" and
        // index 1 gets "3", along with the image and title at the same index.
        for (int i = 0; i < 2; i++) {
            SubjectReportFragment fragment = new SubjectReportFragment();
            Bundle bundle = new Bundle();
            bundle.putString("courseId", i == 0 ? "1" : "3");
            bundle.putInt("image", ints.get(i));
            bundle.putString("title", "" + strings.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        // The third page uses index 2 of the image and title lists and, unlike the first two,
        // receives no courseId argument.
        MathematicsOralFragment fragment = new MathematicsOralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", ints.get(2));
        bundle.putString("title", "" + strings.get(2));
        fragment.setArguments(bundle);
        fragments.add(fragment);

        //初始化ViewPager
        viewPager.setAdapter(new AppraisalPagerAdapter(this, getChildFragmentManager(), fragments));
        // With three pages, a limit of 2 pages on each side keeps every page alive whichever one
        // is selected, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        //给TabLayout设置关联viewPager
        tabLayout.setupWithViewPager(viewPager);

        View languageTab = createTabView("语文跟读");
        View englishTab = createTabView("英语跟读");
        View mathTab = createTabView("数学口算");

        //设置自定义布局要设置在关联之后
        TabLayout.Tab tabChinese = tabLayout.getTabAt(0);
        // Tabs 0, 1 and 2 line up with the fragments list: Chinese follow-reading, English
        // follow-reading, then math oral arithmetic.
        tabChinese.setCustomView(languageTab);
        TabLayout.Tab tabEnglish = tabLayout.getTabAt(1);
        tabEnglish.setCustomView(englishTab);
        TabLayout.Tab tabMath = tabLayout.getTabAt(2);
        tabMath.setCustomView(mathTab);

        // Logged once while the tabs are built, when the ViewPager is on its initial page 0.
        mActivity.logEvent("personal_center_chinese_follow");

        tabLayout.setOnTabSelectedListener(new TabSwitchListener(this));
    }

    //自定义Tab布局
    public View createTabView(String tabName) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied; each call returns a new view, so every tab gets its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);
        TextView txt_title = view.findViewById(R.id.tv_tab_item);
        txt_title.setText(tabName);
        return view;
    }

}
