/*
 * Shows a chapter's sentences in a vertical list, fills its cover, average score and sentence rows
 * from the presenter's part-list callback, and opens the spoken assessment screen for a chosen
 * sentence. The chapter id, cover and name arrive as intent extras and are passed on unchanged to
 * the assessment screen. The list is requested again whenever the activity restarts, so read flags
 * and scores refresh after coming back from an assessment.
 */
package com.pelnotro.better.module_word.spoken;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_word.R;
import com.pelnotro.better.module_word.readaloud.adapter.FollowMyRecordingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/word/EnglishSentenceListActivity")
public class EnglishSentenceListActivity extends BaseActivity<PartListContract.PartListView, PartListPresenterImpl> implements PartListContract.PartListView {
    private int chapterId;
    private List<SentenceListBean> sentenceList = new ArrayList<>();
    private FollowMyRecordingAdapter adapter;
    private String chapterCoverImg;
    private int unreadPosition;
    private String chapterName;
    private TextView resultText;
    private TextView scoreText;
    private ImageView transcriptCover;

    @MethodName(path = "practice", url = "practicePartList", requestType = 3)
    String practiceUrl;
    private ImageView startButton;
    private RelativeLayout backLayout;
    private RecyclerView spokenList;
    ImageView moreImage;

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        // Pushes the included title bar below the status bar and uses dark status icons, since the
        // layout draws under the system bars.
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_spoken_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the whole list setup again, including a new request, adapter and layout listener,
        // so data changed while the screen was stopped is shown.
        setupList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoken_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must run first because setupList and bindClickListeners use the views it
        // assigns.
        findView();
        setupList();
        bindClickListeners();
    }

    @Override
    protected PartListPresenterImpl createPresenter() {
        return new PartListPresenterImpl();
    }

    @Override
    public void showError(int params, String msg) {
        super.showError(params, msg);
    }

    @Override
    public void showPartList(DataBean dataBean) {
        // A null result leaves the screen as it was.
        if (null != dataBean) {
            ImageLoader.loadImage(context, dataBean.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), transcriptCover);
            scoreText.setText("  " + dataBean.getMyAvgScore());
            // An isPractice value of 0 hides the score and its label. Any other value shows them
            // and switches the start button to its continue image.
            if (dataBean.getIsPractice() == 0) {
                scoreText.setVisibility(View.INVISIBLE);
                resultText.setVisibility(View.INVISIBLE);
            } else {
                scoreText.setVisibility(View.VISIBLE);
                resultText.setVisibility(View.VISIBLE);
                startButton.setImageResource(R.drawable.select_continue_readaloud_btn);
            }
            // The list is refilled in place rather than replaced, because the adapter holds this
            // same list instance. A null part list keeps the previous rows.
            if (null != dataBean.getPartList()) {
                sentenceList.clear();
                sentenceList.addAll(dataBean.getPartList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setupList() {
        // A missing chapterId extra becomes 0, and that value is still sent in the request.
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterCoverImg = getIntent().getStringExtra("chapterCoverImg");
        chapterName = getIntent().getStringExtra("chapterName");
        HashMap<String, String> map = new HashMap<>();
        map.put("chapterId", String.valueOf(chapterId));
        presenter.loadPartList(map);
        adapter = new FollowMyRecordingAdapter(R.layout.item_spoken, sentenceList);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        spokenList.setLayoutManager(manager);
        spokenList.setAdapter(adapter);
        // Tapping a row starts the assessment at that row's index.
        adapter.setOnItemClickListener((adapter, view, position) -> startAssessment(position));
        spokenList.setOnScrollListener(new EnglishSentenceScrollListener(this));
        // Show the "more" hint only while the list does not fit on one screen
        spokenList.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) spokenList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            LogUtils.log(TAG, "lastCompletelyVisibleItemPosition is : " + lastCompletelyVisibleItemPosition);
            // For example, with 10 items and item 6 as the last fully visible one, 6 < 9 shows the
            // hint. With an empty list the layout manager reports -1, and -1 < -1 is false, so the
            // hint is hidden.
            boolean isShowMoreImage = lastCompletelyVisibleItemPosition < (adapter.getItemCount() - 1);
            moreImage.setVisibility(isShowMoreImage ? View.VISIBLE : View.GONE);
            if (isShowMoreImage) {
                LogUtils.log(TAG, "超过一屏幕");
            } else {
                LogUtils.log("test", "没有超出超过一屏幕");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // throttleFirst lets one tap through and drops further taps for the next second, so one
        // press cannot open the assessment screen twice.
        RxView.clicks(startButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // Continue from the first sentence that has not been read yet
            for (int i = 0; i < sentenceList.size(); i++) {
                // With read flags [1, 1, 0, 0] the loop stops at index 2. If every sentence is
                // read, unreadPosition keeps its earlier value, which is 0 until a search finds an
                // unread sentence.
                if (sentenceList.get(i).getIsread() == 0) {
                    unreadPosition = i;
                    break;
                }
            }
            startAssessment(unreadPosition);
        });
        RxView.clicks(backLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> finish());
    }

    private void findView() {
        spokenList = findViewById(R.id.rv_spokenlist);
        backLayout = findViewById(R.id.rl_back);
        startButton = findViewById(R.id.tv_start);
        scoreText = findViewById(R.id.tv_score);
        resultText = findViewById(R.id.tv_get);
        transcriptCover = findViewById(R.id.iv_transcript_cover);
        moreImage = findViewById(R.id.iv_more);
        // The hint image starts as an animated GIF. Its visibility is decided later by the layout
        // listener.
        ImageLoader.loadGif(R.drawable.gif_follow_next, moreImage);
    }

    private void startAssessment(int position) {
        Intent intent = new Intent(context, EnglishSpokenAssessmentActivity.class);
        // position is an index into the sentence list as last loaded. The chapter extras are
        // copied so the assessment screen works on the same chapter.
        intent.putExtra("position", position);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterCoverImg", chapterCoverImg);
        intent.putExtra("chapterName", chapterName);
        startActivity(intent);
    }

}
