/*
 * Provides the data-binding mapper for this app module. Both getDataBinder overloads only run a
 * tag check for layouts listed in tagRequiredIds, and then return null in every case.
 * collectDependencies returns the base-adapters mapper and the xsafesdk mapper. Tag-to-layout
 * lookups read the shared EmptyCache.EMPTY table, and id-to-name lookups read
 * DataBindingKeys.KEYS.
 */
package com.zalmevex.xsafe;

import app.di.DataBindingKeys;
import app.di.EmptyCache;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts empty. SparseIntArray.get yields 0 for a missing key, so the "> 0" checks throw only
   * for layout ids later put here with a positive value.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so there is no index error.
    if(views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag misses the cache and maps to 0, the same result as a null tag.
    Integer tmpVal = (Integer) EmptyCache.EMPTY.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = (String) DataBindingKeys.KEYS.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalmevex.xsafesdk.DataBinderMapperImpl());
    return result;
  }
}
