// Stand-in for RxHttp's coroutine extension toParser (RxHttp is not served): runs the request on
// OkHttp, on Dispatchers.IO, and hands the response to the parser.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

/** One client for every request. */
private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

/**
 * Runs every request on one private OkHttpClient and ignores any client configured for RxHttp.
 */
fun <T> RxHttp.toParser(parser: Parser<T>): Await<T> {
    val rxHttp = this
    return object : Await<T> {
        override suspend fun await(): T = withContext(Dispatchers.IO) {
            val request = rxHttp.buildRequest()
            sharedClient.newCall(request).execute().use { response -> parser.onParse(response) }
        }
    }
}
