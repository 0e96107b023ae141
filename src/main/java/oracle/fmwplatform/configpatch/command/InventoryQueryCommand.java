/*
 * Implements the inventoryquery command, which reports entries from two inventories, the actions
 * inventory and the template inventory, both built through the inventory factory for one execution
 * context. execute first rejects conflicting selectors via validateOptions. It then reads
 * whichever of key, actionid or patchid was given and hands each inventory in turn to the
 * inventory printer, which writes to standard output. With no selector it prints a full listing of
 * each inventory, each preceded by a resource-bundle heading.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.inventory.ActionInventory;
import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.inventory.InventoryPrinter;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * Command for query for details of an applied product or template.
 * <p>
 * Usage:
 * 
 * <pre>
 *     inventoryquery -configdir &lt;home&gt; -oraclehome &lt;oh&gt; [-key &lt;key&gt; | -actionid &lt;actionid&gt; 
 *             | -patchid &lt;patchid&gt;]
 * </pre>
 * 
 * </p>
 */
public class InventoryQueryCommand extends AbstractInventoryCommand {

  public static final String name = "inventoryquery";

  public InventoryQueryCommand() {
    super();
  }

  /**
   * The parent constructor takes the factory first and the printer second, the reverse of this
   * constructor's parameter order.
   */
  public InventoryQueryCommand(InventoryPrinter inventoryPrinter, InventoryFactory inventoryFactory) {
    super(inventoryFactory, inventoryPrinter);
  }
   
  public String getName() {
    return name;
  }

  public String getShortDescription() {
    return (LoggingResourceBundle.get("FMWPLATFRM-01052"));
  }

  public String getDescription() {
    return ("For diagnostic purposes, it may be required to assess if a given inventory entry exists, or to see all " +
        "entries.\n" +
        "The inventoryquery command provides this. If -key is provided as an option, the command outputs whether an \n" +
        "entry for that key is present, and if present the contents of the entry. Same goes for -patchid/actionid. If one\n" +
        " of these three options is not provided, a listing of all inventory entries is output. ");
  }

  /**
   * configdir and oraclehome are required and the three selectors are optional; whether the
   * selectors exclude each other is checked later in validateOptions, not here.
   */
  protected void setOptions() {
    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("oraclehome", LoggingResourceBundle.get("FMWPLATFRM-01042"));
    addNotRequiredOption("actionid", LoggingResourceBundle.get("FMWPLATFRM-01050"));
    addNotRequiredOption("key", LoggingResourceBundle.get("FMWPLATFRM-01049"));
    addNotRequiredOption("patchid", LoggingResourceBundle.get("FMWPLATFRM-01051"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  public void execute(CommandLine cl) throws ConfigPatchException {
    logVersionDetails();
    logger.log(Level.INFO, "FMWPLATFRM-01007", new Object[] { getName() });

    // Runs before any inventory is created, so a conflicting combination of selectors fails
    // without opening either inventory.
    validateOptions(cl);

    ExecutionContext executionContextImpl = createExecutionContext(cl);

    // Only the actions and template inventories are queried.
    ActionInventory customInventory = getInventoryFactory().createInventory
        (ActionInventory.InventoryType.actions, executionContextImpl);
    ActionInventory templateInventory =
        getInventoryFactory().createInventory(ActionInventory.InventoryType.template, executionContextImpl);

    // A null value means the option was not given. validateOptions has already ensured that at
    // most one of these three is non-null, so the branch order below only decides which single
    // selector is used.
    String key = cl.getOption("key").getValue();
    String actionid = cl.getOption("actionid").getValue();
    String patchid = cl.getOption("patchid").getValue();

    InventoryPrinter inventoryPrinter = getInventoryPrinter();

    // Each branch queries the actions inventory before the template inventory, so the output for
    // the actions inventory always comes first.
    if (key != null) {
      inventoryPrinter.printActionMatchingKey(customInventory, key, System.out);
      inventoryPrinter.printActionMatchingKey(templateInventory, key, System.out);
    } else if (actionid != null) {
      inventoryPrinter.printInventoryEntryMatchingActionId(customInventory, actionid, System.out);
      inventoryPrinter.printInventoryEntryMatchingActionId(templateInventory, actionid, System.out);
    } else if (patchid != null) {
      inventoryPrinter.printEntryMatchingPatchId(customInventory, patchid, System.out);
      inventoryPrinter.printEntryMatchingPatchId(templateInventory, patchid, System.out);
    } else {
      // No selector was given: a heading from the resource bundle is printed ahead of each
      // inventory's patch list.
      System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01062"));
      inventoryPrinter.printPatchList(customInventory, System.out);
      System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01063"));
      inventoryPrinter.printPatchList(templateInventory, System.out);
    }

  }

  private void validateOptions(CommandLine cl) throws ConfigPatchException {

    // at most one of key, actionid and patchid may be provided
    int defined = 0;

    // Counts the selectors that are non-null. For example, -key k -patchid p gives defined = 2 and
    // throws FMWPLATFRM-00040, while giving none or one of them passes.
    if (cl.getOption("key").getValue() != null)            defined++;
    if (cl.getOption("actionid").getValue() != null)       defined++;
    if (cl.getOption("patchid").getValue() != null)        defined++;

    if (defined > 1)
      throw new ConfigPatchException("FMWPLATFRM-00040");

  }

}
