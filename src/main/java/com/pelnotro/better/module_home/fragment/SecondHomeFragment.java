/*
 * Shows the second home screen as a horizontal list of blocks fed by HomeLiveData and routes each
 * tapped block to an in-app screen or an external app. initViews registers the observer, finds the
 * list and, through checkAppUsage, creates the app-usage manager and the adapter. onChanged stores
 * page addresses and the grade, then replaces the list data. A tap maps the child view id to one
 * of up to three block entries, and handleSpecialLayoutClick navigates by jump type. For every
 * jump type but 4, the block is also recorded as last studied through the presenter.
 */
package com.pelnotro.better.module_home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milalio.ai.middleware.manager.pad.NxAppUsageManager;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SecondScreenBean;
import com.cybevia.android.lib_common.bean.SpecialLayoutListBean;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.SecondFragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other modules can obtain it by path; it observes
 * DataBean itself, which is why onChanged drives the list.
 */
@Route(path = "/home/SecondHomeFragment")
public class SecondHomeFragment extends BaseFragment<SecondHomeContract.LastStudyView, RecordLastStudyPresenter> implements SecondHomeContract.LastStudyView, Observer<DataBean> {


    private RecyclerView recyclerView;
    private SecondFragmentListAdapter adapter;
    /**
     * Holds the last list received; the adapter is given this same list.
     */
    private List<SecondScreenBean> secondScreenList;

    /**
     * These three are copied from the latest DataBean and stay null until the first delivery; they
     * feed jump type 1 routes 8 and 9.
     */
    private String intensifyPage;
    private String errorQuestionPage;
    private String gradeId;

    @MethodName(path = "home", url = "doRecordLastStudyModule", responseType = 2, requestType = 3)
    String recordLastStudyUrl;

    /**
     * Must run before initAdapter, which sets the layout manager and the adapter on this view.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.home_second_rv);
    }

    private void initAdapter() {
        // Starts empty; onChanged fills it through setNewData.
        adapter = new SecondFragmentListAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Ids in the first group open entry 0, the second group entry 1 and the third group entry
        // 2; any other id does nothing. The item must hold enough entries for the chosen index,
        // e.g. a tap on item_home_three_block_middle_iv needs at least two.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item comes from the adapter passed to the listener, so the position indexes its
            // current data.
            SecondScreenBean secondScreenBean = (SecondScreenBean) ((BaseQuickAdapter) adapter).getData().get(position);
            List<SpecialLayoutListBean> specialLayoutList = secondScreenBean.getSpecialLayoutList();
            if (view.getId() == R.id.item_home_one_block_cl
                    || view.getId() == R.id.item_home_two_block_iv_top
                    || view.getId() == R.id.item_home_two_block_top_small_top_iv
                    || view.getId() == R.id.item_home_two_block_bottom_small_top_iv
                    || view.getId() == R.id.item_home_three_block_bottom_one_left_iv
                    || view.getId() == R.id.item_home_three_block_top_one_iv
                    || view.getId() == R.id.item_home_three_block_top_iv) {
                handleSpecialLayoutClick(specialLayoutList.get(0));
            } else if (view.getId() == R.id.item_home_two_block_iv_bottom
                    || view.getId() == R.id.item_home_two_block_top_small_bottom_iv
                    || view.getId() == R.id.item_home_two_block_bottom_small_bottom_iv
                    || view.getId() == R.id.item_home_three_block_bottom_one_right_iv
                    || view.getId() == R.id.item_home_three_block_top_one_left_iv
                    || view.getId() == R.id.item_home_three_block_middle_iv) {
                handleSpecialLayoutClick(specialLayoutList.get(1));
            } else if (view.getId() == R.id.item_home_three_block_bottom_iv
                    || view.getId() == R.id.item_home_three_block_top_one_right_iv
                    || view.getId() == R.id.item_home_three_block_bottom_one_iv) {
                handleSpecialLayoutClick(specialLayoutList.get(2));
            }
        });
    }

    /**
     * Set by checkAppUsage and read again on jump type 4 taps, so those taps depend on initViews
     * having run.
     */
    private NxAppUsageManager appUsageManager;

    /**
     * Reads the limit status of the three external packages once and only logs it; taps query each
     * status again at tap time. This method also creates the adapter, so it must come after
     * initRecyclerView.
     */
    private void checkAppUsage() {
        appUsageManager = NxAppUsageManager.getInstance(mActivity);
        int limitReadBookStatus = appUsageManager.getAppLimitStatus("com.milalio.ai.readbook");
        int limitLampPointReadStatus = appUsageManager.getAppLimitStatus("com.szhr.lamppointread");
        int limitVideoCallStatus = appUsageManager.getAppLimitStatus("com.milalio.ai.moon.videocall");

        LogUtils.log(TAG, "limitReadBookStatus===>" + limitReadBookStatus + "\n" +
                "limitLampPointReadStatus===>" + limitLampPointReadStatus + "\n" +
                "limitVideoCallStatus===>" + limitVideoCallStatus);

        // 初始化Adapter
        initAdapter();
    }


    private void showDisableOutsideAppDialog() {
        // The dialog fragment is shown only when it has no dialog yet or its dialog is hidden, so
        // repeated blocked taps do not show it twice.
        DisableOutsideAppFragment disableOutsideAppFragment = DisableOutsideAppFragment.tryLoadData();
        Dialog dialog = disableOutsideAppFragment.getDialog();
        if (dialog == null || !dialog.isShowing()) {
            disableOutsideAppFragment.show(mActivity.getSupportFragmentManager(), "showDisableOutSideAppFragment");
        }
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // With the fragment as its own lifecycle owner, updates arrive only while it is started.
        // onChanged uses the adapter, which the next two calls create.
        HomeLiveData.getInstance().observe(this, this);
        initRecyclerView();
        checkAppUsage();
    }


    @Override
    public void onChanged(DataBean dataBean) {
        // A null DataBean is ignored; otherwise the user map must be non-null. The grade becomes a
        // string by concatenation, e.g. 3 gives "3".
        if (dataBean != null) {
            intensifyPage = dataBean.getIntensifyPage();
            errorQuestionPage = dataBean.getErrorQuestionPage();
            gradeId = "" + dataBean.getUserMap().getGradeId();
            secondScreenList = dataBean.getSecondScreen();
            // Replaces the whole adapter list, so later taps index into this list.
            adapter.setNewData(secondScreenList);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondhome;
    }

    @Override
    protected RecordLastStudyPresenter createPresenter() {
        return new RecordLastStudyPresenter();
    }

    @Override
    public void onRecordSuccess(Object o) {

    }

    /**
     * Both values are strings because the model sends the map as JSON; e.g. jump type 2 and layout
     * id 15 become "2" and "15".
     */
    public void requestSaveLastStudy(String lastStudyModuleType, String lastStudyModuleId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("lastStudyModuleType", lastStudyModuleType);
        paramMap.put("lastStudyModuleId", lastStudyModuleId);
        presenter.saveLastStudyModule(paramMap);
    }


    /**
     * Routes by jump type. Type 1 picks a native screen by jumpResults, type 2 opens a topic list
     * or picture book by type, type 3 opens an album by albumType, and type 4 opens an external
     * app. Values that match no branch navigate nowhere but are still recorded.
     */
    private void handleSpecialLayoutClick(SpecialLayoutListBean specialLayoutListBean) {
        if (specialLayoutListBean.getJumpType() == 1) { // 原生跳转
            if (specialLayoutListBean.getJumpResults() == 1) {  // 同步听说
                ARouter.getInstance().build("/word/EnglishSpokenUnitListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 2) {   // 同步朗读
                ARouter.getInstance().build("/word/ReadAloudUnitListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 3) {   // 同步听写
                ARouter.getInstance().build("/word/WordListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 4) {
                ARouter.getInstance().build("/literacy/LiteracyDirectoryActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 5) {   // 口算
                ARouter.getInstance().build("/oral/OralCalculationListActivity").navigation();
            } else if (specialLayoutListBean.getJumpResults() == 6) {
                // Route 6 passes type 1 to the audio screen.
                ARouter.getInstance().build("/middle_audio/MusicActivity")
                        .withInt("type", 1).navigation();
            } else if (specialLayoutListBean.getJumpResults() == 7) {
            } else if (specialLayoutListBean.getJumpResults() == 8) {   // 分类专项
                // The grade is sent alone and also appended as a query to the stored page; e.g.
                // page p and grade 3 give p?gradeId=3.
                ARouter.getInstance().build("/textbook/ClassifyIntensiveExercisesActivity")
                        .withString("gradeId", gradeId)
                        .withString("intensiveUrl", intensifyPage + "?gradeId=" + gradeId)
                        .navigation();
            } else if (specialLayoutListBean.getJumpResults() == 9) {   // 分类错题本
                ARouter.getInstance().build("/textbook/ClassifyWrongBookActivity")
                        .withString("classifyWrongBookUrl", errorQuestionPage)
                        .navigation();
            }
        } else if (specialLayoutListBean.getJumpType() == 2) {
            // Here jumpResults serves as the topic id; every type other than 3 goes to the video
            // list, with the type passed along.
            if (specialLayoutListBean.getType() != 3) { // 视频专题分集列表
                ARouter.getInstance().build("/literacy/SpecialVideoListActivity")
                        .withInt("specialTopicId",
                                specialLayoutListBean.getJumpResults())
                        .withInt("type", specialLayoutListBean.getType())
                        .navigation();
            } else if (specialLayoutListBean.getType() == 3) {  // 绘本
                ARouter.getInstance().build("/literacy/SpecialPictureBookActivity")
                        .withInt("specialTopicId", specialLayoutListBean.getJumpResults())
                        .navigation();
            }

        } else if (specialLayoutListBean.getJumpType() == 3) {  // 专辑跳转
            if (specialLayoutListBean.getAlbumType() == 1) { // 音频专辑
                ARouter.getInstance().build("/literacy/SpecialAudioDetailActivity")
                        .withInt("specialAlbumId", specialLayoutListBean.getJumpResults())
                        .navigation();
            } else if (specialLayoutListBean.getAlbumType() == 2){ // 视频专辑
                // Video albums pass a fixed type 2, with the album id taken from jumpResults.
                ARouter.getInstance().build("/literacy/SpecialVideoDetailActivity2")
                        .withInt("type", 2)
                        .withInt("specialAlbumId", specialLayoutListBean.getJumpResults())
                        .navigation();
            } else {

            }
        } else if (specialLayoutListBean.getJumpType() == 4) {
            // All three external launches need this package installed; without it, a jump type 4
            // tap does nothing.
            final String settingsPackage = "com.milalio.ai.settings";
            if (AppUtils.isAppInstalled(mContext, settingsPackage)) {
                if (specialLayoutListBean.getJumpResults() == 1) {
                    // The event is logged before the limit check, so it fires even when the launch
                    // is blocked.
                    mActivity.logEvent("second_finger_reading");
                    int limitLampPointReadStatus1 = appUsageManager.getAppLimitStatus("com.szhr.lamppointread");
                    LogUtils.log(TAG, "limitLampPointReadStatus===>" + limitLampPointReadStatus1);

                    // Only status 0 launches the app; any other status shows the dialog from
                    // showDisableOutsideAppDialog instead.
                    if (limitLampPointReadStatus1 == 0) {
                        launchAppIfInstalled(mContext, "com.szhr.lamppointread");
                    } else {
                        showDisableOutsideAppDialog();
                    }

                } else if (specialLayoutListBean.getJumpResults() == 2) {
                    mActivity.logEvent("second_picture_reading");
                    int limitReadBookStatus1 = appUsageManager.getAppLimitStatus("com.milalio.ai.readbook");
                    LogUtils.log(TAG, "limitReadBookStatus===>" + limitReadBookStatus1);
                    if (limitReadBookStatus1 == 0) {
                        launchAppIfInstalled(mContext, "com.milalio.ai.readbook");
                    } else {
                        showDisableOutsideAppDialog();
                    }
                } else if (specialLayoutListBean.getJumpResults() == 3) {
                    mActivity.logEvent("second_wisdom_call");
                    int limitVideoCallStatus1 = appUsageManager.getAppLimitStatus("com.milalio.ai.moon.videocall");
                    LogUtils.log(TAG, "limitVideoCallStatus===>" + limitVideoCallStatus1);

                    if (limitVideoCallStatus1 == 0) {
                        launchAppIfInstalled(mContext, "com.milalio.ai.moon.videocall");
                    } else {
                        showDisableOutsideAppDialog();
                    }
                }
            }
        }
        if (specialLayoutListBean.getJumpType() == 4) {
            // 此处要过滤掉，不要给后端保存
            return;
        }
        // Reached for every jump type except 4, including values that matched no branch; the jump
        // type and layout id are sent as strings.
        requestSaveLastStudy(String.valueOf(specialLayoutListBean.getJumpType()), String.valueOf(specialLayoutListBean.getSpecialLayoutId()));
    }

    /**
     * Trims the package name before lookup. getLaunchIntentForPackage returns null when the
     * package has no launch activity, and then nothing starts. FLAG_ACTIVITY_NEW_TASK is required
     * because the context need not be an activity.
     */
    private static void launchAppIfInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName.trim());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }
}
