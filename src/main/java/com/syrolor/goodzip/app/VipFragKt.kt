@file:JvmName("VipFragKt")

package com.syrolor.goodzip.app

/**
 *单位换算value/100,用于以分做单位的数值转换为元
 */
fun Int.toYuan() = this / 100.00
