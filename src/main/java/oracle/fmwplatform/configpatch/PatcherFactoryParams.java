/*
 * String constants that name entries, each equal to its own field name: wallet directory and
 * password, domain and Oracle homes, topology, target domain and target Oracle home; the class
 * cannot be instantiated.
 */
package oracle.fmwplatform.configpatch;

public class PatcherFactoryParams
{
    public static final String WALLET_DIRECTORY = "WALLET_DIRECTORY";
    public static final String WALLET_PASSWORD = "WALLET_PASSWORD";
    public static final String DOMAIN_HOME = "DOMAIN_HOME";
    public static final String ORACLE_HOME = "ORACLE_HOME";

    public static final String TOPOLOGY = "TOPOLOGY";            
    public static final String TARGET_DOMAIN = "TARGET_DOMAIN"; 
    public static final String TARGET_ORACLE_HOME = "TARGET_ORACLE_HOME";
    
    private PatcherFactoryParams() {}
}
