/*
 * Reads the device's ANDROID_ID from secure settings and returns an empty string when the lookup
 * gives null.
 */
package com.syrolor.goodzip.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object AndroidIdUtils {
    /**
     * The device's ANDROID_ID, sent as the device id of user-center requests.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
