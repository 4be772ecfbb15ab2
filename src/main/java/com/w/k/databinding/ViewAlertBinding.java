/*
 * Declares a binding whose only view is the alert list, a RecyclerView, with no binding variables.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewAlertBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView alertList;

  public ViewAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alertList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertList = alertList;
  }
}
