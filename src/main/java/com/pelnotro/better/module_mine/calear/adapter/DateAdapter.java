/*
 * Binds a list of DateInfo cells into item_date views, choosing how each cell looks from its
 * integer type code. MonthAdapter creates one of these for every month it binds and hands it that
 * month's days. Those days are then laid out by a seven-column MonthLayoutManager.
 */
package com.pelnotro.better.module_mine.calear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.calear.entity.DateInfo;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    private Context context;
    private List<DateInfo> dates;

    public DateAdapter(Context context, List<DateInfo> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        // Only the type code and day number are used here, and the day is shown as its decimal
        // string, e.g. 7 becomes "7".
        DateInfo date = dates.get(position);
        int day = date.getDay();
        switch (date.getType()) {
            // Type 1 gives an empty, non-clickable cell.
            case 1:
                holder.text.setText("");
                holder.itemView.setClickable(false);
                break;
            // Type 0 shows the day number in black and leaves clickability as it was.
            case 0:
                holder.text.setText(String.valueOf(date.getDay()));
                holder.text.setTextColor(ContextCompat.getColor(context, R.color.black));
                break;
            // Type 4 shows the day number and makes the cell non-clickable, leaving the text
            // colour unchanged.
            case 4:
                holder.itemView.setClickable(false);
                holder.text.setText(String.valueOf(date.getDay()));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return dates == null ? 0 : dates.size();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        DateViewHolder holder = new DateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_date, parent, false));

        return holder;
    }

    /**
     * Looks up the date TextView and its container in item_date, and only the TextView is written
     * by the binder.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView text;

        DateViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.tv_date);
            container = itemView.findViewById(R.id.ll_date);


        }
    }
}
