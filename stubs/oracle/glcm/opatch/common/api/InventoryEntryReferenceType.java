/*
 * Stand-in for the OPatch patch-metadata API (not publicly available).
 */
package oracle.glcm.opatch.common.api;

import org.w3c.dom.Element;

public class InventoryEntryReferenceType {

    private final String type;
    private final String key;

    InventoryEntryReferenceType(Element reference) {
        type = BasePatchFactory.attribute(reference, "type");
        key = BasePatchFactory.attribute(reference, "key");
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
