/*
 * Runs an ActionPlan, taking the Order levels in enum order and each level's actions in list
 * order. An action already recorded in the inventories is skipped. Otherwise its prerequisites and
 * its patch's OPatch inventory presence are checked, a plugin is loaded through the two factories,
 * and its ConfigurationAction is applied and timed. ActionResultHandler records each outcome in
 * the ConfigPatchResultImpl shared through the execution context and decides whether to continue,
 * and successful actions are added to the inventories. A STOP failure or any exception halts
 * everything that remains.
 */
package oracle.fmwplatform.configpatch.engine;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ConfigurationAction;
import oracle.fmwplatform.configpatch.action.impl.ActionContextFactory;
import oracle.fmwplatform.configpatch.engine.PatchAction.ExecutionState;
import oracle.fmwplatform.configpatch.engine.PatchAction.Order;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;
import oracle.fmwplatform.configpatch.inventory.ActionInventoryException;
import oracle.fmwplatform.configpatch.inventory.Inventories;
import oracle.fmwplatform.configpatch.util.TimestampUtils;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class ActionPlanExecutor {
  private static final String CLASS = ActionPlanExecutor.class.getName();
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  private final ActionPluginFactory actionPluginFactory;
  /**
   * Builds the per-action ActionContext that the plugin load and apply both receive.
   */
  private ActionContextFactory actionContextFactory;

  public ActionPlanExecutor(ActionPluginFactory actionPluginFactory, ActionContextFactory actionContextFactory) {
    this.actionPluginFactory = actionPluginFactory;
    this.actionContextFactory = actionContextFactory;
  }

  public void execute(ActionPlan actionPlan, ExecutionContext executionContext, Inventories inventories)
      throws ActionExecutionException, ActionInventoryException {
    String METHOD = "execute";
    logger.entering(CLASS, METHOD);
    logger.info("FMWPLATFRM-01013");

    TimestampUtils timestampUtils = TimestampUtils.getUtils();
    ConfigPatchResultImpl result = executionContext.getResult();

    // Set by a STOP failure or by any exception. It is checked before each level and before each
    // action, so nothing later runs, and it also suppresses the final overall computation.
    boolean halted = false;

    for (Order pos : PatchAction.Order.values()) {

      if (halted) {
        break;
      }

      logger.info("FMWPLATFRM-01017", new Object[] { pos });
      for (PatchAction patchAction : actionPlan.getActions(pos)) {

        if (halted) {
          break;
        }

        logger.info("FMWPLATFRM-01014", new Object[] { patchAction.getId() });

        try {
          // Check to see if action is already in the inventory. If so, there's no need to execute it again.
          ActionInventoryEntry entry = patchAction.getInventoryEntryReference();
          if (entry != null && inventories.exists(entry)) {
            logger.info("FMWPLATFRM-01016");
            continue;
          } else {
            // An action already marked COMPLETE skips the prerequisite and patch checks here and
            // is not applied again below.
            if (patchAction.getExecutionState() != ExecutionState.COMPLETE) {
              // Verify prereqs (only do if we're going to apply/rerun the action and only once per action)
              if (!prereqsSatisfied(patchAction, inventories)) { throw new ActionExecutionException(
                  "FMWPLATFRM-00036", patchAction.getName()); }

              Patch p = patchAction.getParentPatch();
              // Throwing here lands in the catch below, which marks the overall result INCOMPLETE
              // and halts the run.
              if (!p.isInOPatchInventory()) { throw new ActionExecutionException("FMWPLATFRM-00037", p.getId()); }

            }
          }

          if (patchAction.getExecutionState() != ExecutionState.COMPLETE) {
            // Create an ActionContext for the variable resolution and plugin loading
            ActionContext actionContext = actionContextFactory.createActionContext(patchAction, executionContext);

            ActionPlugin ap = actionPluginFactory.loadPlugin(patchAction, actionContext);

            ConfigurationAction configAction = ap.getAction();

            // The timestamps bracket only the apply call, not context creation or plugin loading.
            patchAction.setStartTime(timestampUtils.getTimestamp());
            ActionResultImpl actionResult = configAction.apply(actionContext);
            patchAction.setEndTime(timestampUtils.getTimestamp());
            actionResult.setActionId(patchAction.getId());
            // The result carries the parent patch's unique id, not its plain id.
            actionResult.setPatchId(patchAction.getParentPatch().getUniqueId());
            
            // Record the result according to the action's failure mode; a false return stops further execution.
            boolean proceed = ActionResultHandler.handle(patchAction, result, actionResult);
            if (!proceed) {
              halted = true;
            }
            // The result is stored on the action even after a halting failure.
            patchAction.setResult(actionResult);
            if (actionResult.wasSuccessful()) {
              // Only successful applies are recorded. A WARN or other non-STOP failure is marked
              // COMPLETE by the handler but is not added to the inventories.
              inventories.add(patchAction);
            }
            actionContext.clearCredentialStorePassword();
            logger.log(Level.INFO, "FMWPLATFRM-01015", new Object[] { patchAction.getId() });
          }
        } catch (Exception e) {
          // Fatal error
          ActionResultHandler.setOverallFailed(result, e);
          halted = true;
        }
      }
    }
    // Set overall results
    if (!halted) {
      // This is reached only when nothing halted, because a halt has already set INCOMPLETE
      // through setOverallFailed.
      ActionResultHandler.handleOverall(result);
    }
    logger.exiting(CLASS, METHOD);
  }

  /**
   * Returns false at the first prerequisite entry missing from the inventories; an empty
   * prerequisite list passes.
   */
  private boolean prereqsSatisfied(PatchAction action, Inventories inventories) throws ActionInventoryException{
    for (ActionInventoryEntry entry : action.getPrereqInventoryEntryReferences()) {
      if (!inventories.exists(entry)) {
        return false;
      }
    }
    return true;
  }
}
