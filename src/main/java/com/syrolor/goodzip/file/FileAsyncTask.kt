/*
 * Wraps AsyncTask so subclasses only write the background work; completion and cancellation are
 * passed to an optional Callback, which is dropped once the task is cancelled.
 */
package com.syrolor.goodzip.file

import android.os.AsyncTask

/**
 * 自定义文件异步处理任务
 */
abstract class FileAsyncTask<Params, Result>(private var mCallback: Callback<Result>?) :
    AsyncTask<Params, Void, Result>() {
    override fun onPostExecute(result: Result?) {
        super.onPostExecute(result)
        mCallback?.onPostExecute(result)
    }

    /**
     * 任务结果回调
     */
    interface Callback<Result> {
        fun onPostExecute(result: Result?)
        fun onTaskCancelled()
    }

    /**
     * Task取消时将已被标记在取消状态，停止任务
     */
    fun cancelTask() {
        if (status != Status.FINISHED) {
            cancel(true)
        }
    }

    override fun onCancelled() {
        super.onCancelled()
        mCallback?.onTaskCancelled()
        // Dropping the reference lets the callback holder be released after cancellation.
        mCallback = null
    }

}
