package com.cybevia.android.lib_common.base;

/**
 * Model 基类 of the login models.
 */
public class BaseModel extends BasePresenter {
}
