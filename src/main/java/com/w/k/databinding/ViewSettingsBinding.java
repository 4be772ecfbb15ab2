package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the settings layout; it keeps only the five switches and settingsText as fields.
 */
public abstract class ViewSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switchOne;

  @NonNull
  public final SwitchMaterial switchTwo;

  @NonNull
  public final SwitchMaterial switchThree;

  @NonNull
  public final SwitchMaterial switchFour;

  @NonNull
  public final SwitchMaterial switchFive;

  @NonNull
  public final TextView settingsText;

  /**
   * Most title and value TextViews are accepted but not stored, so callers cannot reach them
   * through this binding.
   */
  public ViewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial switchOne, SwitchMaterial switchTwo, SwitchMaterial switchThree,
      SwitchMaterial switchFour, SwitchMaterial switchFive, TextView settingsTitle,
      TextView settingsText, TextView unitTitle, TextView languageTitle, TextView styleTitle,
      TextView styleValue, TextView radarTitle, TextView aqiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The switches are stored in parameter order, so the subclass must pass them in that same
    // order.
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.settingsText = settingsText;
  }
}
