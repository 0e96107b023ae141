/*
 * Stand-in for the OPatch SDK (not publicly available): a patch installed in
 * an Oracle home.
 */
package oracle.opatch.opatchsdk.homecollection;

public class PatchInOH {

    private final String patchId;

    PatchInOH(String patchId) {
        this.patchId = patchId;
    }

    public String getPatchId() {
        return patchId;
    }
}
