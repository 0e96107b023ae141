/*
 * Stand-in for the OPatch patch-metadata API (not publicly available): one
 * configuration action of a patch.
 */
package oracle.glcm.opatch.common.api;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class PatchConfigAction {

    private final Element action;
    private final List<PatchConfigActionParam> parameters = new ArrayList<>();
    private final List<InventoryEntryReferenceType> prereqReferences = new ArrayList<>();
    private InventoryEntryReferenceType reference;

    PatchConfigAction(Element action) {
        this.action = action;
        for (Element parameter : BasePatchFactory.children(action, "parameter")) {
            parameters.add(new PatchConfigActionParam(parameter));
        }
        for (Element prereq : BasePatchFactory.children(action, "prereqInventoryEntryReference")) {
            prereqReferences.add(new InventoryEntryReferenceType(prereq));
        }
        for (Element ref : BasePatchFactory.children(action, "inventoryEntryReference")) {
            reference = new InventoryEntryReferenceType(ref);
        }
    }

    public String getId() {
        return BasePatchFactory.attribute(action, "id");
    }

    public String getType() {
        return BasePatchFactory.attribute(action, "type");
    }

    public String getName() {
        return BasePatchFactory.attribute(action, "name");
    }

    public String getOrder() {
        return BasePatchFactory.attribute(action, "order");
    }

    public String getFailureMode() {
        return BasePatchFactory.attribute(action, "failureMode");
    }

    public List<String> getCategory() {
        return BasePatchFactory.texts(action, "category");
    }

    public List<String> getLifecycleHint() {
        return BasePatchFactory.texts(action, "lifecycleHint");
    }

    public List<String> getExecutionDirective() {
        return BasePatchFactory.texts(action, "executionDirective");
    }

    public List<PatchConfigActionParam> getParameters() {
        return parameters;
    }

    public InventoryEntryReferenceType getInventoryEntryReference() {
        return reference;
    }

    public List<InventoryEntryReferenceType> getPrereqInventoryEntryReference() {
        return prereqReferences;
    }
}
