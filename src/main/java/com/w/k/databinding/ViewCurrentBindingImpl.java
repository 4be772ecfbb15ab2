/*
 * Concrete binding for a layout whose views are only looked up and never bound to expressions. The
 * constructor maps the view tree into fifteen slots and hands fourteen of them to the base
 * constructor. executeBindings does nothing but clear the dirty flag. invalidateAll and
 * executeBindings share mDirtyFlags under the object's lock, so hasPendingBindings reports true
 * only until a pass has run.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewCurrentBindingImpl extends ViewCurrentBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Each layout id maps to a fixed slot in the bindings array. Slot 0 is the root
    // NestedScrollView and has no entry here.
    sViewsWithIds.put(R.id.iv_weather, 1);
    sViewsWithIds.put(R.id.tv_weather, 2);
    sViewsWithIds.put(R.id.tv_tem, 3);
    sViewsWithIds.put(R.id.tv_aqi, 4);
    sViewsWithIds.put(R.id.animation_weather, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.layer_air_quality, 7);
    sViewsWithIds.put(R.id.tv_air_quality, 8);
    sViewsWithIds.put(R.id.air_quality_progress, 9);
    sViewsWithIds.put(R.id.tv_pollution_num, 10);
    sViewsWithIds.put(R.id.tv_air_pollution, 11);
    sViewsWithIds.put(R.id.tv_air_quality_index, 12);
    sViewsWithIds.put(R.id.air_quality_recycler_view, 13);
    sViewsWithIds.put(R.id.tv_air_quality_content, 14);
  }

  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView mboundView0;

  public long mDirtyFlags = -1L;

  public ViewCurrentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The casts below read up to index 14, so the array needs 15 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ViewCurrentBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
    // The arguments are not in slot order; each cast picks its own slot, for example the
    // ArcProgress from slot 9 and the ImageView from slot 1.
    super(bindingComponent, root, 0
        , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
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
      // One dirty bit is enough because the layout has no variables. Setting it makes
      // hasPendingBindings true until executeBindings runs.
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
    // Clearing the flag is the whole pass; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
