/*
 * Shows one course's textbook versions as a pickable list inside a dialog and reports the chosen
 * version to a listener. onCreate reads the course id and starting position from the arguments.
 * onCreateView then binds the views, subscribes this fragment to the SelectLearningVersionLiveData
 * singleton and records the starting position. Each list the LiveData delivers reaches onChanged,
 * which rebuilds the adapter and seeds the selection from selectedPosition. Item taps update
 * selectedPosition, selectedVersionId and selectedVersionName; the sure button reports those,
 * while the cancel button reports the version that was selected when the dialog opened.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.livedata.SelectLearningVersionLiveData;
import com.cybevia.android.lib_common.widget.manager.CustomGridLayoutManager;
import com.pelnotro.learnbetter.module_main.R;
import com.pelnotro.learnbetter.module_main.adapter.SelectLearningVersionDetailsAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectLearningVersionDetailsFragment extends BaseDialogFragment implements Observer<List<CourseVersionSDtoListBean>> {
    
    // Constants - 常量
    private static final String POSITION_KEY = "position";
    /**
     * Argument keys: createWithArgs writes them and onCreate reads them back, so both sides must
     * use these same constants.
     */
    private static final String COURSE_ID_KEY = "courseId";
    
    // Data fields - 数据字段
    private int courseId;
    /**
     * Position selected when the dialog opened, copied from selectedPosition in setupViews and not
     * changed afterwards; the cancel button reports the version at this index.
     */
    private int currentPosition;
    /**
     * Index into the delivered list of the highlighted item. It starts from the position argument
     * (0 when absent) and follows item taps; setupRecyclerView indexes the list with it, so it
     * must be below the list size.
     */
    private int selectedPosition;
    /**
     * Id and name of the version at selectedPosition, kept in step with it by setupRecyclerView
     * and by the item click handler.
     */
    private int selectedVersionId;
    private String selectedVersionName;
    /**
     * Latest list delivered by the LiveData; null until onChanged runs.
     */
    private List<CourseVersionSDtoListBean> versions;
    
    // UI fields - UI字段
    private Dialog dialog;
    private TextView titleText;
    private RecyclerView recyclerView;
    private ImageView cancelButton;
    private ImageView sureButton;
    /**
     * Replaced by a new adapter on every onChanged call.
     */
    private SelectLearningVersionDetailsAdapter adapter;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    
    // Listener - 监听器
    private OnVersionSelectedListener listener;
    
    /**
     * The bundle is empty, so onCreate falls back to -1 for the course id (empty title) and 0 for
     * the position.
     */
    public static SelectLearningVersionDetailsFragment newInstance() {
        SelectLearningVersionDetailsFragment fragment = new SelectLearningVersionDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * courseId picks the title (1, 2 or 3) and is passed back unchanged to the listener; position
     * is the index preselected in the list.
     */
    public static SelectLearningVersionDetailsFragment createWithArgs(int courseId, int position) {
        SelectLearningVersionDetailsFragment fragment = new SelectLearningVersionDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_KEY, courseId);
        bundle.putInt(POSITION_KEY, position);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Ids 1, 2 and 3 get a title, and any other id, including -1 from a missing argument, leaves
     * it empty. This runs from bindViews before any list arrives, so currentPosition captures the
     * position argument rather than a later tap.
     */
    private void setupViews() {
        String courseName = "";
        if (courseId == 1) {
            courseName = "语文";
        } else if (courseId == 2) {
            courseName = "数学";
        } else if (courseId == 3) {
            courseName = "英语";
        }
        titleText.setText(courseName);
        currentPosition = selectedPosition;
        bindClickListeners();
    }
    
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Both buttons accept one click per second, so a double tap reports the choice once.
        // Neither handler dismisses the dialog; that is left to the listener.
        RxView.clicks(cancelButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    if (listener != null) {
                        // Cancel reports the entry at currentPosition, so the caller gets back the
                        // version and index it opened the dialog with.
                        listener.onVersionSelected(
                                versions.get(currentPosition).getCourseVersionId(),
                                versions.get(currentPosition).getCourseVersionName(),
                                courseId,
                                currentPosition
                        );
                    }
                });
                
        RxView.clicks(sureButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    if (listener != null) {
                        // Sure reports the current selection, which still equals the opening
                        // choice if no item was tapped.
                        listener.onVersionSelected(selectedVersionId, selectedVersionName, courseId, selectedPosition);
                    }
                });
    }
    
    /**
     * Chooses the layout by list size: one version gets a vertical list, two get a two-column
     * grid, and any other count gets a three-column grid. For example, five versions fill one row
     * of three and a second row of two.
     */
    private void setupRecyclerView(List<CourseVersionSDtoListBean> versionList) {
        adapter = new SelectLearningVersionDetailsAdapter(R.layout.item_select_learning_version_details, versionList);
        
        if (versionList != null && versionList.size() == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (versionList != null && versionList.size() == 2) {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 2));
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new CustomGridLayoutManager(mContext, 3));
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
        
        // Seeds the selection from selectedPosition: with three versions and a position argument
        // of 2, the third version becomes the selection and the adapter highlights it.
        selectedVersionId = versionList.get(selectedPosition).getCourseVersionId();
        selectedVersionName = versionList.get(selectedPosition).getCourseVersionName();
        adapter.setSelectedPosition(selectedPosition);
        
        // The lambda's adapter parameter shadows the field, so this.adapter is used for the
        // highlight. Only child clicks on the view with id item_select_learning_version_details_cl
        // change the selection.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_select_learning_version_details_cl) {
                selectedPosition = position;
                List<CourseVersionSDtoListBean> data = adapter.getData();
                selectedVersionId = data.get(position).getCourseVersionId();
                selectedVersionName = data.get(position).getCourseVersionName();
                this.adapter.setSelectedPosition(position);
            }
        });
    }
    
    @Override
    public void onChanged(List<CourseVersionSDtoListBean> versions) {
        // Called with each posted list; a null list is stored but does not rebuild the view.
        this.versions = versions;
        if (this.versions != null) {
            setupRecyclerView(this.versions);
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getInt(COURSE_ID_KEY, -1);
            selectedPosition = getArguments().getInt(POSITION_KEY, 0);
        }
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_learning_version_detials);
        setupImmersive(dialog.getWindow());
        // Returning true for the back key consumes it, so back does not dismiss this dialog.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_learning_version_detials, container, false);
        bindViews(view);
        return view;
    }
    
    /**
     * Returns the listener given to setListener, or null if none was set.
     */
    public OnVersionSelectedListener tryLoadData() {
        return listener;
    }
    
    private void bindViews(View view) {
        // Observing with the fragment as lifecycle owner delays delivery until it is started, and
        // LiveData then hands over a list posted earlier. So the caller may post before showing
        // the dialog, and the views below are found before onChanged needs them.
        SelectLearningVersionLiveData.getInstance().observe(this, this);
        titleText = view.findViewById(R.id.select_learning_version_details_title);
        recyclerView = view.findViewById(R.id.select_learning_version_details_rv);
        cancelButton = view.findViewById(R.id.main_select_learning_version_details_cancel_btn);
        sureButton = view.findViewById(R.id.main_select_learning_version_details_sure_btn);
        // Needs the title and both buttons found above.
        setupViews();
    }
    
    public void setListener(OnVersionSelectedListener listener) {
        this.listener = listener;
    }
    
    /**
     * Receives the picked version's id and name, the course id from the arguments and the picked
     * item's index in the list.
     */
    public interface OnVersionSelectedListener {
        void onVersionSelected(int versionId, String versionName, int courseId, int position);
    }
}
