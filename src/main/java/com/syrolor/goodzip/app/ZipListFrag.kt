/*
 * Lists the entries of the unzip directory as a selectable list and runs edit-mode actions on
 * them. initRecent rebuilds mData from disk and binds it. It runs on start, after a delete or
 * rename, and whenever a "home_recent_refresh" event arrives. mIsEdit and each item's isSel are
 * the shared state: editStatusChange switches mode, item clicks and select-all change isSel, and
 * refreshButtonState then works out which action buttons are enabled.
 */
package com.syrolor.goodzip.app

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.R
import com.syrolor.goodzip.base.BaseFragment
import com.syrolor.goodzip.databinding.FragZipListBinding
import com.syrolor.goodzip.ext.gone
import com.syrolor.goodzip.ext.otherWise
import com.syrolor.goodzip.ext.setOnRepeatClickListener
import com.syrolor.goodzip.ext.showHintPop
import com.syrolor.goodzip.ext.showInputPop
import com.syrolor.goodzip.ext.toDateString
import com.syrolor.goodzip.ext.toJson
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.ext.getUnZipDir
import com.syrolor.goodzip.ext.visible
import com.syrolor.goodzip.ext.yes
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.file.getSelectData
import com.syrolor.goodzip.file.resetSelectData
import com.syrolor.goodzip.file.selectAll
import com.syrolor.goodzip.file.updateSelectAll
import com.syrolor.goodzip.util.FileUtils
import com.syrolor.goodzip.widget.easyadapter.bindData
import com.syrolor.goodzip.widget.easyadapter.itemClick
import com.syrolor.goodzip.widget.easyadapter.vertical
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZipListFrag : BaseFragment<FragZipListBinding>(R.layout.frag_zip_list) {
    data class Menu(val title: String, val res: Int, val action: () -> Unit)

    companion object {
        fun newInstance(): ZipListFrag {
            return ZipListFrag()
        }
    }

    /**
     * The row binder reads this to show or hide checkboxes, and item clicks read it to choose
     * between toggling selection and calling typeClick.
     */
    var mIsEdit = false
    var mData = mutableListOf<FileData>()

    override fun initView(savedInstanceState: Bundle?) {
        // The observer is bound to the fragment lifecycle; the event payload is ignored and only
        // triggers a reload.
        LiveEventBus.get<Any>("home_recent_refresh").observe(this) {
            initRecent()
        }

        MMKV.initialize(requireActivity())

        mBinding.add.setOnRepeatClickListener {
        }
    }

    fun initRecent() {
        val list = FileUtils.listFilesInDir(getUnZipDir())
        // Every reload leaves edit mode, so a list rebuilt after a delete or rename starts with
        // checkboxes hidden.
        editStatusChange(false)
        mData.clear()
        if (!list.isNullOrEmpty()) {
            mBinding.edit.visible()
            mBinding.statusView.showContent()

            for (file in list) {
                val fileItem = FileData()
                fileItem.name = FileUtils.getFileName(file)
                // Directories get the marker type "folder", and the delete and rename handlers
                // compare against this exact string.
                fileItem.type =
                    if (FileUtils.isFile(file)) FileUtils.getFileExtension(file) else "folder"
                // The time is stored in seconds, and the binder multiplies it by 1000 again, so
                // 5,432 ms is stored as 5 and shown as 5,000 ms.
                fileItem.createTime = FileUtils.getFileLastModified(file) / 1000
                fileItem.sizeStr = FileUtils.getFileSize(file)
                fileItem.coverPath = file.path
                mData.add(fileItem)
            }

            // Sorting puts the newest entries first, using the whole-second value.
            if (mData.size > 1) {
                mData.sortByDescending {
                    it.createTime
                }
            }

            mBinding.rvList.vertical().bindData(
                mData, R.layout.item_file_audio
            ) { helper, item, pos ->
                helper.setText(R.id.title, item.name.toString())
                helper.setText(
                    R.id.desc, item.createTime.times(1000).toDateString() + "　　" + item.sizeStr
                )
                helper.setImageResource(R.id.iv, item.resId)

                helper.setcheckbox(R.id.cb, item.isSel)
                // Checkbox visibility follows mIsEdit when a row is bound, which is why
                // editStatusChange notifies the adapter.
                helper.setVisible(R.id.cb, mIsEdit)
            }.itemClick { data, _, pos ->
                if (mIsEdit) {
                    // After the toggle, mData and the cb checkbox are passed to updateSelectAll,
                    // then all rows are redrawn so every checkbox matches isSel.
                    data[pos].isSel = !data[pos].isSel
                    mData.updateSelectAll(mBinding.cb)
                    mBinding.rvList.adapter!!.notifyDataSetChanged()
                    refreshButtonState()
                } else {
                    typeClick(data[pos])
                }
            }
        } else {
            mBinding.statusView.showEmpty()
            mBinding.edit.gone()
        }
    }

    /**
     * Counts selected entries, split by FileUtils.isFile on the path. One file plus one folder
     * (total 2) enables compress and delete but leaves rename off, because rename needs exactly
     * one.
     */
    fun refreshButtonState() {
        var haveFile = 0
        var haveFolder = 0
        for (data in mData) {
            if (data.isSel) {
                if (FileUtils.isFile(data.coverPath)) {
                    haveFile++
                } else {
                    haveFolder++
                }
            }
        }
        mBinding.tvCompress.isEnabled = haveFile > 0 || haveFolder > 0
        mBinding.tvDel.isEnabled = haveFile > 0 || haveFolder > 0
        mBinding.tvRename.isEnabled = haveFile + haveFolder == 1
        mBinding.tvShare.isEnabled = false
    }

    /**
     * The flag is set before notifying so that rebound rows read the new value. The toolbar swaps
     * the edit button for the edit bar, cancel and select-all, or back again.
     */
    fun editStatusChange(isEdit: Boolean) {
        mIsEdit = isEdit
        mBinding.rvList.adapter?.notifyDataSetChanged()
        isEdit.yes {
            mBinding.edit.gone()
            mBinding.llEdit.visible()
            mBinding.cancel.visible()
            mBinding.llSelectAll.visible()
        }.otherWise {
            mBinding.edit.visible()
            mBinding.llEdit.gone()
            mBinding.cancel.gone()
            mBinding.llSelectAll.gone()
        }

        refreshButtonState()
    }

    override fun initData() {
        initRecent()
        mBinding.edit.setOnRepeatClickListener {
            editStatusChange(true)
        }
        mBinding.cancel.setOnRepeatClickListener {
            editStatusChange(false)
            clearSel()
        }
        mBinding.tvDel.setOnRepeatClickListener {
            showHintPop("确认删除？") {
                // The selection is captured before the coroutine starts, and the list is reloaded
                // only after every selected entry has been processed.
                val selectData = mData.getSelectData()
                CoroutineScope(Dispatchers.Main).launch {
                    for (data in selectData) {
                        if (data.type == "folder") {
                            FileUtils.deleteDir(data.coverPath)
                        } else {
                            FileUtils.deleteFile(data.coverPath)
                        }
                    }

                    initRecent()
                }
            }
        }
        mBinding.tvCompress.setOnRepeatClickListener {
            CompressAct.start(requireActivity(), mData.getSelectData().toJson())
        }
        mBinding.tvRename.setOnRepeatClickListener {
            showInputPop(
                "重命名", "请输入新的名称"
            ) {
                // Input made only of dots and slashes, such as ".." or "/", counts as empty and is
                // rejected without renaming.
                if (it.replace(".", "").replace("/", "").isEmpty()) {
                    toast("请输入名称")
                    return@showInputPop
                }

                // Rename is enabled only when exactly one entry is selected, so index 0 is that
                // entry; for example, a "zip" entry renamed to "a" becomes "a.zip".
                val data = mData.getSelectData()[0]
                // folders and files without extension keep the bare name, files keep their extension
                FileUtils.rename(
                    data.coverPath,
                    if (data.type == "folder" || data.type == "") it else it + "." + data.type
                )


                initRecent()
            }
        }
        mBinding.llSelectAll.setOnRepeatClickListener {
            // Passes mData and the cb checkbox to selectAll, then redraws the rows and recomputes
            // button states, just as an item click does.
            mData.selectAll(mBinding.cb)
            mBinding.rvList.adapter!!.notifyDataSetChanged()
            refreshButtonState()
        }
    }

    /**
     * Cancel calls this after leaving edit mode so that isSel values are reset through
     * resetSelectData before the rows are redrawn.
     */
    fun clearSel() {
        mData.resetSelectData()
        mBinding.rvList.adapter?.notifyDataSetChanged()
    }

    override fun initObserve() {
    }
}
