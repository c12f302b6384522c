/*
 * Shows a list of month blocks, each with a title and a nested seven-column grid of that month's
 * DateInfo cells. Every bind builds a fresh DateAdapter and MonthLayoutManager for the holder's
 * inner RecyclerView. A recycled month view is therefore fully rebuilt with the new month's days.
 */
package com.pelnotro.better.module_mine.calear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.calear.entity.MonthInfo;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    /**
     * Per instance, so each MonthAdapter holds its own listener. The reference lives as long as
     * the adapter.
     */
    private OnDayClickListener dayClickListener;
    /**
     * Shared by reference with the caller, and getItemCount treats null as empty.
     */
    private List<MonthInfo> months;
    private Context context;

    public interface OnDayClickListener {
        void onDayClick(int day, int weekDay);
    }

    public MonthAdapter(Context context, List<MonthInfo> months) {
        this.context = context;
        this.months = months;
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        holder.title.setText(months.get(position).getTitle());
        // Seven spans give one column per weekday, matching WeekAdapter's seven labels. The
        // manager refuses vertical scrolling, so the inner grid does not scroll on its own.
        MonthLayoutManager manager = new MonthLayoutManager(this, context, 7);
        // Auto-measure lets the non-scrolling grid size itself to its rows, so the whole month
        // fits inside the outer item.
        manager.setAutoMeasureEnabled(true);
        // Both the adapter and the layout manager are replaced on every bind. For example, a month
        // of 35 cells yields five rows of seven.
        holder.recyclerView.setAdapter(new DateAdapter(context, months.get(position).getDays()));
        holder.recyclerView.setLayoutManager(manager);
    }

    @Override
    public int getItemCount() {
        return months == null ? 0 : months.size();
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        MonthViewHolder holder = new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false));
        return holder;
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        TextView title;


        MonthViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_cal);
            title = itemView.findViewById(R.id.tv_cal_title);


        }
    }

    /**
     * This writes the instance field, so it replaces the listener for this adapter only.
     */
    public void setOnDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }
}
