/*
 * Chapter sentence list screen. It reads the chapter id, name and cover from the launching intent
 * and asks the presenter to load that chapter's sentences. It shows them in a vertical list,
 * together with the cover, average score and practice state. Tapping a row, or the start button
 * (which picks the first sentence whose read flag is 0), opens ReadaloudAssessmentActivity with
 * the chapter details and a position. A layout listener and a scroll listener decide when the more
 * indicator is shown, and the list loads again on every restart.
 */
package com.pelnotro.better.module_word.readaloud;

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

@Route(path = "/word/SpokenListActivity")
public class SpokenListActivity extends BaseActivity<ReadaloudContract.ReadaloudView, ReadaloudPresenterImpl>
        implements ReadaloudContract.ReadaloudView {

    private RelativeLayout layoutBack;//返回按钮
    /**
     * Shared with the adapter; showSentences clears and refills this same list in place, so the
     * adapter keeps seeing it.
     */
    private List<SentenceListBean> sentenceList = new ArrayList<>();
    private FollowMyRecordingAdapter adapter;
    private RecyclerView rvSpokenList;
    private ImageView ivTranscriptCover, ivStart, ivPlaceholder;
    private TextView tvScore, tvGet;
    private String chapterName;
    private int chapterId;
    /**
     * Index the start button opens; if every sentence already has a nonzero read flag, it keeps
     * its previous value, 0 at first.
     */
    private int currentPosition;
    /**
     * Package-visible so SpokenListScrollListener can change its visibility.
     */
    ImageView ivMore;
    @MethodName(path = "pad/video", url = "getSpecialReadSentenceList",
            requestType = 3)
    String specialListMethod;

    private void setupList() {
        chapterName = getIntent().getStringExtra("chapterName");
        // Defaults to 0 when the launching intent carries no chapterId.
        chapterId = getIntent().getIntExtra("chapterId", 0);
        chapterCoverImg = getIntent().getStringExtra("chapterCoverImg");
        // Raw map, so the int chapterId is stored as an Integer, and Gson in the model writes it
        // as a JSON number.
        HashMap params = new HashMap<>();
        params.put("chapterId", chapterId);
        // The request starts before the adapter is built, and showSentences calls
        // adapter.notifyDataSetChanged, so the adapter must exist by the time the result arrives.
        presenter.loadSentences(params);

        // The adapter wraps sentenceList itself rather than a copy of it.
        adapter = new FollowMyRecordingAdapter(R.layout.item_spoken, sentenceList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvSpokenList.setLayoutManager(layoutManager);
        rvSpokenList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openAssessment(position);
        });
        // The listener reads and changes this activity's ivMore once scrolling stops.
        rvSpokenList.setOnScrollListener(new SpokenListScrollListener(this));


        // Runs after every layout pass. With 10 items and item 6 last fully visible, 6 >= 9 is
        // false, so beyondOneScreen is true and ivMore shows. With 3 items all visible, 2 >= 2
        // hides it. An empty list gives -1 >= -1, which also hides it.
        rvSpokenList.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) rvSpokenList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            LogUtils.log(TAG, "lastCompletelyVisibleItemPosition is : " + lastCompletelyVisibleItemPosition);


            //判断是否超过一屏幕
            boolean beyondOneScreen = lastCompletelyVisibleItemPosition >= (adapter.getItemCount() - 1) ? false : true;

            //根据结果显示相应ui组件
            ivMore.setVisibility(beyondOneScreen ? View.VISIBLE : View.GONE);
            if (beyondOneScreen) {
                //超过一屏幕
                LogUtils.log(TAG, "超过一屏幕");
            } else {
                //没有超出超过一屏幕
                LogUtils.log("test", "没有超出超过一屏幕");
            }
        });


    }

    /**
     * Calls setupList again when returning, reloading sentences so changes made on the assessment
     * screen show. Each call builds a new adapter and adds another global layout listener.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setupList();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst ignores any further click within one second of the first.
        RxView.clicks(ivStart).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {

                    // Flags [1, 1, 0, 0] stop the loop at index 2.
                    for (int i = 0; i < sentenceList.size(); i++) {
                        if (sentenceList.get(i).getIsRead() == 0) {
                            currentPosition = i;
                            LogUtils.log("我的位置" + currentPosition);
                            break;
                        }
                    }

                    openAssessment(currentPosition);
                });
        RxView.clicks(layoutBack).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> finish());
    }

    private void findView() {
        rvSpokenList = findViewById(R.id.rv_spokenlist);
        ivTranscriptCover = findViewById(R.id.iv_transcript_cover);
        layoutBack = findViewById(R.id.rl_back);
        ivStart = findViewById(R.id.tv_start);
        tvScore = findViewById(R.id.tv_score);
        tvGet = findViewById(R.id.tv_get);
        ivMore = findViewById(R.id.iv_more);
        ImageLoader.loadGif(R.drawable.gif_follow_next, ivMore);
    }

    /**
     * The assessment screen receives the sentence index along with the chapter id, name and cover,
     * all as intent extras.
     */
    private void openAssessment(int position) {
        Intent intent = new Intent(context, ReadaloudAssessmentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chapterName", chapterName);
        intent.putExtra("chapterCoverImg", chapterCoverImg);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spoken_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findView must come first, because setupList uses rvSpokenList and ivMore.
        findView();
        setupList();
        bindClicks();
    }

    @Override
    protected void onBeforeInit() {
        super.onBeforeInit();
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.word_spoken_list_include)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f).init();
    }

    private String chapterCoverImg;


    @Override
    protected ReadaloudPresenterImpl createPresenter() {
        return new ReadaloudPresenterImpl();
    }

    @Override
    public void showSentences(DataBean data) {
        // A null result leaves the screen as it was.
        if (data != null) {
            ImageLoader.loadImage(context, data.getCoverImg(), (int) getResources().getDimension(R.dimen.dp_70), ivTranscriptCover);
            // Concatenating with an empty string turns the average score into text.
            tvScore.setText("" + data.getAvgScore());
            // A practice count of 0 hides the score and label. Any other count shows them and
            // switches the start button image.
            if (data.getPracticeCount() == 0) {
                tvScore.setVisibility(View.INVISIBLE);
                tvGet.setVisibility(View.INVISIBLE);
            } else {
                tvScore.setVisibility(View.VISIBLE);
                tvGet.setVisibility(View.VISIBLE);
                ivStart.setImageResource(R.drawable.select_continue_readaloud_btn);
            }

            // A null part list keeps the sentences already shown.
            if (data.getPartList() != null) {
                sentenceList.clear();
                sentenceList.addAll(data.getPartList());
                adapter.notifyDataSetChanged();
            }
        }
    }

}
