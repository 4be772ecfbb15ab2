/*
 * Abstract binding base for the radar layout. It exposes only its WebView as a non-null field and
 * has no bindable variable.
 */
package com.w.k.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRadarBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public ViewRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
