/*
 * Stand-in for the Oracle Fusion Middleware credential wallet (not publicly
 * available): reads the secret entries of the wallet's PKCS12 key store.
 */
package oracle.fmwplatform.credentials.credential;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.fmwplatform.credentials.wallet.WalletStoreProvider;

public class CredentialBuilder {

    private final WalletStoreProvider provider;

    public CredentialBuilder(WalletStoreProvider provider) {
        this.provider = provider;
    }

    public Credentials loadCredentials() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(provider.getStoreFile())) {
            store.load(in, provider.getPassword());
        }
        Map<String, char[]> secrets = new HashMap<>();
        for (String alias : Collections.list(store.aliases())) {
            Key key = store.getKey(alias, provider.getPassword());
            if (key != null) {
                secrets.put(alias, new String(key.getEncoded(), StandardCharsets.UTF_8).toCharArray());
            }
        }
        return new Credentials(secrets);
    }
}
