package oracle.fmwplatform.configpatch.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.ActionResult;
import oracle.fmwplatform.configpatch.ConfigPatchResult;
import oracle.fmwplatform.configpatch.ResultCode;

/**
 * Collects per-step results. "all" holds every added result, and warnings and errors are subsets
 * of it when filled through the add methods.
 */
public  class ConfigPatchResultImpl
  implements ConfigPatchResult
{
  private ResultCode resultCode;
  private ActionStatusCode reasonCode;
  private Exception exception;
  private List<ActionResult> all;
  private List<ActionResult> warnings;
  private List<ActionResult> errors;

  /**
   * Create a ConfigPatchResultImpl instance
   */
  public ConfigPatchResultImpl()
  {
    super();
    // The lists start empty, never null, so the add methods and getters work on a fresh instance.
    all = new ArrayList<ActionResult>();
    warnings = new ArrayList<ActionResult>();
    errors = new ArrayList<ActionResult>();
  }

  /**
   * Set the result code
   * @param resultCode the result code
   */
  public void setResultCode(ResultCode resultCode)
  {
    this.resultCode = resultCode;
  }

  /**
   * Return the result code
   * @return the result code
   */
  public ResultCode getResultCode()
  {
    return resultCode;
  }

  /**
   * Set the reason code
   * @param reasonCode the reason code
   */
  public void setReasonCode(ActionStatusCode reasonCode)
  {
    this.reasonCode = reasonCode;
  }

  /**
   * Return the reason code
   * @return the reason code
   */
  public ActionStatusCode getReasonCode()
  {
    return reasonCode;
  }

  /**
   * Get the error (if any) resulting in this result
   * @return the error
   */
  public Exception getException()
  {
    return exception;
  }

  /**
   * Set all results
   * @param allResults all of the step results
   */
  public void setAllResults(List<ActionResult> allResults)
  {
    // Stores the given list itself without copying, and later add calls modify it. A null list
    // makes those calls throw.
    this.all = allResults;
  }

  /**
   * Get all the step results
   * @return the step results
   */
  public List<ActionResult> getAllResults()
  {
    return all;
  }

  /**
   * Set the list of warnings that resulted from the action run.
   * @param warnings step results with warnings
   */
  public void setWarnings(List<ActionResult> warnings)
  {
    // Replacing warnings or errors here does not touch "all". The subset relation holds only for
    // results added through addWarning and addError.
    this.warnings = warnings;
  }

  /**
   * Get the list of warnings that resulted from the action run.
   * @return step results with warnings
   */
  public List<ActionResult> getWarnings()
  {
    return warnings;
  }

  /**
   * Set the list of errors that caused the command to fail
   * @param errors step results with errors
   */
  public void setErrors(List<ActionResult> errors)
  {

    this.errors = errors;
  }

  /**
   * Returns the list of errors that caused the command to fail.
   * @return step results with errors
   */
  public List<ActionResult> getErrors()
  {

    return errors;
  }

  /**
   * Add an ActionResult
   * @param result the step result
   */
  public void addResult(ActionResult result) {
    // Records a result that is neither a warning nor an error, so it appears only in "all".
    this.all.add(result);
  }

  /**
   * Add an ActionResult to warnings
   * @param result the step result
   */
  public void addWarning(ActionResult result) {
    // A warning is also added to "all", so one result appears in both lists.
    this.all.add(result);
    this.warnings.add(result);
  }

  /**
   * Add an ActionResult to errors
   * @param result the step result
   */
  public void addError(ActionResult result) {
    this.all.add(result);
    this.errors.add(result);
  }

  /**
   * Set the exception
   * @param exception the exception
   */
  public void setException(Exception exception)
  {
    this.exception = exception;
  }
  
  public String toString() {
    return "ConfigPatchResultImpl{" +
      "resultCode=" + resultCode +
      ", reasonCode=" + reasonCode +
      ", exception=" + exception +
      ", all=" + all +
      ", warnings=" + warnings +
      ", errors=" + errors +
      '}';
  }
}
