package com.syrolor.goodzip.app.bean

/**
 * Holds an orderId with its qrCode string; both default to empty strings.
 */
data class Order(
    var orderId: String? = "",
    var qrCode: String? = ""
)
