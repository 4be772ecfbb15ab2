/*
 * Holds the three drawer menu text entries for cities, rating and settings, together with the
 * WeatherView variable that a concrete binding attaches to their click handlers. The view fields
 * are fixed in the constructor; the variable is replaced through setWeather.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.w.k.v.WeatherView;

/**
 * Binding for the drawer menu; the subclass routes the three entries' clicks to the weather
 * variable.
 */
public abstract class WeatherMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSettings;

  /**
   * Public and writable, but assigning it directly bypasses setWeather, so the subclass sees no
   * change and the click listeners keep their old target.
   */
  @Bindable
  public WeatherView weather;

  public WeatherMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity, TextView tvScore, TextView tvSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
    this.tvScore = tvScore;
    this.tvSettings = tvSettings;
  }

  public abstract void setWeather(@Nullable WeatherView weather);
}
