/*
 * Runs the analyze and apply commands for the API using the parameters held in a PatcherContext.
 * Each entry point first validates the context, then an inner setup object builds a fresh
 * ExecutionContext, a PathResolver and the execution mode. The domain and Oracle homes come either
 * from a topology plus target ids or from direct home parameters. Exceptions raised while a
 * command runs are recorded on the result, while validation failures are thrown as
 * ConfigPatchException.
 */
package oracle.fmwplatform.configpatch.impl;

import java.util.List;

import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.ConfigPatchResult;
import oracle.fmwplatform.configpatch.PatcherFactoryParams;
import oracle.fmwplatform.configpatch.PatcherParams;
import oracle.fmwplatform.configpatch.ResultCode;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.command.AnalyzeCommand;
import oracle.fmwplatform.configpatch.command.ApplyCommand;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.security.CredentialAccess;
import oracle.fmwplatform.envspec.model.topology.Domain;
import oracle.fmwplatform.envspec.model.topology.OracleHome;
import oracle.fmwplatform.envspec.model.topology.Topology;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * This class serves as an adapter between the analyze/apply commands and the API
 */
public class CommandAdapter
{
  private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

  private AnalyzeCommand analyzeCommand;
  private ApplyCommand applyCommand;

  /**
   * Created on first use; a command passed to setAnalyzeCommand replaces it, so a substitute can
   * be supplied before analyze is called.
   */
  public AnalyzeCommand getAnalyzeCommand()
  {
    if (analyzeCommand == null)
    {
      analyzeCommand = new AnalyzeCommand();
    }
    return analyzeCommand;
  }

  public void setAnalyzeCommand(AnalyzeCommand analyzeCommand)
  {
    this.analyzeCommand = analyzeCommand;
  }

  public ApplyCommand getApplyCommand()
  {
    if (applyCommand == null)
    {
      applyCommand = new ApplyCommand();
    }
    return applyCommand;
  }

  public void setApplyCommand(ApplyCommand applyCommand)
  {
    this.applyCommand = applyCommand;
  }

  public ConfigPatchResult analyze(PatcherContext context)
    throws ConfigPatchException
  {
    // Validation runs before setup, so a missing home, target or wallet directory is thrown to the
    // caller and never reaches the result object.
    checkContext(context);
    CommandSetup commandSetup = new CommandSetup(context).invoke();

    ExecutionContext execContext = commandSetup.getExecContext();
    PathResolver paths = commandSetup.getPaths();
    String mode = commandSetup.getMode();
    ConfigPatchResultImpl result = commandSetup.getResult();

    try
    {
      // Any exception from the command, checked or unchecked, is caught: the result is marked
      // INCOMPLETE with a FAILURE reason and keeps the exception, and the method still returns
      // normally.
      getAnalyzeCommand().executeForAPI(context, execContext, paths, mode, null);
    }
    catch (Exception e) {
      result.setResultCode(ResultCode.INCOMPLETE);
      result.setReasonCode(ActionStatusCode.FAILURE);
      result.setException(e);
    }
   
    return result;
  }

  public ConfigPatchResult apply(PatcherContext context)
    throws ConfigPatchException
  {
    checkContext(context);
    CommandSetup commandSetup = new CommandSetup(context).invoke();

    ExecutionContext execContext = commandSetup.getExecContext();
    PathResolver paths = commandSetup.getPaths();
    String mode = commandSetup.getMode();
    ConfigPatchResultImpl result = commandSetup.getResult();

    // The wallet password is kept as a char array rather than a String and is handed to
    // CredentialAccess before the command runs.
    String walletDir = context.getInstanceParam(PatcherFactoryParams.WALLET_DIRECTORY);
    execContext.setValue(ExecutionContextKey.CREDENTIALS, walletDir);
    // A password stored as anything other than a char array fails this cast; a missing one stays
    // null, and clearPassword skips null.
    char[] walletPassword = (char[])context.getInstanceParamAsObject(PatcherFactoryParams.WALLET_PASSWORD);
    CredentialAccess.setPassword(walletPassword);
    try {
      getApplyCommand().executeForAPI(context, execContext, paths, mode, walletPassword);
    }
    catch (Exception e) {

      result.setResultCode(ResultCode.INCOMPLETE);
      result.setReasonCode(ActionStatusCode.FAILURE);
      result.setException(e);
    }
    // Overwrites every character with zero once the command has returned or been caught; the array
    // is the same object held in the instance parameters map, so the stored value is overwritten
    // too.
    clearPassword(walletPassword);

    return result;
  }

  /**
   * Linear search for the first domain whose id equals the target, returning its path, or null
   * when none matches. A null target would throw on equals, but this is only called with a
   * topology present, where checkContext has already required the target.
   */
  private String getDomainHome(Topology topology, String target)
  {
    String domainHome = null;
    List<Domain> domains = topology.getDomains();
    for (Domain domain : domains) {
      if (target.equals(domain.getId())) {
        domainHome = domain.getPath();
        break;
      }
    }
    return domainHome;
  }

  /**
   * Same lookup over the Oracle homes: for example, target "oh1" returns the path of the home
   * whose id is "oh1".
   */
  private String getOracleHome(Topology topology, String target)
  {
    String oracleHomeLoc = null;
    List<OracleHome> oracleHomes = topology.getOracleHomes();
    for (OracleHome oracleHome : oracleHomes) {
      if (target.equals(oracleHome.getId())) {
        oracleHomeLoc = oracleHome.getPath();
        break;
      }
    }
    return oracleHomeLoc;
  }

  /**
   * Accepts two shapes. With a topology, both target ids must be set and found in it; without one,
   * the domain home and Oracle home parameters must both be set. In either case a wallet directory
   * is required, so analyze fails without one as well.
   */
  private void checkContext(PatcherContext context)
    throws ConfigPatchException
  {
    Topology topology = (Topology)context.getInstanceParamAsObject(PatcherFactoryParams.TOPOLOGY);
    String targetDomain = context.getInstanceParam(PatcherFactoryParams.TARGET_DOMAIN);
    String targetOracleHome = context.getInstanceParam(PatcherFactoryParams.TARGET_ORACLE_HOME);

    if (topology == null)
      checkContextWithDomainHome(context);
    else {
      checkContextWithTopology(topology, targetDomain, targetOracleHome);
    }

    String walletDir = context.getInstanceParam(PatcherFactoryParams.WALLET_DIRECTORY);
    if (walletDir == null) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00082");
      logger.throwing(cpe);
      throw cpe;
    }
  }

  /**
   * Checks run in this order: domain id, Oracle home id, then presence in the topology. All report
   * FMWPLATFRM-00083, and the first failing check is logged and thrown.
   */
  private void checkContextWithTopology(Topology topology, String targetDomain, String targetOracleHome)
    throws ConfigPatchException
  {
    if (targetDomain == null) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00083", new Object[] { targetDomain });
      logger.throwing(cpe);
      throw cpe;
    }

    if (targetOracleHome == null) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00083", new Object[] { targetOracleHome });
      logger.throwing(cpe);
      throw cpe;
    }

    if (!findTargetInTopology(topology, targetDomain, targetOracleHome)) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00083", new Object[] { targetDomain });
      logger.throwing(cpe);
      throw cpe;
    }
  }

  /**
   * Domain home is checked before Oracle home, so when both are missing only FMWPLATFRM-00081 is
   * reported.
   */
  private void checkContextWithDomainHome(PatcherContext context)
    throws ConfigPatchException
  {
    String domainHome = context.getInstanceParam(PatcherFactoryParams.DOMAIN_HOME);
    if (domainHome == null) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00081");
      logger.throwing(cpe);
      throw cpe;
    }

    String oracleHome = context.getInstanceParam(PatcherFactoryParams.ORACLE_HOME);
    if (oracleHome == null) {
      ConfigPatchException cpe = new ConfigPatchException("FMWPLATFRM-00080");
      logger.throwing(cpe);
      throw cpe;
    }
  }

  /**
   * True only if both ids are non-null and each matches some element's id; for example, a domain
   * id that is present with an Oracle home id that is absent yields false.
   */
  private boolean findTargetInTopology(Topology topology, String targetDomain, String targetOracleHome) {
    boolean targetFoundInDomain = false;
    boolean targetFoundInOracleHome = false;

    if ((targetDomain != null) && (targetOracleHome != null))
    {
      List<Domain> domains = topology.getDomains();
      for (Domain domain : domains) {
        if (targetDomain.equals(domain.getId())) {
          targetFoundInDomain = true;
          break;
        }
      }

      List<OracleHome> oracleHomes = topology.getOracleHomes();
      for (OracleHome oracleHome : oracleHomes) {
        if (targetOracleHome.equals(oracleHome.getId())) {
          targetFoundInOracleHome = true;
          break;
        }
      }
    }

    return (targetFoundInDomain) && (targetFoundInOracleHome);
  }

  private void clearPassword(char[] password) {
    if (password != null) {
      for (int i = 0; i < password.length; i++)
        password[i] = '\0';
    }
  }

  /**
   * Gathers what one command run needs; invoke must be called before the getters, which return
   * null until then.
   */
  private class CommandSetup {
    private PatcherContext context;
    private ExecutionContext execContext;
    private String mode;
    private PathResolver paths;
    private ConfigPatchResultImpl result;

    public CommandSetup(PatcherContext context) {
      this.context = context;
    }

    public ExecutionContext getExecContext() {
      return execContext;
    }

    public String getMode() {
      return mode;
    }

    public PathResolver getPaths() {
      return paths;
    }

    public ConfigPatchResultImpl getResult() {
      return result;
    }

    public CommandSetup invoke() {
      execContext = new ExecutionContext();
      String domainHome = null;
      String oracleHome = null;

      Topology topology = (Topology)context.getInstanceParamAsObject(PatcherFactoryParams.TOPOLOGY);
      String targetDomain = context.getInstanceParam(PatcherFactoryParams.TARGET_DOMAIN);
      String targetOracleHome = context.getInstanceParam(PatcherFactoryParams.TARGET_ORACLE_HOME);

      // With a topology, the homes come from looking up the target ids, which checkContext has
      // already confirmed exist. The target domain id and the topology are also passed on to the
      // commands.
      if (topology != null) {
        domainHome = getDomainHome(topology, targetDomain);
        oracleHome = getOracleHome(topology, targetOracleHome);
        execContext.setTarget(targetDomain);
        execContext.setTopology(topology);
      }
      else {
        domainHome = context.getInstanceParam(PatcherFactoryParams.DOMAIN_HOME);
        oracleHome = context.getInstanceParam(PatcherFactoryParams.ORACLE_HOME);
      }
      execContext.setValue(ExecutionContextKey.CONFIG_DIR, domainHome);
      execContext.setValue(ExecutionContextKey.ORACLE_HOME, oracleHome);

      String walletDir = context.getInstanceParam(PatcherFactoryParams.WALLET_DIRECTORY);
      execContext.setValue(ExecutionContextKey.CREDENTIALS, walletDir);

      // A missing or unknown mode falls back to offline
      String rawMode = context.getExecutionParam(PatcherParams.EXECUTION_MODE);
      if (PatcherParams.MODE_ONLINE.equals(rawMode))
        mode = "ONLINE";
      else if (PatcherParams.MODE_OFFLINE.equals(rawMode)) {
        mode = "OFFLINE";
      }
      else {
        mode = "OFFLINE";
      }
      String patchDir = context.getExecutionParam(PatcherParams.PATCH_DIR);
      // Unlike the homes, the patch directory comes from the execution parameters and is null when
      // the caller did not supply it.
      paths = new PathResolver(oracleHome, patchDir, domainHome);
      // The cast expects a ConfigPatchResultImpl, which holds after PatcherContext.init. The
      // result used afterwards is the one registered on the execution context.
      execContext.setResult((ConfigPatchResultImpl)context.getResult());
      result = execContext.getResult();
      return this;
    }
  }
}
