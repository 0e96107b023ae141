/*
 * Stand-in for the OPatch SDK (not publicly available): OPatch's record of the
 * patches installed in an Oracle home, one folder ORACLE_HOME/inventory/patches/PATCH_ID
 * for each.
 */
package oracle.opatch.opatchsdk.homecollection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import oracle.opatch.opatchsdk.OPatchException;

public class InstalledPatchesInventory {

    private final File patchesDir;

    public InstalledPatchesInventory(String oracleHome) throws OPatchException {
        patchesDir = new File(oracleHome, "inventory" + File.separator + "patches");
        if (!patchesDir.isDirectory()) {
            throw new OPatchException("No OPatch inventory in " + patchesDir);
        }
    }

    public List<PatchInOH> getInstalledActivePatches() {
        TreeSet<String> ids = new TreeSet<>();
        for (File patch : patchesDir.listFiles(File::isDirectory)) {
            ids.add(patch.getName());
        }
        List<PatchInOH> patches = new ArrayList<>();
        for (String id : ids) {
            patches.add(new PatchInOH(id));
        }
        return patches;
    }
}
