package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

class TrustAllTrustManager implements X509TrustManager {
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    @Override
    public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                   String authType) {
    }

    @Override
    public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                   String authType) {
    }
}
