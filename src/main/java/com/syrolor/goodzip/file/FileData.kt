/*
 * Models a file or folder for listing and keeps a saved multi-selection in sync with it. resId
 * picks an icon from the type string. The updateSelect helpers change isSel and then rewrite a
 * JSON list of selected FileData stored in MMKV under "update_select_file", matching entries by
 * coverPath. After the write they post an event on the same key. The list helpers toggle
 * select-all, sync a CheckBox, filter and reset. Only selectAllOrUpdateLocalData also writes
 * storage.
 */
package com.syrolor.goodzip.file

import com.syrolor.goodzip.R
import android.widget.CheckBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.syrolor.goodzip.ext.openMmkv
import com.syrolor.goodzip.ext.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * name and coverPath default to empty strings; coverPath is the key the selection helpers use to
 * match stored entries.
 */
class FileData(name: String? = "", coverPath: String? = "") {
    //文件名字
    var name: String? = name

    //文件创建的时间
    var createTime:Long=0L

    //本文件的绝对路径
    var coverPath: String? = coverPath

    //文件大小
    var size:Long=0

    //文件大小
    var sizeStr:String? = ""

    //文件类型
    var type: String? = ""

    /**
     * Gson serializes this flag along with the other fields into the stored selection JSON.
     */
    var isSel=false

    //文件夹里里面的文件列表
    val paths=ArrayList<FileData>()


    //文件视频时长
    var duration=0L

    //文件夹里里面的文件列表
    val datas=ArrayList<FileData>()




    //追加文件中的图片文件,试探性显示
    fun addLastPhoto(photoPath: String) {
        // Only coverPath is set. getCount counts these entries in paths, not the items in datas.
        val data = FileData(coverPath=photoPath)
        paths.add(data)
    }

    fun getCount():Int{
        return paths.size
    }



    /**
     * Matching is case-sensitive. "zip" and "ZIP" both give the zip icon, while "Zip" or "pdf"
     * fall through to unknown_file.
     */
    val resId: Int get() {
       return when (type) {
           "folder" -> {
               R.mipmap.icon_item_folder
           }
           "RAR" -> {
               R.mipmap.icon_item_rar
           }
           "APK" -> {
               R.mipmap.icon_item_apk
            }
           "IMG" -> {
               R.mipmap.icon_item_picture
           }
           "zip" -> {
               R.mipmap.icon_item_zip
           }
           "rar" -> {
               R.mipmap.icon_item_rar
           }
           "TXT" -> {
               R.mipmap.icon_item_txt
           }
           "HTML" -> {
               R.mipmap.icon_item_html
           }
           "WORD" -> {
               R.mipmap.icon_item_word
           }
           "PPT" -> {
               R.mipmap.icon_item_ppt
           }
           "EXCEL" -> {
               R.mipmap.icon_item_excel
           }
           "PDF" -> {
               R.mipmap.icon_item_pdf
           }
           "IMAGE" -> {
              R.mipmap.icon_item_picture
           }
           "AUDIO" -> {
              R.mipmap.icon_item_audio
           }
           "VIDEO" -> {
              R.mipmap.icon_item_video
           }
           "ZIP" -> {
              R.mipmap.icon_item_zip
           }
           else -> {
             R.mipmap.unknown_file
           }
       }
    }


}

fun FileData.updateSelect() {
    // The body is queued on the main thread, so isSel may not yet be changed when this function
    // returns.
    CoroutineScope(Dispatchers.Main).launch {
        isSel = !isSel
        val paths = ArrayList<FileData>()
        // A missing or empty value means there is no saved selection yet.
        val json = openMmkv().getString("update_select_file", "")
        if (!json.isNullOrEmpty()) {
            val list = Gson().fromJson<List<FileData>>(
                json,
                object : TypeToken<List<FileData>>() {}.type
            )
            paths.addAll(list)
        }
        // Removing matches first keeps each coverPath at most once. Example: stored [a, b] with b
        // toggled off gives [a]; toggled on again gives [a, b].
        paths.removeIf {
            it.coverPath == coverPath
        }
        if (isSel) {
            paths.add(this@updateSelect)
        }
        openMmkv().putString("update_select_file", paths.toJson())

        // The payload is the fixed string "1", not the selection itself.
        LiveEventBus.get<Any>("update_select_file").post("1")

    }
}

/**
 * Same as updateSelect(), but sets isSel to checked instead of toggling it.
 */
fun FileData.updateSelect(checked: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
        isSel = checked
        val paths = ArrayList<FileData>()
        val json = openMmkv().getString("update_select_file", "")
        if (!json.isNullOrEmpty()) {
            val list = Gson().fromJson<List<FileData>>(
                json,
                object : TypeToken<List<FileData>>() {}.type
            )
            paths.addAll(list)
        }
        // Calling this with the current state still rewrites storage and posts an event.
        paths.removeIf {
            it.coverPath == coverPath
        }
        if (isSel) {
            paths.add(this@updateSelect)
        }
        openMmkv().putString("update_select_file", paths.toJson())

        LiveEventBus.get<Any>("update_select_file").post("1")

    }
}

fun List<FileData>.selectAllOrUpdateLocalData() {
    // An empty list is ignored: nothing is stored or posted.
    if (isNotEmpty()) {
        val paths = ArrayList<FileData>()
        val json = openMmkv().getString("update_select_file", "")
        if (!json.isNullOrEmpty()) {
            val list = Gson().fromJson<List<FileData>>(
                json,
                object : TypeToken<List<FileData>>() {}.type
            )
            paths.addAll(list)
        }
        var count = 0
        this@selectAllOrUpdateLocalData.forEachIndexed { index, fileData ->
            if (fileData.isSel) {
                count++
            }
        }
        // If every item is selected, all are deselected and removed from storage; otherwise all
        // become selected. Example: 3 items with 2 selected sets all 3 to true and replaces their
        // stored copies.
        if (count == this@selectAllOrUpdateLocalData.size) {
            this@selectAllOrUpdateLocalData.forEach {
                paths.removeIf { that ->
                    that.coverPath == it.coverPath
                }
                it.isSel = false
            }
        } else {
            this@selectAllOrUpdateLocalData.forEach {
                paths.removeIf { that ->
                    that.coverPath == it.coverPath
                }
                it.isSel = true
            }
            // Stored entries with other coverPaths are kept, so the saved selection can cover more
            // than this list.
            paths.addAll(this@selectAllOrUpdateLocalData)
        }
        openMmkv().putString("update_select_file", paths.toJson())
        LiveEventBus.get<Any>("update_select_file").post("1")
    }

}


/**
 * Only isSel and the checkbox change here; nothing is saved or posted.
 */
fun List<FileData>.selectAll(cb: CheckBox) {
    var count = 0
    forEachIndexed { index, fileData ->
        if (fileData.isSel) {
            count++
        }
    }
    // For an empty list count and size are both 0, so this branch runs and the box is unchecked.
    if (count == size) {
        cb.isChecked = false
        resetSelectData()
    } else {
        forEach {
            it.isSel = true
        }
        cb.isChecked = true
    }
}


fun List<FileData>.updateSelectAll(cb: CheckBox) {
    var count = 0
    forEachIndexed { index, fileData ->
        if (fileData.isSel) {
            count++
        }
    }
    // Example: 3 of 4 selected leaves the box unchecked; an empty list gives 0 == 0, so it is
    // checked.
    cb.isChecked = count == size
}


fun List<FileData>.getSelectData(): List<FileData> {
    val selList = ArrayList<FileData>()
    this.forEach {
        if (it.isSel) {
            selList.add(it)
        }
    }
    // The new list holds the same FileData objects in their original order.
    return selList
}

fun List<FileData>.resetSelectData() {
    this.forEach {
        // Only the flags in memory are cleared; the saved selection stays as it is.
        it.isSel = false
    }
}
