/*
 * Home screen that renders the user's home data and routes taps to other screens. It observes
 * HomeLiveData. onChanged copies the grade, course version ids and page URLs into fields and saves
 * the ids to the userInfo preferences. It then spreads the firstScreen entries over the first
 * tile, a horizontal list and the keep-study tile, and toggles the expiring-rights badge. Click
 * handlers read those fields and firstScreenList, so taps before the first update pass zeros and
 * nulls. Guide state is read from the NewbieGuide preferences under homeGuide: checkGuide either
 * posts 2 to MarkLiveData or, once per instance, posts MarkLaunchRunnable, and showGuide builds
 * the two-page guide.
 */
package com.pelnotro.better.module_home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.FirstScreenBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.livedata.HomeLiveData;
import com.cybevia.android.lib_common.livedata.MarkLiveData;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.widget.AnomalyLayout;
import com.cybevia.android.lib_common.widget.guide.core.GuideController;
import com.cybevia.android.lib_common.widget.guide.core.GuidePage;
import com.cybevia.android.lib_common.widget.guide.model.GuideBuilder;
import com.cybevia.android.lib_common.widget.guide.model.GuideComponent;
import com.cybevia.android.lib_common.widget.guide.model.HighLight;
import com.cybevia.android.lib_common.widget.guide.model.RelativeGuide;
import com.cybevia.android.lib_common.widget.guide.GuideManager;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_home.R;
import com.pelnotro.better.module_home.adapter.FirstFragmentListAdapter;
import com.pelnotro.better.module_home.view.MasterClassListActivity;
import com.pelnotro.better.module_home.view.UnderstandBeautyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */

@Route(path = "/home/HomeFragment")
public class HomeFragment extends BaseFragment implements Observer<DataBean> {


    /**
     * One Intent is shared by the art master and know beauty entries; each click resets its target
     * class before startActivity.
     */
    private Intent intent;
    /**
     * Manual debounce for list-item taps: lastClickTime holds the last tap that opened an entry,
     * and clickTime holds the latest tap.
     */
    private long lastClickTime;
    private long clickTime;

    /**
     * Zero until onChanged fills them; the subject tiles send them as extras.
     */
    private int chineseCourseVersionId, mathCourseVersionId, englishCourseVersionId;
    private String gradeId;
    private String intensifyPage;//强化训练
    private String errorQuestionPage;//错题本

    ConstraintLayout centerLayout;
    AnomalyLayout chineseLayout;
    ImageView mathIv, englishIv;
    private ImageView exerciseBanner, wrongIv, exerciseIv, knowBeautyIv;
    AnomalyLayout artMasterLayout;
    private RoundTextView expiredNumText;
    private ImageView firstTypeImage;
    private View bottomLayout;

    private TextView firstTypeText, keepStudyValue;
    private ConstraintLayout firstTypeLayout, keepStudyLayout;

    private RecyclerView typeRecycler;
    private FirstFragmentListAdapter listAdapter;

    private SharedPreferences prefs;
    /**
     * Keeps checkGuide from posting MarkLaunchRunnable more than once per fragment instance.
     */
    private boolean guideShown = false;

    /**
     * Replaced by the DataBean's list on each update; entry 0 feeds the first tile and the last
     * entry feeds the keep-study tile.
     */
    private List<FirstScreenBean> firstScreenList = new ArrayList<>();

    private void initViews() {
        centerLayout = findView(R.id.clt_center);
        // The runnable runs later on the UI thread, after this setup has returned.
        centerLayout.post(new WidthAdjustRunnable(this));

        firstTypeImage = findView(R.id.home_type_first_iv);
        typeRecycler = findView(R.id.rv_type);

        chineseLayout = findView(R.id.home_chinese_al);
        mathIv = findView(R.id.home_math_iv);
        englishIv = findView(R.id.home_english_iv);

        wrongIv = findView(R.id.home_wrong_iv);
        exerciseIv = findView(R.id.home_exercise_iv);
        exerciseBanner = findView(R.id.home_exercise_banner);

        expiredNumText = findView(R.id.home_my_class_expired_num);
        artMasterLayout = findView(R.id.home_art_master_class_al);
        knowBeautyIv = findView(R.id.home_know_beauty_iv);

        keepStudyLayout = (ConstraintLayout) findView(R.id.home_keep_study_cl);
        keepStudyValue = findView(R.id.home_keep_study_value);
        firstTypeText = findView(R.id.home_type_first_tv);
        firstTypeLayout = findView(R.id.home_type_first_cl);

        bottomLayout = findView(R.id.home_bottom_ll);
        // Moves the bottom row right by the left inset that ScreenUtils reports, applied as a left
        // margin.
        int left = ScreenUtils.getLeftInset((Context) mContext);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) bottomLayout.getLayoutParams();
        param.leftMargin = left;
        bottomLayout.setLayoutParams(param);
    }

    private void initList() {
        List<FirstScreenBean> ss = new ArrayList<>();
        // Starts empty; renderFirstScreen fills it with the middle entries when there are more
        // than two.
        listAdapter = new FirstFragmentListAdapter(R.layout.item_first_list_fragment, ss, typeRecycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        typeRecycler.setLayoutManager(layoutManager);
        typeRecycler.setAdapter(listAdapter);

        // Taps within 1000 ms of the last accepted tap are ignored. For example, after a tap
        // accepted at 5000 ms, a tap at 5600 is dropped (600 < 1000) and one at 6100 opens.
        // lastClickTime moves only when the tapped view is item_home_bottom_cl, so taps on other
        // views do not restart the window.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < 1000) {
                return;
            }
            FirstScreenBean bean = (FirstScreenBean) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.item_home_bottom_cl) {
                lastClickTime = System.currentTimeMillis();
                openFirstScreenItem(bean);
            }
        });
    }

    private GuidePage guide;
    private GuidePage secondGuide;

    /**
     * Page one highlights bottomLayout as a rounded rectangle with home_guide_2 placed above it,
     * both sized by dp_18; page two shows home_guide_3 alone. It uses the same homeGuide name that
     * checkGuide reads from the NewbieGuide preferences. Any failure is caught and printed, which
     * leaves the screen without a guide.
     */
    final void showGuide() {
        try {
            GuideController controller = GuideManager.with(mActivity);

            GuideBuilder builder2 = GuideBuilder.newInstance()
                    .addHighLight(bottomLayout, HighLight.Shape.ROUND_RECTANGLE, (int) this.getResources().getDimension(R.dimen.dp_18), (int) this.getResources().getDimension(R.dimen.dp_18), new GuideComponent.Builder().setRelativeGuide(new RelativeGuide(R.layout.home_guide_2, Gravity.TOP, (int) this.getResources().getDimension(R.dimen.dp_18))).build());

            GuideBuilder builder3 = GuideBuilder.newInstance()
                    .setLayoutRes(R.layout.home_guide_3);

            controller.setLabel("homeGuide").setShowCounts(1).addGuidePage(builder2).addGuidePage(builder3).setOnGuideChangedListener(new GuideStepListener(this));

            // Kept in a field so checkGuide can tell whether the guide is still on screen.
            guide = controller.build();
            guide.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each click stream keeps only the first tap per second. The subject tiles open one course
     * list with courseType 1, 2 or 3 plus that subject's version id, and English also passes
     * gradeId.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {

        RxView.clicks(chineseLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    mActivity.logEvent("enter_chinese_unit_list");
                    ARouter.getInstance()
                            .build("/follow/CourseListsActivity")
                            .withInt("chineseCourseVersionId", chineseCourseVersionId)
                            .withInt("courseType", 1)
                            .withTransition(0, 0)
                            .navigation(mActivity);
                });
        RxView.clicks(mathIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    mActivity.logEvent("enter_math_unit_list");
                    ARouter.getInstance()
                            .build("/follow/CourseListsActivity")
                            .withInt("courseType", 2)
                            .withInt("mathCourseVersionId", mathCourseVersionId)
                            .withTransition(0, 0)
                            .navigation(mActivity);
                });
        RxView.clicks(englishIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    mActivity.logEvent("enter_english_unit_list");
                    ARouter.getInstance()
                            .build("/follow/CourseListsActivity")
                            .withInt("englishCourseVersionId", englishCourseVersionId)
                            .withInt("courseType", 3)
                            .withString("gradeId", gradeId)
                            .withTransition(0, 0)
                            .navigation(mActivity);
                });
        RxView.clicks(wrongIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    //错题本
                    mActivity.logEvent("enter_home_wrongBook");
                    ARouter.getInstance()
                            .build("/textbook/ClassifyWrongBookActivity")
                            .withString("classifyWrongBookUrl", errorQuestionPage)
                            .navigation();
                });
        RxView.clicks(exerciseIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    //强化训练
                    mActivity.logEvent("enter_home_strongPractice");
                    // The URL is intensifyPage with ?gradeId= appended; for example, page P and
                    // grade 3 give P?gradeId=3.
                    ARouter.getInstance()
                            .build("/textbook/ClassifyIntensiveExercisesActivity")
                            .withString("intensiveUrl", intensifyPage + "?gradeId=" + gradeId)
                            .navigation();
                });

        RxView.clicks(firstTypeLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Opens entry 0, the one renderFirstScreen shows on this tile; nothing happens
                    // while the list is empty.
                    if (firstScreenList != null && !firstScreenList.isEmpty()) {
                        openFirstScreenItem(firstScreenList.get(0));
                    }
                });

        RxView.clicks(keepStudyLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Opens the last entry, and only when at least two exist. This matches
                    // renderFirstScreen, which clears the keep-study text for a single entry.
                    if (firstScreenList != null && firstScreenList.size() >= 2) {
                        openFirstScreenItem(firstScreenList.get(firstScreenList.size() - 1));
                    }
                });

        RxView.clicks(artMasterLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // 大师专题入口
                    mActivity.logEvent("home_art_master_class_enter");
                    intent.setClass(mContext, MasterClassListActivity.class);
                    startActivity(intent);
                });

        RxView.clicks(knowBeautyIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // 了解美入口
                    mActivity.logEvent("home_know_beauty_enter");
                    intent.setClass(mContext, UnderstandBeautyActivity.class);
                    startActivity(intent);
                });

        RxView.clicks(exerciseBanner)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ARouter.getInstance()
                        .build("/mine/MyClassActivity")
                        .navigation());
    }

    /**
     * A stored homeGuide count of 1 or more means the guide has been seen; then 2 is posted to
     * MarkLiveData unless this fragment's guide is still showing. Otherwise MarkLaunchRunnable is
     * posted once, through chineseLayout, so it runs later on the UI thread.
     */
    final void checkGuide() {
        if (prefs.getInt("homeGuide", 0) >= 1) {
            if (guide == null || !guide.isShowing()) {
                MarkLiveData.getInstance().postValue(2);
            }
        } else {
            if (!guideShown) {
                guideShown = true;
                chineseLayout.post(new MarkLaunchRunnable(this));
            }
        }
    }

    /**
     * Nulls are first removed in place, so the size checks count only real entries. One entry
     * fills the first tile and blanks keep-study, and two put the second name on keep-study. More
     * than two put the first on the tile, the last on keep-study and the rest in the list; for
     * example, A, B, C, D gives tile A, keep-study D and list B, C. A null or empty list leaves
     * the screen unchanged.
     */
    private void renderFirstScreen(List<FirstScreenBean> datas) {
        if (datas != null) {
            datas.removeAll(Collections.singleton(null));
        }
        if (datas != null && datas.size() == 1) {
            // With one entry the keep-study text is cleared.
            keepStudyValue.setText("");
            ImageLoader.loadImage(datas.get(0).getPhotoPath(), firstTypeImage);
            firstTypeText.setText(datas.get(0).getName());
            typeRecycler.setVisibility(View.INVISIBLE);
        } else if (datas != null && datas.size() == 2) {
            // 如果firstScreen 一项: 使用素材里第一个图标和名字，左下角不可点击
            // 如果 firstScreen 两项: 使用素材里第一个图标和名字，左下角取第二个名字
            typeRecycler.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(datas.get(0).getPhotoPath(), firstTypeImage);
            firstTypeText.setText(datas.get(0).getName());
            keepStudyValue.setText(datas.get(1).getName());
        } else if (datas != null && datas.size() > 2) {
            // 如果 firstScreen 多于两项:使用素材里第一个图标和名字，左下角取最后一项，recylerview里显示中间剩余几项的名字
            typeRecycler.setVisibility(View.VISIBLE);
            firstTypeText.setText(datas.get(0).getName());
            ImageLoader.loadImage(datas.get(0).getPhotoPath(), firstTypeImage);
            keepStudyValue.setText(datas.get(datas.size() - 1).getName());
            List<FirstScreenBean> beans = new ArrayList<>();
            beans.addAll(datas);
            beans.remove(beans.size() - 1);
            beans.remove(0);
            // Clearing first replaces the earlier middle entries instead of appending to them.
            listAdapter.getData().clear();
            listAdapter.addData(beans);
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChanged(DataBean dataBean) {
        // A null value is ignored, and every field keeps its previous value.
        if (dataBean != null) {
            intensifyPage = dataBean.getIntensifyPage();
            errorQuestionPage = dataBean.getErrorQuestionPage();
            // The numeric grade becomes a string (3 becomes "3") and is also handed to
            // UserPreferences.
            gradeId = dataBean.getUserMap().getGradeId() + "";
            UserPreferences.getInstance().setGradeId(gradeId);

            chineseCourseVersionId = dataBean.getUserMap().getChineseCourseVersionId();
            englishCourseVersionId = dataBean.getUserMap().getEnglishCourseVersionId();
            mathCourseVersionId = dataBean.getUserMap().getMathCourseVersionId();

            // Stores the three version ids and the raw grade number in the userInfo preferences.
            SharedPrefs prefs1 = new SharedPrefs(mContext, "userInfo");
            prefs1.putInt("chineseCourseVersionId", chineseCourseVersionId);
            prefs1.putInt("englishCourseVersionId", englishCourseVersionId);
            prefs1.putInt("mathCourseVersionId", mathCourseVersionId);
            prefs1.putInt("mallGradeId", dataBean.getUserMap().getGradeId());

            if (firstScreenList != null) {
                firstScreenList.clear();
            }
            // Takes the DataBean's own list, so the null removal in renderFirstScreen changes that
            // list too.
            firstScreenList = dataBean.getFirstScreen();
            renderFirstScreen(firstScreenList);

            // The badge appears only for a positive count; with 2, the text reads 您有 2 项权益即将过期.
            if (dataBean.getExpireRightsNum() > 0) {
                expiredNumText.setVisibility(View.VISIBLE);
                expiredNumText.setText("您有 " + dataBean.getExpireRightsNum() + " 项权益即将过期");
            } else {
                expiredNumText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The Intent and preferences are created and the views bound before bindClicks and the
     * MarkLiveData observer, whose handlers use them.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Observing with this fragment as owner ties updates to its lifecycle, so LiveData stops
        // delivering once it is destroyed.
        HomeLiveData.getInstance().observe(this, this);
        intent = new Intent();

        prefs = mContext.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        initViews();
        initList();
        bindClicks();

        MarkLiveData.getInstance().observe(this, new MarkStateObserver(this));
    }

    /**
     * The top comes from the view's on-screen location, but the left is the view's own left plus
     * each given parent's left, a sum of layout offsets. For example, a view at left 20 with
     * parents at 100 and 30 gives x 150. With width 200, height 80 and screen y 400, the rectangle
     * is 150, 400, 350, 480.
     */
    RectF getRectOnScreen(View view, View... parents) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int startY = location[1];
        int startX = view.getLeft();
        for (View parent : parents) {
            startX += parent.getLeft();
        }
        int endX = startX + view.getWidth();
        int endY = startY + view.getHeight();

        return new RectF(startX, startY, endX, endY);
    }

    /**
     * Dispatches on jumpType: 1 opens a built-in page chosen by jumpResults, 2 a special topic, 3
     * an album and 5 a web game. For 2 and 3, jumpResults is passed as the topic or album id.
     * Other jump types, code 7 and album type 3 open nothing.
     */
    private void openFirstScreenItem(FirstScreenBean qqq) {
        if (qqq.getJumpType() == 1) {
            // 原生
            //1.口语朗读 2.朗读自测 3.默写 4.识字乐园 5.口算练习 6.朗读听文 7.错题本 8.强化训练 9.我的错题本
            if (qqq.getJumpResults() == 1) {
                mActivity.logEvent("enter_home_spoken");
                ARouter.getInstance()
                        .build("/word/EnglishSpokenUnitListActivity")
                        .withString("gradeId", gradeId)
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 2) {
                mActivity.logEvent("enter_home_read");
                ARouter.getInstance()
                        .build("/word/ReadAloudUnitListActivity")
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 3) {
                mActivity.logEvent("enter_home_word");
                ARouter.getInstance()
                        .build("/word/WordListActivity")
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 4) {
                mActivity.logEvent("enter_home_learnToRead");
                ARouter.getInstance()
                        .build("/literacy/LiteracyDirectoryActivity")
                        .withTransition(0, 0)
                        .withString("literacyGameWebUrl", "http://203.0.113.10/")
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 5) {
                mActivity.logEvent("enter_home_oral_calculation");
                ARouter.getInstance()
                        .build("/oral/OralCalculationListActivity")
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 6) {
                mActivity.logEvent("enter_home_listenText");
                ARouter.getInstance()
                        .build("/middle_audio/MusicActivity")
                        .withInt("type", 1)//听文章
                        .withInt("from", 100)
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 7) {

            } else if (qqq.getJumpResults() == 8) {
                mActivity.logEvent("enter_home_strongPractice");
                ARouter.getInstance()
                        .build("/textbook/ClassifyIntensiveExercisesActivity")
                        .withString("intensiveUrl", intensifyPage + "?gradeId=" + gradeId)
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getJumpResults() == 9) {
                mActivity.logEvent("enter_home_wrongBook");
                ARouter.getInstance()
                        .build("/textbook/ClassifyWrongBookActivity")
                        .withString("classifyWrongBookUrl", errorQuestionPage)
                        .withTransition(0, 0)
                        .navigation(mActivity);
            }
        } else if (qqq.getJumpType() == 2) {
            // 专题
            if (qqq.getType() != 3) {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoListActivity")
                        .withInt("specialTopicId", qqq.getJumpResults())
                        .withInt("type", qqq.getType())
                        .navigation();
            } else if (qqq.getType() == 3) {
                ARouter.getInstance()
                        .build("/literacy/SpecialPictureBookActivity")
                        .withInt("specialTopicId", qqq.getJumpResults())
                        .navigation();
            }
        } else if (qqq.getJumpType() == 3) {
            // 专辑
            if (qqq.getAlbumType() == 1) {
                ARouter.getInstance()
                        .build("/literacy/SpecialAudioDetailActivity")
                        .withInt("specialAlbumId", qqq.getJumpResults())
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getAlbumType() == 2) {
                ARouter.getInstance()
                        .build("/literacy/SpecialVideoDetailActivity2")
                        .withInt("type", 2)
                        .withInt("specialAlbumId", qqq.getJumpResults())
                        .withTransition(0, 0)
                        .navigation(mActivity);
            } else if (qqq.getAlbumType() == 3) {

            }
        } else if (qqq.getJumpType() == 5) {
            // getUrl goes through String.valueOf, so the extra is always a String.
            if (qqq.getGameType() == 1) {
                //数独
                ARouter.getInstance().build("/home/SudokuWebActivity")
                        .withString("sudokuUrl", String.valueOf(qqq.getUrl()))
                        .navigation();
            } else if (qqq.getGameType() == 2) {
                //识字乐园
                ARouter.getInstance()
                        .build("/literacy/LiteracyGameWebActivity")
                        .withString("literacyGameWebUrl", String.valueOf(qqq.getUrl()))
                        .navigation(mActivity);
            }
        }
    }
}
