/*
 * Tap handler for the alert list that logs an analytics event, asks for an interstitial ad, and
 * navigates to the details of the tapped alert.
 */
package app.ui

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.umeng.analytics.MobclickAgent
import com.w.k.v.AlertView
import com.w.k.v.App
import com.w.k.v.a.AlertAdapter

class AlertItemClickListener(val alertView: AlertView, private val alertAdapter: AlertAdapter) :OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        MobclickAgent.onEvent(App.appContext, "Click", "AlertDetails")
        // The callback is empty, so navigation below does not wait for the ad to finish.
        AdManager.showInterstitial(alertView.mActivity) { }
        // The tapped alert is taken from the adapter's data by position, paired with the adapter's
        // time zone id.
        val action: NavDirections = ActionAlertViewToAlertDetailsView(alertAdapter.timeZoneId, alertAdapter.data[position])
        alertView.findNavController().navigate(action)
    }

}
