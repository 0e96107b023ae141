/*
 * Signals an option value that fails validation, such as a value outside a multi-value option's
 * legal set. Each constructor forwards its message ID, parameters or cause to
 * ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.cli;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class OptionValidationException extends ConfigPatchException {
    public OptionValidationException() {
        super();
    }

    public OptionValidationException(String messageID) {
        super(messageID);
    }

    /**
     * Passing only a message ID selects the single-String constructor instead of this one.
     */
    public OptionValidationException(String messageID,
                                     Object... params) {
        super(messageID, params);
    }

    public OptionValidationException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public OptionValidationException(String messageID, Throwable cause,
                                     Object... params) {
        super(messageID, cause, params);
    }

    public OptionValidationException(Throwable cause) {
        super(cause);
    }
}
