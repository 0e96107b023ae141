/*
 * Implements the inventoryremove command, which deletes one entry, named by the required -key
 * option, from the actions inventory only. execute builds an execution context, creates the
 * actions inventory through the factory, removes the entry and then calls flush. A key with no
 * entry raises FMWPLATFRM-00026 before flush is reached, so in that case nothing further is done
 * to the inventory.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.engine.ActionInventoryEntry;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.inventory.ActionInventory;
import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * Command to remove an entry from the actions inventory.
 * <p>
 * Usage:
 * </p>
 * 
 * <pre>
 * inventoryremove -configdir &lt;h&gt; -key &lt;k&gt;
 * </pre>
 */
public class InventoryRemoveCommand extends AbstractInventoryCommand {

  public static final String name = "inventoryremove";
  
  public InventoryRemoveCommand() {
  }

  public InventoryRemoveCommand(InventoryFactory inventoryFactory) {
    // No printer is passed to the parent, because this command writes only log messages and never
    // prints inventory contents.
    super(inventoryFactory, null);
  }
  
  public String getName() {
    return name;
  }

  public String getShortDescription() {
    return (LoggingResourceBundle.get("FMWPLATFRM-01035"));
  }

  public String getDescription() {
    return (getShortDescription());
  }

  protected void setOptions() {

    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("key", LoggingResourceBundle.get("FMWPLATFRM-01049"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  public void execute(CommandLine cl) throws ConfigPatchException {

    logVersionDetails();

    logger.log(Level.INFO, "FMWPLATFRM-01007", new Object[] { getName() });
    
    ExecutionContext executionContextImpl = createExecutionContext(cl);
    
    ActionInventory.InventoryType type = ActionInventory.InventoryType.actions;

    ActionInventory inventory = getInventoryFactory().createInventory(type ,
      executionContextImpl);

    String key = cl.getOption("key").getValue();

    // removeEntry returns the removed entry, or null when the key is absent; the null case becomes
    // an exception that carries the key.
    ActionInventoryEntry entry = inventory.removeEntry(key);
    if (entry == null) {
      throw new ConfigPatchException("FMWPLATFRM-00026", key);
    } else {
     logger.log(Level.INFO, "FMWPLATFRM-01022", new Object[] {key});
    }
    
    // Reached only after a successful removal, because the missing-key case has already thrown.
    inventory.flush();
  }
}
