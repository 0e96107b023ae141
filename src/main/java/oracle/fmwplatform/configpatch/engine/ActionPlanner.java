package oracle.fmwplatform.configpatch.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.fmwplatform.configpatch.engine.PatchAction.FailureMode;
import oracle.fmwplatform.configpatch.engine.PatchAction.Order;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.inventory.ActionInventoryException;
import oracle.fmwplatform.configpatch.inventory.Inventories;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Builds an ActionPlan for one phase. It filters actions by category, merges duplicates, then
 * orders each Order's list so prerequisites come first.
 */
public class ActionPlanner {
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  public ActionPlanner() {
  }

  /**
   * Plans the patch actions for a specific priority level. <code>Map<Order, List<PatchAction>></code> represents a
   * mapping of all actions for each priority level.
   * 
   * @param phase
   * @param patches
   * @param inventories
   * @return
   * @throws ConfigPatchException
   */
  public ActionPlan plan(String phase, List<Patch> patches, Inventories inventories) throws ConfigPatchException {

    logger.info("Planner starting, phase: {0}, patches: {1}", new Object[] { phase, patches });

    ActionPlan plan = new ActionPlan();

    // Sort patches by priority level
    Collections.sort(patches);
    for (Patch p : patches) {
      logger.info("Examining patch: {0}", new Object[] { p });
      for (PatchAction action : p.getActions()) {
        logger.info("Examining action: {0}", new Object[] { action.getId() });
        logger.info("Action category: {0}", new Object[] { action.getCategory() });
        // Only actions whose category matches the phase are planned.
        if (action.isCategory(phase)) {
          addAction(plan, action);
        }
      }
    }

    // Ordering the actions based on an action's prerequisites.
    orderActionsByPrerequisites(plan, inventories);

    return plan;
  }

  /**
   * 
   * @param plan
   * @param newAction
   */
  private void addAction(ActionPlan plan, PatchAction newAction) {

    // determine if an equivalent action exists in the action list, and if so, if it is
    // duplication eligible.
    PatchAction existingAction = plan.findDuplicationMatch(newAction);

    // A duplicate is merged only when the new action is eligible. Otherwise both actions stay in
    // the plan.
    if (existingAction != null && newAction.isDeduplicationEligible()) {
      // merge the provided action with the existing one. The specifics of how this is done depend
      // on the type of action (builtin vs plugin)
      mergeActions(plan, existingAction, newAction);
    } else {
      plan.add(newAction);
    }
  }

  /**
   * Merges two actions. This can only be done between actions of the same type. For now, both the type and parameters
   * have to match exactly to be considered duplicates. Merging that doesn't require a match of a property requires some
   * action specific plugin. Then the failure mode needs to be determined. If the failure mode is not the same for both,
   * then use the one that stops processing.
   * 
   * @param curAction
   * @param newAction
   */
  public void mergeActions(ActionPlan plan, PatchAction curAction, PatchAction newAction) {

    // note the id of both actions before possible merging is applied
    logger.info("Merging action {0} with existing {1} ", new Object[] { curAction.getId(), newAction.getId() });

    // Retrieve info that needs to be compared
    FailureMode curActionFailureMode = curAction.getFailureMode();
    FailureMode newActionFailureMode = newAction.getFailureMode();

    // In case of conflicts in the Failure mode, set the new Action to the fail mode
    // with higher precedence.
    if (newActionFailureMode.compareTo(curActionFailureMode) < 0) {
      newAction.setFailureMode(curActionFailureMode);
    }

    // the new action is preserved, replace the action in the action map.
    plan.replace(curAction, newAction);

  }

  /**
   * Does topological sorting of the actions, based on an action's prerequisites.
   * 
   * @throws ActionPrerequisiteException
   * @throws ActionInventoryException
   */
  public void orderActionsByPrerequisites(ActionPlan plan, Inventories inventories) throws ActionPrerequisiteException, ActionInventoryException {

    // Visited flags are reset after each list is rebuilt, since the actions
    // may be planned again in a later phase execution

    for (Order o : PatchAction.Order.values()) {

      List<PatchAction> curList = plan.getActions(o);

      List<PatchAction> reorderedList = new ArrayList<>();

      // Each action is placed after its unmet prerequisites by depth-first recursion. The visited
      // flags stop an action from being added twice.
      for (PatchAction action : curList) {
        addActionToOrderedList(plan, reorderedList, action, o, null, inventories);
      }
      plan.addActions(reorderedList, o);
      // The flags are cleared only after the whole Order is rebuilt, so they hold across all roots
      // within it.
      for (PatchAction action : reorderedList) {
        action.setVisited(false);
      }
    }
  }

  /**
   * 
   * @param plan
   * @param actionList
   * @param paction
   * @param pos
   * @param referenceList
   * @param inventories
   * @throws ActionPrerequisiteException
   * @throws ActionInventoryException 
   */
  private void addActionToOrderedList(ActionPlan plan, List<PatchAction> actionList, PatchAction paction, Order pos, Set<PatchAction> referenceList, Inventories inventories)
      throws ActionPrerequisiteException, ActionInventoryException {

    // A top-level call starts a fresh set, which holds the prerequisite actions walked along the
    // current chain.
    if (referenceList == null) {
      referenceList = new HashSet<>();
    }

    // Build a List of actions/nodes that are prerequisites for this action
    List<ActionInventoryEntry> prereqInventoryEntryList = paction.getPrereqInventoryEntryReferences();
    for (ActionInventoryEntry invEntry : prereqInventoryEntryList) {
      // A prerequisite already in the inventory needs no ordering.
      if (!inventories.exists(invEntry)) {
        PatchAction prereqAction = plan.findInventoryEntryByKey(actionList, invEntry);

        // A prerequisite already placed in the new list already precedes this action, so nothing
        // more is needed.
        if (prereqAction == null) {
          // We do not have a reference to the prerequisite action in the new actionList, so check the old
          // actionList
          prereqAction = plan.findActionByInventoryEntryKey(invEntry, pos);

          if (prereqAction == null) {
            // No action in this Order provides the entry, so ordering fails with the missing key.
            throw new ActionPrerequisiteException("FMWPLATFRM-00031", invEntry.getKey());
          } else {
            // An action cannot be its own prerequisite.
            if (prereqAction.isMatch(paction)) { throw new ActionPrerequisiteException("FMWPLATFRM-00032", invEntry
                .getKey()); }
            // Keep a list of action references to check for circular referencing between prerequisites
            if (referenceList.contains(prereqAction)) {
              StringBuffer refstr = new StringBuffer();
              Iterator<PatchAction> it = referenceList.iterator();
              while (it.hasNext()) {
                PatchAction a = it.next();
                refstr.append(a.getName());
                if (it.hasNext()) {
                  refstr.append("-->");
                }
              }
              throw new ActionPrerequisiteException("FMWPLATFRM-00033", refstr);
            }
            referenceList.add(prereqAction);
            addActionToOrderedList(plan, actionList, prereqAction, pos, referenceList, inventories);

            // The set restarts before the next prerequisite of this action.
            referenceList = new HashSet<>();
          }
        }
      }
    }
    // The action is added only after its prerequisites, so it lands behind them. The flag stops
    // re-adding when several paths reach it.
    if (!paction.getVisited()) {
      actionList.add(paction);
      paction.setVisited(true);
    }
  }
}
