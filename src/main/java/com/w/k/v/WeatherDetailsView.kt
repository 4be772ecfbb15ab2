/*
 * Shows the current city's daily or hourly forecast as a ViewPager2 of per-item fragments, with
 * two horizontal lists that mark the selected item. The view model's showDaily flag chooses which
 * data set the pager adapter, both lists and the toolbar title use, and detailsIndex is the start
 * position for all three. While one list is scrolling, the other list scrolls by the same offset.
 * Dragging the pager to a new page moves the selection and the scroll position of both lists.
 */
package com.w.k.v

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads.UnitFormatter
import app.ads.WeatherUtils
import app.ui.DetailsItemClickHandler
import app.ui.DetailsItemClickListener
import app.ui.DetailsItemClickListenerAlt
import app.ui.WeatherDetailsPageListener
import com.jaldafen.weather.widget.R
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewWeatherDetailsBinding
import com.w.k.m.Daily
import com.w.k.m.Hourly
import com.w.k.v.a.DayBottomAdapter
import com.w.k.v.a.DayTopAdapter
import com.w.k.v.a.HourBottomAdapter
import com.w.k.v.a.HourTopAdapter
import com.w.k.v.vm.WeatherVM
import java.util.Date

class WeatherDetailsView : BaseFragment<ViewWeatherDetailsBinding>() {
    override fun getLayoutId() = R.layout.view_weather_details
    /**
     * activityViewModels scopes the view model to the host activity, so showDaily, detailsIndex
     * and the current city are shared with other fragments of that activity.
     */
    private val mViewModel: WeatherVM by activityViewModels()

    /**
     * Built lazily on first use, so it reads the current city and detailsIndex at that moment rather
     * than at fragment construction.
     */
    private val dayTopAdapter by lazy { DayTopAdapter().apply {
        weekArray = resources.getStringArray(R.array.week)
        selectedPosition = mViewModel.detailsIndex
        setList(curDailyList())
        setOnItemClickListener(DetailsItemClickHandler(this@WeatherDetailsView))
    } }
    /**
     * minTemp and maxTemp span the whole daily list, and a missing temp counts as 0.0. For
     * example, mins of 3.0, null and 5.0 give a minTemp of 0.0.
     */
    private val dayBottomAdapter by lazy { DayBottomAdapter().apply {
        curDailyList()?.let {
            if (it.isNotEmpty()) {
                minTemp = it.minOf { it.temp?.min ?: 0.0 }
                maxTemp = it.maxOf { it.temp?.max ?: 0.0 }
            }
        }
        selectedPosition = mViewModel.detailsIndex
        setList(curDailyList())
        setOnItemClickListener(DetailsItemClickListener(this@WeatherDetailsView))
    } }

    private val hourTopAdapter by lazy { HourTopAdapter().apply {
        timeZoneId = curTimeZone()
        selectedPosition = mViewModel.detailsIndex
        setList(curHourList())
        setOnItemClickListener(WeatherDetailsPageListener(this@WeatherDetailsView))
    } }
    /**
     * minOf and maxOf throw on an empty list, which is why the isNotEmpty guard is needed. If the
     * list is empty or null, the adapter's own defaults stay. Temps of 12, 15 and 9 give a maxTemp
     * of 15 and a minTemp of 9.
     */
    private val hourBottomAdapter by lazy { HourBottomAdapter().apply {
        curHourList()?.let {
            if (it.isNotEmpty()) {
                maxTemp = it.maxOf { it.temp }
                minTemp = it.minOf { it.temp }
            }
        }
        selectedPosition = mViewModel.detailsIndex
        setList(curHourList())
        setOnItemClickListener(DetailsItemClickListenerAlt(this@WeatherDetailsView))
    } }

    // true while the user drags the pager
    private var fromUser = false

    /**
     * Only the two adapters of the current mode are touched, so the lazy adapters of the other
     * mode are never built here. notifyDataSetChanged rebinds every row so that the old highlight
     * is cleared.
     */
    fun clickPosition(position: Int) {
        // showDaily selects the daily adapters, otherwise the hourly ones; initUI, the pager
        // adapter and this method must all branch on the same flag so positions line up.
        if (mViewModel.showDaily) {
            dayTopAdapter.selectedPosition = position
            dayTopAdapter.notifyDataSetChanged()

            dayBottomAdapter.selectedPosition = position
            dayBottomAdapter.notifyDataSetChanged()
        } else {
            hourTopAdapter.selectedPosition = position
            hourTopAdapter.notifyDataSetChanged()

            hourBottomAdapter.selectedPosition = position
            hourBottomAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A missing city or onCall gives null, which the adapters, the min/max blocks and getItemCount
     * all handle.
     */
    private fun curDailyList(): List<Daily>? = mViewModel.getCurrentCity()?.onCall?.daily

    private fun curHourList(): List<Hourly>? = mViewModel.getCurrentCity()?.onCall?.hourly

    /**
     * Falls back to an empty zone id when no city is loaded.
     */
    private fun curTimeZone(): String = mViewModel.getCurrentCity()?.timeZone ?: ""

    private fun initToolbarTitle(pos: Int) {
        // Reads the hourly item at pos, so pos must be within the hourly list; initUI passes
        // detailsIndex, the page the pager opens on.
        val hour = hourTopAdapter.data[pos]
        // dt is multiplied by 1000 because Date takes milliseconds. For example, a dt of 3600
        // becomes Date(3600000).
        val timeStr = UnitFormatter.formatTime(Date(hour.dt * 1000), curTimeZone())
        mActivity.setActionBarTitle("$timeStr · ${WeatherUtils.getActivityName(mActivity)}")
    }

    override fun initUI() {
        // Clears the destination label; the title is set by the setActionBarTitle calls below
        // instead.
        findNavController().currentDestination?.label = ""

        mViewDataBinding.bottomRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            // bottomRecyclerView gets the top adapter and topRecyclerView the bottom adapter; both
            // still start at detailsIndex, the same item the pager opens on.
            adapter = if (mViewModel.showDaily) dayTopAdapter else hourTopAdapter
            scrollToPosition(mViewModel.detailsIndex)
        }

        mViewDataBinding.topRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = if (mViewModel.showDaily) dayBottomAdapter else hourBottomAdapter
            scrollToPosition(mViewModel.detailsIndex)
        }

        if (mViewModel.showDaily) {
            mActivity.setActionBarTitle("${getString(R.string.daily_forecast)} · ${WeatherUtils.getActivityName(mActivity)}")
        } else {
            initToolbarTitle(mViewModel.detailsIndex)
        }

        // keep both lists scrolled together
        mViewDataBinding.bottomRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A programmatic scrollBy leaves the other list's scroll state idle. Its own
                // listener therefore does not scroll this list back, which prevents the two
                // listeners from looping.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mViewDataBinding.topRecyclerView.scrollBy(dx, dy)
                }
            }
        })

        // Mirrors the listener above in the opposite direction, with the same idle check that
        // stops the echo.
        mViewDataBinding.topRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mViewDataBinding.bottomRecyclerView.scrollBy(dx, dy)
                }
            }
        })

        mViewDataBinding.viewPager.apply {
            adapter = WeatherPagerAdapter(this@WeatherDetailsView)
            // Opens on detailsIndex without animation, before the callback is registered, so the
            // initial selection does not drive the lists.
            setCurrentItem(mViewModel.detailsIndex, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // SETTLING leaves fromUser as it is, so a fling that follows a drag still counts
                // as a user change until the pager goes idle.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            fromUser = false
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            fromUser = true
                        }
                        ViewPager2.SCROLL_STATE_SETTLING -> {
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // In hourly mode the title follows every page selection, including ones not
                    // made by dragging.
                    if (!mViewModel.showDaily) {
                        initToolbarTitle(position)
                    }

                    // Only pages reached by dragging push the selection into the lists, and
                    // scrollToPosition jumps to the page without animation.
                    if (fromUser) {
                        clickPosition(position)
                        mViewDataBinding.bottomRecyclerView.scrollToPosition(position)
                        mViewDataBinding.topRecyclerView.scrollToPosition(position)
                    }
                }
            })
        }
    }

    /**
     * It is an inner class so that it can read the fragment's view model and data on every call.
     */
    inner class WeatherPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            if (mViewModel.showDaily) {
                val timeZone = curTimeZone()
                // getItemCount returns 0 when the list is null, so createFragment is only asked
                // for positions inside the list.
                return DailyItemView.newInstance(timeZone, curDailyList()?.get(position))
            } else {
                return HourItemView.newInstance(curHourList()?.get(position))
            }
        }

        override fun getItemCount(): Int {
            // This count must match the adapter lists so that pager positions and list positions
            // refer to the same item; with no city it is 0 and the pager stays empty.
            return if (mViewModel.showDaily) { curDailyList()?.size ?: 0 } else { curHourList()?.size ?: 0 }
        }

    }

}
