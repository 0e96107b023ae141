package oracle.fmwplatform.configpatch.command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.PatcherParams;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.impl.ActionContextFactory;
import oracle.fmwplatform.configpatch.cli.CmdLineParseException;
import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.cli.CommandLineParser;
import oracle.fmwplatform.configpatch.cli.Option;
import oracle.fmwplatform.configpatch.cli.OptionMultiValueProperty;
import oracle.fmwplatform.configpatch.cli.OptionValidationException;
import oracle.fmwplatform.configpatch.cli.Options;
import oracle.fmwplatform.configpatch.engine.ActionPlanExecutor;
import oracle.fmwplatform.configpatch.engine.ActionPlanner;
import oracle.fmwplatform.configpatch.engine.ActionPluginFactory;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.engine.VariableResolver;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;
import oracle.fmwplatform.configpatch.impl.InternalPatcherParams;
import oracle.fmwplatform.configpatch.impl.PatcherContext;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.labels.VersionLabel;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.fmwplatform.util.manifest.JarManifestException;
import oracle.glcm.opatch.common.api.Patch;

/**
 * Base class of the CLI commands: options, parsing and the contexts a run
 * is built from.
 */
public abstract class AbstractCommandHandler implements Command
{
  /**
   * Logger for ConfigPatch.
   */
  protected PlatformLogger logger = LoggerFactory.getDefaultLogger();

  /**
   * Execution context of the current run.
   */
  protected ExecutionContext executionContext;

  private final Options options = new Options();

  private final ActionPlanner actionPlanner;

  private final ActionPlanExecutor actionPlanExecutor;

  private CommandUtils utils;

  /**
   * Constructor
   */
  public AbstractCommandHandler()
  {
    this(new ActionPlanner(),
      new ActionPlanExecutor(new ActionPluginFactory(new VariableResolver()), new ActionContextFactory()));
  }

  /**
   * Constructor
   * 
   * @param actionPlanner
   * @param actionPlanExecutor
   */
  public AbstractCommandHandler(ActionPlanner actionPlanner, ActionPlanExecutor actionPlanExecutor)
  {
    this.actionPlanner = actionPlanner;
    this.actionPlanExecutor = actionPlanExecutor;
    setOptions();
  }

  /**
   * Adds the options of this command.
   */
  protected abstract void setOptions();

  /**
   * {@inheritDoc}
   */
  public CommandLine parse(String[] args) throws CmdLineParseException, OptionValidationException
  {
    CommandLineParser parser = new CommandLineParser();
    parser.setOptions(options);
    return parser.parse(args);
  }

  /**
   * {@inheritDoc}
   */
  public Options getOptions()
  {
    return options;
  }

  /**
   * Adds a required option; with legal values, its value must be one of them.
   * 
   * @param name option name
   * @param description option description
   * @param legalValues values allowed, if any
   */
  protected void addRequiredOption(String name, String description, String... legalValues)
  {
    if (legalValues.length == 0)
    {
      options.addRequiredOption(name, true, description);
      return;
    }
    OptionMultiValueProperty option = new OptionMultiValueProperty(name, description);
    option.setLegalValues(legalValues);
    option.setRequired(true);
    options.add(option);
  }

  protected void addNotRequiredOption(String name, String description)
  {
    options.addOption(name, description, true);
  }

  protected void addNotRequiredOptionFlag(String name, String description)
  {
    options.addOption(name, description);
  }

  /**
   * Logs the version of the tool.
   */
  protected void logVersionDetails()
  {
    try
    {
      logger.fine(VersionLabel.getLabel(LoggingResourceBundle.get("FMWPLATFRM-01002"), AbstractCommandHandler.class));
    }
    catch (JarManifestException jme)
    {
      logger.fine(jme.getMessage());
    }
  }

  protected CommandUtils getUtils()
  {
    if (utils == null)
    {
      utils = new CommandUtils();
    }
    return utils;
  }

  protected ActionPlanner getActionPlanner()
  {
    return actionPlanner;
  }

  protected ActionPlanExecutor getActionPlanExecutor()
  {
    return actionPlanExecutor;
  }

  /**
   * Creates the execution context from the options given on the command line.
   * 
   * @param cl command line
   * @return execution context with a new result
   */
  protected ExecutionContext createExecutionContext(CommandLine cl)
  {
    ExecutionContext context = new ExecutionContext();
    setContextValue(context, ExecutionContextKey.CONFIG_DIR, getOptionValue(cl, "configdir"));
    setContextValue(context, ExecutionContextKey.ORACLE_HOME, getOptionValue(cl, "oraclehome"));
    setContextValue(context, ExecutionContextKey.CREDENTIALS, getOptionValue(cl, "credentials"));
    setContextValue(context, ExecutionContextKey.PATCH_DIR, getOptionValue(cl, "patchdir"));
    setContextValue(context, ExecutionContextKey.TARGET, getOptionValue(cl, "target"));
    context.setResult(new ConfigPatchResultImpl());
    return context;
  }

  protected PathResolver createPathResolver(CommandLine cl)
  {
    return new PathResolver(getOptionValue(cl, "oraclehome"), getOptionValue(cl, "patchdir"),
      getOptionValue(cl, "configdir"));
  }

  /**
   * Builds the patcher context holding the execution parameters of a run.
   * 
   * @param executionContext execution context
   * @param ocpPaths resolved paths
   * @param useConfigActions true to read config-actions.xml
   * @param patchList patches from the Oracle home, or null
   * @return patcher context
   */
  protected PatcherContext buildPatcherContext(ExecutionContext executionContext, PathResolver ocpPaths,
                                               boolean useConfigActions, List<Patch> patchList)
  {
    Map<String, Object> params = new HashMap<>();
    if (executionContext.getPatchDir() != null)
    {
      params.put(PatcherParams.PATCH_DIR, executionContext.getPatchDir());
    }
    if (patchList != null)
    {
      params.put(PatcherParams.PATCH_LIST, patchList);
    }
    if (useConfigActions)
    {
      params.put(InternalPatcherParams.SCANNER_USE_CONFIG_ACTIONS, Boolean.TRUE.toString());
    }
    PatcherContext context = new PatcherContext();
    context.setExecutionParams(params);
    return context;
  }

  private static String getOptionValue(CommandLine cl, String name)
  {
    Option option = cl.getOption(name);
    return option == null ? null : option.getValue();
  }

  private static void setContextValue(ExecutionContext context, ExecutionContextKey key, String value)
  {
    if (value != null)
    {
      context.setValue(key, value);
    }
  }
}
