/*
 * Shows the result of a follow-read assessment. It reads the dub id, course type, score, medal and
 * total score from the launching Intent, fills three text views with them and adds icons to two of
 * the views. Two throttled buttons open the transcript for this dub or return to chapter details
 * with the same extras. The activity also observes the shared practice-item LiveData that
 * ChapterDetailsActivity posts to. initData calls findView first, because the icon and click steps
 * use the views it looks up.
 */
package com.pelnotro.better.module_follow.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.pelnotro.better.module_follow.R;
import com.pelnotro.better.module_follow.model.FollowListBeanLiveData;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc: 跟读评测结果Activity
 */
public class AssessmentResultsActivity extends BaseActivity implements Observer<List<ChapterDataListBean>> {

    private TextView integralText, flowerNumText, scoreText;
    //课程类型
    private int courseType;
    private ImageView detailsButton, goBackButton;
    /**
     * These fall back to 0 when an extra is missing, while courseType falls back to -1.
     */
    private int chapterUserDubId, score, medal, allScore;

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so a fixed 66x66 box is set
     * first; without bounds nothing would be drawn.
     */
    private void applyIconDrawables() {
        Drawable dr = getResources().getDrawable(R.drawable.icon_flower);
        dr.setBounds(0, 0, 66, 66);
        flowerNumText.setCompoundDrawables(dr, null, null, null);
        flowerNumText.setCompoundDrawablePadding(66);
        Drawable xz = getResources().getDrawable(R.drawable.icon_grade);
        xz.setBounds(0, 0, 66, 66);
        integralText.setCompoundDrawables(xz, null, null, null);
        integralText.setCompoundDrawablePadding(66);
    }

    /**
     * 点击监听事件
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one transcript; coverImg is passed on from the launching intent.
        RxView.clicks(detailsButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(da -> {
            Intent intent = new Intent(context, TranscriptActivity.class);
            intent.putExtra("chapterUserDubId", chapterUserDubId);
            intent.putExtra("courseType", courseType);
            intent.putExtra("coverImg", getIntent().getStringExtra("coverImg"));
            startActivity(intent);
        });

        RxView.clicks(goBackButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(da -> {
            // putExtras copies every extra this screen was launched with, so
            // ChapterDetailsActivity reads chapterId, courseType and chapterName from that same
            // set.
            Intent intent = new Intent(context, ChapterDetailsActivity.class).putExtras(getIntent());
            startActivity(intent);
        });
    }

    private void findView() {
        chapterUserDubId = getIntent().getIntExtra("chapterUserDubId", 0);
        courseType = getIntent().getIntExtra("courseType", -1);
        score = getIntent().getIntExtra("score", 0);
        medal = getIntent().getIntExtra("medal", 0);
        allScore = getIntent().getIntExtra("allScore", 0);

        // Observing with this activity as lifecycle owner limits delivery to while it is active;
        // LiveData also sends the current list once the activity becomes active.
        FollowListBeanLiveData.getInstance().observe(this, this);
        detailsButton = (ImageView) findViewById(R.id.tv_details);
        goBackButton = findViewById(R.id.tv_goback);
        scoreText = (TextView) findViewById(R.id.tv_score);
        integralText = (TextView) findViewById(R.id.tv_integral);
        flowerNumText = (TextView) findViewById(R.id.tv_flower_num);

        // score is shown as level points and medal as the flower count, each after a "+" sign.
        integralText.setText("等级积分     +" + score);
        flowerNumText.setText("小红花     +" + medal);
        // Concatenating "" passes a String; setText(int) would treat the number as a resource id.
        scoreText.setText(allScore + "");

    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        //沉浸
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.assessment_results_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_results;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        applyIconDrawables();
        bindClickListeners();
    }

    @Override
    public void onChanged(List<ChapterDataListBean> t) {
        if (t != null && t.size() > 1) {
            for (int i = 0; i < t.size(); i++) {
                if (t.get(i).getType() > courseType) {

                    int type = t.get(i).getType();

                }
            }
        }
    }
}
