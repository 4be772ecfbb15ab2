/*
 * Abstract binding base for the daily-item layout. It keeps non-null references to the weather
 * animation, the list, the sunrise view and two text views. It declares no bindable variable, so
 * the generated subclass only maps views and never pushes data into them.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.w.k.w.SunriseView;

public abstract class ViewDailyItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView weatherAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SunriseView sunView;

  @NonNull
  public final TextView maxMinText;

  @NonNull
  public final TextView weatherText;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass passes 0 because it
   * observes no fields.
   */
  public ViewDailyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView weatherAnimation, RecyclerView recyclerView, SunriseView sunView,
      TextView maxMinText, TextView weatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherAnimation = weatherAnimation;
    this.recyclerView = recyclerView;
    this.sunView = sunView;
    this.maxMinText = maxMinText;
    this.weatherText = weatherText;
  }
}
