/*
 * Abstract binding base for the main layout. It keeps non-null references to the loading image,
 * cover view, retry button, surface view and toolbar, plus a bindable MainView variable that the
 * generated subclass stores through setMainView.
 */
package com.w.k.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.w.k.v.MainView;

public abstract class ViewMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final View mainCover;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null. The subclass's executeBindings reads it to route retry clicks.
   */
  @Bindable
  public MainView mMainView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0.
   */
  public ViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingImage, View mainCover, MaterialButton retryButton,
      FragmentContainerView navHostFragment, SurfaceView surfaceView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingImage = loadingImage;
    this.mainCover = mainCover;
    this.retryButton = retryButton;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
  }

  public abstract void setMainView(@Nullable MainView mainView);
}
