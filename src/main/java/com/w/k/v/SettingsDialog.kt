/*
 * Shows a non-cancellable bottom dialog of five switches for units, time, date, wind and
 * notification settings. Each switch is seeded from Settings, then persists its toggles and
 * reports them to Umeng analytics under a Dialog_-prefixed label. The dialog closes through
 * clickOk, which returns a SettingOk result through navigation.
 */
package com.w.k.v

import android.content.Context
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ads.Settings
import com.jaldafen.weather.widget.R
import com.zaltario.BaseBottomDialog
import com.umeng.analytics.MobclickAgent
import com.w.k.databinding.DialogSettingsBinding
import common.base.util.setNavigationResult

class SettingsDialog : BaseBottomDialog<DialogSettingsBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_settings

    override fun initUI() {
        // Back presses and outside taps do not dismiss the dialog, so this code closes it only
        // through clickOk.
        isCancelable = false
        mViewDataBinding.setDialog(this)
        mViewDataBinding.temperatureSwitch.isChecked = Settings.isMetric()
        mViewDataBinding.timeFormatSwitch.isChecked = Settings.is24Hour()
        mViewDataBinding.dateFormatSwitch.isChecked = Settings.isDateFormat()
        // The label reads the raw dateFormat key from the config preferences with a default of
        // true, so an unset key shows MM/dd. True maps to MM/dd and false maps to MM-dd.
        mViewDataBinding.dateFormatContent.text =
            if (App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .getBoolean("dateFormat", true)
            ) "MM/dd"
            else "MM-dd"
        mViewDataBinding.windSwitch.isChecked = Settings.isWindSpeed()
        mViewDataBinding.notificationSwitch.isChecked = Settings.isNotificationEnabled()
        // Listeners are attached only after every isChecked value above is seeded, so the initial
        // assignments trigger no preference writes or analytics events.
        mViewDataBinding.temperatureSwitch.setOnCheckedChangeListener { _, isChecked ->
            Settings.setMetric(isChecked)
            MobclickAgent.onEvent(App.appContext, "Click", "Dialog_isMetric:$isChecked")
        }
        mViewDataBinding.timeFormatSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("time24", isChecked).apply()
            MobclickAgent.onEvent(App.appContext, "Click", "Dialog_isTime24:$isChecked")
        }
        mViewDataBinding.dateFormatSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("dateFormat", isChecked).apply()
            // apply() updates the in-memory preferences at once, so this re-read already returns
            // isChecked: checking the switch shows MM/dd, and unchecking it shows MM-dd.
            mViewDataBinding.dateFormatContent.text =
                if (App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
                        .getBoolean("dateFormat", true)
                ) "MM/dd"
                else "MM-dd"
            // The event label comes from the same re-read, for example Dialog_dateFormat:MM/dd
            // when the switch is turned on.
            MobclickAgent.onEvent(
                App.appContext,
                "Click",
                "Dialog_dateFormat:" + if (App.appContext.getSharedPreferences(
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
            MobclickAgent.onEvent(App.appContext, "Click", "Dialog_isWindSpeedKm:$isChecked")
        }
        mViewDataBinding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("notification", isChecked).apply()
            MobclickAgent.onEvent(App.appContext, "Click", "Dialog_isNotification:$isChecked")
        }
    }

    fun clickOk(view: View) {
        // Sets SettingOk to true, then pops this dialog off the navigation back stack; the view
        // argument is not used.
        setNavigationResult("SettingOk", true)
        findNavController().popBackStack()
    }

}
