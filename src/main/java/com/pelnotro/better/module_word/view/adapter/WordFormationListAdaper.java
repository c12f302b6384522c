/*
 * Shows a word's phrases in a list: for each EnglishPhrasesBean, convert puts the phrase into the
 * English text view and its translation into the Chinese text view of a row inflated from the
 * layout passed in.
 */
package com.pelnotro.better.module_word.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.EnglishPhrasesBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * 单词详情：词组和释义
 */
public class WordFormationListAdaper extends BaseQuickAdapter<EnglishPhrasesBean, WordFormationListAdaper.MBaseViewHolder> {

    public WordFormationListAdaper(int layoutResId, @Nullable List<EnglishPhrasesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, EnglishPhrasesBean item) {
        helper.setText(R.id.item_word_formation_en, item.getPhrase());
        helper.setText(R.id.item_word_formation_cn, item.getTranslate());
    }

    /**
     * Adds nothing to BaseViewHolder; it only serves as the adapter's declared holder type.
     */
    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
