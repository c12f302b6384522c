/*
 * Binds message rows and marks them read when tapped. Status 0 means unread: it uses darker title
 * and time colours and shows the unread mark. Status 1 means read: it uses one light colour and
 * hides the mark. A tap sets the item's status to 1, repaints that row at once and then calls the
 * optional listener.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<DataListBean, MessageCenterAdapter.MBaseViewHolder> {
    /**
     * These are colour resource ids, not colour values. They are resolved through
     * getResources().getColor when a row is bound.
     */
    int unreadTitleColor = R.color.color_ff4a4a4a;
    int unreadTimeColor = R.color.color_999999;
    int unreadSubtitleColor = R.color.color_666666;

    int readColor = R.color.color_ffd3d3d3;

    /**
     * The chosen colours are kept in fields shared by all rows. An item whose status is neither 0
     * nor 1 keeps the colours picked for the previously bound row and leaves the unread mark as it
     * was.
     */
    int titleTextColor;
    int tagTextColor;
    int timeTextColor;
    int subtitleTextColor;
    private String keyword;

    OnMessageClickListener listener;

    public MessageCenterAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, DataListBean item) {
        TextView titleTv = helper.getView(R.id.item_message_title);
        TextView timeTv = helper.getView(R.id.item_message_time);
        TextView unreadTv = helper.getView(R.id.item_message_unread);

        if (item.getStatus() == 0) {
            //未读
            titleTextColor = unreadTitleColor;
            tagTextColor = unreadTitleColor;
            timeTextColor = unreadTimeColor;
            subtitleTextColor = unreadSubtitleColor;
            unreadTv.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            //已读
            titleTextColor = readColor;
            tagTextColor = readColor;
            timeTextColor = readColor;
            subtitleTextColor = readColor;
            unreadTv.setVisibility(View.GONE);
        }
        titleTv.setText(item.getTitle());
        titleTv.setTextColor(mContext.getResources().getColor(titleTextColor));
        timeTv.setTextColor(mContext.getResources().getColor(timeTextColor));
        // create_time is parsed to a long and multiplied by 1000 before formatting with the
        // pattern yyyy.MM.dd. For example, "120" becomes 120000.
        timeTv.setText(TimeUtils.formatDate(StringUtils.toLong(item.getCreate_time()) * 1000, "yyyy.MM.dd"));

        // setOnClickListener replaces the listener left on a recycled row, so each row only reacts
        // for its current item. Setting the status on the item itself makes later rebinds show it
        // as read.
        helper.itemView.setOnClickListener(v -> {
            item.setStatus(1);
            unreadTv.setVisibility(View.GONE);
            titleTv.setTextColor(mContext.getResources().getColor(readColor));
            timeTv.setTextColor(mContext.getResources().getColor(readColor));
            // Without a listener, a tap only updates the item and the row on screen.
            if (null != listener) {
                listener.onMessageClick(item);
            }
        });

    }


    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick(DataListBean bean);
    }
}
