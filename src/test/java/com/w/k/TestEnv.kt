package com.w.k

import android.Manifest
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.LocationHelper
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.w.k.m.City
import com.w.k.m.NotificationCity
import com.w.k.r.AppDatabase
import com.w.k.v.MainView
import com.w.k.v.SettingsDialog
import com.w.k.v.WeatherService
import com.w.k.v.WeatherView
import com.w.k.v.w.AppWidget1
import com.w.k.v.w.AppWidget2
import com.w.k.v.w.AppWidget3
import com.w.k.v.w.AppWidget4
import java.lang.reflect.Modifier
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import server.WeatherServer

/** Shared set-up for the job tests: stand-in server, location, MainView, looper pumping, queued service work. */
object TestEnv {
    const val LONDON_LAT = 51.5074
    const val LONDON_LON = -0.1278
    var server: WeatherServer? = null
    /**
     * Intents recorded by RecordingJobScheduler; runQueuedWork drains them.
     */
    val work = mutableListOf<Intent>()

    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("config", Context.MODE_PRIVATE)

    /** Fresh process state (Robolectric keeps app singletons between tests), stand-in server on, "server" set. */
    fun startServer(): WeatherServer {
        resetProcess()
        // Port 0 lets the system pick a free port. commit() writes synchronously, so the app reads
        // the URL on its first request.
        return WeatherServer().also { it.start(0); server = it; prefs.edit().putString("server", it.url).commit() }
    }

    fun stopServer() {
        server?.stop(); server = null
        // The database singleton is closed and cleared, so the next test opens a fresh one.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.run { (get(null) as AppDatabase?)?.close(); set(null, null) }
    }

    private fun resetProcess() {
        // These singletons live in static fields that survive between tests, so they are cleared
        // by reflection.
        LocationHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdManager.lastShownSeconds = 0; AdManager.retryCount = 0; AdManager.interstitialAd = null
        NotificationCity.cityName = ""
        // Every static int array of each widget class is cleared, whatever its name.
        listOf(AppWidget1::class.java, AppWidget2::class.java, AppWidget3::class.java, AppWidget4::class.java).forEach { c ->
            c.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == IntArray::class.java }.forEach { it.isAccessible = true; it.set(null, null) }
        }
        work.clear()
    }

    /** Location permission granted; a last known network position (none when lat is null). */
    fun locateAt(lat: Double?, lon: Double = 0.0) {
        // Coarse and fine are both granted, whichever one the app checks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // With lat null the provider stays enabled but reports no position.
        if (lat != null) shadowOf(lm).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    /** Saves cities as an earlier session would have (blocking, off the main thread). */
    fun saveCities(vararg cities: City) = offMain { cities.forEach { WeatherUtils.getDatabase().cityDao().insert(it) } }

    /** Keys of the cities saved in the database. */
    fun savedKeys(): List<String> = offMain {
        // use closes the cursor; one moveToNext per row fills the list in cursor order.
        WeatherUtils.getDatabase().query("SELECT `key` FROM city", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // The block runs on its own thread while the main looper is pumped, so work it posts to
        // the main thread still completes.
        val t = Thread { result = runCatching(block) }.apply { start() }
        while (t.isAlive) pump(50)
        // getOrThrow rethrows the block's failure on the test thread.
        return result!!.getOrThrow()
    }

    lateinit var controller: ActivityController<MainView>

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    fun launch(): MainView = Robolectric.buildActivity(MainView::class.java).also { controller = it }.setup().get()

    /** First start as a user: launch, OK on the settings dialog, wait for the located city's weather. */
    fun launchLocated(lat: Double = LONDON_LAT, lon: Double = LONDON_LON): Pair<MainView, WeatherView> {
        locateAt(lat, lon)
        val main = launch()
        val dialog = waitFor(main) { current(main) as? SettingsDialog }
        dialog.mViewDataBinding.okButton.performClick()
        val weather = weatherView(main)
        val content = weather.mViewDataBinding.content
        // Both hourly rows and the air-quality number must show; otherwise this fails after 20 s
        // with "weather not shown".
        check(pumpUntil { content.hourlyRecyclerView.adapter!!.itemCount > 0 && !content.tvPollutionNum.text.isNullOrEmpty() }) { "weather not shown" }
        return main to weather
    }

    fun pump(ms: Long = 100) {
        // idleFor advances the looper's fake clock by ms and runs whatever became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Pumps the main looper (fake clock) while network/IO threads run, until cond or 20 s real time. */
    fun pumpUntil(timeoutMs: Long = 20000, cond: () -> Boolean): Boolean {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        // Real time bounds the wait because network threads run on the wall clock, while the
        // looper's clock is fake.
        while (System.nanoTime() < end) {
            pump(100)
            if (cond()) return true
            // The short sleep gives the other threads time to progress.
            Thread.sleep(10)
        }
        return false
    }

    fun <T : Any> waitFor(main: MainView, get: () -> T?): T {
        var v: T? = null
        // The last non-null value is kept, so get() is not called again after the wait.
        pumpUntil { get().also { v = it } != null }
        // On timeout the error names the fragment currently showing.
        return v ?: error("timed out; on " + current(main))
    }

    fun navHost(main: MainView) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** The fragment (or dialog) of the nav host's current destination. */
    fun current(main: MainView): Fragment? = navHost(main).childFragmentManager.fragments.lastOrNull()

    fun destination(main: MainView) = navHost(main).navController.currentDestination?.id

    /**
     * first() throws if no WeatherView is among the nav host's fragments.
     */
    fun weatherView(main: MainView) = navHost(main).childFragmentManager.fragments.filterIsInstance<WeatherView>().first()

    /** Taps the row at adapterPosition as a user would (lays the list out first when it has no size yet). */
    fun clickItem(rv: RecyclerView, adapterPosition: Int, childId: Int = 0) {
        rv.scrollToPosition(adapterPosition)
        // A list that was never laid out has no view holders; measuring it up to 6000 px each way
        // creates the row.
        if (rv.width == 0 || rv.findViewHolderForAdapterPosition(adapterPosition) == null) {
            val spec = View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST)
            rv.measure(spec, spec); rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        }
        val row = rv.findViewHolderForAdapterPosition(adapterPosition)!!.itemView
        (if (childId == 0) row else row.findViewById(childId)).performClick()
        // This lets the click handlers and any navigation run.
        pump(300)
    }

    fun back(main: MainView) { main.onBackPressedDispatcher.onBackPressed(); pump(300) }

    /** Runs the WeatherService work enqueued so far (JobScheduler only records it here) as the system would. */
    fun runQueuedWork() {
        // A fresh service is built on each call; onHandleWork is protected, so it is called by
        // reflection.
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        val handle = WeatherService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        // The list is copied and cleared first, so work enqueued while handling waits for the next
        // call.
        val queued = work.toList(); work.clear()
        // Each item runs off the main thread, as JobIntentService would run it.
        queued.forEach { offMain { handle.invoke(service, it) } }
    }
}

/** Base of the job tests: stand-in server up and the app pointed at it, fresh process state, service work recorded. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingJobScheduler::class])
abstract class JobTest {
    lateinit var server: WeatherServer

    @Before fun startEnv() { server = TestEnv.startServer() }

    @After fun stopEnv() = TestEnv.stopServer()

    /** Requests fail (nothing listens there) until serverUp(). */
    fun serverDown() = TestEnv.prefs.edit().putString("server", "http://127.0.0.1:1/").commit()

    /**
     * This restores this test's server URL.
     */
    fun serverUp() = TestEnv.prefs.edit().putString("server", server.url).commit()
}

/** Records the work JobIntentService enqueues (Robolectric's JobScheduler keeps only the JobInfo). */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class RecordingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: android.app.job.JobInfo, work: JobWorkItem): Int {
        // The intent is recorded, then the shadow keeps its usual JobInfo bookkeeping.
        TestEnv.work.add(work.intent)
        return super.enqueue(job, work)
    }
}
