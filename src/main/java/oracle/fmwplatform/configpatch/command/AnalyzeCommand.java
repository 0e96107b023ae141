package oracle.fmwplatform.configpatch.command;

import java.util.List;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.engine.ActionPlan;
import oracle.fmwplatform.configpatch.engine.ActionResultHandler;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.PatchAction;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.impl.PatcherContext;
import oracle.fmwplatform.configpatch.inventory.Inventories;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.glcm.opatch.common.api.Patch;

/**
 * Responsible for showing the execution plan that apply would run, without
 * running it.
 *
 */
public class AnalyzeCommand extends AbstractCommandHandler
{
 /**
  * Command name.
  */
  private static final String name = "analyze";

  /**
   * Constructor
   */
  public AnalyzeCommand()
  {
    super();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getName()
  {
    return name;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getShortDescription()
  {
    return LoggingResourceBundle.get("FMWPLATFRM-01030");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription()
  {
    return LoggingResourceBundle.get("FMWPLATFRM-01031");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setOptions()
  {
    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("oraclehome", LoggingResourceBundle.get("FMWPLATFRM-01042"));
    addRequiredOption("phase",
      LoggingResourceBundle.get("FMWPLATFRM-01044"),
      LoggingResourceBundle.get("FMWPLATFRM-01047"),
      LoggingResourceBundle.get("FMWPLATFRM-01048"));
    addRequiredOption("target", LoggingResourceBundle.get("FMWPLATFRM-01045"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
    addNotRequiredOption("patchdir", LoggingResourceBundle.get("FMWPLATFRM-01043"));
    addNotRequiredOptionFlag("use-native-metadata",  LoggingResourceBundle.get("FMWPLATFRM-01061"));
  }

  /**
   * Plans the patches using the options given on the command line.
   */
  @Override
  public void execute(CommandLine cl) throws ConfigPatchException
  {
    // Log the details about automation-patcher version
    logVersionDetails();

    String phase = cl.getOption("phase").getValue();

    // Get the execution context and store
    // it for this specific command call.
    if (executionContext == null)
    {
      executionContext = createExecutionContext(cl);
    }
    PathResolver ocpPaths = createPathResolver(cl);

    // Get the setting for using native OPatch metadata.
    boolean useConfigActions = cl.getOption("use-native-metadata").isSpecified();

    // Without a patch dir, take the patches of the oracle home.
    List<Patch> patchList = null;
    if (executionContext.getPatchDir() == null)
    {
      patchList = getUtils().getConfigUnappliedPatches(ocpPaths.getOracleHome());
    }

    PatcherContext patcherContext = buildPatcherContext(executionContext, ocpPaths, useConfigActions, patchList);
    executeForAPI(patcherContext, executionContext, ocpPaths, phase, null);
  }

  // API entry for analyze
  public void executeForAPI(PatcherContext context,
                            ExecutionContext executionContextImpl, PathResolver ocpPaths, String phase, char[] walletPassword)
                             throws ConfigPatchException {
    CommandUtils utils = getUtils();

    // Get the patches specified.
    List<oracle.fmwplatform.configpatch.engine.Patch> patches = utils.getPatches(context, ocpPaths);

    // Verify that we aren't planning patches that have not been applied.
    utils.getPatchScanner().checkApplied(ocpPaths.getOracleHome(), patches);

    // Print patches being planned.
    utils.printPatchList(patches);

    // Get the inventories
    Inventories inventories = utils.getInventoryFactory().createInventories(executionContextImpl);

    // Plan the action plan with the given patch list
    ActionPlan actionPlan = getActionPlanner().plan(phase, patches, inventories);

    // Store execution plan
    utils.storeExecutionPlan(executionContextImpl, ocpPaths.getExecutionPlanFile(), actionPlan);

    // Show the plan, in execution order
    logger.info("FMWPLATFRM-01020");
    for (PatchAction.Order order : PatchAction.Order.values())
    {
      for (PatchAction action : actionPlan.getActions(order))
      {
        logger.info("{0} {1}: {2} {3} (patch {4})",
          new Object[] { order, action.getId(), action.getType(), action.getName(), action.getParentPatch().getId() });
      }
    }

    // A plan was made
    ActionResultHandler.handleOverall(executionContextImpl.getResult());
  }
}
