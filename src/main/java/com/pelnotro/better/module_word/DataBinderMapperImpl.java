/*
 * A data-binding mapper for a module that registers no layouts of its own. The tag and layout
 * tables are empty, so every lookup here yields null or 0, and binding is left to the two mappers
 * from collectDependencies. Only BR id 0 has a name.
 */
package com.pelnotro.better.module_word;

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
  private static final SparseIntArray tagRequired;

  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(2);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.cybevia.android.lib_common.DataBinderMapperImpl());
    return dependencies;
  }

  public String convertBrIdToString(int id) {
    // Any id other than 0 returns null.
    return BrIdLookup.keys.get(id);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // tagRequired is empty and SparseIntArray.get returns 0 for absent keys, so this never throws
    // and null is returned.
    if (tagRequired.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      // The map is empty, so every non-null tag also gives 0.
      Integer layoutId = LayoutIdLookup.ids.get(tag);
      return layoutId != null ? layoutId : 0;
    }
  }

  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views != null && views.length != 0) {
      int tagValue = tagRequired.get(layoutId);
      if (tagValue <= 0) {
        return null;
      } else if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  static {
    tagRequired = new SparseIntArray(0);
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> ids;

    static {
      ids = new HashMap<>(0);
    }
  }

  private static class BrIdLookup {
    static final SparseArray<String> keys;

    static {
      keys = new SparseArray<>(2);
      keys.put(0, "_all");
    }
  }
}
