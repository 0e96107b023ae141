/*
 * Stand-in for the OPatch patch-metadata API (not publicly available): the
 * configuration actions a patch deploys.
 */
package oracle.glcm.opatch.common.api;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class PatchDeployArtifact {

    private final String patchId;
    private final List<PatchConfigAction> configActions = new ArrayList<>();

    PatchDeployArtifact(Element artifact) {
        patchId = BasePatchFactory.attribute(artifact, "patchId");
        for (Element action : BasePatchFactory.children(artifact, "configAction")) {
            configActions.add(new PatchConfigAction(action));
        }
    }

    public String getPatchId() {
        return patchId;
    }

    public List<PatchConfigAction> getPatchConfigAction() {
        return configActions;
    }
}
