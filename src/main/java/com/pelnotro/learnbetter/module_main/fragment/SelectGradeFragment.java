/*
 * A grade picker dialog. A wheel lists the grade names from GradeEnum. The confirm button stores
 * the chosen grade id in the user database and in UserPreferences, then tells the
 * OnGradeSelectListener. Unlike the other dialog fragments here, it builds its own dialog in
 * onCreateDialog. It inflates its view in onCreateView, which finds the views and wires the wheel
 * and the clicks.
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

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.bean.GradeListBean;
import com.cybevia.android.lib_common.bean.UserBean;
import com.cybevia.android.lib_common.app.AppRuntime;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.widget.WheelView;
import com.pelnotro.learnbetter.module_main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectGradeFragment extends BaseDialogFragment {

    private WheelView gradeWheel;

    private ImageView confirmBtn;

    private Dialog dialog;

    private ArrayList<String> gradeNames;

    /**
     * Package-private, so same-package classes such as GradeWheelListener can reach it. Confirm
     * reads whatever value it holds at click time, which is 5 if nothing has changed it.
     */
    int selectedGradeId = 5;

    private OnGradeSelectListener listener;

    public static SelectGradeFragment newInstance() {
        SelectGradeFragment fragment = new SelectGradeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void setupViews(){
        initWheel();
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        // throttleFirst passes only the first tap in each second, so a double tap does not save
        // twice.
        RxView.clicks(confirmBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // A fresh UserBean with only the grade id set is written with insertOrReplace, which
            // replaces a stored row with the same key instead of adding one.
            UserBean bean = new UserBean();
            bean.setGradeId(selectedGradeId);
            AppRuntime.getInstance().getDaoSession().getUserBeanDao().insertOrReplace(bean);
            UserPreferences.getInstance().setGradleId(selectedGradeId);
            if(listener != null){
                listener.onGradeSelected(selectedGradeId);
            }
        });

        // The wheel listener is built with this fragment. It is set after the wheel data, so the
        // wheel is already filled when selections start.
        gradeWheel.setOnSelectListener(new GradeWheelListener(this));
    }

    private void initWheel(){
        // Names are added in list order, so wheel index i matches GradeEnum.getList().get(i).
        // setDefault(4) starts the wheel on the fifth entry.
        gradeNames = new ArrayList<>();
        List<GradeListBean> list = GradeEnum.getList();
        for(int i = 0; i < list.size(); i++){
            gradeNames.add(list.get(i).getGradeName());
        }
        gradeWheel.setData(gradeNames);
        gradeWheel.setDefault(4);
        gradeWheel.setEnable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_grade);
        setupImmersive(dialog.getWindow());
        // Returning true for the back key consumes it, so back cannot close the picker.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> i == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment places this view into the dialog, replacing the content set in
        // onCreateDialog. The wheel and button found here are therefore the ones shown.
        View view = inflater.inflate(R.layout.fragment_select_grade, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Returns the listener passed to setListener, or null if none was set.
     */
    public OnGradeSelectListener tryLoadData(){
        return listener;
    }

    private void bindViews(View v) {
        gradeWheel = v.findViewById(R.id.main_select_grade_wv);
        confirmBtn = v.findViewById(R.id.main_select_grade_btn);
        // Setup runs from onCreateView, so every new view gets its wheel data and click bindings
        // again.
        setupViews();
    }

    public void setListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnGradeSelectListener{
        void onGradeSelected(int gradeId);
    }

}
