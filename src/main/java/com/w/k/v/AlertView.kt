/*
 * Lists the alerts from the navigation arguments in a RecyclerView. The adapter is built on first
 * use in initUI with the time zone and the alerts, and item clicks go to AlertItemClickListener
 * with this fragment and the adapter.
 */
package com.w.k.v

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AlertItemClickListener
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewAlertBinding
import com.w.k.v.a.AlertAdapter

class AlertView : BaseFragment<ViewAlertBinding>() {

    override fun getLayoutId() = R.layout.view_alert

    private val args by navArgs<AlertViewArgs>()

    private val alertAdapter by lazy {
        AlertAdapter().apply {
            timeZoneId = args.timeZone
            // toMutableList copies the array into a new list, so the adapter does not share
            // args.alertList.
            setList(args.alertList.toMutableList())
            setOnItemClickListener(
                AlertItemClickListener(
                    this@AlertView,
                    this
                ))
        }
    }

    override fun initUI() {
        mActivity.setActionBarTitle(
            "${getString(R.string.weather_warning)} · ${WeatherUtils.getActivityName(mActivity)}")

        mViewDataBinding.alertList.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = alertAdapter
        }
    }
}
