/*
 * Reports command-line parse failures, such as an empty argument list, an unknown option, a valued
 * option with no value, or missing required options. Each constructor passes its arguments
 * straight to ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.cli;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class CmdLineParseException extends ConfigPatchException {

    private static final long serialVersionUID = 1L;

    public CmdLineParseException() {
        super();

    }

    public CmdLineParseException(String message, Throwable cause) {
        super(message, cause);

    }

    public CmdLineParseException(String message) {
        super(message);
    }

    public CmdLineParseException(Throwable cause) {
        super(cause);
    }

    /**
     * A call with a single String resolves to the (String) constructor, not to this varargs one.
     */
    public CmdLineParseException(String messageID, Object... params) {
        super(messageID, params);
    }

    public CmdLineParseException(String messageID, Throwable cause,
                                 Object... params) {
        super(messageID, cause, params);
    }
}
