/*
 * Checks that the settings screen, the first-start settings dialog and the rating dialog save
 * their switches to the "config" preferences and cause their side effects. Each switch is read
 * back from TestEnv.prefs right after its click, so these asserts expect the value to be written
 * during the click. Notification changes reach the notification manager only after runQueuedWork,
 * because RecordingJobScheduler stores the service work without running it. tap sends a touch down
 * and up over a chosen star of the rating bar.
 */
package com.w.k

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.RatingBar
import com.jaldafen.weather.widget.R
import com.w.k.TestEnv.current
import com.w.k.TestEnv.launchLocated
import com.w.k.TestEnv.prefs
import com.w.k.TestEnv.pumpUntil
import com.w.k.TestEnv.waitFor
import com.w.k.v.ScoreDialog
import com.w.k.v.SettingsDialog
import com.w.k.v.SettingsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 12-14: settings screen, settings dialog, rating dialog. */
class SettingsJobsTest : JobTest() {

    /**
     * All notifications the shadowed notification manager holds at the moment, used to see the
     * ongoing notification posted or removed.
     */
    private fun notifications() = shadowOf(TestEnv.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test fun job12_settingsScreen_savesSwitchesAndTogglesTheNotification() {
        val (main, weather) = launchLocated()
        weather.mViewDataBinding.menu.tvSettings.performClick()
        val b = waitFor(main) { current(main) as? SettingsView }.mViewDataBinding
        // Both switches start checked on a fresh process, so the first click on each below turns
        // that setting off.
        assertTrue(b.temperatureSwitch.isChecked && b.notificationSwitch.isChecked)
        b.temperatureSwitch.performClick()
        // The preference is read with default true, so false proves a value was written rather
        // than missing.
        assertFalse(prefs.getBoolean("metric", true))
        b.dateFormatSwitch.performClick()
        assertFalse(prefs.getBoolean("dateFormat", true))
        // With dateFormat off, the shown date pattern is month then day.
        assertEquals("MM-dd", b.dateFormatContent.text.toString())
        // Off and then on again; the work these clicks queued is run next, after which exactly one
        // notification must exist.
        b.notificationSwitch.performClick(); b.notificationSwitch.performClick()
        TestEnv.runQueuedWork()
        assertEquals(1, notifications().size)
        // A third click turns the notification off, and the work queued by it must remove the
        // notification.
        b.notificationSwitch.performClick()
        assertFalse(prefs.getBoolean("notification", true))
        TestEnv.runQueuedWork()
        assertTrue(notifications().isEmpty())
    }

    @Test fun job13_settingsDialog_savesSwitchesAndOkStartsLocating() {
        TestEnv.locateAt(TestEnv.LONDON_LAT, TestEnv.LONDON_LON)
        val main = TestEnv.launch()
        // Launches without launchLocated so the test can change switches on the first-start dialog
        // before OK.
        val dialog = waitFor(main) { current(main) as? SettingsDialog }.mViewDataBinding
        assertTrue(dialog.windSwitch.isChecked)
        dialog.windSwitch.performClick()
        dialog.timeFormatSwitch.performClick()
        assertFalse(prefs.getBoolean("windSpeed", true))
        assertFalse(prefs.getBoolean("time24", true))
        // OK is what starts locating; the London name appears once that city's weather has loaded.
        dialog.okButton.performClick()
        val content = TestEnv.weatherView(main).mViewDataBinding.content
        assertTrue(pumpUntil { content.tvRegionView.text.toString() == "London" })
        assertEquals(R.id.weatherView, TestEnv.destination(main))
        // With windSpeed off, the wind speed is shown in mi/h; the shown text is passed as the
        // failure message.
        assertTrue(content.tvWindSpeedView.text.toString(), content.tvWindSpeedView.text.endsWith("mi/h"))
    }

    @Test fun job14_ratingDialog_onBackHighRatingOpensStoreThenBackLeaves() {
        val (main, _) = launchLocated()
        // Back on the weather screen opens the rating dialog instead of leaving the app.
        TestEnv.back(main)
        val b = waitFor(main) { current(main) as? ScoreDialog }.mViewDataBinding
        assertTrue(b.noTipRadio.isShown)
        assertEquals("Exit", b.exitView.text.toString())
        // Five stars must open the store page and close the dialog back to the weather screen.
        tap(b.ratingBar, 5)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.jaldafen.weather.widget", store.dataString)
        assertTrue(pumpUntil { TestEnv.destination(main) == R.id.weatherView })
        TestEnv.back(main)
        // A second back, with the dialog gone, finishes the activity.
        assertTrue(main.isFinishing)
    }

    /** A finger lifted on the given star. */
    private fun tap(bar: RatingBar, star: Int) {
        // x is the centre of the chosen star inside the padding: a 500 px bar with 20 px padding
        // each side and 5 stars gives, for star 5, 20 + 460 × 4.5 / 5 = 434.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (star - 0.5f) / bar.numStars
        // Down and up share one timestamp and one point, like a tap without movement.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { bar.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, bar.height / 2f, 0)) }
        // Lets work posted by the rating change, such as starting the store activity, run before
        // the asserts.
        TestEnv.pump(300)
    }
}
