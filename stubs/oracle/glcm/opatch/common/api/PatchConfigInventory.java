/*
 * Stand-in for the OPatch patch-metadata API (not publicly available): the
 * metadata of the patches installed in an Oracle home, each a copy of the
 * patch as it was applied, in ORACLE_HOME/inventory/patches/PATCH_ID.
 */
package oracle.glcm.opatch.common.api;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PatchConfigInventory {

    PatchConfigInventory() {
    }

    static File getPatchesDir(String oracleHome) {
        return new File(oracleHome, "inventory" + File.separator + "patches");
    }

    public List<Patch> getDeltaPatchInfo(String oracleHome, List<String> patchIds)
        throws PatchNotFoundException, PatchMetadataLoadingException, InvalidPatchMetadataException {
        List<Patch> patches = new ArrayList<>();
        for (String id : patchIds) {
            File patchDir = new File(getPatchesDir(oracleHome), id);
            if (!patchDir.isDirectory()) {
                throw new PatchNotFoundException("Patch " + id + " not found in " + oracleHome, null);
            }
            patches.add(BasePatchFactory.instance().createPatch(patchDir.getPath()));
        }
        return patches;
    }
}
