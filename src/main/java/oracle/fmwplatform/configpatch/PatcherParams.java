/*
 * Patcher parameter names, each equal to its own field name: an execution-mode key, offline and
 * online mode values, and patch directory and patch list keys.
 */
package oracle.fmwplatform.configpatch;

public class PatcherParams
{
    public static final String EXECUTION_MODE = "EXECUTION_MODE";
    public static final String MODE_OFFLINE = "MODE_OFFLINE";
    public static final String MODE_ONLINE = "MODE_ONLINE";
    
    public static final String PATCH_DIR = "PATCH_DIR";
    public static final String PATCH_LIST = "PATCH_LIST";
    
    private PatcherParams() {}
}
