package oracle.fmwplatform.configpatch.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.engine.PatchAction.Order;

/**
 * Holds the actions grouped by execution Order. The constructor gives every Order an empty list,
 * so getActions on a new plan never returns null.
 */
public class ActionPlan implements Serializable {

  private transient Map<Order, List<PatchAction>> actionMap = new HashMap<PatchAction.Order, List<PatchAction>>();

  // Planning details
  private String createTime;
  private String modTime;
  
  public ActionPlan() {
    for (Order o : PatchAction.Order.values()) {
      actionMap.put(o, new ArrayList<PatchAction>());
    }
  }

  public List<PatchAction> getActions(Order position) {
    return actionMap.get(position);
  }
  
  /**
   * Replaces the whole list for that Order instead of appending to it. The planner uses this to
   * install its reordered list.
   */
  public void addActions(List<PatchAction> newList, Order position) {
    actionMap.put(position, newList);
  }

  /**
   * Null actions are ignored. The action's own Order picks the list it joins.
   */
  public void add(PatchAction pa) {
    if (pa != null) {
      List<PatchAction> aList = getActions(pa.getOrder());
      aList.add(pa);
    }
  }

  /**
   * Replaces an existing action with another one. the position/index of the old action is maintained in the list. To
   * determine the position, a match using isMatch() is used.
   * @param existingAction
   * @param newAction
   */
  public void replace(PatchAction existingAction, PatchAction newAction) {
    // Does nothing unless both actions are non-null and existingAction matches an entry via
    // isMatch. The new action takes the old one's index.
    if (existingAction != null && newAction != null && contains(existingAction)) {
      List<PatchAction> aList = getActions(existingAction.getOrder());
      int index = aList.indexOf(existingAction);
      aList.remove(index);
      aList.add(index, newAction);
    }
  }

  private boolean isActionInList(List<PatchAction> list, PatchAction a) {
    if (list != null && a != null) {
      for (PatchAction pa : list) {
        if (pa.isMatch(a)) { return true; }
      }
    }
    return false;
  }

  /**
   * Determines whether the provided action is a strict match in the action map.
   * @param action
   * @return
   */
  public boolean contains(PatchAction action) {
    if (action != null) {
      Order o = action.getOrder();
      return isActionInList(getActions(o), action);
    } else {
      return false;
    }
  }

  /**
   * Used to determine if there is an action in the plan matching a "prerequisite" inventory entry.
   * @param inventoryEntry
   * @param position patch's place in the prioritylevel execution map
   * @return matching action or null if no match
   */
  public PatchAction findActionByInventoryEntryKey(ActionInventoryEntry inventoryEntry, Order position) {
    if (inventoryEntry != null) {
      return findInventoryEntryByKey(getActions(position), inventoryEntry);
    } else {
      return null;
    }
  }

  /**
   * Used to determine if there is an action in the provided list of actions matching a "prerequisite" inventory entry.
   * @param actionList
   * @param inventoryEntry
   * @return
   */
  public PatchAction findInventoryEntryByKey(List<PatchAction> actionList, ActionInventoryEntry inventoryEntry) {
    if (actionList != null && inventoryEntry != null) {
      for (PatchAction pa : actionList) {
        ActionInventoryEntry reference = pa.getInventoryEntryReference();
        // Returns the first action whose inventory reference has the same key. Actions without a
        // reference are skipped, and type and patch are not compared.
        if (reference != null && reference.getKey().equals(inventoryEntry.getKey())) { return pa; }
      }
    }
    return null;
  }

  /**
   * Used to determine if the specified action already exists in plan with the same id.
   * @param id
   * @param position
   * @return
   */
  public PatchAction findActionById(String id, Order position) {
    if (id != null) {
      // Only the list for the given Order is searched, so the same id under another Order is not
      // found.
      for (PatchAction pa : getActions(position)) {
        if (id.equals(pa.getId())) { return pa; }
      }
    }
    return null;
  }

  /**
   * Determines whether the provided action has a duplicate candidate in the map
   * @param target
   * @return
   */
  public PatchAction findDuplicationMatch(PatchAction target) {
    if (target != null) {
      // A duplicate needs equal name, type and parameters within the same Order. The first such
      // action is returned.
      for (PatchAction pa : getActions(target.getOrder())) {
      if (target.getName().equals(pa.getName()) &&
          target.getType().equals(pa.getType()) &&
          target.getParameters().equals(pa.getParameters())) { return pa; }
      }      
    }
    return null;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getModTime() {
    return modTime;
  }

  public void setModTime(String modTime) {
    this.modTime = modTime;
  }
  
  public String toString() {
    // Writes one line per Order in enum order, each followed by that Order's actions joined with
    // no separator.
    StringBuilder sb = new StringBuilder();
    for (Order o : PatchAction.Order.values()) {
      sb.append(System.lineSeparator());
      sb.append(o.name());
      sb.append(" actions: ");
      List<PatchAction> aList = getActions(o);
      for (PatchAction pa : aList) {
        sb.append(pa.toString());
      }
    }
    return sb.toString();
  }
}
