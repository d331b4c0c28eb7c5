/*
 * Wraps java.io.File and zip4j calls behind helpers that accept null paths. Each method taking a
 * String? path returns false or null for a null path instead of throwing. Rename, copy and delete
 * report success as a Boolean. getEntriesEnumeration turns zip4j file headers into java.util.zip
 * entries.
 */
package com.syrolor.goodzip.util

import com.syrolor.goodzip.ext.getAutoFileOrFilesSize
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.Enumeration
import java.util.zip.ZipEntry
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.util.Zip4jUtil

/**
 * 文件操作工具
 */
object FileUtils {

    //文件或文件夹是否存在
    fun isFileExists(path: String?): Boolean {
        return path != null && File(path).exists()
    }

    /**
     * Creates the folder with any missing parents. True when the folder exists afterwards; false
     * when the path is null or already taken by a file.
     */
    fun createOrExistsDir(path: String?): Boolean {
        if (path == null) return false
        val dir = File(path)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /**
     * Renames a file or folder in place: only the last path part changes. An existing entry with
     * the new name is never replaced, and a new name with a path separator is refused.
     */
    fun rename(path: String?, newName: String): Boolean {
        if (path == null || newName.contains(File.separatorChar)) return false
        val file = File(path)
        // For a bare name such as "a.txt", parentFile is null, and File(null, name) then resolves
        // against the working directory.
        val newFile = File(file.parentFile, newName)
        // The checks run in order, so renameTo is never tried when the source is missing or the
        // target name is taken.
        return file.exists() && !newFile.exists() && file.renameTo(newFile)
    }

    //文件夹下的直接子文件，不是文件夹时为null
    fun listFilesInDir(path: String?): List<File>? {
        if (path == null) return null
        // listFiles gives null for a missing path or a plain file, and that null is passed
        // through. An empty folder gives an empty list.
        return File(path).listFiles()?.toList()
    }

    fun getFileName(file: File): String = file.name

    fun isFile(file: File): Boolean = file.isFile

    fun isFile(path: String?): Boolean {
        return path != null && File(path).isFile
    }

    //扩展名，不带点，没有时为""
    fun getFileExtension(file: File): String = file.extension

    //最后修改时间，单位毫秒
    fun getFileLastModified(file: File): Long = file.lastModified()

    //带单位的大小，文件夹为内部文件大小之和
    fun getFileSize(file: File): String = getAutoFileOrFilesSize(file.path)

    //删除文件夹及其全部内容
    fun deleteDir(path: String?): Boolean {
        // deleteRecursively also deletes a plain file. It returns false if any entry could not be
        // removed, even though other entries may already be gone.
        return path != null && File(path).deleteRecursively()
    }

    fun deleteFile(path: String?): Boolean {
        // File.delete removes only a file or an empty folder, so a folder with contents gives
        // false.
        return path != null && File(path).delete()
    }

    /**
     * Copies srcPath to destPath, creating the destination folder and replacing an existing
     * destination file. Copying a file onto itself returns false and leaves it untouched.
     */
    fun copyFile(srcPath: String?, destPath: String): Boolean {
        if (srcPath == null) return false
        val src = File(srcPath)
        val dest = File(destPath)
        // Canonical paths catch the same file reached by different spellings, such as through ".."
        // or a link, before copyTo could overwrite it.
        if (src.canonicalFile == dest.canonicalFile) return false
        return try {
            // mkdirs returns false for an existing folder, so its result is ignored, and copyTo
            // reports a folder that could not be made.
            dest.parentFile?.mkdirs()
            src.copyTo(dest, overwrite = true)
            true
        } catch (e: IOException) {
            // A missing source also ends here, because copyTo throws NoSuchFileException, which is
            // an IOException.
            e.printStackTrace()
            false
        }
    }

    /**
     * Entries of a zip archive, in archive order, read from its headers with zip4j so that the
     * entries of an encrypted archive are listed too. Throws when the file is not a zip archive.
     */
    fun getEntriesEnumeration(file: File): Enumeration<*> {
        // fileHeaders is an untyped list in this zip4j API, hence the cast of each element.
        val entries = net.lingala.zip4j.core.ZipFile(file).fileHeaders.map {
            it as FileHeader
            ZipEntry(it.fileName).apply {
                size = it.uncompressedSize
                // lastModFileTime is in DOS date-time form and is converted to Java epoch
                // milliseconds.
                time = Zip4jUtil.dosToJavaTme(it.lastModFileTime)
            }
        }
        return Collections.enumeration(entries)
    }
}
