/*
 * Declares the binding shape for the drawer screen: the DrawerLayout root, the bindings of its two
 * included layouts for content and menu, and a bindable WeatherView that each subclass must store
 * and pass on in its setWeather implementation.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.w.k.v.WeatherView;

public abstract class ViewWeatherBinding extends ViewDataBinding {
  @NonNull
  public final WeatherContentBinding content;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final WeatherMenuBinding menu;

  @Bindable
  public WeatherView weather;

  public ViewWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeatherContentBinding content, DrawerLayout drawer, WeatherMenuBinding menu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawer = drawer;
    this.menu = menu;
  }

  public abstract void setWeather(@Nullable WeatherView weather);
}
