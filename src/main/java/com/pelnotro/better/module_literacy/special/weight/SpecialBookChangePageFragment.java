/*
 * Dialog that shows the current picture book's pages as a grid of numbered cells, five per row.
 * The page list is read from BookListLiveData once, when the view is built. The page whose id
 * equals the bookId argument gets the selected background. A tap reports the page id and grid
 * position to the PageSelectListener, if one is set, and then dismisses the dialog.
 */
package com.pelnotro.better.module_literacy.special.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.livedatas.BookListLiveData;

import java.util.List;

/**
 * 绘本目录: the pages published to BookListLiveData, the current one (bookId) marked; a tap hands
 * (page id, position) to the listener and closes.
 */
public class SpecialBookChangePageFragment extends BaseDialogFragment {
    private static final String BOOK_ID_KEY = "bookId";
    private PageSelectListener listener;

    /**
     * Stores bookId in the fragment arguments. The listener is not part of the arguments and must
     * be set separately with setChangePageListener.
     */
    public static SpecialBookChangePageFragment newInstance(int bookId) {
        SpecialBookChangePageFragment fragment = new SpecialBookChangePageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BOOK_ID_KEY, bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setChangePageListener(PageSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(mContext, R.style.NormalDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView pages = new RecyclerView(mContext);
        pages.setBackgroundResource(R.color.literacy_bg);
        pages.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Without arguments bookId falls back to 0, so no page is marked unless one has id 0.
        int bookId = getArguments() == null ? 0 : getArguments().getInt(BOOK_ID_KEY);
        // Takes the LiveData's value at this moment. Values published later do not reach a dialog
        // that is already open.
        PageAdapter adapter = new PageAdapter(BookListLiveData.getInstance().getValue(), bookId);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                // The position is the 0-based grid index, while the cell shows position + 1.
                listener.onItemSelected(adapter.getData().get(position).getId(), position);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
        pages.setAdapter(adapter);
        return pages;
    }

    public interface PageSelectListener {
        void onItemSelected(int pageId, int position);
    }

    /**
     * Marks the current page by id, not by position, so the highlight follows the page whose id
     * equals currentId.
     */
    static class PageAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
        final int currentId;

        PageAdapter(List<DataListBean> pages, int currentId) {
            super(R.layout.item_special_indicator_layout, pages);
            this.currentId = currentId;
        }

        @Override
        protected void convert(BaseViewHolder helper, DataListBean item) {
            // Cell text is the 1-based position; for example, the third item shows "3".
            helper.setText(R.id.item_special_indicator_tv, String.valueOf(helper.getAdapterPosition() + 1));
            helper.setBackgroundRes(R.id.item_special_indicator_tv, item.getId() == currentId
                    ? R.drawable.oral_calculation_list_unit_selected_icon : R.drawable.oral_calculation_list_unit_normal_icon);
        }
    }
}
