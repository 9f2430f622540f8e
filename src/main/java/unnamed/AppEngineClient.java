/*
 * Sends a single request over HTTPS with HttpsURLConnection and returns one chosen line of the
 * reply as a string, or "-9" when anything fails. The constructor fixes the URL and the body, and
 * sendRequest simply runs doRequest, which writes the body, reads every reply line and keeps one.
 * createHttpClient separately builds an Apache HttpClient with a thread-safe connection manager,
 * which RequestQueue uses for its own requests.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.net.ssl.HostnameVerifier;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class AppEngineClient {
  final static HostnameVerifier HOSTNAME_VERIFIER = new PlatformHostnameVerifier();

  private final String url;
  private final String params;

  public AppEngineClient(String url, String params) {
    LogUtil.logVerbose("AppEngineClient.AppEngineClient()");
    this.url = url;
    this.params = params;
  }

  public String sendRequest() {
    LogUtil.logVerbose("AppEngineClient.makeRequest()");
    return doRequest();
  }

  private String doRequest() {
    LogUtil.logVerbose("AppEngineClient.makeRequestNoRetry()");

    try {
      java.net.URL requestUrl = new java.net.URL(url);
      // The cast requires an https URL; for any other scheme the cast throws, the catch below logs
      // it and the method returns "-9".
      javax.net.ssl.HttpsURLConnection connection = (javax.net.ssl.HttpsURLConnection)requestUrl.openConnection();
      // Only connecting is limited, to 10000 ms (10 seconds); reading the reply has no timeout set
      // here.
      connection.setConnectTimeout(10000);
      connection.setUseCaches(false);
      // Enabling output lets the body be written, and HttpURLConnection then sends the request as
      // a POST.
      connection.setDoOutput(true);
      LogUtil.logVerbose("AppEngineClient url:" + url);
      LogUtil.logVerbose("AppEngineClient parameter:" + params);
      OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream());

      if (params.length() > 0) {
          wr.write(params);
          wr.flush();
      }

      BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      String line;
      String output = "";

      int lineIndex = 0;
      boolean found = false ;
      while ((line = rd.readLine()) != null) {
        LogUtil.logVerbose("-> all result line2:"+line+"\n");
        // Keep the first non-empty line (or the third line) as the result
        if (found == false) {
          // Example: for lines "", "abc" the result is "abc"; for "", "", "" the line at index 2
          // is kept even though empty, and later lines never replace it.
          if (line.length() > 0 || lineIndex == 2) {
            found = true;
          }
          output = line;
        }

        LogUtil.logVerbose("all result line2:"+line+"\n");
        LogUtil.logVerbose("all result line:"+output+"\n");
        lineIndex++;
      }
      if (output!=null) {
        LogUtil.logVerbose("result:" + output);
      } else {
        output = "";
      }

      rd.close();
      wr.close();
      return output;
    } catch (Exception e) {
      LogUtil.logVerbose(e.getMessage() + e.toString());
    }
		
    // Any exception, from a malformed URL to a failed read, ends here with "-9".
    return "-9";
  }

  /**
   * @return the HTTP client
   */
  public static HttpClient createHttpClient()
  {
    HttpClient ret = null;

    try {
      SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

      HttpParams params = new BasicHttpParams();
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

      SchemeRegistry registry = new SchemeRegistry();
      registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
      registry.register(new Scheme("https", sf, 443));

      // The thread-safe manager lets one client serve several threads at once.
      ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

      ret = new DefaultHttpClient(ccm, params);
    } catch (Exception e) {
      // If building the configured client fails, a plain default client is returned instead, so
      // the result is never null.
      ret = new DefaultHttpClient();
    }
    return ret;
  }
}
