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
  public final TextView tvSco;

  @NonNull
  public final TextView tvSet;

  @Bindable
  public WeatherView weather;

  public WeatherMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity, TextView tvSco, TextView tvSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
    this.tvSco = tvSco;
    this.tvSet = tvSet;
  }

  public abstract void setWeather(@Nullable WeatherView weather);
}
