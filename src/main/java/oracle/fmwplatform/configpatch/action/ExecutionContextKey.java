/*
 * Keys accepted by ActionContext.getContextValue to look up run context values.
 */
package oracle.fmwplatform.configpatch.action;

public enum ExecutionContextKey
{    
    CONFIG_DIR,
    ORACLE_HOME,
    TARGET,
    CREDENTIALS,
    PATCH_DIR,
    TOPOLOGY;
}
