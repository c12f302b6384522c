/*
 * Receives one payment outcome: success, cancellation, or an error code and message.
 */
package com.evmeto.bestpay;

public interface PayCallback {
    void onSuccess();

    void onError(int errCode, String errStr);

    void onCancel();
}
