/*
 * Holds one ActionInventory per InventoryType and routes lookups and recordings to the matching
 * one. InventoryFactory.createInventories fills it with every type, then callers use findEntry,
 * exists and add. The string-based methods resolve a type name through
 * InventoryType.getTypeByName, and findInventory throws ActionInventoryException when no inventory
 * is held for the type. Only RECORDED_ACTIONS entries are ever written, and each write is flushed
 * at once.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.engine.PatchAction;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class Inventories {
    private PlatformLogger logger = LoggerFactory.getDefaultLogger();

    /**
     * A second addInventory for the same type replaces the first; values may be null, as the
     * factory stores null for Test and SchemaRegistry.
     */
    private Map<ActionInventory.InventoryType, ActionInventory> inventories = new HashMap<ActionInventory.InventoryType, ActionInventory>();

    public void addInventory(ActionInventory.InventoryType type, ActionInventory inventory) {
        logger.finer("adding type {0} to the map.", new Object[] { type });
        inventories.put(type, inventory);
    }

    public ActionInventoryEntry findEntry(ActionInventory.InventoryType type, String entryKey) throws ActionInventoryException
    {
        // Returns the first entry whose key matches; the type is not compared because the
        // inventory was already chosen by type.
        for (ActionInventoryEntry entry : findInventory(type).getEntries()) {
            if (entryKey.equals(entry.getKey())) {
                return entry;
            }
        }

        return null;
    }

    public ActionInventoryEntry findEntry(String typeName, String entryKey) throws ActionInventoryException
    {
        return findEntry(ActionInventory.InventoryType.getTypeByName(typeName), entryKey);
    }

    public void add(PatchAction action) throws ActionInventoryException
    {
        ActionInventoryEntry actionEntry = action.getInventoryEntryReference();
        // Actions without an inventory reference are skipped, leaving only a fine-level log.
        if (actionEntry == null) {
            logger.fine("Action does not contain an inventory reference.");
            return;
        }

        logger.info(LoggingResourceBundle.get("FMWPLATFRM-01064", actionEntry.getKey()));
        ActionInventory.InventoryType type = ActionInventory.InventoryType.getTypeByName(actionEntry.getType());
        ActionInventory inventory = findInventory(type);
        // Only RECORDED_ACTIONS entries are stored; for example an entry of type
        // DOMAIN_EXTENSION_TEMPLATE resolves to the template inventory, which is looked up but not
        // written. Flushing right after each add keeps the file on disk current after every
        // recorded action.
        if (type.equals(ActionInventory.InventoryType.actions)) {
            logger.finer("Recording action to file");
            inventory.addEntry(actionEntry.getKey(), actionEntry.getType(), actionEntry.getActionId(), actionEntry.getPatchId());
            inventory.flush();
        }
    }

    private ActionInventory findInventory(ActionInventory.InventoryType type) throws ActionInventoryException
    {
        logger.finer("*** findInventory({0}) ***", new Object[] { type.toString() });
        ActionInventory inv = inventories.get(type);
        // Null covers both a type never added and one added with a null inventory, so Test and
        // SchemaRegistry lookups fail here.
        if (inv == null) {
            logger.finer("*** null returned from inventories.get");
            throw new ActionInventoryException("FMWPLATFRM-00030", type.getName());
        }
        return inv;
    }

    public boolean exists(ActionInventoryEntry entry) throws ActionInventoryException {
        logger.finer("In exists: entry type = {0}",new Object[] {entry.getType()});
        // The type string is passed on too, because entryExists matches on both key and type.
        return findInventory(ActionInventory.InventoryType.getTypeByName(entry.getType())).entryExists(entry.getKey(), entry.getType());
      }
    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        // Pairs are appended with no separator between them, in HashMap iteration order, e.g.
        // "Inventories size = 4" then "Inventory: actions : ..." on one line.
        output.append("Inventories size = ").append(inventories.size()).append('\n');
        output.append("Inventory: ");
        Set<ActionInventory.InventoryType> s = inventories.keySet();
      Iterator<ActionInventory.InventoryType> it = s.iterator();

        while(it.hasNext() ) {
            ActionInventory.InventoryType  inventoryType  = it.next();
            ActionInventory actionInventory =  inventories.get(inventoryType);
            output.append(inventoryType).append(" : ").append(actionInventory);
        }
        return output.toString();
    }
}
