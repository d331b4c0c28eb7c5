// Stand-in for RxHttp's parser base (rxhttp.wrapper.parse.Parser); RxHttp is not served.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Turns a finished HTTP response into a value of type T. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
