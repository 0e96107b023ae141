package oracle.fmwplatform.configpatch.engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.impl.ActionResultImpl;

/**
 * Internal representation of a patch action.
 */
public class PatchAction {
  /**
   * Back-reference to the owning patch. toString prints it, which is safe only because
   * Patch.toString prints just the action ids.
   */
  private Patch parent;
  private String id;
  private String name;

  private FailureMode failureMode;
  private Order order;
  private Type type;
  private Category category;
  private Map<String, String> parameters;
  private ActionInventoryEntry entryReference;
  private List<ActionInventoryEntry> prereqEntryReferences;
  /**
   * Set when any execution directive equals DEDUPLICATION_ELIGIBLE, independently of
   * executionDirective, which holds only the first directive.
   */
  private boolean deduplicationEligible;

  private LifecycleHint lifecycleHint;
  private ExecutionDirective executionDirective;

  private boolean visited;

  public enum Category {
    OFFLINE, ONLINE, NO_DOWNTIME
  }

  /**
   * The scanner builds these from the numeric metadata codes 10, 50 and 90.
   */
  public enum Order {
    FIRST, DEFAULT, LAST
  }

  public enum Type {
    CLASS, WLST_ACTION
  }

  public enum FailureMode {
    CONTINUE, WARN, STOP
  }

  public enum ExecutionState {
    PENDING, RUNNING, COMPLETE, ABORTING, ABORTED, FAILED, COMPLETE_WARN
  }

  public enum LifecycleHint {
    DOMAIN_CREATION
  }

  public enum ExecutionDirective {
    DEDUPLICATION_ELIGIBLE
  }


  /**
   * Every action starts as PENDING. setState and setExecutionState both write this same field.
   */
  private ExecutionState state = ExecutionState.PENDING;
  /**
   * Defaults to 0. setExecStatus and setExecutionStatus both write this same field.
   */
  private int execStatus;

  private ActionResultImpl actionResult;
  private String startTime;
  private String endTime;

  /**
   * Get the lifecycle hint for the action.
   *
   * @return hint for lifecycle.
   */
  public LifecycleHint getLifecycleHint() {
    return lifecycleHint;
  }

  /**
   * Set the lifecycle hint for the action.
   *
   * @param lifecycleHint hint for lifecycle.
   */
  public void setLifecycleHint(LifecycleHint lifecycleHint) {
    this.lifecycleHint = lifecycleHint;
  }

  /**
   * Get the execution directive for controlling how and if the action should be executed.
   *
   * @return directive for controlling execution.
   */
  public ExecutionDirective getExecutionDirective() {
    return executionDirective;
  }

  /**
   * Set the execution directive for controlling how and if the action should be executed.
   *
   * @param executionDirective directive for controlling execution.
   */
  public void setExecutionDirective(ExecutionDirective executionDirective) {
    this.executionDirective = executionDirective;
  }

  /**
   * Set the parent Patch object reference for this action.
   *
   * @param parent Patch object reference for this action.
   */
  public void setParentPatch(Patch parent) {
    this.parent = parent;
  }

  /**
   * Get the parent Patch object reference for this action.
   *
   * @return Patch object reference for this action.
   */
  public Patch getParentPatch() {
    return this.parent;
  }

  /**
   * Set the parameter map for this action.
   *
   * @param parameters Map of parameters for this action.
   */
  public void setParameters(Map<String, String> parameters) {
    this.parameters = parameters;
  }

  /**
   * Sets the InventoryEntry reference for this action.
   *
   * @param entryReference InventoryEntry reference for this action.
   */
  public void setEntryReference(ActionInventoryEntry entryReference) {
    this.entryReference = entryReference;
  }

  /**
   * Sets inventory prereq entry references for this action.
   *
   * @param prereqEntryReferences inventory prereqs for this action.
   */
  public void setPrereqEntryReferences(List<ActionInventoryEntry> prereqEntryReferences) {
    this.prereqEntryReferences = prereqEntryReferences;
  }

  /**
   * Sets the execution state of the action.
   *
   * @param state ExecutionState of the action.
   */
  public void setState(ExecutionState state) {
    this.state = state;
  }

  /**
   * Sets the execution status code.
   *
   * @param execStatus - Return code from action execution.
   */
  public void setExecStatus(int execStatus) {
    this.execStatus = execStatus;
  }

  /**
   * Sets the id control identifier for this action.
   *
   * @param id control identifier for this action.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Get the control identifier for this action.
   *
   * @return control identifier for this action.
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the function name for this action.
   *
   * @param name Function name for this action.
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the function name for this action.
   *
   * @return Function name for this action.
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the type for this action.
   *
   * @param type Type for this action.
   */
  public void setType(Type type) {
    this.type = type;
  }

  /**
   * Gets the type for this action.
   *
   * @return Type for this action.
   */
  public Type getType() {
    return type;
  }

  /**
   * Sets the category for this action.
   *
   * @param category Category for this action.
   */
  public void setCategory(Category category) {
    this.category = category;
  }

  /**
   * Gets category for this action.
   *
   * @return Category for this action.
   */
  public Category getCategory() {
    return category;
  }

  /**
   * Sets the order for this action.
   *
   * @param order order for this action.
   */
  public void setOrder(Order order) {
    this.order = order;
  }

  /**
   * Gets order for this action.
   *
   * @return order for this action.
   */
  public Order getOrder() {
    return order;
  }

  /**
   * Set the failure mode for this action.
   *
   * @param failureMode Failure mode for this action.
   */
  public void setFailureMode(FailureMode failureMode) {
    this.failureMode = failureMode;
  }

  /**
   * Get the failure mode of this action.
   *
   * @return failure mode.
   */
  public FailureMode getFailureMode() {
    return failureMode;
  }


  /**
   * Get the parameter map for this action.
   *
   * @return Map of parameters for this action.
   */
  public Map<String, String> getParameters() {
    // Never returns null. An empty map is created on first access and kept, so callers can add
    // entries to it.
    if (parameters == null) {
      parameters = new HashMap<>();
    }
    return parameters;
  }

  /**
   * Get the inventory prereqs for this action.
   *
   * @return List of ActionInventoryEntry objects or prereqs for this action.
   */
  public List<ActionInventoryEntry> getPrereqInventoryEntryReferences() {

    // Never returns null. An empty list is created on first access and kept.
    if (prereqEntryReferences == null) {
      prereqEntryReferences = new ArrayList<>();
    }
    return prereqEntryReferences;
  }

    /**
     * Get the InventoryEntry reference for this action.
     *
     * @return ActionInventoryEntry object or reference for this action.
     */
    public ActionInventoryEntry getInventoryEntryReference() {
        // May be null when the metadata named no inventory entry.
        return entryReference;
    }


  public boolean isDeduplicationEligible() {
    return deduplicationEligible;
  }

  public void setDeduplicationEligible(boolean deduplicationEligible) {
    this.deduplicationEligible = deduplicationEligible;
  }

  /**
   * Get the visit status for this action.
   *
   * @return status of visit indicator.
   */
  public boolean getVisited() {
    return visited;
  }


  /**
   * Set the visit status of this action.
   *
   * @param flag status identifier to use.
   */
  public void setVisited(boolean flag) {
    visited = flag;
  }


  /**
   * Return the current execution state.
   *
   * @return current execution state.
   */
  public ExecutionState getExecutionState() {
    return this.state;
  }

  /**
   * Set the execution state.
   *
   * @param state - Current execution state of the action.
   */
  public void setExecutionState(ExecutionState state) {
    this.state = state;
  }


  /**
   * Set the execution status.
   *
   * @param execStatus Return code from action execution.
   */
  public void setExecutionStatus(int execStatus) {
    this.execStatus = execStatus;
  }


  /**
   * Test two actions for equality.
   *
   * @param a PatchAction to compare to.
   *
   * @return equality indicator.
   */
  public boolean isMatch(PatchAction a) {
    // Compares only ids, so actions from different patches that share an id match. The id of this
    // action must not be null.
    return this.getId().equals(a.getId());
  }


  /**
   * Test the action against a category for equality.
   *
   * @param category Category to compare to.
   */
  public boolean isCategory(String category) {
    Category c = getCategory();
    // Compares against the enum constant name, ignoring case. A null category gives false. A null
    // argument throws only when a category is set.
    return c != null && category.equalsIgnoreCase(c.toString());
  }


  /**
   * Get the results of the action execution.
   *
   * @return execution results.
   */
  public ActionResultImpl getResult() {
    return actionResult;
  }

  /**
   * Sets the results of the action execution.
   *
   * @param actionResult execution results.
   */
  public void setResult(ActionResultImpl actionResult) {
    this.actionResult = actionResult;
  }

  /**
   * Sets the start time.
   *
   * @param startTime Start time for action execution
   */
  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  /**
   * Get the start time.
   *
   * @return actions start time.
   */
  public String getStartTime() {
    return startTime;
  }

  /**
   * Sets the end time.
   *
   * @param endTime End time for action execution
   */
  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  /**
   * Get the end time.
   *
   * @return actions end time.
   */
  public String getEndTime() {
    return endTime;
  }


  /**
   * Get a string representation of the actions.
   *
   * @return action representation.
   */
  @Override
  public String toString() {
    // Includes the parent patch, whose toString lists only action ids, so this does not loop.
    return "PatchAction{" +
            "parent=" + parent +
            ", id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", failureMode=" + failureMode +
            ", order=" + order +
            ", type=" + type +
            ", category=" + category +
            ", executionDirective=" + executionDirective +
            ", lifecycleHint=" + lifecycleHint +
            ", parameters=" + parameters +
            ", entryReference=" + entryReference +
            ", prereqEntryReferences=" + prereqEntryReferences +
            ", deduplicationEligible=" + deduplicationEligible +
            ", visited=" + visited +
            ", state=" + state +
            ", execStatus=" + execStatus +
            ", actionResult=" + actionResult +
            ", startTime='" + startTime + '\'' +
            ", endTime='" + endTime + '\'' +
            '}';

  }
}
