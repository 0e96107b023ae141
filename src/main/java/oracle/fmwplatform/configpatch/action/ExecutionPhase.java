/*
 * Values returned by ActionContext.getPhase: offline, online or hot patching.
 */
package oracle.fmwplatform.configpatch.action;

public enum ExecutionPhase
{
    
    PATCHING_OFFLINE,
    
    PATCHING_ONLINE,
    
    PATCHING_HOT;
}
