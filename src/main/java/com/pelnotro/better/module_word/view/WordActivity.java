/*
 * Screen registered at the router path "/word/WordActivity"; its only action opens
 * ChooseWordsActivity.
 */
package com.pelnotro.better.module_word.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.pelnotro.better.module_word.R;

@Route(path = "/word/WordActivity")
public class WordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Its public signature with a View parameter fits an XML onClick handler; it sends no
     * "currentWordId" extra.
     */
    public void chooseClick(View view){
        startActivity(new Intent(context, ChooseWordsActivity.class));
    }

}
