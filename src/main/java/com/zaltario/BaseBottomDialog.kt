/*
 * Base bottom sheet dialog fragment that inflates its subclass's layout by data binding and uses
 * the binding's root as the dialog content. onCreate picks a light or dark theme from isLight, so
 * isLight must be set before the fragment is created. onCreateDialog builds the binding, and
 * onCreateView, which the fragment runs after it, calls initUI, so the binding is ready by then.
 */
package com.zaltario

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaldafen.weather.widget.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 基础Dialog
 */
abstract class BaseBottomDialog<V : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var mViewDataBinding: V

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initUI()

    /**
     * 是否白色主题
     */
    var isLight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, if (isLight) R.style.BottomDialogThemeLight else R.style.BottomDialogTheme)
    }


    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Makes the window responsible for drawing the system bar backgrounds.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        mViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        dialog.setContentView(mViewDataBinding.root)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mViewDataBinding was already set by onCreateDialog.
        initUI()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
