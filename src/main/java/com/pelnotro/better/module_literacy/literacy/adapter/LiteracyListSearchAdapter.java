/*
 * Binds search-result rows: the item's spell_sound goes into the pinyin field, its grade id is
 * turned into a grade name through LiteracyGradeEnum, and its chapter name fills the word-meaning
 * field. Taps on the row's practice button are registered so the hosting screen can respond to
 * them.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.enums.LiteracyGradeEnum;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyListSearchAdapter extends BaseQuickAdapter<DataListBean, LiteracyListSearchAdapter.MBaseViewHolder> {

    public LiteracyListSearchAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, DataListBean item) {
        helper.setText(R.id.item_literacy_list_search_pinyin, item.getSpell_sound());
        // The raw grade id is not shown. It is looked up in LiteracyGradeEnum, and that entry's
        // name is displayed.
        helper.setText(R.id.item_literacy_list_search_grade, LiteracyGradeEnum.getEnum(item.getGrade_id()).getName());
        helper.setText(R.id.item_literacy_list_search_word_meaning, item.getChapter_name());
        helper.addOnClickListener(R.id.item_literacy_list_search_to_practice);
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

}
