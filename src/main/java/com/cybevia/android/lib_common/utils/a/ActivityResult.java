/*
 * Holds the result code and the returned Intent of one activity started for a result.
 * ActivityResultFragment builds one for each result it delivers to an Observable subscriber, and
 * either field can be replaced after construction.
 */
package com.cybevia.android.lib_common.utils.a;

import android.content.Intent;

/**
 * startactivity for result内容类
 */
public class ActivityResult {
    
    private int resultCode;
    private Intent data;
    
    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
    
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    
    public int getResultCode() {
        return resultCode;
    }
    
    public Intent getData() {
        return data;
    }
    
    public void setData(Intent data) {
        this.data = data;
    }
}
