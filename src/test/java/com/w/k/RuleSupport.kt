/*
 * Shared helpers for the rule tests: a themed host activity, preference writes, looper draining
 * and a RecyclerView that binds every item at once. Tests chain them: setting changes a
 * preference, laidOut binds an adapter, at picks a row, and text reads a TextView in it.
 */
package com.w.k

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldafen.weather.widget.R
import com.zaltario.BaseActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hosts single screens (BaseFragment needs a BaseActivity) outside the nav graph. */
class RuleHost : BaseActivity<ViewDataBinding>() {
    /**
     * The theme is set before super.onCreate, so views created during that call use AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.AppTheme); super.onCreate(savedInstanceState) }
    override fun getLayoutId() = R.layout.view_alert
    override fun initUI() {}
}

val app get() = RuntimeEnvironment.getApplication()
val themed get() = ContextThemeWrapper(app, R.style.AppTheme)

/**
 * commit writes synchronously, so the next read already sees the value.
 */
fun setting(key: String, on: Boolean) = app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, on).commit()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Binds every item of [adapter] in a wide horizontal RecyclerView, as a screen would. */
fun laidOut(adapter: RecyclerView.Adapter<*>): RecyclerView = RecyclerView(themed).apply {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    this.adapter = adapter
    // An exact 8000 by 2000 px size is wide enough for the tests' few items to be bound in a
    // single layout pass.
    measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 8000, 2000)
}

fun RecyclerView.at(pos: Int): View = findViewHolderForAdapterPosition(pos)!!.itemView

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
