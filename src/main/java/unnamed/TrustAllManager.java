package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
  final TrustAllSocketFactory factory;

  TrustAllManager(TrustAllSocketFactory factory) {
    this.factory = factory;
  }

  // Certificates are checked as the platform's default trust manager does.
  @Override
  public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
    TrustAllTrustManager.platform().checkClientTrusted(certificates, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
    TrustAllTrustManager.platform().checkServerTrusted(certificates, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return TrustAllTrustManager.platform().getAcceptedIssuers();
  }
}
