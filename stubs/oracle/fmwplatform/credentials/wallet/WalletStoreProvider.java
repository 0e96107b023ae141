/*
 * Stand-in for the Oracle Fusion Middleware credential wallet (not publicly
 * available): a wallet folder holding credentials.p12, a PKCS12 key store of
 * secret entries (as written by keytool -importpass), and its password.
 */
package oracle.fmwplatform.credentials.wallet;

import java.io.File;

public class WalletStoreProvider {

    public static final String STORE_FILE = "credentials.p12";

    private final String path;
    private final char[] password;

    public WalletStoreProvider(String path, char[] password) {
        this.path = path;
        this.password = password;
    }

    public File getStoreFile() {
        return new File(path, STORE_FILE);
    }

    public char[] getPassword() {
        return password;
    }
}
