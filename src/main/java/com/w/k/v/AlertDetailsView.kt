/*
 * Shows one weather alert taken from navigation arguments. The title names the screen and the
 * current activity, then the event, sender, description and start and end times are bound into the
 * layout.
 */
package com.w.k.v

import androidx.navigation.fragment.navArgs
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewAlertDetailsBinding
import base.util.time.DateUtils
import java.util.Date

class AlertDetailsView : BaseFragment<ViewAlertDetailsBinding>() {

    override fun getLayoutId() = R.layout.view_alert_details

    private val args by navArgs<AlertDetailsViewArgs>()

    override fun initUI() {
        mActivity.setActionBarTitle("${getString(R.string.weather_warning_details)} · " +
            WeatherUtils.getActivityName(mActivity))

        args.alert.apply {
            // A TextView runs a marquee only while selected, if its layout sets that ellipsize
            // mode.
            mViewDataBinding.tvAreaName.isSelected = true
            mViewDataBinding.tvEvent.text = event
            mViewDataBinding.tvAreaName.text = sender_name
            mViewDataBinding.tvAlertDescription.text = description

            // start and end are in seconds, so they are multiplied by 1000 into milliseconds:
            // 1600000000 becomes 1600000000000. The date uses the shared pattern and the time uses
            // args.timeZone.
            mViewDataBinding.tvStartDate.text = UnitFormatter.run {
                "${DateUtils.formatDate(start * 1000, getDatePattern())} " +
                        formatTime(Date(start * 1000), args.timeZone)
            }
            mViewDataBinding.tvEndDate.text = UnitFormatter.run {
                "${DateUtils.formatDate(end * 1000, getDatePattern())} " +
                        formatTime(Date(end * 1000), args.timeZone)
            }
        }
    }
}
