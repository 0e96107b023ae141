/*
 * Serializable value holding one inventory record of an applied action: its type, key, action id,
 * patch id and date, all set once in the constructor.
 */
package oracle.fmwplatform.configpatch.engine;

public class ActionInventoryEntryImpl implements ActionInventoryEntry {

  private static final long serialVersionUID = 1L;
  private String type;
  private String key;
  private String patchId;
  private String actionId;
  private String date;

  /**
   * The argument order puts actionId before patchId, which differs from the field order, so
   * callers must match it.
   */
  public ActionInventoryEntryImpl(String type, String key, String actionId, String patchId, String date) {
    this.type = type;
    this.key = key;
    this.actionId = actionId;
    this.patchId = patchId;
    this.date = date;
  }

  @Override
  public String getType() {
    return this.type;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getDate() {
    return this.date;
  }
  
  @Override
  public String getPatchId() {
    return this.patchId;
  }

  @Override
  public String getActionId() {
    return this.actionId;
  }

  /**
   * Joins the five values with colons, key first. For example, key K and type T give "K:T:..."; a
   * null field prints as "null".
   */
  public String toString() {
    return getKey() + ":" + getType() + ":" + getActionId() + ":" + getPatchId() + ":" + getDate();
  }
}
