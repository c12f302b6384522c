/*
 * Fills a home-screen list whose rows each show one to three module blocks, choosing one of seven
 * layouts by the row's item type. The constructor pairs types 1 to 7 with layouts, the base
 * adapter inflates the layout for each row's type, and convert then binds the row's special-layout
 * entries, in list order, to that layout's slots by loading each picture with rounded corners and
 * setting each module name. Slots past the end of a non-empty entry list are emptied through
 * clearSlot, so a reused holder shows nothing from the row it held before. Taps on a filled block
 * are registered as child clicks, which reach whatever item-child-click listener is set on the
 * adapter.
 */
package com.pelnotro.better.module_home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SecondScreenBean;
import com.cybevia.android.lib_common.bean.SpecialLayoutListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_home.R;

import java.util.List;

/**
 * Each SecondScreenBean supplies both its own item type and an ordered list of entries. The base
 * adapter uses the type to pick the layout, and convert uses the same type to pick the binding
 * branch.
 */
public class SecondFragmentListAdapter extends BaseMultiItemQuickAdapter<SecondScreenBean, SecondFragmentListAdapter.MBaseViewHolder> {

    /**
     * The numbers registered here must match what getItemType returns on the beans. A type outside
     * 1 to 7 also matches no branch in convert, so nothing is bound for it.
     */
    public SecondFragmentListAdapter(List<SecondScreenBean> data) {
        super(data);
        addItemType(1, R.layout.item_home_one_block);
        addItemType(2, R.layout.item_home_two_block);
        // Types 3 and 4 both hold two blocks and differ only in whether the small block sits on
        // top or at the bottom. Types 6 and 7 mirror each other in the same way with three blocks.
        addItemType(3, R.layout.item_home_two_block_top_small);
        addItemType(4, R.layout.item_home_two_block_bottom_small);
        addItemType(5, R.layout.item_home_three_block);
        addItemType(6, R.layout.item_home_three_block_top_one);
        addItemType(7, R.layout.item_home_three_block_bottom_one);

    }

    @Override
    protected void convert(MBaseViewHolder helper, SecondScreenBean item) {
        // The list is read by index. Index 0 fills the layout's first slot, index 1 the second and
        // index 2 the third. Entries beyond the layout's slot count are never read, so a fourth
        // entry in a three-block row is ignored.
        List<SpecialLayoutListBean> specialLayoutList = item.getSpecialLayoutList();
        // Unlike the other branches, type 1 reads index 0 without checking the size, so a type-1
        // row must carry at least one entry.
        if (item.getItemType() == 1) {
            // 一个模块
            SpecialLayoutListBean specialLayoutListBean = specialLayoutList.get(0);
            TextView itemHomeOneBlockTv = (TextView) helper.getView(R.id.item_home_one_block_tv);
            ImageView itemHomeOneBlockIV = (ImageView) helper.getView(R.id.item_home_one_block_iv);
            // 图片
            ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), itemHomeOneBlockIV);
            // 文本
            itemHomeOneBlockTv.setText(specialLayoutListBean.getModuleName());
            // Type 1 registers its container rather than its image. A listener therefore receives
            // the container's id for type-1 rows and image ids for every other type.
            helper.addOnClickListener(R.id.item_home_one_block_cl);
        } else if (item.getItemType() == 2) {
            //2 个模块
            if (specialLayoutList.size() > 0) {
                SpecialLayoutListBean specialLayoutListBean = specialLayoutList.get(0);
                //上面
                helper.setText(R.id.item_home_two_block_tv_top, specialLayoutListBean.getModuleName());
                ImageView topBlockIV = helper.getView(R.id.item_home_two_block_iv_top);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), topBlockIV);

                // With exactly one entry, the bottom slot is emptied instead. For example, a list
                // of size 1 fills tv_top and iv_top and clears tv_bottom and iv_bottom.
                if (specialLayoutList.size() > 1) {
                    //下面
                    SpecialLayoutListBean specialLayoutListBeanBottom = specialLayoutList.get(1);
                    helper.setText(R.id.item_home_two_block_tv_bottom, specialLayoutListBeanBottom.getModuleName());
                    ImageView bottomBlockIV = helper.getView(R.id.item_home_two_block_iv_bottom);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanBottom.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockIV);
                    // Each filled slot registers its own image id, so an item-child-click listener
                    // tells top from bottom by the id of the view it receives.
                    helper.addOnClickListener(R.id.item_home_two_block_iv_bottom);
                } else {
                    // clearSlot also drops the image's click listener, so an emptied bottom slot
                    // stops reporting taps carried over from an earlier, fuller row.
                    clearSlot(helper, R.id.item_home_two_block_tv_bottom, R.id.item_home_two_block_iv_bottom);
                }
                helper.addOnClickListener(R.id.item_home_two_block_iv_top);
            }

        } else if (item.getItemType() == 3) {
            //2个模块，上面小
            if (specialLayoutList.size() > 0) {
                // Type 3 follows the same order as type 2 with its own view ids. Index 0 goes to
                // the small top block and index 1 to the large bottom block.
                SpecialLayoutListBean specialLayoutListBean = item.getSpecialLayoutList().get(0);

                //上为小
                ImageView topBlockIV = helper.getView(R.id.item_home_two_block_top_small_top_iv);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), topBlockIV);
                helper.setText(R.id.item_home_two_block_top_small_top_tv, specialLayoutListBean.getModuleName());
                helper.addOnClickListener(R.id.item_home_two_block_top_small_top_iv);

                if (specialLayoutList.size() > 1) {
                    //下为大
                    SpecialLayoutListBean specialLayoutListBeanBottom = item.getSpecialLayoutList().get(1);
                    ImageView bottomBlockIV = helper.getView(R.id.item_home_two_block_top_small_bottom_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanBottom.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockIV);
                    helper.setText(R.id.item_home_two_block_top_small_bottom_tv, specialLayoutListBeanBottom.getModuleName());
                    helper.addOnClickListener(R.id.item_home_two_block_top_small_bottom_iv);
                } else {
                    clearSlot(helper, R.id.item_home_two_block_top_small_bottom_tv, R.id.item_home_two_block_top_small_bottom_iv);
                }

                helper.addOnClickListener(R.id.item_home_two_block_top_small_top_iv);
            }

        } else if (item.getItemType() == 4) {
            //2个模块，下面小
            if (specialLayoutList.size() > 0) {
                // Type 4 mirrors type 3: index 0 fills the large top block and index 1 the small
                // bottom block.
                SpecialLayoutListBean specialLayoutListBean = item.getSpecialLayoutList().get(0);
                //上为大
                ImageView bottomBlockTopIV = helper.getView(R.id.item_home_two_block_bottom_small_top_iv);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockTopIV);
                helper.setText(R.id.item_home_two_block_bottom_small_top_tv, specialLayoutListBean.getModuleName());

                if (specialLayoutList.size() > 1) {
                    //下为小
                    SpecialLayoutListBean specialLayoutListBeanBottom = item.getSpecialLayoutList().get(1);
                    ImageView bottomBlockBottomIV = helper.getView(R.id.item_home_two_block_bottom_small_bottom_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanBottom.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockBottomIV);
                    helper.setText(R.id.item_home_two_block_bottom_small_bottom_tv, specialLayoutListBeanBottom.getModuleName());
                    helper.addOnClickListener(R.id.item_home_two_block_bottom_small_bottom_iv);
                } else {
                    clearSlot(helper, R.id.item_home_two_block_bottom_small_bottom_tv, R.id.item_home_two_block_bottom_small_bottom_iv);
                }
                helper.addOnClickListener(R.id.item_home_two_block_bottom_small_top_iv);
            }
        } else if (item.getItemType() == 5) {
            //3个模块
            if (specialLayoutList.size() > 0) {
                // Three-block types test the size twice, so a row can fill one, two or three
                // slots. For example, two entries in a type-5 row fill top and middle and clear
                // the bottom slot, while one entry clears both middle and bottom.
                SpecialLayoutListBean specialLayoutListBean = item.getSpecialLayoutList().get(0);
                //上
                ImageView topBlockIV = helper.getView(R.id.item_home_three_block_top_iv);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), topBlockIV);
                helper.setText(R.id.item_home_three_block_top_tv, specialLayoutListBean.getModuleName());

                if (specialLayoutList.size() > 1) {
                    //中
                    SpecialLayoutListBean specialLayoutListBeanMiddle = item.getSpecialLayoutList().get(1);
                    ImageView middleBlockIV = helper.getView(R.id.item_home_three_block_middle_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanMiddle.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), middleBlockIV);
                    helper.setText(R.id.item_home_three_block_middle_tv, specialLayoutListBeanMiddle.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_middle_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_middle_tv, R.id.item_home_three_block_middle_iv);
                }

                if (specialLayoutList.size() > 2) {
                    //下
                    SpecialLayoutListBean specialLayoutListBeanBottom = item.getSpecialLayoutList().get(2);
                    ImageView bottomBlockIV = helper.getView(R.id.item_home_three_block_bottom_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanBottom.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockIV);
                    helper.setText(R.id.item_home_three_block_bottom_tv, specialLayoutListBeanBottom.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_bottom_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_bottom_tv, R.id.item_home_three_block_bottom_iv);
                }
                helper.addOnClickListener(R.id.item_home_three_block_top_iv);
            }
        } else if (item.getItemType() == 6) {
            //3个模块，上面一个，下面左右两个
            if (specialLayoutList.size() > 0) {
                // Type 6 puts index 0 in the single upper block and indices 1 and 2 in the lower
                // left and lower right blocks.
                SpecialLayoutListBean specialLayoutListBean = item.getSpecialLayoutList().get(0);
                //上
                ImageView topBlockIV = helper.getView(R.id.item_home_three_block_top_one_iv);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), topBlockIV);
                helper.setText(R.id.item_home_three_block_top_one_tv, specialLayoutListBean.getModuleName());

                if (specialLayoutList.size() > 1) {
                    //左
                    SpecialLayoutListBean specialLayoutListBeanLeft = item.getSpecialLayoutList().get(1);
                    ImageView middleBlockIV = helper.getView(R.id.item_home_three_block_top_one_left_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanLeft.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), middleBlockIV);
                    helper.setText(R.id.item_home_three_block_top_one_left_tv, specialLayoutListBeanLeft.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_top_one_left_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_top_one_left_tv, R.id.item_home_three_block_top_one_left_iv);
                }

                if (specialLayoutList.size() > 2) {
                    //右
                    SpecialLayoutListBean specialLayoutListBeanRight = item.getSpecialLayoutList().get(2);
                    ImageView bottomBlockIV = helper.getView(R.id.item_home_three_block_top_one_right_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanRight.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockIV);
                    helper.setText(R.id.item_home_three_block_top_one_right_tv, specialLayoutListBeanRight.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_top_one_right_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_top_one_right_tv, R.id.item_home_three_block_top_one_right_iv);
                }
                helper.addOnClickListener(R.id.item_home_three_block_top_one_iv);
            }

        } else if (item.getItemType() == 7) {
            //3个模块，上面左右两个，下面一个
            if (specialLayoutList.size() > 0) {
                // Type 7 puts indices 0 and 1 in the upper left and right blocks and index 2 in
                // the single lower block. Entry order therefore differs from type 6 even though
                // both hold three blocks.
                SpecialLayoutListBean specialLayoutListBean = item.getSpecialLayoutList().get(0);
                //左
                ImageView topBlockIV = helper.getView(R.id.item_home_three_block_bottom_one_left_iv);
                ImageLoader.loadRoundedImage(mContext, specialLayoutListBean.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), topBlockIV);
                helper.setText(R.id.item_home_three_block_bottom_one_left_tv, specialLayoutListBean.getModuleName());

                if (specialLayoutList.size() > 1) {
                    //右
                    SpecialLayoutListBean specialLayoutListBeanLeft = item.getSpecialLayoutList().get(1);
                    ImageView middleBlockIV = helper.getView(R.id.item_home_three_block_bottom_one_right_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanLeft.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), middleBlockIV);
                    helper.setText(R.id.item_home_three_block_bottom_one_right_tv, specialLayoutListBeanLeft.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_bottom_one_right_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_bottom_one_right_tv, R.id.item_home_three_block_bottom_one_right_iv);
                }

                if (specialLayoutList.size() > 2) {
                    //下
                    SpecialLayoutListBean specialLayoutListBeanRight = item.getSpecialLayoutList().get(2);
                    ImageView bottomBlockIV = helper.getView(R.id.item_home_three_block_bottom_one_iv);
                    ImageLoader.loadRoundedImage(mContext, specialLayoutListBeanRight.getPhotoPath(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), bottomBlockIV);
                    helper.setText(R.id.item_home_three_block_bottom_one_tv, specialLayoutListBeanRight.getModuleName());
                    helper.addOnClickListener(R.id.item_home_three_block_bottom_one_iv);
                } else {
                    clearSlot(helper, R.id.item_home_three_block_bottom_one_tv, R.id.item_home_three_block_bottom_one_iv);
                }

                helper.addOnClickListener(R.id.item_home_three_block_bottom_one_left_iv);
            }

        }
    }


    /**
     * Empties a slot that the row has no entry for, so a recycled holder keeps no text, image or
     * click of the row it showed before.
     */
    private void clearSlot(MBaseViewHolder helper, int textId, int imageId) {
        // Only the text view and the image view named by the ids are touched. Nothing changes
        // visibility, so an emptied slot still takes up its space in the row.
        helper.setText(textId, "");
        ImageView imageView = helper.getView(imageId);
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(null);
    }

    /**
     * This holder adds nothing to BaseViewHolder. It is the holder type named in the adapter's
     * type parameters.
     */
    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

}
