/*
 * Static helpers that write action outcomes into the shared ConfigPatchResultImpl. handle records
 * one action's result according to its failure mode and returns whether the executor should
 * continue. setOverallFailed marks the run INCOMPLETE. handleOverall derives the final code once
 * every action has run without a halt.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.ResultCode;
import oracle.fmwplatform.configpatch.engine.PatchAction.ExecutionState;
import oracle.fmwplatform.configpatch.engine.PatchAction.FailureMode;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class ActionResultHandler {

  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  public ActionResultHandler() {
  }

  /**
   * Handle the ActionResult depending on its return code
   * @param actionResult
   * @return boolean to indicate whether to proceed with the next action or not
   * @throws ActionExecutionException
   */
  public static boolean handle(PatchAction action, ConfigPatchResultImpl result, ActionResultImpl actionResult)
      throws ActionExecutionException {
    
    boolean proceed = true;
    
    if (actionResult.wasSuccessful()) {
      action.setExecutionState(ExecutionState.COMPLETE);
      logger.info("Action succeeded.");
      result.addResult(actionResult);
    } else {
      action.setExecutionState(ExecutionState.FAILED);
      if (action.getFailureMode() == FailureMode.STOP) {
        logger.info("Action failed, and its declaration says to halt execution.");
        // STOP puts the result into the errors and also copies its reason code and exception onto
        // the overall result.
        result.addError(actionResult);
        setOverallFailed(result, actionResult); 
        proceed = false; 
      } else if (action.getFailureMode() == FailureMode.WARN) {
        logger.info("Action failed, but its declaration says to proceed with warning.");
        result.addWarning(actionResult);
        action.setExecutionState(ExecutionState.COMPLETE);
      } else {
        logger.info("Action failed, but its declaration says to proceed.");
        // Any other failure mode is listed like a success and adds no warning.
        result.addResult(actionResult);
        action.setExecutionState(ExecutionState.COMPLETE);
      }
    }
    return proceed;
  }

  public static void setOverallFailed(ConfigPatchResultImpl result, ActionResultImpl actionResult) throws ActionExecutionException {
    result.setResultCode(ResultCode.INCOMPLETE);
    result.setReasonCode(actionResult.getReasonCode());
    result.setException(actionResult.getException());
  }
  
  public static void setOverallFailed(ConfigPatchResultImpl result, Exception e) throws ActionExecutionException {
    result.setResultCode(ResultCode.INCOMPLETE);
    // Used for exceptions that have no action result, so the reason is always FAILURE.
    result.setReasonCode(ActionStatusCode.FAILURE);
    result.setException(e);
  }
  
  public static void handleOverall(ConfigPatchResultImpl result) throws ActionExecutionException {
    // An earlier halt keeps its reason and exception untouched.
    if (result.getResultCode() == ResultCode.INCOMPLETE) { return; }
    
    // SUCCESS stays unless errors exist, and warnings do not change it. For example, 0 errors and
    // 2 warnings give COMPLETE_WARN with reason SUCCESS.
    result.setReasonCode(ActionStatusCode.SUCCESS);

    if (result.getErrors().size() > 0) {
      result.setResultCode(ResultCode.INCOMPLETE);
      result.setReasonCode(ActionStatusCode.FAILURE);
    } else if (result.getWarnings().size() > 0) {
      result.setResultCode(ResultCode.COMPLETE_WARN);
    } else {
      result.setResultCode(ResultCode.COMPLETE);
    }
  }
}
