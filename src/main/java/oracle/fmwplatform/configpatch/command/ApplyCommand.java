package oracle.fmwplatform.configpatch.command;

import java.util.List;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.engine.ActionExecutionException;
import oracle.fmwplatform.configpatch.engine.ActionPlan;
import oracle.fmwplatform.configpatch.engine.ActionPlanExecutor;
import oracle.fmwplatform.configpatch.engine.ActionPlanner;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.ExecutionPlanGenerator;
import oracle.fmwplatform.configpatch.engine.OCPMetadataPatchScanner;
import oracle.fmwplatform.configpatch.engine.OPatchInvoker;
import oracle.fmwplatform.configpatch.engine.PADMetadataPatchScanner;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;
import oracle.fmwplatform.configpatch.impl.PatcherContext;
import oracle.fmwplatform.configpatch.inventory.ActionInventoryException;
import oracle.fmwplatform.configpatch.inventory.Inventories;
import oracle.fmwplatform.configpatch.inventory.InventoryFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.configpatch.util.security.CredentialAccess;
import oracle.fmwplatform.configpatch.util.security.PasswordReader;
import oracle.fmwplatform.wlst.EmbeddedWLSTInvoker;
import oracle.fmwplatform.wlst.InterpreterCreationFailedException;
import oracle.fmwplatform.wlst.internal.EmbeddedWLSTInvokerFactoryImpl;
import oracle.glcm.opatch.common.api.Patch;

/**
 * Responsible for applying patch information passed to ConfigPatch 
 *
 */
public class ApplyCommand extends AbstractCommandHandler
{
  /**
   * Class name for logging purposes.
   */
  private static final String CLASS = ApplyCommand.class.getName();

 /**
  * Command name.
  */
  private static final String name = "apply";
  
  /**
   * Reader used to obtain the wallet password.
   */
  private PasswordReader passwordReader;

  
  /**
   * Constructor
   */
  public ApplyCommand()
  {
    // Leaves the collaborators unset; CommandUtils creates each default lazily on first use.
    super();
  }

  /**
   * Constructor
   * 
   * @param patchScanner
   * @param actionPlanner
   * @param executionPlanGenerator
   * @param actionPlanExecutor
   * @param inventoryFactory
   * @param passwordReader
   */
  public ApplyCommand(
      OCPMetadataPatchScanner patchScanner,
      ActionPlanner actionPlanner,
      ExecutionPlanGenerator executionPlanGenerator,
      ActionPlanExecutor actionPlanExecutor,
      InventoryFactory inventoryFactory,
      PasswordReader passwordReader,
      PADMetadataPatchScanner padMetadataPatchScanner,
      OPatchInvoker oPatchInvoker)
  {
    super(actionPlanner, actionPlanExecutor);
    this.passwordReader = passwordReader;
    CommandUtils utils = getUtils();
    // Only the scanner is null-guarded, so a null argument keeps whatever scanner CommandUtils
    // already holds. The other setters store null as given, and their getters then build a default
    // on first use.
    if (patchScanner != null) 
    {
      utils.setPatchScanner(patchScanner);
    }
    utils.setExecutionPlanGenerator(executionPlanGenerator);
    utils.setInventoryFactory(inventoryFactory);
    utils.setPadMetadataPatchScanner(padMetadataPatchScanner);
    utils.setOPatchInvoker(oPatchInvoker);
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
    return LoggingResourceBundle.get("FMWPLATFRM-01032");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDescription()
  {
    return LoggingResourceBundle.get("FMWPLATFRM-01033");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setOptions()
  {
    // execute reads phase, password-noprompt and use-native-metadata by these exact names, so
    // renaming an option here must be matched there.
    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("credentials", LoggingResourceBundle.get("FMWPLATFRM-01041"));
    addRequiredOption("oraclehome", LoggingResourceBundle.get("FMWPLATFRM-01042"));
    addRequiredOption("phase",
      LoggingResourceBundle.get("FMWPLATFRM-01044"),
      LoggingResourceBundle.get("FMWPLATFRM-01047"),
      LoggingResourceBundle.get("FMWPLATFRM-01048"));
    addRequiredOption("target", LoggingResourceBundle.get("FMWPLATFRM-01045"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
    addNotRequiredOption("patchdir", LoggingResourceBundle.get("FMWPLATFRM-01043"));
    addNotRequiredOptionFlag("password-noprompt",  LoggingResourceBundle.get("FMWPLATFRM-01046"));
    addNotRequiredOptionFlag("use-native-metadata",  LoggingResourceBundle.get("FMWPLATFRM-01061"));
  }

  /**
   * Applies the patches using the options given on the command line.
   */
  @Override
  public void execute(CommandLine cl) throws ConfigPatchException
  {
    // Log the details about automation-patcher version
    logVersionDetails();

    // Phase is passed unchanged to the action planner, which builds the plan for that phase only.
    String phase = cl.getOption("phase").getValue();

    // Get the execution context and store
    // it for this specific command call.
    if (executionContext == null)
    {
      // A context set before this call is kept, so an injected context wins over one built from
      // the command line.
      executionContext = createExecutionContext(cl);
    }
    PathResolver ocpPaths = createPathResolver(cl);
    
    // Get non-prompt setting
    boolean noPrompt = cl.getOption("password-noprompt").isSpecified();
    
    // Get the setting for using native OPatch metadata.
    boolean useConfigActions = cl.getOption("use-native-metadata").isSpecified();
    
    // Execute
    execute(executionContext, ocpPaths, phase, noPrompt, useConfigActions);
  }

  /*
   * Gets password prior to applying a patch.
   * 
   * @param readFromStdin true if password should read from stdin; otherwise false.
   * @return password
   * @throws ConfigPatchException error occurs while retrieving password.
   */
  private char[] getPassword(boolean readFromStdin)
    throws ConfigPatchException
  {
    // readFromStdin comes from the password-noprompt flag.
    return this.getPasswordReader().readPassword(readFromStdin);
  }

  /*
   * Gets password reader
   * @return PasswordReader
   */
  private PasswordReader getPasswordReader()
  {
    // Falls back to a default reader when none was injected through the constructor.
    if (passwordReader == null)
    {
      passwordReader = new PasswordReader();
    }
    return passwordReader;
  }

  private void execute(ExecutionContext executionContextImpl,
                       PathResolver ocpPaths,
                       String phase,
                       boolean isPasswordNoPrompt,
                       boolean useConfigAction) 
                         throws ConfigPatchException, ActionInventoryException, ActionExecutionException {
    // Get the patches from the current oracle home that we have not seen.
    CommandUtils utils = getUtils();
    List<Patch> patchList = null; 

    // The OPatch patch list is fetched only when no patch directory was given; otherwise it stays
    // null. getPatches rejects a run with both a patch list and a patch directory.
    if(executionContextImpl.getPatchDir() == null)
    {
      patchList = utils.getConfigUnappliedPatches(ocpPaths.getOracleHome());
    }

    // Build properties
    PatcherContext patcherContext = buildPatcherContext(executionContextImpl, ocpPaths, useConfigAction, patchList);

    // No-prompt settings
    char[] password = getPassword(isPasswordNoPrompt);

    // Execute
    executeForAPI(patcherContext, executionContextImpl, ocpPaths, phase, password);

    // Report the result of the run
    ConfigPatchResultImpl result = executionContextImpl.getResult();
    // COMPLETE and COMPLETE_WARN only log. INCOMPLETE and ABORTED rethrow the stored result
    // exception as a ConfigPatchException, and INCOMPLETE logs a message first.
    switch(result.getResultCode()){
    case COMPLETE:
      logger.info("FMWPLATFRM-01000");
      break;
    case COMPLETE_WARN:
      logger.info("FMWPLATFRM-01066");
      break;
    case INCOMPLETE:
      logger.info("FMWPLATFRM-01067");
      throw new ConfigPatchException(result.getException());
    case ABORTED:
      throw new ConfigPatchException(result.getException());
    }
  }
  // API entry for apply
  public void executeForAPI(PatcherContext context,
                            ExecutionContext executionContextImpl, PathResolver ocpPaths, String phase, char[] walletPassword) 
                             throws ConfigPatchException, ActionInventoryException, ActionExecutionException {
    // Drop any cached WLST interpreter for this oracle home.
    resetWLSTInterpreter(ocpPaths);

    // The plan is stored once before execution and again after it, so the plan file reflects the
    // run's results. The wallet password is handed to CredentialAccess only around the executor
    // call.
    CommandUtils utils = getUtils();

    // Get the patches specified.
    List<oracle.fmwplatform.configpatch.engine.Patch> patches = utils.getPatches(context, ocpPaths);

    // Verify that we aren't applying patches that have already been applied.
    utils.getPatchScanner().checkApplied(ocpPaths.getOracleHome(), patches);

    // Print patches being applied.
    utils.printPatchList(patches);

    // Get the inventories
    Inventories inventories = utils.getInventoryFactory().createInventories(executionContextImpl);

    // Plan the action plan with the given patch list
    ActionPlan actionPlan = getActionPlanner().plan(phase, patches, inventories);

    // Store execution plan
    utils.storeExecutionPlan(executionContextImpl, ocpPaths.getExecutionPlanFile(), actionPlan);

    // Set the security properties
    CredentialAccess.setPassword(walletPassword);

    // Execute the action plan
    getActionPlanExecutor().execute(actionPlan, executionContextImpl, inventories);

    // Clear the security properties
    CredentialAccess.clearPassword();
    // Zeroes the caller's array in place, so callers of executeForAPI must not reuse
    // walletPassword after this returns.
    clearPassword(walletPassword);

    // Store execution plan again to get the results updated
    utils.storeExecutionPlan(executionContextImpl, ocpPaths.getExecutionPlanFile(), actionPlan);

    logger.info("FMWPLATFRM-01065");
  }

  // Removes the embedded WLST interpreter cached for the oracle home, if any.
  private void resetWLSTInterpreter(PathResolver ocpPaths){
    // Returns silently when there is no resolver or the oracle home path is empty; nothing is
    // removed.
    if(ocpPaths == null)
    {
      return;
    }

    String oh = ocpPaths.getOracleHome().getPath();
    if(oh == null || oh.isEmpty())
    {
      return;
    }

    logger.info("FMWPLATFRM-01071", new Object[]{oh});
    // A failure here is logged and swallowed, so the apply run continues even if the cached
    // interpreter could not be handled.
    try
    {
      EmbeddedWLSTInvoker invoker = EmbeddedWLSTInvokerFactoryImpl.getEmbeddedWLSTInvoker(oh);
      if(invoker != null)
      {
        logger.info("FMWPLATFRM-01072");
        EmbeddedWLSTInvokerFactoryImpl.removeEmbeddedWLSTInvoker(invoker);
      }
    }
    catch(InterpreterCreationFailedException e)
    {
      logger.info("FMWPLATFRM-01073", new Object[]{e.getLocalizedMessage()});
      logger.finer("Exception: ", new Object[]{e});
    }
  }

  /**
   * Overwrites every character with 0 in the same array; a null array is ignored.
   */
  private void clearPassword(char[] password)
  {
    if(password != null)
    {
      for(int i=0;i<password.length;i++)
      {
        password[i] = 0;
      }
    }
  }
}
