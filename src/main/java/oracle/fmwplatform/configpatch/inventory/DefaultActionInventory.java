package oracle.fmwplatform.configpatch.inventory;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.engine.ActionInventoryEntryImpl;

import org.xml.sax.SAXException;

/**
 * Default Action Inventory - serializes action inventory entry state to
 * a file on disk.
 */
public class DefaultActionInventory implements ActionInventory, Serializable {
    private static final long serialVersionUID = 1L;
    
    private File inventoryFile;  // Full path of the inventory file
    private File domainHome;     // Full path to the domain home
    private final transient DefaultActionInventoryMarshaller serializer;
    private List<ActionInventoryEntry> entries;
    private TimeZone utcZone = null;
    private DateFormat isoFormat = null ;
    
    public DefaultActionInventory(DefaultActionInventoryMarshaller serializer, Properties props) throws ActionInventoryException {
        // Timestamps are formatted in UTC with a literal Z. For example, 14:59:04 UTC on 4 Dec
        // 2013 becomes 20131204145904Z.
        this.utcZone = TimeZone.getTimeZone("UTC");
        // SimpleDateFormat keeps mutable state, so one instance must not format from several
        // threads at once.
        this.isoFormat = new SimpleDateFormat("yyyyMMddHHmmss'Z'");
        this.isoFormat.setTimeZone(utcZone);
        this.serializer = serializer;
        this.entries = new ArrayList<ActionInventoryEntry>();
        // init runs last because loadEntries needs the serializer. It also replaces the empty list
        // created above whenever the inventory file exists.
        init(props);
    }
    /**
     * Initialize default action inventory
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
        // The domain home must be set first, because the inventory file path is resolved against
        // it. A missing property fails with 00028, and a non-existent directory fails with 00029.
        setDomainHome(properties.getProperty("DOMAIN_HOME"));
        // Resolves to <DOMAIN_HOME>/configpatch/inventory/recorded-actions.xml.
        setInventoryFile("configpatch" + File.separator + "inventory" + File.separator + "recorded-actions.xml");        
        loadEntries();
    }

    private void setInventoryFile(String inventoryFilePath) {
        this.inventoryFile = new File(this.domainHome, inventoryFilePath);   
    }
    
    private void setDomainHome(String domainHomePath) throws ActionInventoryException {
        if (domainHomePath == null) {
            throw new ActionInventoryException("FMWPLATFRM-00028");
        }
        this.domainHome = new File(domainHomePath);
        if (!this.domainHome.exists()) {
            throw new ActionInventoryException("FMWPLATFRM-00029", domainHome);
        }
    }
    
    /**
     * Store entries state stored in memory to inventory file
     * 
     * @throws ActionInventoryException
     */ 
    @Override
    public void flush() throws ActionInventoryException {
        storeEntries();
    }

    private void storeEntries() throws ActionInventoryException {
        try {
            // Writes the whole in-memory list, replacing the file's previous contents.
            serializer.marshal(this.entries, this.inventoryFile);
        } catch (IOException | JAXBException e) {
            throw new ActionInventoryException("FMWPLATFRM-00034",e);
        }
    }   
    
    private void loadEntries() throws ActionInventoryException {
        // A missing file is treated as an empty inventory rather than an error; the first flush
        // creates it.
        if (!this.inventoryFile.exists()) {
            this.entries = new ArrayList<ActionInventoryEntry>();
            return;
        }
        try {
            this.entries = serializer.unmarshal(this.inventoryFile);
        } catch (JAXBException | SAXException | ParserConfigurationException
                | IOException e) {
            throw new ActionInventoryException("FMWPLATFRM-00035", e);
        }
    }
    
    @Override
    public boolean entryExists(String entryKey, String type) throws ActionInventoryException {
        for(ActionInventoryEntry entry : this.entries) {
            // A null entryKey or type throws NullPointerException. A match needs both key and type
            // to be equal.
            if (entryKey.equals(entry.getKey()) && (type.equals(entry.getType()))) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public void addEntry(String entryKey, String type, String actionId, String patchId) throws ActionInventoryException {
        // A duplicate key and type is ignored silently, so the original entry keeps its first
        // timestamp.
        if (this.entryExists(entryKey, type)) { return; }
        // The date records when the entry was added, not when it was flushed.
        String date = getTimestamp(new Date());
        ActionInventoryEntry entry = new ActionInventoryEntryImpl(type, entryKey, actionId, patchId, date);
        this.entries.add(entry);
    }

    /**
     * <blockquote>
     * Formats a date-time into this class's simple ISO 8601 representation,
     * yyyyMMddHHmmss'Z' <br/>
     * <b>eg.</b> 20131204145904Z
     * <blockquote/>
     */
    public String getTimestamp(final Date dt) {
        return this.isoFormat.format(dt);
    }
    
    @Override
    public List<ActionInventoryEntry> getEntries() {
        // Returns the live list, so caller changes are written by the next flush.
        return this.entries;
    }
    
    /**
     * Take an entry out of the inventory
     * @param key Identifier for the entry in the case of custom actions, the <key> should be unique
     * per custom action for example ACTION_TYPE_PATCH_ACTION_TYPE.
     * @return Entry removed if it could be found, null otherwise.
     */
    @Override
    public ActionInventoryEntry removeEntry(final String key) throws ActionInventoryException {
        ActionInventoryEntry entryToRemove = null;
        // If several entries share the key regardless of type, the last one wins and only it is
        // removed. The removal reaches disk only on flush.
        for(ActionInventoryEntry entry : this.entries) {
            if (key.equals(entry.getKey())) {
                entryToRemove = entry;
            }
        }
        if (entryToRemove != null) this.entries.remove(entryToRemove);
        return entryToRemove;
    }
}
