// Stand-in for RxHttp's request builder (rxhttp.wrapper.param.RxHttp); RxHttp is not served.
// Built on OkHttp. Setting: system property "goodzip.api", else environment variable GOODZIP_API,
// a base URL such as http://127.0.0.1:8080; when set, each request's scheme, host and port are
// replaced by it (path and query kept). Unset: the URL the code names is called unchanged.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttp {
    private final boolean post;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** GET; parameters go into the query string. */
    public static RxHttp get(String url) {
        return new RxHttp(false, url);
    }

    /** POST with an application/x-www-form-urlencoded body made of the parameters. */
    public static RxHttp postForm(String url) {
        return new RxHttp(true, url);
    }

    public RxHttp addAll(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    /** The OkHttp request for this builder (used by rxhttp.RxHttpExt's toParser). */
    public Request buildRequest() {
        // A relative url throws here because HttpUrl.get needs a full URL, while RxHttp would add
        // its default domain.
        HttpUrl.Builder target = HttpUrl.get(url).newBuilder();
        // RxHttp itself never reads goodzip.api or GOODZIP_API, and this reads them again for each
        // request.
        String base = System.getProperty("goodzip.api");
        if (base == null || base.isEmpty()) base = System.getenv("GOODZIP_API");
        if (base != null && !base.isEmpty()) {
            HttpUrl b = HttpUrl.get(base);
            target.scheme(b.scheme()).host(b.host()).port(b.port());
        }
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            request.url(target.build()).post(form.build());
        } else {
            for (Map.Entry<String, String> e : params.entrySet()) {
                target.addQueryParameter(e.getKey(), e.getValue());
            }
            request.url(target.build()).get();
        }
        return request.build();
    }
}
