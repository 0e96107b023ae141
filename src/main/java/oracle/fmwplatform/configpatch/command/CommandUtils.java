package oracle.fmwplatform.configpatch.command;

import java.io.File;
import java.util.List;
import java.util.logging.Level;

import oracle.fmwplatform.configpatch.PatcherParams;
import oracle.fmwplatform.configpatch.engine.ActionPlan;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.ExecutionPlanGenerator;
import oracle.fmwplatform.configpatch.engine.OCPMetadataPatchScanner;
import oracle.fmwplatform.configpatch.engine.OPatchInvoker;
import oracle.fmwplatform.configpatch.engine.PADMetadataPatchScanner;
import oracle.fmwplatform.configpatch.engine.Patch;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.impl.InternalPatcherParams;
import oracle.fmwplatform.configpatch.impl.PatcherContext;
import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.glcm.opatch.common.api.PatchDeployArtifact;

/**
 * Holding utility methods for all XXXXCommand classes. 
 */
public class CommandUtils
{
  /**
   * Class name for logging purposes.
   */
  private static final String CLASS = CommandUtils.class.getName();
 
  /**
   * Logger for ConfigPatch.
   */
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  /**
   * Patch resolver.
   */
  private OCPMetadataPatchScanner patchScanner;

  /**
   * Creates Inventory and Properties files.
   */
  private InventoryFactory inventoryFactory;

  /**
   * Plan generator.
   */
  private ExecutionPlanGenerator execPlanGenerator;

  private PADMetadataPatchScanner padMetadataPatchScanner;

  private OPatchInvoker oPatchInvoker;

  /**
   * Gets the PAD metadata patch scanner
   * @return PAD metadata patch scanner
   */
  public PADMetadataPatchScanner getPadMetadataPatchScanner()
  {
    // Each getter creates a default on first use. Setting null later makes the next get build a
    // new default.
    if(padMetadataPatchScanner == null){
      padMetadataPatchScanner = new PADMetadataPatchScanner();
    }
    return padMetadataPatchScanner;
  }

  /**
   * Set padMetadataPatchScanner.
   * @param padMetadataPatchScanner 
   */
  public void setPadMetadataPatchScanner(PADMetadataPatchScanner padMetadataPatchScanner)
  {
    this.padMetadataPatchScanner = padMetadataPatchScanner;
  }

  public OPatchInvoker getOPatchInvoker()
  {
    if(oPatchInvoker == null)
    {
      // Obtained through OPatchInvoker.getInvoker() rather than a constructor.
      oPatchInvoker = OPatchInvoker.getInvoker();
    }
    return oPatchInvoker;

  }

  public void setOPatchInvoker(OPatchInvoker invoker)
  {
    oPatchInvoker = invoker;
  }

  /**
   * Set patchScanner.
   * @param patchScanner 
   */
  public void setPatchScanner(OCPMetadataPatchScanner patchScanner)
  {
    this.patchScanner = patchScanner;
  }

  /**
   * Gets the patch scanner
   * @return patch scanner
   */
  public OCPMetadataPatchScanner getPatchScanner()
  {
    if (patchScanner == null)
    {
      patchScanner = new OCPMetadataPatchScanner();
    }
    
    return patchScanner;
  }

  /**
   * Set inventoryFactory.
   * @param inventoryFactory 
   */
  public void setInventoryFactory(InventoryFactory inventoryFactory)
  {
    this.inventoryFactory = inventoryFactory;
  }

  /**
   * Gets the inventory factory
   * @return inventory factory
   */
  public InventoryFactory getInventoryFactory()
  {
    if (inventoryFactory == null)
    {
      inventoryFactory = new InventoryFactory();
    }
    
    return inventoryFactory;
  }

  /**
   * Set execPlanGenerator.
   * @param execPlanGenerator 
   */
  public void setExecutionPlanGenerator(ExecutionPlanGenerator execPlanGenerator)
  {
    this.execPlanGenerator = execPlanGenerator;
  }

  /**
   * Gets the execution plan generator
   * @return execution plan generator
   */
  public ExecutionPlanGenerator getExecutionPlanGenerator()
  {
    if (execPlanGenerator == null)
    {
      execPlanGenerator = new ExecutionPlanGenerator();
    }
    
    return execPlanGenerator;
  }
  
  /**
   * Get the patch file list.
   * 
   * @param context
   *        The patcher context holding the execution parameters
   * @param ocpPaths
   *        The resolved paths for this run
   * @return The list of patches allocated for processing
   * @throws ConfigPatchException
   *         for any general errors
   */
  public List<Patch> getPatches(PatcherContext context, PathResolver ocpPaths) throws ConfigPatchException
  {
    // Exactly one source must be set, PATCH_LIST or PATCH_DIR. Both or neither throws before any
    // scanning.
    String METHOD = "getPatches";
    logger.info("FMWPLATFRM-01018");

    List<Patch> patches = null;
    boolean useList = false;
    boolean useDir = false;

    // check for patch list
    List<oracle.glcm.opatch.common.api.Patch> opatches = (List<oracle.glcm.opatch.common.api.Patch>)context.getExecutionParamAsObject(PatcherParams.PATCH_LIST);
    // Only presence counts, so an empty list still selects list mode.
    if(opatches != null)
    {
      useList = true;
    }

    // check for patch dir
    String path = context.getExecutionParam(PatcherParams.PATCH_DIR);
    // Only presence counts, so an empty path string still selects directory mode.
    if(path != null)
    {
      useDir = true;
    }

    if(useList && useDir)
    {
      ConfigPatchException ce = new ConfigPatchException("Cannot set both PATCH_LIST and PATCH_DIR.");
      logger.throwing(CLASS, METHOD, ce);
      throw ce;
    }
    else if(!useList && !useDir)
    {
      ConfigPatchException ce = new ConfigPatchException("No patches provided to apply.");
      logger.throwing(CLASS, METHOD, ce);
      throw ce;
    }

    if(useList)
    {
      patches = getPadMetadataPatchScanner().scan(opatches);

      // Patches from a given list are marked as already in the OPatch inventory.
      for(Patch patch : patches)
      {
        patch.setInOPatchInventory(true);
      }
    }
    else
    {
      String useConfigActions = context.getExecutionParam(InternalPatcherParams.SCANNER_USE_CONFIG_ACTIONS);
      // Any value of SCANNER_USE_CONFIG_ACTIONS, even "false", selects the OCP metadata scanner.
      // Only absence falls back to PAD metadata.
      if(useConfigActions != null)
      {
        patches = getPatchScanner().scan(ocpPaths.getPatchDir());
      }
      else
      {
        // Otherwise use PAD metadata
        patches = getPadMetadataPatchScanner().scan( ocpPaths.getPatchDir());
      }
    }

    return patches;
  }

  /**
   * Print the patch list out to the log.
   * 
   * @param patches
   *        The patch list
   */
  public void printPatchList(List<Patch> patches)
  {
    // The count is logged even when it is zero; patches must not be null.
    logger.log(Level.INFO, "FMWPLATFRM-01019", new Object[] { patches.size() });
    if (patches.size() == 0)
    {
      return;
    }
    for (Patch p : patches)
    {
      logger.info(p.toString());
    }
  }

  /**
   * Returns OPatch's patch list for the home unchanged, after logging it.
   */
  public List<oracle.glcm.opatch.common.api.Patch> getConfigUnappliedPatches(File oracleHome) throws ConfigPatchException
  {
    List<oracle.glcm.opatch.common.api.Patch> opatches = 
      getOPatchInvoker().getPatchList(oracleHome);

    printOPatchList(opatches);

    return opatches;
  }

  /**
   * Print the patch list out to the log.
   * 
   * @param patches
   *        The patch list
   */
  private void printOPatchList(List<oracle.glcm.opatch.common.api.Patch> patches)
  {
    logger.log(Level.INFO, "FMWPLATFRM-01019", new Object[] { patches.size() });
    if (patches.size() == 0)
    {
      return;
    }
    for (oracle.glcm.opatch.common.api.Patch p : patches)
    {
      logger.info("Patch Id: " + p.getPatchId());
      logger.info("Patch Upi: " + p.getPatchUpi());
      logger.info("Patch Description: " + p.getPatchDescription());
      logger.info("=============================================");
      // Deploy artifacts may be null, and that case gets its own log line.
      if(p.getPatchDeployArtifacts() != null)
      {
        logger.info("Patch Deploy Artifact: ");
        for(PatchDeployArtifact pda: p.getPatchDeployArtifacts())
        {
          logger.info("--Patch Id: " + pda.getPatchId());
        }
      }
      else
      {
        logger.info("Patch Deploy Artifacts is null");
      }
      
    }
  }
  
  /**
   * Set the execution plan location
   * 
   * @param executionContext
   *                   context associated with this run.
   * @param epgFile
   *          Output file.
   * @param actionPlan 
   *          current state of action plan
   * @throws ConfigPatchException
   *          error creating file from plan.
   */
  public void storeExecutionPlan(ExecutionContext executionContext, File epgFile, ActionPlan actionPlan) 
                                   throws ConfigPatchException
  {
    ExecutionPlanGenerator epg = getExecutionPlanGenerator();
    // Each call writes the plan's current state to epgFile, so a second call records later
    // results.
    epg.persistToFile(executionContext, actionPlan, epgFile);
  }
}
