/*
 * Binds chapter rows of a course list to one of two layouts picked by item type: type 1 uses the
 * left-text layout and type 0 the right-text one. Each convert call looks up the holder's views
 * into shared fields and derives a background index from the adapter position. It then picks a
 * subject-specific background from arrays built in the constructor and fills the cover image,
 * progress, free tag, unit title, decorative layers and studying marker. A unit title shows only
 * where the unit name differs from the previous item in the data list. Attach and recycle
 * callbacks start and stop the SVGA studying animation on the holder's views.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.utils.SvgaHelper;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_follow.R;

import java.util.List;

/**
 * 课程章节列表的Adapter，左右两种布局交替显示
 */
public class CourseListAdapter extends BaseMultiItemQuickAdapter<ChapterListBean, CourseListAdapter.MBaseViewHoler> {

    /**
     * Scratch references that every convert call reassigns to the views of the holder being bound.
     * Between calls they still point at the last bound row, and they are read only inside convert.
     */
    private ImageView rightLeftBgView;
    private ImageView rightBottomBgView;
    private ImageView rightCenterBgView;
    private ImageView rightTopBgView;
    private ImageView rightLeftIconView;
    private ImageView leftRightBgView;
    private RoundTextView leftTitleView;
    private RoundTextView rightTitleView;
    private TextView leftSectionText;
    private TextView rightSectionText;
    private ImageView leftRightIconView;
    private ImageView leftChapterIcon;
    private ImageView rightChapterIcon;
    private ImageView leftTopBgView;
    private ImageView leftCenterBgView;
    private ImageView leftBottomBgView;
    /**
     * Background picked for the current bind and applied to the side image. Because it is a field,
     * a subjectType other than 1, 2 or 3 leaves it holding the previous bind's drawable, or null
     * before the first bind.
     */
    private Drawable itemBackground;

    private SpringProgressView leftProgressView;
    private SpringProgressView rightProgressView;

    /**
     * Side backgrounds per subject, indexed by the derived position modulo the array length. Each
     * rotated array holds the same drawables in a different order, so a left row and a right row
     * with the same index get different images.
     */
    private int[] chineseBgs;
    private int[] chineseBgsRotated;
    private int[] englishBgs;
    private int[] englishBgsRotated;
    private int[] mathBgs;
    private int[] mathBgsRotated;
    /**
     * Chooses the background set and title color. Only 1, 2 and 3 are handled, and 2 and 3 also
     * load unit-dot icons and whiten unit titles.
     */
    private final int subjectType;

    private SVGAImageView leftSvgView;
    private SVGAImageView rightSvgView;
    private TextView leftIsFreeText;
    private TextView rightIsFreeText;

    public CourseListAdapter(List<ChapterListBean> data, int subjectType) {
        super(data);

        //中文背景资源图
        chineseBgs = new int[]{
                R.drawable.study_chinese_bg_right1,
                R.drawable.study_chinese_bg_right2,
                R.drawable.study_chinese_bg_right3,
                R.drawable.study_chinese_bg_right4,
                R.drawable.study_chinese_bg_right5
        };
        // Same five drawables reordered: index 0 gives right5 here, while chineseBgs[0] gives
        // right1.
        chineseBgsRotated = new int[]{
                R.drawable.study_chinese_bg_right5,
                R.drawable.study_chinese_bg_right4,
                R.drawable.study_chinese_bg_right1,
                R.drawable.study_chinese_bg_right3,
                R.drawable.study_chinese_bg_right2
        };

        //英语背景资源图
        englishBgs = new int[]{
                R.drawable.study_english_bg_right1,
                R.drawable.study_english_bg_right2,
                R.drawable.study_english_bg_right3,
                R.drawable.study_english_bg_right4,
                R.drawable.study_english_bg_right5,
                R.drawable.study_english_bg_right6,
                R.drawable.study_english_bg_right7
        };
        // Seven entries, so English indexes wrap every 7 rather than every 5.
        englishBgsRotated = new int[]{
                R.drawable.study_english_bg_right7,
                R.drawable.study_english_bg_right5,
                R.drawable.study_english_bg_right6,
                R.drawable.study_english_bg_right3,
                R.drawable.study_english_bg_right4,
                R.drawable.study_english_bg_right1,
                R.drawable.study_english_bg_right2
        };

        //数学背景资源图
        mathBgs = new int[]{
                R.drawable.study_math_bg_right1,
                R.drawable.study_math_bg_right2,
                R.drawable.study_math_bg_right3,
                R.drawable.study_math_bg_right4,
                R.drawable.study_math_bg_right5
        };
        mathBgsRotated = new int[]{
                R.drawable.study_math_bg_right5,
                R.drawable.study_math_bg_right4,
                R.drawable.study_math_bg_right1,
                R.drawable.study_math_bg_right3,
                R.drawable.study_math_bg_right2
        };


        // Item type 1 inflates the left-text layout and type 0 the right-text one. The type comes
        // from each ChapterListBean, and convert branches on the same two values.
        addItemType(1, R.layout.item_course_list_left_text);
        addItemType(0, R.layout.item_course_list_right_text);

        this.subjectType = subjectType;
    }

    @Override
    protected void convert(MBaseViewHoler helper, ChapterListBean item) {
        // Lookups for both sides run on every holder, but the branch below uses only the views of
        // the holder's own layout.
        leftTitleView = helper.getView(R.id.study_lc_left_title);
        leftRightBgView = helper.getView(R.id.study_lc_left_right_bg_iv);
        leftRightIconView = helper.getView(R.id.study_lc_left_right_icon_iv);
        leftSectionText = helper.getView(R.id.study_lc_left_section_tv);//小节
        leftTopBgView = helper.getView(R.id.study_lc_top_bg_iv);
        leftCenterBgView = helper.getView(R.id.study_lc_center_bg_iv);//中间背景图片
        leftBottomBgView = helper.getView(R.id.study_lc_bottom_bg_iv);

        leftChapterIcon = helper.getView(R.id.iv_chapter_left);//左边课程的图片
        leftProgressView = helper.getView(R.id.study_left_progress);

        leftSvgView = (SVGAImageView) helper.getView(R.id.svg_studyrecent_left);//学习中动画
        leftIsFreeText = (TextView) helper.getView(R.id.tv_isfree_left); //底部小标签

        rightTitleView = helper.getView(R.id.study_lc_right_title);
        rightLeftBgView = helper.getView(R.id.study_lc_right_left_bg_iv);
        rightLeftIconView = helper.getView(R.id.study_lc_right_left_icon_iv);
        rightSectionText = helper.getView(R.id.study_lc_right_section_tv);//小节
        rightTopBgView = helper.getView(R.id.study_lc_right_top_bg_iv);
        rightCenterBgView = helper.getView(R.id.study_lc_right_center_bg_iv);
        rightBottomBgView = helper.getView(R.id.study_lc_right_bottom_bg_iv);//底部背景

        rightProgressView = helper.getView(R.id.study_right_progress);

        rightSvgView = (SVGAImageView) helper.getView(R.id.svg_studyrecent_right);//学习中动画
        rightIsFreeText = (TextView) helper.getView(R.id.tv_isfree_right);

        // Halves the position, rounding up, so two neighboring rows share an index: positions 0,
        // 1, 2, 3, 4 give 0, 1, 1, 2, 2. Position 5 gives 3, so a Chinese left row takes
        // chineseBgs[3] and a right row takes chineseBgsRotated[3], which is bg_right3.
        int adapterPosition = (helper.getAdapterPosition() + 1) / 2;

        if (subjectType == 1) {//语文科目
            if (helper.getItemViewType() == 1) {//左边布局
                int choseDrawable = adapterPosition % chineseBgs.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), chineseBgs[choseDrawable], null);
            } else {//右边布局
                int choseDrawable = adapterPosition % chineseBgsRotated.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), chineseBgsRotated[choseDrawable], null);
            }
        } else if (subjectType == 2) {//数学科目
            // Math and English also load a subject-specific unit-dot icon on the side facing the
            // content. Chinese leaves the icon view as the layout or a recycled holder had it.
            if (helper.getItemViewType() == 1) {//左边单元名称点
                ImageLoader.loadResource(R.drawable.study_math_right_point_icon, leftRightIconView);

                int choseDrawable = adapterPosition % mathBgs.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), mathBgs[choseDrawable], null);
            } else {  //右边布局
                /*单元点*/
                ImageLoader.loadResource(R.drawable.study_math_left_point_icon, rightLeftIconView);
                int choseDrawable = adapterPosition % mathBgsRotated.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), mathBgsRotated[choseDrawable], null);
            }
        } else if (subjectType == 3) {//英语科目
            if (helper.getItemViewType() == 1) {//单元点
                ImageLoader.loadResource(R.drawable.study_english_right_point_icon, leftRightIconView);
                int choseDrawable = adapterPosition % englishBgs.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), englishBgs[choseDrawable], null);
            } else {
                /*单元点*/
                ImageLoader.loadResource(R.drawable.study_english_left_point_icon, rightLeftIconView);
                int choseDrawable = adapterPosition % englishBgsRotated.length;
                itemBackground = ResourcesCompat.getDrawable(mContext.getResources(), englishBgsRotated[choseDrawable], null);
            }
        }

        if (helper.getItemViewType() == 1) {//左侧
            /*课程图片*/
            ImageLoader.loadUrl(mContext, item.getChapterCoverImg(), leftChapterIcon);
            // The finish rate is scaled by 100, so 0.35 becomes 35. Unlike the right branch, this
            // one does not set the max count first.
            leftProgressView.setCurrentCount((float) (item.getFinshRate() * 100.0)); //设置进度条数据
            // The free tag shows only when the stored VIP status is 0 and the chapter's
            // visitStatus is 1. Every other pair hides it, which also clears state left by a
            // recycled holder.
            if (UserPreferences.getInstance().getVipStatus() == 0 && item.getVisitStatus() == 1) {//非vip 且 visitStatus 为 1
                leftIsFreeText.setVisibility(View.VISIBLE);
            } else {
                leftIsFreeText.setVisibility(View.GONE);
            }
            /*判断是否显示单元布局*/
            if (helper.getAdapterPosition() == 0) {//第一条数据
                leftTitleView.setVisibility(View.VISIBLE);
                leftTitleView.setText(item.getUnitName());
                if (subjectType == 2 || subjectType == 3) {
                    leftTitleView.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            } else {
                // Compares with the item just above in the data list, whose unit name must be
                // non-null for equals to run. Equal names hide the title with INVISIBLE, so the
                // row keeps its space.
                String unitName = getData().get(helper.getAdapterPosition() - 1).getUnitName();
                //单元一样  就隐藏单元布局
                if (unitName.equals(item.getUnitName())) {
                    leftTitleView.setVisibility(View.INVISIBLE);
                } else {
                    if (subjectType == 2 || subjectType == 3) {//数学科目和英语科目
                        leftTitleView.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    leftTitleView.setVisibility(View.VISIBLE);
                    leftTitleView.setText(item.getUnitName());
                }

                // Reached only for positions other than 0, so the first left row keeps whatever
                // layer visibility and side image its view already had. All three layers are reset
                // to visible first because a recycled holder may still carry GONE from an earlier
                // bind.
                leftTopBgView.setVisibility(View.VISIBLE);
                leftCenterBgView.setVisibility(View.VISIBLE);
                leftBottomBgView.setVisibility(View.VISIBLE);
                leftRightBgView.setImageDrawable(itemBackground);
                // An even index hides the top layer and puts bg2 in the center. An odd multiple of
                // 3 (3, 9, 15) hides the bottom layer and uses bg3. Any other odd index (1, 5, 7)
                // shows only the bottom layer.
                if (adapterPosition % 2 == 0) {//每两个视图来更换一次中间背景图
                    leftRightBgView.setImageDrawable(itemBackground);
                    leftTopBgView.setVisibility(View.GONE);
                    leftCenterBgView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg2, null));
                } else if (adapterPosition % 3 == 0) {//每三个视图来更换一次中间背景图片
                    leftRightBgView.setImageDrawable(itemBackground);
                    leftBottomBgView.setVisibility(View.GONE);
                    leftCenterBgView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg3, null));
                } else {
                    leftBottomBgView.setVisibility(View.VISIBLE);
                    leftTopBgView.setVisibility(View.GONE);
                    leftCenterBgView.setVisibility(View.GONE);
                }
            }

            /*item点击*/
            helper.addOnClickListener(R.id.rl_left_study);

            /*小节名称*/
            leftSectionText.setText(item.getChapterName());
            leftSectionText.setTextColor(mContext.getResources().getColor(R.color.color_fffffed6));
            helper.addOnClickListener(R.id.study_lc_left_bg_rl);
            /*判断是否显示学习中  */
            if (UserPreferences.getInstance().getLastStudyChapterId().equals(item.getId() + "")) {//显示学习中
                leftSvgView.setVisibility(View.VISIBLE);
            } else {
                leftSvgView.setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == 0) { //右侧
            int choseDrawable = adapterPosition % chineseBgsRotated.length;
            rightChapterIcon = helper.getView(R.id.iv_chapter_right);//右边课程的图片

            // Max 100 matches the scaled finish rate, so 0.8 becomes 80 and fills four fifths of
            // the bar.
            rightProgressView.setMaxCount(100);   //设置进度条最大值 100
            rightProgressView.setCurrentCount((float) (item.getFinshRate() * 100.0));
            ImageLoader.loadUrl(mContext, item.getChapterCoverImg(), rightChapterIcon);
            helper.addOnClickListener(R.id.rl_right_content);
            if (UserPreferences.getInstance().getVipStatus() == 0 && item.getVisitStatus() == 1) {
                rightIsFreeText.setVisibility(View.VISIBLE);
            } else {
                rightIsFreeText.setVisibility(View.GONE);
            }
            /*判断是否显示单元布局*/
            if (helper.getAdapterPosition() == 0) {//第一条数据
                rightTitleView.setVisibility(View.VISIBLE);
                if (subjectType == 2 || subjectType == 3) {
                    rightTitleView.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                rightTitleView.setText(item.getUnitName());
            } else {
                String unitName = getData().get(helper.getAdapterPosition() - 1).getUnitName();
                //单元一样  就隐藏单元布局
                if (unitName.equals(item.getUnitName())) {
                    rightTitleView.setVisibility(View.INVISIBLE);
                } else {
                    if (subjectType == 2 || subjectType == 3) {
                        rightTitleView.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    rightTitleView.setVisibility(View.VISIBLE);
                    rightTitleView.setText(item.getUnitName());
                }
            }

            // Unlike the left side, this runs for every position, including 0. After the reset, an
            // even index hides the top layer with bg2 in the center. An odd multiple of 3 hides
            // both bottom and center. Any other odd index hides the bottom layer and uses bg3 in
            // the center.
            rightTopBgView.setVisibility(View.VISIBLE);
            rightCenterBgView.setVisibility(View.VISIBLE);
            rightBottomBgView.setVisibility(View.VISIBLE);
            rightLeftBgView.setImageDrawable(itemBackground);
            if (adapterPosition % 2 == 0) {//每两个视图来更换一次中间背景图片
                rightTopBgView.setVisibility(View.GONE);
                rightCenterBgView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg2, null));
                rightLeftBgView.setImageDrawable(itemBackground);
            } else if (adapterPosition % 3 == 0) {//每三个视图来更换一次中间背景图片
                rightBottomBgView.setVisibility(View.GONE);
                rightCenterBgView.setVisibility(View.GONE);
                rightLeftBgView.setImageDrawable(itemBackground);
            } else {
                rightBottomBgView.setVisibility(View.GONE);
                rightTopBgView.setVisibility(View.VISIBLE);
                rightCenterBgView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.study_chinese_bg3, null));
            }

            /*小节名称*/
            rightSectionText.setText(item.getChapterName());

            // Same string match as the left side decides whether this row shows the studying
            // animation view.
            if (UserPreferences.getInstance().getLastStudyChapterId().equals(item.getId() + "")) {//显示学习中
                rightSvgView.setVisibility(View.VISIBLE);
            } else {
                rightSvgView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The null checks cover a holder layout that lacks one of the two animation views.
     */
    @Override
    public void onViewRecycled(@NonNull MBaseViewHoler holder) {
        super.onViewRecycled(holder);
        // Stops the animations that attach started before the holder waits in the pool. Attach
        // restarts them when the holder is shown again.
        SVGAImageView rightSvgView = (SVGAImageView) holder.getView(R.id.svg_studyrecent_right);
        SVGAImageView leftSvgView = (SVGAImageView) holder.getView(R.id.svg_studyrecent_left);
        if (null != rightSvgView) {
            rightSvgView.stopAnimation();
        }

        if (null != leftSvgView) {
            leftSvgView.stopAnimation();
        }
    }

    /**
     * Each attach builds a new SvgaHelper and starts the "studying" animation on both of the
     * holder's views. The null checks cover a holder layout that lacks one of them.
     */
    @Override
    public void onViewAttachedToWindow(MBaseViewHoler holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView rightSvgView = (SVGAImageView) holder.getView(R.id.svg_studyrecent_right);
        SVGAImageView leftSvgView = (SVGAImageView) holder.getView(R.id.svg_studyrecent_left);
        if (null != rightSvgView) {
            // The helper is a local and is not kept. Playback starts even when convert has set the
            // view GONE, so visibility alone decides whether the animation is seen.
            SvgaHelper svgaHelper = new SvgaHelper(mContext, rightSvgView);
            svgaHelper.initAnimator();
            svgaHelper.playAnimation("studying");
        }

        if (null != leftSvgView) {
            SvgaHelper svgaHelper = new SvgaHelper(mContext, leftSvgView);
            svgaHelper.initAnimator();
            svgaHelper.playAnimation("studying");
        }
    }


    /**
     * Holder type with no added members, used as the adapter's type argument.
     */
    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }

}
