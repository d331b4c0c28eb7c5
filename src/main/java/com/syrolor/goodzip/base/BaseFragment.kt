/*
 * Builds the fragment's view through data binding and defers the hooks to onViewCreated, when both
 * the view and mBinding exist.
 */
package com.syrolor.goodzip.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates layoutId with data binding, then runs initView, initData and initObserve once the view
 * exists.
 */
abstract class BaseFragment<DB : ViewDataBinding>(private val layoutId: Int) : Fragment() {
    lateinit var mBinding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The fragment, not its view lifecycle, owns the binding, so bound LiveData follows the
        // fragment's life.
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
        initObserve()
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun initObserve()
}
