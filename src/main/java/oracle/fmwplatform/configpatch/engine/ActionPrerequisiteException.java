/*
 * Checked exception raised while ordering planned actions by prerequisites: for a missing
 * prerequisite, an action requiring itself, or a circular chain. Each constructor forwards to
 * ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class ActionPrerequisiteException extends ConfigPatchException {

  public ActionPrerequisiteException() {
  }

  public ActionPrerequisiteException(String messageID) {
    super(messageID);
  }

  public ActionPrerequisiteException(String messageID, Object... params) {
    super(messageID, params);
  }

  public ActionPrerequisiteException(String messageID, Throwable cause) {
    super(messageID, cause);
  }

  public ActionPrerequisiteException(String messageID, Throwable cause, Object... params) {
    super(messageID, cause, params);
  }

  public ActionPrerequisiteException(Throwable cause) {
    super(cause);
  }
}
