/*
 * Shows a dialog where the user enters a new password and submits it to the presenter.
 * onCreateView inflates and binds the views, then attaches the text watcher, a touch listener that
 * hides the keyboard and the throttled click handlers. The submit handler trims the input and
 * rejects empty text or fewer than six characters with a toast; otherwise it sends the password
 * under the key pwd. The presenter's answer comes back through showSetPasswordResult, which
 * notifies the listener only on true. The back key is consumed, so the dialog cannot be closed
 * with it.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.glide.ImageLoader;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.KeyboardUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.mvp_annotation.MethodName;
import com.pelnotro.learnbetter.module_main.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SettingPasswordFragment extends BaseDialogFragment<SetPasswordContract.SetPasswordView, SetPasswordPresenter> implements SetPasswordContract.SetPasswordView {

    /**
     * Bound in setupViews; the click handlers and the touch listener all read this field, so they
     * depend on onCreateView having run.
     */
    EditText passwordEditText;

    ImageView submitButton;

    private Dialog passwordDialog;
    private ImageView eyeIcon;
    /**
     * Starts true, and each eye click reads it to pick the new mode before flipping it, so the
     * first click reveals the text.
     */
    private boolean passwordVisible = true;
    private String password;
    private PasswordSetListener listener;

    /**
     * Created together with the fragment, before any view exists; it is attached to the input only
     * in setupViews.
     */
    private TextWatcher textWatcher = new PasswordTextWatcher(this);

    /**
     * The argument bundle is empty; nothing in this class reads a value from it.
     */
    public static SettingPasswordFragment newInstance() {
        SettingPasswordFragment fragment = new SettingPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners() {
        setClickListeners();
    }

    @SuppressLint("CheckResult")
    private void setClickListeners() {
        // throttleFirst passes the first click and drops any others within one second, so a quick
        // double tap toggles only once.
        RxView.clicks(eyeIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // While visible is true, the click switches to plain text with the open-eye
                    // image; otherwise it masks the text with the closed-eye image.
                    if (passwordVisible) {
                        ImageLoader.loadResource(R.drawable.login_open_eye_icon, eyeIcon);
                        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        ImageLoader.loadResource(R.drawable.login_close_eye_icon, eyeIcon);
                        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    passwordVisible = !passwordVisible;
                    passwordEditText.postInvalidate();
                    // Places the cursor after the last character after the mode switch, e.g. at
                    // index 8 for an 8-character password, so typing continues at the end.
                    Editable text = passwordEditText.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                });

        RxView.clicks(submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Trimmed before the checks, so surrounding spaces neither count toward the
                    // length nor get sent: "  abc12  " becomes "abc12" and fails the six-character
                    // check.
                    password = passwordEditText.getText().toString().trim();
                    if (StringUtils.isEmpty(password)) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_not_empty_text));
                        return;
                    }
                    // The length is checked only after the empty check, so an empty field shows
                    // the not-empty toast rather than the length toast.
                    if (password.length() < 6) {
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.password_at_least_six_text));
                        return;
                    }

                    submitPassword(password);
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds its own Dialog from the same layout that onCreateView inflates as the fragment
        // view.
        passwordDialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setContentView(R.layout.fragment_setting_password);
        Window dialogWindow = passwordDialog.getWindow();
        setupImmersive(dialogWindow);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true for KEYCODE_BACK consumes the event, so back never closes the dialog;
        // other keys return false and get default handling.
        passwordDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return passwordDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_password, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void showSetPasswordResult(Object object) {
        // Unboxing cast: the presenter must deliver a Boolean. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        boolean b = (boolean) object;
        if (b) {
            // A false result is ignored, and a true result without a listener has no effect
            // either.
            if (listener != null) {
                listener.onPasswordSet();
            }
        }
    }

    public PasswordSetListener getListener() {
        return listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(View itemView) {
        passwordEditText = itemView.findViewById(R.id.main_setting_password_cet);
        eyeIcon = itemView.findViewById(R.id.main_setting_password_eye_img);
        submitButton = itemView.findViewById(R.id.main_setting_password_btn);
        passwordEditText.addTextChangedListener(textWatcher);
        // Returning false leaves the touch unconsumed, so other handlers still receive it after
        // the keyboard is hidden.
        itemView.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(mContext, passwordEditText);
            return false;
        });
        // Must run after the findViewById calls, because the click streams subscribe to eyeIcon
        // and submitButton.
        initListeners();
    }

    @Override
    protected SetPasswordPresenter createPresenter() {
        return new SetPasswordPresenter();
    }

    /**
     * The annotation describes the set-password request; this class never assigns or reads the
     * field.
     */
    @MethodName(requestType = 3, path = "user", url = "setUsersPwd", responseType = 2)
    String passwordUrl;

    private void submitPassword(String password) {
        Map<String, String> map = new HashMap<>();
        // The only key is pwd, carrying the trimmed password that already passed both checks.
        map.put("pwd", password);
        presenter.setPassword(map);
    }

    /**
     * Must be set before a true result arrives, or that success goes unreported.
     */
    public void setListener(PasswordSetListener listener) {
        this.listener = listener;
    }

    public interface PasswordSetListener {
        /**
         * 密码设置成功
         */
        void onPasswordSet();
    }
}
