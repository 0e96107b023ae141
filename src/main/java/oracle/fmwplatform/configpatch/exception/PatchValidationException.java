/*
 * Thrown by PatchScannerValidation with one message ID per rejected field. It adds only a
 * serialization version and forwards every constructor argument to ConfigPatchException, so it
 * reports that class's bundle name.
 */
package oracle.fmwplatform.configpatch.exception;

public class PatchValidationException extends ConfigPatchException {
    private static final long serialVersionUID = 1L;

    public PatchValidationException() {
    }

    public PatchValidationException(String messageID) {
        super(messageID);
    }

    public PatchValidationException(String messageID, Object... params) {
        super(messageID, params);
    }

    public PatchValidationException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public PatchValidationException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public PatchValidationException(Throwable cause) {
        super(cause);
    }
}
