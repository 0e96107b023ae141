/*
 * Outcome of one configuration action: a success flag, status code, detail text, any exception,
 * and patch and action IDs.
 */
package oracle.fmwplatform.configpatch;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;

public interface ActionResult
{
    boolean wasSuccessful();

    ActionStatusCode getReasonCode();

    String getStatusDetail();

    Exception getException();
    
    public String getPatchId();
    
    public String getActionId();
}
