/*
 * Shows a paged list of mental-arithmetic records with pull-to-refresh and load-more. loadData
 * requests the page held in pageNum with a loading indicator, MathRefreshListener increments
 * pageNum and requests the next page, and the presenter answers through showMouthRecord or
 * showError. pageNum is the state these paths share: showMouthRecord replaces the list when it is
 * 1 and appends otherwise, and showError steps it back after a failed later page. Tapping a record
 * opens its result screen by record id.
 */
package com.pelnotro.better.module_mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.ListBean;
import com.cybevia.android.lib_common.e.RefreshTextHeader;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MathematicsOralAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class MathematicsOralFragment extends BaseFragment<MouthRecordContract.MouthRecordView, PersonagePresenter> implements MouthRecordContract.MouthRecordView {
	private MathematicsOralAdapter adapter;
	private RecyclerView recyclerView;
	/**
	 * Current page, starting at 1; package-private so listener classes in this package can read
	 * and change it.
	 */
	int pageNum = 1;
	private static final int PAGE_SIZE = 10;
	private ImageView defaultImage;
	private TextView defaultTitle;
	SmartRefreshLayout refreshLayout;
	private GifDrawable refreshDrawable;
	private ConstraintLayout goneLayout;

	@MethodName(path = "mentalArithmetic", url = "getMouthRecord", requestType = 3)
	String mentalArithmeticMethod;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mathematics_oral;
	}

	private void setupViews() {
		refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
		recyclerView = (RecyclerView) findView(R.id.recycler_subject);
		defaultImage = (ImageView) findView(R.id.default_image);
		defaultTitle = (TextView) findView(R.id.default_title);
		goneLayout = (ConstraintLayout) findView(R.id.constraint_gone);

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

		adapter = new MathematicsOralAdapter(R.layout.item_mouth_record, new ArrayList<>());
		recyclerView.setAdapter(adapter);
		// Only clicks on the child view item_mouth_record_cl navigate; the row's recordId and
		// from="history" are passed to the result activity.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			ListBean listBean = (ListBean) adapter.getData().get(position);
			if (view.getId() == R.id.item_mouth_record_cl) {
				mActivity.logEvent("personal_center_math_error_num");
				ARouter.getInstance().build("/oral/OralCalculationResultActivity")
						.withInt("recordId", listBean.getRecordId())
						.withString("from", "history")
						.navigation();
			}
		});
		initRefresh();
	}

	private void initRefresh() {
		refreshLayout.setDragRate(0.5f);
		refreshLayout.setReboundDuration(300);
		refreshLayout.setHeaderMaxDragRate(2f);
		refreshLayout.setHeaderTriggerRate(1f);
		ImageView mPullingRefreshImg = refreshLayout.findViewById(R.id.smartRefrensh_iv);
		TextView mPullingRefreshTxt = refreshLayout.findViewById(R.id.smartrefresh_tv);

		refreshLayout.setOnRefreshListener(new MathOralRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new MathRefreshListener(this));

		// If the GIF cannot be loaded the error is only printed, refreshDrawable stays null, and
		// that null is what RefreshTextHeader receives.
		try {
			refreshDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
			mPullingRefreshImg.setImageDrawable(refreshDrawable);
		} catch (IOException | RuntimeException | LinkageError e) {
			e.printStackTrace();
		}
		refreshLayout.setOnMultiPurposeListener(new RefreshTextHeader(mContext, refreshDrawable, mPullingRefreshTxt));
	}

	private void showEmpty() {
		goneLayout.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.GONE);
	}

	@Override
	public void showMouthRecord(DataBean dataBean) {
		List<ListBean> algorithmList = dataBean.getAlgorithmList();
		// Page 1 means a first load or a refresh, so the list is replaced rather than appended and
		// the refresh animation is ended.
		if (pageNum == 1) {
			if (algorithmList == null || algorithmList.isEmpty()) {
				showEmpty();
			} else {
				refreshLayout.setVisibility(View.VISIBLE);
				goneLayout.setVisibility(View.GONE);
				adapter.setNewData(algorithmList);
				// With PAGE_SIZE 10, a page of 7 rows marks the end of data; exactly 10 rows calls
				// loadMoreComplete, which allows another load-more request.
				if (algorithmList.size() < PAGE_SIZE) adapter.loadMoreEnd(true);       //第一页如果不够一页就不显示没有更多数据布局
				else adapter.loadMoreComplete();
			}
			if (refreshLayout != null) refreshLayout.finishRefresh();
		} else {
			// An empty later page just ends load-more; rows already shown stay.
			if (algorithmList == null || algorithmList.isEmpty()) {
				adapter.loadMoreEnd(true);
			} else {
				adapter.addData(algorithmList);
				if (algorithmList.size() < PAGE_SIZE) adapter.loadMoreEnd(true);
				else adapter.loadMoreComplete();
			}
		}

		Log.d(TAG, "onGetMouthRecordSuccess: " + algorithmList);
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadPage(pageNum, PAGE_SIZE);
	}

	@Override
	protected PersonagePresenter createPresenter() {
		return new PersonagePresenter();
	}

	/**
	 * Static forwarder to requestPage, used by MathRefreshListener.
	 */
	static void callRequestPage(MathematicsOralFragment fragment, int pagenum, int pageSize, boolean showLoading) {
		fragment.requestPage(pagenum, pageSize, showLoading);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setupViews();
	}

	/**
	 * 加载数据
	 */
	private void loadPage(int pagenum, int pageSize) {
		requestPage(pagenum, pageSize, true);
	}

	void requestPage(int pagenum, int pageSize, boolean showLoading) {
		if (showLoading) showLoading();
		// Arguments must be set with "title" and "image"; the empty-state image and title are
		// refreshed on every request, not only when the list turns out empty.
		final String title = getArguments().getString("title");
		final int image = getArguments().getInt("image");

		defaultImage.setImageResource(image);
		defaultTitle.setText(title);

		Map<String, String> params = new HashMap<>();
		// Numbers are sent as strings, so page 2 becomes "2".
		params.put("pageNum", pagenum + "");
		params.put("pageSize", pageSize + "");

		// requestPage does not store pagenum, so callers keep pageNum in step themselves, as
		// MathRefreshListener does by incrementing it before the call.
		presenter.submitMouthRecord(params);
	}

	@Override
	public void showError(int requestId, String errorMsg) {
		super.showError(requestId, errorMsg);
		refreshLayout.finishRefresh(false);
		// Undoes a load-more increment so the failed page is asked for again next time; this step
		// never takes pageNum below 1.
		if (pageNum > 1) pageNum--;
		if (adapter != null) adapter.loadMoreFail();
		hideLoading();
	}
}
