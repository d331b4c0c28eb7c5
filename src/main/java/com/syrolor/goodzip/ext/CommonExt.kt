/*
 * Shared helpers for screens: MMKV storage, toasts and activity starts, visibility, debounced
 * clicks, dp conversion, colored and clickable spans, dates, JSON, round images and
 * lifecycle-aware main-thread posting. Fragment variants forward through requireActivity or
 * requireContext, so they throw when the fragment is detached. Both UI-thread helpers share one
 * lazily created main-looper Handler.
 */
package com.syrolor.goodzip.ext

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.syrolor.goodzip.R
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun openMmkv(): MMKV = MMKV.defaultMMKV()

fun clearMMkvValue(mmkv: MMKV, key: String) {
    mmkv.removeValueForKey(key)
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(msg: String) = requireActivity().toast(msg)

fun Context.newIntent(clazz: Class<*>) = Intent(this, clazz)

fun Fragment.newIntent(clazz: Class<*>) = requireActivity().newIntent(clazz)

fun Context.startAct(intent: Intent) = startActivity(intent)

fun Context.startAct(clazz: Class<*>) = startActivity(newIntent(clazz))

fun Fragment.startAct(intent: Intent) = startActivity(intent)

fun Fragment.startAct(clazz: Class<*>) = startActivity(newIntent(clazz))

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Like setOnClickListener, but a second click within 500 ms of the last handled one is dropped.
 */
fun View.setOnRepeatClickListener(interval: Long = 500, onClick: (View) -> Unit) {
    // last belongs to this listener's closure, and starting it at 0 lets the first click through.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Only handled clicks move last: with interval 500, clicks at 1000, 1300 and 1600 run at
        // 1000 and 1600, and the click at 1300 is dropped.
        if (now - last >= interval) {
            last = now
            onClick(it)
        }
    }
}

/**
 * Uses the system density, not a Context's. Adding 0.5 before truncating rounds to nearest, so 10
 * dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.color(id: Int) = ContextCompat.getColor(context, id)

fun Fragment.color(id: Int) = ContextCompat.getColor(requireContext(), id)

fun TextView.setBold(isBold: Boolean) {
    typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

fun TextView.appendColorSpan(text: String, color: Int) {
    val span = SpannableString(text)
    span.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
}

/**
 * Appends text in color that runs onClick when tapped.
 */
fun TextView.appendClickSpan(text: String, color: Int, underlineText: Boolean, onClick: () -> Unit) {
    val span = SpannableString(text)
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underlineText
        }
    }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
    // Without LinkMovementMethod, taps never reach the ClickableSpan. The transparent highlight
    // hides the tint on a tapped span.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = ContextCompat.getColor(context, R.color.color_transparent)
}

/**
 * Reads the Long as epoch milliseconds in the default time zone. A new SimpleDateFormat per call
 * avoids sharing that class across threads.
 */
fun Long.toDateString(pattern: String = "yyyy-MM-dd HH:mm"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

fun Any.toJson(): String = Gson().toJson(this)

fun ImageView.loadCircleImage(url: String?) {
    // A null or failing url shows empty_photo, which also stands in while loading.
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
        .placeholder(R.mipmap.empty_photo).error(R.mipmap.empty_photo).into(this)
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the main thread while lifecycleOwner is not destroyed.
 */
fun runUiThread(lifecycleOwner: LifecycleOwner, block: () -> Unit) = runUiDelay(lifecycleOwner, 0, block)

/**
 * The lifecycle is checked when the message runs, so work queued before the owner was destroyed is
 * skipped. Even with delay 0, the block waits in the queue and never runs inline.
 */
fun runUiDelay(lifecycleOwner: LifecycleOwner, delay: Long, block: () -> Unit) {
    mainHandler.postDelayed({
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) block()
    }, delay)
}
