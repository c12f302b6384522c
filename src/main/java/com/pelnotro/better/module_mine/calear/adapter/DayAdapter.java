/*
 * Renders DayInfo entries as calendar cells, each showing a day number, a today label and an icon
 * chosen from the clocked and gift flags. Taps reach OnItemClickListener only for cells that are
 * clocked, carry a gift and have gift type 0. setData rewrites the list passed to the constructor
 * in place, so that list stays shared with the caller. It then refreshes the whole grid.
 */
package com.pelnotro.better.module_mine.calear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.calear.entity.DayInfo;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private Context context;
    /**
     * Must be set before a qualifying cell is tapped, because the click handler calls it through
     * the getter without a null check.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the day parsed from the entry's dateText and the entry's weekday value.
         */
        void onItemClick(int day, int weekDay);
    }

    private List<DayInfo> days;

    @Override
    public int getItemCount() {
        // Needs a non-null list, since the constructor stores whatever it is given.
        return days.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public DayAdapter(Context context, List<DayInfo> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DayInfo dayInfo = days.get(position);
        // Disabled days show grey text with no today label, icon or click listener.
        if (dayInfo.isDisabled()) {
            holder.text.setText("" + dayInfo.getDay());
            holder.text.setTextColor(context.getResources().getColor(R.color.color_AABAC0));
            holder.todayText.setText("");
            holder.giftIcon.setVisibility(View.INVISIBLE);
            // Holders are recycled, so the listener is cleared here. Otherwise a view last bound
            // to an enabled day would keep that day's click handler.
            holder.itemView.setOnClickListener(null);
        } else {
            // The colour is reset on every enabled bind because a recycled holder may still carry
            // the grey disabled colour or the color_ffb525 clocked colour.
            holder.text.setTextColor(context.getResources().getColor(R.color.color_073C50));
            // 普通日期显示
            if (dayInfo.getDay() <= 0) {
                holder.text.setText("");
            } else {
                holder.text.setText("" + dayInfo.getDay());
            }
            // The label is cleared rather than left alone, for the same recycling reason.
            holder.todayText.setText(dayInfo.isToday() ? "今天" : "");
            // Icon precedence runs clocked-with-gift, then clocked alone, then gift alone. For
            // example, clocked and hasGift with giftType 0 shows gif_gift_clockin and hides the
            // number, while giftType 1 shows icon_gift_open.
            if (dayInfo.hasGift() && dayInfo.isClocked()) {
                holder.giftIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(dayInfo.getGiftType() == 0 ? R.drawable.gif_gift_clockin : R.drawable.icon_gift_open,
                        holder.giftIcon);
                holder.text.setText("");
            } else if (dayInfo.isClocked()) {
                holder.giftIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(R.drawable.icon_clock, holder.giftIcon);
                holder.text.setTextColor(context.getResources().getColor(R.color.color_ffb525));
            } else if (dayInfo.hasGift()) {
                holder.giftIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadResource(R.drawable.icon_clockin_gift, holder.giftIcon);
                holder.text.setText("");
            } else {
                holder.giftIcon.setVisibility(View.INVISIBLE);
            }
            // The lambda captures this bind's dayInfo, so each rebind installs a handler for the
            // new entry.
            holder.itemView.setOnClickListener(view -> {
                // Only the clocked-with-gift case with gift type 0 reacts. dateText must then hold
                // an integer string such as "15", or parseInt throws NumberFormatException.
                if (dayInfo.hasGift() && dayInfo.isClocked() && dayInfo.getGiftType() == 0) {
                    getOnItemClickListener().onItemClick(Integer.parseInt(dayInfo.getDateText()), dayInfo.getWeekday());
                }
            });
        }
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DayViewHolder holder = new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_date, parent, false));
        return holder;
    }

    /**
     * Copies into the existing list instead of swapping references, so the adapter and whoever
     * built the list see the same contents. With a null backing list nothing happens, and a null
     * argument throws from addAll.
     */
    public void setData(List<DayInfo> date) {
        if (days == null) {
            return;
        }
        days.clear();
        days.addAll(date);
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the date text, today label, gift icon and container in item_date, and the binder
     * uses all but the container.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView text, todayText;
        ImageView giftIcon;

        DayViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_date);
            container = itemView.findViewById(R.id.ll_date);
            todayText = itemView.findViewById(R.id.tv_today);
            giftIcon = itemView.findViewById(R.id.iv_hasgift);

        }
    }
}
