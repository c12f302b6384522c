/*
 * Shows a full-screen exercise result panel with the gains, the total score and three stars filled
 * by score bands. Values travel from newInstance through the arguments Bundle into fields in
 * onCreate. onCreateView hides the views in initViews and then calls startAnimations. That method
 * plays the title and buttons at once and posts a StarAnimationTask, which chains the star
 * animations before the text rows. Buttons route back, details and next to an
 * ExerciseResultListener, or dismiss the dialog when none is set.
 */
package com.pelnotro.better.module_follow.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.dialog.AnimationHelper;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_follow.R;

/**
 * 练习结果对话框
 */
public class ExerciseResultDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateDialog and handed to each listener callback so the receiver can close
     * it.
     */
    private Dialog dialog;

    private ExerciseResultListener listener;

    /**
     * 结果监听
     */
    public interface ExerciseResultListener {
        void onGoBack(Dialog dialog);

        void onNext(Dialog dialog);

        void onDetails(Dialog dialog);
    }


    private static final String SCORE_KEY = "score";
    private static final String MEDAL_KEY = "medal";
    private static final String ALL_SCORE_KEY = "allscore";
    private static final String HAS_NEXT_KEY = "isHasNext";
    private String score;
    private String medal;
    private int allScore;
    private int level;
    private int count;
    private boolean hasNext;

    private AnimatorSet buttonAnimator;
    private AnimatorSet titleAnimator;

    private ImageView gobackView;
    private ImageView nextView;
    private TextView scoreView;
    private TextView flowerView;
    private TextView integralView;
    private ImageView detailsView;
    private View titleView;
    /**
     * These are package-visible so StarAnimationTask can read the star views and play into
     * starAnimator. startAnimations creates starAnimator before posting that task.
     */
    ImageView starLeftView;
    ImageView starCenterView;
    ImageView starRightView;
    AnimatorSet starAnimator;

    /**
     * 获取数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as null strings, allScore 0 and hasNext false. An allScore of 0 leaves
        // all three stars in their normal images.
        if (getArguments() != null) {
            score = getArguments().getString(SCORE_KEY);
            medal = getArguments().getString(MEDAL_KEY);
            allScore = getArguments().getInt(ALL_SCORE_KEY);
            hasNext = getArguments().getBoolean(HAS_NEXT_KEY);
        }
    }

    /**
     * 设定对话框
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exercise_result_dialog_layout);
        dialog.setOnKeyListener(new ExerciseResultKeyListener(this));
        Window window = dialog.getWindow();
        // The window takes no input focus and starts with the navigation bar hidden.
        // ExerciseUiVisibilityListener re-applies full-screen flags whenever system UI visibility
        // changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(new ExerciseUiVisibilityListener(this, window));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the window fills the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * 动画
     */
    private void startAnimations() {
        float distance = mContext.getResources().getDimension(R.dimen.dp_80);
        // The focus centre is half the screen width and height, for example 540 and 960 on a 1080
        // by 1920 screen.
        int screenWidth = ScreenUtils.getScreenWidth((Context) mContext) / 2;
        int screenHeight = ScreenUtils.getScreenHeight((Context) mContext) / 2;
        AnimationHelper animatorHelper = new AnimationHelper();
        titleAnimator = animatorHelper.createScaleIn(titleView);
        buttonAnimator = animatorHelper.createStaggeredSlideIn(mContext.getResources().getDimension(R.dimen.dp_100), new View[]{gobackView, detailsView, nextView});
        starAnimator = new AnimatorSet();
        AnimatorSet titleSet = new AnimatorSet();
        AnimatorSet scoreSet = animatorHelper.createSlideFadeIn(distance, scoreView);
        AnimatorSet integralSet = animatorHelper.createSlideFadeIn(distance, integralView);
        AnimatorSet flowerSet = animatorHelper.createSlideFadeIn(distance, flowerView);
        // integralSet and flowerSet both follow scoreSet, so those two rows slide in together
        // after the score row. titleSet is not started here; StarAnimationTask appends it after
        // the stars.
        titleSet.play(scoreSet).before(integralSet).before(flowerSet);
        // Posting to the star view moves the building of the star animations out of onCreateView
        // to a later pass of the UI thread's message queue. The task captures titleSet, so the
        // text rows wait for the stars.
        starLeftView.post(new StarAnimationTask(this, animatorHelper, screenWidth, screenHeight, titleSet));
        titleAnimator.start();
        buttonAnimator.start();
    }

    /**
     * 设置图标
     */
    private void setupDrawables() {
        // setCompoundDrawables keeps the drawable's own bounds, so each icon gets a 66 by 66 pixel
        // box. It is drawn left of its text with 30 pixels of padding.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_flower);
        drawable.setBounds(0, 0, 66, 66);
        flowerView.setCompoundDrawables(drawable, null, null, null);
        flowerView.setCompoundDrawablePadding(30);

        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_assessment_integral);
        drawable1.setBounds(0, 0, 66, 66);
        integralView.setCompoundDrawables(drawable1, null, null, null);
        integralView.setCompoundDrawablePadding(30);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exercise_result_dialog_layout, container, false);
        initViews(view);
        startAnimations();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        // Animated views start INVISIBLE. nextView is not hidden here; it gets its visibility from
        // hasNext below.
        detailsView = view.findViewById(R.id.tv_details);
        detailsView.setVisibility(View.INVISIBLE);
        gobackView = view.findViewById(R.id.tv_goback);
        gobackView.setVisibility(View.INVISIBLE);
        scoreView = view.findViewById(R.id.tv_score);
        scoreView.setVisibility(View.INVISIBLE);
        nextView = view.findViewById(R.id.tv_next);
        integralView = view.findViewById(R.id.tv_integral);
        integralView.setVisibility(View.INVISIBLE);
        flowerView = view.findViewById(R.id.tv_flower_num);
        flowerView.setVisibility(View.INVISIBLE);
        titleView = view.findViewById(R.id.rl_title);
        titleView.setVisibility(View.INVISIBLE);
        starLeftView = view.findViewById(R.id.star1);
        starLeftView.setVisibility(View.INVISIBLE);
        starCenterView = view.findViewById(R.id.star2);
        starCenterView.setVisibility(View.INVISIBLE);
        starRightView = view.findViewById(R.id.star3);
        starRightView.setVisibility(View.INVISIBLE);
        integralView.setText("等级积分" + "     +" + score);
        flowerView.setText("小红花" + "     +" + medal);
        // Html.fromHtml turns the font tags into coloured spans, so allScore gets its own colour
        // between the two label parts.
        String str = "<font color='#ff073c50' >测评得分 </font>" + "<font color='#FE536B'>" + allScore + "</font>" + "<font color='#ff073c50' > 分</font>";
        scoreView.setText(Html.fromHtml(str));
        // With a next section, the button stays INVISIBLE like the other animated views; otherwise
        // GONE removes it from layout.
        if (hasNext) {
            nextView.setVisibility(View.INVISIBLE);
        } else {
            nextView.setVisibility(View.GONE);
        }
        // Star bands: left fills from 20, centre from 60, and right only above 90. For example, 90
        // fills the left and centre stars, 91 fills all three, and 19 fills none.
        if (allScore >= 20) {
            starLeftView.setImageResource(R.drawable.star_full_left_icon);
        } else {
            starLeftView.setImageResource(R.drawable.star_normal_left_icon);
        }
        if (allScore >= 60) {
            starCenterView.setImageResource(R.drawable.star_full_center_icon);
        } else {
            starCenterView.setImageResource(R.drawable.star_normal_center_icon);
        }
        if (allScore > 90) {
            starRightView.setImageResource(R.drawable.star_full_right_icon);
        } else {
            starRightView.setImageResource(R.drawable.star_normal_right_icon);
        }
        setupDrawables();
        // 返回
        gobackView.setOnClickListener(v -> { if (listener != null) listener.onGoBack(dialog); else dialog.dismiss(); });
        // 查看详情
        detailsView.setOnClickListener(v -> { if (listener != null) listener.onDetails(dialog); else dialog.dismiss(); });
        //前往下一节
        nextView.setOnClickListener(v -> { if (listener != null) listener.onNext(dialog); else dialog.dismiss(); });
    }


    public void setListener(ExerciseResultListener listener) {
        this.listener = listener;
    }

    /**
     * The values go into the arguments Bundle, which survives fragment re-creation, rather than
     * straight into fields.
     */
    public static ExerciseResultDialog newInstance(String score, String medal, int allScore, boolean hasNext) {
        ExerciseResultDialog fragment = new ExerciseResultDialog();
        Bundle args = new Bundle();
        args.putString(SCORE_KEY, score);
        args.putString(MEDAL_KEY, medal);
        args.putInt(ALL_SCORE_KEY, allScore);
        args.putBoolean(HAS_NEXT_KEY, hasNext);
        fragment.setArguments(args);
        return fragment;
    }
}
