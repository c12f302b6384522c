package com.pelnotro.better.module_word.spoken.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.utils.WordSpanHelper;
import com.pelnotro.better.module_word.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sentences of a text. Read sentences get highlighted words; unread ones are plain and
 * coloured by whether they are showing.
 */
public class EnglishTextBookListAdaper extends BaseQuickAdapter<SentenceListBean, EnglishTextBookListAdaper.MBaseViewHoler> {
    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }

    private List<WordsListBean> wordsList = new ArrayList<>();

    public EnglishTextBookListAdaper(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView textView=helper.getView(R.id.text);
        // Read when isread (spoken lists) or isRead (read-aloud lists) is 1; otherwise plain text.
        if(item.getIsread()==1||item.getIsRead()==1){
           // Sets no text colour here; the span result decides how the highlighted words look.
           textView.setText(WordSpanHelper.getInstance(mContext).highlightWords(item.getWordsList(),item.getContent()));
        }else {
            textView.setText(item.getContent());
            // Dark when showing, light grey otherwise, so unread sentences read as pending.
            if(item.isShowing()){
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }
        }

    }

    public EnglishTextBookListAdaper(int layoutResId) {
        super(layoutResId);
    }

    /**
     * dp转px
     */
    private int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
