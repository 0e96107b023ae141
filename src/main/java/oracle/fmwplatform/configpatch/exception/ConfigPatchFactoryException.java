/*
 * Subtype of ConfigPatchException that adds no state or behavior. Every constructor passes message
 * ID, format parameters and cause straight up, so callers can catch it apart from other
 * config-patch errors.
 */
package oracle.fmwplatform.configpatch.exception;

public class ConfigPatchFactoryException extends ConfigPatchException {

    public ConfigPatchFactoryException() {
    }

    public ConfigPatchFactoryException(String messageID) {
        super(messageID);
    }

    public ConfigPatchFactoryException(String messageID, Object... params) {
        super(messageID, params);
    }

    public ConfigPatchFactoryException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public ConfigPatchFactoryException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public ConfigPatchFactoryException(Throwable cause) {
        super(cause);
    }
}
