/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available): an action could not be had.
 */
package oracle.fmwplatform.actionframework.api.v2.exceptions;

public class ActionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ActionException(String message) {
        super(message);
    }
}
