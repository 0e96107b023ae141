/*
 * Adds one entry, named by the required key option, to the actions inventory and refuses a key
 * that is already present. execute builds an execution context from the command line and has the
 * inventory factory create the actions inventory from it. It then checks the key, adds the entry
 * with the optional action and patch ids, flushes, and logs the key.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.inventory.ActionInventory;
import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * Adds an action or patch to the local inventory.
 *
 */
 public class InventoryAddCommand extends AbstractInventoryCommand
{

  /**
   * Name of the command
   */
  private static final String NAME = "inventoryadd";
  

  public InventoryAddCommand()
  {
    super();
  }
  

  public InventoryAddCommand(InventoryFactory inventoryFactory)
  {
    super(inventoryFactory, null);
  }

  /**
   * {@inheritDoc}
   */
  public String getName()
  {
    return NAME;
  }

  /**
   * {@inheritDoc}
   */
  public String getShortDescription()
  {
    return LoggingResourceBundle.get("FMWPLATFRM-01034");
  }

  /**
   * {@inheritDoc}
   */
  public String getDescription()
  {
    return getShortDescription();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setOptions()
  {
    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("key", LoggingResourceBundle.get("FMWPLATFRM-01049"));
    // Both ids are optional, so execute passes whatever getValue returns for them even when they
    // were not given.
    addNotRequiredOption("actionid", LoggingResourceBundle.get("FMWPLATFRM-01050"));
    addNotRequiredOption("patchid", LoggingResourceBundle.get("FMWPLATFRM-01051"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  /**
   * {@inheritDoc}
   */
  public void execute(CommandLine cl) throws ConfigPatchException
  {
    // Log the details about automation-patcher version
    logVersionDetails();

    logger.info(LoggingResourceBundle.get("FMWPLATFRM-01007", getName()));

    // Get the execution context and store
    // it for this specific command call.
    ExecutionContext executionContextImpl = createExecutionContext(cl);

    // Get entry.
    ActionInventory.InventoryType type = ActionInventory.InventoryType.actions;
    // The type is fixed to actions, and its name is the type string passed to both entryExists and
    // addEntry, so the check and the add look at the same entries.
    ActionInventory inventory = getInventoryFactory().createInventory(type, executionContextImpl);

    // Exists, throw an error.
    String key = cl.getOption("key").getValue();
    // A duplicate is rejected before anything is added, so an existing entry is never overwritten:
    // running twice with the same key fails the second time.
    if (inventory.entryExists(key, type.getName()))
    {
      throw new ConfigPatchException("FMWPLATFRM-00027", key); 
    }
    
    // Doesn't exist, add.
    inventory.addEntry(key, type.getName(), cl.getOption("actionid").getValue(), cl.getOption("patchid").getValue());
    // The success message below is logged only if flush returns without throwing.
    inventory.flush();
    logger.log(Level.INFO, "FMWPLATFRM-01021", new Object[]{ key});
  }
}
