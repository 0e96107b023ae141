/*
 * Stand-in for the Oracle Fusion Middleware credential wallet (not publicly
 * available): the secrets of a wallet, by alias.
 */
package oracle.fmwplatform.credentials.credential;

import java.util.Map;

public class Credentials {

    private final Map<String, char[]> secrets;

    Credentials(Map<String, char[]> secrets) {
        this.secrets = secrets;
    }
}
