/*
 * Stores itself in instance and initialises MMKV at process start, before any activity can read
 * either.
 */
package com.syrolor.goodzip

import android.app.Application
import com.tencent.mmkv.MMKV

class App : Application() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
    }
}
