/*
 * Base dialog fragment that shows its subclass's data-bound layout as the dialog view. onAttach
 * keeps the host as an AppCompatActivity, onCreate applies a title-less theme chosen by isLight,
 * and onCreateView inflates the binding and returns its root.
 */
package com.zaltario

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaldafen.weather.widget.R
import androidx.fragment.app.DialogFragment

/**
 * 基础Dialog
 */
abstract class BaseDialog<V : ViewDataBinding> : DialogFragment() {

    lateinit var mViewDataBinding: V
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 是否白色主题
     */
    var isLight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isLight is read only here, so changing it after creation leaves the theme unchanged.
        setStyle(STYLE_NO_TITLE, if (isLight) R.style.DialogThemeLight else R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewDataBinding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mViewDataBinding.root
    }
}
