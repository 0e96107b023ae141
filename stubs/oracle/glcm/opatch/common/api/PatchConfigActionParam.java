/*
 * Stand-in for the OPatch patch-metadata API (not publicly available).
 */
package oracle.glcm.opatch.common.api;

import org.w3c.dom.Element;

public class PatchConfigActionParam {

    private final String name;
    private final String value;

    PatchConfigActionParam(Element parameter) {
        name = BasePatchFactory.attribute(parameter, "name");
        value = BasePatchFactory.attribute(parameter, "value");
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
