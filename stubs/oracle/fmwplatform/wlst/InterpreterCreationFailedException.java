/*
 * Stand-in for the embedded WLST interpreter's creation failure.
 */
package oracle.fmwplatform.wlst;

public class InterpreterCreationFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public InterpreterCreationFailedException(String message) {
        super(message);
    }
}
