package com.syrolor.goodzip.zip

/**
 * 压缩/解压进度回调，全部在主线程调用
 */
interface IZipCallback {
    //任务开始
    fun onStart()

    //进度 0..100
    fun onProgress(percentDone: Int)

    //任务结束，每个任务只回调一次；取消的任务不回调
    fun onFinish(success: Boolean)
}
