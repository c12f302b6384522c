/*
 * Renders daily task rows. Each row has a task icon, a progress line whose unit depends on the
 * task type, and a button. The button background shows whether the task is unfinished, finished
 * with its award unclaimed, or already claimed. Button clicks go to a TaskClickListener that holds
 * the row's bean and reads the adapter's clickCallback at click time, so a callback set after
 * binding still receives clicks.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class DailyTaskListAdaper extends com.chad.library.adapter.base.BaseQuickAdapter<DataListBean,DailyTaskListAdaper.MBaseViewHoler>  {

    private List dataList=new ArrayList();
    /**
     * May stay null, in which case button clicks do nothing.
     */
    public TaskClickCallback clickCallback;

    public DailyTaskListAdaper(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId,data);
        this.dataList=data;
    }

    public TaskClickCallback getClickCallback() {
        return clickCallback;
    }

    public void setClickCallback(TaskClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    protected void convert(MBaseViewHoler holer, DataListBean item) {
        ImageView img=holer.getView(R.id.iv_left);
        TextView tv_info=holer.getView(R.id.tv_dailyTask_info);
        ImageView tv_tofinish=holer.getView(R.id.tv_tofinish);
        ImageLoader.loadImage(mContext,item.getImgUrl(),img);
        // Types 1, 6 and 7 count in 个, type 2 in 套, and types 3, 4 and 5 in 篇. Every other type
        // counts in 句.
        String unit="";
        if (item.getDailyTaskType()==1 || item.getDailyTaskType()==7 ||item.getDailyTaskType()==6){
		 unit="个";
        }else  if (item.getDailyTaskType()==2 ) {
            unit = "套";
        }
		else if (item.getDailyTaskType()==5 || item.getDailyTaskType()==3 || item.getDailyTaskType()==4){
            unit="篇";
        }else {
            unit="句";
        }
        // Only the finished count sits inside the font tag, so Html.fromHtml colours just that
        // number. For example, name X, required 3, finished 1 and type 2 reads 完成X3套(1/3) with the
        // 1 coloured.
        tv_info.setText(Html.fromHtml("完成"+item.getTaskName()+item.getRequireFinishNum()+unit+"(<font color=\"#FE536B\">"+item.getFinishNum()+"</font>"+"/"+item.getRequireFinishNum()+")"));
        // The award status is consulted only once the finished count reaches the required count;
        // an award status of 0 means unclaimed.
        if (item.getFinishNum()<item.getRequireFinishNum()) {
            tv_tofinish.setBackground(mContext.getResources().getDrawable(R.drawable.select_clock_tofinish));
        }else {
            //满足领取条件
            if (item.getAwardStatus()==0) {
                //未领取奖励
                tv_tofinish.setBackground(mContext.getResources().getDrawable(R.drawable.select_clock_getgift));
            }else {
               //已经领取过
                tv_tofinish.setBackground(mContext.getResources().getDrawable(R.drawable.icon_clock_hasfinish));
            }
        }
        // A new listener is attached on every bind, so a recycled button always reports the bean
        // it currently shows.
        tv_tofinish.setOnClickListener(new TaskClickListener(this,item));
    }

    public DailyTaskListAdaper(@Nullable List<DataListBean> data) {
        super(data);
    }

    public DailyTaskListAdaper(int layoutResId) {
        super(layoutResId);
    }

    public static class MBaseViewHoler extends BaseViewHolder {
          public MBaseViewHoler(View view) {
              super(view);
          }
      }

    /**
     * 任务点击监听
     */
    public interface TaskClickCallback{
        void onTaskClick(DataListBean item);
    }
}
