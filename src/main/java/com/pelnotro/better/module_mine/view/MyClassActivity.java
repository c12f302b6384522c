/*
 * Class screen that toggles one container between two lists, the class list and the out list, each
 * backed by a fragment created on first use. Each show method returns early if its fragment is
 * already visible. Otherwise it adds its fragment on first use or puts it back with
 * replaceFragmentNoBackStack, removes the other fragment and swaps the two button images to mark
 * the selection. initData finds the views, wires throttled clicks, shifts the first button by the
 * status-bar height plus 10, and then shows the class list.
 */
package com.pelnotro.better.module_mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseActivity;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.fragment.MyClassListFragment;
import com.pelnotro.better.module_mine.fragment.MyClassOutListFragment;

import java.util.concurrent.TimeUnit;

@Route(path = "/mine/MyClassActivity")
public class MyClassActivity extends BaseActivity {
    /**
     * Each fragment is created once and reused afterwards. null means it has never been shown.
     */
    private MyClassListFragment classListFragment;
    private MyClassOutListFragment outListFragment;
    private ImageView classListButton;
    private ImageView outListButton;
    private Button backButton;

    /**
     * 切换列表
     */
    void showMyClassList() {
        // The early return keeps repeated taps on the current list from re-adding or replacing its
        // fragment.
        if (classListFragment != null && classListFragment.isVisible()) {
            return;
        }
        if (classListFragment == null) {
            classListFragment = MyClassListFragment.newInstance("", "");
            addFragment(classListFragment, R.id.my_class_fa);
        } else {
            // Later visits reuse the stored instance instead of creating a new one.
            replaceFragmentNoBackStack(classListFragment, R.id.my_class_fa);
        }
        // The other fragment is removed, but its reference is kept, so switching back takes the
        // replace branch with the same instance.
        if (outListFragment != null) {
            removeFragment(outListFragment);
        }
        classListButton.setImageResource(R.drawable.item_my_class_bt_selected);
        outListButton.setImageResource(R.drawable.item_my_class_bt_out);
    }

    /**
     * 切换列表
     */
    void showOutList() {
        //判断当前是什么状态
        if (outListFragment != null && outListFragment.isVisible()) {
            return;
        }
        if (outListFragment == null) {
            outListFragment = MyClassOutListFragment.newInstance("", "");
            addFragment(outListFragment, R.id.my_class_fa);
        } else {
            replaceFragmentNoBackStack(outListFragment, R.id.my_class_fa);
        }
        if (classListFragment != null) {
            removeFragment(classListFragment);
        }
        classListButton.setImageResource(R.drawable.item_my_class_bt);
        outListButton.setImageResource(R.drawable.item_my_class_bt_out_selected);
    }

    private void findView() {
        backButton = findViewById(R.id.my_class_btn_back);
        classListButton = findViewById(R.id.my_class_list_bt);
        outListButton = findViewById(R.id.my_class_out_list_bt);
    }

    @SuppressLint("CheckResult")
    private void onClick() {
        // 返回按钮点击事件
        RxView.clicks(backButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new MyClassFinishConsumer(this));
        // 切换列表
        RxView.clicks(classListButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new MyClassDismissConsumer(this));
        // 切换出圈列表
        RxView.clicks(outListButton).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(new MyClassBindConsumer(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findView();
        onClick();

        // Example: with a status-bar height of 24, the class button's start margin becomes 34. The
        // 10 is added in the same units that getStatusBarHeight returns.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) classListButton.getLayoutParams();
        int inset = ScreenUtils.getStatusBarHeight((Context) activity);
        layoutParams.setMarginStart(inset + 10);
        classListButton.setLayoutParams(layoutParams);
        
        // Runs last because it sets images on both list buttons, which findView assigns.
        showMyClassList();

    }

    @Override
    protected boolean isImmersiveEnabled() {
        // Returning true opts this screen into the base activity's immersive mode.
        return true;
    }

}
