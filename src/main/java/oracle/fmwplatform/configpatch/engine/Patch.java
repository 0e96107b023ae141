package oracle.fmwplatform.configpatch.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

/**
 * Internal representation of a patch.
 */
public class Patch implements Comparable<Patch> {
  private String uniqueId;
  private String id;
  private boolean inInventory;
  /**
   * Null until getActions or setNewActions is called.
   */
  private List<PatchAction> actions;

  /**
   * Constructor for the Patch class.
   *
   * @param uniqueId String identifier for the patch object instance.
   * @param id       String identifier of the patch.
   */
  public Patch(String uniqueId, String id) {
    this.uniqueId = uniqueId;
    this.id = id;
  }

  /**
   * Set the list of actions related to this patch.
   *
   * @param actions List of PatchAction object instances.
   */
  public void setNewActions(List<PatchAction> actions) {
    // Stores the given list itself, so later changes to that list show up in this patch.
    this.actions = actions;
  }

  /**
   * Get the list of actions related to this patch.
   *
   * @return List of PatchAction object instances.
   */
  public List<PatchAction> getActions() throws ConfigPatchException {

    // Created on demand so that callers can append straight to the returned list.
    if (actions == null) {
      actions = new ArrayList<>();
    }

    return actions;
  }

  /**
   * Setter for the id of the patch.
   *
   * @param id String identifier of the patch.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Getter for the id of the patch.
   *
   * @return String identifier of the patch.
   */
  public String getId() {
    return id;
  }

  /**
   * Setter for the unique identifier of the patch.
   *
   * @param uniqueId String identifier for the patch object instance.
   */
  public void setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
  }

  /**
   * Getter for the patch unique identifer. This is the identifier for the patch object
   * instance.
   *
   * @return String identifier for the patch object instance.
   */
  public String getUniqueId() {
    return uniqueId;
  }

  /**
   * Setter for the presence of the patch in OPatch
   *
   * @param present oracle patch inventory presence indicator.
   */
  public void setInOPatchInventory(boolean present) {
    this.inInventory = present;
  }

  /**
   * Getter for the presence of the patch in OPatch.
   *
   * @return oracle patch inventory presence indicator.
   */
  public boolean isInOPatchInventory() {
    return inInventory;
  }


  /**
   * Compare this patch object to another patch object.
   *
   * @param that patch object to compare against.
   *
   * @return integer value of the results of the comparison.
   */
  @Override
  public int compareTo(Patch that) {
    // Orders by id, then by uniqueId, which matches equals. Both fields must be non-null, or this
    // throws NullPointerException.
    int result = this.id.compareTo(that.getId());
    if (result == 0) {
      result = this.uniqueId.compareTo(that.getUniqueId());
    }
    return result;
  }

  /**
   * Test this patch object for object equality.
   *
   * @param object patch object to compare to.
   *
   * @return Equality indicator.
   */
  @Override
  public boolean equals(Object object) {
    boolean matches = false;

    if (object instanceof Patch) {
      Patch patchToCompare = (Patch) object;
      // Both ids must match. getId() must not be null here. hashCode uses the same two fields,
      // keeping it consistent with equals.
      matches = getId().equals(patchToCompare.getId()) && getUniqueId().equals(patchToCompare.getUniqueId());
    }

    return matches;
  }

  /**
   * Get the hash for this patch object.
   *
   * @return object hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(uniqueId, id);
  }


  /**
   * Get the string representation of this pstch object.
   *
   * @return  patch object representation.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    // Only action ids are printed. PatchAction.toString prints its parent patch, so printing whole
    // actions here would recurse without end.
    if (this.actions != null) {
      for (PatchAction a : this.actions) {
        sb.append(a.getId());
        sb.append(" ");
      }
    }

    return "Patch{" +
            "uniqueid='" + uniqueId + '\'' +
            ", id='" + id + '\'' +
            ", inInventory=" + inInventory +
            ", actions=[" +
            sb.toString() +
            "]" +
            '}';
  }
}
