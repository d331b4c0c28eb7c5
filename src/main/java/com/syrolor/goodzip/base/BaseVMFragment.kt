/*
 * Creates mViewModel in onCreate, after the base call, scoped to this fragment. onCreate runs
 * before onCreateView and onViewCreated, so all the hooks see it.
 */
package com.syrolor.goodzip.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * Adds mViewModel, created from the second type argument of the subclass.
 */
abstract class BaseVMFragment<DB : ViewDataBinding, VM : BaseViewModel>(layoutId: Int) :
    BaseFragment<DB>(layoutId) {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
