package oracle.fmwplatform.configpatch.command;

import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;

/**
 * Responsible for providing the HelpCommand information passed from CLI.
 * 
 *
 */
public class HelpCommand extends AbstractCommandHandler
{
 /**
  * Command name.
  */
  private static final String name = "help";
  
  /**
   * Formatting helper for commands.
   */
  private static final int DESC_ALIGNMENT = 16;
  
  /**
   * List of available commands.
   */
  private static OcpCommandList ocpCommandList;

  /**
   * {@inheritDoc}
   */
  public String getName()
  {
    return name;
  }

  /**
   * {@inheritDoc}
   */
  public String getShortDescription()
  {
    return LoggingResourceBundle.get("FMWPLATFRM-01024");
  }

  /**
   * {@inheritDoc}
   */
  public String getDescription()
  {
    return getShortDescription();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setOptions()
  {
    addNotRequiredOptionFlag("help", LoggingResourceBundle.get("FMWPLATFRM-01025"));
  }

  /**
   * Prints the help text to the command line.
   */
  @Override
  public void execute(CommandLine cl) throws ConfigPatchException
  {
    // Log the details about automation-patcher version
    logVersionDetails();

    // The list is rebuilt on every run and stored in a static field; printOption does not read it.
    ocpCommandList = new OcpCommandList();
    printOption();
  }
  
  /**
   * prints the commands available in one line.
   * @param ocpCommandList List of available commands.
   */
  public static void printCommandDescriptions(OcpCommandList ocpCommandList)
  {
    // A null list prints only the trailing blank line.
    if (ocpCommandList != null)
    {
      for (Command cmd : ocpCommandList.getCommandList().values())
      {
        System.out.print(cmd.getName());
        int length = cmd.getName().length();
        // Names are padded to 16 characters: "apply" (5) gets 11 spaces. Names of 16 or more
        // characters get no padding, so the description follows the name directly.
        if (length < DESC_ALIGNMENT)
        {
          int padding = DESC_ALIGNMENT - length;
          System.out.print(getPaddingString(padding));
        }
        System.out.println(cmd.getShortDescription());
      }
    }
    System.out.println();
  }

  /**
   * Gets a padding string. Currently used for displaying pretty text on the command line.
   * @param numberOfPadding
   * @return string with the padding.
   */
  private static String getPaddingString(int numberOfPadding)
  {
    // Zero or a negative count gives an empty string.
    StringBuilder sb = new StringBuilder();
    for (int i = 0 ; i < numberOfPadding ; i++)
    {
      sb.append(" ");
    }
    return sb.toString();
  }

  /**
   * Prints a few suggestions to the screen.
   */
  private static void printOption()
  {
    System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01026"));
    System.out.print("  ");
    System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01027"));
    System.out.print("       "); 
    System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01028"));
  }
}
