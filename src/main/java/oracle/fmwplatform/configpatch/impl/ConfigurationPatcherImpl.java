/*
 * Public patcher that owns one PatcherContext for its lifetime and forwards analyze and apply to a
 * CommandAdapter. The constructor registers the context under its domain home, and invalidate
 * removes that registration. Each run resets the context's result and execution parameters, and
 * then returns the result the run filled in.
 */
package oracle.fmwplatform.configpatch.impl;

import java.util.Map;

import oracle.fmwplatform.configpatch.ConfigPatchResult;
import oracle.fmwplatform.configpatch.ConfigurationPatcher;
import oracle.fmwplatform.configpatch.PatcherFactoryParams;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.exception.ConfigPatchFactoryException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class ConfigurationPatcherImpl
  implements ConfigurationPatcher
{
  private static final String CLASS = ConfigurationPatcherImpl.class.getName();

  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  private PatcherContext context;

  // The command adapter
  private CommandAdapter commandAdapter;
  /**
   * Get the command adapter
   * @return the command adapter
   */
  public CommandAdapter getCommandAdapter()
  {
    if (commandAdapter == null)
      commandAdapter = new CommandAdapter();
    return commandAdapter;
  }

  /**
   * Set the command adapter
   * @param commandAdapter the command adapter
   */
  public void setCommandAdapter(CommandAdapter commandAdapter)
  {
    this.commandAdapter = commandAdapter;
  }

  public ConfigurationPatcherImpl(Map<String, Object> instanceParams)
    throws ConfigPatchFactoryException
  {
    // Throws if the parameters are null, the domain home cannot be resolved or is not an existing
    // directory, or a context for that domain home is already registered.
    this.context = PatcherContext.createContext(instanceParams);
  }

  public PatcherContext getContext()
  {
    return this.context;
  }

  public void invalidate()
    throws ConfigPatchFactoryException
  {
    // When no domain home parameter was given, deleteContext derives it from the topology and
    // target domain. The context field is then cleared, so analyze and apply must not be called on
    // this instance afterwards.
    String domainHome = getContext().getInstanceParam(PatcherFactoryParams.DOMAIN_HOME);
    getContext().deleteContext(domainHome);
    this.context = null;
  }

  public ConfigPatchResult analyze(Map<String, Object> params)
    throws ConfigPatchException
  {
    String METHOD = "analyze";
    logger.entering(CLASS, METHOD, new Object[] { params });
    // init must come first: it replaces the result and sets the execution parameters to null, so
    // calling it after setExecutionParams would drop them.
    this.context.init();
    this.context.setExecutionParams(params);
    // The adapter's return value is not used; the result is read back from the context, whose
    // result object the adapter handed to the command run.
    getCommandAdapter().analyze(this.context);
    ConfigPatchResult result = this.context.getResult();
    logger.exiting(CLASS, METHOD, result);
    return result;
  }

  public ConfigPatchResult apply(Map<String, Object> params)
    throws ConfigPatchException
  {
    String METHOD = "apply";
    logger.entering(CLASS, METHOD, new Object[] { params });
    this.context.init();
    this.context.setExecutionParams(params);
    getCommandAdapter().apply(this.context);
    ConfigPatchResult result = this.context.getResult();
    logger.exiting(CLASS, METHOD, result);
    return result;
  }
}
