/*
 * Lists the user's current rights in a three-column grid and adds one VIP tile when a positive
 * duration is returned. When there is neither, it shows an empty view with a button. Stored grade
 * and course version ids are read into fields when views are set up, and handleRightClick compares
 * a tapped right against them. If the right's grade or version differs, requestUserInfoUpdate is
 * sent first and navigation waits for showUserInfoUpdate; otherwise jumpByResourceType routes at
 * once. Both routing paths read the rights field rather than a parameter, so it must hold the
 * tapped item before either runs.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.UserRightsAuthListBean;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MyClassListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyClassListFragment extends BaseFragment<UserRightsContract.UserRightsView, PersonagePresenter2> implements UserRightsContract.UserRightsView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @MethodName(path = "mall", url = "userRightsList")
    String userRightsListUrl;
    @MethodName(requestType = 3, path = "user", url = "updateUserInfo")
    String updateUserInfoUrl;

    private String argParam1;
    private String argParam2;
    Intent intent;
    private NestedScrollView scrollView;
    private View emptyView;
    private RoundTextView emptyButton;
    private RecyclerView normalList;
    private RecyclerView vipList;
    private View lineView;
    /**
     * Item being acted on; jumpByResourceType and showUserInfoUpdate both route from this field.
     */
    UserRightsAuthListBean rights;
    /**
     * Ids loaded from the userInfo preferences in initViews(Bundle); -1 means nothing was stored.
     * handleRightClick compares tapped rights against them.
     */
    private int chineseCourseVersionId;
    private int englishCourseVersionId;
    private int mathCourseVersionId;
    private int mallGradeId;

    /**
     * emptyButton sits inside emptyView, so emptyView must be found first. This runs before
     * bindEmptyButton, which needs emptyButton set.
     */
    private void initViews() {
        scrollView = findView(R.id.my_class_scroll);
        emptyView = findView(R.id.my_class_list_empty);
        emptyButton = emptyView.findViewById(R.id.class_empty_bt);

        normalList = findView(R.id.my_class_list_normal);
        vipList = findView(R.id.my_class_list_vip);
        lineView = findView(R.id.my_class_list_line);
    }

    /**
     * Chooses the screen from rights.getResourceType(); resource types outside 1 to 6 match no
     * case and navigate nowhere.
     */
    private void jumpByResourceType() {
        switch (rights.getResourceType()) {
            // The extra's key depends on the course: 1 is chinese, 3 is english, and any other
            // value, including 2, is math. Each key carries getVersionId().
            case 1:
                //1、课程
                ARouter.getInstance()
                        .build("/follow/CourseListsActivity")
                        .withInt("courseType", rights.getCourse())
                        .withInt(rights.getCourse() == 1 ? "chineseCourseVersionId" : rights.getCourse() == 3 ? "englishCourseVersionId" : "mathCourseVersionId", rights.getVersionId())
                        .withTransition(0, 0)
                        .navigation(mActivity);
                break;
            // The target then depends on the jump type and the jump results, not on the resource
            // id.
            case 2:
                jumpByJumpType(rights);
                break;
            case 3:
                ARouter.getInstance().build("/literacy/SpecialVideoListActivity")
                        .withInt("specialTopicId", rights.getResourceId())//当前专题的分类id
                        .withInt("type", rights.getSpecialType()/*1：音频，2：视频*/)
                        .navigation();
                break;
            case 4:
                // Special type 1 opens the audio detail and 2 the video detail; any other value
                // navigates nowhere.
                if (rights.getSpecialType() == 1) {
                    ARouter.getInstance().build("/literacy/SpecialAudioDetailActivity")
                            .withInt("specialAlbumId", rights.getResourceId())
                            .withTransition(0, 0)//取消入场和退场动画,
                            .navigation(mActivity);
                } else if (rights.getSpecialType() == 2) {
                    ARouter.getInstance().build("/literacy/SpecialVideoDetailActivity2")
                            .withInt("type", 2)//视频
                            .withInt("specialAlbumId", rights.getResourceId())
                            .withTransition(0, 0)//取消入场和退场动画,
                            .navigation(mActivity);
                }
                break;
            case 5:
                ARouter.getInstance()
                        .build("/home/UnderstandBeautyActivity")
                        .navigation();
                break;
            case 6:
                //大师讲堂
                ARouter.getInstance()
                        .build("/home/MasterClassListActivity")
                        .navigation();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void bindEmptyButton() {
        // throttleFirst lets only the first tap in each one-second window reach BuyClickConsumer.
        RxView.clicks(emptyButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new BuyClickConsumer(this));
    }

    public MyClassListFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyClassListFragment.
     */
    public static MyClassListFragment newInstance(String param1, String param2) {
        MyClassListFragment fragment = new MyClassListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Normal-grid adapter, rebuilt on every showUserRights call that carries data.
     */
    MyClassListAdapter adapter;

    @Override
    public void showUserRights(DataBean dataBean) {
        // Null data leaves the current views as they are.
        if (dataBean == null) {
            return;
        }
        // The empty state needs both an empty rights list and a duration of zero or less. An empty
        // list with duration 30 still shows the scroll area, with an empty grid and a VIP tile.
        if (StringUtils.isEmpty(dataBean.getUserRightsAuthList()) && dataBean.getDuration() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            emptyButton.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // A new adapter is built on each call, so the child-click listener has to be attached
        // again below.
        adapter = new MyClassListAdapter(R.layout.item_my_class_layout, dataBean.getUserRightsAuthList());
        normalList.setLayoutManager(new GridLayoutManager(mContext, 3));
        normalList.setAdapter(adapter);
        // The VIP row is laid out after the normal grid and has its own adapter and listener.
        showVipSection(dataBean.getDuration());
        adapter.setOnItemChildClickListener(new MyClassItemChildClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_list;
    }

    @Override
    protected void loadData() {
        // Asks the presenter for the user's rights with an empty parameter map.
        super.loadData();
        ((PersonagePresenter2) presenter).requestUserRights(new HashMap<>());//用户权益获取
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        intent = new Intent();

        // A default of -1 marks an id that was never saved, for example before any grade is
        // chosen.
        SharedPrefs sharedPrefs = new SharedPrefs(mContext, "userInfo");
        chineseCourseVersionId = sharedPrefs.getInt("chineseCourseVersionId", -1);
        englishCourseVersionId = sharedPrefs.getInt("englishCourseVersionId", -1);
        mathCourseVersionId = sharedPrefs.getInt("mathCourseVersionId", -1);
        mallGradeId = sharedPrefs.getInt("mallGradeId", -1);

        // Views must be looked up before bindEmptyButton subscribes to emptyButton.
        initViews();
        bindEmptyButton();
    }

    @Override
    protected PersonagePresenter2 createPresenter() {
        return new PersonagePresenter2();
    }

    /**
     * The data argument is ignored; the rights field set before the update decides the target.
     */
    @Override
    public void showUserInfoUpdate(DataBean dataBean) {
        //直接跳转相关页面
        jumpByResourceType();
    }

    /**
     * Builds the update request from only the ids that are not -1, each written as a decimal
     * string. For example, grade 5 and math version 8 give {gradeId=5, mathCourseVersionId=8}.
     * handleRightClick calls this only when at least one id is set, so the map is never empty
     * here.
     */
    private void loadRightsByVersions(int gradeId, int chineseCourseVersionId, int englishCourseVersionId, int mathCourseVersionId) {
        Map<String, String> map = new HashMap<>();
        if (gradeId != -1) {
            map.put("gradeId", "" + gradeId);
        }
        if (chineseCourseVersionId != -1) {
            map.put("chineseCourseVersionId", "" + chineseCourseVersionId);
        }
        if (englishCourseVersionId != -1) {
            map.put("englishCourseVersionId", "" + englishCourseVersionId);
        }
        if (mathCourseVersionId != -1) {
            map.put("mathCourseVersionId", "" + mathCourseVersionId);
        }

        ((PersonagePresenter2) presenter).requestUserInfoUpdate(map);//更新用户信息
    }

    /**
     * Each id becomes -1 when the right has none or it already equals the stored value, and keeps
     * the right's value otherwise. Example: right grade 4 with stored mallGradeId 4 gives -1.
     * Course 1 with version 12 against a stored chineseCourseVersionId of 10 gives 12, so an
     * update with chineseCourseVersionId=12 is sent and navigation waits. If every id ends as -1,
     * it routes at once.
     */
    void handleRightClick(UserRightsAuthListBean rights) {
        int resourceType = rights.getResourceType();

        int gradeId = (rights.getGradeId() == -1 || rights.getGradeId() == mallGradeId) ? -1 : rights.getGradeId();
        int chineseVersionId = -1;
        int mathVersionId = -1;
        int englishVersionId = -1;

        // Only course rights (resource type 1) compare a version id: course 1 checks chinese, 2
        // math and 3 english. Any other course value compares nothing.
        if (resourceType == 1) {
            //课程年级是本用户的直接跳转 不是的话需要更换年级
            if (rights.getCourse() == 1) {
                chineseVersionId = (rights.getVersionId() == -1 || rights.getVersionId() == chineseCourseVersionId) ? -1 : rights.getVersionId();
            } else if (rights.getCourse() == 2) {
                mathVersionId = (rights.getVersionId() == -1 || rights.getVersionId() == mathCourseVersionId) ? -1 : rights.getVersionId();
            } else if (rights.getCourse() == 3) {
                englishVersionId = (rights.getVersionId() == -1 || rights.getVersionId() == englishCourseVersionId) ? -1 : rights.getVersionId();
            }
        }

        // Any single differing id is enough to send the update instead of navigating.
        if (gradeId != -1 || chineseVersionId != -1 || englishVersionId != -1 || mathVersionId != -1) {
            loadRightsByVersions(gradeId, chineseVersionId, englishVersionId, mathVersionId);
        } else {
            jumpByResourceType();
        }
    }

    /**
     * Jump type 1 routes by getJumpResults, covering 1, 2, 3, 5 and 6; any other value does
     * nothing. Jump type 5 opens a web game picked by getGameType, 1 or 2, with the URL passed as
     * a string extra. Other jump types navigate nowhere.
     */
    private void jumpByJumpType(UserRightsAuthListBean rights) {
        /*类型，1：通用逻辑跳转，5：游戏跳转*/
        if (rights.getJumpType() == 1) {
            switch (rights.getJumpResults()) {
                // The grade id goes out as a string extra, unlike the int extras used in
                // jumpByResourceType.
                case 1:
                    //口语同步练习
                    ARouter.getInstance()
                            .build("/word/EnglishSpokenUnitListActivity")
                            .withString("gradeId", "" + rights.getGradeId() + "")//口语专用年级id
                            .withTransition(0, 0)
                            .navigation(mActivity);
                    break;
                case 2:
                    //朗读同步练习
                    ARouter.getInstance()
                            .build("/word/ReadAloudUnitListActivity")
                            .withTransition(0, 0)
                            .navigation(mActivity);
                    break;
                case 3:
                    //同步字词练习
                    ARouter.getInstance()
                            .build("/word/WordListActivity")
                            .withTransition(0, 0)
                            .navigation(mActivity);
                    break;
                case 5:
                    //口算
                    ARouter.getInstance()
                            .build("/oral/OralCalculationListActivity")
                            .withTransition(0, 0)
                            .navigation(mActivity);
                    break;
                // Passes fixed int extras, type 1 and from 100, to the target screen.
                case 6:
                    ARouter.getInstance()
                            .build("/middle_audio/MusicActivity")
                            .withInt("type", 1)
                            .withInt("from", 100)
                            .withTransition(0, 0)
                            .navigation(mActivity);
                    break;
            }
        } else if (rights.getJumpType() == 5) {
            //跳游戏
            if (rights.getGameType() == 1) {
                //数独
                ARouter.getInstance()
                        .build("/home/SudokuWebActivity")
                        .withString("sudokuUrl", String.valueOf(rights.getUrl()))
                        .navigation();
            } else if (rights.getGameType() == 2) {
                ARouter.getInstance()
                        .build("/literacy/LiteracyGameWebActivity")
                        .withString("literacyGameWebUrl", String.valueOf(rights.getUrl()))
                        .navigation(mActivity);
            }
        }
    }

    /**
     * A duration of zero or less hides the VIP grid and its divider. Otherwise one synthetic tile
     * is shown with resource type -2 and remainDays set to the duration; for example, 30 gives a
     * single tile showing 30 days. Taps on that tile go to BuyClassItemClickListener, not to the
     * normal item listener.
     */
    private void showVipSection(int duration){
        if(duration<=0){
            vipList.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }else {
            vipList.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            List<UserRightsAuthListBean> beanList = new ArrayList<>();
            UserRightsAuthListBean bean = new UserRightsAuthListBean();
            bean.setResourceType(-2);
            bean.setRemainDays(duration);
            beanList.add(bean);
            // This local adapter shadows the field, so the normal grid's adapter is left
            // unchanged.
            MyClassListAdapter adapter = new MyClassListAdapter(R.layout.item_my_class_layout, beanList);
            vipList.setLayoutManager(new GridLayoutManager(mContext, 3));
            vipList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BuyClassItemClickListener(this));
        }
    }
}
