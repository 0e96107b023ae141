/*
 * Stand-in for the OPatch patch-metadata API (not publicly available): a
 * patch, as its patch-metadata.xml gives it.
 */
package oracle.glcm.opatch.common.api;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Patch {

    private final String patchId;
    private final String patchUpi;
    private final String patchDescription;
    private final List<PatchDeployArtifact> deployArtifacts = new ArrayList<>();

    Patch(Element patch) {
        patchId = BasePatchFactory.attribute(patch, "id");
        patchUpi = BasePatchFactory.attribute(patch, "upi");
        patchDescription = BasePatchFactory.attribute(patch, "description");
        for (Element artifact : BasePatchFactory.children(patch, "deployArtifact")) {
            deployArtifacts.add(new PatchDeployArtifact(artifact));
        }
    }

    public String getPatchId() {
        return patchId;
    }

    public String getPatchUpi() {
        return patchUpi;
    }

    public String getPatchDescription() {
        return patchDescription;
    }

    public List<PatchDeployArtifact> getPatchDeployArtifacts() {
        return deployArtifacts;
    }

    @Override
    public String toString() {
        return "Patch{id=" + patchId + ", upi=" + patchUpi + ", description=" + patchDescription + "}";
    }
}
