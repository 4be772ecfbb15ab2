/*
 * Concrete binding for the main layout. The constructor maps seven slots, clears binding tags and
 * marks everything dirty. setMainView stores the MainView and sets a dirty bit. executeBindings
 * snapshots and clears the bits under the lock, then attaches one reused RetryClickListener to
 * retryButton, which forwards clicks to MainView.retryLocation. When the variable is null, the
 * button's listener is set to null.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldafen.weather.widget.R;

public class ViewMainBindingImpl extends ViewMainBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot 1 (the retry button) has no id entry and is filled by mapBindings from its binding tag;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.surfaceView, 2);
    sViewsWithIds.put(R.id.main_cover, 3);
    sViewsWithIds.put(R.id.nav_host_fragment, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.iv_loading, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RetryClickListener mClickListenerRetryLocation;

  /**
   * Bit 0x1 marks a new MainView and 0x2 a full invalidate. executeBindings acts when either bit
   * is set, using the mask 0x3.
   */
  public long mDirtyFlags = -1L;

  public ViewMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ViewMainBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (android.view.SurfaceView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After mapping, the tags of both tagged views, the root and retryButton, are cleared.
    this.retryButton.setTag(null);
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
    // Only variable id 1 is accepted, the same id that setMainView passes to
    // notifyPropertyChanged. Any other id returns false and changes nothing.
    if (1 == variableId) {
      setMainView((com.w.k.v.MainView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainView(@Nullable com.w.k.v.MainView MainView) {
    this.mMainView = MainView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
    com.w.k.v.MainView mainView = mMainView;
    RetryClickListener retryLocationAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (mainView != null) {
          // read mainView::retryLocation
          retryLocationAndroidViewViewOnClickListener = ((mClickListenerRetryLocation == null) ? (mClickListenerRetryLocation = new RetryClickListener()) : mClickListenerRetryLocation);
          retryLocationAndroidViewViewOnClickListener.value = mainView;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: setMainView(null) after a bind sets the flags to 0x1. Since 0x1 & 0x3 is nonzero,
      // retryButton gets a null listener.
      this.retryButton.setOnClickListener(retryLocationAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class RetryClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.MainView value;
    @Override
    public void onClick(android.view.View arg0) {
      // value is set before the listener is attached, so it is non-null whenever a click reaches
      // this line.
      this.value.retryLocation(arg0);
    }
  }
}
