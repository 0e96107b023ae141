/*
 * Stand-in for the OPatch patch-metadata API (not publicly available).
 */
package oracle.glcm.opatch.common.api;

import java.io.FileNotFoundException;

public interface PatchFactory {

    /**
     * Read a patch from PATCH_DIR/etc/config/patch-metadata.xml.
     */
    Patch createPatch(String patchDir) throws PatchMetadataLoadingException, InvalidPatchMetadataException;

    /**
     * The patches installed in ORACLE_HOME/inventory/patches.
     */
    PatchConfigInventory createPatchConfigInventory(String oracleHome)
        throws FileNotFoundException, DomainInventoryLoadingException;
}
