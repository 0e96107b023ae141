/*
 * Builds ActionInventory instances for each InventoryType from the domain and Oracle home paths
 * carried by an ExecutionContext. The recorded-actions type gets a file-backed
 * DefaultActionInventory, the template type a read-only TemplateActionInventory fed by a
 * DomainTemplateReader, and Test and SchemaRegistry yield null. createInventories walks every enum
 * constant and registers each result, null ones included, in a new Inventories.
 */
package oracle.fmwplatform.configpatch.inventory;

import java.util.Properties;

import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.inventory.template.DomainTemplateReader;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Factory for creating and initializing ActionInventory objects.
 */
public class InventoryFactory {
    
    protected static final PlatformLogger  logger = LoggerFactory.getDefaultLogger();
    /**
     * Creates a new action inventory of the specific type and 
     * initializes it with given configuration properties.
     * 
     * @param type of change inventory
     * @param context tool bootstrap context containing environment data for the tool
     * @return initialized change inventory
     */
    public ActionInventory createInventory(ActionInventory.InventoryType type, ExecutionContext context) throws ActionInventoryException
    {
        // Each constructor runs init, so a missing or nonexistent domain home surfaces here as
        // ActionInventoryException, and the actions inventory loads its file at this point.
        switch (type) {
        case actions:
            {
                Properties props = new Properties();
                props.setProperty("DOMAIN_HOME", context.getDomainHome());
                return new DefaultActionInventory(new DefaultActionInventoryMarshaller(), props);
            }
        case template:
            {
                logger.finer("*** Creating inventory for template inventory type! ***");
                Properties properties= new Properties();
                properties.setProperty("DOMAIN_HOME", context.getDomainHome());
                // The template inventory also gets the Oracle home as MW_HOME, and the reader
                // later receives this whole Properties object.
                properties.setProperty("MW_HOME", context.getOracleHome());

                DomainTemplateReader templateReader = new DomainTemplateReader();

                return new TemplateActionInventory(properties, templateReader);
            }
        case Test:
            {
                // Null rather than an exception; Inventories later reports this type as not found.
                return null;
            }
        case SchemaRegistry:
            {
                return null;
            }
        // Reached only by a constant that has no case above.
        default:
            throw new ActionInventoryException("FMWPLATFRM-00030", type.getName());
        }
    }
    
    public ActionInventory createInventory(String type, ExecutionContext context) throws ActionInventoryException
    {
        // The match is exact and case-sensitive on the stored name: "DOMAIN_EXTENSION_TEMPLATE"
        // gives template, while "template" gives null and the exception below.
        ActionInventory.InventoryType iType = getInventoryType(type);
        if(iType == null)
        {
            throw new ActionInventoryException("FMWPLATFRM-00030", type);
        }
        return this.createInventory(iType, context);
    }
    public Inventories createInventories(ExecutionContext context) throws ActionInventoryException
    {
        Inventories inv = new Inventories();
        // One failing creation aborts the whole set, since the exception is not caught here.
        for (ActionInventory.InventoryType it : ActionInventory.InventoryType.values())
        {
            ActionInventory av = this.createInventory(it, context);
            inv.addInventory(it, av);

        }
        return inv;
    }
    private ActionInventory.InventoryType getInventoryType(String type)
    {
        for(ActionInventory.InventoryType it : ActionInventory.InventoryType.values())
        {
            if(it.getName().equals(type))
            {
                return it;
            }
        }
        return null;
    }
}
