/*
 * Hosts a full-screen barcode scan in a DecoratedBarcodeView and forwards each lifecycle step to
 * ZXing's CaptureManager, which drives the camera and decoding. onCreate builds the manager from
 * the launching intent and starts decoding; the pause, resume, destroy, save-state and permission
 * callbacks then relay to it.
 */
package com.cybevia.android.lib_common.capture;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cybevia.android.lib_common.R;

public class CustomCaptureActivity extends AppCompatActivity {

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;

    private void initBackButton() {
        findViewById(R.id.zxing_back).setOnClickListener(v -> finish());
    }

    private void setTranslucentStatus() {
        // 设置一个沉浸式的全透顶部状态栏（仅 4.4 及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the flag into the existing ones so other window flags stay set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTranslucentStatus();

        setContentView(R.layout.activity_zxing_layout);

        // The back button is wired only after setContentView, since findViewById needs the
        // inflated layout.
        initBackButton();

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        captureManager = new CaptureManager(this, barcodeView);
        // Scan options come from the launching intent; savedInstanceState lets the manager restore
        // its state after recreation.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // captureManager is created in onCreate, so every lifecycle relay assumes onCreate has
        // already run.
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view sees each key first; the activity's default handling runs only when the
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera permission results reach the manager here so it can open the camera once access
        // is granted.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        captureManager.onSaveInstanceState(outState);
    }
}
