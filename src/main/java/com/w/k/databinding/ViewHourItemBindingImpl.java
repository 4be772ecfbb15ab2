/*
 * Concrete binding for the hourly-item layout. mapBindings fills five slots: the root
 * NestedScrollView at 0 and the four id-mapped views at 1 to 4. The constructor passes those four
 * to the base class in its parameter order. No expressions exist, so executeBindings only resets
 * the dirty flag that invalidateAll set.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewHourItemBindingImpl extends ViewHourItemBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // tv_tem at slot 1 is passed as temText and tv_weather at slot 2 as weatherText, so changing a
    // slot number means changing the matching cast.
    sViewsWithIds.put(R.id.tv_tem, 1);
    sViewsWithIds.put(R.id.tv_weather, 2);
    sViewsWithIds.put(R.id.animation_weather, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public ViewHourItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 5 covers slots 0 to 4, which are read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ViewHourItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag bit and requests a rebind; hasPendingBindings stays true until
      // executeBindings clears it.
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
