/*
 * Holds typed, non-null references to the views of the alert details card: an icon, a guideline
 * and titled text rows for area, event, start and end times and summary. A concrete binding
 * resolves the views and passes them to the constructor, which initialises ViewDataBinding with
 * the component, root and observable-field count before storing each view once.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the alert details card; no variables, only the views.
 */
public abstract class ViewAlertDetailsBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so a binding keeps the same view instances for its
   * whole life.
   */
  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvAreaNameTitle;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvAlertDescription;

  @NonNull
  public final TextView tvSummaryTitle;

  /**
   * Arguments are stored by position: nine TextView parameters sit side by side, so a shifted
   * argument still compiles and silently puts text into the wrong view.
   */
  public ViewAlertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlert, Guideline line, TextView tvAreaName, TextView tvAreaNameTitle,
      TextView tvEvent, TextView tvEndDate, TextView tvEndTimeTitle, TextView tvStartDate,
      TextView tvStartTimeTitle, TextView tvAlertDescription, TextView tvSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.line = line;
    this.tvAreaName = tvAreaName;
    this.tvAreaNameTitle = tvAreaNameTitle;
    this.tvEvent = tvEvent;
    this.tvEndDate = tvEndDate;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartDate = tvStartDate;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvAlertDescription = tvAlertDescription;
    this.tvSummaryTitle = tvSummaryTitle;
  }
}
