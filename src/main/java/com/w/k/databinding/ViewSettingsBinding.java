/*
 * Holds the settings layout's views for code to read and update. No bindable variable is declared,
 * so callers drive the switches and the date-format text directly.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the settings layout; it keeps only the five switches and dateFormatContent as fields.
 */
public abstract class ViewSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial dateFormatSwitch;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final SwitchMaterial temperatureSwitch;

  @NonNull
  public final SwitchMaterial timeFormatSwitch;

  @NonNull
  public final SwitchMaterial windSwitch;

  @NonNull
  public final TextView dateFormatContent;

  /**
   * Takes the five switches first, then nine TextViews. dateFormatContent is the second TextView
   * argument, right after tvDateFormat, so swapping those two arguments would store the label in
   * the field instead.
   */
  public ViewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial dateFormatSwitch, SwitchMaterial notificationSwitch, SwitchMaterial temperatureSwitch,
      SwitchMaterial timeFormatSwitch, SwitchMaterial windSwitch, TextView tvDateFormat,
      TextView dateFormatContent, TextView tvNotification, TextView tvNotificationSubtitle,
      TextView tvNotificationTitle, TextView tvTemperature, TextView tvTimeFormat,
      TextView tvUnitSettings, TextView tvWind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateFormatSwitch = dateFormatSwitch;
    this.notificationSwitch = notificationSwitch;
    this.temperatureSwitch = temperatureSwitch;
    this.timeFormatSwitch = timeFormatSwitch;
    this.windSwitch = windSwitch;
    this.dateFormatContent = dateFormatContent;
  }
}
