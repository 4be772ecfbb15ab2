/*
 * Declares the settings dialog binding. It exposes the OK button, five switches (notification,
 * temperature, time format, date format and wind), the date format content text, and the
 * SettingsDialog variable that the subclass attaches to the OK button's click.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.w.k.v.SettingsDialog;

public abstract class DialogSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton okButton;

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

  @Bindable
  public SettingsDialog mDialog;

  @NonNull
  public final TextView dateFormatContent;

  /**
   * The view arguments arrive in this fixed order, and the subclass's casts of the bindings array
   * must follow it. All five switches share one type, so swapping two switch arguments would bind
   * the wrong switch to each field without any error.
   */
  public DialogSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton okButton, SwitchMaterial dateFormatSwitch, SwitchMaterial notificationSwitch,
      SwitchMaterial temperatureSwitch, SwitchMaterial timeFormatSwitch, SwitchMaterial windSwitch,
      TextView tvBackgroundNotification, TextView tvDateFormat, TextView dateFormatContent,
      TextView tvTemperature, TextView tvTimeFormat, TextView tvUnitTitle, TextView tvWind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.dateFormatSwitch = dateFormatSwitch;
    this.notificationSwitch = notificationSwitch;
    this.temperatureSwitch = temperatureSwitch;
    this.timeFormatSwitch = timeFormatSwitch;
    this.windSwitch = windSwitch;
    this.dateFormatContent = dateFormatContent;
  }

  public abstract void setDialog(@Nullable SettingsDialog dialog);
}
