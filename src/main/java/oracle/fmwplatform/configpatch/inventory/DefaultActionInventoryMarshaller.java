/*
 * Converts between the in-memory list of ActionInventoryEntry objects and the XML inventory file,
 * using the JAXB classes of the inventory jaxb package. marshal copies each entry's key, action
 * ID, patch ID and date into an InventoryEntry element and writes the whole list, replacing the
 * file's content. unmarshal parses the file into a DOM with doctype declarations refused, then
 * maps each element back to an entry. The entry type is not written, so every entry read back gets
 * the RECORDED_ACTIONS type. The class has no fields, so one instance can serve both directions.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.engine.ActionInventoryEntryImpl;
import oracle.fmwplatform.configpatch.inventory.jaxb.ConfigurationChangeInventoryMetadata;
import oracle.fmwplatform.configpatch.inventory.jaxb.ObjectFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * change inventory serializer
 *
 */
public class DefaultActionInventoryMarshaller {
    public void marshal(List<ActionInventoryEntry> inventoryEntries, File dest) throws JAXBException, IOException {
        // A bare file name has no parent, hence the null check before creating directories.
        final File directory = dest.getParentFile();
        
        // The parent directory is created first so that the first write into a domain whose
        // inventory folder does not yet exist can open the file.
        if (directory != null && !directory.exists()) {
            directory.mkdirs();
        }
        ObjectFactory ofact = new ObjectFactory();
        ConfigurationChangeInventoryMetadata metadata = ofact.createConfigurationChangeInventoryMetadata();
        ConfigurationChangeInventoryMetadata.InventoryEntry metadataInventoryEntry;
        for (ActionInventoryEntry entry : inventoryEntries) {
            metadataInventoryEntry = ofact.createConfigurationChangeInventoryMetadataInventoryEntry();
            metadataInventoryEntry.setActionID(entry.getActionId());
            metadataInventoryEntry.setDate(entry.getDate());
            metadataInventoryEntry.setKey(entry.getKey());
            metadataInventoryEntry.setPatchID(entry.getPatchId());
            metadata.getInventoryEntry().add(metadataInventoryEntry);
        }
        
        // The context path is the jaxb package name, which JAXB resolves through that package's
        // ObjectFactory; a new context is built on every call.
        JAXBContext context = JAXBContext.newInstance(metadata.getClass().getPackage().getName());
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");            
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);            
        // Try-with-resources closes the stream even when marshalling throws; opening the
        // FileOutputStream truncates any existing file, so the written list replaces the old
        // content entirely.
        try (FileOutputStream fos = new FileOutputStream(dest)) {
            marshaller.marshal(metadata, fos);
        }
    }
    
    public List<ActionInventoryEntry> unmarshal(File inventoryFile) throws JAXBException, ParserConfigurationException, IOException, SAXException {
        JAXBContext jc = JAXBContext.newInstance(ConfigurationChangeInventoryMetadata.class.getPackage().getName());
        Unmarshaller u = jc.createUnmarshaller();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Inventory files carry no DTD; refuse one so no external entities get resolved
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Parsing to a DOM first lets the parser settings above apply before JAXB sees any
        // content.
        Document document = db.parse(inventoryFile);
        // Unmarshal the contents of the document into JAXB objects contained in the package 
        ConfigurationChangeInventoryMetadata metadata = (ConfigurationChangeInventoryMetadata) u.unmarshal(document);
        
        List<ActionInventoryEntry> entryList = new ArrayList<ActionInventoryEntry>();
        ActionInventoryEntry entry;
        for (ConfigurationChangeInventoryMetadata.InventoryEntry inventoryEntry : metadata.getInventoryEntry()) {
            // The XML holds no type, so every entry read is tagged RECORDED_ACTIONS, which is the
            // type DefaultActionInventory.entryExists later compares against.
            entry = new ActionInventoryEntryImpl(ActionInventory.InventoryType.actions.getName(),
                                                 inventoryEntry.getKey(),
                                                 inventoryEntry.getActionID(),
                                                 inventoryEntry.getPatchID(),
                                                 inventoryEntry.getDate());
            entryList.add(entry);
        }
        return entryList;
    }
}
