/*
 * Holds typed, non-null references to every view of the weather content pane, from the
 * pull-to-refresh and scroll containers through the section backgrounds, lists, ad banner and
 * helper widgets down to the text fields, plus one bindable WeatherView variable. A concrete
 * binding resolves the views and passes them to the constructor, which initialises ViewDataBinding
 * with the component, root and observable-field count before storing each view once. Because every
 * view field is final, the same instances stay in place for the binding's whole life; only the
 * weather variable changes, and it changes through setWeather.
 */
package com.w.k.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.w.k.v.WeatherView;
import com.w.k.w.SunriseView;
import com.zaltario.view.DrawerContent;

/**
 * Binding for the weather content pane; the subclass routes the tagged views' clicks to the weather
 * variable.
 */
public abstract class WeatherContentBinding extends ViewDataBinding {
  /**
   * A Google Mobile Ads banner, which shows nothing until an ad request is loaded into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ArcProgress aqiProgress;

  @NonNull
  public final RecyclerView airQualityRecyclerView;

  /**
   * Typed as plain View, so only View members such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View bgAirQuality;

  @NonNull
  public final View bgDaily;

  @NonNull
  public final View bgHourly;

  @NonNull
  public final View bgRadar;

  @NonNull
  public final View bgSunMoon;

  @NonNull
  public final View bgTrendingConditions;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout curLinkView;

  @NonNull
  public final RecyclerView dailyRecyclerView;

  @NonNull
  public final DrawerContent drawerView;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so the air-quality
   * views can be shown or hidden together with one call.
   */
  @NonNull
  public final Group groupAir;

  @NonNull
  public final RecyclerView hourlyRecyclerView;

  /**
   * Also a plain View, so code working on it knows nothing of its class beyond View.
   */
  @NonNull
  public final View includeAd;

  @NonNull
  public final ImageView localView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView radarView;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final ImageView alertView;

  /**
   * A ConstraintLayout Layer, which moves, scales or hides the views it references as a unit.
   */
  @NonNull
  public final Layer layerTop;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Space views take up layout room but draw nothing, so they only size or anchor the views placed
   * against them.
   */
  @NonNull
  public final Space spaceRadar;

  @NonNull
  public final Space spaceSunView;

  @NonNull
  public final SunriseView sunView;

  /**
   * Calls its OnRefreshListener when the user pulls down and keeps showing the spinner until
   * setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView trendingConditionsRecyclerView;

  @NonNull
  public final TextView tvAirPollution;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirQualityIndex;

  @NonNull
  public final TextView tvAqiError;

  @NonNull
  public final TextView tvHumidityView;

  @NonNull
  public final TextView curAqiView;

  @NonNull
  public final TextView tvRegionView;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvHourly;

  @NonNull
  public final TextView tvMaxTem;

  @NonNull
  public final TextView tvMinTem;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPollutionNum;

  @NonNull
  public final TextView tvNowView;

  @NonNull
  public final TextView tvRadar;

  @NonNull
  public final TextView tvSunMoon;

  @NonNull
  public final TextView tvTemperatureView;

  @NonNull
  public final TextView tvTrendingConditions;

  @NonNull
  public final TextView tvUvView;

  @NonNull
  public final TextView tvWarningSize;

  @NonNull
  public final TextView tvWeatherView;

  @NonNull
  public final TextView tvWindSpeedView;

  @Bindable
  public WeatherView weather;

  /**
   * Parameters in the order WeatherContentBindingImpl passes its slots.
   */
  public WeatherContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView,
      ArcProgress aqiProgress,
      RecyclerView airQualityRecyclerView,
      View bgAirQuality,
      View bgDaily,
      View bgHourly,
      View bgRadar,
      View bgSunMoon,
      View bgTrendingConditions,
      View centerLine,
      ConstraintLayout content,
      ConstraintLayout curLinkView,
      RecyclerView dailyRecyclerView,
      DrawerContent drawerView,
      Group groupAir,
      RecyclerView hourlyRecyclerView,
      View includeAd,
      ImageView localView,
      ImageView ivLocation,
      ImageView radarView,
      ImageView menuView,
      ImageView alertView,
      Layer layerTop,
      NestedScrollView scrollView,
      Space spaceRadar,
      Space spaceSunView,
      SunriseView sunView,
      SwipeRefreshLayout refreshLayout,
      RecyclerView trendingConditionsRecyclerView,
      TextView tvAirPollution,
      TextView tvAirQuality,
      TextView tvAirQualityIndex,
      TextView tvAqiError,
      TextView tvHumidityView,
      TextView curAqiView,
      TextView tvRegionView,
      TextView tvDaily,
      TextView tvHourly,
      TextView tvMaxTem,
      TextView tvMinTem,
      TextView tvNotice,
      TextView tvPollutionNum,
      TextView tvNowView,
      TextView tvRadar,
      TextView tvSunMoon,
      TextView tvTemperatureView,
      TextView tvTrendingConditions,
      TextView tvUvView,
      TextView tvWarningSize,
      TextView tvWeatherView,
      TextView tvWindSpeedView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored in the field of the same name and position: long runs of TextView,
    // View, ImageView and RecyclerView parameters share a type, so a shifted or swapped argument
    // compiles without error and silently binds one view under another's name.
    this.adView = adView;
    this.aqiProgress = aqiProgress;
    this.airQualityRecyclerView = airQualityRecyclerView;
    this.bgAirQuality = bgAirQuality;
    this.bgDaily = bgDaily;
    this.bgHourly = bgHourly;
    this.bgRadar = bgRadar;
    this.bgSunMoon = bgSunMoon;
    this.bgTrendingConditions = bgTrendingConditions;
    this.centerLine = centerLine;
    this.content = content;
    this.curLinkView = curLinkView;
    this.dailyRecyclerView = dailyRecyclerView;
    this.drawerView = drawerView;
    this.groupAir = groupAir;
    this.hourlyRecyclerView = hourlyRecyclerView;
    this.includeAd = includeAd;
    this.localView = localView;
    this.ivLocation = ivLocation;
    this.radarView = radarView;
    this.menuView = menuView;
    this.alertView = alertView;
    this.layerTop = layerTop;
    this.scrollView = scrollView;
    this.spaceRadar = spaceRadar;
    this.spaceSunView = spaceSunView;
    this.sunView = sunView;
    this.refreshLayout = refreshLayout;
    this.trendingConditionsRecyclerView = trendingConditionsRecyclerView;
    this.tvAirPollution = tvAirPollution;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityIndex = tvAirQualityIndex;
    this.tvAqiError = tvAqiError;
    this.tvHumidityView = tvHumidityView;
    this.curAqiView = curAqiView;
    this.tvRegionView = tvRegionView;
    this.tvDaily = tvDaily;
    this.tvHourly = tvHourly;
    this.tvMaxTem = tvMaxTem;
    this.tvMinTem = tvMinTem;
    this.tvNotice = tvNotice;
    this.tvPollutionNum = tvPollutionNum;
    this.tvNowView = tvNowView;
    this.tvRadar = tvRadar;
    this.tvSunMoon = tvSunMoon;
    this.tvTemperatureView = tvTemperatureView;
    this.tvTrendingConditions = tvTrendingConditions;
    this.tvUvView = tvUvView;
    this.tvWarningSize = tvWarningSize;
    this.tvWeatherView = tvWeatherView;
    this.tvWindSpeedView = tvWindSpeedView;
  }

  /**
   * Callers set the variable through this base type; the concrete binding decides how the new
   * value reaches the views.
   */
  public abstract void setWeather(@Nullable WeatherView weather);
}
