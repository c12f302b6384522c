/*
 * Shows a full-screen result panel after a chapter video, with three image buttons that route
 * back, details and next to a ChapterResultListener. newInstance packs the point and medal gains
 * into the arguments Bundle, and onCreate unpacks them into fields. onCreateDialog then builds the
 * window, and onCreateView binds the views before starting the animations. initViews must run
 * before startAnimations, because the animators are built over the view fields it fills. Without a
 * listener, each button just dismisses the dialog.
 */
package com.pelnotro.better.module_follow.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.pelnotro.better.module_follow.R;

/**
 * 视频结果对话框
 */
public class ChapterVideoResultDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateDialog and passed to every listener callback so the receiver can dismiss
     * it.
     */
    private Dialog dialog;

    /**
     * 视频结果监听
     */
    public interface ChapterResultListener {
        void onGoBack(Dialog dialog);

        void onNext(Dialog dialog);

        void onDetails(Dialog dialog);
    }

    private ImageView gobackView;
    private ImageView nextView;
    private TextView scoreView;
    private TextView flowerView;
    private TextView integralView;
    private ImageView detailsView;
    private View titleView;

    private ChapterResultListener listener;
    /**
     * These Bundle keys are shared by newInstance and onCreate, so changing one side alone loses
     * that value.
     */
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

    /**
     * 数据
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to the Bundle defaults: null for the strings, 0 for allScore and
        // false for hasNext. A false hasNext later makes the next button GONE.
        if (getArguments() != null) {
            score = getArguments().getString(SCORE_KEY);
            medal = getArguments().getString(MEDAL_KEY);
            allScore = getArguments().getInt(ALL_SCORE_KEY);
            hasNext = getArguments().getBoolean(HAS_NEXT_KEY);
        }
    }

    /**
     * 动画
     */
    private void startAnimations() {
        float distance = mContext.getResources().getDimension(R.dimen.dp_80);
        AnimationHelper animatorHelper = new AnimationHelper();
        titleAnimator = animatorHelper.createScaleIn(titleView);
        // The buttons slide over the dp_100 dimension, a longer distance than the dp_80 used for
        // the text rows.
        buttonAnimator = animatorHelper.createStaggeredSlideIn(mContext.getResources().getDimension(R.dimen.dp_100), new View[]{gobackView, detailsView, nextView});
        AnimatorSet titleSet = new AnimatorSet();
        AnimatorSet scoreSet = animatorHelper.createSlideFadeIn(distance, scoreView);
        AnimatorSet integralSet = animatorHelper.createSlideFadeIn(distance, integralView);
        AnimatorSet flowerSet = animatorHelper.createSlideFadeIn(distance, flowerView);
        // Each before call is relative to scoreSet. The integral and flower rows therefore start
        // together once the score row finishes, not one after the other.
        titleSet.play(scoreSet).before(integralSet).before(flowerSet);
        // Only the text rows wait 400 ms; the title and button animators start at once.
        titleSet.setStartDelay(400);
        titleSet.start();
        titleAnimator.start();
        buttonAnimator.start();
    }

    /**
     * 设定对话框
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.video_result_dialog_layout);
        dialog.setOnKeyListener(new ChapterResultKeyListener(this));
        Window window = dialog.getWindow();
        // The window takes no input focus, and its decor view starts with the navigation bar
        // hidden. A ChapterUiVisibilityListener is registered for later system UI visibility
        // changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(new ChapterUiVisibilityListener(this, window));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the window fills the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_result_dialog_layout, container, false);
        initViews(view);
        startAnimations();
        return view;
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        // Every view the animations move starts INVISIBLE here, and startAnimations then starts
        // the animators built over them.
        detailsView = view.findViewById(R.id.tv_details);
        detailsView.setVisibility(View.INVISIBLE);
        gobackView = view.findViewById(R.id.tv_goback);
        gobackView.setVisibility(View.INVISIBLE);
        scoreView = view.findViewById(R.id.tv_score);
        scoreView.setVisibility(View.INVISIBLE);
        nextView = view.findViewById(R.id.tv_next);
        nextView.setVisibility(View.INVISIBLE);
        integralView = view.findViewById(R.id.tv_integral);
        integralView.setVisibility(View.INVISIBLE);
        flowerView = view.findViewById(R.id.tv_flower_num);
        flowerView.setVisibility(View.INVISIBLE);
        titleView = view.findViewById(R.id.rl_title);
        titleView.setVisibility(View.INVISIBLE);
        // A null score from the arguments prints as the text null after the plus sign.
        integralView.setText("等级积分" + "     +" + score);
        flowerView.setText("小红花" + "     +" + medal);
        // With a next section, the button stays INVISIBLE like the other animated views. Without
        // one it is GONE and takes no layout space.
        if (hasNext) {
            nextView.setVisibility(View.INVISIBLE);
        } else {
            nextView.setVisibility(View.GONE);
        }
        setupDrawables();
        // 返回
        gobackView.setOnClickListener(viewDetails -> { if (listener != null) listener.onGoBack(dialog); else dialog.dismiss(); });
        // 查看详情
        detailsView.setOnClickListener(viewGoback -> { if (listener != null) listener.onDetails(dialog); else dialog.dismiss(); });
        //前往下一节
        nextView.setOnClickListener(viewNext -> { if (listener != null) listener.onNext(dialog); else dialog.dismiss(); });
    }

    /**
     * 设置图片
     */
    private void setupDrawables() {
        // setCompoundDrawables uses the drawable's own bounds, so each icon gets a 66 by 66 pixel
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


    public void setListener(ChapterResultListener listener) {
        this.listener = listener;
    }

    /**
     * Use this factory instead of the constructor. The values go into the arguments Bundle, which
     * the fragment framework keeps across re-creation, unlike plain fields.
     */
    public static ChapterVideoResultDialog newInstance(String score, String medal, int allScore, boolean hasNext) {
        ChapterVideoResultDialog fragment = new ChapterVideoResultDialog();
        Bundle args = new Bundle();
        args.putString(SCORE_KEY, score);
        args.putString(MEDAL_KEY, medal);
        args.putInt(ALL_SCORE_KEY, allScore);
        args.putBoolean(HAS_NEXT_KEY, hasNext);
        fragment.setArguments(args);
        return fragment;
    }
}
