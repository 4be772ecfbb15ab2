package start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.viewstate.Resource
import com.w.k.v.vm.WeatherVM
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.WeatherServer
import java.io.File
import java.time.Duration

/**
 * The start command of the README (not a test; surefire runs it only when asked with -Dtest=StartApp):
 * opens the app in Robolectric as a user would, with the stand-in weather server and a given location.
 * -Dlat / -Dlon choose the location (default: central London).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 lets the system pick a free port.
        val server = WeatherServer()
        server.start(0)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("server", server.url).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.NETWORK_PROVIDER)
        // The -Dlat and -Dlon system properties override these defaults near central London.
        here.latitude = System.getProperty("lat", "51.51").toDouble()
        here.longitude = System.getProperty("lon", "-0.12").toDouble()
        here.time = System.currentTimeMillis()
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The position is set as the last known location, so the app finds it when it asks for
        // one.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here)

        // Android creates the manifest's providers before the app runs; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")

        // The activity class comes from the manifest's launcher entry, so it is not named here.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get() as AppCompatActivity
        // First start: the app asks for units; the user taps OK.
        if (runUntil(10) { dialog(activity) != null }) {
            // The OK button is found by its string text among the dialog's views.
            texts(dialog(activity)!!.requireDialog().window!!.decorView).first { it.text == app.getString(com.jaldafen.weather.widget.R.string.ok) }.performClick()
        }
        // ViewModelProvider on the activity returns the activity-scoped WeatherVM; loading is
        // judged by its currentCityLive.
        val vm = ViewModelProvider(activity)[WeatherVM::class.java]
        val loaded = runUntil(60) { vm.currentCityLive.value?.status == Resource.Status.SUCCESS }
        // The condition never holds, so this always runs the full 3 s.
        runUntil(3) { false }  // air quality and pictures
        val root = activity.window.decorView
        println("Weather screen" + (if (loaded) "" else " (not loaded after 60 s)") + ":")
        texts(root).filter { it.isShown && it.text.isNotBlank() }.forEach { println("  " + it.text) }
        val png = File("target/start.png")
        // The bitmap is the decor view's size; NATIVE graphics mode makes draw() render real
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("process lifecycle: " + ProcessLifecycleOwner.get().lifecycle.currentState)
        println("Screenshot: " + png.absolutePath)
        server.stop()
    }

    /**
     * Dialogs may sit in child fragment managers, such as the nav host's, so the whole fragment
     * tree is searched.
     */
    private fun dialog(activity: AppCompatActivity): DialogFragment? =
        activity.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    private fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }

    /**
     * The search is depth-first, so texts come out in view order.
     */
    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    /** Runs the main looper (and lets the network threads work) until done() or the time is up. */
    private fun runUntil(seconds: Int, done: () -> Boolean): Boolean {
        // Real time bounds the wait, while each turn advances the looper's clock by 100 ms.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
