/*
 * Writes media files under external storage and scans them into the content provider registered as
 * media. It then checks the lists MainAct stores in MMKV, one JSON string per FileType name.
 * mediaFiles, stored and launchScanned are top-level so the select and compress tests reuse them:
 * launchScanned grants storage, writes the files, starts MainAct and waits until every FileType
 * key is filled. The second test follows a first start without storage access, through the
 * all-files settings screen and back.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.standin.MediaStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Puts files of every kind under external storage and scans them into the media stand-in. */
fun mediaFiles(): File {
    val root = Environment.getExternalStorageDirectory()
    for (p in listOf("Download/a.zip", "DCIM/x.jpg", "Movies/v.mp4", "Music/s.mp3", "Documents/d.docx", "Download/p.png")) {
        File(root, p).apply { parentFile!!.mkdirs() }.writeText("data of $p")
    }
    // The provider is registered under the media authority and scans the whole tree, so the app's
    // media queries find the six files.
    Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").scan(root)
    return root
}

/**
 * Decodes the JSON list MainAct saved under the type's name.
 */
fun stored(type: FileType): List<FileData> =
    Gson().fromJson(openMmkv().getString(type.name, ""), object : TypeToken<List<FileData>>() {}.type)

/** Launches MainAct with scanned media and waits for the six lists of the scan. */
fun launchScanned(): MainAct {
    Host.storage()
    mediaFiles()
    val main = Host.start(MainAct::class.java)
    // Waits until every FileType key holds a non-empty string, which marks that the scan has
    // stored all of its lists.
    Host.waitFor { FileType.values().all { !openMmkv().getString(it.name, "").isNullOrEmpty() } }
    return main
}

@RunWith(RobolectricTestRunner::class)
class MediaScanTest {
    @After
    fun close() = Host.close()

    @Test
    fun mainStoresTheSixLists() {
        launchScanned()
        val root = Environment.getExternalStorageDirectory().path
        fun names(l: List<FileData>) = l.map { File(it.coverPath!!).name }.sorted()

        // Only a.zip counts as an archive, and it is stored with type zip.
        assertEquals(listOf("a.zip zip"), stored(FileType.ZIP).map { it.name + " " + it.type })
        val image = stored(FileType.IMAGE)
        // The first image entry gathers all images. The rest are one per parent folder, each
        // holding a single image here.
        assertEquals("所有图片", image[0].name)
        assertEquals(listOf("p.png", "x.jpg"), names(image[0].paths))
        assertEquals(listOf("DCIM" to 1, "Download" to 1), image.drop(1).map { it.name to it.paths.size }.sortedBy { it.first })
        assertEquals(listOf("$root/Movies/v.mp4"), stored(FileType.VIDEO).map { it.coverPath })
        assertEquals(listOf("s.mp3"), stored(FileType.AUDIO).map { it.name })
        val word = stored(FileType.WORD)
        // Document categories come in a fixed order even when empty, and only the WORD category
        // holds d.docx.
        assertEquals(listOf("所有文档", "WORD", "EXCEL", "PDF", "PPT", "TXT", "HTML", "APK"), word.map { it.name })
        assertEquals(listOf("d.docx"), word[0].datas.map { it.name })
        assertEquals(listOf("d.docx WORD"), word[1].datas.map { it.name + " " + it.type })
        val download = stored(FileType.DOWNLOAD)
        // Download groups split the files under Download: a.zip counts as an archive and p.png as
        // an image.
        assertEquals(listOf("全部", "压缩包", "图片", "视频", "音频"), download.map { it.name })
        assertEquals(listOf("a.zip", "p.png"), names(download[0].datas))
        assertEquals(listOf("a.zip ZIP"), download[1].datas.map { it.name + " " + it.type })
        assertEquals(listOf("p.png IMG"), download[2].datas.map { it.name + " " + it.type })
    }

    @Test
    fun firstStartAsksForStorageOnceAndScansWhenGranted() {
        // Without access, the first start shows a popup whose confirm opens the all-files settings
        // screen for a result, and nothing is stored yet.
        Host.storage(grant = false)
        mediaFiles()
        val main = Host.start(MainAct::class.java)
        Host.idle()
        Host.popup().findViewById<View>(R.id.sure).performClick()
        val settings = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        assertTrue(openMmkv().getString(FileType.ZIP.name, "").isNullOrEmpty())

        Host.storage() // the user allows all files access and comes back
        // Returning RESULT_OK once access is granted starts the scan.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        Host.waitFor { FileType.values().all { !openMmkv().getString(it.name, "").isNullOrEmpty() } }

        // A later start without access shows no new popup, since the same view stays the latest,
        // so the app asks only once.
        val asked = Host.popup()
        Host.storage(grant = false)
        Host.start(MainAct::class.java)
        Host.idle()
        assertSame(asked, Host.popup())
    }
}
