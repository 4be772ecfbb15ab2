/*
 * Binds the main weather content layout: 35 views found by id, 15 tagged views and the
 * DrawerContent root fill a 51-slot array handed to the parent class. Its only logic wires click
 * handling to a WeatherView. setWeather stores the value and marks it dirty; executeBindings then
 * points seven reusable listener objects at that WeatherView and attaches them to fourteen views.
 * Each listener forwards a click to one WeatherView method, and with a null WeatherView each of
 * those fourteen views gets a null listener.
 */
package com.w.k.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldafen.weather.widget.R;

public class WeatherContentBindingImpl extends WeatherContentBinding {

    /**
     * Ids cover slots 16 to 50 only; slots 1 to 15 are views that mapBindings locates by their
     * binding tags, which the constructor clears afterwards.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeAd, 16);
        sViewsWithIds.put(R.id.content, 17);
        sViewsWithIds.put(R.id.iv_location, 18);
        sViewsWithIds.put(R.id.tv_warning_size, 19);
        sViewsWithIds.put(R.id.adView, 20);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.tv_max_tem, 23);
        sViewsWithIds.put(R.id.tv_min_tem, 24);
        sViewsWithIds.put(R.id.center_line, 25);
        sViewsWithIds.put(R.id.tv_notice, 26);
        sViewsWithIds.put(R.id.layer_top, 27);
        sViewsWithIds.put(R.id.bg_hourly, 28);
        sViewsWithIds.put(R.id.tv_hourly, 29);
        sViewsWithIds.put(R.id.hourly_recycler_view, 30);
        sViewsWithIds.put(R.id.bg_daily, 31);
        sViewsWithIds.put(R.id.tv_daily, 32);
        sViewsWithIds.put(R.id.daily_recycler_view, 33);
        sViewsWithIds.put(R.id.bg_air_quality, 34);
        sViewsWithIds.put(R.id.group_air, 35);
        sViewsWithIds.put(R.id.tv_air_quality, 36);
        sViewsWithIds.put(R.id.tv_pollution_num, 37);
        sViewsWithIds.put(R.id.tv_air_pollution, 38);
        sViewsWithIds.put(R.id.tv_air_quality_index, 39);
        sViewsWithIds.put(R.id.air_quality_recycler_view, 40);
        sViewsWithIds.put(R.id.bg_trending_conditions, 41);
        sViewsWithIds.put(R.id.tv_trending_conditions, 42);
        sViewsWithIds.put(R.id.trending_conditions_recycler_view, 43);
        sViewsWithIds.put(R.id.bg_sun_moon, 44);
        sViewsWithIds.put(R.id.tv_sun_moon, 45);
        sViewsWithIds.put(R.id.sun_view, 46);
        sViewsWithIds.put(R.id.space_sun_view, 47);
        sViewsWithIds.put(R.id.bg_radar, 48);
        sViewsWithIds.put(R.id.tv_radar, 49);
        sViewsWithIds.put(R.id.space_radar, 50);
    }
    /**
     * One cached instance per click target, created on the first bind with a non-null weather and
     * reused afterwards; each rebind updates only its value field.
     */
    public CityClickListener cityListener;
    public RadarClickListener radarListener;
    public MenuToggleClickListener menuToggleListener;
    public AlertClickListener alertListener;
    public LocalClickListener localListener;
    public RetryAqiClickListener retryAqiListener;
    public CurClickListener curListener;

    public WeatherContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 slots: the root at 0, tagged views at 1 to 15, id-mapped views at 16 to 50.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }
    private WeatherContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, so each index must stay in step
        // with both sViewsWithIds and the layout's tags; for example the first argument, the
        // AdView, is slot 20, and the DrawerContent root is slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[20]
            , (com.github.lzyzsd.circleprogress.ArcProgress) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.zaltario.view.DrawerContent) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.Space) bindings[50]
            , (android.widget.Space) bindings[47]
            , (com.w.k.w.SunriseView) bindings[46]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the root and on each of the fifteen tagged views once mapBindings has
        // used those tags to find them.
        this.curLinkView.setTag(null);
        this.aqiProgress.setTag(null);
        this.drawerView.setTag(null);
        this.localView.setTag(null);
        this.radarView.setTag(null);
        this.menuView.setTag(null);
        this.alertView.setTag(null);
        this.tvNowView.setTag(null);
        this.curAqiView.setTag(null);
        this.tvAqiError.setTag(null);
        this.tvRegionView.setTag(null);
        this.tvHumidityView.setTag(null);
        this.tvTemperatureView.setTag(null);
        this.tvUvView.setTag(null);
        this.tvWeatherView.setTag(null);
        this.tvWindSpeedView.setTag(null);
        setRootTag(root);
        // Runs before any weather is set, so the first executeBindings sees flags 0x2 with weather
        // null and attaches a null listener to every clickable view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards the all-ones value left by the field initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the weather property; any other id returns false so the caller knows it was not
        // handled.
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
        // The field is written before the dirty bit is set, and executeBindings reads it after
        // taking the flags, so the bind that this call triggers picks up the value stored here.
        this.weather = Weather;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask tested in executeBindings, so the next rebind
            // refreshes every click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // notifyPropertyChanged(3) informs property callbacks, and requestRebind schedules
        // executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setWeather arriving during this
            // bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.w.k.v.WeatherView weather = this.weather;
        // Each local stays null unless weather is non-null, and a null local later removes that
        // view's click listener.
        CityClickListener weatherClickCityAndroidViewViewOnClickListener = null;
        CurClickListener weatherClickCurAndroidViewViewOnClickListener = null;
        RadarClickListener weatherClickRadarAndroidViewViewOnClickListener = null;
        MenuToggleClickListener weatherToggleMenuAndroidViewViewOnClickListener = null;
        AlertClickListener weatherClickAlertAndroidViewViewOnClickListener = null;
        LocalClickListener weatherClickLocalAndroidViewViewOnClickListener = null;
        RetryAqiClickListener weatherClickRetryAqiAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers weather (0x1) and full rebind (0x2); flags 0x1 from setWeather give 0x1
        // & 0x3 = 0x1, so listeners are rebuilt, while flags of 0 skip both blocks.
        long dirtyFlags_0 = dirtyFlags & 0x3L;
        if (dirtyFlags_0 != 0) {
                if (weather != null) {
                    // Reusing the cached object avoids an allocation on each rebind, and setting
                    // value redirects its clicks to the current WeatherView.
                    if (cityListener == null) {
                        cityListener = new CityClickListener();
                    }
                    cityListener.value = weather;
                    weatherClickCityAndroidViewViewOnClickListener = cityListener;
                    if (radarListener == null) {
                        radarListener = new RadarClickListener();
                    }
                    radarListener.value = weather;
                    weatherClickRadarAndroidViewViewOnClickListener = radarListener;
                    if (menuToggleListener == null) {
                        menuToggleListener = new MenuToggleClickListener();
                    }
                    menuToggleListener.value = weather;
                    weatherToggleMenuAndroidViewViewOnClickListener = menuToggleListener;
                    if (alertListener == null) {
                        alertListener = new AlertClickListener();
                    }
                    alertListener.value = weather;
                    weatherClickAlertAndroidViewViewOnClickListener = alertListener;
                    if (localListener == null) {
                        localListener = new LocalClickListener();
                    }
                    localListener.value = weather;
                    weatherClickLocalAndroidViewViewOnClickListener = localListener;
                    if (retryAqiListener == null) {
                        retryAqiListener = new RetryAqiClickListener();
                    }
                    retryAqiListener.value = weather;
                    weatherClickRetryAqiAndroidViewViewOnClickListener = retryAqiListener;
                    if (curListener == null) {
                        curListener = new CurClickListener();
                    }
                    curListener.value = weather;
                    weatherClickCurAndroidViewViewOnClickListener = curListener;
                }
        }
        // Many views share one listener: current-conditions views all use clickCur, tv_aqi_error uses
        // clickRetryAqi, the region uses city.
        if (dirtyFlags_0 != 0) {
            // Eight of the fourteen views share one CurClickListener instance, so updating its
            // value retargets all eight at once; with weather null each call passes null and drops
            // the previous handler.
            this.curLinkView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.localView.setOnClickListener(weatherClickLocalAndroidViewViewOnClickListener);
            this.radarView.setOnClickListener(weatherClickRadarAndroidViewViewOnClickListener);
            this.menuView.setOnClickListener(weatherToggleMenuAndroidViewViewOnClickListener);
            this.alertView.setOnClickListener(weatherClickAlertAndroidViewViewOnClickListener);
            this.tvNowView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.curAqiView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.tvAqiError.setOnClickListener(weatherClickRetryAqiAndroidViewViewOnClickListener);
            this.tvRegionView.setOnClickListener(weatherClickCityAndroidViewViewOnClickListener);
            this.tvHumidityView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.tvTemperatureView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.tvUvView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.tvWeatherView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
            this.tvWindSpeedView.setOnClickListener(weatherClickCurAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click and the clicked view to clickCur on the WeatherView in value; value is
     * always set to a non-null WeatherView before this listener is attached.
     */
    public static class CurClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCur(arg0); 
        }
    }
    /**
     * Attached only to radarView; passes the click and the clicked view to clickRadar.
     */
    public static class RadarClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickRadar(arg0); 
        }
    }
    /**
     * Attached only to tvAqiError; passes its clicks to clickRetryAqi.
     */
    public static class RetryAqiClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickRetryAqi(arg0); 
        }
    }
    /**
     * Attached only to localView; passes its clicks to clickLocal.
     */
    public static class LocalClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLocal(arg0); 
        }
    }
    /**
     * Attached only to alertView; passes its clicks to clickAlert.
     */
    public static class AlertClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickAlert(arg0); 
        }
    }
    /**
     * Attached only to menuView; its clicks call toggleMenu on the WeatherView.
     */
    public static class MenuToggleClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleMenu(arg0); 
        }
    }
    /**
     * Attached only to tvRegionView; passes its clicks to clickCity.
     */
    public static class CityClickListener implements android.view.View.OnClickListener{
        public com.w.k.v.WeatherView value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickCity(arg0); 
        }
    }
    // dirty flags: 0x1L weather, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
