/*
 * Holds one process-wide OkHttpClient, built lazily with one-minute timeouts, connection retry and
 * a Connection: close header on each request. Certificate and host-name checks are handed to the
 * platform defaults. Callers reach the client through getInstance().getOkHttpClient(). setCache
 * and setInterceptor each replace the stored client with a rebuilt copy that keeps earlier
 * settings, so a client fetched before such a call lacks the change.
 */
package com.zaltatro.efile.controls.okhttp;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpUtils {
    /**
     * 60 * 1000 = 60,000 ms, one minute, as for the write and read timeouts below.
     */
    private static final long DEFAULT_CONNECT_TIMEOUT_MILLIS = 60 * 1000L;
    private static final long DEFAULT_WRITE_TIMEOUT_MILLIS = 60 * 1000L;
    private static final long DEFAULT_READ_TIMEOUT_MILLIS = 60 * 1000L;
    /**
     * 60 * 1024 * 1024 = 62,914,560 bytes; the product is computed in int and fits before widening
     * to long.
     */
    private static final long HTTP_RESPONSE_DISK_CACHE_MAX_SIZE = 60 * 1024 * 1024;

    private OkHttpClient mOkHttpClient;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile OkHttpUtils sInstance = null;

    private OkHttpUtils() {
        TrustAllManager manager;
        manager = new TrustAllManager();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.readTimeout(DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        // The same manager goes to the SSLContext and to OkHttp, which takes the X509TrustManager
        // matching the factory.
        builder.sslSocketFactory(createTrustAllSSLFactory(manager), manager);
        builder.hostnameVerifier(createTrustAllHostnameVerifier());
        builder.addInterceptor(new NetInterceptor());
        builder.retryOnConnectionFailure(true);
        mOkHttpClient = builder.build();
    }

    public static OkHttpUtils getInstance() {
        // The outer check skips locking once built; the inner one stops two threads that both saw
        // null from each building a client.
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    protected HostnameVerifier createTrustAllHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                // Uses the platform's default verifier, so the host name must still match the
                // certificate.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
    }

    protected SSLSocketFactory createTrustAllSSLFactory(TrustAllManager trustAllManager) {
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustAllManager}, new SecureRandom());
            socketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned as the factory.
            e.printStackTrace();
        }
        return socketFactory;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void setCache(Context context) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        if (cacheDir != null) {
            File httpResponseCacheDir = new File(cacheDir, "HttpResponseCache");
            // newBuilder keeps timeouts, TLS setup and interceptors; with a null cache directory
            // nothing changes.
            mOkHttpClient = mOkHttpClient.newBuilder().cache(new Cache(httpResponseCacheDir, HTTP_RESPONSE_DISK_CACHE_MAX_SIZE)).build();
        }
    }

    public void setInterceptor(final int startsPoint, final DownloadListener downloadListener) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response mOriginalResponse = chain.proceed(chain.request());
                Response.Builder builder = mOriginalResponse.newBuilder();
                // Only the body is swapped; status and headers stay as received.
                builder.body(new DownloadResponseBody(mOriginalResponse, startsPoint, downloadListener));
                return builder.build();
            }
        };
        // Each call appends one more interceptor, so calling twice wraps the body twice.
        mOkHttpClient = mOkHttpClient.newBuilder().addInterceptor(interceptor).build();
    }


    class TrustAllManager implements X509TrustManager {
        /**
         * null when no X509 manager is found or the factory fails; both check methods then throw.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        private X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No default trust manager available");
            }
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException("No default trust manager available");
            }
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Returns an empty array rather than null when no default manager exists.
            return delegate != null ? delegate.getAcceptedIssuers() : new X509Certificate[0];
        }
    }

    class NetInterceptor implements Interceptor {  //给每个请求加上 Connection: close 头
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            // This asks the server to close the socket after each response, so connections are not
            // reused. addHeader appends, so an existing Connection header ends up with two values.
            requestBuilder.addHeader("Connection", "close");
            originalRequest = requestBuilder.build();
            return chain.proceed(originalRequest);
        }
    }
}
