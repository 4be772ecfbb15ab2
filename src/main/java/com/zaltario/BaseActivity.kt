/*
 * Base activity that inflates its subclass's layout through data binding and then hands off to
 * initUI. onCreate sets the content view from getLayoutId and stores the binding in
 * mViewDataBinding before calling initUI, so subclasses can use the binding there but not earlier.
 */
package com.zaltario

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * @Description 基础Activity
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewDataBinding: B

    /**
     * 获取状态栏高度
     *
     * 状态栏高度====status_bar_height值
     */
    val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 when the resource is missing, and getDimensionPixelSize then
            // throws.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    /**
     * 设置标题
     */
    fun setActionBarTitle(title: String?): ActionBar? = supportActionBar?.apply {
        // Returns null and sets nothing when there is no support action bar.
        setTitle(title)
    }

    /**
     * 创建布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化UI
     */
    abstract fun initUI()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        initUI()
    }

}
