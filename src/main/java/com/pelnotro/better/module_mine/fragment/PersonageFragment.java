/*
 * Runs the personal-profile screen of the mine module, where the user views and edits avatar,
 * gender, address, grade, school, course versions, birthday, nickname, phone and password. Data
 * comes in through the MineView callbacks such as showEditResult, showBuyList and showClassList,
 * which fill the views and the lookup lists and maps. Clicks on each row go through
 * one-second-throttled RxView streams to helper listener classes, which call back into the request
 * methods here. Those methods send one-field or few-field maps through StudyPresenter. The
 * address, grade and school pickers read state that must already be loaded: the parsed city lists,
 * the "grade" preferences written by showEditResult, and schoolNames.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.CourseInfoBean;
import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.dialog.NormalSelectionDialog;
import com.cybevia.android.lib_common.dialog.ToastDialog;
import com.cybevia.android.lib_common.enums.GradeEnum;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.event.a.CountEvent;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.glide.transform.GlideCircleTransform;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.CountdownTimer;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.util.CityDataUtils;
import com.pelnotro.better.module_mine.data.GradeOptions;
import com.pelnotro.better.module_mine.bean.ArrayBean;
import com.pelnotro.better.module_mine.bean.ArrayBeanX;
import com.pelnotro.better.module_mine.bean.ArrayBeanXX;
import com.pelnotro.better.module_mine.dialog.CorrectPopupHelper;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Acts as both the fragment and the MineView the presenter reports to, so every show/on callback
 * below is a server response arriving back on this screen.
 */
public class PersonageFragment extends BaseFragment<MineContract.MineView, StudyPresenter> implements MineContract.MineView {

    /**
     * Province names for the first wheel of the address picker, filled by parseCityJson; each
     * index lines up with the same index in options2Items and options3Items.
     */
    List<String> options1Items = new ArrayList<>();

    /**
     * Cities per province: options2Items.get(i) holds the cities of options1Items.get(i).
     */
    List<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Districts per city: options3Items.get(i).get(j) holds the districts of city j in province i,
     * so all three lists must grow together.
     */
    List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ConstraintLayout pwdLayout;
    /**
     * addressText is the "province-city-county" string built in showEditResult, and savedAddress
     * keeps a copy of that value.
     */
    String addressText, savedAddress;
    Dialog pwdDialog;
    Dialog smsDialog;
    boolean flagFirst = true;
    boolean flagSecond = true;
    /**
     * Set back to true after a password change or phone change succeeds.
     */
    boolean canSubmit = true;
    /**
     * Phone number shown in phoneText once showUserAuth confirms the change while the SMS dialog
     * is open.
     */
    String newPhone;
    TextView nicknameText;
    TextView siteText;
    private ConstraintLayout siteLayout;
    /**
     * Address parts chosen in the picker; submitSelectedAddress sends them and then clears them to
     * null.
     */
    String selectedProvince, selectedCity, selectedCounty;
    private ConstraintLayout parentLayout;
    private ConstraintLayout nicknameLayout;
    TextView birthdayText;
    private ConstraintLayout birthdayLayout;
    TextView teachingText;
    private ConstraintLayout teachingLayout;
    TextView schoolText;
    private ConstraintLayout schoolLayout;
    /**
     * Course list from showClassList, kept alongside courseVersionIdMap.
     */
    List<DataListBean> courseList;
    String pendingAddressText;
    String gradeName, semesterName;
    /**
     * School names in server order, used as the single wheel of showSchoolPicker.
     */
    ArrayList<String> schoolNames;
    /**
     * Maps a school name to its id; if two schools share a name, the later id wins while
     * schoolNames keeps both entries.
     */
    HashMap<String, Integer> schoolIdMap;
    /**
     * Maps a course version name to its id across all courses; a name repeated in two courses
     * keeps the id seen last.
     */
    HashMap<String, Integer> courseVersionIdMap;
    private ConstraintLayout phoneLayout;
    private TextView phoneText;
    /**
     * Request code that onActivityResult matches to route a camera result.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Request code that onActivityResult matches to route a gallery or picker result.
     */
    private static final int REQUEST_PICK_IMAGE = 2;
    private ImageView avatarImage;
    private Button photoButton;
    Button pwdDialogSendButton;
    Button smsDialogSendButton;
    OptionsPickerView optionsPicker;
    OptionsPickerView addressPicker;
    /**
     * Replaced by a fresh timer on each startSmsCountdown call.
     */
    private CountdownTimer smsCountDownTimer;
    /**
     * Grade wheel index read from the "grade" preferences under "currentGrade", defaulting to 0.
     */
    private int savedGradeIndex;
    /**
     * Semester wheel index read from the same preferences under "semester", defaulting to 0.
     */
    private int savedSemesterIndex;
    private ConstraintLayout gradeLayout;
    TextView gradeText;

    CheckBox manCheckBox;
    CheckBox womanCheckBox;

    /**
     * School address as "province-city-county", set only when the server sends a school province.
     */
    String schoolAddressText, savedSchoolAddress;

    /**
     * 60 * 1000 = 60000 ms, which gives 60 one-second ticks in startSmsCountdown.
     */
    private final static int SMS_COUNTDOWN_MILLIS = 60 * 1000;

    private NormalSelectionDialog selectionDialog;
    /**
     * Bare version names of the first, second and third course entries, kept apart from the
     * display text.
     */
    String chineseVersionName,mathVersionName,englishVersionName;
    Dialog changeInfoDialog;
    /**
     * Grade id from the server, used to derive the stored grade and semester indices.
     */
    int gradeId;
    /**
     * Starts empty so it is never null before showEditResult runs.
     */
    String mobile = "";
    /**
     * Display pieces that are joined into teachingText; the math and English pieces carry a
     * leading "、" separator.
     */
    String chineseCourseText = "";
    String mathCourseText = "";
    String englishCourseText = "";
    /**
     * Gender code string from the server; "0" selects the woman checkbox and the girl placeholder,
     * and any other value selects man.
     */
    private String gender;
    /**
     * Each annotated field pairs a server path and url with request and response type codes; the
     * fields are read through the annotation, not as values.
     */
    @MethodName(path = "user", url = "modifyHeadImg", requestType = 2)
    String modifyHeadImgPath;
    @MethodName(path = "chapter", url = "clearLastStudyChapterId", requestType = 3, responseType = 2)
    String clearChapterPath;
    @MethodName(path = "user", url = "getCourseANdVersion", responseType = 1)
    String courseVersionPath;
    @MethodName(path = "user", url = "schoolList", requestType = 3, responseType = 1)
    String schoolListPath;
    @MethodName(path = "user", url = "updateUserInfo", requestType = 3)
    String updateUserInfoPath;
    @MethodName(path = "user", url = "getSmsCode", requestType = 3)
    String smsCodePath;
    @MethodName(path = "user", url = "resetPwd", requestType = 3, responseType = 2)
    String resetPwdPath;
    @MethodName(path = "user", url = "checkSmsCodeBefore", requestType = 3, responseType = 2)
    String checkSmsCodePath;
    @MethodName(path = "user", url = "getUserInfo", requestType = 3)
    String getUserInfoPath;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personage;
    }

    @Override
    public void onAvatarResult(Object androidFlag) {
        if ((boolean) androidFlag) {
            changeInfoDialog.dismiss();
            canSubmit = true;
            pwdDialog.dismiss();
            ToastDialog toastDialog = ToastDialog.newInstanceWithTimer("修改成功", R.drawable.oral_calculation_correct_icon, 2L);
            toastDialog.show(getActivity().getSupportFragmentManager(), "showToastDialog");
            toastDialog.setListener(() -> {

            });
        } else {
            ToastUtil.show(mContext,"修改失败",2000);
        }
    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        bindViews();
    }

    @Override
    protected StudyPresenter createPresenter() {
        return new StudyPresenter();
    }
    @Override
    public void showEditResult(DataBean editResult) {
        if (editResult == null) {
            return;
        }
        if (editResult == null) {
            return;
        }
        mobile = editResult.getMobile();
        phoneText.setText(editResult.getMobile());
        siteText.setText(editResult.getAddress());
        // Expects at least three course entries in a fixed order (first, second, third); fewer
        // entries throw on get.
        List<CourseInfoBean> courseInfo = editResult.getCourseInfo();
        chineseCourseText = courseInfo.get(0).getCourseName() + courseInfo.get(0).getCourseVersionName();
        mathCourseText = "、" + courseInfo.get(1).getCourseName() + courseInfo.get(1).getCourseVersionName();
        englishCourseText = "、" + courseInfo.get(2).getCourseName() + courseInfo.get(2).getCourseVersionName();
        // For example, entries ("A","v1"), ("B","v2") and ("C","v3") produce "Av1、Bv2、Cv3".
        teachingText.setText(chineseCourseText+mathCourseText+englishCourseText);
        chineseVersionName = courseInfo.get(0).getCourseVersionName();
        mathVersionName = courseInfo.get(1).getCourseVersionName();
        englishVersionName = courseInfo.get(2).getCourseVersionName();
        nicknameText.setText(editResult.getNickname());
        birthdayText.setText(editResult.getBirthday());
        schoolText.setText(editResult.getSchoolName());
        gender = editResult.getGender();
        // The gender string must be numeric, since parseInt throws on anything else.
        UserPreferences.getInstance().setGender(Integer.parseInt(gender));
        if(gender.equals("0")){
            manCheckBox.setChecked(false);
            womanCheckBox.setChecked(true);
        }else{
            manCheckBox.setChecked(true);
            womanCheckBox.setChecked(false);
        }
        // Joined with "-", so a missing part appears as the text "null" within the string.
        addressText = editResult.getProvinces() + "-" + editResult.getCity() + "-" + editResult.getCounty();
        savedAddress = addressText;
        // School address and its class list request happen only when a school province is present.
        if(editResult.getSchoolProvices() != null) {
            schoolAddressText = editResult.getSchoolProvices() + "-" + editResult.getSchoolCity() + "-" + editResult.getSchoolCounty();
            savedSchoolAddress = schoolAddressText;
            saveAddress(editResult.getSchoolProvices(), editResult.getSchoolCity(), editResult.getSchoolCounty());
        }
        // The placeholder follows the gender code until the remote head image loads.
        ImageLoader.loadImage(mContext, editResult.getHeadImg(), avatarImage, gender.equals("0") ? R.drawable.main_girl_select_icon : R.drawable.def_man_icon);
        gradeId = editResult.getGradeId();
        gradeText.setText(GradeEnum.getEnum(editResult.getGradeId()).getGradeName());
        // Stores the grade and semester indices that showGradePicker later reads back as its
        // initial wheel positions.
        SharedPrefs sharedPrefs = new SharedPrefs(mContext, "grade");
        sharedPrefs.putInt("currentGrade", GradeEnum.getCurrentGradeAndSemester(gradeId)[0]);
        sharedPrefs.putInt("semester", GradeEnum.getCurrentGradeAndSemester(gradeId)[1]);
    }
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(parentLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CacheClearConsumer(this));
        RxView.clicks(photoButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // The avatar flow starts with the permission request; the picker only opens from
            // onResult when all permissions are granted.
            requestCameraAndStoragePermissions();
        });
        RxView.clicks(siteLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SiteRegionClick(this));
        RxView.clicks(teachingLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new TeachingPopupAction(this));
        RxView.clicks(gradeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PersonageRefreshAction(this));
        RxView.clicks(schoolLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new SchoolPickerConsumer(this));
        RxView.clicks(birthdayLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BirthdayClickConsumer(this));
        RxView.clicks(pwdLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PasswordPopupConsumer(this));
        RxView.clicks(phoneLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PhoneDialogConsumer(this));
        RxView.clicks(nicknameLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NicknameDialogConsumer(this));
    }
    @Override
    public void showMineData(DataBean dataBean) {
        ToastUtil.show(mContext, "发送验证码成功", 2000);
        if (changeInfoDialog != null && changeInfoDialog.isShowing()) {
            pwdDialogSendButton.setBackgroundResource(R.drawable.select_blank);
            pwdDialogSendButton.setEnabled(false);
            startSmsCountdown(pwdDialogSendButton);
        }
        // Checked separately, so if both dialogs are showing, both buttons start their own
        // countdown.
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialogSendButton.setBackgroundResource(R.drawable.select_blank);
            smsDialogSendButton.setEnabled(false);
            startSmsCountdown(smsDialogSendButton);
        }

    }
    @Override
    public void onUpdateResult(Object resultPayload) {
        if ((boolean) resultPayload) {
            pwdDialog = DialogFactory.createCenterDialog(mContext, R.layout.popup_pwd_next);
            EditText newPwdEdit = pwdDialog.findViewById(R.id.edit_new_pwd);
            ConstraintLayout clParent = pwdDialog.findViewById(R.id.cl);
            EditText newRePwdEdit = pwdDialog.findViewById(R.id.edit_new_repwd);
            ImageView imgClose = pwdDialog.findViewById(R.id.img_eye_close);
            ImageView imgReClose = pwdDialog.findViewById(R.id.img_eye_reclose);
            Button confirmButton = pwdDialog.findViewById(R.id.btn_upset_pwd);
            Button cancelButton = pwdDialog.findViewById(R.id.btn_cancel);
            // Confirm starts disabled and grey; PairInputWatcher and SwappedPairInputWatcher get
            // the same two fields in swapped order, so an edit to either field re-checks both.
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.main_btn_gray);
            // Tapping the dialog background is routed to HideKeyboardConsumer with both fields.
            RxView.clicks(clParent).throttleFirst(1, TimeUnit.SECONDS).subscribe(new HideKeyboardConsumer(this, newPwdEdit, newRePwdEdit));

            newPwdEdit.addTextChangedListener(new PairInputWatcher(this, newPwdEdit, newRePwdEdit, confirmButton));
            newRePwdEdit.addTextChangedListener(new SwappedPairInputWatcher(this, newRePwdEdit, newPwdEdit, confirmButton));

            RxView.clicks(imgClose).subscribe(new PasswordToggleConsumer(this, imgClose, newPwdEdit));
            RxView.clicks(imgReClose).subscribe(new PasswordVisibilityListener(this, imgReClose, newRePwdEdit));
            RxView.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new PasswordConfirmListener(this, newPwdEdit,newRePwdEdit));
            RxView.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new DismissConsumer(this));
        } else {
            return;
        }
    }
    @Override
    public void showBuyList(List<DataListBean> dataList) {
        schoolNames = new ArrayList<>();
        schoolIdMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            String schoolName = dataList.get(i).getSchool_name();
            schoolNames.add(schoolName);
            schoolIdMap.put(dataList.get(i).getSchool_name(), dataList.get(i).getId());
        }
    }

    @Override
    public void onFeedbackResult(Object androidFlag) {
    }
    @Override
    public void showUserInfo(DataBean bean) {
        LogUtils.log(TAG, "上传成功");
    }
    @Override
    public void showClassList(List<DataListBean> dataList) {
        courseList = dataList;
        courseVersionIdMap = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<CourseVersionSDtoListBean> courseVersionSDtoListBeanList = dataList.get(i).getCourseVersionSDtoList();
            for (int j = 0; courseVersionSDtoListBeanList != null && j < courseVersionSDtoListBeanList.size(); j++) {
                courseVersionIdMap.put(courseVersionSDtoListBeanList.get(j).getCourseVersionName(),
                        courseVersionSDtoListBeanList.get(j).getCourseVersionId());
            }
        }
    }
    @Override
    public void showUserAuth(DataBean dataList) {
        UserPreferences.getInstance().setGender(Integer.parseInt(gender));
        CorrectPopupHelper.showCorrectPopup(mContext);
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
            canSubmit = true;
            phoneText.setText(newPhone);
        }
    }
    @Override
    public void onDestroyView() {
        // Dismisses the helper's popup before the view goes away so it does not outlive the
        // fragment view.
        CorrectPopupHelper.dismissCorrectPopup();
        super.onDestroyView();
    }

    /**
     * Configures 60000 ms in 1000 ms steps, so the button's CountdownCallback runs 60 times.
     */
    private void startSmsCountdown(Button button) {
        smsCountDownTimer = new CountdownTimer();
        smsCountDownTimer.setMillisInFuture(SMS_COUNTDOWN_MILLIS);
        smsCountDownTimer.setCountDownInterval(1000L);
        smsCountDownTimer.setOnCountDownListener(new CountdownCallback(this, button));
        smsCountDownTimer.start();
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // Adds a toast with the server message after the base handling; concatenating with ""
        // turns a null message into the text "null".
        super.showError(errorCode, errorMessage);
        ToastUtil.show(mContext, errorMessage + "", 2000);

    }
    /**
     * Sizes the picker dialog to 60% of screen width and 70% of screen height, centred. The wheel
     * area gets that height minus dp_230. For example, on a 2000 by 1200 screen the window is 1200
     * by 840.
     */
    private void applyPickerWindowSize(Window pickerWindow, View optionSpicker) {
        WindowManager.LayoutParams pickerWindowparams = pickerWindow.getAttributes();
        pickerWindowparams.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.6);
        pickerWindowparams.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7);
        pickerWindowparams.gravity = Gravity.CENTER;
        pickerWindow.setAttributes(pickerWindowparams);
        // Reserves dp_230 inside the window for the picker's header and buttons, leaving the
        // remainder to the wheels.
        optionSpicker.getLayoutParams().height = pickerWindowparams.height - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_230);
        optionSpicker.setLayoutParams(optionSpicker.getLayoutParams());
    }
    final void notifyUserInfoChanged() {
        // Posts CountEvent(1) on the app EventBus after an avatar change.
        EventBus.getInstance().post(new CountEvent(1));
    }
    /**
     * Launches the camera with no output Uri, so the result carries only a small Bitmap in the
     * "data" extra, which onActivityResult reads.
     */
    public void lazyLoadIfVisible() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePhotoIntent, REQUEST_IMAGE_CAPTURE);
    }
    public void openGallery() {
        // The chooser's main entry is a GET_CONTENT request for any image type; ACTION_PICK on
        // external images is added as an extra initial choice.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = Intent.createChooser(intent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent1});

        startActivityForResult(chooserIntent, REQUEST_PICK_IMAGE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            Log.d(TAG, "onActivityResult: " + bitmap);
            FileUtils.getInstance();
            // Upload, event and circle render happen only when the bitmap was saved; otherwise
            // nothing changes.
            if(FileUtils.saveBitmap(bitmap,"id")){
                notifyUserInfoChanged();
                FileUtils.getInstance();
                updateFieldByPath("headImg", FileUtils.getRootDir() + "photo/id.png");
                // Draws the camera bitmap directly with a circular crop and a one-dp border,
                // without waiting for the upload.
                Glide.with(mContext).load(bitmap)
                        .transform(new GlideCircleTransform(mContext, R.dimen.dp_1,
                                mContext.getResources().getColor(R.color.color_F1F1F1)))
                        .into(avatarImage);
            }

        } else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "onActivityResult: " + data.getData());
            String picPath = FileUtils.getPathFromUri(mContext, data.getData());
            Log.d(TAG, "onActivityResult: ==>path:"+ picPath);
            updateFieldByPath("headImg", picPath);
            notifyUserInfoChanged();
            ImageLoader.loadImage(mContext, picPath, avatarImage,
                    gender.equals("0") ? R.drawable.main_girl_select_icon : R.drawable.def_man_icon);
        }
    }
    /**
     * The camera item is always first. The gallery item is added only when a specific package is
     * not installed, so in that case position 1 never occurs and only camera is offered.
     */
    void showAvatarPicker() {
        List<String> selectionItems = new ArrayList<>();

        selectionItems.add("拍照");
        if (!AppUtils.isAppInstalled(mContext, "com.milalio.ai.settings")) {
            selectionItems.add("从相册选择");
        }

        selectionDialog = new NormalSelectionDialog.Builder(mContext)
                .setTitleVisible(false).setItemHeight(50).setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333).setItemTextSize(mContext.getResources().getDimensionPixelOffset(R.dimen.sp_20))
                .setOnItemListener((view1, position) -> {
                    // Positions follow the order items were added: 0 is the camera, 1 is the
                    // gallery.
                    switch (position) {
                        case 0:
                            lazyLoadIfVisible();
                            selectionDialog.dismiss();
                            break;
                        case 1:
                            openGallery();
                            selectionDialog.dismiss();
                            break;
                    }
                }).setCancelText(getString(R.string.cancel)).setCanceledOnTouchOutside(true).build();
        selectionDialog.setDataList(selectionItems);
        selectionDialog.show();
    }
    /**
     * flag 1 adds smscodeType "0"; any other flag sends only the mobile number.
     */
    void requestSmsCode(String phone, int flag) {
        Map<String, String> params = new HashMap<>();
        if(flag == 1){
            params.put("smscodeType","0");
        }
        params.put("mobile", phone);
        ((StudyPresenter) presenter).requestMineData(params);
    }
    /**
     * Sends only the course version ids that are neither empty nor the literal text "null". For
     * example, ("12", "null", "") sends just chineseCourseVersionId=12, and an all-empty call
     * still sends an empty map.
     */
    final void updateCourseVersions(String chinesePart, String mathPart, String englishPart) {
        Map<String, String> courseVersions = new HashMap<>();
        if (!(TextUtils.isEmpty(chinesePart) || chinesePart.equals("null"))) {
            courseVersions.put("chineseCourseVersionId", chinesePart);
        }

        if (!(TextUtils.isEmpty(mathPart) || mathPart.equals("null"))) {
            courseVersions.put("mathCourseVersionId", mathPart);
        }

        if (!(TextUtils.isEmpty(englishPart) || englishPart.equals("null"))) {
            courseVersions.put("englishCourseVersionId", englishPart);
        }

        ((StudyPresenter) presenter).requestFeedback(courseVersions);
    }
    /**
     * Builds the three-level address picker with all wheels starting at index 0. The header,
     * address text views and confirm button are passed to the layout listener. It needs
     * parseCityJson to have filled the option lists beforehand.
     */
    public void showAddressPicker(TextView addressHeader, Boolean flag, TextView classText, Button schoolConfirmButton, TextView addressText, TextView schoolAddressTextNames
    ) {
        addressPicker = new OptionsPickerBuilder(mContext, new PersonagePickerListener(this))
                .a(R.layout.popup_select_address, new PersonagePickerLayoutListener(this, addressHeader, flag, addressText, schoolAddressTextNames, schoolConfirmButton, classText))
                .a(new AddressPickerListener(this))
                .setDividerType(WheelView.DividerType.FILL)
                .e(Color.parseColor("#27C1FB"))
                .a(100f)
                .k(Color.parseColor("#073C50"))
                .l(Color.parseColor("#AAC0CB"))
                .f(3)
                .d(22)
                .a(0, 0, 0)
                .c(true)
                .e(true)
                .a();
        // The three option lists are passed as they stand, so an empty province list gives an
        // empty picker.
        addressPicker.b(options1Items, options2Items, options3Items);
        addressPicker.l();
        applyPickerWindowSize(addressPicker.d().getWindow(), addressPicker.a(R.id.optionspicker));
    }
    /**
     * Falls back to the first province, its first city and that city's first county for the class
     * list request. It requires the city lists to be non-empty, or get(0) throws.
     */
    final void saveDefaultAddress() {
        Map<String, String> fallbackAddress = new HashMap<>();
        fallbackAddress.put("provinces", options1Items.get(0));
        fallbackAddress.put("city", options2Items.get(0).get(0));
        fallbackAddress.put("county", options3Items.get(0).get(0).get(0));
        ((StudyPresenter) presenter).requestClassList(fallbackAddress);
    }
    /**
     * Opens the grade picker at the indices stored by showEditResult, or 0 and 0 when nothing is
     * stored. The stored indices must be within GradeOptions' grade list and that grade's semester
     * list.
     */
    public void showGradePicker(TextView header) {
        SharedPrefs sharedPrefs = new SharedPrefs(mContext, "grade");
        savedGradeIndex = sharedPrefs.getInt("currentGrade", 0);
        savedSemesterIndex = sharedPrefs.getInt("semester", 0);
        gradeName = GradeOptions.getGrades().get(savedGradeIndex);
        // Semester names are looked up per grade, so the semester index is checked against the
        // stored grade's own list.
        semesterName = GradeOptions.getSemesters().get(savedGradeIndex).get(savedSemesterIndex);
        optionsPicker = new OptionsPickerBuilder(mContext, new PersonageDatePickerListener(this))
                .a(R.layout.popup_grade, new PickerLayoutListener(this, header))
                .a(new GradePickListener(this))
                .setDividerType(WheelView.DividerType.FILL)
                .e(Color.parseColor("#27C1FB"))
                .a(100f)
                .k(Color.parseColor("#073C50"))
                .l(Color.parseColor("#AAC0CB"))
                .f(3)
                .d(22)
                .a(savedGradeIndex, savedSemesterIndex)
                .c(true)
                .e(true)
                .a();
        applyPickerWindowSize(optionsPicker.d().getWindow(), optionsPicker.a(R.id.optionspicker));
        optionsPicker.a(GradeOptions.getGrades(), GradeOptions.getSemesters());
        optionsPicker.l();
    }


    /**
     * Compiles the pattern on every call and reports whether any match occurs anywhere in the
     * input. It matches surrogate pairs with high surrogate D83C or D83D, plus the range U+2600 to
     * U+27FF.
     */
    public boolean containsEmoji(String input) {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        return pattern.matcher(input).find();
    }

    /**
     * All view fields must be bound before bindClickListeners and bindCheckBoxes, since those
     * subscribe to these views.
     */
    private void bindViews() {
        parentLayout = (ConstraintLayout) findView(R.id.view_parent);
        avatarImage = (ImageView) findView(R.id.iv_print);
        photoButton = (Button) findView(R.id.btn_photo);
        siteLayout = (ConstraintLayout) findView(R.id.mine_site_rcl);
        siteText = (TextView) findView(R.id.mine_site_rcl_tv);
        teachingLayout = (ConstraintLayout) findView(R.id.mine_teaching_rcl);
        teachingText = (TextView) findView(R.id.mine_teaching_rcl_english);
        gradeLayout = (ConstraintLayout) findView(R.id.mine_grade_rcl);
        gradeText = (TextView) findView(R.id.mine_grade_rcl_tv);
        schoolLayout = (ConstraintLayout) findView(R.id.mine_school_rcl);
        schoolText = (TextView) findView(R.id.mine_school_rcl_tv);
        birthdayLayout = (ConstraintLayout) findView(R.id.mine_birthday_rcl);
        birthdayText = (TextView) findView(R.id.mine_birthday_rcl_tv);
        pwdLayout = (ConstraintLayout) findView(R.id.mine_pwd_rcl);
        pwdText = (TextView) findView(R.id.mine_pwd_rcl_tv);
        phoneLayout = (ConstraintLayout) findView(R.id.mine_phone_rcl);
        phoneText = (TextView) findView(R.id.mine_phone_rcl_tv);
        nicknameLayout = (ConstraintLayout) findView(R.id.mine_nickname_rcl);
        nicknameText = (TextView) findView(R.id.mine_nickname_rcl_tv);
        bindClickListeners();
        bindCheckBoxes();
    }

    @Override
    protected void loadData() {
        super.loadData();
        Thread t_addr = new Thread(new RefreshRunnable(this));
        t_addr.run();
        loadInitialData();

    }

    /**
     * Both requests carry empty maps.
     */
    private void loadInitialData() {
        ((StudyPresenter) presenter).requestBuyList(new HashMap<>());
        ((StudyPresenter) presenter).requestUpdate(new HashMap<>());
    }
    /**
     * Requests camera and both external-storage permissions together. The fragment serves as its
     * own explain, settings and result callback, and both dialog tints use the same
     * yellow-on-white colours.
     */
    private void requestCameraAndStoragePermissions() {
            List<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.CAMERA);
            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionX.init(this).permissions(permissions)
                    .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                    .setDialogTintColor(mContext.getResources().getColor(R.color.color_FFC910), mContext.getResources().getColor(R.color.white))
                    .onForwardToSettings((ForwardToSettingsCallback) this)
                    .setDialogTintColor(mContext.getResources().getColor(R.color.color_FFC910), mContext.getResources().getColor(R.color.white))
                    .request((RequestCallback) this);
    }
    /**
     * Opens a single-wheel picker over schoolNames, starting at index 0, so showBuyList must have
     * run first or schoolNames is null.
     */
    public void showSchoolPicker(TextView header, Button schoolConfirmButton, TextView schoolTextText) {
        optionsPicker = new OptionsPickerBuilder(mContext, new PickerChangeListener(this))
                .a(R.layout.popup_choose_school, new PersonageTitlePickerListener(this, header, schoolTextText, schoolConfirmButton))
                .a(new PickerSelectListener(this))
                .setDividerType(WheelView.DividerType.FILL)
                .e(Color.parseColor("#27C1FB"))
                .a(100f)
                .k(Color.parseColor("#073C50"))
                .l(Color.parseColor("#AAC0CB"))
                .f(3)
                .d(22)
                .h(0)
                .c(true)
                .e(true)
                .a();
        optionsPicker.a(schoolNames);
        optionsPicker.l();
        applyPickerWindowSize(optionsPicker.d().getWindow(), optionsPicker.a(R.id.optionspicker));
    }
    private TextView pwdText;
    @Override
    public void onExplainReason(ExplainScope scope, List<String> permissions, boolean isAlwaysDenied) {
        super.onExplainReason(scope, permissions, isAlwaysDenied);
        LogUtils.log(TAG, "permission:权限原因" + isAlwaysDenied + "=======" + permissions.toString());
        if (isAlwaysDenied) {
            scope.showRequestReasonDialog(permissions, mContext.getResources().getString(R.string.not_permission_content_text),
                    mContext.getResources().getString(R.string.sure));
        } else {
            scope.showRequestReasonDialog(permissions, mContext.getResources().getString(R.string.not_permission_content_text),
                    mContext.getResources().getString(R.string.sure), mContext.getResources().getString(R.string.cancel));
        }
    }
    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> permissions) {
        super.onForwardToSettings(scope, permissions);
        scope.showForwardToSettingsDialog(permissions, mContext.getResources().getString(R.string.you_need_to_setting_open_permission_text),
                mContext.getResources().getString(R.string.to_setting_text), mContext.getResources().getString(R.string.cancel));
    }
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        if (allGranted) {
            LogUtils.log(TAG, "permission:所有权限都已同意" + grantedList.toString());
            showAvatarPicker();
        } else {
            LogUtils.log(TAG, "permission:有部分权限没同意" + deniedList.toString());
        }
    }
    /**
     * Sends an arbitrary field map through requestFeedback, the same presenter call used by
     * updateCourseVersions and updateUserField.
     */
    void postUserFields(Map<String, String> params) {
        ((StudyPresenter) presenter).requestFeedback(params);
    }

    /**
     * Static forwarder to postUserFields.
     */
    static void access$16400(PersonageFragment fragment, Map map) {
        fragment.postUserFields(map);
    }

    /**
     * Sends the picker's province, city and county, then clears all three. A second submit without
     * a new pick therefore sends nulls.
     */
    final void submitSelectedAddress() {
        Map<String, String> selectedAddress = new HashMap<>();
        selectedAddress.put("provinces", selectedProvince);
        selectedAddress.put("city", selectedCity);
        selectedAddress.put("county", selectedCounty);
        ((StudyPresenter) presenter).requestClassList(selectedAddress);
        selectedProvince = null;
        selectedCity = null;
        selectedCounty = null;
    }
    /**
     * Wraps one key and value in a map for requestFeedback.
     */
    final void updateUserField(String key, String value) {
        Map<String, String> fields = new HashMap<>();
        fields.put(key, value);
        ((StudyPresenter) presenter).requestFeedback(fields);
    }
    /**
     * Appends rather than replaces, so a second call duplicates every province, city and district
     * in the picker lists.
     */
    final void parseCityJson() {
        String cityJson = new CityDataUtils().getJson(mContext, "city.json");
        List<ArrayBeanXX.DictBeanXX> cityList = parseCityList(cityJson);
        for (int i = 0; i < cityList.size(); i++) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> counties = new ArrayList<>();
            //添加省份
            options1Items.add(cityList.get(i).getString().get(1));
            //添加城市
            List<ArrayBeanX.DictBeanX> dictBeanReals = cityList.get(i).getArray().getDict();
            for (int j = 0; j < dictBeanReals.size(); j++) {
                // For cities and districts, index 0 is used unless CityDataUtils marks it invalid,
                // in which case index 1 is used.
                if (CityDataUtils.isInvalid(dictBeanReals.get(j).getString().get(0))) {
                    cities.add(dictBeanReals.get(j).getString().get(1));
                } else {
                    cities.add(dictBeanReals.get(j).getString().get(0));
                }
                //添加地区
                ArrayList<String> districts = new ArrayList<>();
                List<ArrayBean.DictBean> districtBeanList = dictBeanReals.get(j).getArray().getDict();
                for (int k = 0; k < districtBeanList.size(); k++) {
                    if (CityDataUtils.isInvalid(districtBeanList.get(k).getString().get(0))) {
                        districts.add(districtBeanList.get(k).getString().get(1));
                    } else {
                        districts.add(districtBeanList.get(k).getString().get(0));
                    }
                }
                // One district list per city keeps options3Items.get(i).get(j) aligned with
                // options2Items.get(i).get(j).
                counties.add(districts);
            }
            options2Items.add(cities);
            options3Items.add(counties);
        }
    }
    /**
     * 转换cityList
     */
    public List<ArrayBeanXX.DictBeanXX> parseCityList(String json) {
        List<ArrayBeanXX.DictBeanXX> citys = new ArrayList<>();
        try {
            citys = JSON.parseObject(json, new PersonageTypeReference(this)).getPlist().getArray().getDict();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return citys;

    }
    /**
     * Both gender checkboxes get separate change listeners; showEditResult sets them
     * programmatically, which also triggers those listeners.
     */
    private void bindCheckBoxes() {
        manCheckBox = (CheckBox) findView(R.id.check_Man);
        womanCheckBox = (CheckBox) findView(R.id.check_Woman);
        manCheckBox.setOnCheckedChangeListener(new GenderMaleCheckedListener(this));
        womanCheckBox.setOnCheckedChangeListener(new GenderFemaleCheckedListener(this));
    }
    /**
     * The avatar goes through requestAvatarUpdate. Its result is handled by ProfileInfoCallback.
     */
    void updateFieldByPath(String path, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(path, value);
        ((StudyPresenter) presenter).requestAvatarUpdate(params);
    }
    /**
     * Sends a single field through requestEdit, a different presenter call from updateFieldByPath
     * and updateUserField.
     */
    void updateSchoolField(String path, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(path, value);
        ((StudyPresenter) presenter).requestEdit(params);
    }

    /**
     * Static forwarder to updateSchoolField.
     */
    static void access$16100(PersonageFragment fragment, String path, String value) {
        fragment.updateSchoolField(path, value);
    }

    /**
     * Static forwarder to requestSmsCode.
     */
    static void access$16300(PersonageFragment fragment, String phone, int flag) {
        fragment.requestSmsCode(phone, flag);
    }

    /**
     * Requests the class list for the given address; showEditResult calls it with the school
     * address.
     */
    private void saveAddress(String provinces, String city, String county) {
        Map<String, String> address = new HashMap<>();
        address.put("provinces", provinces);
        address.put("city", city);
        address.put("county", county);
        ((StudyPresenter) presenter).requestClassList(address);
    }
}
