/*
 * Binds the alert details card. mapBindings fills a twelve-slot array, with the root card in slot
 * 0 and eleven views found by id in slots 1 to 11, and the private constructor passes them to the
 * base class. The layout has no variables or expressions, so invalidation and binding passes only
 * set and clear the dirty flag.
 */
package com.w.k.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewAlertDetailsBindingImpl extends ViewAlertDetailsBinding {

  /**
   * Slot numbers follow the order of this table, which is not the order of the constructor's
   * arguments; for example, tv_description is slot 1 but the fifth argument.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_description, 1);
    sViewsWithIds.put(R.id.iv_alert, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.tv_area_name_title, 4);
    sViewsWithIds.put(R.id.tv_area_name, 5);
    sViewsWithIds.put(R.id.tv_start_time_title, 6);
    sViewsWithIds.put(R.id.tv_start_time, 7);
    sViewsWithIds.put(R.id.tv_end_time_title, 8);
    sViewsWithIds.put(R.id.tv_end_time, 9);
    sViewsWithIds.put(R.id.tv_summary_title, 10);
    sViewsWithIds.put(R.id.tv_summary, 11);
  }
  // views
  @NonNull
  public final com.google.android.material.card.MaterialCardView mboundView0;

  public ViewAlertDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ViewAlertDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Only the root card had a mapping tag to clear, because the other views were found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because no variable can change; it keeps hasPendingBindings true until
      // the first pass.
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
      // Clearing the flag is the whole pass; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
