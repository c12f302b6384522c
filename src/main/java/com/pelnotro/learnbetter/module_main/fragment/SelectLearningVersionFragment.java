/*
 * Lets the user pick one textbook version for each of three courses (ids 1, 2 and 3) of a grade
 * and submits the three choices. After onCreate reads the grade id, onCreateView binds the views,
 * asks TextbookPresenter for the course list and wires the clicks. The presenter answers through
 * showCourseList, which defaults each course to its first version. Tapping a course posts that
 * course's versions to the SelectLearningVersionLiveData singleton and opens
 * SelectLearningVersionDetailsFragment, whose callback writes the chosen id, index and name back.
 * Confirm sends all choices through initTextbook, and showTextbookInit tells the listener when the
 * response is true.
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

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.livedata.SelectLearningVersionLiveData;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SelectLearningVersionFragment extends
        BaseDialogFragment<TextbookContract.TextbookViewApi, TextbookPresenter>
        implements TextbookContract.TextbookViewApi {
    
    // Constants - 常量
    private static final String GRADE_ID_KEY = "gradeId";
    
    // API endpoints - 接口声明
    @MethodName(path = "user", url = "getCourseANdVersion", responseType = 1)
    String courseVersionsApi;

    @MethodName(path = "user", url = "initTextbook", requestType = 3, responseType = 2)
    String textbookApi;
    
    // Data fields - 数据字段
    private int gradeId = -1;
    /**
     * -1 means no version is known yet for that course; confirm does nothing while any of these or
     * gradeId is -1.
     */
    private int chineseVersionId = -1;
    private int mathVersionId = -1;
    private int englishVersionId = -1;
    /**
     * Index handed to the picker, copied from one of the three per-course indices just before it
     * opens.
     */
    private int currentVersionIndex = 0;
    /**
     * List index of each course's current version, reopened as the preselected item. Starting at 0
     * matches showCourseList, which takes each course's first version.
     */
    private int chineseSelectedIndex = 0;
    private int mathSelectedIndex = 0;
    private int englishSelectedIndex = 0;
    /**
     * Course entries from the presenter; while null, course taps do nothing.
     */
    private List<DataListBean> courseList;
    
    // UI fields - UI字段
    private Dialog dialog;
    private TextView chineseValue;
    private TextView mathValue;
    private TextView englishValue;
    /**
     * Hidden while a picker is open and shown again when it reports back.
     */
    private ImageView confirmButton;
    
    // Fragment and listener - 片段和监听器
    private SelectLearningVersionDetailsFragment detailsFragment;
    private OnVersionsSubmittedListener listener;
    
    /**
     * Leaves gradeId at -1, so confirm never submits for a fragment created this way.
     */
    public static SelectLearningVersionFragment newInstance() {
        SelectLearningVersionFragment fragment = new SelectLearningVersionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The grade id is sent with the submission and must not be -1 for confirm to work.
     */
    public static SelectLearningVersionFragment createWithGradeId(int gradeId) {
        SelectLearningVersionFragment fragment = new SelectLearningVersionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GRADE_ID_KEY, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    private void initViews() {
        // The request goes out before clicks are bound; course taps return early if the reply has
        // not arrived yet.
        requestCourseVersions();
        bindClickListeners();
    }
    
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Each course field opens the picker for its course id, at most once per second, so a
        // double tap opens one picker.
        RxView.clicks(chineseValue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> showVersionDialog(1));
                
        RxView.clicks(mathValue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> showVersionDialog(2));
                
        RxView.clicks(englishValue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> showVersionDialog(3));
                
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    // All three versions and the grade must be known; otherwise the tap is ignored
                    // without feedback.
                    if (chineseVersionId != -1 && mathVersionId != -1 && englishVersionId != -1 && gradeId != -1) {
                        submitVersions(gradeId, chineseVersionId, mathVersionId, englishVersionId);
                    }
                });
    }
    
    /**
     * Sends an empty parameter map; the reply arrives in showCourseList.
     */
    private void requestCourseVersions() {
        ((TextbookPresenter) presenter).getCourseAndVersion(new HashMap<>(4));
    }
    
    @Override
    public void showCourseList(List<DataListBean> dataBeans) {
        // Keeps the list for later taps and shows the first version of each course with id 1, 2 or
        // 3, skipping other ids. Each of these courses needs a non-empty version list, since index
        // 0 is read. A course missing from the reply keeps its id at -1, which blocks confirm.
        courseList = dataBeans;
        for (int i = 0; i < dataBeans.size(); i++) {
            DataListBean dataBean = dataBeans.get(i);
            
            if (dataBean.getCourseId() == 1) {
                CourseVersionSDtoListBean versionBean = (CourseVersionSDtoListBean) dataBean.getCourseVersionSDtoList().get(0);
                chineseValue.setText(versionBean.getCourseVersionName());
                chineseVersionId = versionBean.getCourseVersionId();
            } else if (dataBean.getCourseId() == 2) {
                CourseVersionSDtoListBean versionBean = (CourseVersionSDtoListBean) dataBean.getCourseVersionSDtoList().get(0);
                mathValue.setText(versionBean.getCourseVersionName());
                mathVersionId = versionBean.getCourseVersionId();
            } else if (dataBean.getCourseId() == 3) {
                CourseVersionSDtoListBean versionBean = (CourseVersionSDtoListBean) dataBean.getCourseVersionSDtoList().get(0);
                englishValue.setText(versionBean.getCourseVersionName());
                englishVersionId = versionBean.getCourseVersionId();
            }
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gradeId = getArguments().getInt(GRADE_ID_KEY, -1);
        }
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_learning_version);
        setupImmersive(dialog.getWindow());
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_learning_version, container, false);
        bindViews(view);
        return view;
    }
    
    @Override
    public void showTextbookInit(Object response) {
        // Only a true response notifies the listener; false does nothing here.
        if ((boolean) response && listener != null) {
            listener.onComplete();
        }
    }
    
    /**
     * Returns the listener given to setListener, or null.
     */
    public OnVersionsSubmittedListener tryLoadData() {
        return listener;
    }
    
    /**
     * Finds the entry for courseId, restores that course's saved index, hides confirm, publishes
     * the versions and opens the picker. It does nothing before the course list arrives or when no
     * entry matches. Example: after the user picked the third math version, mathSelectedIndex is 2
     * and the math picker opens with that item highlighted.
     */
    private void showVersionDialog(int courseId) {
        if (courseList == null) {
            return;
        }
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getCourseId() == courseId) {
                if (courseList.get(i).getCourseId() == 1) {
                    currentVersionIndex = chineseSelectedIndex;
                } else if (courseList.get(i).getCourseId() == 2) {
                    currentVersionIndex = mathSelectedIndex;
                } else if (courseList.get(i).getCourseId() == 3) {
                    currentVersionIndex = englishSelectedIndex;
                }
                
                confirmButton.setVisibility(View.INVISIBLE);
                // postValue delivers on the main thread later; the picker still gets the list
                // because LiveData gives a newly active observer its latest value.
                SelectLearningVersionLiveData.getInstance().postValue(courseList.get(i).getCourseVersionSDtoList());
                showVersionPicker(courseId, currentVersionIndex);
                return;
            }
        }
    }
    
    @Override
    protected TextbookPresenter createPresenter() {
        return new TextbookPresenter();
    }

    /**
     * A new picker is created for every tap. show only commits a fragment transaction, so setting
     * the listener right after it is early enough for the picker's buttons.
     */
    private void showVersionPicker(int courseId, int selectedIndex) {
        detailsFragment = SelectLearningVersionDetailsFragment.createWithArgs(courseId, selectedIndex);
        detailsFragment.show(mActivity.getSupportFragmentManager(), "showSelectLearningVersionDetails");
        
        // The picker's cancel and sure buttons both end here. It dismisses the picker, shows
        // confirm again, and stores the reported id, index and name for the course given by type.
        detailsFragment.setListener((versionId, versionName, type, position) -> {
            detailsFragment.dismiss();
            confirmButton.setVisibility(View.VISIBLE);
            
            if (type == 1) {
                chineseVersionId = versionId;
                chineseSelectedIndex = position;
                chineseValue.setText(versionName);
            } else if (type == 2) {
                mathVersionId = versionId;
                mathSelectedIndex = position;
                mathValue.setText(versionName);
            } else if (type == 3) {
                englishVersionId = versionId;
                englishSelectedIndex = position;
                englishValue.setText(versionName);
            }
        });
    }
    
    /**
     * Sends the grade and three version ids as strings under fixed keys; the reply arrives in
     * showTextbookInit.
     */
    private void submitVersions(int gradeId, int chineseVersionId, int mathVersionId, int englishVersionId) {
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", String.valueOf(gradeId));
        params.put("chineseCourseVersionId", String.valueOf(chineseVersionId));
        params.put("mathCourseVersionId", String.valueOf(mathVersionId));
        params.put("englishCourseVersionId", String.valueOf(englishVersionId));
        ((TextbookPresenter) presenter).initTextbook(params);
    }
    
    /**
     * The views must be found before initViews binds clicks to them.
     */
    private void bindViews(View view) {
        chineseValue = view.findViewById(R.id.select_learning_version_chinese_value);
        mathValue = view.findViewById(R.id.select_learning_version_math_value);
        englishValue = view.findViewById(R.id.select_learning_version_english_value);
        confirmButton = view.findViewById(R.id.main_select_learning_btn);
        initViews();
    }
    
    public void setListener(OnVersionsSubmittedListener listener) {
        this.listener = listener;
    }
    
    /**
     * Called after the initTextbook response is true.
     */
    public interface OnVersionsSubmittedListener {
        void onComplete();
    }
}
