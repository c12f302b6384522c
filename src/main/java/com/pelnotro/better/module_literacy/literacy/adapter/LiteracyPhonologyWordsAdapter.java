/*
 * Lists the meanings of one word, one TextView row each, numbered from 1. The constructor keeps
 * the meaning list and the word. onCreateViewHolder makes a bare TextView in code, with no layout
 * file. onBindViewHolder fills that view with the number, the word and the meaning at its
 * position.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.R;

import java.util.List;

/**
 * 字义列表: one numbered line per meaning of the word.
 */
public class LiteracyPhonologyWordsAdapter extends RecyclerView.Adapter<LiteracyPhonologyWordsAdapter.LineHolder> {
    private final Context context;
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked to read from
     * it.
     */
    private final List<String> phonology;
    private final String word;

    public LiteracyPhonologyWordsAdapter(Context context, List<String> phonology, String word) {
        this.context = context;
        this.phonology = phonology;
        this.word = word;
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built without layout params, so the RecyclerView's layout manager supplies default ones.
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.literacy_text));
        return new LineHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        // e.g. "1. 大：在体积、面积、数量等方面超过一般"
        holder.textView.setText((position + 1) + ". " + word + "：" + phonology.get(position));
    }

    @Override
    public int getItemCount() {
        return phonology == null ? 0 : phonology.size();
    }

    static class LineHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        LineHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
