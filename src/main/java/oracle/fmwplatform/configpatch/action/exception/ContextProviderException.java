/*
 * Exception type derived from ActionException; each constructor forwards its arguments unchanged,
 * and the varargs forms pair a message ID with parameters that fill it.
 */
package oracle.fmwplatform.configpatch.action.exception;

public class ContextProviderException extends ActionException {

    private static final long serialVersionUID = 1L;

    public ContextProviderException() {
    }

    /**
     * A call with one String and no further arguments resolves here, not to the varargs message-ID
     * constructor.
     */
    public ContextProviderException(String message) {
        super(message);
    }

    public ContextProviderException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContextProviderException(Throwable cause) {
        super(cause);
    }

    /**
     * For use with messageIDs.
     * @param messageID
     * @param params
     */
    public ContextProviderException(String messageID, Object... params) {
        super(messageID, params);
    }

    /**
     * For use with messageIDs.
     * @param messageID
     * @param cause
     * @param params
     */
    public ContextProviderException(String messageID, Throwable cause,
                                    Object... params) {
        super(messageID, cause, params);
    }


}
