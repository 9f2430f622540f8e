package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    LogUtil.logVerbose(">>>>>>>>>>>>>>>>>");
    // The platform's check: the certificate must name the host.
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
