/*
 * RecyclerView adapter for choosing a textbook version. Each row shows one version name, and the
 * row at selectedPosition is drawn in the selected state. Tapping a row makes it the selection,
 * redraws the list and passes the row's name to the listener. The list is copied at construction,
 * so later changes to the caller's list are not seen here; a null list gives an empty adapter.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材版本选择列表：点选一项即选中（高亮），并把版本名交给选择监听
 */
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
    private final Context context;
    private final List<CourseVersionSDtoListBean> versions = new ArrayList<>();
    /**
     * -1 means nothing is selected, so no row is marked until a tap or a call to
     * setSelectedPosition.
     */
    private int selectedPosition = -1;
    private OnSelectListener selectListener;

    public DialogAdapter(Context context, List<CourseVersionSDtoListBean> versions) {
        this.context = context;
        if (versions != null) {
            this.versions.addAll(versions);
        }
    }

    /**
     * Redraws every row, so the old row loses its mark and the new one gains it. Passing -1 clears
     * the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Writes the same field as setSelectListener, so whichever is called last wins.
     */
    public void setOnItemSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public int getItemCount() {
        return versions.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_version, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is captured when the row is bound, and the click reports this captured name.
        String name = versions.get(position).getCourseVersionName();
        holder.nameView.setText(name);
        holder.nameView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time. If the row is in the middle of an update,
            // getAdapterPosition returns -1 and the selection is cleared.
            setSelectedPosition(holder.getAdapterPosition());
            if (selectListener != null) {
                selectListener.onSelect(name);
            }
        });
    }

    /**
     * 选中某个版本时回调版本名
     */
    public interface OnSelectListener {
        void onSelect(String versionName);
    }

    /**
     * Adds no methods, so a SelectListener can be passed wherever an OnSelectListener is accepted.
     */
    public interface SelectListener extends OnSelectListener {
    }

    /**
     * Holds the name view, looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_dialog_version);
        }
    }
}
