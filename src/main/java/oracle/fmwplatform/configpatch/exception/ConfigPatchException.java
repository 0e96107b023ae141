/*
 * Base exception for config-patch errors; every constructor passes its message ID, optional format
 * parameters and cause straight to BundleAwareException.
 */
package oracle.fmwplatform.configpatch.exception;

import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.exception.BundleAwareException;

public class ConfigPatchException extends BundleAwareException {
    private static final long serialVersionUID = 1L;
    private static final String BUNDLE_NAME = LoggingResourceBundle.class.getName();

    public ConfigPatchException() {
    }

    public ConfigPatchException(String messageID) {
        super(messageID);
    }

    public ConfigPatchException(String messageID, Object... params) {
        super(messageID, params);
    }

    public ConfigPatchException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public ConfigPatchException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public ConfigPatchException(Throwable cause) {
        super(cause);
    }

    /**
     * Returns the class name of LoggingResourceBundle as the bundle name. Subclasses that do not
     * override this report the same bundle, which ties their message IDs to it.
     */
    public String getBundleName() {
        return BUNDLE_NAME;
    }
}
