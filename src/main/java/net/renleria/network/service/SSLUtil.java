/*
 * Builds TLS pieces for HTTP clients. One is a trust manager that hands every check to the
 * platform's default X509 trust manager. Another is a socket factory that trusts only certificates
 * bundled as raw resources. The others are a socket factory with platform defaults and a hostname
 * verifier limited to a host list. None of the methods keeps state between calls; the trust
 * manager looks up the platform manager again on each check.
 */
package net.renleria.network.service;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLUtil {

    /**
     * Despite its name, every check is delegated to the platform manager, so chains the system CA
     * store rejects throw CertificateException.
     */
    public static X509TrustManager trustAllManager = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot throw a checked exception, so a lookup failure yields an
            // empty array.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };

    /**
     * Initialising with a null KeyStore makes the factory use the system's default trust store;
     * the first X509TrustManager found is returned.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Wrapped so callers see a CertificateException, which is what the trust-check methods
            // may throw.
            throw new CertificateException(e);
        }
        // Reached when the factory offers no X509 manager, which the checks above then treat as a
        // rejection.
        throw new CertificateException("No X509TrustManager available");
    }

    /**
     * Throws on a null context; any failure while loading certificates or building the context
     * returns null, which callers must handle.
     */
    public static SSLSocketFactory createSocketFactory(Context context, int[] certificateIDs) {
        SSLSocketFactory socketFactory = null;
        if (context == null) {
            throw new NullPointerException("context == null");
        } else {
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, which must be initialised before
                // entries can be added.
                keyStore.load(null, null);
                for (int i = 0; i < certificateIDs.length; i++) {
                    InputStream inputStream = context.getResources().openRawResource(certificateIDs[i]);
                    try {
                        // Each certificate is stored under its index as alias ("0", "1", ...), so
                        // aliases never collide.
                        keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(inputStream));
                    } finally {
                        // Closes the resource stream even when parsing the certificate throws.
                        inputStream.close();
                    }
                }
                SSLContext sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);
                // No key managers, so no client certificate is offered; trust comes only from the
                // bundled certificates.
                sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                socketFactory = sslContext.getSocketFactory();
            } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | KeyManagementException e) {
                e.printStackTrace();
                return null;
            }
        }
        return socketFactory;
    }

    public static SSLSocketFactory getDefaultSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate validation is used
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * With null hosts the platform's default verifier decides; otherwise a hostname passes only if
     * it equals an entry ignoring case, and the session itself is not examined.
     */
    public static HostnameVerifier getHostnameVerifier(final String[] hosts) {
        return (hostname, session) -> {
            if(hosts == null) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            boolean ret = false;
            // An empty array rejects every hostname; a null entry throws when compared.
            for (String host : hosts) {
                if (host.equalsIgnoreCase(hostname)) {
                    ret = true;
                }
            }
            return ret;
        };
    }
}
