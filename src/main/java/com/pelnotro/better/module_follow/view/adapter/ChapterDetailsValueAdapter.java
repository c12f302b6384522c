/*
 * Binds chapter sections into rows that each hold a nested horizontal list; a section is a type
 * name with its list of chapter entries. A row with entries is shown with a background pair chosen
 * by its type name and gets a fresh ChapterDetailsAdapter. An empty row is hidden. Child clicks on
 * any nested card go up through the single ItemChildClickListener set on this adapter. It receives
 * the nested adapter, the clicked view and the position within that section.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterDataValueListBean;
import com.pelnotro.better.module_follow.R;

import java.util.List;

public class ChapterDetailsValueAdapter extends BaseQuickAdapter<ChapterDataValueListBean, ChapterDetailsValueAdapter.MBaseViewHolder> {

    /**
     * This listener must be set before any nested card is clicked, because the nested click
     * handler calls it without a null check.
     */
    private ItemChildClickListener listener;

    public ChapterDetailsValueAdapter(int layoutResId, @Nullable List<ChapterDataValueListBean> data) {
        super(layoutResId, data);
    }


    public ItemChildClickListener getListener() {
        return listener;
    }

    public void setListener(ItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(MBaseViewHolder helper, ChapterDataValueListBean item) {


        TextView typeText = helper.getView(R.id.item_chapter_details_type_text);
        RecyclerView recyclerView = helper.getView(R.id.rv_chapter_value);
        // Registers the nested RecyclerView itself for child clicks on this row.
        helper.addOnClickListener(R.id.rv_chapter_value);
        // Visibility is set in both cases. The filled case sets cl_secnd visible, the empty or
        // null case hides it.
        if (item.getChapterDataListBeanListBean() != null && item.getChapterDataListBeanListBean().size() > 0) {
            helper.getView(R.id.cl_secnd).setVisibility(View.VISIBLE);
            // Type names are matched exactly against five fixed labels. Any other name keeps
            // whatever backgrounds the recycled views already carried.
            if (item.getTypeName().equals("课文朗读")) {
                helper.getView(R.id.cl_secnd).setBackgroundResource(R.drawable.round_corner_image_course_video_bg);
                helper.getView(R.id.item_chapter_details_center).setBackgroundResource(R.drawable.round_corner_image_course_video_center);
            } else if (item.getTypeName().equals("知识讲解")) {
                helper.getView(R.id.cl_secnd).setBackgroundResource(R.drawable.round_corner_image_course_knowlange_bg);
                helper.getView(R.id.item_chapter_details_center).setBackgroundResource(R.drawable.round_corner_image_course_knowlage_center);
            } else if (item.getTypeName().equals("认识生字")) {
                helper.getView(R.id.cl_secnd).setBackgroundResource(R.drawable.round_corner_image_course_word_bg);
                helper.getView(R.id.item_chapter_details_center).setBackgroundResource(R.drawable.round_corner_image_course_word_center);
            } else if (item.getTypeName().equals("跟读测评")) {
                helper.getView(R.id.cl_secnd).setBackgroundResource(R.drawable.round_corner_image_course_follow_bg);
                helper.getView(R.id.item_chapter_details_center).setBackgroundResource(R.drawable.round_corner_image_course_follow_center);
            } else if (item.getTypeName().equals("课后练习")) {
                helper.getView(R.id.cl_secnd).setBackgroundResource(R.drawable.round_corner_image_course_homework_bg);
                helper.getView(R.id.item_chapter_details_center).setBackgroundResource(R.drawable.round_corner_image_course_test_center);
            }
            typeText.setText(item.getTypeName());

            // A new nested adapter and layout manager are created on every bind, so a row scrolled
            // back into view starts its horizontal list from the beginning.
            BaseQuickAdapter adapter = new ChapterDetailsAdapter(R.layout.item_chapter_details_layout, item.getChapterDataListBeanListBean());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // The lambda forwards the nested adapter, the clicked view and the position to the
            // listener. The position counts within this section's list, not the outer list.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {

                getListener().onItemChildClick(adapter1, view, position);

            });
        } else {
            // A section with a null or empty entry list hides cl_secnd and its contents, so it
            // takes no space.
            helper.getView(R.id.cl_secnd).setVisibility(View.GONE);
        }


    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback for clicks on cards inside any of the nested lists.
     */
    public interface ItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
