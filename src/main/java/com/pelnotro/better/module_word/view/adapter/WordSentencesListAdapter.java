/*
 * Shows a word's example sentences in a list: for each EnglishExampleSentencesBean, convert writes
 * the sentence and its translation into a row inflated from the given layout.
 */
package com.pelnotro.better.module_word.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.EnglishExampleSentencesBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * 单词详情：例句和释义
 */
public class WordSentencesListAdapter extends BaseQuickAdapter<EnglishExampleSentencesBean, WordSentencesListAdapter.MBaseViewHolder> {

    public WordSentencesListAdapter(int layoutResId, @Nullable List<EnglishExampleSentencesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, EnglishExampleSentencesBean item) {
        // Uses the same item_word_formation ids as the phrase adapter, so one row layout with
        // these two ids can serve both lists.
        helper.setText(R.id.item_word_formation_en, item.getSentence());
        helper.setText(R.id.item_word_formation_cn, item.getTranslate());
    }

    /**
     * Adds no members; it is only the adapter's declared holder type.
     */
    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
