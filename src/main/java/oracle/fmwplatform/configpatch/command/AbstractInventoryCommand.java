/*
 * Gives inventory commands a shared inventory factory and printer, either passed to the
 * constructor or created by the getters on first request. Subclasses should use the getters,
 * because the no-argument constructor leaves both fields null.
 */
package oracle.fmwplatform.configpatch.command;

import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.inventory.InventoryPrinter;

/**
 * Base class of the commands working on the inventories.
 */
public abstract class AbstractInventoryCommand extends AbstractCommandHandler {

  private InventoryFactory inventoryFactory;

  private InventoryPrinter inventoryPrinter;

  public AbstractInventoryCommand() {
    super();
  }

  public AbstractInventoryCommand(InventoryFactory inventoryFactory, InventoryPrinter inventoryPrinter) {
    super();
    this.inventoryFactory = inventoryFactory;
    this.inventoryPrinter = inventoryPrinter;
  }

  /**
   * A null factory passed to the second constructor is also replaced here by a new default one on
   * first call.
   */
  protected InventoryFactory getInventoryFactory() {
    if (inventoryFactory == null) {
      inventoryFactory = new InventoryFactory();
    }
    return inventoryFactory;
  }

  protected InventoryPrinter getInventoryPrinter() {
    if (inventoryPrinter == null) {
      inventoryPrinter = new InventoryPrinter();
    }
    return inventoryPrinter;
  }
}
