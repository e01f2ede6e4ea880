/*
 * Resolves data binding classes for this module's layouts. The static sLayoutIds table turns a
 * layout resource id into a local constant. getDataBinder then checks the view's tag for that
 * layout and builds the matching binding. collectDependencies adds the base adapters mapper so the
 * data binding library can consult it as well.
 */
package com.tk.statussaver.videosaver.sticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import databinding.ActivityLanguageBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYLANGUAGE = 1;

  /**
   * Ids not put here read back as 0, which getDataBinder takes to mean the layout is not handled
   * by this mapper.
   */
  public static final SparseIntArray sLayoutIds = new SparseIntArray(1);

  static {
    sLayoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // The tag names the layout variant that was inflated, so without it the right binding
        // cannot be chosen.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGE: {
          // Only the default variant's tag is accepted; any other tag for this known layout throws
          // instead of falling through to null.
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id, for example one absent
    // from sLayoutIds.
    return null;
  }
}
