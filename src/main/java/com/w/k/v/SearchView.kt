/*
 * Lets the user find a city and hands the chosen one back to the previous navigation destination.
 * initData fills the list with popular locations, either parsed from a locale-specific asset or
 * fetched through the view model, and keeps them in hotList. Typing a query and pressing the IME
 * search key launches a request whose results replace the list. Both view-model LiveData streams
 * feed the same adapter, and compactLabel tells it whether popular or search rows are shown. When
 * the localCity argument is set, leaving is blocked until a city is picked, and clickCity returns
 * a City under a key that depends on that argument.
 */
package com.w.k.v

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.WeatherUtils
import app.core.view.ConstraintHelper
import app.viewstate.Resource
import app.weather.ui.task.FetchApiKeyCoroutine
import app.weather.ui.task.StringRequestCoroutine
import base.util.display.DensityUtils
import com.jaldafen.weather.widget.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zaltario.BaseFragment
import com.w.k.databinding.ViewSearchBinding
import com.w.k.m.City
import com.w.k.m.Location
import com.w.k.v.a.SearchAdapter
import com.w.k.v.vm.SearchVM
import common.base.util.hideSoftInput
import common.base.util.setNavigationResult
import core.util.message.ToastUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.regex.Pattern

class SearchView : BaseFragment<ViewSearchBinding>() {
    override fun getLayoutId() = R.layout.view_search
    private val parentViewHelper by lazy { ConstraintHelper(mViewDataBinding.rootLayout) }
    private val mViewModel: SearchVM by viewModels()
    private val searchAdapter by lazy { SearchAdapter() }
    private val args: SearchViewArgs by navArgs()
    /**
     * Only set when localCity is true. It swallows system back presses with a toast and is removed
     * in clickCity once a city is chosen.
     */
    private var callback: OnBackPressedCallback? = null

    /**
     * Popular locations kept so that emptying the text field can restore them. It stays null until
     * an asset or the popular request supplies them.
     */
    private var hotList: List<Location>? = null

    override fun initUI() {
        if (args.localCity) {
            callback = mActivity.onBackPressedDispatcher.addCallback(this) {
                ToastUtils.show(getString(R.string.select_location_tip))
            }
        }

        mViewDataBinding.setSearchView(this)
        parentViewHelper.edit().run {
            // Pushes the back icon below the status bar, plus a 20 dp gap.
            setMarginTop(R.id.iv_back, mActivity.statusBarHeight + DensityUtils.dp2px(20.0f))
            commit()
        }

        mViewDataBinding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            adapter = searchAdapter
        }
        mViewDataBinding.cityEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val query = mViewDataBinding.cityEdit.text.toString().trim()
                // A blank query sends no request, but the keyboard is still hidden and the action
                // is still consumed.
                if (query.isNotBlank()) {
                    mViewDataBinding.popCityText.isVisible = false
                    // Only a query made entirely of ASCII letters is sent as English. "London"
                    // gives "en", while "New York" (because of the space) or an accented name uses
                    // the system language.
                    val lang = if (Pattern.matches("^[a-zA-Z]*", query)) "en" else WeatherUtils.getSysLang()
                    mViewModel.launch(
                        block = { StringRequestCoroutine(query, lang).invoke() },
                        liveData = mViewModel.searchResults,
                        errorMessage = "Network request failed"
                    )
                }
                mActivity.hideSoftInput()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mViewDataBinding.cityEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty field switches back to the cached popular list and shows the search
                // icon. Any text removes the icon and shows the clear button.
                if (s.toString().isEmpty()) {
                    searchAdapter.compactLabel = true
                    searchAdapter.setList(hotList)
                    mViewDataBinding.popCityText.isVisible = true
                    mViewDataBinding.clearButton.isVisible = false
                    mViewDataBinding.cityEdit.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.search,
                        0,
                        0,
                        0
                    )
                } else {
                    mViewDataBinding.cityEdit.setCompoundDrawables(null, null, null, null)
                    mViewDataBinding.clearButton.isVisible = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {}
        })

        searchAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            clickCity(searchAdapter.data[position])
        })
    }

    fun clickBack(view: View) {
        // Mirrors the back callback: with localCity set, the user cannot leave without picking a
        // city.
        if (args.localCity) {
            ToastUtils.show(getString(R.string.select_location_tip))
        } else findNavController().popBackStack()
    }

    fun clickClear(view: View) {
        mViewDataBinding.cityEdit.setText("")
        // Hides the clicked view. The watcher's empty-text branch also hides clearButton once
        // setText empties the field.
        view.visibility = View.GONE
    }

    private fun clickCity(item: Location) {
        // Local-city picks are returned under "LocalCity" with createDate -1, and others under
        // "City" stamped with the current time. The back callback is removed first, so the
        // popBackStack below is no longer blocked.
        val (resultKey, createDate) =
            if (args.localCity) {
                callback?.remove()
                Pair("LocalCity", -1L)
            } else Pair("City", System.currentTimeMillis())

        setNavigationResult(
            resultKey, City(
                item.key,
                item.localizedName,
                item.englishName,
                createDate,
                item.geoPosition?.latitude ?: 0.0,
                item.geoPosition?.longitude ?: 0.0,
                item.administrativeArea?.localizedName ?: "",
                item.country?.localizedName ?: "",
                item.timeZone?.name ?: ""
            )
        )
        // The keyboard is hidden before navigating away, so it does not stay open over the
        // previous screen.
        mActivity.hideSoftInput()
        findNavController().popBackStack()
    }

    override fun initData() {
        mViewModel.run {
            // A search result turns compactLabel off so the adapter renders full result rows.
            searchResults.observe(this@SearchView) {
                // LOADING only toggles the loading view; success replaces the list without the
                // popular label.
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        searchAdapter.compactLabel = false
                        searchAdapter.setList(it.data)
                    }
                    Resource.Status.ERROR -> {
                        ToastUtils.show(it.message)
                    }
                    Resource.Status.LOADING -> {
                        mViewDataBinding.loadingView.isVisible = it.loading
                    }
                }
            }

            // Popular results also become the new hotList, so clearing the search field later
            // restores them.
            popularResults.observe(this@SearchView) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        searchAdapter.compactLabel = true
                        hotList = it.data
                        searchAdapter.setList(it.data)
                    }
                    Resource.Status.ERROR -> {
                        ToastUtils.show(it.message)
                    }
                    Resource.Status.LOADING -> {
                        mViewDataBinding.loadingView.isVisible = it.loading
                    }
                }
            }

            // Only English, Spanish and Portuguese have bundled popular lists. Other languages
            // launch FetchApiKeyCoroutine into popularResults and yield an empty name, so no asset
            // is parsed here.
            val popularAsset = when (Locale.getDefault().language) {
                Locale("en").language -> "popular_en.json"
                Locale("es").language -> "popular_es.json"
                Locale("pt").language -> "popular_pt.json"
                else -> {
                    launch(
                        block = { FetchApiKeyCoroutine().invoke() },
                        liveData = mViewModel.popularResults,
                        errorMessage = "Network request failed"
                    )
                    ""
                }
            }

            // For bundled languages the list is shown synchronously, with the same compactLabel
            // and hotList handling as a successful popular request.
            if (popularAsset.isNotBlank()) {
                val jsonList =
                    Gson().fromJson<List<Location>>(loadJson(popularAsset), HotListType().type)
                searchAdapter.compactLabel = true
                hotList = jsonList
                searchAdapter.setList(jsonList)
            }
        }
    }

    /**
     * Reads an asset line by line and joins the lines without separators. On IOException it
     * returns whatever was read before the failure.
     */
    private fun loadJson(jsonFile: String): String {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(InputStreamReader(mActivity.assets.open(jsonFile))).use { bufferedReader ->
                var temp: String?
                while (bufferedReader.readLine()
                        .also { temp = it } != null
                ) {
                    stringBuilder.append(temp)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Captures the generic List<Location> type so Gson can build Location elements instead of
     * untyped maps.
     */
    class HotListType : TypeToken<List<Location>>()
}
