/*
 * Combines several X509 trust managers into one. A chain is trusted when any of them, tried in
 * array order, accepts it, and a CertificateException is thrown only after all of them reject it.
 * The constructor builds a list of Android X509TrustManagerExtensions in the same order; the
 * host-aware server check walks that list. The accepted issuers are every manager's issuers,
 * concatenated.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public final class CompositeTrustManager implements X509TrustManager {

    public final X509TrustManager[] trustManagers;

    /**
     * Holds one X509TrustManagerExtensions per entry of trustManagers, at the same index. It is
     * built once, so the host-aware check wraps no managers per call.
     */
    public final ArrayList extensions;

    public CompositeTrustManager(X509TrustManager[] trustManagers) {
        this.trustManagers = trustManagers;
        ArrayList list = new ArrayList<>(trustManagers.length);
        for (X509TrustManager trustManager : trustManagers) {
            list.add(new X509TrustManagerExtensions(trustManager));
        }
        this.extensions = list;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509TrustManager[] trustManagers = this.trustManagers;
        int length = trustManagers.length;
        int i = 0;
        while (i < length) {
            X509TrustManager trustManager = trustManagers[i];
            try {
                trustManager.checkClientTrusted(chain, authType);
                // The first manager that accepts ends the check, and later managers are not
                // consulted. A rejection only moves the index on.
                return;
            } catch (CertificateException e) {
                i++;
            }
        }
        // This is reached when every manager threw, or at once when the array is empty.
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    /**
     * Host-aware form of the server check. It returns the certificate list from the first
     * extension that accepts the chain for this host.
     */
    public final List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host)
            throws CertificateException {
        ArrayList extensions = this.extensions;
        int size = extensions.size();
        int i = 0;
        while (i < size) {
            X509TrustManagerExtensions trustManagerExtensions = (X509TrustManagerExtensions) extensions.get(i);
            // The index moves before the try, so a rejection in the empty catch falls through to
            // the next extension.
            i++;
            try {
                return trustManagerExtensions.checkServerTrusted(chain, authType, host);
            } catch (CertificateException e) {
            }
        }
        // As in the client check, an empty extension list throws without trying anything.
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        ArrayList list = new ArrayList<>();
        for (X509TrustManager trustManager : this.trustManagers) {
            X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
            CollectionUtils3.addAllIterable(list, (Iterable) ArrayUtil.asList(acceptedIssuers));
        }
        // With no managers, or none that report issuers, this is an empty array rather than null.
        return (X509Certificate[]) list.toArray(new X509Certificate[0]);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        X509TrustManager[] trustManagers = this.trustManagers;
        int length = trustManagers.length;
        int i = 0;
        while (i < length) {
            X509TrustManager trustManager = trustManagers[i];
            try {
                trustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                i++;
            }
        }
        // All managers are tried in order here too, just as the client check does, without the
        // host.
        throw new CertificateException("None of the TrustManagers trust this certificate chain");
    }
}
