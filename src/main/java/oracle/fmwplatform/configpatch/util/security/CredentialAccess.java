package oracle.fmwplatform.configpatch.util.security;

import java.util.Arrays;

/**
 * Holds the credential store password while the actions run.
 */
public class CredentialAccess {

    private static char[] password;

    private CredentialAccess() {
    }

    /**
     * Hold the password.
     *
     * @param pw the credential store password
     */
    public static synchronized void setPassword(char[] pw) {
        password = pw;
    }

    /**
     * Get a copy of the password; the receiver clears its copy when done.
     *
     * @return a copy of the password, or null if none is held
     */
    public static synchronized char[] getPassword() {
        return password == null ? null : Arrays.copyOf(password, password.length);
    }

    /**
     * Zero and drop the password held.
     */
    public static synchronized void clearPassword() {
        if (password != null) {
            Arrays.fill(password, '\0');
            password = null;
        }
    }
}
