/*
 * Shows a QR image built from a ticket and a list of linked parent entries. loadData fires two
 * presenter requests, refreshAppraisal and loadAppraisal. The view callbacks showCourseList and
 * showDetail then render the parent list and the ticket image. Each displayed ticket starts a
 * fresh 15-second countdown with a CountdownFinishListener. The refresh icon requests a new
 * ticket, at most once per second, and the countdown is cancelled in onDestroy.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.PatriarchAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PatriarchFragment extends BaseFragment<AppraisalContract.View2, VipPresenter> implements AppraisalContract.View2 {

    @MethodName(path = "user", url = "getTicket")
    String ticketUrl;
    @MethodName(responseType = 1, path = "user", url = "getStudentAndParentsRel")
    String studentRelationUrl;

    /**
     * Countdown length in seconds; startTicketPolling turns it into 15000 milliseconds.
     */
    private final static int REFRESH_PERIOD_SECONDS = 15;

    private RecyclerView recyclerView;
    private List<DataListBean> listData;
    private PatriarchAdapter adapter;
    private ImageView qrImage;
    private TextView textView;
    private TextView titleView;
    private ImageView refreshImage;
    ConstraintLayout contentLayout;
    /**
     * At most one countdown at a time: cancelTimer clears it and startTicketPolling replaces it.
     */
    private CountdownTimer timer;

    /**
     * Cancels the countdown and drops it; a second call finds null and does nothing.
     */
    final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    private void initViews() {
        qrImage = findView(R.id.patriarch_image);
        refreshImage = findView(R.id.image_refresh);
        contentLayout = findView(R.id.constraint_content);
        titleView = findView(R.id.tv_title);
        textView = findView(R.id.tv_text);
        recyclerView = findView(R.id.recycler_patriarch);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // listData is still unset here, so the adapter starts without data until showCourseList
        // supplies it.
        adapter = new PatriarchAdapter(R.layout.item_patriarch, listData);
        recyclerView.setAdapter(adapter);
        bindRefresh();
    }

    @SuppressLint("CheckResult")
    private void bindRefresh() {
        // Only the first tap in each one-second window triggers a ticket request.
        RxView.clicks(refreshImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((click) -> requestTicket());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patriarch;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The relations are requested before the ticket, each with its own empty parameter map.
        requestStudentRelations();
        requestTicket();
    }

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter();
    }

    private void requestStudentRelations() {
        presenter.refreshAppraisal(new HashMap<>());
    }

    /**
     * Any running countdown is cancelled before a new one starts, so repeated tickets never leave
     * two timers running. The total is 15 × 1000 = 15000 ms, ticking every 1000 ms, which gives 15
     * ticks.
     */
    private void startTicketPolling() {
        cancelTimer();
        this.timer = new CountdownTimer();
        this.timer.setTotalTime(REFRESH_PERIOD_SECONDS * 1000 );
        this.timer.setInterval(1000);
        this.timer.setListener(new CountdownFinishListener(this));
        this.timer.start();
    }

    private void requestTicket() {
        //微信扫码关注公众号
        presenter.loadAppraisal(new HashMap<>(4));
    }

    @Override
    public void showDetail(DataBean dataBean) {
        // The ticket is appended to a fixed QR-display address, and that image is loaded into
        // qrImage. contentLayout is then hidden and the countdown restarted.
        String url = "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + dataBean.getTicket();
        ImageLoader.loadImage(url, qrImage);
        contentLayout.setVisibility(View.GONE);
        startTicketPolling();
    }

    @Override
    public void showCourseList(List<DataListBean> dataListBeans) {
        // Labels each entry with a fixed prefix and its 1-based position, so the third entry gets
        // 3. The list and title are shown when there is at least one entry; an empty list shows
        // the fallback text instead.
        listData = dataListBeans;
        for (int i = 0; i < listData.size(); i++) {
            DataListBean bean = listData.get(i);
            bean.setUsername("家长" + (i + 1));
        }

        if (listData.size() > 0) {
            textView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        LogUtils.debug(TAG, "dataListBeans：" + dataListBeans);
        // The adapter receives the same list object whose usernames were just rewritten.
        adapter.setNewData(listData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its listener cannot fire after the fragment is destroyed.
        cancelTimer();
    }
}
