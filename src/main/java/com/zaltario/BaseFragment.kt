/*
 * Base fragment that inflates a data-bound layout, keeps the binding across view recreation unless
 * alwaysInflaterView is set, and runs initData once the fragment is started. onAttach stores the
 * host as a BaseActivity, which addItemDecoration uses as its Context. initUI runs only right
 * after a fresh inflation, so it does not repeat when an existing binding's root is reused.
 */
package com.zaltario

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description 基础Fragment
 */
abstract class BaseFragment<V : ViewDataBinding> : Fragment() {
    lateinit var mViewDataBinding: V
    lateinit var mActivity: BaseActivity<*>

    /**
     * 创建布局
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 初始化界面
     */
    abstract fun initUI()

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 是否每次进来都构建页面
     */
    var alwaysInflaterView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block waits until the lifecycle reaches at least STARTED, and it is launched once
        // per onCreate.
        lifecycleScope.launchWhenStarted {
            initData()
        }
    }

    /**
     * 初始化RecycleView
     */
    fun addItemDecoration(recyclerView: RecyclerView,resId:Int){
        // When no drawable comes back, the recycler view is left without a divider.
        val divider =  ContextCompat.getDrawable(mActivity,resId)
        divider?.let {
            val  decoration =  DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it)
            recyclerView.addItemDecoration(decoration)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host is not a BaseActivity; until attach, mActivity is unset, so
        // addItemDecoration needs an attached fragment.
        mActivity = context as BaseActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Example: with alwaysInflaterView false, the first call inflates and runs initUI, and a
        // later call after the view was destroyed returns the same root without inflating.
        if (alwaysInflaterView || !::mViewDataBinding.isInitialized) {
            mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            initUI()
        }

        return mViewDataBinding.root
    }
}
