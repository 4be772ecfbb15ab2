/*
 * Holds typed, non-null references to the current-conditions views: an arc progress, two
 * RecyclerViews for the pollutant and daily lists, a Lottie animation next to a plain weather
 * image, a Layer over the air-quality block, and the texts for temperature, condition, AQI and
 * pollution. A concrete binding resolves the views and passes them to the constructor, which
 * initialises ViewDataBinding first and then stores each view once.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Binding for the current-conditions layout; no variables, only the views the screen reads.
 */
public abstract class ViewCurrentBinding extends ViewDataBinding {
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final RecyclerView rvAqi;

  @NonNull
  public final LottieAnimationView animationWeather;

  @NonNull
  public final ImageView ivWeather;

  /**
   * A ConstraintLayout Layer acts on the views it references as one, so hiding it or changing its
   * translation, scale or rotation applies to the whole air-quality block.
   */
  @NonNull
  public final Layer layerAirQuality;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final TextView tvPollution;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirQualityContent;

  @NonNull
  public final TextView tvAirQualityIndex;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvPollutionNum;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  /**
   * Arguments are stored by position; the two RecyclerViews and the eight adjacent TextViews share
   * types, so swapping any of them still compiles and silently binds the wrong view.
   */
  public ViewCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcProgress arcProgress, RecyclerView rvAqi, LottieAnimationView animationWeather,
      ImageView ivWeather, Layer layerAirQuality, RecyclerView rvDaily, TextView tvPollution,
      TextView tvAirQuality, TextView tvAirQualityContent, TextView tvAirQualityIndex,
      TextView tvAqi, TextView tvPollutionNum, TextView tvTemperature, TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcProgress = arcProgress;
    this.rvAqi = rvAqi;
    this.animationWeather = animationWeather;
    this.ivWeather = ivWeather;
    this.layerAirQuality = layerAirQuality;
    this.rvDaily = rvDaily;
    this.tvPollution = tvPollution;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityContent = tvAirQualityContent;
    this.tvAirQualityIndex = tvAirQualityIndex;
    this.tvAqi = tvAqi;
    this.tvPollutionNum = tvPollutionNum;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
  }
}
