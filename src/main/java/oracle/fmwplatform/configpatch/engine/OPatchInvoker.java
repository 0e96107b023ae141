package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.glcm.opatch.common.api.BasePatchFactory;
import oracle.glcm.opatch.common.api.DomainInventoryLoadingException;
import oracle.glcm.opatch.common.api.InvalidPatchMetadataException;
import oracle.glcm.opatch.common.api.PatchConfigInventory;
import oracle.glcm.opatch.common.api.PatchFactory;
import oracle.glcm.opatch.common.api.PatchMetadataLoadingException;
import oracle.glcm.opatch.common.api.PatchNotFoundException;
import oracle.opatch.opatchsdk.OPatchException;
import oracle.opatch.opatchsdk.homecollection.InstalledPatchesInventory;
import oracle.opatch.opatchsdk.homecollection.PatchInOH;

/**
 * The OPatchInvoker class is an adapter to the OPatch API.
 */
public class OPatchInvoker {
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
  /**
   * Shared instance, created on the first call to getInvoker; the cached inventory and its Oracle
   * home path live on it, so every caller shares that cache.
   */
  private static OPatchInvoker invoker;
  private InstalledPatchesInventory installedPatchesInventory;
  private String installedPatchesOracleHome;

  /**
   * Get the OPatchInvoker singleton
   *
   * @return OPatchInvoker singleton
   */
  public static OPatchInvoker getInvoker() {
    if (invoker == null) {
      invoker = new OPatchInvoker();
    }
    return invoker;
  }

  private OPatchInvoker() { }

  /**
   * Get the class that wraps the OPatch inventory
   * @param oracleHome Path to be used for the inventory
   * @return wrapper for the OPatch inventory
   * @throws OPatchException error in accessing the inventory
   */
  public InstalledPatchesInventory getInstalledPatchesInventory(String oracleHome) throws OPatchException {
    // Reuses the cached inventory only when it was loaded for this same path; any other path
    // builds a new one. oracleHome must not be null because equals is called on it.
    if (installedPatchesInventory == null || !oracleHome.equals(installedPatchesOracleHome)) {
      installedPatchesInventory = new InstalledPatchesInventory(oracleHome);
      installedPatchesOracleHome = oracleHome;
    }
    return installedPatchesInventory;
  }

  /**
   * Sets the InstalledPatchesInventory.
   *
   * @param installedPatchesInventory OPatch InstalledPatchesInventory
   */
  public void setInstalledPatchesInventory(InstalledPatchesInventory installedPatchesInventory) {
    // Leaves installedPatchesOracleHome unchanged, so the injected inventory is returned only
    // while callers pass the path that was last loaded; a different path, or a home never loaded,
    // replaces it.
    this.installedPatchesInventory = installedPatchesInventory;
  }


  /**
   * Validate which of the passed in list of patches is applied.
   *
   * @param oracleHome Oracle home path string
   * @param patches    List of Patch objects.
   *
   * @throws ConfigPatchException if error occurs
   */
  public void setBinaryAppliedStatus(File oracleHome, List<Patch> patches)
          throws ConfigPatchException {

    logger.info("FMWPLATFRM-01012");
    List<String> appliedPatches = new ArrayList<>();

    try {

      // The absolute path is used as the cache key, so relative and absolute forms of one home
      // resolve to the same inventory.
      InstalledPatchesInventory inventory = getInstalledPatchesInventory(oracleHome.getAbsolutePath());
      List<PatchInOH> activePatches = inventory.getInstalledActivePatches();

      for (PatchInOH patchInOH : activePatches) {

        String patchId = patchInOH.getPatchId();
        // Installed patches without an id are skipped and can never match a Patch.
        if (patchId != null) {
          appliedPatches.add(patchId);
        }
      }

    } catch (OPatchException ope) {
      throw new ConfigPatchException("FMWPLATFRM-00055", ope);

    }

    logger.info("FMWPLATFRM-01060", new Object[]{appliedPatches});

    // Only sets the flag to true; a patch not found in the inventory keeps whatever value it
    // already had.
    for (Patch p : patches) {
      if (appliedPatches.contains(p.getId())) {
        p.setInOPatchInventory(true);
      }
    }

  }


  /**
   * Get the list of patches from OPatch.
   *
   * @param oracleHome Oracle home path string
   *
   * @return List of Patches in the Oracle Home
   *
   * @throws ConfigPatchException if error occurs
   */
  public List<oracle.glcm.opatch.common.api.Patch> getPatchList(File oracleHome) throws ConfigPatchException {

    List<oracle.glcm.opatch.common.api.Patch> patchList = null;
    List<String> patchIds = new ArrayList<>();
    try {

      InstalledPatchesInventory inventory = getInstalledPatchesInventory(oracleHome.getAbsolutePath());
      List<PatchInOH> activePatches = inventory.getInstalledActivePatches();

      for (PatchInOH patchInOH : activePatches) {
        if (patchInOH.getPatchId() != null) {
          patchIds.add(patchInOH.getPatchId());
        }
      }

      PatchFactory fac = BasePatchFactory.instance();

      PatchConfigInventory pci = null;
      try {
        // Every failure in this method, from the inventory, the config inventory or the delta
        // lookup, is wrapped under the same message key FMWPLATFRM-00055.
        pci = fac.createPatchConfigInventory(oracleHome.getAbsolutePath());
      } catch (FileNotFoundException | DomainInventoryLoadingException e) {
        throw new ConfigPatchException("FMWPLATFRM-00055", e);
      }

      try {
        // The delta lookup receives the ids of the installed active patches gathered above.
        patchList = pci.getDeltaPatchInfo(oracleHome.getAbsolutePath(), patchIds);
      } catch (PatchNotFoundException | PatchMetadataLoadingException | InvalidPatchMetadataException e) {
        throw new ConfigPatchException("FMWPLATFRM-00055", e);
      }

    } catch (OPatchException ope) {
      throw new ConfigPatchException("FMWPLATFRM-00055", ope);

    }

    return patchList;

  }


}
