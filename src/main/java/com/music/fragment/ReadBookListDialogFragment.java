/*
 * Shows the book lists in a panel on the right side and reports the chosen list to a listener.
 * newInstance stores the current list id in the arguments, and onCreate reads it back.
 * onCreateDialog builds the window, and initViews starts observing AllMusicLiveData and builds the
 * adapter over the shared sections list. Each data change rebuilds that list, refreshes the
 * adapter and highlights the current list; taps go through BookListItemClickListener.
 */
package com.music.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.adapter.ReadBookListFragmentAdapter;
import com.music.bean.MusicListBean;
import com.music.bean.ReadBookListSection;
import com.music.datalives.AllMusicLiveData;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.dialog.NormalToastDialog;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.ArrayList;
import java.util.List;

public class ReadBookListDialogFragment extends BaseDialogFragment implements Observer<List<MusicListBean>> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String title;
    private String subtitle;

    private RecyclerView recyclerView;
    ReadBookListFragmentAdapter adapter;
    /**
     * The adapter is built over this same list object, so for updates to show it is cleared and
     * refilled, never replaced.
     */
    private List<ReadBookListSection> sections = new ArrayList<>();

    /**
     * Set by the caller after the dialog is shown, so it can be null until then.
     */
    public OnBookListSelectedListener listener;
    private int songListId;
    Dialog dialog;

    /**
     * Shows a NormalToastDialog with the expiry notice, tagged readVipBuyTag, on the host
     * activity's fragment manager.
     */
    final void showVipExpiredDialog() {
        NormalToastDialog.newInstance("提示", "学习权益已过期，请联系客服进行购买\n联系电话：400-000-0000").show(mActivity.getSupportFragmentManager(), "readVipBuyTag");
    }

    /**
     * Null is ignored and the old rows stay. The shared sections list is rebuilt in place. A
     * header goes before the first book and wherever listId differs from the previous book. For
     * example, ids 1,1,2 give H,B,B,H,B, and a recurring id later on gets a second header. The
     * adapter is refreshed, then highlightSongList selects the current list.
     */
    @Override
    public void onChanged(List<MusicListBean> musicBooks) {
        if (musicBooks == null) {
            return;
        }
        if (!StringUtils.isEmpty(sections)) {
            sections.clear();
        }
        for (int i = 0; i < musicBooks.size(); i++) {
            if (i == 0) {
                ReadBookListSection section = new ReadBookListSection(true, musicBooks.get(i).getListName());
                sections.add(section);
            } else if (musicBooks.get(i).getListId() != musicBooks.get(i - 1).getListId()) {
                ReadBookListSection section = new ReadBookListSection(true, musicBooks.get(i).getListName());
                sections.add(section);
            }
            ReadBookListSection section = new ReadBookListSection(musicBooks.get(i));
            sections.add(section);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        highlightSongList(songListId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, songListId stays 0, so no row is highlighted unless some list has id
        // 0.
        if (getArguments() != null) {
            songListId = getArguments().getInt(ARG_PARAM1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.RightFullDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_read_book_list_dialog);
        setupImmersive(dialog.getWindow());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.RIGHT;
        // The panel width is 32% of the screen width, truncated; for example, 1080 px gives 345.
        // The height fills the screen and the window sits at the right edge.
        lp.width = (int) (ScreenUtils.getScreenWidth((Context) mContext) * 0.32);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Touching outside the panel cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_read_book_list_dialog;
    }

    /**
     * Returns the listener as it is, which is null when none was set; click handling checks for
     * that.
     */
    public OnBookListSelectedListener tryLoadData() {
        return this.listener;
    }

    /**
     * Only ARG_PARAM1 is written. Fragment arguments survive recreation, so onCreate still finds
     * the id afterwards.
     */
    public static ReadBookListDialogFragment newInstance(int songId) {
        ReadBookListDialogFragment fragment = new ReadBookListDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, songId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // If data arrives before the adapter below is built, onChanged still fills sections and
        // skips the highlight; the adapter then wraps the filled list.
        AllMusicLiveData.getInstance().observe(this, this);
        recyclerView = view.findViewById(R.id.read_book_list_rv);

        // The adapter starts with songListId as its selection, so the highlight shows even before
        // highlightSongList runs.
        adapter = new ReadBookListFragmentAdapter(R.layout.item_read_book_list_rv_layout,
                R.layout.item_read_book_list_rv_title_layout,
                sections, songListId);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        //点击具体列表
        adapter.setOnItemClickListener(new BookListItemClickListener(this));
    }

    /**
     * Scans sections in order and skips header rows, whose t is null. The first item with songId
     * sets the adapter's selection and smooth-scrolls to its index, headers included. For example,
     * header, 5, 7 with songId 7 scrolls to 2; when nothing matches, nothing changes.
     */
    public void highlightSongList(int songId) {
        // Before initViews the adapter and view are null, so nothing happens.
        if (adapter == null || recyclerView == null || sections == null) {
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).t == null) {
                continue;
            }
            if (songId == sections.get(i).t.getSongListId()) {
                this.adapter.setSelectedId(songId);
                this.recyclerView.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Single callback that receives the bean of the chosen list.
     */
    public interface OnBookListSelectedListener {
        void onBookListSelected(MusicListBean bean);
    }

    public void setOnBookListSelectedListener(OnBookListSelectedListener listener) {
        this.listener = listener;
    }
}
