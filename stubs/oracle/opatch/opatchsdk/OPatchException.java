/*
 * Stand-in for the OPatch SDK (not publicly available).
 */
package oracle.opatch.opatchsdk;

public class OPatchException extends Exception {

    private static final long serialVersionUID = 1L;

    public OPatchException(String message) {
        super(message);
    }
}
