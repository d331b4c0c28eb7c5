/*
 * Decides by checking the file on disk: a folder first, then a zip extension in any letter case,
 * then anything else. A FileData without coverPath does nothing. Other files go out through the
 * app's FileProvider with a read grant and a MIME type taken from the extension.
 */
package com.syrolor.goodzip.app

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.syrolor.goodzip.ext.toJson
import com.syrolor.goodzip.ext.toast
import com.syrolor.goodzip.file.FileData
import java.io.File

/**
 * Opens a file by its type: a zip archive shows its entries, a folder its contents, and any other
 * file goes to a viewer app.
 */
fun Activity.typeClick(data: FileData) {
    val file = File(data.coverPath ?: return)
    when {
        file.isDirectory -> PreviewAct.start(this, file.path)
        file.extension.equals("zip", true) -> ZipDetailsAct.start(this, data.toJson())
        else -> {
            // The authority must match the provider declared for this package; getUriForFile
            // throws IllegalArgumentException for a file outside its configured paths.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                toast("没有可以打开该文件的应用")
            }
        }
    }
}

fun Fragment.typeClick(data: FileData) = requireActivity().typeClick(data)
