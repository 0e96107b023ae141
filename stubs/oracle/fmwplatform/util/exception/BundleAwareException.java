/*
 * Stand-in for the Oracle Fusion Middleware platform utilities'
 * BundleAwareException (not publicly available). The message id is looked up
 * in the subclass's resource bundle and shown as "ID: text"; an id that is not
 * a key of the bundle is the text itself.
 */
package oracle.fmwplatform.util.exception;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class BundleAwareException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String messageID;
    private final Object[] params;

    public BundleAwareException() {
        this(null, null, (Object[]) null);
    }

    public BundleAwareException(String messageID) {
        this(messageID, null, (Object[]) null);
    }

    public BundleAwareException(String messageID, Object... params) {
        this(messageID, null, params);
    }

    public BundleAwareException(String messageID, Throwable cause) {
        this(messageID, cause, (Object[]) null);
    }

    public BundleAwareException(Throwable cause) {
        super(cause);
        this.messageID = null;
        this.params = null;
    }

    public BundleAwareException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause);
        this.messageID = messageID;
        this.params = params;
    }

    public abstract String getBundleName();

    @Override
    public String getMessage() {
        if (messageID == null) {
            return super.getMessage();
        }
        String text;
        try {
            text = messageID + ": " + ResourceBundle.getBundle(getBundleName()).getString(messageID);
        } catch (MissingResourceException e) {
            text = messageID;
        }
        return params == null || params.length == 0 ? text : MessageFormat.format(text, params);
    }
}
