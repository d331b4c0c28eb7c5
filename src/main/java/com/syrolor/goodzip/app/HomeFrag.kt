/*
 * Shows a four-column grid of category shortcuts above a list of the entries found in the zip
 * directory, with an edit mode for selecting, deleting, renaming and compressing them. initRecent
 * rebuilds mData from disk, rebinds the list and leaves edit mode. Folder creation, rename, delete
 * and the "home_recent_refresh" event all end by calling it. The shared state is mIsEdit plus the
 * isSel flags on mData items: in edit mode, item clicks toggle isSel, and refreshButtonState
 * counts the selected items to enable the action buttons.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragHomeBinding
import com.syrolor.goodzip.ext.getRootDir
import com.syrolor.goodzip.ext.getZipDir
import com.syrolor.goodzip.ext.isHasManageExternalStorage
import com.syrolor.goodzip.ext.newIntent
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.startAct
import com.syrolor.goodzip.ext.toJson
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.visible
import com.syrolor.goodzip.ext.gone
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.showInputPop
import com.syrolor.goodzip.ext.showHintPop
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.file.getSelectData
import com.syrolor.goodzip.file.selectAll
import com.syrolor.goodzip.file.updateSelectAll
import com.syrolor.goodzip.file.resetSelectData
import com.syrolor.goodzip.util.FileUtils
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFrag : BaseFragment<FragHomeBinding>(R.layout.frag_home) {
    companion object {
        fun newInstance(): HomeFrag {
            return HomeFrag()
        }
    }

    /**
     * Read by the list binder to show checkboxes and by item clicks to choose between toggling and
     * opening; it is set only through editStatusChange.
     */
    var mIsEdit = false

    data class Menu(val title: String, val res: Int, val action: () -> Unit)
        /**
         * The grid click runs the action of the entry at the clicked position. Six entries call
         * gotoSelect with their own title, and the folder entry opens PreviewAct at getRootDir()
         * after the storage permission check.
         */
        var mMenus = mutableListOf(
        Menu("压缩包", R.mipmap.icon_home_menu01) {  gotoSelect("压缩包") },
        Menu("图片", R.mipmap.icon_home_menu02) { gotoSelect("图片") },
        Menu("视频", R.mipmap.icon_home_menu03) { gotoSelect("视频")  },
        Menu("音频", R.mipmap.icon_home_menu04) { gotoSelect("音频")  },
        Menu("文档", R.mipmap.icon_home_menu05) { gotoSelect("文档")  },
        Menu("下载", R.mipmap.icon_home_menu06) { gotoSelect("下载")   },
        Menu("文件夹", R.mipmap.icon_home_menu07) {     isHasManageExternalStorage {
            PreviewAct.start(requireActivity(),getRootDir())
        } },
    )

    /**
     * Rebuilt from scratch by initRecent, so the selection flags on its items never survive a
     * reload.
     */
    var mData = mutableListOf<FileData>()

    /**
     * Opens SelectFileAct, with the title as the "title" extra, only when MMKV holds a non-empty
     * string under FileType.IMAGE.name. A null or empty value makes the safe-call comparison
     * false, so nothing happens.
     */
    fun gotoSelect(title: String = "") {
        isHasManageExternalStorage {
            val json = openMmkv().getString(FileType.IMAGE.name, "")
            if (json?.isEmpty() == false) {
                val intent = newIntent(SelectFileAct::class.java)
                intent.putExtra("title", title)
                startAct(intent)
            }
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.rv.vertical(4).bindData(mMenus,R.layout.itme_home_menu){ helper,item,position->
            helper.setText(R.id.tv,item.title)
            helper.setImageResource(R.id.iv,item.res)
        }.itemClick { data, view, position ->
            data[position].action()
        }

        mBinding.add.setOnRepeatClickListener {
            showInputPop("新建文件夹","请输入文件夹名称","创建") {

                // Dots and slashes are stripped from the folder name
                val name = it.replace(".","").replace("/","").let { stripped -> if (stripped.isEmpty()) "新建文件夹" else stripped }
                // The name is appended directly to getZipDir(); no separator is added here.
                val path = "${getZipDir()}$name"
                // An existing file or folder with that path aborts with a toast instead of
                // creating anything.
                if (FileUtils.isFileExists(path)){
                    toast("文件夹已存在")
                    return@showInputPop
                }
                FileUtils.createOrExistsDir(path)
                toast("创建了${name}")
                initRecent()

            }
        }


        mBinding.tvRename.setOnRepeatClickListener {
            showInputPop("重命名","请输入新的名称") {
                // Input made only of dots and slashes is rejected before any rename.
                if (it.replace(".","").replace("/","").isEmpty()) {
                    toast("请输入名称")
                    return@showInputPop
                }
                // Index 0 is safe because Rename is enabled only when exactly one item is
                // selected.
                val data = mData.getSelectData()[0]
                // Files keep their extension: input "a" on a "zip" item becomes "a.zip". Folders
                // and files without extension take the input as typed.
                FileUtils.rename(data.coverPath,if (data.type != "folder" && data.type != "") "${it}.${data.type}" else it)
                initRecent()
            }
        }
        mBinding.llSelectAll.setOnRepeatClickListener {
            // After selectAll changes the flags, the list is redrawn and the buttons are
            // re-evaluated so their enabled state matches the new selection.
            mData.selectAll(mBinding.cb)
            mBinding.rvList.adapter!!.notifyDataSetChanged()
            refreshButtonState()
        }

        // Bound to this fragment's lifecycle; any post on this key reloads the list.
        LiveEventBus.get<Any>("home_recent_refresh").observe(this) {
            initRecent()
        }
    }

    override fun initData() {

        // No adapter is bound to rvList before this first load, which is why editStatusChange uses
        // a safe call on the adapter.
        initRecent()

        mBinding.edit.setOnRepeatClickListener {
            editStatusChange(true)
        }

        mBinding.cancel.setOnRepeatClickListener {
            editStatusChange(false)
            // Leaves edit mode first, then clears the flags and redraws.
            clearSel()
        }
        mBinding.tvDel.setOnRepeatClickListener {
            showHintPop("确认删除？"){
                // The selection is captured before the coroutine starts. The deletes run on the
                // Main dispatcher, so they execute on the UI thread.
                val selData = mData.getSelectData()
                CoroutineScope(Dispatchers.Main).launch {
                    selData.forEach {
                        // Entries typed "folder" are removed with deleteDir, and every other entry
                        // with deleteFile.
                        if (it.type == "folder"){
                            FileUtils.deleteDir(it.coverPath)
                        }else{
                            FileUtils.deleteFile(it.coverPath)
                        }
                    }
                    initRecent()
                }

            }
        }
        mBinding.tvCompress.setOnRepeatClickListener {
            isHasManageExternalStorage {
                // The selected items are handed over as one JSON string.
                CompressAct.start(requireActivity(),mData.getSelectData().toJson())
            }
        }
    }

    fun clearSel() {
        mData.resetSelectData()
        mBinding.rvList.adapter?.notifyDataSetChanged()
    }

    fun initRecent() {
        // A null or empty result takes the empty-state branch below.
        val list = FileUtils.listFilesInDir(getZipDir())
        editStatusChange(false)
        mData.clear()
        if (!list.isNullOrEmpty()) {
            mBinding.run {
                edit.visible()
                statusView.showContent()
            }
            list.forEach {
                val data = FileData()
                data.name = FileUtils.getFileName(it)
                // Files get their extension as the type, and everything else gets "folder";
                // rename, delete and item clicks branch on this value.
                data.type = if (FileUtils.isFile(it)) FileUtils.getFileExtension(it) else "folder"
                // Stored in seconds: 1700000123456 ms becomes 1700000123, and the binder
                // multiplies by 1000 again for display.
                data.createTime = FileUtils.getFileLastModified(it) / 1000
                data.sizeStr = FileUtils.getFileSize(it)
                data.coverPath = it.path
                mData.add(data)
            }
            if (mData.size > 1){
                // Newest entries come first.
                mData.sortByDescending { it.createTime }
            }
            // The adapter is rebound on every reload with the fresh mData.
            mBinding.rvList.vertical().bindData(mData, R.layout.item_file_audio) { helper, item, position ->
                helper.setText(R.id.title, item.name.toString())
                helper.setText(R.id.desc, "${(item.createTime * 1000).toDateString()}　　${item.sizeStr}")
                helper.setImageResource(R.id.iv, item.resId)
                helper.setcheckbox(R.id.cb, item.isSel)
                helper.setVisible(R.id.cb, mIsEdit)
            }.itemClick { data, view, position ->
                if (mIsEdit) {
                    data[position].isSel = !data[position].isSel
                    mData.updateSelectAll(mBinding.cb)
                    mBinding.rvList.adapter!!.notifyDataSetChanged()
                    refreshButtonState()
                } else {
                    // Outside edit mode, folders open FolderAct with the item as JSON, and other
                    // entries go to typeClick.
                    if (data[position].type == "folder"){
                        FolderAct.start(requireActivity(),data[position].toJson())
                    }else{
                        typeClick(data[position])
                    }
                }

            }
        } else {
            // No entries: shows the empty state and hides the Edit button.
            mBinding.run {
                statusView.showEmpty()
                edit.gone()
            }
        }
    }

    /**
     * Each selected item is classed by checking the disk, so anything that is not a file,
     * including a path that no longer exists, counts as a folder. With two files selected,
     * Compress and Delete are enabled and Rename is not, and Share stays disabled in every case.
     */
    fun refreshButtonState() {
        var fileCount = 0
        var folderCount = 0
        mData.forEach {
            if (it.isSel) {
                if (FileUtils.isFile(it.coverPath)) {
                    fileCount++
                }else{
                    folderCount++
                }
            }
        }
        mBinding.tvCompress.isEnabled = fileCount > 0 || folderCount > 0
        mBinding.tvDel.isEnabled = fileCount > 0 || folderCount > 0
        mBinding.tvRename.isEnabled = fileCount+folderCount == 1
        mBinding.tvShare.isEnabled = false
    }

    /**
     * Redraws the list so checkboxes appear or disappear, swaps the toolbar buttons, and then
     * recomputes button state from the current flags.
     */
    fun editStatusChange(isEdit: Boolean) {
        mIsEdit = isEdit
        mBinding.rvList.adapter?.notifyDataSetChanged()
        if (isEdit) {
            mBinding.apply {
                edit.gone()
                add.gone()
                llEdit.visible()
                cancel.visible()
                llSelectAll.visible()
            }
        } else {
            mBinding.apply {
                add.visible()
                edit.visible()
                llEdit.gone()
                cancel.gone()
                llSelectAll.gone()
            }
        }
        refreshButtonState()
    }

    /**
     * No observers are added here; the refresh event is observed in initView.
     */
    override fun initObserve() {
    }

}
