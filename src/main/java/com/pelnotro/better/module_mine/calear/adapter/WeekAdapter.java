/*
 * Supplies the weekday header row: seven fixed one-character labels, Sunday first, in the same
 * order as the Week enum's names. Each label is drawn in grey in an item_date cell.
 */
package com.pelnotro.better.module_mine.calear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.WeekViewHolder> {
    private Context context;
    private List<String> weekNames;

    public WeekAdapter(Context context) {
        this.context = context;
        // The list is filled once here and never changed, so getItemCount always returns 7.
        // Positions 0 to 6 run from Sunday to Saturday.
        weekNames = new ArrayList<>();
        weekNames.add("日");
        weekNames.add("一");
        weekNames.add("二");
        weekNames.add("三");
        weekNames.add("四");
        weekNames.add("五");
        weekNames.add("六");
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        String dayInfo = weekNames.get(position);
        // Colour is set on every bind, and a header cell has no other state to reset.
        holder.text.setTextColor(context.getResources().getColor(R.color.color_AABAC0));
        holder.text.setText(dayInfo);
    }

    @Override
    public int getItemCount() {
        return weekNames.size();
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses item_date, the same cell layout that DateAdapter and DayAdapter inflate, and
        // fills only its tv_date text.
        WeekViewHolder holder = new WeekViewHolder(LayoutInflater.from(context).inflate(R.layout.item_date, parent, false));
        return holder;
    }

    static class WeekViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView text;

        WeekViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_date);
            container = itemView.findViewById(R.id.ll_date);
        }
    }
}
