/*
 * Values returned by ActionContext.getOrder, declared so their ordinals run FIRST, DEFAULT, LAST.
 */
package oracle.fmwplatform.configpatch.action;

public enum ExecutionOrder
{
    
    FIRST,
    
    DEFAULT,
    
    LAST;
}
