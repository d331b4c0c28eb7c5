package com.syrolor.goodzip.app.bean

/**
 * Holds a token string with its cts and expires_in values, defaulting to empty and zero.
 */
data class Token(
    var cts: Long? = 0,
    var expires_in: Long? = 0,
    var token: String? = ""
)
