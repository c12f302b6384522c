/*
 * Checks PayResultReceiver against a PayCallback that logs each call into results as one string.
 * One test registers the receiver for two actions and sends real broadcasts, expecting only the
 * pay-result action to reach the callback, and only once. The other test calls onReceive directly
 * with an intent that has no type extra.
 */
package com.evmeto.bestpay;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayResultReceiverTest {

    /**
     * Each callback call adds one line; for example, onError(-2, "x") adds "error -2 x".
     */
    private final List<String> results = new ArrayList<>();

    private final PayCallback callback = new PayCallback() {
        @Override
        public void onSuccess() {
            results.add("success");
        }

        @Override
        public void onError(int errCode, String errStr) {
            results.add("error " + errCode + " " + errStr);
        }

        @Override
        public void onCancel() {
            results.add("cancel");
        }
    };

    /**
     * Robolectric delivers broadcasts through the main looper, so idling runs onReceive before the
     * caller asserts.
     */
    private void send(Context context, Intent intent) {
        context.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void payResultReachesTheCallbackOnceAndOtherActionsAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        PayResultReceiver receiver = new PayResultReceiver();
        receiver.setCallback(callback);
        context.registerReceiver(receiver, new IntentFilter(PayConstants.ACTION_PAY_RESULT));
        // The second registration routes other.action to the receiver, which must ignore it.
        context.registerReceiver(receiver, new IntentFilter("other.action"));

        send(context, new Intent("other.action").putExtra("type", PayConstants.TYPE_SUCCESS));
        assertEquals(0, results.size());

        Intent error = new Intent(PayConstants.ACTION_PAY_RESULT)
                .putExtra("type", PayConstants.TYPE_ERROR).putExtra("errCode", -2).putExtra("errStr", "用户取消");
        send(context, error);
        // A second result after the error must not reach the callback again, so the list stays at
        // one entry.
        send(context, new Intent(PayConstants.ACTION_PAY_RESULT).putExtra("type", PayConstants.TYPE_SUCCESS));
        assertEquals(1, results.size());
        assertEquals("error -2 用户取消", results.get(0));
    }

    @Test
    public void unknownTypeStillAnswersWithAnError() {
        Context context = RuntimeEnvironment.getApplication();
        PayResultReceiver receiver = new PayResultReceiver();
        receiver.setCallback(callback);
        // Called directly, without registration, and without a type, errCode or errStr extra.
        receiver.onReceive(context, new Intent(PayConstants.ACTION_PAY_RESULT));
        // Removing "null" accepts errStr coming through either as null or as empty. "error 0 null"
        // and "error 0 " both become "error 0 ".
        assertEquals("error 0 ", results.get(0).replace("null", ""));
    }
}
