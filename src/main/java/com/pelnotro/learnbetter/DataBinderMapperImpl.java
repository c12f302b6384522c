/*
 * Maps data-binding layouts to binding classes for this module and lists the mappers of the
 * modules it depends on. Its own layout tables are empty, so both getDataBinder methods return
 * null, getLayoutId returns 0, and binding is left to the mappers that collectDependencies
 * returns.
 */
package com.pelnotro.learnbetter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder mapper for the module
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Created empty, so every lookup returns the default 0.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With an empty table this is always 0, so the tag check is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null or empty view array returns null before index 0 is read.
      if(views == null || views.length == 0) {
        return null;
      }
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown tag, maps to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, as "_all". Any other id gives null.
    String tmpVal = BrIdLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 9 matches the nine mappers added below. The base-adapters mapper
    // comes first, followed by the shared library and feature modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cybevia.android.lib_common.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_follow.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_home.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_literacy.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_mine.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_textbook.DataBinderMapperImpl());
    result.add(new com.pelnotro.better.module_word.DataBinderMapperImpl());
    result.add(new com.pelnotro.learnbetter.module_main.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

  }
}
