package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class SocketFactoryTrustManager implements X509TrustManager {
  final TlsSocketFactory factory;

  SocketFactoryTrustManager(TlsSocketFactory factory) {
    this.factory = factory;
  }

  // Certificates are checked as the platform's default trust manager does.
  @Override
  public void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
    PlatformTrustManager.platform().checkClientTrusted(certificates, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
    PlatformTrustManager.platform().checkServerTrusted(certificates, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return PlatformTrustManager.platform().getAcceptedIssuers();
  }
}
