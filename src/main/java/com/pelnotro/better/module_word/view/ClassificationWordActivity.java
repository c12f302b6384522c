/*
 * Shows a unit's two practice entries, follow-reading and choose-word, and only opens choose-word
 * once follow-reading progress is 2. It observes the shared unit LiveData. When the selected unit
 * changes, it asks the presenter for practice progress. On every non-empty change, it also asks
 * for that unit's word list. showPracticeProgress keeps the progress beans and swaps the
 * choose-word icon, while showWordList puts the words into WordInfoLiveData, which both click
 * handlers check before launching a screen. finish resets both shared LiveData objects, and a
 * single Intent is reused for every launch.
 */
package com.pelnotro.better.module_word.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.EnglishFollowBean;
import com.cybevia.android.lib_common.bean.EnglishPictureBean;
import com.cybevia.android.lib_common.bean.FollowUpBean;
import com.cybevia.android.lib_common.bean.SeePictureBean;
import com.cybevia.android.lib_common.bean.UntilDetailsListBean;
import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.livedatas.UnitLiveData;
import com.pelnotro.better.module_word.livedatas.VipLogLiveData;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ClassificationWordActivity extends BaseActivity<WordProgressContract.WordProgressView, WordsPresenter> implements WordProgressContract.WordProgressView, Observer<List<UntilDetailsListBean>> {
    private Button backButton41;
    /**
     * Follow-reading progress from the last progress response; only the value 2 unlocks
     * choose-word, and it stays 0 until a response arrives.
     */
    private int followUpProgress;
    private FollowUpBean followUp;
    private EnglishPictureBean englishPicture;
    private SeePictureBean seePicture;
    private int seePictureProgress;
    /**
     * Last selected unit id, starting at 0; onChanged compares against it to skip repeat progress
     * requests, and requestWordsForUnit sends it.
     */
    private int unitId;
    private ImageView followStudyImage;
    private ImageView chooseWordImage;
    private EnglishFollowBean englishFollow;
    /**
     * Reused for both launches; setClass and the same "currentWordId" extra key overwrite the
     * previous launch's values each time.
     */
    private Intent intent;
    private boolean isPending;

    @MethodName(path = "english", url = "practiceProgress", requestType = 3)
    String practiceProgressMethod;

    @MethodName(path = "english", url = "englishWordUntilList", requestType = 3, responseType = 1)
    String untilListMethod;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_word;
    }

    @Override
    protected WordsPresenter createPresenter() {
        return new WordsPresenter();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Keeps the toolbar clear of the status bar and asks for dark status-bar text, leaving the
        // navigation bar alone.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.toolbar_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        intent = new Intent();
        // Unit changes arrive in onChanged, which drives both network requests; this screen is the
        // lifecycle owner, so delivery stops when it is destroyed.
        UnitLiveData.getInstance().observe(this, this);
        findView();
        bindClickListeners();
        VipLogLiveData.getInstance().observe(this, new ClassificationFinishObserver(this));
    }


    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        //返回
        RxView.clicks(backButton41)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(kotlin -> this.finish());
        //选词
        RxView.clicks(chooseWordImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(kotlin -> {
                    // Choose-word stays locked until follow-reading progress is exactly 2; any
                    // other value, including the initial 0, shows a reminder dialog and stops
                    // here.
                    if (followUpProgress != 2) {
                        CustomRemindDialog remindDialog = new CustomRemindDialog.Builder(context)
                                .setTextVisible(true)
                                .setText("请先完成\n上个内容哦")
                                .setImageVisible(false)
                                .build();
                        remindDialog.show();
                        return;
                    }
                    // Launches only once a non-empty word list has been posted; before that, a tap
                    // does nothing.
                    if (WordInfoLiveData.getInstance().getValue() != null && WordInfoLiveData.getInstance().getValue().size() > 0) {
                        intent.setClass(context, ChooseWordsActivity.class);
                        // With no picture bean yet, the next screen gets word id 0.
                        if (englishPicture != null) {
                            intent.putExtra("currentWordId", englishPicture.getEnglishWordId());
                        } else {
                            intent.putExtra("currentWordId", 0);
                        }
                        startActivity(intent);
                    }
                });
        //跟读
        RxView.clicks(followStudyImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(kotlin -> {
                    // Follow-reading has no progress gate, only the same loaded-words check.
                    if (WordInfoLiveData.getInstance().getValue() != null && WordInfoLiveData.getInstance().getValue().size() > 0) {
                        intent.setClass(context, WordDetailActivity.class);
                        if (englishFollow != null) {
                            intent.putExtra("currentWordId", englishFollow.getEnglishWordId());
                        } else {
                            intent.putExtra("currentWordId", 0);
                        }
                        startActivity(intent);

                    }
                });
    }

    private void findView() {
        followStudyImage = findViewById(R.id.iv_followstudy);
        backButton41 = findViewById(R.id.btn_back);
        chooseWordImage = findViewById(R.id.iv_chooseword);
    }


    @Override
    public void showPracticeProgress(DataBean dataBean) {
        // The response must carry both the see-picture and follow-up beans, since their progress
        // is read right below without a null check.
        this.seePicture = dataBean.getSeePicture();//看图识词
        this.followUp = dataBean.getFollowUp();//跟读
        this.englishPicture = dataBean.getEnglishPicture();
        this.englishFollow = dataBean.getEnglishFollow();
        followUpProgress = followUp.getProgress();
        seePictureProgress = seePicture.getProgress();

        int img;
        // 跟读进度为 2 时才可选词
        img = followUpProgress == 2 ? R.drawable.icon_chooseword_nor : R.drawable.icon_chooseword_dis;
        chooseWordImage.setImageResource(img);

    }


    /**
     * Sends the unit id as a string, e.g. {unitId: "7"}, to the presenter's practice-progress
     * load.
     */
    private void requestUnitWords(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("unitId", String.valueOf(id));
        presenter.loadPracticeProgress(map);
    }

    @Override
    public void finish() {
        // Both shared singletons are reset before the activity closes.
        UnitLiveData.getInstance().reset();
        WordInfoLiveData.getInstance().reset();
        super.finish();
    }

    @Override
    public void showWordList(List<DataListBean> list) {
        // postValue lets this run off the main thread; the click handlers read the value it sets.
        WordInfoLiveData.getInstance().postValue(list);
    }

    @Override
    public void onChanged(List<UntilDetailsListBean> untilDetailsListBeans) {
        // A null or empty list changes nothing and sends no request.
        if (untilDetailsListBeans == null || untilDetailsListBeans.size() <= 0) {
            return;
        }
        // The first selected entry wins. For example, if unitId is 5 and entry 7 is selected,
        // progress for 7 is requested and unitId becomes 7; if 7 is selected again, no progress
        // request is sent.
        for (UntilDetailsListBean detailsListBean : untilDetailsListBeans) {
            //判断当前展示是否为避免重复调用
            if (detailsListBean.isSelected()) {
                if (unitId != detailsListBean.getId()) {
                    requestUnitWords(detailsListBean.getId());
                }
                unitId = detailsListBean.getId();
                break;
            }
        }
        // Runs on every non-empty change, even when the unit is unchanged or nothing is selected;
        // in that case the previous unitId, possibly 0, is sent.
        requestWordsForUnit();
    }


    /**
     * 请求当前单元所有单词
     */
    private void requestWordsForUnit() {
        Map<String, String> map = new HashMap<>();
        map.put("unitId", String.valueOf(unitId));
        presenter.loadWordList(map);
    }


}
