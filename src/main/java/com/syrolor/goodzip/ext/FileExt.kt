/*
 * Finds archives, documents, media and images on shared storage through MediaStore queries and
 * caches the results as JSON in key-value storage. It also builds app folder paths and measures or
 * formats file and folder sizes. Each scan extension launches its own IO coroutine, fills FileData
 * records (path, name, size, modified time, type), groups them into category entries, and writes
 * the list under a FileType name. In grouped lists the first entry gathers every item of the
 * categories after it. The size helpers pass a byte count from getFileSize or getFileSizes into
 * one of the two FormatFileSize overloads.
 */
package com.syrolor.goodzip.ext

import android.app.Activity
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.syrolor.goodzip.app.FileType
import com.syrolor.goodzip.file.FileData
import com.syrolor.goodzip.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * These four values are the only ones FormatFileSize(Long, Int) maps. Any other value makes it
 * return 0.0.
 */
const val SIZETYPE_B = 1 //获取文件大小单位为B的double值
const val SIZETYPE_KB = 2 //获取文件大小单位为KB的double值
const val SIZETYPE_MB = 3 //获取文件大小单位为MB的double值
const val SIZETYPE_GB = 4 //获取文件大小单位为GB的double值

/**
 * Builds "zips" under the app's internal filesDir and returns it with no trailing separator, so
 * callers append their own, unlike getZipDir whose path ends in a separator.
 */
fun Activity.getZipDirForAbsolutePath(): String {
    // The result is discarded, but the !! makes this throw NullPointerException whenever
    // getExternalFilesDir returns null, before any path is built.
    getExternalFilesDir("")!!
    var dirPath = filesDir.absolutePath + File.separator + "zips"
    FileUtils.createOrExistsDir(dirPath)
   this.toast("${FileUtils.createOrExistsDir(dirPath)}")
    return dirPath
}

/**
 * requireActivity throws IllegalStateException when the fragment is not attached, so this and the
 * other Fragment forwarders need an attached fragment.
 */
fun Fragment.getZipDir() = requireActivity().getZipDir()

fun Activity.getZipDir(): String {
    // Example: with storage root "/storage/emulated/0" this is
    // "/storage/emulated/0/goodzip/zips/", so callers add only a file name.
    var dirPath = Environment.getExternalStorageDirectory().path + File.separator + "goodzip" + File.separator + "zips" + File.separator
    FileUtils.createOrExistsDir(dirPath)
    return dirPath
}

fun Fragment.getUnZipDir() = requireActivity().getUnZipDir()

/**
 * Same layout as getZipDir with "unzips" as the last folder; the returned path also ends in a
 * separator.
 */
fun Activity.getUnZipDir(): String {
    var dirPath =
        Environment.getExternalStorageDirectory().path + File.separator + "goodzip" + File.separator + "unzips" + File.separator
    FileUtils.createOrExistsDir(dirPath)

    return dirPath
}

fun Fragment.getRootDir() = requireActivity().getRootDir()

/**
 * Returns the shared storage root with a trailing separator, such as "/storage/emulated/0/", after
 * asking FileUtils to make sure it exists.
 */
fun Activity.getRootDir(): String {
    var dirPath = Environment.getExternalStorageDirectory().path + File.separator

    FileUtils.createOrExistsDir(dirPath)

    return dirPath
}

/**
 * Scans the whole external Files collection for archive paths on an IO coroutine and writes the
 * list under FileType.ZIP. The call returns at once; the result is only visible once the stored
 * value has been written.
 */
fun Activity.getZip() {
    CoroutineScope(Dispatchers.IO).launch {
        val allZipList = arrayListOf<FileData>()
        var cursor: Cursor? = null
        try {
            // SQLite LIKE ignores ASCII case, so '%.zip' also matches ".ZIP". '%.rar%' matches
            // ".rar" anywhere in the path, so "a.rar.bak" is included too.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA
                ),
                "(_data LIKE '%.zip') or (_data LIKE '%.rar%')  ",
                null, "date_added DESC"
            )
            // A null or empty cursor skips the loop, and an empty list is still stored, replacing
            // earlier content under the key.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    // Keeps the text after the last separator, so "/sdcard/Download/a.zip" becomes
                    // "a.zip"; a path with no separator gives -1 + 1 = 0 and keeps the whole
                    // string.
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    // MediaStore DATE_MODIFIED holds seconds since the epoch, while the query
                    // sorts by date_added, so createTime need not follow the list order.
                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )
                    // Every matched path that doesn't end in ".zip" matched the rar pattern. Types
                    // here are lowercase, unlike the "ZIP" and "RAR" set in getDownLoad.
                    if (!path.endsWith(".zip", true)) {
                        data.type = "rar"
                    } else {
                        data.type = "zip"
                    }
                    allZipList.add(data)
                }
            }
            // Written only after every row has been read; an exception in the loop goes to the
            // catch below and nothing is stored on that run.
            openMmkv().putString(FileType.ZIP.name, allZipList.toJson())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }
}



/**
 * Builds a grouped list from the Downloads collection: a leading entry for everything, then
 * archive, image, video and audio entries, each filled by its own query. It is stored under
 * FileType.DOWNLOAD.
 */
fun Activity.getDownLoad() {
    CoroutineScope(Dispatchers.IO).launch {
        val allDownloadList = arrayListOf<FileData>()//总数据

        //全部总数据的补充
        val all = FileData()
        all.name = "全部"
        // This entry stays at index 0; each category block below appends its items to all.datas
        // and then appends itself after it.
        allDownloadList.add(all)

        //压缩包
        var cursor: Cursor? = null
        try {
            val zip = FileData()
            zip.name = "压缩包"
            cursor = contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA
                ),
                "(_data LIKE '%.zip') or (_data LIKE '%.rar%')  ",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    // The match is case-sensitive and checks only the end, so "a.rar.part" or
                    // "A.ZIP", which pass the LIKE filter, get neither "ZIP" nor "RAR" and keep
                    // FileData's default type.
                    if (path.endsWith("zip")) {
                        data.type = "ZIP"
                    } else if (path.endsWith("rar")) {
                        data.type = "RAR"
                    }

                    zip.datas.add(data)
                }
            }
            // Both adds happen only after the loop ends, so a failed query or row leaves this
            // category out of the list and none of its rows reach the first entry.
            all.datas.addAll(zip.datas)
            allDownloadList.add( zip)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //图片
        try {
            val imgFileData = FileData()
            imgFileData.name = "图片"
            // Images are chosen by exact mime_type, bound through the selection arguments, not by
            // path pattern as the archive block is.
            cursor = contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA
                ),
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("image/jpeg", "image/png", "image/jpg"),
                "date_added DESC"
            )

            if (cursor != null && cursor.count > 0) {

                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = "IMG"

                    imgFileData.datas.add(data)
                }
            }
            // Categories are appended to all.datas in block order, and all.datas is never sorted
            // here, so it holds archives, then images, then videos, then audio.
            all.datas.addAll(imgFileData.datas)
            allDownloadList.add( imgFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //视频
        try {
            val videoFileData = FileData()
            videoFileData.name = "视频"
            // Only the mp4 and avi MIME types are listed, matching the set used by getVideo.
            cursor = contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA
                ),
                "mime_type=? or mime_type=?",
                arrayOf("video/mp4", "video/avi"),
                "date_added DESC"
            )

            if (cursor != null && cursor.count > 0) {

                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = "VIDEO"
                    videoFileData.datas.add(data)
                }
            }
            all.datas.addAll(videoFileData.datas)
            allDownloadList.add(videoFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        //音频
        try {
            val audioFileData = FileData()
            audioFileData.name = "音频"
            // Uses the same three audio MIME types as getAudio, so both scans select the same
            // formats.
            cursor = contentResolver.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA
                ),
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("audio/amr", "audio/x-wav", "audio/mpeg"),
                "date_added DESC"
            )

            if (cursor != null && cursor.count > 0) {

                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = "AUDIO"
                    audioFileData.datas.add(data)
                }
            }
            all.datas.addAll(audioFileData.datas)
            // After the last block the list holds the first entry plus each category whose block
            // finished, at most five entries, and is then written under FileType.DOWNLOAD.
            allDownloadList.add(audioFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //保存下载
        openMmkv().putString(FileType.DOWNLOAD.name, allDownloadList.toJson())
    }
}

/**
 * Builds a grouped document list from the external Files collection: a leading entry for
 * everything, then one entry per file kind, each filled by a path-pattern query. The leading entry
 * is sorted by modified time before the list is stored under FileType.WORD.
 */
fun Activity.getWord() {
    CoroutineScope(Dispatchers.IO).launch {
        val allWordList = arrayListOf<FileData>()//总数据

        //全部总数据的补充
        val all = FileData()
        all.name = "所有文档"
        allWordList.add(all)

        //word
        var cursor: Cursor? = null
        try {
            val wordFileData = FileData()
            wordFileData.name = "WORD"
            // '%.doc%' also matches ".docx" and any path containing ".doc", so one file can appear
            // under several kinds and then twice in the first entry, e.g. "a.doc.txt" falls under
            // both WORD and TXT.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.doc%')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    // Each item's type is its category's name, so items in the first entry can
                    // still be told apart as "WORD", "EXCEL" and so on.
                    data.type = wordFileData.name
                    wordFileData.datas.add(data)
                }
            }
            all.datas.addAll(wordFileData.datas)
            allWordList.add(wordFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //xls
        try {
            val excelFileData = FileData()
            excelFileData.name = "EXCEL"
            // '%.xls%' covers ".xls" and ".xlsx" alike.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.xls%')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))

                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = excelFileData.name
                    excelFileData.datas.add(data)
                }
            }
            all.datas.addAll(excelFileData.datas)
            allWordList.add(excelFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //pdf
        try {
            val pdfFileData = FileData()
            pdfFileData.name = "PDF"
            // Unlike the WORD and EXCEL patterns, this one has no trailing %, so only paths ending
            // exactly in ".pdf" match, apart from case.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.pdf')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))

                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = pdfFileData.name
                    pdfFileData.datas.add(data)
                }
            }
            all.datas.addAll(pdfFileData.datas)
            allWordList.add(pdfFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //ppt
        try {
            val pptFileData = FileData()
            pptFileData.name = "PPT"
            // Two patterns, so ".ppt", ".pptx", ".pps" and ".ppsx" all land in this category.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.ppt%') or (_data LIKE '%.pps%')  ",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = pptFileData.name
                    pptFileData.datas.add(data)
                }
            }
            all.datas.addAll(pptFileData.datas)
            allWordList.add(pptFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //txt
        try {
            val txtFileData = FileData()
            txtFileData.name = "TXT"
            // Ends-with match only: "notes.txt" matches, "notes.txt.bak" does not.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.txt')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))

                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = txtFileData.name
                    txtFileData.datas.add(data)
                }
            }
            all.datas.addAll(txtFileData.datas)
            allWordList.add(txtFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        //html
        try {
            val htmlFileData = FileData()
            htmlFileData.name = "HTML"
            // Only ".html" endings match; ".htm" files are not selected by this pattern.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.html')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))

                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = htmlFileData.name
                    htmlFileData.datas.add(data)
                }
            }
            all.datas.addAll(htmlFileData.datas)
            allWordList.add(htmlFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }


        //apk
        try {
            val apkFileData = FileData()
            apkFileData.name = "APK"
            // '%.apk%' matches ".apk" anywhere in the path.
            cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf(
                    MediaStore.MediaColumns.SIZE,//大小
                    MediaStore.MediaColumns.DATE_MODIFIED,//更新时间
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DURATION

                ),
                "(_data LIKE '%.apk%')",
                null, "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))

                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.size = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.SIZE
                        )
                    )

                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )

                    data.type = apkFileData.name
                    apkFileData.datas.add(data)
                }
            }
            all.datas.addAll(apkFileData.datas)
            allWordList.add(apkFileData)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }




        // Each block appended its items in date_added order, so the combined list would run in
        // category blocks; this sort by modified seconds interleaves them with the newest first.
        all.datas.sortByDescending {
            it.createTime
        }

        //保存文档
        openMmkv().putString(FileType.WORD.name, allWordList.toJson())
    }
}


/**
 * Stores a flat list of mp4 and avi videos under FileType.VIDEO; each record carries only its path
 * and duration, with no name, size or time.
 */
fun Activity.getVideo() {
    CoroutineScope(Dispatchers.IO).launch {
        val allVideoList = arrayListOf<FileData>()

        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DURATION,
                ),
                "mime_type=? or mime_type=?",
                arrayOf("video/mp4", "video/avi"),
                "date_added DESC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    //获取视频的路径、时长
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    val data = FileData()
                    data.coverPath = path
                    // MediaStore video duration is in milliseconds.
                    data.duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    allVideoList.add( data)
                }
            }
            openMmkv().putString(FileType.VIDEO.name, allVideoList.toJson())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }
}

/**
 * Stores a flat list of amr, wav and mpeg audio files under FileType.AUDIO, with path, name,
 * duration, size and modified time for each.
 */
fun Activity.getAudio() {
    CoroutineScope(Dispatchers.IO).launch {
        val allAudioList = arrayListOf<FileData>()

        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.DATE_MODIFIED,
                ),
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("audio/amr", "audio/x-wav", "audio/mpeg"),
                "date_added DESC"
            )

            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // The Video.Media constants name the same "_data", "duration" and "_size"
                    // columns as the Audio and MediaColumns ones in the projection, so these
                    // lookups resolve.
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    val data = FileData()
                    data.coverPath = path
                    data.name = path.substring(path.lastIndexOf(File.separator) + 1)
                    data.duration =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                    data.size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    data.createTime = cursor.getLong(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.MediaColumns.DATE_MODIFIED
                        )
                    )
                    allAudioList.add( data)
                }
            }
            openMmkv().putString(FileType.AUDIO.name, allAudioList.toJson())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }
}


/**
 * Groups every valid image by parent folder and stores the folder list under FileType.IMAGE. The
 * first entry holds all images, with the newest valid one as cover, and each later entry is one
 * folder.
 */
fun Activity.getFolderAndImg() {
    CoroutineScope(Dispatchers.IO).launch {
        // 保存文件夹数据的集合
        val folderList = arrayListOf<FileData>()
        // 将最新的图片设为封面
        val all = FileData()
        all.name = "所有图片"
        folderList.add(all)

        // Keyed by the parent folder's absolute path, so each folder gets exactly one FileData no
        // matter how many images it holds.
        val picFolderMap = HashMap<String, FileData>()
        val projImage = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            cursor = this@getFolderAndImg.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage,
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("image/jpeg", "image/png", "image/jpg"),
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
            // Rows arrive newest first because of the DATE_ADDED DESC sort, which is what makes
            // the first valid row the right cover.
            if (cursor != null && cursor.count > 0) {
                var isFirst = true

                while (cursor.moveToNext()) {
                    //图片的路径值
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))

                    //文件过滤
                    if (isNotImageFile(path)) {
                        // Paths to missing or zero-length files are skipped before they can become
                        // the cover or join any folder.
                        continue
                    }

                    //第一张图片作为所有图片的封面
                    if (isFirst) {
                        // isFirst is cleared only after a row passes the filter, so a skipped
                        // newest row doesn't leave the cover empty.
                        all.coverPath = path
                        isFirst = false
                    }

                    // Every valid image goes to the first entry before the folder lookup, so an
                    // image with no usable folder is still counted there.
                    all.addLastPhoto(path)
                    //生成文件夹
                    //该图片的父路径名
                    var dirPath: String? = null
                    // For a bare name like "a.jpg" the parent is null, and the fallback below
                    // finds no separator either, so dirPath stays null and only the first entry
                    // gets that image.
                    val imageParentFile = File(path).parentFile
                    if (imageParentFile != null) {
                        dirPath = imageParentFile.absolutePath
                    }

                    //防止父路径是空的情况
                    if (TextUtils.isEmpty(dirPath)) {
                        // Cuts at the last separator: "/x/y/a.jpg" gives "/x/y".
                        val indexPath = path.lastIndexOf(File.separator)
                        if (indexPath != -1) {
                            dirPath = path.substring(0, indexPath)
                        }
                    }

                    if (!TextUtils.isEmpty(dirPath)) {
                        val imgData: FileData
                        // The first image seen in a folder creates its entry with that image's
                        // path, and since rows come newest first, that is the folder's newest
                        // image.
                        if (picFolderMap.containsKey(dirPath)) {
                            imgData = picFolderMap[dirPath]!!
                        } else {
                            var dirName = dirPath!!.substring(dirPath.lastIndexOf(File.separator) + 1)
                            // For an image at "/a.jpg" the parent is "/", the text after its last
                            // separator is empty, and the folder is shown as "/".
                            if (TextUtils.isEmpty(dirName)) dirName = "/"
                            imgData = FileData(dirName, path)
                            picFolderMap[dirPath] = imgData
                        }

                        imgData.addLastPhoto(path)
                    }
                }
            }
            // HashMap iteration order is unspecified, so folders follow no date or name order
            // after the first entry.
            folderList.addAll(picFolderMap.values)


            //保存本地数据
            openMmkv().putString(FileType.IMAGE.name, folderList.toJson())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
    }

}

/**
 * Starts all six scans at once, each on its own coroutine. It returns before any finishes; they
 * complete in no set order and each writes only its own key.
 */
fun Activity.initFileData() {

    getFolderAndImg()
    getVideo()
    getAudio()
    getWord()
    getDownLoad()
    getZip()

}

/**
 * Returns true for an empty path, a missing file or a zero-length file. File content and extension
 * are not checked, so any non-empty file passes.
 */
fun isNotImageFile(path: String): Boolean {
    //图片路径为空的直接过滤
    if (TextUtils.isEmpty(path)) {
        return true
    }

    //空文件过滤
    val file = File(path)
    // exists() is checked first, so a missing file counts as not an image without its length being
    // used.
    return !(file.exists() && file.length() != 0L)
}



/**
 * 取得文件大小
 *
 * @param filePath 路径
 * @param sizeType 获取大小的类型 1为B  2为KB 3为MB 4为GB
 * @return double值大小
 */
fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
    val file = File(filePath)
    // Stays 0 if measuring throws, because the assignment happens only when the helper returns, so
    // a failure partway through a folder gives 0 and not a partial sum.
    var blockSize: Long = 0
    try {
        blockSize = if (file.isDirectory) {
            getFileSizes(file)
        } else {
            getFileSize(file)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return FormatFileSize(blockSize, sizeType)
}



/**
 * 取得文件带单位的大小
 *
 * @param filePath 路径
 * @return 带单位的文件大小
 */
fun getAutoFileOrFilesSize(filePath: String): String {
    // Same measurement as getFileOrFilesSize, but the bytes are rendered as text with a unit
    // picked by size.
    val file = File(filePath)
    var blockSize: Long = 0
    try {
        blockSize = if (file.isDirectory) {
            getFileSizes(file)
        } else {
            getFileSize(file)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // A failure while measuring leaves 0, which formats as "0B".
    return FormatFileSize(blockSize)
}



/**
 * 获取指定文件大小，文件不存在时创建空文件
 */
@Throws(Exception::class)
private fun getFileSize(file: File): Long {
    // A path that doesn't exist is created as an empty file and reported as 0 bytes; if the parent
    // folder is missing, createNewFile throws and the caller's catch yields 0.
    var size: Long = 0
    if (file.exists()) {
        // The size comes from the stream's channel, so files over 2 GB are measured in full.
        size = FileInputStream(file).use { it.channel.size() }
    } else {
        // This side effect reaches folders too: getFileSizes calls here only for entries it has
        // just listed.
        file.createNewFile()
    }
    return size
}

/**
 * 获取指定文件夹大小
 */
@Throws(Exception::class)
private fun getFileSizes(f: File): Long {
    // Adds file sizes through getFileSize and recurses into each subfolder, so a tree with files
    // of 100 and 200 bytes, one of them nested, sums to 300.
    var size: Long = 0
    // Subfolders are summed recursively, and every entry found is added once. A folder that
    // can't be listed counts as empty.
    val flist = f.listFiles() ?: return size
    // An exception from any entry stops the whole sum; the callers then fall back to 0.
    for (i in flist.indices) {
        size = if (flist[i].isDirectory) {
            size + getFileSizes(flist[i])
        } else {
            size + getFileSize(flist[i])
        }
    }
    return size
}

/**
 * 转换文件大小,自动划分单位
 */
fun FormatFileSize(fileS: Long): String {
    // The "#.00" pattern always shows two decimals, and the separator follows the device's default
    // locale.
    val df = DecimalFormat("#.00")
    // Zero returns "0B" at once without the pattern; negative values fall into the bytes branch,
    // e.g. -5 gives "-5.00B".
    val fileSizeString = if (fileS == 0L) {
        return "0B"
    } else if (fileS < 1024) {
        df.format(fileS.toDouble()) + "B"
    } else if (fileS < 1048576) {
        df.format(fileS.toDouble() / 1024) + "KB"
    } else if (fileS < 1073741824) {
        df.format(fileS.toDouble() / 1048576) + "MB"
    } else {
        df.format(fileS.toDouble() / 1073741824) + "GB"
    }
    return fileSizeString
}

/**
 * 转换文件大小
 *
 * @param fileS 传入大小，单位为b
 * @param sizeType 获取大小的类型 1为B  2为KB 3为MB 4为GB
 */
private fun FormatFileSize(fileS: Long, sizeType: Int): Double {
    // The text is parsed back, so it is written with a dot whatever the device's locale.
    val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.ROOT))
    // Rounds to two decimals by formatting and parsing back; DecimalFormat rounds half-even by
    // default. Example: 1536000 bytes as MB is 1536000 / 1048576 = 1.46484375, which formats to
    // "1.46" and returns 1.46.
    val fileSizeDouble = when (sizeType) {
        SIZETYPE_B -> {
            df.format(fileS.toDouble()).toDouble()
        }
        SIZETYPE_KB -> {
            // Values under 1 format without a leading digit: 512 bytes as KB gives ".50", which
            // parses to 0.5.
            df.format(fileS.toDouble() / 1024).toDouble()
        }
        SIZETYPE_MB -> {
            df.format(fileS.toDouble() / 1048576).toDouble()
        }
        SIZETYPE_GB -> {
            df.format(fileS.toDouble() / 1073741824).toDouble()
        }
        else -> {
            // Any sizeType other than the four constants, including 0, returns 0.0 without the
            // size being looked at.
            0.0
        }
    }
    return fileSizeDouble
}
