/*
 * Read-only inventory of the templates applied to a domain, as supplied by a TemplateReader. The
 * constructor stores the reader and calls init, which checks that DOMAIN_HOME is set and exists,
 * then replaces the entry list with the reader's result. addEntry, flush and removeEntry change
 * nothing, so the list stays as read until init runs again. entryExists matches an entry on both
 * key and type.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.inventory.template.TemplateReader;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Template Action Inventory - represents the list of templates which have been instantiated for a given domain.
 */
public class TemplateActionInventory implements ActionInventory  {

    private List<ActionInventoryEntry> entries = new ArrayList<ActionInventoryEntry>();
    private TemplateReader templateReader;      // Instance of template reader to use
        
    private static final String CLASS = TemplateActionInventory.class.getName();
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

    public TemplateActionInventory(Properties props, TemplateReader templateReaderImpl) throws ActionInventoryException {
        // The reader must be set before init, because init reads the template list through it.
        this.templateReader = templateReaderImpl;
        init(props);
    }
    /**
     * Initialize template action inventory
     * 
     * @param properties
     *      <ul>
     *          <li><b>DOMAIN_HOME</b> Full path of the domain home.</li>
     *      </ul> 
     *          
     * @throws ActionInventoryException
     */
    @Override
    public void init(Properties properties) throws ActionInventoryException {
        // Validation only; unlike DefaultActionInventory, the domain home path is not kept.
        setDomainHome(properties.getProperty("DOMAIN_HOME"));
        // The whole Properties object goes to the reader, including MW_HOME when built by
        // InventoryFactory.
        entries = this.templateReader.getTemplateList(properties);
    }

    private void setDomainHome(String domainHomePath) throws ActionInventoryException {
        if (domainHomePath == null) {
            throw new ActionInventoryException("FMWPLATFRM-00028");
        }
        File domainHome = new File(domainHomePath);
        if (!domainHome.exists()) {
            throw new ActionInventoryException("FMWPLATFRM-00029", domainHome);
        }
    }
    
    @Override
    public void flush() throws ActionInventoryException {
        // Nothing to flush
    }
    
    @Override
    public boolean entryExists(String entryKey, String inventoryType) throws ActionInventoryException {
        final String METHOD = "entryExists";
        logger.entering(CLASS, METHOD, new Object[]{ entryKey, inventoryType});
                boolean resultValue = false;
        // Scans every entry without stopping at the first match, so the finer logs show all keys
        // and types; the result is true when any entry equals both the key and the type.
        for(ActionInventoryEntry entry : entries) {
            logger.finer("entry.key = {0}", new Object[]{entry.getKey()});
            logger.finer("entry.type = {0}", new Object[]{entry.getType()});
            if (entryKey.equals(entry.getKey()) &&  inventoryType.equals(entry.getType())) {
                    resultValue = true;
            }
        }
        logger.exiting(CLASS, METHOD, resultValue);

        return resultValue;
    }

    @Override
    public void addEntry(String entryKey, String type, String actionId, String patchId) throws ActionInventoryException {
        // NoOp - Read-only Inventory
    }

    @Override
    public List<ActionInventoryEntry> getEntries() {
        // The list itself is returned, not a copy.
        return entries;
    }
    /**
     * Read-only inventory; nothing is removed.
     * @param key Identifier for the entry
     * @return always null
     */
    @Override
    public ActionInventoryEntry removeEntry(final String key) throws ActionInventoryException {
        return null;
    }


}
