/*
 * Runs zip4j operations one task at a time. zip and unzip each build a Task and give start a work
 * lambda, which runs on a new thread and calls runStep for each zip4j operation. runStep polls the
 * ProgressMonitor and posts progress. current, touched only on the main thread, decides whether a
 * posted callback still belongs to the live task. cancelTask clears current and flags the task so
 * that the worker and runStep stop.
 */
package com.syrolor.goodzip.zip

import android.os.Handler
import android.os.Looper
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.progress.ProgressMonitor
import net.lingala.zip4j.util.Zip4jConstants
import java.io.File
import kotlin.concurrent.thread

/**
 * 压缩/解压管理，基于 zip4j。
 *
 * One task runs at a time on a background thread. Every callback is posted to the main thread:
 * onStart once, onProgress every 100 ms while the task runs, then exactly one onFinish. A task
 * stopped by cancelTask gets no further callbacks.
 */
object ZipManager {
    /**
     * Poll period of the progress loop in milliseconds, which is also the spacing of onProgress
     * calls.
     */
    private const val PROGRESS_INTERVAL = 100L

    /**
     * All callbacks go through this handler, so they run on the main looper in the order they were
     * posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    //当前任务，只在主线程读写
    private var current: Task? = null

    /**
     * destZip is the archive a zip task writes; it is deleted when the task is cancelled.
     */
    private class Task(val callback: IZipCallback, val destZip: File?) {
        /**
         * These fields are volatile because the worker thread and the main thread both read and
         * write them.
         */
        @Volatile
        var monitor: ProgressMonitor? = null

        @Volatile
        var cancelled = false

        @Volatile
        var workDone = false

        //已报告的进度，只在后台线程读写
        var reported = 0
    }

    fun unzip(targetZipFilePath: String?, destinationFolderPath: String, callback: IZipCallback) {
        // An empty password means no password is set.
        unzip(targetZipFilePath, destinationFolderPath, "", callback)
    }

    /**
     * Extracts the whole archive into destinationFolderPath. The password is used only for an
     * encrypted archive; a wrong one ends with onFinish(false).
     */
    fun unzip(
        targetZipFilePath: String?,
        destinationFolderPath: String,
        password: String,
        callback: IZipCallback,
    ) {
        start(Task(callback, null)) { task ->
            val zipFile = ZipFile(targetZipFilePath)
            // The password is applied only when the archive reports encryption, so for a plain
            // archive it is ignored.
            if (password.isNotEmpty() && zipFile.isEncrypted) {
                zipFile.setPassword(password)
            }
            // A single step, so progress is monitor.percentDone directly, as step 0 of 1.
            runStep(task, zipFile, 0, 1) { zipFile.extractAll(destinationFolderPath) }
        }
    }

    /**
     * Writes one new archive at destZipPath holding every path in files; a folder is added with
     * its whole tree under its own name. A non-empty password encrypts the entries with standard
     * zip encryption.
     */
    fun zip(files: List<String>, destZipPath: String, password: String?, callback: IZipCallback) {
        val dest = File(destZipPath)
        // Any existing file at destZipPath is deleted first, so the archive is written anew rather
        // than added to.
        start(Task(callback, dest)) { task ->
            dest.delete()
            val parameters = ZipParameters().apply {
                compressionMethod = Zip4jConstants.COMP_DEFLATE
                compressionLevel = Zip4jConstants.DEFLATE_LEVEL_NORMAL
                if (!password.isNullOrEmpty()) {
                    isEncryptFiles = true
                    encryptionMethod = Zip4jConstants.ENC_METHOD_STANDARD
                    setPassword(password)
                }
            }
            val zipFile = ZipFile(dest)
            // zip4j adds all plain files in one step and each folder, with its tree, in a step of
            // its own.
            val (folders, plainFiles) = files.map { File(it) }.partition { it.isDirectory }
            // Example: two folders and three plain files give steps = 3, with the plain files as
            // step 0 and the folders as steps 1 and 2.
            val steps = folders.size + if (plainFiles.isEmpty()) 0 else 1
            var step = 0
            var success = true
            if (plainFiles.isNotEmpty()) {
                // step++ passes the current index and then advances it for the next step.
                success = runStep(task, zipFile, step++, steps) {
                    zipFile.addFiles(ArrayList(plainFiles), parameters)
                }
            }
            for (folder in folders) {
                // The first failed step ends the loop, so later folders are not added.
                if (!success) break
                success = runStep(task, zipFile, step++, steps) {
                    zipFile.addFolder(folder, parameters)
                }
            }
            // The lambda's last value is the result that start reports through onFinish.
            success
        }
    }

    /**
     * Stops the running task: zip4j is told to cancel, no more callbacks are delivered and an
     * archive being written is deleted.
     */
    fun cancelTask() {
        // current is only touched on the main thread, so this must be called there.
        val task = current ?: return
        current = null
        task.cancelled = true
        // monitor may still be null if the worker has not reached runStep. In that case runStep
        // sees cancelled and returns before starting zip4j.
        task.monitor?.cancelAllTasks()
        // The worker deletes the archive itself unless it had already finished.
        if (task.workDone) {
            task.destZip?.delete()
        }
    }

    /**
     * Runs work on a background thread; work returns whether it succeeded, and an exception counts
     * as failure.
     */
    private fun start(task: Task, work: (Task) -> Boolean) {
        // A new task replaces current at once, so callbacks still queued for an earlier task are
        // dropped.
        current = task
        handler.post {
            // onStart is posted, so it runs on the main thread, and it is skipped if the task was
            // cancelled before it ran.
            if (current === task) task.callback.onStart()
        }
        thread {
            val success = try {
                work(task)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // workDone is set before cancelled is read, and cancelTask works in the opposite
            // order. Because of this, at least one side deletes a cancelled archive.
            task.workDone = true
            if (task.cancelled) {
                task.destZip?.delete()
            }
            handler.post {
                // Clearing current here lets a later cancelTask return at once. A task that was
                // replaced or cancelled gets no onFinish.
                if (current === task) {
                    current = null
                    task.callback.onFinish(success)
                }
            }
        }
    }

    /**
     * Starts one zip4j operation in zip4j's own thread and waits for it, reporting progress. True
     * when it ended successfully; a wrong password or any other error ends it with RESULT_ERROR.
     */
    private fun runStep(
        task: Task,
        zipFile: ZipFile,
        step: Int,
        steps: Int,
        action: () -> Unit,
    ): Boolean {
        val monitor = zipFile.progressMonitor
        // monitor is published before cancelled is checked, the reverse of cancelTask's order. So
        // either runStep sees the cancel or cancelTask sees the monitor.
        task.monitor = monitor
        if (task.cancelled) return false
        zipFile.isRunInThread = true
        action()
        while (monitor.state == ProgressMonitor.STATE_BUSY) {
            // The monitor is reset between steps, so the value is kept from going back.
            val percent = ((step * 100 + monitor.percentDone) / steps).coerceIn(0, 100)
            // Example: step 1 of 3 at 50 percent gives (100 + 50) / 3 = 50. A monitor briefly back
            // at 0 would give 33, and maxOf keeps 50.
            task.reported = maxOf(task.reported, percent)
            // Copied to a local so the posted lambda sends this value, not whatever reported holds
            // when it runs.
            val reported = task.reported
            handler.post {
                if (current === task) task.callback.onProgress(reported)
            }
            // The loop ends when zip4j leaves STATE_BUSY, whether by success, error or
            // cancelAllTasks.
            Thread.sleep(PROGRESS_INTERVAL)
        }
        // A cancel reports false even if zip4j completed the step successfully.
        return !task.cancelled && monitor.result == ProgressMonitor.RESULT_SUCCESS
    }
}
