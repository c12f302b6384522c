/*
 * Starts CustomCaptureActivity with Robolectric and hands it a decoded barcode through the
 * callback its CaptureManager holds, which it reaches by reflection. That is the same path the
 * camera decoder uses. The test then checks that the activity finishes with RESULT_OK and the
 * scanned text in the Intents.Scan.RESULT extra. A second test checks that the back view closes
 * the scanner.
 */
package com.cybevia.android.lib_common.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** The learning-card scanner: it opens with its frame, and a decoded code goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CustomCaptureActivityTest {

    @Test
    public void aDecodedCodeIsHandedBackToTheCaller() throws Exception {
        // As the learning-code page starts it (IntentIntegrator, beep off).
        Intent scan = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.BEEP_ENABLED, false);
        // The Intent carries the scan action, so the capture manager reads the caller's options
        // from it.
        CustomCaptureActivity activity = Robolectric.buildActivity(CustomCaptureActivity.class, scan).setup().get();
        assertNotNull(activity.findViewById(R.id.zxing_viewfinder_view));

        // What the camera decoder does once it reads a code: hand the result to the capture's callback.
        Field managerField = CustomCaptureActivity.class.getDeclaredField("captureManager");
        // Both fields are private, so access has to be forced. Renaming captureManager, or the
        // library's callback field, makes this test fail with NoSuchFieldException.
        managerField.setAccessible(true);
        Field callbackField = CaptureManager.class.getDeclaredField("callback");
        callbackField.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) callbackField.get(managerField.get(activity));
        // Raw bytes, result points and source image are left null, because the test reads back
        // only the text.
        callback.barcodeResult(new BarcodeResult(new Result("6901234567892", null, null, BarcodeFormat.EAN_13), null));
        // Runs any finish or result work the capture posted to the main thread before the
        // assertions check it.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6901234567892", shadowOf(activity).getResultIntent().getStringExtra(Intents.Scan.RESULT));
    }

    @Test
    public void backButtonLeavesTheScanner() {
        // Built without an Intent, so the scanner opens with default options.
        CustomCaptureActivity activity = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // zxing_back is the screen's own back view inside its custom layout.
        activity.findViewById(R.id.zxing_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
