package oracle.fmwplatform.configpatch.inventory;

import java.util.List;
import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;

/**
 * Action inventory storage interface
 */
public interface ActionInventory {
    /**
     * Types of action inventories
     *
     */
    enum InventoryType {
        /**
         * The string passed to each constant is its external name; getTypeByName and
         * InventoryFactory match on this string, not on the constant identifier.
         */
        actions ("RECORDED_ACTIONS"),
        template("DOMAIN_EXTENSION_TEMPLATE"),
        SchemaRegistry("SCHEMA_VERSION_REGISTRY"),
        Test("TEST_REGISTRY") ;

        /**
         * Enum.name() still returns the identifier (for example "actions"), while getName()
         * returns the external string (for example "RECORDED_ACTIONS").
         */
        private final String name;
        InventoryType(String name)
        {
          this.name = name;
        }
        public String getName()
        {
            return name;
        }
        /**
         * The match is exact and case-sensitive. An unknown or null name returns null, so callers
         * that dereference the result throw NullPointerException.
         */
        public static InventoryType getTypeByName(final String name) {
            for (InventoryType type : InventoryType.values()) {
                if (type.getName().equals(name))
                    return type;
            }
            return null;
        }
      }
    /**
     * Initialize inventory for use using provided configuration properties.
     * 
     * @param properties Properties storing configuration
     */
    void init(Properties properties) throws ActionInventoryException;
    
    /**
     * Store any outstanding changes to inventory such that content 
     * will be available later.
     * 
     * @throws ActionInventoryException
     */
    void flush() throws ActionInventoryException;
    
    /**
     * Checks if an entry exists for a specific entry and inventory type key in the inventory
     * 
     * @param entryKey Key of the entry
     * @param type type of entry
     * @returns true if exists, false otherwise.
     * @throws ActionInventoryException
     */
    boolean entryExists(final String entryKey, final String type) throws ActionInventoryException;
    
    /**
     * 
     * @param entryKey Unique identifier for the entry
     * @param type type of entry
     * @param actionId Identifier for the action that was executed
     * @param patchID Identifier for the patch that contained that action
     */
    void addEntry(final String entryKey, final String type, final String actionId, final String patchID) throws ActionInventoryException;
    
    /**
     * Take an entry out of the inventory
     * @param entryKey Identifier for the entry in the case of custom actions, the <key> should be unique
     *      per custom action for example ACTION_TYPE_PATCH_ACTION_TYPE.
     * @return Entry removed if it could be found, null otherwise.         
     */
    ActionInventoryEntry removeEntry(final String entryKey) throws ActionInventoryException;

    /**
     * Get list of entries currently stored.
     * 
     * @return list of inventory entries
     */
    List<ActionInventoryEntry> getEntries();
}
