package com.cybevia.android.lib_common.base;

/**
 * Model 基类 (despite its name): the models extend it and the presenters, through ViewRef, too.
 */
public class BasePresenter implements Releasable {

    @Override
    public void release() {
    }
}
