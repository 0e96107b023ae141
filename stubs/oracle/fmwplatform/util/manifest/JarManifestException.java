/*
 * Stand-in for the Oracle Fusion Middleware platform utilities'
 * JarManifestException (not publicly available).
 */
package oracle.fmwplatform.util.manifest;

public class JarManifestException extends Exception {

    private static final long serialVersionUID = 1L;

    public JarManifestException(String message, Throwable cause) {
        super(message, cause);
    }
}
