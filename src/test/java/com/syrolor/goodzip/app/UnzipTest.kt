/*
 * Checks how ZipDetailsAct lists an archive's entries and how its button unzips into
 * goodzip/unzips, under a folder named after the archive. Archives are built with java.util.zip
 * or, for encryption, zip4j. They are opened through typeClick from a bare activity, the way the
 * lists open them. click sleeps 600 ms before each tap to clear the 500 ms repeat guard. The tests
 * cover plain, encrypted and damaged archives, and the daily count that holds a non-member to two
 * runs until a new day resets it.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.file.FileData
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UnzipTest {
    @After
    fun close() = Host.close()

    private val root get() = Environment.getExternalStorageDirectory()
    private val unzips get() = File(root, "goodzip/unzips")

    /** photos.zip in the zips folder: a folder entry and a 5-byte text file dated 2024-01-02. */
    private fun plainZip(): File {
        val zip = File(root, "goodzip/zips/photos.zip").apply { parentFile!!.mkdirs() }
        ZipOutputStream(zip.outputStream()).use {
            // Both entries carry the same fixed time, which the detail rows show through
            // toDateString.
            it.putNextEntry(ZipEntry("docs/").apply { time = 1704186000000 })
            it.putNextEntry(ZipEntry("docs/a.txt").apply { time = 1704186000000 })
            it.write("hello".toByteArray())
        }
        return zip
    }

    /** Opens the archive the way the lists do: typeClick with its FileData. */
    private fun details(zip: File): ZipDetailsAct {
        // A plain Activity is enough to call the typeClick extension and capture the intent it
        // starts.
        val from = Host.start(Activity::class.java)
        from.typeClick(FileData(zip.name, zip.path))
        val intent = shadowOf(from).nextStartedActivity
        return Host.start(ZipDetailsAct::class.java, intent).also { Host.idle() }
    }

    /**
     * The 600 ms sleep clears the 500 ms repeat guard of the tapped view.
     */
    private fun click(v: View) { Thread.sleep(600); v.performClick(); Host.idle() }

    @Test
    fun detailsListEntries() {
        Host.storage()
        val act = details(plainZip())
        assertEquals("photos.zip", act.mBinding.tv.text.toString())
        val rv = act.mBinding.rvlist
        assertEquals(2, rv.adapter!!.itemCount)
        val rows = (0 until 2).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        val date = 1704186000000.toDateString()
        assertEquals("docs/", rows[0].findViewById<TextView>(R.id.title).text.toString())
        // The folder entry shows 0B and the folder icon; the 5-byte file shows 5.00B and the
        // unknown-file icon.
        assertEquals("$date　　0B", rows[0].findViewById<TextView>(R.id.desc).text.toString())
        assertEquals(R.mipmap.icon_item_folder, shadowOf(rows[0].findViewById<ImageView>(R.id.iv).drawable).createdFromResId)
        assertEquals("docs/a.txt", rows[1].findViewById<TextView>(R.id.title).text.toString())
        assertEquals("$date　　5.00B", rows[1].findViewById<TextView>(R.id.desc).text.toString())
        assertEquals(R.mipmap.unknown_file, shadowOf(rows[1].findViewById<ImageView>(R.id.iv).drawable).createdFromResId)
    }

    @Test
    fun plainUnzipThenUnzipTab() {
        Host.storage()
        val main = Host.start(MainAct::class.java)
        // An open select screen has to be finished by a completed unzip.
        val select = Host.start(SelectFileAct::class.java)
        Host.idle()
        val act = details(plainZip())
        click(act.mBinding.compress)
        assertTrue(Host.popup().findViewById<View>(R.id.progress) is ProgressBar)
        Host.waitFor { act.isFinishing }
        // Output goes to a folder named after the archive without .zip, and it keeps the entry
        // paths.
        assertEquals("hello", File(unzips, "photos/docs/a.txt").readText())
        assertEquals("解压完成", ShadowToast.getTextOfLatestToast())
        assertEquals(1L, openMmkv().getLong("current_day_count", 0))
        assertTrue(select.isFinishing)
        Host.idle(300)
        // Finishing switches the main screen to tab 1, whose list shows the new output folder.
        assertEquals(1, main.mBinding.tableLayout.currentTab)
        val list = main.supportFragmentManager.fragments.single { it.isVisible } as ZipListFrag
        assertEquals(listOf("photos"), list.mData.map { it.name })
    }

    @Test
    fun encryptedUnzipAsksPassword() {
        Host.storage()
        val src = File(root, "secret.txt").apply { writeText("top") }
        val zip = File(root, "goodzip/zips/secret.zip").apply { parentFile!!.mkdirs() }
        ZipFile(zip).addFile(src, ZipParameters().apply {
            isEncryptFiles = true
            encryptionMethod = Zip4jConstants.ENC_METHOD_STANDARD
            setPassword("pw")
        })
        val act = details(zip)
        assertEquals(1, act.mBinding.rvlist.adapter!!.itemCount)
        fun unzipWith(password: String) {
            click(act.mBinding.compress)
            val pop = Host.popup()
            pop.findViewById<EditText>(R.id.et_content).setText(password)
            click(pop.findViewById(R.id.sure))
        }
        // An empty password is refused before any work starts.
        unzipWith("")
        assertEquals("请输入解压密码", ShadowToast.getTextOfLatestToast())

        // a wrong password fails: the progress popup closes and says so
        unzipWith("nope")
        val progress = Host.popup()
        assertTrue(progress.findViewById<View>(R.id.progress) is ProgressBar)
        // Polls until the progress popup has been detached from the window.
        Host.waitFor { !progress.isAttachedToWindow }
        assertEquals("解压失败", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)

        // cancel, tapped before the unzip reports back, closes it without a result
        click(act.mBinding.compress)
        val ask = Host.popup()
        ask.findViewById<EditText>(R.id.et_content).setText("pw")
        // The sleep clears the guard on sure. Cancel is then tapped at once, so it lands before
        // the unzip reports back.
        Thread.sleep(600)
        ask.findViewById<View>(R.id.sure).performClick()
        Host.popup().findViewById<View>(R.id.cancel).performClick()
        // Short sleeps with idling let the cancelled work report back before the toast is read.
        repeat(5) { Thread.sleep(20); Host.idle(100) }
        assertEquals("取消", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)

        unzipWith("pw")
        Host.waitFor { act.isFinishing }
        assertEquals("top", File(unzips, "secret/secret.txt").readText())
    }

    @Test
    fun damagedArchiveRefused() {
        Host.storage()
        val zip = File(root, "goodzip/zips/bad.zip").apply { parentFile!!.mkdirs() }
        // Text that is not an archive is refused at the tap, and the screen stays open.
        zip.writeText("not an archive")
        val act = details(zip)
        click(act.mBinding.compress)
        assertEquals("解压失败", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
    }

    @Test
    fun dailyLimitAndNewDay() {
        Host.storage()
        openMmkv().putLong("current_day_count", 2)
        val act = details(plainZip())
        click(act.mBinding.compress)
        assertEquals("非会员每天最多 压缩/解压 2次", ShadowToast.getTextOfLatestToast())
        assertFalse(File(unzips, "photos").exists())

        // Moving the stored time back two days makes the next MainAct start reset the count to 0;
        // the default of 2 in the read proves the reset. A second start on the same day leaves a
        // count of 2 alone.
        openMmkv().putLong("current_time", System.currentTimeMillis() - 2 * 86_400_000)
        Host.start(MainAct::class.java)
        Host.idle()
        assertEquals(0L, openMmkv().getLong("current_day_count", 2))
        openMmkv().putLong("current_day_count", 2)
        Host.start(MainAct::class.java)
        Host.idle()
        assertEquals(2L, openMmkv().getLong("current_day_count", 0))
    }
}
