/*
 * Turns OPatch API patch metadata into internal Patch objects, each holding the PatchAction
 * objects built from its config actions. scan(File) first asks the shared patch factory to build
 * an OPatch patch from each entry in a directory, while scan(List) takes OPatch patches that are
 * already built, such as those from OPatchInvoker.getPatchList. Both paths pass every patch to
 * getPatch, which walks the deploy artifacts and converts each config action through
 * getPatchAction. getPatchAction collects every field's validation message for one action and then
 * throws a single ConfigPatchException, so one bad action aborts the whole scan.
 */
package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.exception.PatchValidationException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.glcm.opatch.common.api.BasePatchFactory;
import oracle.glcm.opatch.common.api.InventoryEntryReferenceType;
import oracle.glcm.opatch.common.api.PatchConfigAction;
import oracle.glcm.opatch.common.api.PatchConfigActionParam;
import oracle.glcm.opatch.common.api.PatchDeployArtifact;
import oracle.glcm.opatch.common.api.PatchFactory;

/**
 * Represent patch discovery.
 */
public class PADMetadataPatchScanner {

  /**
   * Passed as the source class name to logger.throwing when a patch directory cannot be loaded.
   */
  private static final String CLASS = PADMetadataPatchScanner.class.getName();
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
  /**
   * Reassigned from BasePatchFactory.instance() at the start of each scan call; only scan(File)
   * uses it to create patches.
   */
  private PatchFactory patchFactory;


  /**
   * Scan the patch directory tree.
   *
   * @param patchDir File
   *
   * @return List
   *
   * @throws ConfigPatchException if error occurs.
   */
  public List<Patch> scan(File patchDir) throws ConfigPatchException {
    final String METHOD = "scan";
    // Runs before listFiles because listFiles returns null for a path that is not a directory, and
    // the loop would then throw NullPointerException.
    checkDir(patchDir);
    List<Patch> patches = new ArrayList<>();

    patchFactory = BasePatchFactory.instance();

    // Every entry, file or directory, is handed to the factory in listFiles order, which the
    // platform does not guarantee to be sorted.
    for (File singlePatchDir : patchDir.listFiles()) {
      if (singlePatchDir.exists()) {
        logger.info("FMWPLATFRM-01053", new Object[]{singlePatchDir});
        oracle.glcm.opatch.common.api.Patch opatch = null;
        try {
          // Any exception from the factory, checked or runtime, is wrapped, logged and rethrown,
          // so scanning stops at the first bad entry and no partial list is returned.
          opatch = patchFactory.createPatch(singlePatchDir.getAbsolutePath());
        } catch (Exception e) {
          PatchValidationException pve = new PatchValidationException("FMWPLATFRM-00072", e);
          logger.throwing(CLASS, METHOD, pve);
          throw pve;
        }

        Patch patch = getPatch(opatch);

        // getPatch returns null for a patch with no deploy artifacts, and such patches are left
        // out of the result.
        if (patch != null) {
          logger.info("FMWPLATFRM-01054", new Object[]{patch.getId()});
          patches.add(patch);
        }

      }

    }

    return patches;
  }


  /**
   * Scan the opatch.
   *
   * @param opatches List.
   *
   * @return List
   */
  public List<Patch> scan(List<oracle.glcm.opatch.common.api.Patch> opatches) throws ConfigPatchException {
    List<Patch> patches = new ArrayList<>();

    patchFactory = BasePatchFactory.instance();

    // There is no directory check on this path, and a null list makes the for-each throw
    // NullPointerException.
    for (oracle.glcm.opatch.common.api.Patch opatch : opatches) {

      Patch patch = getPatch(opatch);

      if (patch != null) {
        logger.info("FMWPLATFRM-01054", new Object[]{patch.getId()});
        patches.add(patch);
      }

    }

    return patches;
  }


  /**
   * Create the Patch Object from the OPatch API patch representation.
   *
   * @param opatch Patch interaface.
   *
   * @return Patch object.
   *
   * @throws ConfigPatchException if error occurs.
   */
  private Patch getPatch(oracle.glcm.opatch.common.api.Patch opatch) throws ConfigPatchException {
    Patch patch = null;
    logger.info("FMWPLATFRM-01055", new Object[]{opatch});

    List<PatchDeployArtifact> artifacts = opatch.getPatchDeployArtifacts();
    if (artifacts.isEmpty()) {
      logger.info("FMWPLATFRM-01056");
    } else {

      // The OPatch patch id fills both uniqueId and id, so two scans of the same patch give Patch
      // objects that are equal under equals and compareTo.
      patch = new Patch(opatch.getPatchId(), opatch.getPatchId());

      for (PatchDeployArtifact pda : artifacts) {

        // An artifact with no action list is only logged, and the patch is still returned even if
        // none of its artifacts carry actions.
        if (pda.getPatchConfigAction() == null) {
          logger.info("FMWPLATFRM-01057");
        } else {
          // getActions creates the list lazily and returns the live list, so adding to it fills
          // the patch directly, with actions in artifact order.
          List<PatchAction> actions = patch.getActions();
          for (PatchConfigAction pca : pda.getPatchConfigAction()) {
            // A ConfigPatchException here escapes getPatch, so one invalid action discards its
            // whole patch and ends the scan.
            PatchAction action = getPatchAction(pca, patch);
            logger.info("FMWPLATFRM-01058", new Object[]{action});
            actions.add(action);
          }

        }

      }

    }

    return patch;
  }


  /**
   * Convert a PatchConfigAction Object to a PatchAction Object.
   *
   * @param pca    PatchConfigAction Object instance.
   * @param parent Patch Object instance.
   *
   * @return PatchAction Object instance.
   *
   * @throws ConfigPatchException if error occurs.
   */
  private PatchAction getPatchAction(PatchConfigAction pca, Patch parent) throws ConfigPatchException {
    PatchAction action = new PatchAction();

    // Each field is checked in its own try block, so all problems with one action are gathered
    // before anything is thrown.
    PatchScannerValidation patchScannerValidation = PatchScannerValidation.getInstance();
    List<String> validationErrors = new ArrayList<>();

    // Set before validation; the parent's unique id is also used for the entry reference and the
    // final error.
    action.setParentPatch(parent);

    try {
      // When the id fails validation, the action id stays null, and that null reaches the entry
      // reference and the error message.
      patchScannerValidation.validateId(pca.getId());
      action.setId(pca.getId());
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    try {
      patchScannerValidation.validateType(pca.getType());
      // Conversion happens only after validation passes; if validation fails, setType is skipped
      // and type stays null.
      PatchAction.Type type = PatchAction.Type.valueOf(pca.getType());
      action.setType(type);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    try {
      patchScannerValidation.validateName(pca.getName());
      String name = pca.getName();
      action.setName(name);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    // Category, lifecycle hint and execution directive are optional lists of which only the first
    // element is used; a null or empty list leaves the field null without any error.
    if (pca.getCategory() != null && pca.getCategory().size() > 0) {
      try {
        patchScannerValidation.validateCategory(pca.getCategory().get(0));
        PatchAction.Category category = PatchAction.Category.valueOf(pca.getCategory().get(0));
        action.setCategory(category);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }

    }

    try {
      // The numeric order string is mapped to an enum first, and only the enum name is validated;
      // for example "50" becomes DEFAULT, and "DEFAULT" is what validateOrder receives.
      PatchAction.Order order = getOrder(action, pca.getOrder());
      patchScannerValidation.validateOrder(order.name());
      action.setOrder(order);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    try {
      patchScannerValidation.validateFailureMode(pca.getFailureMode());
      PatchAction.FailureMode failureMode = PatchAction.FailureMode.valueOf(pca.getFailureMode());
      action.setFailureMode(failureMode);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    if (pca.getLifecycleHint() != null && pca.getLifecycleHint().size() > 0) {
      try {
        patchScannerValidation.validateLifecycleHint(pca.getLifecycleHint().get(0));
        PatchAction.LifecycleHint lifecycleHint = PatchAction.LifecycleHint.valueOf(pca.getLifecycleHint().get(0));
        action.setLifecycleHint(lifecycleHint);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }

    }

    if (pca.getExecutionDirective() != null && pca.getExecutionDirective().size() > 0) {
      try {
        patchScannerValidation.validateExecutionDirective(pca.getExecutionDirective().get(0));
        PatchAction.ExecutionDirective executionDirective = PatchAction.ExecutionDirective
            .valueOf(pca.getExecutionDirective().get(0));
        action.setExecutionDirective(executionDirective);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }

    }

    try {
      // If one parameter fails validation, no map is set, and PatchAction.getParameters later
      // returns an empty map.
      Map<String, String> parameters = getParams(pca.getParameters());
      action.setParameters(parameters);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    // The main entry reference records this action's id and the parent's unique id, whereas prereq
    // references are built with nulls for both.
    try {
      ActionInventoryEntry entryReference =
        getEntryReference(pca.getInventoryEntryReference(),
          action.getId(),
          parent.getUniqueId());
      action.setEntryReference(entryReference);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    try {
      List<ActionInventoryEntry> prereqEntryReferences =
        getPrereqEntryRefs(pca.getPrereqInventoryEntryReference());
      action.setPrereqEntryReferences(prereqEntryReferences);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }

    // Every directive is searched, not only the first, so ["X", "DEDUPLICATION_ELIGIBLE"] also
    // sets the flag.
    boolean dedupe = false;
    List<String> directives = pca.getExecutionDirective();
    if (directives != null) {
      for (String d : directives) {
        if (d.equals("DEDUPLICATION_ELIGIBLE")) {
          dedupe = true;
          break;
        }
      }
    }
    action.setDeduplicationEligible(dedupe);

    // Messages are joined with single spaces, so ["a", "b"] gives "a b"; the exception also
    // carries the patch unique id and the action id, which may be null.
    if (validationErrors.size() > 0) {
      String msg = "";
      boolean first = true;
      for (String validationError : validationErrors) {
        if (first) {
          msg = validationError;
          first = false;
        } else {
          msg += (" " + validationError);
        }
      }

      throw new ConfigPatchException("FMWPLATFRM-00071",
        parent.getUniqueId(), action.getId(), msg);
    }

    return action;
  }


  /**
   * Get a reference Object for the entry.
   *
   * @param pcaReference InventoryEntryReferenceType Object instance.
   *
   * @return ActionInventoryEntry Object instance.
   *
   * @throws PatchValidationException if error occurs.
   */
  private ActionInventoryEntry getEntryReference(InventoryEntryReferenceType pcaReference,
                                                 String actionId,
                                                 String patchId)
      throws PatchValidationException {
    // A missing reference is allowed and gives null; the key is validated before the type.
    ActionInventoryEntry reference = null;
    if (pcaReference != null) {
      String type = pcaReference.getType();
      String key = pcaReference.getKey();
      PatchScannerValidation.getInstance().validateInventoryEntryReferenceKey(key);
      PatchScannerValidation.getInstance().validateInventoryEntryReferenceType(type);
      reference = new ActionInventoryEntryImpl(type, key, actionId, patchId, null);
    }

    return reference;
  }


  /**
   * Create reference Objects for entries that are prereqs.
   *
   * @param pcaReferences InventoryEntryReferenceType Object instance.
   *
   * @return List of ActionInventoryEntry objects for prereqs.
   *
   * @throws PatchValidationException if error occurs.
   */
  private List<ActionInventoryEntry> getPrereqEntryRefs(List<InventoryEntryReferenceType> pcaReferences)
      throws PatchValidationException {
    // A null input gives an empty list rather than null.
    List<ActionInventoryEntry> references = new ArrayList<>();
    if (pcaReferences != null) {
      for (InventoryEntryReferenceType pcaReference : pcaReferences) {
        String type = pcaReference.getType();
        String key = pcaReference.getKey();
        PatchScannerValidation.getInstance().validatePrereqInventoryEntryReferenceKey(key);
        PatchScannerValidation.getInstance().validatePrereqInventoryEntryReferenceType(type);
        ActionInventoryEntry reference = new ActionInventoryEntryImpl(type, key, null, null, null);
        references.add(reference);
      }
    }

    return references;
  }


  /**
   * Convert a list of PatchConfigActionParams to a Map.
   *
   * @param pcaParams List of PatchConfigActionParam Objects.
   *
   * @return Map of parameters.
   *
   * @throws PatchValidationException if error occurs.
   */
  private Map<String, String> getParams(List<PatchConfigActionParam> pcaParams) throws PatchValidationException {
    // With a duplicate parameter name, the later value replaces the earlier one in the map.
    Map<String, String> params = new HashMap<>();

    for (PatchConfigActionParam pcaParam : pcaParams) {
      String paramName = pcaParam.getName();
      String paramValue = pcaParam.getValue();
      PatchScannerValidation.getInstance().validateParameterName(paramName);
      PatchScannerValidation.getInstance().validateParameterValue(paramValue);
      params.put(paramName, paramValue);
    }

    return params;
  }


  /**
   * Get the order from a string.
   *
   * @param action      Action Object instance.
   * @param stringOrder String order identifier.
   *
   * @return enum representing the order.
   *
   * @throws ConfigPatchException if error occurs.
   */
  private PatchAction.Order getOrder(PatchAction action, String stringOrder)
      throws ConfigPatchException {
    PatchAction.Order order = null;
    // Only the numbers 10, 50 and 90 map to an enum: "10" gives FIRST, "90" gives LAST, and "20"
    // throws FMWPLATFRM-00059. A non-numeric string throws NumberFormatException from
    // Integer.valueOf.
    int value = Integer.valueOf(stringOrder);

    switch (value) {
    case 10:
      order = PatchAction.Order.FIRST;
      break;

    case 50:
      order = PatchAction.Order.DEFAULT;
      break;

    case 90:
      order = PatchAction.Order.LAST;
      break;

    default:

      throw new ConfigPatchException("FMWPLATFRM-00059");
      }

      return order;
    }


    /**
     * Check the file system location.
     *
     * @param dir File Object instance.
     *
     * @throws ConfigPatchException if error occurs.
     */
    private void checkDir(File dir) throws ConfigPatchException {

        // A missing path fails isDirectory, so missing, non-directory and unreadable locations all
        // throw the same FMWPLATFRM-00009 error.
        if (!dir.isDirectory() || !dir.canRead()) {
          throw new ConfigPatchException("FMWPLATFRM-00009");
        }
      }

  }
