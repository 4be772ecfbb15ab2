/*
 * Concrete binding for the city layout. The constructor maps the inflated view tree into three
 * slots, clears binding tags and marks everything dirty. setCity records the CityView and sets a
 * dirty bit. The next executeBindings snapshots and clears the bits under the lock, then attaches
 * a reused CityClickListener to searchText that forwards clicks to the current CityView's
 * clickSearch. When the CityView is null, searchText gets a null click listener.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewCityBindingImpl extends ViewCityBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Only the list is found by id, at slot 2. Slot 0 is the root, and slot 1 (searchText) is
    // filled by mapBindings from its binding tag.
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Created on the first bind with a non-null CityView and reused afterwards; only its value field
   * changes.
   */
  public CityClickListener mClickListenerClickSearch;

  /**
   * Bit 0x1 means the city changed and bit 0x2 means a full rebind. Starting at -1 keeps every bit
   * set until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public ViewCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ViewCityBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setCity((com.w.k.v.CityView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCity(@Nullable com.w.k.v.CityView City) {
    this.mCity = City;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.w.k.v.CityView city = mCity;
    CityClickListener clickSearchAndroidViewViewOnClickListener = null;

    // Example: setCity before the first bind leaves the flags at 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // nonzero, so a single pass wires the listener once.
    if ((dirtyFlags & 0x3L) != 0) {
        if (city != null) {
          // read city::clickSearch
          clickSearchAndroidViewViewOnClickListener = ((mClickListenerClickSearch == null) ? (mClickListenerClickSearch = new CityClickListener()) : mClickListenerClickSearch);
          // Reassigning value lets a listener already attached to searchText follow the newest
          // CityView.
          clickSearchAndroidViewViewOnClickListener.value = city;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.searchText.setOnClickListener(clickSearchAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CityClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.CityView value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clickSearch(arg0);
    }
  }
}
