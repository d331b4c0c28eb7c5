package com.syrolor.goodzip.app.bean

/**
 * Pairs a data string with a Token, which defaults to a fresh empty Token.
 */
data class LoginData(
    var data: String? = "",
    var token: Token? = Token()
)
