/*
 * Hosts six file-category pages in a pager and collects the user's chosen files for either
 * compression or import. initData builds the pages with the "isSelect" extra and opens on the page
 * whose title matches the "title" extra. It also sends the select-all button to the current page.
 * When the "compress" event arrives, import mode reads the selected list stored as JSON under
 * "update_select_file" and copies each file into the directory given by the "path" extra;
 * otherwise it opens CompressAct. Finish events from compressing, unzipping or copying close the
 * screen, and onDestroy clears the stored list.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseVMActivity
import com.syrolor.goodzip.databinding.ActSelectFileBinding
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.clearMMkvValue
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.startAct
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.util.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList

class SelectFileAct : BaseVMActivity<ActSelectFileBinding, MainVm>(R.layout.act_select_file) {

    /**
     * These titles are in the same order as the pages from getFragments, so one index picks the
     * matching entry in both.
     */
    private val mTitles = arrayOf("压缩包", "图片", "视频", "音频", "文档", "下载")
    lateinit var mFragments: ArrayList<Fragment>
    override fun initImmersionBar(
        color: Int,
        isAuto: Boolean,
        isDarkFont: Boolean,
        isFit: Boolean,
        navigationBarColor: Int
    ) {
        super.initImmersionBar(
            R.color.color_transparent,
            false,
            true,
            false,
            R.color.color_transparent
        )
    }

    // initData builds the pages anew, so the system is given no saved pages to rebuild: they take
    // their arguments only from getFragments.
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)

    /**
     * Every page gets the same isSelect flag; zip, video and audio use NoTabFrag, and the others
     * use TabFrag.
     */
    private fun getFragments(isSelect: Boolean): ArrayList<Fragment> {
        return arrayListOf(
            NoTabFrag.newInstance(FileType.ZIP, "可以点击查看压缩包内容",isSelect),
            TabFrag.newInstance(FileType.IMAGE, "可以点击查看图片内容",isSelect),
            NoTabFrag.newInstance(FileType.VIDEO, "可以点击观看视频内容",isSelect),
            NoTabFrag.newInstance(FileType.AUDIO, "可以点击收听音频内容",isSelect),
            TabFrag.newInstance(FileType.WORD, "可以点击查看文档内容",isSelect),
            TabFrag.newInstance(FileType.DOWNLOAD, "可以点击查看内容详情",isSelect),
        )
    }

    override fun initObserve() {
    }

    override fun initData() {
        val isSelect = intent.getBooleanExtra("isSelect",false)
        mFragments = getFragments(isSelect)
        // A limit equal to the page count keeps all six pages alive, so none is torn down while
        // the user moves between tabs.
        mBinding.vp.offscreenPageLimit = mFragments.size
        mBinding.tableLayout.setViewPager(mBinding.vp, mTitles, this, mFragments)
        mBinding.back.setOnRepeatClickListener {
            finish()
        }
        // When the "title" extra is missing or matches no title, the pager stays on its first
        // page.
        for (i in mTitles.indices) {
            if (mTitles[i] == intent.getStringExtra("title")) {
                mBinding.vp.currentItem = i
            }
        }
        // The two page classes are checked one by one, because each has its own selectAll.
        mBinding.selectAll.setOnRepeatClickListener {
            val fragment = mFragments[mBinding.vp.currentItem]
            if (fragment is NoTabFrag) {
                fragment.selectAll()
            } else if (fragment is TabFrag) {
                fragment.selectAll()
            }
        }

        LiveEventBus.get<Any>("compress").observe(this) {
         if(isSelect){
             //选择之后导入
             val json = openMmkv().getString("update_select_file","")!!
             val files = Gson().fromJson<List<FileData>>(json, object :
                 TypeToken<List<FileData>>(){}.type)
             toast("导入中，请稍等")
             // The copies run off the main thread, one file at a time, in list order.
             CoroutineScope(Dispatchers.IO).launch {
                 files.forEachIndexed { index, fileData ->
                     val coverPath = fileData.coverPath
                     if(fileData.name.isNullOrEmpty()){
                         // A missing name is taken from the path, starting at its last slash, so
                         // "/sdcard/a.zip" gives "/a.zip" with the slash kept.
                         fileData.name = fileData.coverPath!!.substring(fileData.coverPath!!.lastIndexOf("/"),fileData.coverPath!!.length)
                     }
                     // Each target is the "path" extra directory joined to the file name.
                     FileUtils.copyFile(coverPath,"${intent.getStringExtra("path")!!}${File.separator}${fileData.name}")
                 }
                 // The event is posted only after every copy call has returned, and then the
                 // screen closes.
                 LiveEventBus.get<Any>("copy_finish").post(1)
                 finish()
             }

         }else{
             // Outside import mode, the same event opens the compression screen.
             startAct(CompressAct::class.java)
         }
        }
        LiveEventBus.get<Any>("compress_finish").observe(this) {
            finish()
        }
        LiveEventBus.get<Any>("un_zip_finish").observe(this) {
            finish()
        }
    }

    override fun onDestroy() {
        // Removing the stored list means a later visit starts with no selection left over from
        // this one.
        clearMMkvValue(openMmkv(),"update_select_file")
        super.onDestroy()
    }
}
