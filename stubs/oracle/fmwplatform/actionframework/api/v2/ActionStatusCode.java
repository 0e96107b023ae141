/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available): status of an action run.
 */
package oracle.fmwplatform.actionframework.api.v2;

public enum ActionStatusCode {
    SUCCESS,
    SUCCESS_NO_ACTION,
    FAILURE
}
