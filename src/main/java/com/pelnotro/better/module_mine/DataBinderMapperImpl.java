/*
 * Maps layouts and binding ids for this module's data binding, which has no layouts here. Both the
 * tag table and the layout table are empty, so both getDataBinder overloads return null and
 * getLayoutId returns 0. Bindings for other layouts come from the two mappers that
 * collectDependencies returns.
 */
package com.pelnotro.better.module_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray requiredTagIds;
  static {
    // The table is empty, so get returns 0 for any layoutId and the "view must have a tag" check
    // below never throws.
    requiredTagIds = new SparseIntArray(0);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cybevia.android.lib_common.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all". Any other id gives null.
    return BrIdHolder.brIdNames.get(localId);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag_found_0 = 0;
    tag_found_0 = requiredTagIds.get(layoutId);
    if(tag_found_0  > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Since the map is empty, any other tag also
    // gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int tag_found_0 = 0;
    // A null or empty array returns null before views[0] is read, which keeps the index access
    // below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    tag_found_0 = requiredTagIds.get(layoutId);
    if(tag_found_0  > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static {
      brIdNames.put(0, "_all");
    }
  }
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
