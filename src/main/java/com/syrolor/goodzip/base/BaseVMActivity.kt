/*
 * Creates mViewModel before the base onCreate, so the hooks run from there, such as initData, can
 * use it; initView gets an empty body.
 */
package com.syrolor.goodzip.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Adds mViewModel, created from the second type argument of the subclass.
 */
abstract class BaseVMActivity<DB : ViewDataBinding, VM : BaseViewModel>(layoutId: Int) :
    BaseActivity<DB>(layoutId) {
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this)[viewModelClass(javaClass)]
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}

/**
 * Reads the second type argument of the direct superclass, for example MainVm for CompressAct. A
 * class deriving from a concrete subclass has no such ParameterizedType, and the cast throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClass(clazz: Class<*>): Class<VM> {
    val type = clazz.genericSuperclass as ParameterizedType
    return type.actualTypeArguments[1] as Class<VM>
}
