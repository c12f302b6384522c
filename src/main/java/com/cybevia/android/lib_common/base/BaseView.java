package com.cybevia.android.lib_common.base;

/**
 * 视图基础接口: what a presenter may ask of every screen. BaseActivity, BaseFragment and
 * BaseDialogFragment answer all of it; a contract view that is not one of them needs only what it
 * overrides.
 */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showError(int errorCode, String errorMessage) {
    }

    default void showResult(boolean actionSuccess, String rejectResultMessageIfFailed) {
    }

    default void showException(Throwable throwable) {
    }
}
