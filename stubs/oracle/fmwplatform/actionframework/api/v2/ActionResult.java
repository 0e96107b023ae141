/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available): result of an action run.
 */
package oracle.fmwplatform.actionframework.api.v2;

public class ActionResult {

    private final ActionStatusCode statusCode;
    private final String statusDetail;

    public ActionResult(ActionStatusCode statusCode, String statusDetail) {
        this.statusCode = statusCode;
        this.statusDetail = statusDetail;
    }

    public ActionStatusCode getStatusCode() {
        return statusCode;
    }

    public String getStatusDetail() {
        return statusDetail;
    }
}
