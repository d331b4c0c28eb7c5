/*
 * Shows the entries of one archive and extracts it on request. The opener passes a FileData as
 * JSON in the "data" extra through start. initData decodes it, lists the archive's entries as
 * FileData rows in a vertical list, and wires the extract button. That button checks a daily
 * counter in MMKV unless the user is VIP, builds a target folder from the archive name, and asks
 * zip4j whether a password is needed. It then runs ZipManager.unzip behind a progress popup; a
 * success bumps the counter, posts two LiveEventBus events and closes the screen.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.Intent
import android.text.InputType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.ext.FormatFileSize
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActZipDetailsBinding
import com.syrolor.goodzip.databinding.PopCompressBinding
import com.syrolor.goodzip.ext.createCenterPop
import com.syrolor.goodzip.ext.getDataBinding
import com.syrolor.goodzip.ext.getUnZipDir
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.showInputPop
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.util.FileUtils
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.vertical
import com.syrolor.goodzip.zip.IZipCallback
import com.syrolor.goodzip.zip.ZipManager
import net.lingala.zip4j.core.ZipFile
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipException

class ZipDetailsAct : BaseVMActivity<ActZipDetailsBinding, MainVm>(R.layout.act_zip_details) {
    /**
     * Filled in initData from the intent JSON. coverPath is the archive's path and name gives the
     * title and target folder, so the click handler relies on it being set first.
     */
    lateinit var mData: FileData
    override fun initImmersionBar(
        color: Int,
        isAuto: Boolean,
        isDarkFont: Boolean,
        isFit: Boolean,
        navigationBarColor: Int,
    ) {
        // Ignores the passed arguments and always asks for a transparent status and navigation bar
        // with dark font and no fit.
        super.initImmersionBar(R.color.color_transparent, false, true, false, R.color.color_transparent)
    }

    companion object {
        /**
         * data must be the JSON of a FileData, because initData parses the "data" extra with Gson.
         */
        fun start(ctx: Activity, data: String) {
            var intent = Intent(ctx, ZipDetailsAct::class.java)
            intent.putExtra("data", data)
            ctx.startActivity(intent)
        }
    }

    override fun initData() {
        mBinding.back.setOnRepeatClickListener {
            finish()
        }
        // The !! throws if the screen was opened without the extra, so opening it through start is
        // the expected path.
        val json = intent.getStringExtra("data")!!
        mData = Gson().fromJson(json, object : TypeToken<FileData>() {}.type)
        mBinding.tv.text = mData.name
        try {
            // All listing work sits inside the try, so any read failure leaves the list unbound
            // and shows only the toast.
            val entries = FileUtils.getEntriesEnumeration(File(mData.coverPath))
            var list = ArrayList<ZipEntry>()
            while (entries.hasMoreElements()) {
                list.add(entries.nextElement() as ZipEntry)
            }
            var rlist = ArrayList<FileData>()
            for (entry in list) {
                var data = FileData()
                data.name = entry.name
                // The type keeps the dot: "docs/a.txt" gives point 6 and type ".txt", while
                // "README" has no dot and becomes "folder".
                var point = entry.name.lastIndexOf(".")
                var type = ""
                if (point != -1) {
                    type = entry.name.substring(point, entry.name.length)
                }
                // Entries without an extension are shown as folders
                if (type.isEmpty()) {
                    type = "folder"
                }
                data.type = type
                data.size = entry.size
                data.sizeStr = FormatFileSize(entry.size)
                data.createTime = entry.time / 1000
                // For a java.util.zip ZipEntry, toString returns the entry name, so coverPath here
                // holds the path inside the archive, not a file on disk.
                data.coverPath = entry.toString()
                rlist.add(data)
            }
            // Rows are display-only: the checkbox is bound but then hidden, and no click handling
            // is set.
            mBinding.rvlist.vertical().bindData(rlist, R.layout.item_file_audio) { holder, itemData, pos -> holder.run {
                setText(R.id.title, itemData.name.toString())
                setText(R.id.desc, "${(itemData.createTime * 1000).toDateString()}　　${itemData.sizeStr}")
                setImageResource(R.id.iv, itemData.resId)
                setcheckbox(R.id.cb, itemData.isSel)
                setVisible(R.id.cb, false)
            } }
        }catch (e:ZipException){
            e.printStackTrace()
            toast("读取压缩包失败")
        }catch (e:Exception){
            e.printStackTrace()
            toast("读取压缩包失败")
        }

        mBinding.compress.setOnRepeatClickListener {
            // Non-VIP users may unzip at most twice a day
            var dayCount = openMmkv().getLong("current_day_count", 0)
            if (!isVip() && dayCount >= 2) {
                toast("非会员每天最多 压缩/解压 2次")
                return@setOnRepeatClickListener
            }
            val name = mData.name!!
            // "photos.zip" gives preName "photos". A name without a dot leaves preName empty, so
            // the files go straight into the unzip directory.
            var pos = name.lastIndexOf(".")
            var preName = ""
            if (pos != -1) {
                preName = mData.name!!.substring(0, pos)
            }

            val toDir = getUnZipDir() + preName + File.separator
            FileUtils.createOrExistsDir(toDir)

            var zipFile = ZipFile(File(mData.coverPath))
            // Encrypted archives ask for a password first; an empty entry is rejected before any
            // popup opens. A file that can't be read as an archive is refused here.
            val isEncrypted = try { zipFile.isEncrypted } catch (e: Exception) {
                toast("解压失败")
                return@setOnRepeatClickListener
            }
            if (isEncrypted) {
                showInputPop("解压", "请输入解压密码", null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    if (it.isEmpty()) {
                        toast("请输入解压密码")
                        return@showInputPop
                    }
                    // A new popup and binding are built each time a non-empty password is
                    // submitted.
                    val popCompress: PopCompressBinding = getDataBinding(this, R.layout.pop_compress)
                    val pop: BasePopupWindow? = createCenterPop(this, popCompress)
                    ZipManager.unzip(mData.coverPath, toDir, it, object : IZipCallback {
                        override fun onStart() {

                        }

                        override fun onProgress(percentDone: Int) {
                            // Zero is skipped. Other values are shown one higher, so 50 becomes 51
                            // and 100 becomes 101.
                            if (percentDone == 0) {
                                return
                            }
                            popCompress.progress.setProgress(percentDone + 1)
                        }

                        // Only a successful unzip counts toward the daily limit, notifies listeners
                        // and closes this screen; a failed one closes the popup and says so.
                        override fun onFinish(success: Boolean) {
                            if (success) {
                                pop!!.dismiss()
                                toast("解压完成")
                                openMmkv().putLong("current_day_count", dayCount + 1)
                                // Posts 1 on "un_zip_finish" and "home_recent_refresh" for
                                // observers registered elsewhere, then finishes this screen.
                                LiveEventBus.get<Any>("un_zip_finish").post(1)
                                LiveEventBus.get<Any>("home_recent_refresh").post(1)
                                finish()
                            } else {
                                pop!!.dismiss()
                                toast("解压失败")
                            }
                        }

                    })
                    // Cancel dismisses the popup and asks ZipManager to stop the running task; the
                    // counter is left unchanged here.
                    popCompress.cancel.setOnRepeatClickListener {
                        toast("取消")
                        pop!!.dismiss()
                        ZipManager.cancelTask()
                    }
                    pop!!.showPopupWindow()
                }
            } else {
                // The no-password branch repeats the popup, progress, finish and cancel handling
                // without the password argument.
                val popCompress: PopCompressBinding = getDataBinding(this, R.layout.pop_compress)
                val pop: BasePopupWindow? = createCenterPop(this, popCompress)
                ZipManager.unzip(mData.coverPath, toDir, object : IZipCallback {
                    override fun onStart() {

                    }

                    override fun onProgress(percentDone: Int) {
                        if (percentDone == 0) {
                            return
                        }
                        popCompress.progress.setProgress(percentDone + 1)
                    }

                    // Same handling as the password branch: dismiss, count, notify, finish; or
                    // dismiss and say it failed.
                    override fun onFinish(success: Boolean) {
                        if (success) {
                            pop!!.dismiss()
                            toast("解压完成")
                            openMmkv().putLong("current_day_count", dayCount + 1)
                            LiveEventBus.get<Any>("un_zip_finish").post(1)
                            LiveEventBus.get<Any>("home_recent_refresh").post(1)
                            finish()
                        } else {
                            pop!!.dismiss()
                            toast("解压失败")
                        }
                    }

                })
                popCompress.cancel.setOnRepeatClickListener {
                    toast("取消")
                    pop!!.dismiss()
                    ZipManager.cancelTask()
                }
                pop!!.showPopupWindow()
            }
        }
    }

    /**
     * This screen registers no observers.
     */
    override fun initObserve() {

    }


}
