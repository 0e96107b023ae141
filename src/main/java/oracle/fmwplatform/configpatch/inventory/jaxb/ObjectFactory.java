/*
 * JAXB registry whose factory methods return new, empty inventory metadata roots and nested
 * InventoryEntry objects, with every field unset until a setter or list getter runs.
 */
package oracle.fmwplatform.configpatch.inventory.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    public ConfigurationChangeInventoryMetadata createConfigurationChangeInventoryMetadata() {
        return new ConfigurationChangeInventoryMetadata();
    }

    public ConfigurationChangeInventoryMetadata.InventoryEntry createConfigurationChangeInventoryMetadataInventoryEntry() {
        return new ConfigurationChangeInventoryMetadata.InventoryEntry();
    }
}
