/*
 * Looks up the login screen's skip text and back button once, by id, from the root;
 * DataBinderMapperImpl creates it after matching the layout's tag.
 */
package com.pelnotro.learnbetter.module_main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.learnbetter.module_main.R;

/**
 * Binding for activity_login: the skip text and the back button over the login pages.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    public final TextView skipText;
    public final ImageView backButton;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.skipText = root.findViewById(R.id.main_login_skip_text);
        this.backButton = root.findViewById(R.id.main_login_back_btn);
        setRootTag(root);
    }
}
