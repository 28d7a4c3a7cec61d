/*
 * Abstract hook that verifies a peer certificate chain for an auth method, returning a chain or
 * throwing on rejection.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChecker {

    public abstract List<Certificate> verifyCertificateChain(List<Certificate> chain,
            String authMethod) throws SSLPeerUnverifiedException;

}
