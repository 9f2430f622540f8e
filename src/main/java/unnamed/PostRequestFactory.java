/*
 * Builds an HTTP POST request whose body is the given name-value pairs, form-URL-encoded as UTF-8.
 * It passes the request to LogUtil.logRequestBody before returning it.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

public class PostRequestFactory {

    public static HttpPost createPostRequest(String url, List<? extends NameValuePair> params) {
        HttpPost httppost = new HttpPost(url);
        // 添加请求参数到请求对象
        if (params != null) {
            // Null params give a request with no body. If UTF-8 encoding fails, the error is
            // printed and the request is still returned without a body.
            try {
                httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        LogUtil.logRequestBody(url, httppost);
        return httppost;
    }
}
