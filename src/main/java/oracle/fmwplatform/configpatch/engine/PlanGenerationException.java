/*
 * Subtype of ConfigPatchException for plan-building failures that adds no state. Each constructor
 * forwards its message ID, format parameters and cause unchanged, so it reports the same bundle
 * name as the other config-patch exceptions.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

public class PlanGenerationException extends ConfigPatchException {

    public PlanGenerationException() {
    }

    public PlanGenerationException(String messageID) {
        super(messageID);
    }

    public PlanGenerationException(String messageID, Object... params) {
        super(messageID, params);
    }

    public PlanGenerationException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public PlanGenerationException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public PlanGenerationException(Throwable cause) {
        super(cause);
    }
}
