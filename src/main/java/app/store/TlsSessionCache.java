/*
 * Keeps a process-wide instance holding three concurrent maps named for age, host and key. Static
 * helpers put or remove a TrackedSession in a given map, keyed by its numeric id. SessionDetails
 * reads a session's cipher suite and its first local and peer certificates. It logs at FINE level
 * when the peer certificates cannot be read.
 */
package app.store;

import java.security.cert.Certificate;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class TlsSessionCache {

    /**
     * A java.util.logging logger named after this class, shared with the nested SessionDetails.
     */
    public static final Logger LOG = Logger.getLogger(TlsSessionCache.class.getName());
    public static final TlsSessionCache INSTANCE = new TlsSessionCache();
    /**
     * A skip list map keeps its keys sorted and still allows concurrent access.
     */
    public final ConcurrentSkipListMap sessionsByAge;
    public final ConcurrentHashMap sessionsByHost;
    public final ConcurrentHashMap sessionsByKey;

    public TlsSessionCache() {
        new ConcurrentSkipListMap<>();
        sessionsByAge = new ConcurrentSkipListMap<>();
        sessionsByHost = new ConcurrentHashMap<>();
        sessionsByKey = new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public static final class SessionDetails {
        public SessionDetails(SSLSession sslSession) {
            sslSession.getCipherSuite();
            Certificate[] localCertificates = sslSession.getLocalCertificates();
            if (localCertificates != null) {
                Certificate certificate = localCertificates[0];
            }
            try {
                // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity
                // was not established, for example when no client certificate was sent. That case
                // is only logged, and the constructor still completes.
                Certificate[] peerCertificates = sslSession.getPeerCertificates();
                if (peerCertificates != null) {
                    Certificate certificate2 = peerCertificates[0];
                }
            } catch (SSLPeerUnverifiedException e) {
                TlsSessionCache.LOG.log(Level.FINE, String.format("Peer cert not available for peerHost=%s", sslSession.getPeerHost()), e);
            }
        }
    }

    public static void putSession(AbstractMap map, TrackedSession session) {
        // put boxes the long id into a Long key. removeSession boxes it with Long.valueOf, so a
        // put and a later remove for the same session match on equal keys.
        map.put(session.getId().id, session);
    }

    public static void removeSession(AbstractMap map, TrackedSession session) {
        map.remove(Long.valueOf(session.getId().id));
    }
}
