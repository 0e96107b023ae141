/*
 * Action failure carrying only a plain message, with no cause attached.
 */
package oracle.fmwplatform.configpatch.action.exception;

public class FrameworkException extends ActionException {

    private static final long serialVersionUID = 1L;

    public FrameworkException(String message) {
        super(message);
    }
}
