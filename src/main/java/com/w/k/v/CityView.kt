/*
 * Shows the saved cities in a list with a header. The first entry of the view model's city list
 * fills the header, and the remaining entries fill a draggable adapter. Drag reorders, places
 * picked on the search screen and weather results from the view model all write back into that
 * shared list. The header and the rows are then redrawn.
 */
package com.w.k.v

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.Settings
import app.ads.WeatherUtils
import app.ui.CityItemChildClickListener
import app.viewstate.Resource
import com.jaldafen.weather.widget.R
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.zaltario.BaseFragment
import com.umeng.analytics.MobclickAgent
import com.w.k.databinding.ViewCityBinding
import com.w.k.m.City
import com.w.k.v.a.CityAdapter
import com.w.k.v.vm.WeatherVM
import core.util.message.ToastUtils
import java.text.NumberFormat
import java.util.Locale

class CityView : BaseFragment<ViewCityBinding>() {

    val mViewModel: WeatherVM by activityViewModels()

    /**
     * Built on first use. The header view must be set here, before setHeadViewData reads
     * headerLayout, and both taps on the delete view and on a row are sent to the shared
     * child-click listener.
     */
    private val cityAdapter: CityAdapter by lazy {
        CityAdapter().apply {
            val headView = LayoutInflater.from(mActivity)
                .inflate(R.layout.header_city, mViewDataBinding.recyclerView, false)
            setHeaderView(headView)
            addChildClickViewIds(R.id.tv_delete, R.id.parent_view)
            draggableModule.isDragEnabled = true
            // Long-pressing the whole row starts a drag, because the toggle view is the row's
            // parent view.
            draggableModule.toggleViewId = R.id.parent_view
            draggableModule.isDragOnLongPressEnabled = true
            draggableModule.setOnItemDragListener(dragListener)
            setOnItemChildClickListener(CityItemChildClickListener(this@CityView, this))
        }
    }

    /**
     * Remembers where a drag began so that a drag dropped back in place changes nothing.
     */
    private val dragListener = object : OnItemDragListener {
        var fromPosition: Int = 0
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            fromPosition = pos
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) = Unit

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            if (fromPosition != pos) {
                // The header city is kept at index 0 and the adapter's new order is appended after
                // it. For example, [A, B, C] with C dragged above B becomes [A] + [C, B].
                val list = mViewModel.cities.take(1).toMutableList()
                list.addAll(cityAdapter.data)
                mViewModel.cities = list
                // Only the adapter's cities are passed, so the header city's stored order is left
                // as it was.
                mViewModel.updateCityTimestamp(cityAdapter.data)
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.view_city

    override fun initUI() {
        mViewDataBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            mViewDataBinding.setCity(this@CityView)
            // With one city or none, the adapter stays empty and only the header can show data.
            if (mViewModel.cities.size > 1) {
                cityAdapter.setList(mViewModel.cities.subList(1, mViewModel.cities.size))
            }
            adapter = cityAdapter
        }

        setHeadViewData()
        //更新数据
        for (city in mViewModel.cities) {
            if (System.currentTimeMillis() - city.dateRefreshWeather > 1000 * 60 * 30) {
                context?.let {
                    mViewModel.fetchLocationData(
                        city.lat,
                        city.lon,
                        city.key,
                        false,
                        it
                    )
                }
            }
        }
    }



    override fun initData() {
        // Reads the city that the search screen left on this back-stack entry under the key
        // "City". The value is null when there is no back-stack entry.
        val liveData: LiveData<City>? =
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData("City")
        liveData?.observe(this) { city ->
            if (!mViewModel.cities.map { it.key }.contains(city.key)) {
                mViewModel.insertCity(city)
                mViewModel.cities.add(city)
                cityAdapter.addData(city)
                context?.let { mViewModel.fetchLocationData(city.lat, city.lon, city.key, false, it) }
            }
        }

        mViewModel.secondaryCityLive.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    it.data?.apply {
                        // The refresh time is stamped here, on success, so that a failed fetch is
                        // tried again the next time initUI runs.
                        dateRefreshWeather = System.currentTimeMillis()
                        notifyAdapter(this)
                    }
                }
                Resource.Status.ERROR -> {
                    ToastUtils.showError(it.message)
                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    private fun notifyAdapter(city: City) {
        // A createDate of -1 marks the header city, which lives outside the adapter and is redrawn
        // by setHeadViewData instead.
        if (city.createDate == -1L) {
            setHeadViewData()
        } else {
            val list = cityAdapter.data

            for (c in list) {
                if (c.key == city.key) {
                    cityAdapter.apply {
                        // The adapter position has no header in it, so the header count is added
                        // before notifying the RecyclerView.
                        this.getItemPosition(c).let {
                            if (it < this.data.size) {
                                data[it] = city
                                this.notifyItemChanged(it + headerLayoutCount)
                            }
                        }
                    }
                    // Keys are unique in the list, so the search stops at the first match.
                    break
                }
            }
        }
    }

    /**
     * Fills the header from cities[0] using its first daily forecast for the temperatures and its
     * first hourly weather entry for the icon. It does nothing when the list is empty or the
     * header is missing.
     */
    private fun setHeadViewData() {
        cityAdapter.headerLayout?.apply {
            if (mViewModel.cities.size > 0) {
                val city = mViewModel.cities[0]

                findViewById<TextView>(R.id.tv_city).apply {
                    isVisible = true
                    text = city.localizedName
                }

                city.onCall?.apply {
                    this.daily?.get(0)?.let {
                        // A missing temperature is shown as 0.
                        val maxTemperature = it.temp?.max ?: 0.0
                        val minTemperature = it.temp?.min ?: 0.0
                        // In metric mode the stored values are converted as Fahrenheit and rounded
                        // to whole numbers. For example, max 86 gives 5/9 × 54 = 30 and min 68
                        // gives 20, so the text is "30˚/20˚". Otherwise the raw doubles are
                        // printed, as in "86.0˚/68.0˚".
                        val maxMinText = when (Settings.isMetric()) {
                            true -> {
                                // Fahrenheit to Celsius
                                val max: String =
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .let { format ->
                                            format.maximumFractionDigits = 0
                                            format.format(5.0 / 9.0 * (maxTemperature - 32))
                                        }


                                val min: String =
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .let { format ->
                                            format.maximumFractionDigits = 0
                                            format.format(5.0 / 9.0 * (minTemperature - 32))
                                        }

                                max + "˚" + "/" + min + "˚"
                            }
                            false -> {
                                maxTemperature.toString() + "˚" + "/" + minTemperature.toString() + "˚"
                            }

                        }

                        findViewById<TextView>(R.id.tv_max_min).apply {
                            this.text = maxMinText
                        }
                    }

                    hourly?.get(0)?.weather?.get(0)
                        ?.let { weather ->
                            findViewById<ImageView>(R.id.iv_bg).apply {
                                this.setImageResource(cityAdapter.getWeatherIconRes(weather.icon))
                            }
                            findViewById<LottieAnimationView>(R.id.animation_weather).apply {
                                WeatherUtils.loadWeatherIcon(this, weather.icon)
                            }
                        }
                }
                // Tapping the header selects city 0 and goes back to the previous screen.
                setOnClickListener {
                    mViewModel.cityIndex = 0
                    findNavController().popBackStack()
                }
            }
        }
    }

    fun clickSearch(v: View) {
        // Nine is the total including the header city, so the adapter holds at most eight cities.
        if (mViewModel.cities.size >= 9) {
            ToastUtils.show(R.string.max_city_number)
        } else {
            MobclickAgent.onEvent(App.appContext, "Click", "CityEditToSearch")
            // The ad call is made before navigating, and its callback is empty, so navigation does
            // not wait for the ad to close.
            AdManager.showInterstitial(mActivity) { }
            findNavController().navigate(R.id.action_cityView_to_searchView)
        }
    }

}
