/*
 * Placeholder inventory: init, flush and addEntry do nothing, entryExists always reports false and
 * removeEntry always returns null. getEntries returns its own list, which starts empty and changes
 * only if a caller modifies the returned list. InventoryFactory does not create this class; the
 * Test type yields null there.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;

/**
 * Test Action Inventory 
 */
public class TestActionInventory implements ActionInventory, Serializable {

    private List<ActionInventoryEntry> entries = new ArrayList<ActionInventoryEntry>();
    
    @Override
    public void init(Properties properties) throws ActionInventoryException {
    }

    @Override
    public void flush() throws ActionInventoryException {
    }

    @Override
    public boolean entryExists(String entryKey, String inventoryType) throws ActionInventoryException {
        return false;
       }

    @Override
    public void addEntry(String entryKey, String type, String actionId, String patchId) throws ActionInventoryException {
    }

    @Override
    public ActionInventoryEntry removeEntry(final String key) throws ActionInventoryException {
        return null;
    }
    
    @Override
    public List<ActionInventoryEntry> getEntries() {
        return entries;
    }
}
