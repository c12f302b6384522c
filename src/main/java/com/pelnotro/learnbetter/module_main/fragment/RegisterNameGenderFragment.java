/*
 * Shows a fixed-size dialog where the user picks a gender, types a nickname and can set a profile
 * image. Clicks on the gender chips, the confirm button and the image area come through RxView
 * streams throttled to one per second. The name field's text watcher turns the confirm button on
 * or greys it out. Tapping the image first asks for camera and storage permissions through
 * PermissionX, then offers camera or gallery, and the activity result becomes a file path sent to
 * the presenter's modifyHeadImg. Confirm sends gender and the trimmed nickname to modifyUserInfo,
 * and on success the registered SettingBaseInfoListener is notified.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.base.BasePresenter;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.NormalSelectionDialog;
import com.cybevia.android.lib_common.dialog.OnSelectionItemClickListener;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.cybevia.android.lib_common.widget.textview.ClearEditText;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The class serves as its own PermissionX callback: requestPermissions casts this to the explain,
 * forward-to-settings and result callback types. The overriding onExplainReason,
 * onForwardToSettings and onResult methods each call super before doing their own work.
 */
public class RegisterNameGenderFragment extends BaseDialogFragment<RegisterNameGenderContract.View, NameGenderPresenter> implements RegisterNameGenderContract.View {
    /**
     * The two request codes tell onActivityResult which launch returned, so they must stay
     * distinct.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 1;  //拍照
    private static final int REQUEST_PICK_IMAGE = 2;  //选择相册

    private Dialog dialog;

    private NormalSelectionDialog selectionDialog;

    private RoundConstraintLayout headImgLayout;
    private ImageView defaultImg;
    private ImageView headImg;
    private RoundTextView boyText;
    private ImageView boyImg;
    private RoundTextView girlText;
    private ImageView girlImg;
    private ClearEditText nameEdit;
    private TextView confirmButton;

    /**
     * Holds 1 for boy and 0 for girl, as set by selectGender. initViews selects boy, so the value
     * is already 1 before any click, and saveGenderAndName sends it as the string "1" or "0".
     */
    private int gender = 0;
    /**
     * Holds the trimmed text read on the last confirm click, not a live copy of the field.
     */
    private String name;

    /**
     * May be null, in which case a successful modifyUserInfo is simply not reported to anyone.
     */
    private SettingBaseInfoListener listener;

    /**
     * Through its annotation this field carries the settings of the user-module modifyUserInfo
     * request, which this class reaches only via presenter.modifyUserInfo.
     */
    @MethodName(modular = "user", method = "modifyUserInfo", requestType = 3, interceptorCount = 2)
    String modifyUserInfoMethod;

    @MethodName(modular = "user", method = "modifyHeadImg", requestType = 2)
    String modifyHeadImgMethod;

    /**
     * Attaches an empty argument bundle, so nothing has to be passed in to create the dialog.
     */
    public static RegisterNameGenderFragment newInstance() {
        RegisterNameGenderFragment fragment = new RegisterNameGenderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is sized relative to the screen: on a 1920 by 1200 screen the window becomes
        // 1248 px wide (1920 × 0.65) and 960 px high (1200 × 0.8), with the casts truncating any
        // fraction.
        dialog = new Dialog(context, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_register_name_gender);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.65);
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.8);
        // The window attributes must be written back here, or the changed width and height have no
        // effect.
        window.setAttributes(lp);

        //屏蔽返回键
        dialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every widget field that the later handlers touch is bound from this inflated view.
        View view = inflater.inflate(R.layout.fragment_register_name_gender, container, false);
        bindViews(view);
        return view;
    }

    @Override
    protected NameGenderPresenter createPresenter() {
        return newPresenter();
    }

    protected NameGenderPresenter newPresenter() {
        return new NameGenderPresenter();
    }

    /**
     * Views must be bound before initViews runs, because selectGender immediately changes their
     * icons and colors.
     */
    private void bindViews(View view) {
        headImgLayout = view.findViewById(R.id.register_name_gender_head_img_cl);
        defaultImg = view.findViewById(R.id.register_name_gender_default_img);
        headImg = view.findViewById(R.id.register_name_gender_head_img);
        nameEdit = view.findViewById(R.id.register_name_cet);
        boyText = view.findViewById(R.id.register_name_gender_boy_text);
        boyImg = view.findViewById(R.id.register_name_gender_boy_img);
        girlText = view.findViewById(R.id.register_name_gender_girl_text);
        girlImg = view.findViewById(R.id.register_name_gender_girl_img);
        confirmButton = view.findViewById(R.id.register_name_gender_bottom_btn);

        initViews();
    }

    private void initViews() {
        bindEvents();
        //默认选中男生
        selectGender(true);
    }

    /**
     * Sets gender and swaps the icon, stroke color and text color of both chips so that exactly
     * one looks selected. Calling it again with the same value just reapplies the same look.
     */
    private void selectGender(boolean isBoy) {
        if (isBoy) {
            gender = 1;
            boyImg.setImageResource(R.drawable.main_boy_select_icon);
            boyText.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_ff073C50));
            boyText.setTextColor(context.getResources().getColor(R.color.color_ff073C50));
            girlImg.setImageResource(R.drawable.main_girl_normal_icon);
            girlText.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FFAAC0CB));
            girlText.setTextColor(context.getResources().getColor(R.color.color_30073C50));
        } else {
            gender = 0;
            boyImg.setImageResource(R.drawable.main_boy_normal_icon);
            boyText.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_FFAAC0CB));
            boyText.setTextColor(context.getResources().getColor(R.color.color_30073C50));
            girlImg.setImageResource(R.drawable.main_girl_select_icon);
            girlText.getDelegate().setStrokeColor(context.getResources().getColor(R.color.color_ff073C50));
            girlText.setTextColor(context.getResources().getColor(R.color.color_ff073C50));
        }
    }

    @SuppressLint("CheckResult")
    private void bindEvents() {
        // throttleFirst drops any further clicks within one second of the first. For example, a
        // quick double tap on confirm sends only one modifyUserInfo request.
        RxView.clicks(boyText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onBoyClick(o));

        RxView.clicks(girlText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onGirlClick(o));

        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onConfirmClick(o));

        RxView.clicks(headImgLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onHeadImgClick(o));

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check uses the untrimmed text, so a name of only spaces enables the button.
                // onConfirmClick then trims it and rejects it with a toast.
                boolean format = StringUtils.isEmpty(s);
                if (!format) {
                    setConfirmEnabled(true);
                } else {
                    setConfirmEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //点击男生
    private void onBoyClick(@NonNull Unit unit) throws Exception {
        selectGender(true);
    }

    //点击女生
    private void onGirlClick(@NonNull Unit unit) throws Exception {
        selectGender(false);
    }

    //点击完成
    private void onConfirmClick(@NonNull Unit unit) throws Exception {
        // Trimming means input such as "  " counts as empty, and no request is sent.
        name = nameEdit.getText().toString().trim();
        boolean isNull = StringUtils.isEmpty(name);
        if (isNull) {
            ToastUtil.show(context, (CharSequence) "姓名不能为空");
            return;
        }
        saveGenderAndName(gender, name);
    }

    //点击头像
    private void onHeadImgClick(@NonNull Unit unit) throws Exception {

        // The picker never opens directly. It appears only from onResult once every requested
        // permission has been granted.
        requestPermissions();
    }

    /**
     * The enabled flag and the background drawable are always changed together, so the button's
     * look matches whether it accepts clicks.
     */
    private void setConfirmEnabled(boolean enabled) {
        if (enabled) {
            confirmButton.setEnabled(true);
            confirmButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_pressed));
        } else {
            confirmButton.setEnabled(false);
            confirmButton.setBackground(context.getResources().getDrawable(R.drawable.main_sure_normal_gray_icon));
        }
    }

    /**
     * Camera, read-storage and write-storage permissions are requested in one batch. The explain
     * and settings dialogs both use the same tint colors.
     */
    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionX.init(this)
                .permissions(permissionList)
                .onExplainRequestReason((ExplainReasonCallbackWithBeforeParam) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910),
                        context.getResources().getColor(R.color.white))
                .onForwardToSettings((ForwardToSettingsCallback) this)
                .setDialogTintColor(context.getResources().getColor(R.color.color_FFC910),
                        context.getResources().getColor(R.color.white))
                .request((RequestCallback) this);
    }

    //向用户解释申请权限的原因
    @Override
    public void onExplainReason(ExplainScope chainTask, List<String> deniedList, boolean isPermanentDenied) {
        super.onExplainReason(chainTask, deniedList, isPermanentDenied);

        LogUtils.debug(TAG, "permission:" + "权限原因" + isPermanentDenied + "=======" + deniedList.toString());
        // After a permanent denial the reason dialog gets only a confirm button. Otherwise it also
        // offers cancel.
        if (isPermanentDenied) {
            chainTask.showRequestReasonDialog(deniedList,
                    context.getResources().getString(R.string.not_permission_content_text),
                    context.getResources().getString(R.string.sure));
        } else {
            chainTask.showRequestReasonDialog(deniedList,
                    context.getResources().getString(R.string.not_permission_content_text),
                    context.getResources().getString(R.string.sure),
                    context.getResources().getString(R.string.cancel));
        }
    }

    //引导用户去设置中开启权限
    @Override
    public void onForwardToSettings(ForwardScope forwardScope, List<String> deniedList) {
        super.onForwardToSettings(forwardScope, deniedList);
        // Shows a dialog listing the denied permissions with a button that leads to system
        // settings, plus a cancel button.
        forwardScope.showForwardToSettingsDialog(deniedList,
                context.getResources().getString(R.string.you_need_to_setting_open_permission_text),
                context.getResources().getString(R.string.to_setting_text),
                context.getResources().getString(R.string.cancel));
    }

    //处理权限回调
    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        super.onResult(allGranted, grantedList, deniedList);
        // A partial grant only logs the denied list. The user sees no message, and the picker does
        // not open.
        if (allGranted) {
            LogUtils.debug(TAG, "permission:" + "所有权限都已同意" + grantedList.toString());
            showPickDialog();
        } else {
            LogUtils.debug(TAG, "permission:" + "有部分权限没同意" + deniedList.toString());
        }
    }

    void showPickDialog() {
        ArrayList<String> entities = new ArrayList<>();
        // Position 0 is always the camera. The gallery entry is added only when the package
        // "com.milalio.ai.settings" is not installed, so in that case the list has one item and
        // position 1 cannot occur.
        entities.add("拍照");

        if (!AppUtils.isAppInstalled(context, "com.milalio.ai.settings")) {
            entities.add("从相册选择");
        }

        selectionDialog = new NormalSelectionDialog.Builder(context)
                .setTitleVisible(false)
                .setItemHeight(50)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333)
                .setItemTextSize(context.getResources().getDimensionPixelOffset(R.dimen.sp_20))
                .setOnItemListener(new OnSelectionItemClickListener() {
                    @Override
                    public void onItemClick(Button button, int position) {
                        // Positions map to the order in which items were added in entities.
                        if (position == 0) {
                            openCamera();
                            selectionDialog.dismiss();
                        } else if (position == 1) {
                            openGallery();
                            selectionDialog.dismiss();
                        }
                    }
                })
                .setCancelButtonText(getString(R.string.cancel))
                .setCanceledOnTouchOutside(true)
                .build();
        selectionDialog.setDataList(entities);
        selectionDialog.show();
    }


    //打开相机
    public void openCamera() {
        // No output URI is supplied, so the camera result comes back as a thumbnail Bitmap in the
        // "data" extra, which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    //打开相册
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAPTURE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the thumbnail from the "data" extra that the capture intent returns.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                Log.d(TAG, "onActivityResult: " + bitmap);

                FileUtils.getInstance();
                // The bitmap is saved under the name "id", and updateField then receives the root
                // path plus "photo/id.png". If the save returns false, nothing is uploaded.
                if (FileUtils.saveBitmap(bitmap, "id")) {
                    FileUtils.getInstance();
                    updateField("headImg", FileUtils.getRootPath() + "photo/id.png");
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                Log.d(TAG, "onActivityResult: " + uri);

                // Turns the gallery content URI into a file path with FileUtils before the upload
                // request.
                String filePath = FileUtils.getPathFromUri(context, uri);
                updateField("headImg", filePath);
            }
        }
    }

    /**
     * Builds a map with one entry keyed by fieldName. Both callers pass "headImg" and a local file
     * path.
     */
    private void updateField(String fieldName, String fieldData) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(fieldName, fieldData);
        ((NameGenderPresenter) presenter).modifyHeadImg(params);
    }

    /**
     * Sends gender as "1" or "0" and the trimmed nickname together in one request.
     */
    private void saveGenderAndName(int gender, String name) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gender", String.valueOf(gender));
        params.put("nickname", name);
        ((NameGenderPresenter) presenter).modifyUserInfo(params);
    }

    /**
     * Lets the host react once gender and nickname have been saved on the server.
     */
    public interface SettingBaseInfoListener {
        void onSettingBaseInfo();
    }

    @Override
    public void onModifyUserInfoSuccess(Object o) {
        // Only success is reported. Nothing in this class handles a failed modifyUserInfo.
        if(listener != null) {
            listener.onSettingBaseInfo();
        }
    }

    @Override
    public void onModifyHeadImgSuccess(DataBean dataBean) {
        // Loads the server-returned image URL into headImg and hides the placeholder image. The
        // confirm button is re-enabled only if the name field holds non-blank text.
        ImageLoader.loadImage(context, dataBean.getHeadImg(), headImg);
        defaultImg.setVisibility(View.GONE);
        boolean format = StringUtils.isEmpty(nameEdit.getText().toString().trim());
        if (!format) {
            setConfirmEnabled(true);
        }

        LogUtils.debug(TAG, "上传成功");
    }

    /**
     * Returns whatever was last set, which may be null.
     */
    public SettingBaseInfoListener getListener() {
        return listener;
    }

    /**
     * Should be set before the user confirms, since onModifyUserInfoSuccess reads it at that
     * moment.
     */
    public void setListener(SettingBaseInfoListener listener) {
        this.listener = listener;
    }
}
