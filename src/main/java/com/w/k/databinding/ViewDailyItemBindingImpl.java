/*
 * Concrete binding for the daily-item layout. mapBindings collects six views: slot 0 is the root
 * NestedScrollView and slots 1 to 5 come from the id table. The constructor hands five of them to
 * the base class. With no variables, the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears under the lock.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewDailyItemBindingImpl extends ViewDailyItemBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // These slots must agree with the casts below: tv_max_min at 1 becomes maxMinText, and
    // sun_view at 4 becomes sunView.
    sViewsWithIds.put(R.id.tv_max_min, 1);
    sViewsWithIds.put(R.id.tv_weather, 2);
    sViewsWithIds.put(R.id.animation_weather, 3);
    sViewsWithIds.put(R.id.sun_view, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public ViewDailyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ViewDailyItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.w.k.w.SunriseView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit; it overwrites the initial -1 when called from the constructor.
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
