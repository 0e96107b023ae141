/*
 * Overall outcome of an analyze or apply run: a ResultCode, reason code and exception, plus its
 * per-action results split into all, warnings and errors.
 */
package oracle.fmwplatform.configpatch;

import java.util.List;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;

public interface ConfigPatchResult
{
    ResultCode getResultCode();

    ActionStatusCode getReasonCode();
    
    Exception getException();

    List<ActionResult> getAllResults();

    List<ActionResult> getWarnings();

    List<ActionResult> getErrors();
}
