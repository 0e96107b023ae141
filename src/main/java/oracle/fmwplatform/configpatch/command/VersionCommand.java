/*
 * Defines the version command, which logs the tool's version. It first logs the shared version
 * details from the parent, then a label that VersionLabel builds from a resource-bundle service
 * tag and this class.
 */
package oracle.fmwplatform.configpatch.command;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.labels.VersionLabel;
import oracle.fmwplatform.util.manifest.JarManifestException;

/**
 * The <code>VersionCommand</code> logs version information for the OCP tool.
 * <p/>
 * <code><pre>
 * version
 * </pre></code>
 */
public class VersionCommand extends AbstractCommandHandler {

  private static final String name = "version";

  public VersionCommand() {
    super();
  }

  public String getName() {
    return name;
  }

  public String getShortDescription() {
    return (LoggingResourceBundle.get("FMWPLATFRM-01038"));
  }

  public String getDescription() {
    return (LoggingResourceBundle.get("FMWPLATFRM-01039"));
  }

  protected void setOptions() {
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  public void execute(CommandLine cl) throws ConfigPatchException {

    logVersionDetails();

    // A JarManifestException raised while building the label is caught and its toString text is
    // logged at info level, so the command still completes normally instead of failing.
    try {
      String serviceTag = LoggingResourceBundle.get("FMWPLATFRM-01002");
      logger.info(VersionLabel.getLabel( serviceTag, VersionCommand.class ));
    } catch (JarManifestException jme) {
      logger.info(jme.toString());
    }
  }

}
