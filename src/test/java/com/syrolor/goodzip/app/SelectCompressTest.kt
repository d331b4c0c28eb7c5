/*
 * Covers picking files in SelectFileAct, turning them into archives in CompressAct, and importing
 * picks into a folder. The top-level helpers read RecyclerView rows, click a child view and idle,
 * and list a zip's entry names with zip4j. A pick made on any page is kept in MMKV under
 * update_select_file. That is why another page's button shows the same count and why CompressAct
 * can take it; destroying the select screen clears the key. Compression is refused for a blank
 * name or past the daily count, and a cancelled run leaves no archive.
 */
package com.syrolor.goodzip.app

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.ext.clearMMkvValue
import com.syrolor.goodzip.ext.getZipDir
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.toJson
import com.syrolor.goodzip.file.FileData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import java.io.File

/**
 * Needs the row laid out, since a row off screen has no view holder.
 */
fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.title).text.toString() }
/**
 * Idles 100 ms after the click so checkbox state and counts have updated before any assertion.
 */
fun View.click(id: Int) { findViewById<View>(id).performClick(); Host.idle(100) }

/**
 * Names are sorted so the assertion does not depend on the order in which entries were written.
 */
fun entries(zip: File) = ZipFile(zip).fileHeaders.map { (it as FileHeader).fileName }.sorted()

@RunWith(RobolectricTestRunner::class)
class SelectCompressTest {
    @After
    fun close() = Host.close()

    @Test
    fun homeMenuOpensSelectionThatCompresses() {
        val main = launchScanned()
        val home = main.mFragments[0] as HomeFrag
        // Row 1 of the home menu opens the select screen with the image title.
        home.mBinding.rv.row(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("图片", intent.getStringExtra("title"))
        // Built through a controller so the test can destroy it at the end and see the stored pick
        // cleared.
        val controller = Robolectric.buildActivity(SelectFileAct::class.java, intent).setup()
        val sel = controller.get()
        Host.idle(100)
        assertEquals(listOf("压缩包", "图片", "视频", "音频", "文档", "下载"),
            (0 until 6).map { sel.mBinding.tableLayout.getTitleView(it).text.toString() })
        // The title extra chose page 1, the image page.
        assertEquals(1, sel.mBinding.vp.currentItem)

        // The archive, video and audio pages are flat NoTabFrag lists; the image, document and
        // download pages are TabFrag with inner tabs.
        val zip = sel.mFragments[0] as NoTabFrag
        assertEquals(listOf("a.zip"), zip.mBinding.rvContent.titles())
        assertEquals(1, (sel.mFragments[2] as NoTabFrag).mBinding.rvContent.adapter!!.itemCount)
        assertEquals(listOf("s.mp3"), (sel.mFragments[3] as NoTabFrag).mBinding.rvContent.titles())
        val images = sel.mFragments[1] as TabFrag
        // There are three inner image tabs: all images, then one each for DCIM and Download.
        assertEquals(3, images.mFragments.size)
        assertEquals("所有图片", images.mBinding.tableLayout.getTitleView(0).text.toString())
        val allImages = images.mFragments[0] as TabItemFrag
        assertEquals(2, allImages.mBinding.rvContent.adapter!!.itemCount)
        val docs = (sel.mFragments[4] as TabFrag).mFragments[1] as TabItemFrag
        assertEquals(listOf("d.docx"), docs.mBinding.rvContent.titles())
        val downloads = (sel.mFragments[5] as TabFrag).mFragments[0] as TabItemFrag
        assertEquals(listOf("a.zip", "p.png"), downloads.mBinding.rvContent.titles().sorted())

        // nothing selected: the button refuses
        allImages.mBinding.compress.performClick()
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast())
        // check one image, then select all of the current page, then all again clears it
        allImages.mBinding.rvContent.row(0).click(R.id.cb)
        // The count is shown in full-width parentheses.
        assertEquals("压缩（1）", allImages.mBinding.compress.text.toString())
        // Select all acts on the current page, all images, giving 2. The archive page's button
        // shows the same count because the pick is shared.
        sel.mBinding.selectAll.performClick(); Host.idle(100)
        assertEquals("压缩（2）", zip.mBinding.compress.text.toString())
        Thread.sleep(550) // the button drops a repeat within 500 ms
        sel.mBinding.selectAll.performClick(); Host.idle(100)
        assertEquals("压缩", allImages.mBinding.compress.text.toString())

        // Checking a.zip on the archive page replaces the image pick and is written to MMKV.
        zip.mBinding.rvContent.row(0).click(R.id.cb)
        assertEquals("压缩（1）", zip.mBinding.compress.text.toString())
        assertTrue(openMmkv().getString("update_select_file", "")!!.contains("a.zip"))
        zip.mBinding.compress.performClick(); Host.idle(100)
        val started = shadowOf(sel).nextStartedActivity
        assertEquals(CompressAct::class.java.name, started.component!!.className)
        // the compress screen takes the stored selection
        val compress = Host.start(CompressAct::class.java, started)
        compress.mBinding.etName.setText("pick")
        compress.mBinding.compress.performClick()
        // The test polls until the compress screen finishes, since compression does not complete
        // within an idle.
        Host.waitFor { compress.isFinishing }
        assertEquals(listOf("a.zip"), entries(File(compress.getZipDir(), "pick.zip")))
        Host.idle(100)
        assertTrue(sel.isFinishing) // compress_finish closes the select screen

        // Destroying the select screen removes the stored pick.
        controller.pause().stop().destroy()
        assertNull(openMmkv().getString("update_select_file", null))
    }

    @Test
    fun selectionScreenRecreated() {
        launchScanned()
        val controller = Robolectric.buildActivity(SelectFileAct::class.java, Intent().putExtra("title", "图片")).setup()
        Host.idle(100)
        controller.recreate(); Host.idle(100) // a rotation
        // sel and its fragments are read after recreate, so they are the new instances.
        val sel = controller.get()
        val allImages = (sel.mFragments[1] as TabFrag).mFragments[0] as TabItemFrag
        sel.mBinding.selectAll.performClick(); Host.idle(100)
        assertEquals("压缩（2）", allImages.mBinding.compress.text.toString())
        // the stored selection is dropped (as the main screen does on resume): the count goes too
        clearMMkvValue(openMmkv(), "update_select_file")
        // The event makes the pages read the stored pick again.
        LiveEventBus.get<Any>("update_select_file").post("1"); Host.idle(100)
        assertEquals("压缩", allImages.mBinding.compress.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun selectionWithNothingStoredYet() {
        Host.storage()
        val sel = Host.start(SelectFileAct::class.java, Intent().putExtra("title", "图片"))
        Host.idle(100)
        // With nothing scanned, the image page has no inner tabs. The test passes only if select
        // all copes with that page and with the empty audio page.
        assertTrue((sel.mFragments[1] as TabFrag).mFragments.isEmpty())
        sel.mBinding.selectAll.performClick() // on the image page, which has no folders
        sel.mBinding.vp.currentItem = 3; Host.idle(100)
        // Waits out the 500 ms repeat guard of select all.
        Thread.sleep(550)
        sel.mBinding.selectAll.performClick(); Host.idle(100) // on the empty audio page
        assertTrue((sel.mFragments[3] as NoTabFrag).mData.isEmpty())
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun homeCompressesSelectionIntoOneArchive() {
        Host.storage()
        val main = Host.start(MainAct::class.java)
        val zips = File(main.getZipDir())
        File(zips, "docs/n.txt").apply { parentFile!!.mkdirs() }.writeText("note")
        File(zips, "f.txt").writeText("file")
        val home = main.mFragments[0] as HomeFrag
        // initRecent reloads the home list so the files written after start appear.
        home.initRecent(); Host.idle(100)
        home.mBinding.edit.performClick(); Host.idle(100)
        home.mBinding.rvList.row(0).performClick(); Host.idle(100)
        home.mBinding.rvList.row(1).performClick(); Host.idle(100)
        home.mBinding.tvCompress.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Each call starts a fresh CompressAct from the same captured intent.
        fun open() = Host.start(CompressAct::class.java, intent).also { Host.idle(100) }

        // an empty name is refused; the switch shows the password row; cancel drops the archive
        var act = open()
        // The name field comes pre-filled, and the path shows the zips folder with a trailing
        // slash.
        assertTrue(act.mBinding.etName.text.toString().startsWith("压缩文件"))
        assertEquals(zips.path + "/", act.mBinding.path.text.toString())
        // A name of only a space is refused.
        act.mBinding.etName.setText(" ")
        act.mBinding.compress.performClick()
        assertEquals("请输入压缩文件名称", ShadowToast.getTextOfLatestToast())
        act = open()
        act.mBinding.etName.setText("pack")
        act.mBinding.compress.performClick()
        // Cancel on the progress popup stops the run: after the wait the cancel toast shows, no
        // pack.zip exists and the screen stays open.
        Host.popup().findViewById<View>(R.id.cancel).performClick()
        Thread.sleep(1000); Host.idle(200)
        assertEquals("取消", ShadowToast.getTextOfLatestToast())
        assertFalse(File(zips, "pack.zip").exists() || act.isFinishing)

        act = open()
        act.mBinding.switchButton.toggle(); Host.idle(500) // a tap on the switch
        assertEquals(View.VISIBLE, act.mBinding.llPwd.visibility)
        act.mBinding.etPwd.setText("pw")
        act.mBinding.etName.setText("pack")
        act.mBinding.compress.performClick()
        // A progress popup is up while compressing.
        assertTrue(Host.popup().findViewById<View>(R.id.progress) != null)
        Host.waitFor { act.isFinishing }
        assertEquals("压缩完成", ShadowToast.getTextOfLatestToast())
        // A finished compress adds one to the day's count.
        assertEquals(1L, openMmkv().getLong("current_day_count", 0))
        val pack = File(zips, "pack.zip")
        // The folder gets its own entry, and paths are relative to the zips folder.
        assertEquals(listOf("docs/", "docs/n.txt", "f.txt"), entries(pack))
        assertTrue(ZipFile(pack).isEncrypted)
        Host.idle(100)
        // The home list refreshes to show the new archive.
        assertTrue(home.mBinding.rvList.titles().contains("pack.zip"))

        // the daily limit of a non-member
        openMmkv().putLong("current_day_count", 2)
        act = open()
        act.mBinding.etName.setText("more")
        act.mBinding.compress.performClick()
        // With the count at 2, a non-member is refused before anything is written.
        assertEquals("非会员每天最多 压缩/解压 2次", ShadowToast.getTextOfLatestToast())
        assertFalse(File(zips, "more.zip").exists())
    }

    @Test
    fun emptyFolderImportsSelectedFiles() {
        launchScanned()
        // FolderAct takes the folder as a JSON FileData in the data extra.
        val box = File(Environment.getExternalStorageDirectory(), "goodzip/zips/box").apply { mkdirs() }
        val folder = Robolectric.buildActivity(FolderAct::class.java, Intent()
            .putExtra("data", FileData("box", box.path).toJson())).setup().get()
        Host.idle(100)
        // Row 1 of the import menu opens image selection in select mode for this folder.
        folder.findViewById<View>(R.id.empty_view).findViewById<RecyclerView>(R.id.rv_list).row(1).performClick()
        val intent = shadowOf(folder).nextStartedActivity
        assertEquals(listOf("图片", box.path, true), listOf(intent.getStringExtra("title"), intent.getStringExtra("path"), intent.getBooleanExtra("isSelect", false)))
        val sel = Host.start(SelectFileAct::class.java, intent)
        Host.idle(100)
        val allImages = (sel.mFragments[1] as TabFrag).mFragments[0] as TabItemFrag
        // In select mode the button reads as import instead of compress, with the same count
        // format.
        assertEquals("导入", allImages.mBinding.compress.text.toString())
        allImages.mBinding.rvContent.row(0).click(R.id.cb)
        allImages.mBinding.rvContent.row(1).click(R.id.cb)
        assertEquals("导入（2）", allImages.mBinding.compress.text.toString())
        allImages.mBinding.compress.performClick()
        // The copy finishes after the select screen closes, and the folder list then shows both
        // images.
        Host.waitFor { sel.isFinishing }
        Host.idle(100)
        assertEquals(listOf("p.png", "x.jpg"), box.list()!!.sorted())
        assertEquals(listOf("p.png", "x.jpg"), folder.mBinding.rvList.titles().sorted())
    }
}
