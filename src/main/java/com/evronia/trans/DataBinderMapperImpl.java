/*
 * Maps layout ids to generated data-binding classes for one layout, fragment_detail. A static
 * table turns the app's layout id into a local constant. getDataBinder checks the root view's tag
 * before building DetailFragmentBindingImpl, while getLayoutId and convertBrIdToString give the
 * reverse lookups by tag and by variable id.
 */
package com.evronia.trans;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.DetailFragmentBindingImpl;

import app.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTDETAIL = 1;

  /**
   * Sized for its single entry. SparseIntArray.get returns 0 for an absent key, and both binder
   * methods read 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.FRAGMENT_DETAIL, LAYOUT_FRAGMENTDETAIL);
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(1);
    // Chains to the library's base-adapters mapper, so the framework also consults it for ids this
    // mapper does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, FRAGMENT_DETAIL maps to 1 and enters the switch; any other id yields 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDETAIL: {
          // The tag must match this exact root tag. A tag from another layout variant raises
          // IllegalArgumentException rather than returning null.
          if("layout/fragment_detail_0".equals(tag)) {
            return new DetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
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
    // A known layout id still gets the tag check on the first view, but no multi-view binding is
    // built here, so every path returns null.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The root tag of fragment_detail, the only layout this mapper knows; anything else gives 0.
    if ("layout/fragment_detail_0".equals(tag)) {
      return LayoutIds.FRAGMENT_DETAIL;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding variable ids: 0 is "_all", 1 the fragment_detail callback (see
    // DetailFragmentBindingImpl).
    switch (localId) {
      case 0:
        return "_all";
      case 1:
        return "callback";
      default:
        return null;
    }
  }
}
