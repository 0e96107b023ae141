/*
 * Defines the prereq command. It registers six required options plus an optional help flag. Its
 * execute only logs the version details, the start message naming the command, and message
 * FMWPLATFRM-01008.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * The <code>PrereqCommand</code> command for prerequisite checks of actions.
 * <p>
 * Usage:
 * </p>
 * 
 * <pre>
 * prereq -target &lt;target&gt; -phase &lt;phase&gt; -patchdir &lt;patchdir&gt; -oraclehome &lt;home&gt;
 * -configdir &lt;configdir&gt; -credentials &lt;credentials&gt;
 * </pre>
 */
public final class PrereqCommand extends AbstractCommandHandler {

  /**
   * Private, unlike the public name constants of the inventory commands, so callers obtain it
   * through getName.
   */
  private static final String name = "prereq";

  public PrereqCommand() {
    super();
  }

  public String getName() {
    return name;
  }

  public String getShortDescription() {

    return (LoggingResourceBundle.get( "FMWPLATFRM-01036"));
  }

  public String getDescription() {
    return (getShortDescription());
  }

  protected void setOptions() {

    addRequiredOption("configdir", LoggingResourceBundle.get("FMWPLATFRM-01040"));
    addRequiredOption("credentials", LoggingResourceBundle.get("FMWPLATFRM-01041"));
    addRequiredOption("oraclehome", LoggingResourceBundle.get("FMWPLATFRM-01042"));
    addRequiredOption("patchdir", LoggingResourceBundle.get("FMWPLATFRM-01043"));
    // The phase option is registered with two further resource-bundle strings besides its
    // description, passed through the four-argument addRequiredOption overload.
    addRequiredOption("phase", LoggingResourceBundle.get("FMWPLATFRM-01044"), LoggingResourceBundle.get
                          ("FMWPLATFRM-01047"), LoggingResourceBundle.get("FMWPLATFRM-01048"));
    addRequiredOption("target", LoggingResourceBundle.get("FMWPLATFRM-01045"));
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  public void execute(CommandLine cl) throws ConfigPatchException {

    logVersionDetails();

    // None of the parsed options in cl are read here; the command's work ends after these two log
    // calls.
    logger.log(Level.INFO, "FMWPLATFRM-01007", new Object[] { getName() });
    logger.info("FMWPLATFRM-01008");
  }
}
