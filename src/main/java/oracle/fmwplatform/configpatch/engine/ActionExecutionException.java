/*
 * Checked exception for failures while running a planned patch action. Each constructor passes its
 * message id, format parameters and cause straight to ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class ActionExecutionException extends ConfigPatchException {

  public ActionExecutionException() {
  }

  public ActionExecutionException(String messageID) {
    super(messageID);
  }

  /**
   * The varargs values fill the message; the executor passes the action name or the patch id here.
   */
  public ActionExecutionException(String messageID, Object... params) {
    super(messageID, params);
  }

  public ActionExecutionException(String messageID, Throwable cause) {
    super(messageID, cause);
  }

  public ActionExecutionException(String messageID, Throwable cause, Object... params) {
    super(messageID, cause, params);
  }

  public ActionExecutionException(Throwable cause) {
    super(cause);
  }
}
