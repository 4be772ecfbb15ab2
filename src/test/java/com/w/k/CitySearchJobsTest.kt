/*
 * Walks the city list and search screens through the launched app, checking the adapter contents,
 * the saved city keys and which screen is current after each click. The first test starts from a
 * located launch with London as the header. The second makes locating fail, confirms the settings
 * dialog and dismisses the following alert with its negative button, then ends on the search
 * screen. Going back is refused until a city is picked.
 */
package com.w.k

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import app.ads.WeatherUtils
import com.jaldafen.weather.widget.R
import com.w.k.TestEnv.clickItem
import com.w.k.TestEnv.current
import com.w.k.TestEnv.launchLocated
import com.w.k.TestEnv.pumpUntil
import com.w.k.TestEnv.waitFor
import com.w.k.v.CityView
import com.w.k.v.SearchView
import com.w.k.v.SettingsDialog
import com.w.k.v.a.CityAdapter
import com.w.k.v.a.SearchAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 10-11: city management and city search. */
class CitySearchJobsTest : JobTest() {

    private fun SearchView.rows() = mViewDataBinding.recyclerView.adapter as SearchAdapter

    @Test fun job10_cityList_addThroughSearchRefreshDeleteAndPickHeader() {
        val (main, weather) = launchLocated()
        weather.mViewDataBinding.menu.tvCity.performClick()
        val cities = waitFor(main) { current(main) as? CityView }
        val adapter = cities.mViewDataBinding.recyclerView.adapter as CityAdapter
        assertEquals("London", adapter.headerLayout!!.findViewById<TextView>(R.id.tv_city).text.toString())
        cities.mViewDataBinding.searchText.performClick()
        val search = waitFor(main) { current(main) as? SearchView }
        clickItem(search.mViewDataBinding.recyclerView, search.rows().data.indexOfFirst { it.key == "623" })
        // The city counts as added once it is back on the city list with onCall set, that is,
        // after its weather has loaded.
        assertTrue(pumpUntil { current(main) is CityView && adapter.data.any { it.key == "623" && it.onCall != null } })
        assertTrue("623" in TestEnv.savedKeys())
        // Position 1 is the first data row after the header; deleting it empties the list at once,
        // while the stored key is removed asynchronously.
        clickItem(cities.mViewDataBinding.recyclerView, 1, R.id.tv_delete)
        assertTrue(adapter.data.isEmpty())
        assertTrue(pumpUntil { "623" !in TestEnv.savedKeys() })
        adapter.headerLayout!!.performClick()
        assertTrue(pumpUntil { current(main) === weather })
        // Clicking the header returns to the existing weather screen at city index 0, the located
        // city.
        assertEquals(0, weather.mViewModel.cityIndex)
    }

    @Test fun job11_search_choosesTheLocalCityWhenLocatingFails() {
        TestEnv.locateAt(null)
        val main = TestEnv.launch()
        waitFor(main) { current(main) as? SettingsDialog }.mViewDataBinding.okButton.performClick()
        val dialog = waitFor(main) { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val search = waitFor(main) { current(main) as? SearchView }
        val b = search.mViewDataBinding
        // Ten rows show before any query is typed.
        assertEquals(10, search.rows().itemCount)
        TestEnv.back(main)
        // Going back with no city chosen stays on search and shows this toast.
        assertEquals("Please select a location first", ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) === search)
        b.cityEdit.setText("Sydney")
        b.cityEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(pumpUntil { search.rows().data.map { it.key } == listOf("22889") })
        assertTrue(b.clearButton.isVisible)
        b.clearButton.performClick()
        assertEquals(10, search.rows().itemCount)
        assertFalse(b.clearButton.isVisible)
        clickItem(b.recyclerView, search.rows().data.indexOfFirst { it.key == "226396" })
        val weather = TestEnv.weatherView(main)
        assertTrue(pumpUntil { weather.mViewDataBinding.content.tvTemperatureView.text.isNotEmpty() })
        assertEquals("Tokyo", weather.mViewDataBinding.content.tvRegionView.text.toString())
        // The chosen city is stored as the one without a create date, read off the main thread.
        assertTrue(pumpUntil { TestEnv.offMain { WeatherUtils.getDatabase().cityDao().findCityWithoutCreateDate() }?.key == "226396" })
    }
}
