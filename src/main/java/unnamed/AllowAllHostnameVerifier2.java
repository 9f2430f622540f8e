package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier2 implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    LogUtil.logVerbose(">>>>>>>>>>>>>>>>>");
    return true;
  }
}
