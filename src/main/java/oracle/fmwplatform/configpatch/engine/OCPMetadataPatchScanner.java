/*
 * Scans a root directory whose subdirectories are individual patches, and builds a Patch for each
 * one that holds a config-actions.xml descriptor. Each descriptor is parsed to a DOM with external
 * entities turned off, unmarshalled by JAXB into ConfigurationMetadata, and each of its actions is
 * turned into a PatchAction. Problems found while converting one action are collected and reported
 * together in a single exception. A separate step, checkApplied, compares the scanned patches with
 * the OPatch inventory of an Oracle Home and fails if any patch is not there.
 */
package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.exception.PatchValidationException;
import oracle.fmwplatform.configpatch.metadata.jaxb.Action;
import oracle.fmwplatform.configpatch.metadata.jaxb.ActionCategory;
import oracle.fmwplatform.configpatch.metadata.jaxb.ActionFailureMode;
import oracle.fmwplatform.configpatch.metadata.jaxb.ActionOrder;
import oracle.fmwplatform.configpatch.metadata.jaxb.ActionType;
import oracle.fmwplatform.configpatch.metadata.jaxb.ConfigurationMetadata;
import oracle.fmwplatform.configpatch.metadata.jaxb.ExecutionDirective;
import oracle.fmwplatform.configpatch.metadata.jaxb.InventoryEntryReference;
import oracle.fmwplatform.configpatch.metadata.jaxb.LifecycleHint;
import oracle.fmwplatform.configpatch.metadata.jaxb.Parameter;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Utility class to scan an OCP patch container directory and populate a set of 
 * Patches.<br>
 * Each patch is examined for properly formatted config-actions.xml and eagerly 
 * instantiates PatchAction objects for each supported action.
 * 
 */

public class OCPMetadataPatchScanner
{
  private final static String CLASS = OCPMetadataPatchScanner.class.getName();
  /**
   * Relative path checked under every patch directory, built with the platform separator; on Unix
   * it resolves to custom/configpatch/config-actions.xml.
   */
  public static final String CONFIG_ACTIONS = 
    "custom"+File.separator+"configpatch"+File.separator+"config-actions.xml";
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  public OCPMetadataPatchScanner()
  {
    super();
  }

 
  /**
   * Get a list of eligible patches from the directory.  Each patch is instantiated 
   * by reading a config-actions.xml descriptor.
   * @param dir root directory of patches
   * @return List of valid patches
   * @throws ConfigPatchException
   */
  public List<Patch> scan(File dir) throws ConfigPatchException{

    // A root that is not a readable directory fails here with FMWPLATFRM-00009, before anything is
    // listed.
    checkDir(dir);

    List<Patch> patches = new ArrayList<Patch>();

    // directory is comprised of individual patch directories.
    // each patch directory will be scanned for the resource containing 
    // the config actions.
    
    
    for (File patchDir : dir.listFiles()) {
      // Plain files in the root are also visited, but the descriptor path under a regular file
      // never exists, so they are skipped by the check below.
      File f = new File(patchDir, CONFIG_ACTIONS);
      if (f.exists()) {
        // got a possible action file
        logger.info("FMWPLATFRM-01053",new Object[] {f});
        // A descriptor that cannot be parsed throws out of the whole scan, so patches already
        // collected in this call are not returned.
        ConfigurationMetadata metadata = readConfigMetadata(f);
        // The patch id comes from the descriptor, while its name is the directory name.
        Patch patch = getPatch(patchDir.getName(), metadata);
        logger.info ("FMWPLATFRM-01054", new Object[] {patch.getId()});
        patches.add(patch);

      }
    }


    // List order follows listFiles, which the File API does not guarantee to be sorted.
    return patches;
  }
  
  private ConfigurationMetadata readConfigMetadata(File metadataFile) throws ConfigPatchException{

    try {
      // The context is built from the package name, so every generated class in that package can
      // be unmarshalled.
      JAXBContext jaxbContext = JAXBContext.newInstance("oracle.fmwplatform.configpatch.metadata.jaxb");
      Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
    
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      // External general and parameter entities are not resolved and entity references are not
      // expanded, so parsing reads only the descriptor file itself.
      dbf.setExpandEntityReferences(false);
      dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
      dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder db = dbf.newDocumentBuilder();
      Document document = db.parse(metadataFile);
      
      // Unmarshalling from the DOM rather than from the file means the parser configured above is
      // the one that reads the bytes; the root comes back wrapped in a JAXBElement.
      JAXBElement<?> j = (JAXBElement)jaxbUnmarshaller.unmarshal(document);
      return (ConfigurationMetadata) j.getValue();
     
    }  catch (JAXBException | 
              SAXException | 
              ParserConfigurationException |
              IOException e)
    {
      // JAXB, SAX, parser-setup and I/O failures all map to the same code, with the original
      // exception kept as the cause.
      throw new ConfigPatchException("FMWPLATFRM-00019", e); 
    }

  }

  /**
   * Actions are converted in descriptor order; the first action that fails validation throws and
   * no Patch is returned.
   */
  Patch getPatch(String name, ConfigurationMetadata metadata)
    throws ConfigPatchException{
    
    Patch patch = new Patch(metadata.getId(), name);
    

    // Actions are appended to the list the patch hands back, so the patch is filled in place and
    // nothing is set back on it afterwards.
    List<PatchAction> actions = patch.getActions();

    List<Action> jaxbActions = metadata.getAction();

    // build an iterator thru the defined actions in the descriptor 
    // file, and create the target actions defined per patch.
    
    for (Action jaxbAction : jaxbActions) {
      PatchAction action = getPatchAction(jaxbAction, patch);
      logger.info("FMWPLATFRM-01058", new Object[] {action});
      actions.add(action);
    }
    logger.info("FMWPLATFRM-01059", new Object[] {actions});
    return patch;
  }

  private PatchAction getPatchAction(Action jaxbAction, Patch parent)
    throws ConfigPatchException{
    // Each section below records a validation failure instead of throwing, so one exception at the
    // end can report every problem in the action.
    PatchAction action = new PatchAction();
    // use the getters on the metadata object to parameterize a PatchAction
    PatchScannerValidation patchScannerValidation = PatchScannerValidation.getInstance();
    List<String> validationErrors = new ArrayList<String>();
                                    
    // The parent must be set first because the inventory entry step reads
    // action.getParentPatch().getUniqueId().
    action.setParentPatch(parent);
    
    // handle patch action ID:
    
    try {
      // The id is assigned only if validation passes; on failure it stays at whatever PatchAction
      // starts with.
      patchScannerValidation.validateId(jaxbAction.getId());
      action.setId(jaxbAction.getId());
      } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }
    
    // handle patch action name:
    
    try {
      patchScannerValidation.validateName(jaxbAction.getName());
      action.setName(jaxbAction.getName());
      } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }
    // handle the action type:
    
    if (jaxbAction.getType() == null) {
      // Type, order and failure mode are required; each missing one adds its own fixed message
      // (00057, 00059, 00060).
      PatchValidationException vpEx = new PatchValidationException("FMWPLATFRM-00057");
      validationErrors.add(vpEx.fillInStackTrace().getMessage());
    } else {
      try {
        // The type is mapped and set before validateType runs, so a rejected type is still set,
        // but its error is recorded and the action is thrown at the end.
        PatchAction.Type type = getTypeFromJAXB(jaxbAction.getType());
        action.setType(type);
        patchScannerValidation.validateType(jaxbAction.getType().name());
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
        }
  }
    
    // handle the action category:
    
    if (jaxbAction.getCategory() != null && jaxbAction.getCategory().size() > 0) {
      if (jaxbAction.getCategory().get(0) == null) {
        PatchValidationException vpEx = new PatchValidationException("FMWPLATFRM-00058");
        validationErrors.add(vpEx.fillInStackTrace().getMessage());
        } else {
        try {
        // Validation by name comes before mapping, so getCategoryFromJAXB only sees a validated,
        // non-null first element.
        patchScannerValidation.validateCategory(jaxbAction.getCategory().get(0).name());
        PatchAction.Category category = getCategoryFromJAXB(jaxbAction.getCategory());
        action.setCategory(category);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }
      }
    }
    
    // handle the action order:
    
    if (jaxbAction.getOrder() == null) {
      // Order is required; its conversion decides which bucket PatchAction.Order the action is
      // grouped into.
      PatchValidationException vpEx = new PatchValidationException("FMWPLATFRM-00059");
      validationErrors.add(vpEx.fillInStackTrace().getMessage());
    } else {
      try {
        patchScannerValidation.validateOrder(jaxbAction.getOrder().name());
        PatchAction.Order order = getOrderFromJAXB(jaxbAction.getOrder());
        action.setOrder(order);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }
    }
    
    // handle the action failure mode:
    
    if (jaxbAction.getFailureMode() == null) {
      PatchValidationException vpEx = new PatchValidationException("FMWPLATFRM-00060");
      validationErrors.add(vpEx.fillInStackTrace().getMessage());
    } else {
      try {
        patchScannerValidation.validateFailureMode(jaxbAction.getFailureMode().name());
        PatchAction.FailureMode failureMode = getFailureModeFromJAXB(jaxbAction.getFailureMode());
        action.setFailureMode(failureMode);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }
    }
    
    // handle the execution directive:
    
    if (jaxbAction.getExecutionDirective() != null && jaxbAction.getExecutionDirective().size() > 0) {
      try {
        patchScannerValidation.validateExecutionDirective(jaxbAction.getExecutionDirective().get(0).name());
        PatchAction.ExecutionDirective executionDirective = getExecutionDirectiveFromJAXB(jaxbAction.getExecutionDirective().get(0));
        action.setExecutionDirective(executionDirective);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
      }
    }
    
    // handle the lifecycle hint:
    
    if (jaxbAction.getLifecycleHint() != null && jaxbAction.getLifecycleHint().size() > 0) {
      // Lifecycle hint is optional and, like the directive, only its first entry is used.
      try {
        patchScannerValidation.validateLifecycleHint(jaxbAction.getLifecycleHint().get(0).name());
        PatchAction.LifecycleHint lifecycleHint = getLifecycleHintFromJAXB(jaxbAction.getLifecycleHint().get(0));
        action.setLifecycleHint(lifecycleHint);
      } catch (PatchValidationException pve) {
        validationErrors.add(pve.getMessage());
        }
    }
      
    // handle the action parameter:
    
    try {
      // The map is null when the descriptor lists no parameters, and the first invalid parameter
      // stops the loop, so only that one is reported.
      Map<String,String> parameters = getParametersFromJAXB(jaxbAction.getParameter());
      action.setParameters(parameters);
      } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }
    
    // handle the inventory entry reference:
    
    try {
      // The optional inventory entry carries this action's id and the parent's unique id, which is
      // why the parent is set at the top.
      ActionInventoryEntry entryReference = getInventoryEntryReferenceFromJAXB(jaxbAction.getInventoryEntryReference(), action.getId(), action.getParentPatch().getUniqueId());
      action.setEntryReference(entryReference);
    } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }
    
    // handle the prereq inventory entry reference:
    
    try {
      // Prerequisite entries are built with no action or patch id attached, unlike the entry
      // reference above.
      List<ActionInventoryEntry> prereqEntryReferences = getPrereqInventoryEntryReferencesfromJAXB(jaxbAction.getPrereqInventoryEntryReference());
      action.setPrereqEntryReferences(prereqEntryReferences);
      } catch (PatchValidationException pve) {
      validationErrors.add(pve.getMessage());
    }
    
    // the action is deduplication eligible if any of its execution directives says so
    boolean dedupe = false;
    // Every directive is checked, so a list whose DEDUPLICATION_ELIGIBLE entry is second still
    // marks the action eligible.
    List<ExecutionDirective> directives = jaxbAction.getExecutionDirective();
    for (ExecutionDirective d : directives) {
      if (d.equals(ExecutionDirective.DEDUPLICATION_ELIGIBLE)) {
        dedupe = true;
      }
    }
    
    action.setDeduplicationEligible(dedupe);
    
    // Messages are joined by single spaces; errors "A" and "B" give "A B", thrown with the
    // parent's unique id and the action id.
    if (validationErrors.size() > 0) {
      String msg = "";
      boolean first = true;
      for (String validationError : validationErrors) {
        if (first) {
          msg = validationError;
          first = false;
        } else {
          msg += " "+validationError;
        }
      }
      throw new ConfigPatchException("FMWPLATFRM-00071", parent.getUniqueId(), action.getId(), msg);
      }
    return action;
  }

  /**
   * Callers check the JAXB type for null first, because a switch on a null enum throws
   * NullPointerException; a constant not listed leaves the result null.
   */
  private PatchAction.Type getTypeFromJAXB(ActionType jaxbType) throws ConfigPatchException {
    PatchAction.Type type = null;
    switch (jaxbType) {
    case CLASS:
      type = PatchAction.Type.CLASS;
      break;
      
    case WLST_ACTION:
      type = PatchAction.Type.WLST_ACTION;
      break;
      
    }
    return type;
  }
  
  /**
   * Only index 0 is read; the caller has already checked that the list is non-empty and its first
   * element is non-null.
   */
  private PatchAction.Category getCategoryFromJAXB(List<ActionCategory> jaxbCategories) throws ConfigPatchException {
    ActionCategory jaxbCategory = jaxbCategories.get(0);
    PatchAction.Category category = null;
    switch (jaxbCategory) {
    case OFFLINE:
      category = PatchAction.Category.OFFLINE;
      break;
      
    case ONLINE:
      category = PatchAction.Category.ONLINE;
      break;
    }
    return category;
  }
  
  /**
   * Maps FIRST, DEFAULT and LAST one to one; the caller has already rejected a null order.
   */
  private PatchAction.Order getOrderFromJAXB(ActionOrder jaxbOrder) throws ConfigPatchException {
    PatchAction.Order order = null;
    switch (jaxbOrder) {
    case FIRST:
      order = PatchAction.Order.FIRST;
      break;
      
    case DEFAULT:
      order = PatchAction.Order.DEFAULT;
      break;
      
    case LAST:
      order = PatchAction.Order.LAST;
      break;
      
    }
    return order;
  }
  

/**
 * Maps CONTINUE, WARN and STOP one to one; the caller guards against a null failure mode.
 */
private PatchAction.FailureMode getFailureModeFromJAXB(ActionFailureMode jaxbFailure) throws ConfigPatchException {
  PatchAction.FailureMode failureMode = null;
  switch (jaxbFailure) {
  case CONTINUE:
    failureMode = PatchAction.FailureMode.CONTINUE;
    break;
    
  case WARN:
    failureMode = PatchAction.FailureMode.WARN;
    break;
    
  case STOP:
    failureMode = PatchAction.FailureMode.STOP;
    break;
    
  }
  return failureMode;
}

  /**
   * Only DEDUPLICATION_ELIGIBLE is mapped; any other constant yields null.
   */
  private PatchAction.ExecutionDirective getExecutionDirectiveFromJAXB(ExecutionDirective jaxbExecutionDirective) throws ConfigPatchException {
    PatchAction.ExecutionDirective executionDirective = null;
    switch (jaxbExecutionDirective) {
    case DEDUPLICATION_ELIGIBLE:
      executionDirective = PatchAction.ExecutionDirective.DEDUPLICATION_ELIGIBLE;
      break;
    }
    return executionDirective;
  }
  
  /**
   * Only DOMAIN_CREATION is mapped; any other constant yields null.
   */
  private PatchAction.LifecycleHint getLifecycleHintFromJAXB(LifecycleHint jaxbLifecycleHint) throws ConfigPatchException {
    PatchAction.LifecycleHint lifecycleHint = null;
    switch (jaxbLifecycleHint) {
    case DOMAIN_CREATION:
      lifecycleHint = PatchAction.LifecycleHint.DOMAIN_CREATION;
      break;
    }
    return lifecycleHint;
  }
  
  /**
   * Returns null, not an empty map, for an empty list; a repeated name keeps the later value, so
   * a=1 then a=2 stores a=2.
   */
  public Map<String, String> getParametersFromJAXB(List<Parameter> jaxbParams) throws PatchValidationException {
    Map<String, String> params = null;
    if (jaxbParams.size() > 0) {
      params = new HashMap<String, String>();
      
      for (Parameter p : jaxbParams) {
        
        String paramName = p.getName();
        String paramValue = p.getValue();
        PatchScannerValidation.getInstance().validateParameterName(paramName);
        PatchScannerValidation.getInstance().validateParameterValue(paramValue);
        params.put(paramName, paramValue);
      }

    }
    return params;
  }
  
  /**
   * Returns null when the descriptor has no reference; type and key are validated before the entry
   * is built.
   */
  private ActionInventoryEntry getInventoryEntryReferenceFromJAXB(InventoryEntryReference jaxbReference, String actionId, String patchId) throws PatchValidationException {
    ActionInventoryEntry reference = null;
    
    if (jaxbReference != null) {
      String type = jaxbReference.getInventoryType();
      String key = jaxbReference.getKey();
      PatchScannerValidation.getInstance().validateInventoryEntryReferenceType(type);
      PatchScannerValidation.getInstance().validateInventoryEntryReferenceKey(key);
      reference = new ActionInventoryEntryImpl(type, key, actionId, patchId, null);
    }
    
    return reference;
  }
  
  /**
   * Returns null, not an empty list, when no prerequisites are declared; the first invalid type or
   * key throws.
   */
  private List<ActionInventoryEntry> getPrereqInventoryEntryReferencesfromJAXB(List<InventoryEntryReference> jaxbReferences) throws PatchValidationException {
    List<ActionInventoryEntry> prereqInventory = null;
    if (jaxbReferences.size() > 0) {
      prereqInventory = new ArrayList<ActionInventoryEntry>();
      
      for (InventoryEntryReference entry : jaxbReferences) {
        
        String type = entry.getInventoryType();
        String key = entry.getKey();
        PatchScannerValidation.getInstance().validatePrereqInventoryEntryReferenceType(type);
        PatchScannerValidation.getInstance().validatePrereqInventoryEntryReferenceKey(key);
        prereqInventory.add(new ActionInventoryEntryImpl(type, key, null, null, null));
      }

    }
    return prereqInventory;
  }

  /**
   * Shared precondition for scan: the path must exist, be a directory and be readable.
   */
  private void checkDir(File dir) throws ConfigPatchException { 
    if (! dir.isDirectory() || ! dir.canRead()) {
      throw new ConfigPatchException("FMWPLATFRM-00009");
    }
  }
  
  /**
   * Check each patch's applied state by querying an OPatch inventory.
   * @param oracleHome Oracle Home to check
   * @param patches List of patches to check
   * @throws ConfigPatchException
   */
  public void checkApplied(File oracleHome, List<Patch> patches) throws ConfigPatchException {
    // After the invoker call, each patch's isInOPatchInventory flag is read to find the ones not
    // installed.
    OPatchInvoker.getInvoker().setBinaryAppliedStatus(oracleHome, patches);
 
    // check whether any patches were returned in the missing state
    List<Patch> missingPatches = new ArrayList<Patch>();
    for (Patch p : patches) {
      if (! p.isInOPatchInventory()) {
        missingPatches.add(p);
      }
    }
    if (! missingPatches.isEmpty()) {
      // Ids are joined with a trailing space, so patches p1 and p2 give "p1 p2 ".
      StringBuilder sb = new StringBuilder();
      for (Patch p : missingPatches) {
        sb.append(p.getId());
        sb.append(" ");
      }
      ConfigPatchException cpe = new ConfigPatchException ("FMWPLATFRM-00073", sb);
      // The exception is logged as thrown before it propagates; when every patch is found, the
      // method returns without error.
      logger.throwing(CLASS, "checkApplied",cpe);
      throw cpe;
    }
    
    
  }
  
}
