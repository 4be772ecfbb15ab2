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
        println("tz=" + java.util.TimeZone.getDefault().id + " locale=" + java.util.Locale.getDefault())
    }
}
