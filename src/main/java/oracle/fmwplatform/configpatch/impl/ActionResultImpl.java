package oracle.fmwplatform.configpatch.impl;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.ActionResult;

/**
 * Action result implementation.
 */
public class ActionResultImpl
  implements ActionResult
{
  /**
   * A result whose flag is never set reads as unsuccessful.
   */
  private boolean successful; // false
  private ActionStatusCode reasonCode;
  private String statusDetail;
  /**
   * Nothing here ties exception, reasonCode or statusDetail to the successful flag. Each is set
   * independently by the caller.
   */
  private Exception exception;
  private String patchId;
  private String actionId;

  public ActionResultImpl()
  {
    super();
  }

  /**
   * Set the successful flag
   * @param successful true if the action was successful
   */
  public void setSuccessful(boolean successful)
  {
    this.successful = successful;
  }

  /**
   * Was action successful
   * @return true if the action was successful
   */
  public boolean wasSuccessful()
  {
    return successful;
  }

  /**
   * Set the reason code.
   * @param reasonCode the reason code
   */
  public void setReasonCode(ActionStatusCode reasonCode)
  {
    this.reasonCode = reasonCode;
  }

  /**
   * Return the reason code.
   * @return code
   */
  public ActionStatusCode getReasonCode()
  {
    return reasonCode;
  }

  /**
   * Set the status detail
   * @param statusDetail any message associated with the result.  Not required
   */
  public void setStatusDetail(String statusDetail)
  {
    this.statusDetail = statusDetail;
  }

  /**
   * Returns any status detail
   * @return the status detail
   */
  public String getStatusDetail()
  {
    return statusDetail;
  }

  /**
   * Set any error exception which caused the result
   * <p>
   * This is only applicable if the action errored</p>
   * @param exception the exception
   */
  public void setException(Exception exception)
  {
    this.exception = exception;
  }

  /**
   * Get any exception that occurred resulting to this error
   * <p>
   * This is only applicable if the action errored</p>
   * @return the exception
   */
  public Exception getException()
  {
    return exception;
  }

  /**
   * Set the patch id
   * @param patchId the id
   */
  public void setPatchId(String patchId)
  {
    this.patchId = patchId;
  }

  /**
   * Get the patch id
   * @return the id
   */
  public String getPatchId()
  {
    return patchId;
  }

  /**
   * Set the action id
   * @param actionId the id
   */
  public void setActionId(String actionId)
  {
    this.actionId = actionId;
  }

  /**
   * Get the action id
   * @return the id
   */
  public String getActionId()
  {
    return actionId;
  }
  
  /**
   * Null fields print as the text null. String fields are single-quoted, so a missing patch id
   * shows as 'null'.
   */
  public String toString() {
    return "{" +
      "successful=" + successful +
      ", reasonCode=" + reasonCode +
      ", statusDetail='" + statusDetail + '\'' +
      ", exception=" + exception +
      ", patchId='" + patchId + '\'' +
      ", actionId='" + actionId + '\'' +
      '}';
  }

}
