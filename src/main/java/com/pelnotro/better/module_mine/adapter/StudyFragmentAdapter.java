/*
 * Shows study history as one row per group of behaviour records, each row being a date heading
 * above a nested list of that day's records. setData replaces the groups and appendData adds to
 * them, and both redraw the whole list. When a row is bound, the first record's formatted date
 * becomes the heading. Only records with that same date are passed to a new StudyInteriorAdapter
 * set on the row's inner RecyclerView.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class StudyFragmentAdapter extends RecyclerView.Adapter<StudyFragmentAdapter.ViewHolder> {


    private Context context;
    /**
     * Each element is one outer row. The groups are used as given and are not sorted or merged
     * here.
     */
    private ArrayList<List<BehaviorListBean>> groups = new ArrayList<>();

    public StudyFragmentAdapter(Context context) {
        this.context = context;

    }

    public void setData(ArrayList<List<BehaviorListBean>> list) {
        groups.clear();
        groups.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing anything, so a group passed twice appears as two rows.
     */
    public void appendData(ArrayList<List<BehaviorListBean>> list) {
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        List<BehaviorListBean> list = groups.get(position);
        // The first record decides the row's date. If it is null, nothing in the row is bound.
        if (list.get(0) != null) {
            BehaviorListBean item = list.get(0);

            // create_time is multiplied by 1000 to turn it from seconds into the milliseconds
            // formatDate takes.
            String date = TimeUtils.formatDate(item.getCreate_time() * 1000L, "yyyy年MM月dd日");

            //将除外部分数据去除
            List<BehaviorListBean> groupList = new ArrayList<>();

            // Records are compared by their formatted day, not by raw timestamp. A group holding
            // records from two days shows only those from the first record's day.
            for (int i = 0; i < list.size(); i++) {
                BehaviorListBean temp = list.get(i);
                String tempDate = TimeUtils.formatDate(temp.getCreate_time() * 1000L, "yyyy年MM月dd日");

                if (tempDate.equals(date)) {
                    groupList.add(temp);
                }
            }


            // The heading and inner list are set only when the date text is non-empty and at least
            // one record matched.
            if (!"".equals(date) && groupList.size() > 0) {
                holder.dateView.setText(date);
            } else {
                notifyItemRangeRemoved(position, 0);
                return;
            }


            RecyclerView recyclerView = holder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Decorations are cleared before any is added, so a recycled holder does not stack
            // dividers. A divider is added only when the day has two or more records.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            if (groupList.size() > 1) {
                recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            }

            // A fresh inner adapter is made on every bind because addItems appends; reusing one
            // would add the records again.
            StudyInteriorAdapter adapter = new StudyInteriorAdapter(context);
            adapter.addItems(groupList);
            recyclerView.setAdapter(adapter);

        }


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_item);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
