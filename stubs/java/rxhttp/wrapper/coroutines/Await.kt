// Stand-in for RxHttp's Await (rxhttp.wrapper.coroutines.Await); RxHttp is not served.
package rxhttp.wrapper.coroutines

/** A request that runs when awaited and returns its parsed result. */
interface Await<T> {
    suspend fun await(): T
}
