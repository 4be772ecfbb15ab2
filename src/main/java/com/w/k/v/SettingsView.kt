/*
 * Hosts the same five settings switches in a fragment rather than a dialog, seeding them from
 * Settings and persisting each toggle. Its analytics labels carry no Dialog_ prefix. The
 * notification switch also enqueues a WeatherService refresh that carries the new choice as the
 * ShowNotification extra.
 */
package com.w.k.v

import android.content.Context
import android.content.Intent
import app.ads.Settings
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.umeng.analytics.MobclickAgent
import com.w.k.databinding.ViewSettingsBinding

class SettingsView : BaseFragment<ViewSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.view_settings

    override fun initUI() {
        mViewDataBinding.temperatureSwitch.isChecked = Settings.isMetric()
        mViewDataBinding.timeFormatSwitch.isChecked = Settings.is24Hour()
        mViewDataBinding.dateFormatSwitch.isChecked = Settings.isDateFormat()
        // The default of true means an unset key shows MM/dd, and the same mapping is reused after
        // each date toggle below.
        mViewDataBinding.dateFormatContent.text =
            if (App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .getBoolean("dateFormat", true)
            ) "MM/dd"
            else "MM-dd"
        mViewDataBinding.windSwitch.isChecked = Settings.isWindSpeed()
        mViewDataBinding.notificationSwitch.isChecked = Settings.isNotificationEnabled()
        // Listeners are attached after the seeding assignments, so opening the screen writes
        // nothing and logs no events.
        mViewDataBinding.temperatureSwitch.setOnCheckedChangeListener { _, isChecked ->
            Settings.setMetric(isChecked)
            MobclickAgent.onEvent(App.appContext, "Click", "isMetric:$isChecked")
        }
        mViewDataBinding.timeFormatSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("time24", isChecked).apply()
            MobclickAgent.onEvent(App.appContext, "Click", "isTime24:$isChecked")
        }
        mViewDataBinding.dateFormatSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("dateFormat", isChecked).apply()
            // Because apply() updates the in-memory map immediately, this re-read returns
            // isChecked; for example, turning the switch on writes true and shows MM/dd.
            mViewDataBinding.dateFormatContent.text =
                if (App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                        .getBoolean("dateFormat", true)
                ) "MM/dd"
                else "MM-dd"
            MobclickAgent.onEvent(
                App.appContext,
                "Click",
                "dateFormat:" + if (App.appContext.getSharedPreferences(
                        "config",
                        Context.MODE_PRIVATE
                    ).getBoolean("dateFormat", true)
                ) "MM/dd"
                else "MM-dd"
            )
        }
        mViewDataBinding.windSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("windSpeed", isChecked).apply()
            MobclickAgent.onEvent(App.appContext, "Click", "isWindSpeedKm:$isChecked")
        }
        mViewDataBinding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("notification", isChecked).apply()
            MobclickAgent.onEvent(App.appContext, "Click", "isNotification:$isChecked")
            // Runs after the preference write and enqueues the refresh with mActivity as context
            // and an Intent whose ShowNotification extra holds the new switch state.
            WeatherService.enqueueRefresh(mActivity, Intent().apply {
                putExtra("ShowNotification", isChecked)
            })
        }
    }
}
