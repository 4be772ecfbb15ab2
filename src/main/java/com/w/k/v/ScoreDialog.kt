/*
 * Shows a star-rating prompt that sends ratings of 4 or more to the app's store page and lower
 * ratings to a feedback email, then closes itself. The `fromMenu` navigation argument selects one
 * of two modes. Opened from a menu, the "don't show again" checkbox is hidden and the exit button
 * just closes the dialog. Otherwise the checkbox is shown and the exit button finishes the whole
 * activity. The checkbox and any user rating both write the `timeShowRate` flag in the "config"
 * preferences, and each choice is logged as an analytics event.
 */
package com.w.k.v

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jaldafen.weather.widget.R
import com.zaltario.BaseDialog
import com.umeng.analytics.MobclickAgent
import com.w.k.databinding.DialogScoreBinding
import java.util.Locale

class ScoreDialog: BaseDialog<DialogScoreBinding>() {
    override fun getLayoutId() = R.layout.dialog_score

    private val args: ScoreDialogArgs by navArgs()

    init {
        isLight = true
    }

    /**
     * Cached once and shared by `onViewCreated` and `clickExit`, so both see the same mode.
     */
    private val fromMenu by lazy { args.fromMenu }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelable(true)
        mViewDataBinding.setDialog(this)
        mViewDataBinding.noTipRadio.isVisible = !fromMenu
        mViewDataBinding.exitView.text = getString(if (fromMenu) R.string.next_time
                                                else R.string.exit_app)
        mViewDataBinding.noTipRadio.setOnCheckedChangeListener { _, isChecked ->
            App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("timeShowRate", !isChecked).apply()
            // `apply()` updates the in-memory preferences at once, so this read-back logs the
            // value just written.
            MobclickAgent.onEvent(App.appContext, "Click", "ScoreNotShow:" + App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("timeShowRate", true))
        }
        mViewDataBinding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // Any user rating turns off future prompts, whatever the star count.
                App.appContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("timeShowRate", false).apply()
                // For example, 4.0 or 5.0 stars go to the store, while 3.5 falls through to the
                // feedback email.
                if (rating >= 4) {
                    val marketUri: String = ("market://details?id=" + mActivity.application.packageName)
                    // Open the app's page in the Play Store
                    try {
                        if (marketUri.isNotBlank()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))
                            intent.setPackage("com.android.vending")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mActivity.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"))
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
                    // The body carries the device model, brand, Android release and locale
                    // country.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "---- Information below is helpful for us to fix issues ---- Model:${Build.MODEL}" +
                            " Band: ${Build.BRAND}" +
                            " Android version: ${Build.VERSION.RELEASE}" +
                            " Country: ${Locale.getDefault().country}"
                    )
                    startActivity(Intent.createChooser(intent, "Select A Email App"))
                }
                MobclickAgent.onEvent(App.appContext, "Click", "ScoreStar:$rating")
                // Closes the dialog after either route.
                findNavController().popBackStack()
            }
        }
    }

    /**
     * From a menu it only returns to the previous destination; otherwise it ends the hosting
     * activity.
     */
    fun clickExit(view: View) {
        if (fromMenu) {
            findNavController().popBackStack()
        } else {
            mActivity.finish()
        }
    }
}
