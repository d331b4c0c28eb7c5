/*
 * Drives the local file screens under Robolectric: the home list of the zips folder, the folder
 * and preview screens, the unzip list, and the routing of a row tap by file type. Each test grants
 * storage through Host and builds files with make, so names, sizes and modification times are
 * known. It then starts an activity, taps views, and reads the RecyclerView rows back through
 * rows, titles and checks. tap waits past each view's 500 ms repeat guard, and Host.idle after
 * every tap lets list refreshes finish before anything is asserted. Host.close after each test
 * tears down what Host started.
 */
package com.syrolor.goodzip.app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.Host
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.SIZETYPE_KB
import com.syrolor.goodzip.ext.getFileOrFilesSize
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.file.FileData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/**
 * The 2000dp-tall screen keeps every row laid out. rows reads view holders, and
 * findViewHolderForAdapterPosition gives null for a row off screen, which the !! in rows would
 * turn into a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LocalFilesTest {
    @After
    fun close() = Host.close()

    private val root get() = Environment.getExternalStorageDirectory()
    /**
     * now is cut to whole seconds, so for example 12345 ms becomes 12000. Times set through make
     * then match what the file system keeps, and the date strings built from now equal the ones
     * the rows show.
     */
    private val now = System.currentTimeMillis() / 1000 * 1000

    /**
     * Writes a file of bytes zero bytes, or makes a directory when bytes is null, then backdates
     * it; minutesAgo 120 sets now - 7,200,000 ms. Adding entries to a directory changes its time,
     * which is why the tests call make on a folder after its files.
     */
    private fun make(path: File, minutesAgo: Long, bytes: Int? = 0): File {
        if (bytes == null) path.mkdirs() else path.apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(bytes))
        path.setLastModified(now - minutesAgo * 60_000)
        return path
    }

    /**
     * Lets MainAct's startup work run before the tests look at its fragments.
     */
    private fun main(): MainAct = Host.start(MainAct::class.java).also { Host.idle() }

    /**
     * Idles first so a pending refresh has bound the rows, then maps every adapter position to its
     * row view.
     */
    private fun rows(rv: RecyclerView): List<View> {
        Host.idle()
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun titles(rv: RecyclerView) = rows(rv).map { it.text(R.id.title) }
    /**
     * A row counts as checked only when its checkbox is both shown and checked, so rows outside
     * edit mode always read false.
     */
    private fun checks(rv: RecyclerView) = rows(rv).map { it.findViewById<CheckBox>(R.id.cb).let { cb -> cb.isShown && cb.isChecked } }

    /**
     * Holds the wall-clock time of the last tap on each view, per test instance, for the wait in
     * tap.
     */
    private val tapped = HashMap<View, Long>()

    /** Taps view, past the 500 ms (wall clock) repeat guard of its last tap. */
    private fun tap(view: View) {
        // Sleeps the rest of 510 ms since this view's last tap; a tap 200 ms ago waits 310 ms, and
        // maxOf keeps the sleep at zero once enough time has passed.
        tapped[view]?.let { Thread.sleep(maxOf(0, it + 510 - System.currentTimeMillis())) }
        view.performClick()
        tapped[view] = System.currentTimeMillis()
        Host.idle()
    }

    /**
     * Types into the edit field of the current popup and confirms it, as the new-folder and rename
     * dialogs need.
     */
    private fun input(text: String) {
        Host.popup().findViewById<EditText>(R.id.et_content).setText(text)
        tap(Host.popup().findViewById(R.id.sure))
    }

    @Test
    fun homeListsZipFolderWithNewFolderAndEditActions() {
        Host.storage()
        val zips = File(root, "goodzip/zips")
        val main = main()
        val home = main.supportFragmentManager.fragments.first { it is HomeFrag } as HomeFrag
        val b = home.mBinding
        // With storage granted and an empty zips folder, the empty view shows and the edit button
        // stays hidden.
        assertTrue(b.statusView.findViewById<View>(R.id.empty_view).isShown)
        assertEquals(View.GONE, b.edit.visibility)

        // These files are made after the screen has started, and they appear in the list asserted
        // after the folder is created below.
        make(File(zips, "old.zip"), 120, 1536)
        make(File(zips, "dir/x.txt"), 90, 10)
        make(File(zips, "dir"), 60, null)
        tap(b.add)
        // Dots and the slash are dropped from the entered name, so a.b/c creates abc.
        input("a.b/c")
        assertEquals("创建了abc", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("abc", "dir", "old.zip"), titles(b.rvList))
        val zipRow = rows(b.rvList)[2]
        // 1536 bytes show as 1536 / 1024 = 1.50KB after the modification date, joined by two
        // full-width spaces. The folder row below shows the 10 bytes of its content with the
        // folder's own time.
        assertEquals("${(now - 120 * 60_000).toDateString()}　　1.50KB", zipRow.text(R.id.desc))
        assertEquals("${(now - 60 * 60_000).toDateString()}　　10.00B", rows(b.rvList)[1].text(R.id.desc))
        assertEquals(R.mipmap.icon_item_zip, shadowOf(zipRow.findViewById<ImageView>(R.id.iv).drawable).createdFromResId)
        tap(b.add)
        input("abc")
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast())
        tap(b.add)
        // A name that is empty once stripped is not refused here; it falls back to the default
        // folder name checked next.
        input("./")
        assertEquals("创建了新建文件夹", ShadowToast.getTextOfLatestToast())
        assertTrue(File(zips, "新建文件夹").isDirectory)

        // edit mode: rows toggle, select all toggles all, buttons follow the selection
        val rv = b.rvList
        assertFalse(rows(rv)[0].findViewById<View>(R.id.cb).isShown)
        tap(b.edit)
        assertTrue(rows(rv).all { it.findViewById<View>(R.id.cb).isShown })
        assertEquals(listOf(false, false, false, false), checks(rv))
        assertFalse(b.tvDel.isEnabled || b.tvRename.isEnabled || b.tvCompress.isEnabled)
        // Row 3 is old.zip. With one item selected, delete, rename and compress are all enabled.
        tap(rows(rv)[3])
        assertEquals(listOf(false, false, false, true), checks(rv))
        assertTrue(b.tvDel.isEnabled && b.tvRename.isEnabled && b.tvCompress.isEnabled)
        // With a second selection, delete and compress stay on but rename turns off, as it only
        // takes one item.
        tap(rows(rv)[2])
        assertTrue(b.tvDel.isEnabled && b.tvCompress.isEnabled)
        assertFalse(b.tvRename.isEnabled)
        // Select all checks every row and the header checkbox; a second tap clears them all.
        tap(b.llSelectAll)
        assertEquals(listOf(true, true, true, true), checks(rv))
        assertTrue(b.cb.isChecked)
        tap(b.llSelectAll)
        assertEquals(listOf(false, false, false, false), checks(rv))

        // compress hands the selection to CompressAct
        tap(rows(rv)[3])
        // The selection is passed as a JSON list of FileData in the data extra, which Gson decodes
        // below.
        tap(b.tvCompress)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CompressAct::class.java.name, intent.component!!.className)
        val sel: List<FileData> = Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<List<FileData>>() {}.type)
        assertEquals(listOf(File(zips, "old.zip").path), sel.map { it.coverPath })

        // rename: a name of only dots and slashes is refused, a file keeps its extension
        tap(b.tvRename)
        // "./." is empty once stripped, so it is refused with a toast.
        input("./.")
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        tap(b.tvRename)
        // old.zip is still the only selection, so renaming it to new keeps the .zip extension and
        // closes edit mode.
        input("new")
        assertTrue(File(zips, "new.zip").isFile)
        assertFalse(b.llEdit.isShown)

        // delete after the confirm popup: a file and a folder with content
        tap(b.edit)
        // Rows are looked up by title rather than by fixed position.
        val names = titles(rv)
        tap(rows(rv)[names.indexOf("new.zip")])
        tap(rows(rv)[names.indexOf("dir")])
        tap(b.tvDel)
        // Delete acts only after the confirm popup, and the folder goes together with its content.
        tap(Host.popup().findViewById(R.id.sure))
        assertFalse(File(zips, "new.zip").exists() || File(zips, "dir").exists())
        assertEquals(setOf("abc", "新建文件夹"), titles(rv).toSet())

        // the 文件夹 entry previews the storage root
        val folders = rows(b.rv)[6]
        assertEquals("文件夹", folders.text(R.id.tv))
        tap(folders)
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(PreviewAct::class.java.name, preview.component!!.className)
        assertEquals(root.path + File.separator, preview.getStringExtra("path"))
    }

    @Test
    fun folderOffersImportsWhenEmptyAndEditsItsFiles() {
        Host.storage()
        val box = make(File(root, "goodzip/zips/box"), 0, null)
        val main = main()
        val home = main.supportFragmentManager.fragments.first { it is HomeFrag } as HomeFrag
        // The only row, box, starts FolderAct with the folder in the intent. The test then starts
        // that activity itself from the captured intent.
        tap(rows(home.mBinding.rvList)[0])
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FolderAct::class.java.name, intent.component!!.className)
        val folder = Host.start(FolderAct::class.java, intent)
        Host.idle()
        val b = folder.mBinding
        assertEquals("box", b.tv.text.toString())
        val empty = b.statusView.findViewById<View>(R.id.empty_view)
        assertTrue(empty.isShown)
        // The empty view holds its own list of import menus. Each one starts SelectFileAct in
        // select mode aimed at this folder, with a title that picks its tab.
        val menus = rows(empty.findViewById(R.id.rv_list))
        assertEquals(listOf("导入压缩包", "导入图片", "导入文档", "导入视频", "导入下载", "导入音频"), menus.map { it.text(R.id.tv) })
        // nextStartedActivity is read right after each tap, so started lines up one to one with
        // menus.
        val started = menus.map { tap(it); shadowOf(folder).nextStartedActivity }
        assertEquals(listOf("压缩包", "图片", "文档", "视频", "下载", "音频"), started.map { it.getStringExtra("title") })
        started.forEach {
            assertEquals(SelectFileAct::class.java.name, it.component!!.className)
            assertEquals(box.path, it.getStringExtra("path"))
            assertTrue(it.getBooleanExtra("isSelect", false))
        }

        make(File(box, "a.txt"), 10, 10)
        make(File(box, "sub"), 5, null)
        // Posting copy_finish makes the folder reload from disk, showing the files made above,
        // with the folder listed before the file.
        LiveEventBus.get<Any>("copy_finish").post(1)
        Host.idle()
        assertFalse(empty.isShown)
        assertEquals(listOf("sub", "a.txt"), titles(b.rvList))
        // Tapping a subfolder row opens a folder screen for that path.
        tap(rows(b.rvList)[0])
        assertEquals(File(box, "sub").path, shadowOf(folder).nextStartedActivity.getStringExtra("path"))

        tap(b.edit)
        tap(rows(b.rvList)[1])
        assertTrue(b.tvRename.isEnabled && b.tvDel.isEnabled)
        tap(b.tvRename)
        // Renaming a.txt to b keeps the .txt extension.
        input("b")
        assertEquals(listOf("sub", "b.txt"), titles(b.rvList))
        tap(b.edit)
        // Tapping every row selects both items, which turns rename off.
        rows(b.rvList).forEach { tap(it) }
        assertFalse(b.tvRename.isEnabled)
        tap(b.tvDel)
        tap(Host.popup().findViewById(R.id.sure))
        // After the delete the folder is empty on disk and the empty view shows again.
        assertEquals(0, box.list()!!.size)
        assertTrue(empty.isShown)
    }

    @Test
    fun previewListsNewestFirstAndBackClosesAll() {
        Host.storage()
        val docs = File(root, "docs")
        // sub is made after its file so that its time of 30 minutes ago sticks; top.txt, at 10
        // minutes, is newer and lists first.
        make(File(docs, "sub/in.txt"), 40, 3)
        make(File(docs, "sub"), 30, null)
        make(File(docs, "top.txt"), 10, 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewAct::class.java).putExtra("path", docs.path)
        val first = Host.start(PreviewAct::class.java, intent)
        assertEquals(docs.path, first.mBinding.path.text.toString())
        assertEquals(listOf("top.txt", "sub"), titles(first.mBinding.rvList))
        // The preview has no edit mode, so every row checkbox stays gone.
        assertTrue(rows(first.mBinding.rvList).all { it.findViewById<View>(R.id.cb).visibility == View.GONE })
        tap(rows(first.mBinding.rvList)[1])
        val next = shadowOf(first).nextStartedActivity
        assertEquals(PreviewAct::class.java.name, next.component!!.className)
        val nested = Host.start(PreviewAct::class.java, next)
        assertEquals(listOf("in.txt"), titles(nested.mBinding.rvList))
        // Back on the nested screen finishes the whole chain of previews, not only the top one.
        tap(nested.mBinding.back)
        assertTrue(first.isFinishing && nested.isFinishing)
    }

    @Test
    fun unzipListEditsTheUnzipFolder() {
        Host.storage()
        val unzips = File(root, "goodzip/unzips")
        make(File(unzips, "u.zip"), 20, 2048)
        make(File(unzips, "out/f.txt"), 20, 1)
        make(File(unzips, "out"), 10, null)
        val main = main()
        // Tab 1 holds ZipListFrag, which lists the unzips folder.
        main.mBinding.tableLayout.currentTab = 1
        Host.idle()
        val b = (main.supportFragmentManager.fragments.first { it is ZipListFrag } as ZipListFrag).mBinding
        assertEquals(listOf("out", "u.zip"), titles(b.rvList))
        // 2048 bytes show as 2048 / 1024 = 2.00KB.
        assertEquals("${(now - 20 * 60_000).toDateString()}　　2.00KB", rows(b.rvList)[1].text(R.id.desc))

        tap(b.edit)
        tap(b.llSelectAll)
        assertEquals(listOf(true, true), checks(b.rvList))
        tap(b.tvCompress)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CompressAct::class.java.name, intent.component!!.className)
        val sel: List<FileData> = Gson().fromJson(intent.getStringExtra("data"), object : TypeToken<List<FileData>>() {}.type)
        // Select all passes both entries, in list order.
        assertEquals(listOf("out", "u.zip"), sel.map { it.name })
        // Clearing everything and then picking only out makes the rename apply to the folder, and
        // its content moves with it.
        tap(b.llSelectAll)
        tap(rows(b.rvList)[0])
        assertEquals(listOf(true, false), checks(b.rvList))
        tap(b.tvRename)
        input("done")
        assertTrue(File(unzips, "done/f.txt").isFile)

        tap(b.edit)
        // After the rename, row 1 is u.zip.
        tap(rows(b.rvList)[1])
        tap(b.tvDel)
        tap(Host.popup().findViewById(R.id.sure))
        assertFalse(File(unzips, "u.zip").exists())
        assertEquals(listOf("done"), titles(b.rvList))
    }

    @Test
    fun sizeInUnitsUnderCommaLocale() {
        // The size of a 1536-byte file must come back as 1.5 KB even when the default locale
        // writes decimals with a comma. The old locale is restored in finally so later tests keep
        // it.
        val file = File.createTempFile("size", ".bin").apply { writeBytes(ByteArray(1536)) }
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(1.5, getFileOrFilesSize(file.path, SIZETYPE_KB), 0.0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun typeClickOpensArchivesAndOffersOtherFilesToViewers() {
        Host.storage()
        val zips = File(root, "goodzip/zips")
        make(File(zips, "a.zip"), 10, 1)
        val txt = make(File(zips, "n.txt"), 20, 1)
        val main = main()
        val rv = (main.supportFragmentManager.fragments.first { it is HomeFrag } as HomeFrag).mBinding.rvList
        // Row 0 is a.zip. An archive opens ZipDetailsAct with its FileData as JSON in the data
        // extra.
        tap(rows(rv)[0])
        val details = shadowOf(main).nextStartedActivity
        assertEquals(ZipDetailsAct::class.java.name, details.component!!.className)
        assertEquals("a.zip", Gson().fromJson(details.getStringExtra("data"), FileData::class.java).name)

        val app = RuntimeEnvironment.getApplication()
        // checkActivities makes startActivity throw when nothing resolves the intent. With no
        // viewer registered, the app answers with its no-app toast.
        shadowOf(app).checkActivities(true)
        tap(rows(rv)[1])
        assertEquals("没有可以打开该文件的应用", ShadowToast.getTextOfLatestToast())
        val viewer = ComponentName("com.example.viewer", "com.example.viewer.View")
        // Registering an activity with a VIEW filter for text/plain and the default category lets
        // the next tap resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(app.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        tap(rows(rv)[1])
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // The file goes out as a content URI from the app's FileProvider with read permission
        // granted, not as a file path. The literal pins the external-root mapping and the relative
        // path.
        assertEquals(FileProvider.getUriForFile(app, "com.syrolor.goodzip.fileprovider", txt), view.data)
        assertEquals("content://com.syrolor.goodzip.fileprovider/external/goodzip/zips/n.txt", view.data.toString())
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
