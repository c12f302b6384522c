/*
 * Binds expired course-rights entries to card rows. Each call to convert registers the buy and
 * study click targets and hides the time label and the study button. It then lets
 * applyResourceStyle choose the card background and the subject label from the entry's type
 * fields. Last, it fills the grade and name lines. For VIP entries (resourceType -2) those two
 * lines get fixed text instead. The image is set again in that case, so the VIP background holds
 * whatever applyResourceStyle picked.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UserExpireRightsListBean;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MyClassOutListAdapter extends BaseQuickAdapter<UserExpireRightsListBean, MyClassOutListAdapter.MyClassOutListViewHolder> {
    /**
     * applyResourceStyle picks backgrounds by position in this array: 0 for maths and the default,
     * 1 and 2 for the other subject colours, 3 for resource types 3 to 6, and 4 for VIP.
     * Reordering the entries changes which card gets which background.
     */
    int[] resourceIcons = {R.drawable.item_my_class_bg1, R.drawable.item_my_class_bg2,
            R.drawable.item_my_class_bg3, R.drawable.item_my_class_bg4, R.drawable.item_my_class_vip_bg};

    public MyClassOutListAdapter(int layoutResId, @Nullable List<UserExpireRightsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyClassOutListViewHolder helper, UserExpireRightsListBean item) {
        RoundTextView getInButton = (RoundTextView) helper.getView(R.id.item_my_class_go_buy);
        RoundTextView goStudy = (RoundTextView) helper.getView(R.id.item_my_class_go_study);
        ImageView img = (ImageView) helper.getView(R.id.item_my_class_bg);
        TextView className = (TextView) helper.getView(R.id.item_my_class_title);

        // Registering both buttons as child views sends their taps to the listener the host sets
        // for item-child clicks, not to the row click.
        helper.addOnClickListener(R.id.item_my_class_go_study);
        helper.addOnClickListener(R.id.item_my_class_go_buy);

        //默认进入按钮显示“去购买”
        helper.setVisible(R.id.item_my_class_time, false);
        // The time label and study button are hidden on every bind, and nothing in this adapter
        // shows them again, so each row offers only the buy button.
        goStudy.setVisibility(View.GONE);

        // Styling runs before the VIP branch below, so the VIP image and texts set there are the
        // ones that stay.
        applyResourceStyle(item, img, className);

        if (item.getResourceType() == -2) {
            img.setImageResource(R.drawable.item_my_class_vip_bg);
            helper.setText(R.id.item_my_class_grade, "全年级");
            helper.setText(R.id.item_my_class_name, "VIP全部版本");
        } else {
            // Grade text comes from GradeEnum for ids it accepts and is cleared otherwise; a space is added after "年级",
            // so "三年级" shows as "三年级 ".
            if (GradeEnum.isValid(item.getGradeId()))
                helper.setText(R.id.item_my_class_grade, GradeEnum.getEnum(item.getGradeId()).getGradeName().replace("年级", "年级 "));
            else
                helper.setText(R.id.item_my_class_grade, "");
            // For non-VIP entries the name line shows the raw resource name, while the title set
            // by applyResourceStyle may be a fixed subject label.
            helper.setText(R.id.item_my_class_name, item.getResourceName());
        }
    }

    /**
     * 应用资源类型样式
     */
    private void applyResourceStyle(UserExpireRightsListBean item, ImageView img, TextView className) {
        // Any combination no case below matches keeps the starting values: an empty label and the
        // first background. For example, resourceType 1 with course 4 shows no label on the maths
        // card.
        int resourceType = item.getResourceType();
        int course = item.getCourse(); //语文1、数学2、英语3
        int jumpType = item.getJumpType();//	跳转类型
        int jumpResults = item.getJumpResults();// 口语1、朗读2、单词3、识字4、口算5、听课文6
        int gameType = item.getGameType(); // 游戏类型
        String classNameText = "";
        int backgroundResId = resourceIcons[0];
        switch (resourceType) {
            case 1: {
                if (course == 1) {
                    backgroundResId = resourceIcons[1];
                    classNameText = "语文";
                }
                if (course == 2) {
                    backgroundResId = resourceIcons[0];
                    classNameText = "数学";
                }
                if (course == 3) {
                    backgroundResId = resourceIcons[2];
                    classNameText = "英语";
                }
                break;
            }
            // Type 2 reads jumpResults only when jumpType is 1, and gameType only when jumpType is
            // 5. Any other jumpType, or jumpResults outside 1 to 6, keeps the empty label.
            case 2: {
                if (jumpType == 1) {
                    switch (jumpResults) {
                        case 1:
                            classNameText = "口语";
                            backgroundResId = resourceIcons[2];
                            break;
                        case 2:
                            classNameText = "朗读";
                            backgroundResId = resourceIcons[1];
                            break;
                        case 3:
                            classNameText = "单词";
                            backgroundResId = resourceIcons[2];
                            break;
                        case 4:
                            classNameText = "识字";
                            backgroundResId = resourceIcons[1];
                            break;
                        case 5:
                            classNameText = "口算";
                            backgroundResId = resourceIcons[0];
                            break;
                        case 6:
                            classNameText = "听课文";
                            backgroundResId = resourceIcons[1];
                            break;
                    }
                }
                if (jumpType == 5) {
                    if (gameType == 1) {
                        classNameText = "数独";
                        backgroundResId = resourceIcons[0];
                    } else {
                        // Any gameType other than 1 falls to this branch, including 0 or unknown
                        // values.
                        classNameText = "识字";
                        backgroundResId = resourceIcons[1];
                    }
                }
                break;
            }
            // Types 3 and 4 both use the fourth background and show the entry's own resource name,
            // not a fixed label.
            case 3: {
                backgroundResId = resourceIcons[3];
                classNameText = item.getResourceName();
                break;
            }
            case 4: {
                backgroundResId = resourceIcons[3];
                classNameText = item.getResourceName();
                break;
            }
            case 5: {
                backgroundResId = resourceIcons[3];
                classNameText = "认识美";
                break;
            }
            case 6: {
                backgroundResId = resourceIcons[3];
                classNameText = "大师课";
                break;
            }
            // VIP entries get the last background here. convert sets the same image again after
            // this method returns.
            case -2: {
                backgroundResId = resourceIcons[4];
                classNameText = "vip";
                break;
            }
        }
        // The label and image are applied only after the switch, so each case just chooses values
        // and never touches views.
        className.setText(classNameText);
        img.setImageResource(backgroundResId);
    }

    /**
     * Adds nothing to BaseViewHolder and serves as the holder type the adapter is parameterised
     * with.
     */
    static class MyClassOutListViewHolder extends BaseViewHolder {
        public MyClassOutListViewHolder(View view) {
            super(view);
        }
    }
}
