package unnamed;

// Certificates are checked as the platform's default trust manager does.
class SocketFactoryTrustManager extends PlatformTrustManager {
  final TlsSocketFactory factory;

  SocketFactoryTrustManager(TlsSocketFactory factory) {
    this.factory = factory;
  }
}
