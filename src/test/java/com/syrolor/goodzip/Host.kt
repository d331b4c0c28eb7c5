/*
 * Drives Robolectric for tests. start builds and fully sets up activities and remembers their
 * controllers, and close tears them down newest first. storage registers external storage and sets
 * the all-files-access app op. popup reads the newest popup window, and idle and waitFor advance
 * the paused main looper.
 */
package com.syrolor.goodzip

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * The host's part in tests: the device's shared storage, the user's grant of all files access,
 * the popup on screen and the passing of time on the main thread.
 */
object Host {
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Starts an activity as the system would; close() ends all started so, and with them their
     * event bus observers, which would otherwise outlive the test.
     */
    fun <T : Activity> start(clazz: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(clazz, intent).setup().also { opened += it }.get()

    fun close() {
        opened.reversed().forEach { it.close() }
        opened.clear()
    }

    fun storage(grant: Boolean = true) {
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val app = RuntimeEnvironment.getApplication()
        // MODE_ERRORED makes the op read as refused, for tests of the denied case.
        val mode = if (grant) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
    }

    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /**
     * With Robolectric's paused looper, posted tasks run only when idled, and idleFor also runs
     * tasks that fall due within ms of fake time.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper, letting background threads work, until cond holds (at most 10 s).
     */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            // The deadline uses the wall clock, because idle only moves the looper's fake clock.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            // The sleep gives background threads real time to work, and idle(100) then runs what
            // they posted.
            idle(100)
        }
    }
}
