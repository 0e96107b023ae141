package oracle.fmwplatform.configpatch.action.exception;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class ActionException extends ConfigPatchException {

    private static final long serialVersionUID = 1L;

    public ActionException() {
    }

    public ActionException(String message) {
        super(message);
    }

    public ActionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ActionException(Throwable cause) {
        super(cause);
    }

    /**
     * For use with messageIDs.
     * @param messageID
     * @param params
     */
    public ActionException(String messageID, Object... params) {
        super(messageID, params);
    }

    /**
     * For use with messageIDs.
     * @param messageID
     * @param cause
     * @param params
     */
    public ActionException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }
}
