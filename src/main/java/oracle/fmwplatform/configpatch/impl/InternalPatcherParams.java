package oracle.fmwplatform.configpatch.impl;

/**
 * This class defines internal parameters used to modify ConfigurationPatcher execution behavior.
 */
public class InternalPatcherParams
{
  // Makes the scanner use config actions
  public static final String SCANNER_USE_CONFIG_ACTIONS = "SCANNER_USE_CONFIG_ACTIONS";

  /**
   * Holds no state; the class only groups parameter-name constants.
   */
  public InternalPatcherParams()
  {
    super();
  }

}
