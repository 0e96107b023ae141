/*
 * Defines the retry command, which accepts only the help flag. Its execute logs the version
 * details, the start message with the command name, and message FMWPLATFRM-01008, and does nothing
 * else.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * The <code>RetryCommand</code> command for retrying a previously failed action.
 * <p>
 * <code><pre>
 * retry
 * </pre></code>
 * </p>
 */
public class RetryCommand extends AbstractCommandHandler {

  /**
   * Public so it can be referenced without an instance; getName returns the same value.
   */
  public static final String name = "retry";

  public RetryCommand() {
    super();
  }

  public String getName() {
    return name;
  }

  public String getShortDescription() {
    return (LoggingResourceBundle.get("FMWPLATFRM-01037"));
  }

  public String getDescription() {
    return (getShortDescription());
  }

  protected void setOptions() {
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  /**
   * The command line is not read, since no option other than help is registered.
   */
  public void execute(CommandLine cl) throws ConfigPatchException {

    logVersionDetails();

    logger.log(Level.INFO, "FMWPLATFRM-01007", new Object[] { getName() });
    logger.info("FMWPLATFRM-01008");
  }
}
