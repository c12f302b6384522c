/*
 * Binds each of the user's owned class rights to a card with the remaining days, a title and
 * background picked from the item's type codes, and a grade label. Items with resource type -2
 * show as an all-grade VIP card with the study button hidden. Other items show the study button
 * and a grade name when the grade id is valid. bindIconAndTitle picks the title and background
 * from the resource type, course, jump type, jump result and game type. When no case matches, it
 * falls back to an empty title and the first background.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UserRightsAuthListBean;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.widget.MaxLinesLayoutListener;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MyClassListAdapter extends BaseQuickAdapter<UserRightsAuthListBean, MyClassListAdapter.MyClassViewHolder> {
    /**
     * bindIconAndTitle picks entries by fixed index, so the order matters: indices 0 to 3 are the
     * normal backgrounds and index 4 is the VIP background.
     */
    int[] backgroundResIds = new int[]{
            R.drawable.item_my_class_bg1, R.drawable.item_my_class_bg2,
            R.drawable.item_my_class_bg3, R.drawable.item_my_class_bg4, R.drawable.item_my_class_vip_bg
    };

    public MyClassListAdapter(int layoutResId, @Nullable List<UserRightsAuthListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyClassViewHolder helper, UserRightsAuthListBean item) {
        RoundTextView buyTextView = helper.getView(R.id.item_my_class_go_buy);
        TextView studyTextView = (RoundTextView) helper.getView(R.id.item_my_class_go_study);
        ImageView imageView = helper.getView(R.id.item_my_class_bg);
        TextView titleTextView = helper.getView(R.id.item_my_class_title);
        TextView gradeTextView = helper.getView(R.id.item_my_class_name);

        // The study and buy buttons are reported through the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_my_class_go_study);
        helper.addOnClickListener(R.id.item_my_class_go_buy);

        helper.setText(R.id.item_my_class_time, "剩余时间：" + item.getRemainDays() + "天");
        bindIconAndTitle(item, imageView, titleTextView);
        // 全年级
        if (item.getResourceType() == -2) {
            // Both branches set the study button's visibility explicitly, so a recycled card never
            // keeps the state of the item it showed before.
            studyTextView.setVisibility(View.GONE);
            helper.setText(R.id.item_my_class_grade, "全年级");
            gradeTextView.setText("VIP全部版本");
        } else {
            studyTextView.setVisibility(View.VISIBLE);
            if (GradeEnum.isValid(item.getGradeId())){
                // The replace adds a space after each occurrence of "年级" in the grade name before
                // it is shown.
                String gradeName=GradeEnum.getEnum(item.getGradeId()).getGradeName().replace("年级", "年级 ");
                helper.setText(R.id.item_my_class_grade, gradeName);
            }else {
                helper.setText(R.id.item_my_class_grade,"全年级");
            }
            // The line-limit listener is added only for non-VIP cards, and it is added again on
            // every bind.
            gradeTextView.getViewTreeObserver().addOnGlobalLayoutListener(new MaxLinesLayoutListener(gradeTextView, 2));
        }

    }

    private void bindIconAndTitle(UserRightsAuthListBean item, ImageView imageView, TextView titleTextView) {
        // These defaults stay when no branch matches. For example, resource type 1 with course 4
        // gives an empty title and background index 0.
        String name = "";
        int currentBgResId = backgroundResIds[0];
        int resourceType = item.getResourceType();
        int module = item.getCourse();
        int courseType = item.getJumpType();
        int gameSubType = item.getJumpResults();
        int bookType = item.getGameType();
        // Resource type 1 picks by course: course 1 uses index 1, course 2 uses index 0 and course
        // 3 uses index 2.
        if (resourceType == 1) {
            if (module == 1) {
                currentBgResId = backgroundResIds[1];
                name = "语文";
            }
            if (module == 2) {
                currentBgResId = backgroundResIds[0];
                name = "数学";
            }
            if (module == 3) {
                currentBgResId = backgroundResIds[2];
                name = "英语";
            }
        } else if (resourceType == 2) {
            // With jump type 1, the jump result from 1 to 6 picks both name and background. Any
            // other value keeps the defaults. For example, result 5 gives "口算" with index 0.
            if (courseType == 1) {
                switch (gameSubType) {
                    case 1:
                        name = "口语";
                        currentBgResId = backgroundResIds[2];
                        break;
                    case 2:
                        name = "朗读";
                        currentBgResId = backgroundResIds[1];
                        break;
                    case 3:
                        name = "单词";
                        currentBgResId = backgroundResIds[2];
                        break;
                    case 4:
                        name = "识字";
                        currentBgResId = backgroundResIds[1];
                        break;
                    case 5:
                        name = "口算";
                        currentBgResId = backgroundResIds[0];
                        break;
                    case 6:
                        name = "听课文";
                        currentBgResId = backgroundResIds[1];
                        break;
                }
            }
            // With jump type 5, game type 1 uses index 0 and any other game type uses index 1. A
            // jump type other than 1 or 5 keeps the defaults.
            if (courseType == 5) {
                if (bookType == 1) {
                    name = "数独";
                    currentBgResId = backgroundResIds[0];
                } else {
                    name = "识字";
                    currentBgResId = backgroundResIds[1];
                }
            }
        } else if (resourceType == 3) {
            name = item.getResourceName();
            currentBgResId = backgroundResIds[3];
        } else if (resourceType == 4) {
            name = item.getResourceName();
            currentBgResId = backgroundResIds[3];
        } else if (resourceType == 5) {
            name = "认识美";
            currentBgResId = backgroundResIds[3];
        } else if (resourceType == 6) {
            name = "大师课";
            currentBgResId = backgroundResIds[3];
        } else if (resourceType == -2 ){
            name = "vip";
            currentBgResId = backgroundResIds[4];
        }
        titleTextView.setText(name);
        imageView.setImageResource(currentBgResId);
    }


    static class MyClassViewHolder extends BaseViewHolder {

        public MyClassViewHolder(View view) {
            super(view);
        }
    }
}
