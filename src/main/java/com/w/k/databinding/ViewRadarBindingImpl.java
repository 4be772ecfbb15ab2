/*
 * Concrete binding for the radar layout. mapBindings fills two slots, the FrameLayout root at 0
 * and the WebView at 1, and the constructor passes the WebView up. With no variables,
 * executeBindings only clears the dirty flag that invalidateAll sets, so hasPendingBindings is
 * true until the first pass.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewRadarBindingImpl extends ViewRadarBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    sViewsWithIds.put(R.id.webView, 1);
  }

  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ViewRadarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 2 covers the root at slot 0 and webView at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ViewRadarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing is bound; it replaces the initial -1 during
      // construction.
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
