/*
 * Maps this module's three data-binding layouts to their generated binding classes, so the data
 * binding runtime can build a binding from an inflated root view. A layout resource id is first
 * turned into a small local index through a static table, and then the root view's tag string is
 * checked before the matching binding is created. Tags can also be turned back into layout
 * resource ids, and binding id 0 into its name. For layouts not listed here, the lookups return
 * null or 0. collectDependencies returns the mappers of two other libraries.
 */
package com.pelnotro.better.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.better.module_home.databinding.ActivityLearningRightBuyBindingImpl;
import com.pelnotro.better.module_home.databinding.ActivityMasterClassVideoPlayBindingImpl;
import com.pelnotro.better.module_home.databinding.ActivitySudokuWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLEARNINGRIGHTBUY = 1;

  private static final int LAYOUT_ACTIVITYMASTERCLASSVIDEOPLAY = 2;

  private static final int LAYOUT_ACTIVITYSUDOKUWEB = 3;

  /**
   * Keys are R.layout ids and values are the local indexes 1 to 3. A missing key reads back as 0,
   * which is why 0 is never used as an index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_right_buy, LAYOUT_ACTIVITYLEARNINGRIGHTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_class_video_play, LAYOUT_ACTIVITYMASTERCLASSVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sudoku_web, LAYOUT_ACTIVITYSUDOKUWEB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup gives 0, so the branch is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLEARNINGRIGHTBUY: {
          // The tag must name this same layout with the suffix _0. A root view inflated from a
          // different layout makes this case throw instead of binding the wrong class.
          if ("layout/activity_learning_right_buy_0".equals(tag)) {
            return new ActivityLearningRightBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_right_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASTERCLASSVIDEOPLAY: {
          if ("layout/activity_master_class_video_play_0".equals(tag)) {
            return new ActivityMasterClassVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_class_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUDOKUWEB: {
          if ("layout/activity_sudoku_web_0".equals(tag)) {
            return new ActivitySudokuWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sudoku_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check above: "layout/activity_sudoku_web_0" gives
    // R.layout.activity_sudoku_web, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all", so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers belong to the base adapters library and the common library, so layouts and ids
    // those libraries define can be resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cybevia.android.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_learning_right_buy_0", R.layout.activity_learning_right_buy);
      sKeys.put("layout/activity_master_class_video_play_0", R.layout.activity_master_class_video_play);
      sKeys.put("layout/activity_sudoku_web_0", R.layout.activity_sudoku_web);
    }
  }
}
