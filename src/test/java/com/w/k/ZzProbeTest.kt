package com.w.k

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.databinding.ViewDataBinding
import com.jaldafen.weather.widget.R
import com.zaltario.BaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.*

class ZzHost : BaseActivity<ViewDataBinding>() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) { setTheme(R.style.AppTheme); super.onCreate(savedInstanceState) }
    override fun getLayoutId() = R.layout.view_alert
    override fun initUI() {}
}

@RunWith(RobolectricTestRunner::class)
class ZzProbeTest {
    @Test fun probe() {
        val t0 = System.currentTimeMillis(); Thread.sleep(50); val t1 = System.currentTimeMillis()
        println("clock t0=$t0 t1=$t1 nano=" + System.nanoTime())
        val a = Robolectric.buildActivity(ZzHost::class.java).setup().get()
        println("host ok " + a)
        val c = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        c.drawCircle(1f, 2f, 3f, android.graphics.Paint())
        println("shadow canvas circles=" + shadowOf(c).getDrawnCircle(0).centerY)
        var done = false
        GlobalScope.launch(Dispatchers.IO) { delay(1000); done = true }
        Thread.sleep(1500); println("delay real done=$done")
        val vm = com.w.k.v.vm.WeatherVM()
        val now = System.currentTimeMillis()
        vm.reportNetworkLatency("W", "S", now - 1000)
        vm.reportNetworkLatency("W", "S", now - 1001)
        println("logs=" + org.robolectric.shadows.ShadowLog.getLogsForTag("MobclickAgent").map { it.msg })
        app.ads.AdManager.loadAd(a, ""); shadowOf(Looper.getMainLooper()).idle()
        app.ads.AdManager.showInterstitial(a, true) { println("code=$it") }; shadowOf(Looper.getMainLooper()).idle()
        println("lastShown=" + app.ads.AdManager.lastShownSeconds + " real=" + System.currentTimeMillis()/1000 + " uptime=" + android.os.SystemClock.uptimeMillis())
        val ad = com.google.android.gms.ads.AdView(a); a.setContentView(ad)
        var loaded = 0
        ad.adListener = app.ads.BannerListener({ loaded++ }, ad)
        ad.adListener!!.d(b.f.b.b.a.j_2(3))
        val t = System.nanoTime()
        while (loaded == 0 && System.nanoTime() - t < 4_000_000_000L) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("banner loaded=$loaded after ms=" + (System.nanoTime() - t) / 1000000 + " retry=" + app.ads.AdManager.retryCount)
        println("tz=" + java.util.TimeZone.getDefault().id + " locale=" + java.util.Locale.getDefault())
    }
}
