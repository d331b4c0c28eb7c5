/*
 * Boots the app inside Robolectric against a local server and draws its first screen into a PNG.
 * Every setting the app may read while starting is put in place before buildActivity, so those
 * steps must stay ahead of it. Any popup is drawn by hand over the centre of the bitmap, because a
 * popup window is not part of the activity's decor view.
 */
package com.syrolor.goodzip

import android.app.AppOpsManager
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.syrolor.goodzip.standin.MediaStoreStandIn
import com.syrolor.goodzip.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Starts the app as a device would: the stand-in server and media store of stubs/, the user's
 * grant of all files access, the device's id, then the manifest's launcher activity; writes
 * target/screen.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StandInServer.start(0)
        // Set before the activity is built, so code that reads it during start-up sees this
        // server.
        System.setProperty("goodzip.api", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val storage = Environment.getExternalStorageDirectory()
        ShadowEnvironment.addExternalDir(storage.path)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED
        )
        // The "media" authority is MediaStore's, so the app's media queries reach
        // MediaStoreStandIn, which is filled by scanning the storage folder.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").scan(storage)
        // A fixed ANDROID_ID keeps the device id the app reads the same on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e7c0de0a1b2c3")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Runs work posted to the main looper during start-up, such as showing a popup, before the
        // capture.
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        // createBitmap throws when the width or height is zero, so the decor must already be laid
        // out here.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val popup: View? = shadowOf(app).latestPopupWindow?.contentView
        if (popup != null) {
            // AT_MOST the decor width caps the popup's width, while UNSPECIFIED lets its height
            // follow its content.
            popup.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
            popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
            // Centres the popup: a 1080x1920 decor and an 800x400 popup shift the canvas by 140
            // and 760.
            canvas.translate((decor.width - popup.width) / 2f, (decor.height - popup.height) / 2f)
            popup.draw(canvas)
        }
        val out = File("target/screen.png").absoluteFile
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName} on screen -> $out")
        server.stop()
    }
}
