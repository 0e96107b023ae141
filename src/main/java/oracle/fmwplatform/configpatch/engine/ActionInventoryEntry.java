package oracle.fmwplatform.configpatch.engine;

import java.io.Serializable;

/**
 * Record of one applied action. The key is the only field that prerequisite lookups in the planner
 * compare.
 */
public interface ActionInventoryEntry extends Serializable {

  public String getType();

  public String getKey();

  public String getDate();
  
  public String getPatchId();

  /**
   * Return the specific action id that this inventory entry represents the successful application of.
   * @return
   */
  public String getActionId();

}
