/*
 * Exception raised by the inventory classes when an inventory cannot be set up, read, written or
 * looked up; each constructor hands its arguments unchanged to ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.inventory;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

/**
 * Action Inventory Exception
 */
public class ActionInventoryException extends ConfigPatchException {

    public ActionInventoryException() {
        super();
    }

    public ActionInventoryException(String messageID) {
        super(messageID);
    }

    /**
     * The params are formatted into the message for the identifier, as when the nonexistent domain
     * home is passed along with its identifier.
     */
    public ActionInventoryException(String messageID, Object... params) {
        super(messageID, params);
    }

    public ActionInventoryException(String messageID, Throwable cause) {
        super(messageID, cause);
    }

    public ActionInventoryException(String messageID, Throwable cause, Object... params) {
        super(messageID, cause, params);
    }

    public ActionInventoryException(Throwable cause) {
        super(cause);
    }
    
}
