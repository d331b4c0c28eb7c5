package com.syrolor.goodzip.file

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
 * Flips isSel and syncs the stored selection list. Entries there are matched by coverPath, so a
 * path is stored at most once.
 */
fun FileData.updateSelect() {
    // The block is dispatched to run later, so isSel has not flipped yet when this function
    // returns.
    CoroutineScope(Dispatchers.Main).launch {
        isSel = !isSel
        val paths = ArrayList<FileData>()
        val json = openMmkv().getString("update_select_file", "")
        if (!json.isNullOrEmpty()) {
            val list = Gson().fromJson<List<FileData>>(
                json,
                object : TypeToken<List<FileData>>() {}.type
            )
            paths.addAll(list)
        }
        paths.removeIf {
            it.coverPath == coverPath
        }
        if (isSel) {
            paths.add(this@updateSelect)
        }
        openMmkv().putString("update_select_file", paths.toJson())

        // The posted value carries no data and only signals that the stored list changed.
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

/**
 * Runs synchronously. If every item is selected, all are deselected and removed from the store.
 * Otherwise all are selected and each is stored once. For example, with 3 items and 2 selected,
 * all 3 end up selected and stored. An empty list changes nothing.
 */
fun List<FileData>.selectAllOrUpdateLocalData() {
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
            paths.addAll(this@selectAllOrUpdateLocalData)
        }
        openMmkv().putString("update_select_file", paths.toJson())
        LiveEventBus.get<Any>("update_select_file").post("1")
    }

}


/**
 * Toggles in memory only and leaves the stored list untouched. An empty list counts as all
 * selected, so the box is unchecked.
 */
fun List<FileData>.selectAll(cb: CheckBox) {
    var count = 0
    forEachIndexed { index, fileData ->
        if (fileData.isSel) {
            count++
        }
    }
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
    // An empty list leaves the box checked, since 0 equals size.
    cb.isChecked = count == size
}


fun List<FileData>.getSelectData(): List<FileData> {
    val selList = ArrayList<FileData>()
    this.forEach {
        if (it.isSel) {
            selList.add(it)
        }
    }
    return selList
}

fun List<FileData>.resetSelectData() {
    this.forEach {
        it.isSel = false
    }
}
