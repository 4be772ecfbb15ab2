/*
 * Connects the three drawer menu entries to WeatherView handlers. The constructor maps four tagged
 * views, casts them into the base fields, clears their tags and calls invalidateAll, which sets
 * the full-rebind flag and asks for a rebind. setWeather stores the variable and adds the weather
 * flag. When executeBindings runs, it takes and clears both flags under the lock and then installs
 * or removes the click listeners. The three listener objects are created once and reused, with
 * only their target changed on later passes.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WeatherMenuBindingImpl extends WeatherMenuBinding {

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public CityClickListener mClickListenerToCity;
  public SettingsClickListener mClickListenerToSettings;
  public ScoreClickListener mClickListenerToScore;

  public long mDirtyFlags = -1L;

  public WeatherMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root, then the entries tagged binding_1 (cities), binding_2 (settings) and
    // binding_3 (rating).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private WeatherMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Super parameter order is tvCity, tvScore, tvSettings, so slot 3 (rating) goes to tvScore and
    // slot 2 (settings) goes to tvSettings.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags only guide mapBindings and are cleared afterwards; setRootTag then stores this binding
    // on the root view so the root can later be looked up to find its binding.
    this.mboundView0.setTag(null);
    this.tvCity.setTag(null);
    this.tvScore.setTag(null);
    this.tvSettings.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2 already forces a full rebind, so dropping a pending 0x1 loses
      // nothing.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether 0x1 or 0x2, counts as pending until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id must match the one setWeather passes to notifyPropertyChanged; any other id returns
    // false so the caller knows the variable was not taken.
    if (3 == variableId) {
      setWeather((com.w.k.v.WeatherView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeather(@Nullable com.w.k.v.WeatherView Weather) {
    this.weather = Weather;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base is constructed with zero observable local fields, so no field change ever leads to
    // a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing happen under the same lock, so a setWeather that runs during this
      // pass sets a fresh bit for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.w.k.v.WeatherView weather = this.weather;
    CityClickListener weatherToCityAndroidViewViewOnClickListener = null;
    SettingsClickListener weatherToSettingsAndroidViewViewOnClickListener = null;
    ScoreClickListener weatherToScoreAndroidViewViewOnClickListener = null;

    // 0x3 is weather (0x1) or full rebind (0x2); a null weather clears the three listeners.
    if ((dirtyFlags & 0x3L) != 0) {
        if (weather != null) {
          // For example, after setWeather(w) the flags are 0x1 and the mask 0x3 matches, so each
          // cached listener is reused with its value set to w.
          weatherToCityAndroidViewViewOnClickListener = ((mClickListenerToCity == null) ? (mClickListenerToCity = new CityClickListener()) : mClickListenerToCity);
          weatherToCityAndroidViewViewOnClickListener.value = weather;
          weatherToSettingsAndroidViewViewOnClickListener = ((mClickListenerToSettings == null) ? (mClickListenerToSettings = new SettingsClickListener()) : mClickListenerToSettings);
          weatherToSettingsAndroidViewViewOnClickListener.value = weather;
          weatherToScoreAndroidViewViewOnClickListener = ((mClickListenerToScore == null) ? (mClickListenerToScore = new ScoreClickListener()) : mClickListenerToScore);
          weatherToScoreAndroidViewViewOnClickListener.value = weather;
        }
    }
    // When weather is null, the locals stay null and setOnClickListener(null) detaches each
    // handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvCity.setOnClickListener(weatherToCityAndroidViewViewOnClickListener);
      this.tvSettings.setOnClickListener(weatherToSettingsAndroidViewViewOnClickListener);
      this.tvScore.setOnClickListener(weatherToScoreAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CityClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.WeatherView value;
    @Override
    public void onClick(android.view.View arg0) {
      // value is always set before this listener is attached to a view, so it is non-null whenever
      // a click reaches it.
      this.value.toCity(arg0);
    }
  }
  public static class SettingsClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.WeatherView value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.toSettings(arg0);
    }
  }
  public static class ScoreClickListener implements android.view.View.OnClickListener{
    public com.w.k.v.WeatherView value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.toScore(arg0);
    }
  }
}
