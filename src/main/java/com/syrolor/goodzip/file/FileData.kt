package com.syrolor.goodzip.file

import com.syrolor.goodzip.R

/**
 * Every parameter has a default, so a no-argument constructor also exists for deserialization.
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

    var isSel=false

    //文件夹里里面的文件列表
    val paths=ArrayList<FileData>()


    //文件视频时长
    var duration=0L

    //文件夹里里面的文件列表
    val datas=ArrayList<FileData>()




    //追加文件中的图片文件,试探性显示
    fun addLastPhoto(photoPath: String) {
        // This entry carries only a path, and its name stays empty.
        val data = FileData(coverPath=photoPath)
        paths.add(data)
    }

    /**
     * Counts only the preview entries in paths, not datas.
     */
    fun getCount():Int{
        return paths.size
    }



    val resId: Int get() {
       // Matching is case-sensitive, so "zip" and "ZIP", and "rar" and "RAR", are listed
       // separately. A null or unlisted type gets the unknown-file icon.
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
