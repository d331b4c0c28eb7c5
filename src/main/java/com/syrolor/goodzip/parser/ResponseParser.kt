/*
 * Turns an OkHttp response into T for RxHttp's toParser. The body is read as a JSON envelope, its
 * code is checked, and only then is data mapped with Gson.
 */
package com.syrolor.goodzip.parser

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Response
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import java.lang.reflect.Type

/**
 * Reads the server's envelope {"code": 200, "msg": "...", "data": ...}: any other code fails with
 * msg, otherwise data is read as type.
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {
    override fun onParse(response: Response): T {
        val body = response.body?.string() ?: throw IOException("empty response")
        val json = JsonParser.parseString(body).asJsonObject
        val code = json.get("code")?.asInt ?: -1
        // A missing code counts as -1, so it fails too, and when msg is absent the message becomes
        // "code -1".
        if (code != 200) throw IOException(json.get("msg")?.asString ?: "code $code")
        return Gson().fromJson(json.get("data"), type)
    }
}
