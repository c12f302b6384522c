/*
 * Drop-down grid of episode ranges built from a Builder. The constructor turns totalCount and
 * pageSize into range labels, lays them out five per row and marks the cell at currentPage. A tap
 * stores the new index, dismisses the window and reports the index. Every dismissal, whether from
 * a tap or not, also fires getOnDismiss, so one tap produces two callbacks. Labels, size and the
 * starting page are read once in the constructor. The listener is read from the Builder each time
 * an event fires.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnotro.better.module_literacy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页选择框: one tab per page of pageSize episodes ("1-20", "21-40", ...); a tap reports the page
 * index and closes, closing reports getOnDismiss.
 */
public class SpecialPaginationPopupWindow extends PopupWindow {
    /**
     * 0-based index of the highlighted range. It starts from the Builder value and is replaced on
     * each tap.
     */
    private int currentPage;

    private SpecialPaginationPopupWindow(Builder builder) {
        super(builder.context);
        this.currentPage = builder.currentPage;
        List<String> pages = new ArrayList<>();
        // With totalCount 45 and pageSize 20, the loop runs for start 0, 20 and 40 and yields
        // "1-20", "21-40" and "41-45". A totalCount of 0 or less yields no cells.
        for (int start = 0; start < builder.totalCount; start += builder.pageSize) {
            pages.add((start + 1) + "-" + Math.min(start + builder.pageSize, builder.totalCount));
        }
        RecyclerView grid = new RecyclerView(builder.context);
        grid.setBackgroundResource(R.color.literacy_bg);
        grid.setLayoutManager(new GridLayoutManager(builder.context, 5));
        PageAdapter adapter = new PageAdapter(pages);
        adapter.setOnItemClickListener((a, view, position) -> {
            // convert reads this field to decide which cell is highlighted.
            currentPage = position;
            dismiss();
            if (builder.listener != null) {
                builder.listener.getOnChangeClick(position);
            }
        });
        grid.setAdapter(adapter);
        setContentView(grid);
        // Width and height stay 0 unless set on the Builder before build.
        setWidth(builder.width);
        setHeight(builder.height);
        // Lets the window take focus from the activity while it is showing.
        setFocusable(true);
        setOnDismissListener(() -> {
            if (builder.listener != null) {
                builder.listener.getOnDismiss();
            }
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnPaginationListener {
        void getOnChangeClick(int page);

        void getOnDismiss();
    }

    /**
     * Inner rather than static, so convert can read the window's currentPage.
     */
    class PageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        PageAdapter(List<String> pages) {
            super(R.layout.item_special_indicator_layout, pages);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_special_indicator_tv, item);
            helper.setBackgroundRes(R.id.item_special_indicator_tv, helper.getAdapterPosition() == currentPage
                    ? R.drawable.oral_calculation_list_unit_selected_icon : R.drawable.oral_calculation_list_unit_normal_icon);
        }
    }

    public static class Builder {
        final Context context;
        OnPaginationListener listener;
        int height;
        int width;
        /**
         * Ranges hold 20 episodes unless setPageSize changes this.
         */
        int pageSize = 20;
        int totalCount;
        /**
         * 0-based range index to highlight first; it is not checked against the number of ranges.
         */
        int currentPage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnPaginationListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            // Clamped to at least 1 so the range loop always moves forward; 0 or a negative size
            // becomes 1.
            this.pageSize = Math.max(1, pageSize);
            return this;
        }

        public Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
            return this;
        }

        public SpecialPaginationPopupWindow build() {
            return new SpecialPaginationPopupWindow(this);
        }
    }
}
