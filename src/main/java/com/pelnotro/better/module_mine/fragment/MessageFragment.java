/*
 * Shows the user's message center as a paged list with pull-to-refresh and load-more. Every
 * request goes through requestPage, which records the requested page in pageNum before calling the
 * presenter. showMessages uses it to decide whether to replace the list (page 1) or append to it,
 * and showError steps it back after a failed later page. loadWithToken opens a URL in webView with
 * the given token sent as a header.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.e.RefreshTextHeader;
import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.X5WebView;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class MessageFragment extends BaseFragment<MessageContract.MessageListView, MinePresenterImpl> implements MessageContract.MessageListView {
	private static final int PAGE_SIZE = 10;
	private RecyclerView recyclerView;
	X5WebView webView;
	private MessageCenterAdapter adapter;
	/**
	 * Holds the last requested page; written by requestPage and read by showMessages and
	 * showError.
	 */
	int pageNum = 1;
	private ConstraintLayout goneLayout;
	SmartRefreshLayout refreshLayout;
	private GifDrawable refreshDrawable;
	EmptyLayout emptyLayout;

	@MethodName(path = "user", url = "messageCenter", requestType = 3, responseType = 1)
	String messageMethod;

	private void setupViews() {
		refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
		recyclerView = (RecyclerView) findView(R.id.mine_message_recycler);
		goneLayout = (ConstraintLayout) findView(R.id.constraint_message_gone);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
		adapter = new MessageCenterAdapter(R.layout.item_message_center, new ArrayList<>());
		recyclerView.setAdapter(adapter);
		// Row clicks go to a MessageDetailClickListener that receives this fragment.
		adapter.setListener(new MessageDetailClickListener(this));

		initRefresh();
	}

	private void initRefresh() {
		refreshLayout.setDragRate(0.5f);
		refreshLayout.setReboundDuration(300);
		refreshLayout.setHeaderMaxDragRate(2f);
		refreshLayout.setHeaderTriggerRate(1f);
		ImageView mPullingRefreshImg = refreshLayout.findViewById(R.id.smartRefrensh_iv);
		TextView mPullingRefreshTxt = refreshLayout.findViewById(R.id.smartrefresh_tv);

		refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));

		// A failed GIF load is only printed; RefreshTextHeader then receives a null drawable.
		try {
			refreshDrawable = new GifDrawable(getResources(), R.drawable.pull_refresh);
			mPullingRefreshImg.setImageDrawable(refreshDrawable);
		} catch (IOException | RuntimeException | LinkageError e) {
			e.printStackTrace();
		}
		refreshLayout.setOnMultiPurposeListener(new RefreshTextHeader(mContext, refreshDrawable, mPullingRefreshTxt));
	}

	private void showEmpty() {
		refreshLayout.setVisibility(View.GONE);
		goneLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message;
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadPage(pageNum, PAGE_SIZE);
	}

	/**
	 * Static forwarders so listener classes in this package can call requestPage and
	 * loadWithToken.
	 */
	static void callRequestPage(MessageFragment fragment, int pageNum, int pageSize, boolean showLoading) {
		fragment.requestPage(pageNum, pageSize, showLoading);
	}

	@Override
	public void showMessages(List<DataListBean> dataListBeanList) {
		// Relies on pageNum having been set by the requestPage call whose response this is.
		if (pageNum == 1) {
			if (dataListBeanList == null || dataListBeanList.isEmpty()) {
				showEmpty();
			} else {
				refreshLayout.setVisibility(View.VISIBLE);
				goneLayout.setVisibility(View.GONE);
				adapter.setNewData(dataListBeanList);
				// Four messages on page 1 is fewer than PAGE_SIZE 10, so load-more ends; ten
				// messages leaves it open for page 2.
				if (dataListBeanList.size() < PAGE_SIZE)
					adapter.loadMoreEnd(true);  //第一页如果不够一页就不显示没有更多数据布局
				else
					adapter.loadMoreComplete();
			}
			if (refreshLayout != null) refreshLayout.finishRefresh();
		} else {
			if (dataListBeanList == null || dataListBeanList.isEmpty()) {
				adapter.loadMoreEnd(true);
				// Leaves the rows already shown as they are.
				return;
			} else {
				adapter.addData(dataListBeanList);
				if (dataListBeanList.size() < PAGE_SIZE) adapter.loadMoreEnd(true);
				else adapter.loadMoreComplete();
			}
		}
	}

	@Override
	protected MinePresenterImpl createPresenter() {
		return new MinePresenterImpl();
	}

	static void callLoadWithToken(MessageFragment fragment, String url, String token, Context context) {
		fragment.loadWithToken(url, token, context);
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
		// The first load shows no loading indicator, unlike requests made with showLoading true.
		requestPage(pagenum, pageSize, false);
	}

	void requestPage(int pageNum, int pageSize, boolean showLoading) {
		if (showLoading) {
			showLoading();
		}
		// Stored before the request, so a response for page 3 is appended while one for page 1
		// replaces the list.
		this.pageNum = pageNum;
		Map<String, String> params = new HashMap<>();
		params.put("pageNum", String.valueOf(pageNum));
		params.put("pageSize", String.valueOf(pageSize));
		// role is always sent as "1"; the parameters go to the presenter's updateMobile.
		params.put("role", String.valueOf(1));
		presenter.updateMobile(params);
	}

	void loadWithToken(String url, String token, Context context) {
		Map<String, String> headers = new HashMap<>();
		// The token travels as a request header named "token", not in the URL.
		headers.put("token", token);
		webView.loadUrlWithHeaders(url, headers, context);
	}

	@Override
	public void showError(int requestId, String errorMsg) {
		super.showError(requestId, errorMsg);
		refreshLayout.finishRefresh(false);
		// After a failed page 3, pageNum returns to 2; a failed page 1 leaves it at 1.
		if (pageNum > 1) pageNum--;
		if (adapter != null) {
			adapter.loadMoreFail();
		}
		hideLoading();
	}
}
