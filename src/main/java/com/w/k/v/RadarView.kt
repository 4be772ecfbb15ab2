package com.w.k.v

import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.jaldafen.weather.widget.R
import com.w.k.databinding.ViewRadarBinding
import com.zaltario.BaseFragment

/**
 * Radar map page centred on the city's position.
 */
class RadarView : BaseFragment<ViewRadarBinding>() {

    private val args: RadarViewArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.view_radar

    override fun initUI() {
        mViewDataBinding.webView.apply {
            // The embedded map page needs JavaScript.
            settings.javaScriptEnabled = true
            // Keeps the map's own redirects inside this WebView instead of an outside browser.
            webViewClient = WebViewClient()
            // The coordinates arrive as Float, so about seven significant digits reach the page.
            loadUrl("https://embed.windy.com/embed2.html?lat=${args.lat}&lon=${args.lon}&zoom=7&overlay=radar")
        }
    }
}
