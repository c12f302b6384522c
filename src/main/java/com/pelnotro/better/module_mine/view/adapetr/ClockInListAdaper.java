/*
 * Renders daily study-time records. Each row shows a weekday label, or a fixed today label when
 * the record is flagged as today, then the creation date, then the study duration in hours and
 * minutes.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class ClockInListAdaper extends com.chad.library.adapter.base.BaseQuickAdapter<DataListBean,ClockInListAdaper.MBaseViewHoler>  {

    private List dataList=new ArrayList();

    public ClockInListAdaper(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId,data);
        this.dataList=data;
    }


    @Override
    protected void convert(MBaseViewHoler holer, DataListBean item) {

        TextView tv_week = holer.getView(R.id.tv_week);
        TextView tv_date = holer.getView(R.id.tv_date);
        TextView tv_minute = holer.getView(R.id.tv_minute);

        // Any is_today value other than 0 counts as today.
        if (item.getIs_today()==0){
            tv_week.setText(item.getDay_of_week());
        }else {
            tv_week.setText("今天");
        }

        // create_time is taken as seconds and multiplied by 1000L, so the conversion to
        // milliseconds is done in long arithmetic and cannot overflow an int.
        tv_date.setText(TimeUtils.formatTime(item.getCreate_time()*1000L, "yyyy-MM-dd"));

        tv_minute.setText(formatStudySeconds(item.getStudy_seconds()));
    }

    public ClockInListAdaper(@Nullable List<DataListBean> data) {
        super(data);
    }

    public ClockInListAdaper(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Splits into whole hours and the whole minutes left over, drops leftover seconds and omits
     * any part that is zero. For example, 3725 gives hour 1 and minus (3725-3600)/60 = 2, so the
     * result is "1小时2分钟". An input of 59 yields no text.
     */
    private String formatStudySeconds(int studySeconds) {
        int hour,minus;
        hour=studySeconds/3600;
        minus= (studySeconds - hour*3600)/60;
        return (hour>0?hour+"小时":"")+(minus>0?minus+"分钟":"");
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
