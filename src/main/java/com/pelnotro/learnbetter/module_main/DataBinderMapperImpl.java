/*
 * Tells the data-binding runtime how to build this module's only binding: getDataBinder and
 * getLayoutId both key on the generated tag of activity_login, and any other layout or tag yields
 * null or 0.
 */
package com.pelnotro.learnbetter.module_main;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.learnbetter.module_main.databinding.ActivityLoginBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's one binding layout (activity_login) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_ACTIVITY_LOGIN = "layout/activity_login_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Both the layout id and the root's tag must match; a view of the same layout without that tag
    // gets no binding here.
    if (layoutId == R.layout.activity_login && TAG_ACTIVITY_LOGIN.equals(view.getTag())) {
      return new ActivityLoginBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return TAG_ACTIVITY_LOGIN.equals(tag) ? R.layout.activity_login : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // lib_common's mapper is the one dependency, so its layouts are resolved there.
    result.add(new com.cybevia.android.lib_common.DataBinderMapperImpl());
    return result;
  }
}
