/*
 * Abstract binding base for the hourly-item layout. It holds non-null references to a weather
 * animation, a list, and temperature and weather text views. It has no bindable variable, so the
 * views are only exposed for code to fill in.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ViewHourItemBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView weatherAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView temText;

  @NonNull
  public final TextView weatherText;

  public ViewHourItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView weatherAnimation, RecyclerView recyclerView, TextView temText,
      TextView weatherText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherAnimation = weatherAnimation;
    this.recyclerView = recyclerView;
    this.temText = temText;
    this.weatherText = weatherText;
  }
}
