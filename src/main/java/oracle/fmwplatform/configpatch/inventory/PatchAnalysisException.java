/*
 * Exception declared by the InventoryPrinter methods; each constructor hands its message
 * identifier, format parameters and cause unchanged to ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.inventory;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

/**
 * Patch Analysis Exception.
 */
public class PatchAnalysisException extends ConfigPatchException {

    public PatchAnalysisException() {
        super();
    }

    public PatchAnalysisException(String messageID) {
        super(messageID);
    }

    /**
     * The params are formatted into the message looked up by the identifier.
     */
    public PatchAnalysisException(String messageID, Object... params) {
        super(messageID, params);
    }

    public PatchAnalysisException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public PatchAnalysisException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public PatchAnalysisException(Throwable cause) {
        super(cause);
    }
    
}
