/*
 * Builds centred popups from data-binding layouts. getDataBinding inflates a layout detached from
 * any parent, and createCenterPop puts the binding's root in a BasePopupWindow at screen centre.
 * showInputPop and showHintPop fill the pop_new_folder or pop_hint views, wire cancel and sure,
 * then show the popup. Both dismiss before running the callback, and the Fragment versions forward
 * to requireActivity.
 */
package com.syrolor.goodzip.ext

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.syrolor.goodzip.R
import com.syrolor.goodzip.databinding.PopHintBinding
import com.syrolor.goodzip.databinding.PopNewFolderBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Inflates layoutId with its binding, detached from any parent.
 */
fun <T : ViewDataBinding> getDataBinding(context: Context, layoutId: Int): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)

/**
 * The binding of a view that is the root of a bound layout.
 */
fun <T : ViewDataBinding> View.getDataBinding(): T = DataBindingUtil.bind(this)!!

/**
 * A popup centred on the screen that shows binding's root.
 */
fun createCenterPop(context: Context, binding: ViewDataBinding): BasePopupWindow? =
    object : BasePopupWindow(context) {}.apply {
        contentView = binding.root
        popupGravity = Gravity.CENTER
    }

/**
 * Asks for a line of text; sure closes the popup and hands the text to callback.
 */
fun Context.showInputPop(
    title: String,
    hint: String,
    sureText: String? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    callback: (String) -> Unit
) {
    // Each call makes a fresh binding and popup, so two calls show two popups.
    val binding = getDataBinding<PopNewFolderBinding>(this, R.layout.pop_new_folder)
    val pop = createCenterPop(this, binding)!!
    binding.title.text = title
    binding.etContent.hint = hint
    binding.etContent.inputType = inputType
    // A null sureText keeps the label the layout gives sure.
    if (sureText != null) binding.sure.text = sureText
    // Repeat-click listeners drop a second tap within 500 ms, so one double tap cannot call back
    // twice.
    binding.cancel.setOnRepeatClickListener { pop.dismiss() }
    binding.sure.setOnRepeatClickListener {
        pop.dismiss()
        // Dismissing first clears the way for a popup the callback may open. Trimming turns blank
        // input into an empty string.
        callback(binding.etContent.text.toString().trim())
    }
    pop.showPopupWindow()
}

fun Fragment.showInputPop(
    title: String,
    hint: String,
    sureText: String? = null,
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    callback: (String) -> Unit
) = requireActivity().showInputPop(title, hint, sureText, inputType, callback)

/**
 * Asks to confirm content; sure closes the popup and runs clickCallback.
 */
fun Context.showHintPop(content: String, clickCallback: () -> Unit) {
    val binding = getDataBinding<PopHintBinding>(this, R.layout.pop_hint)
    val pop = createCenterPop(this, binding)!!
    binding.content.text = content
    binding.cancel.setOnRepeatClickListener { pop.dismiss() }
    binding.sure.setOnRepeatClickListener {
        pop.dismiss()
        clickCallback()
    }
    pop.showPopupWindow()
}

fun Fragment.showHintPop(content: String, clickCallback: () -> Unit) =
    requireActivity().showHintPop(content, clickCallback)
