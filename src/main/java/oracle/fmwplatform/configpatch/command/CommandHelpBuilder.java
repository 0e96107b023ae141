package oracle.fmwplatform.configpatch.command;

import oracle.fmwplatform.configpatch.cli.CommandLineHelpBuilder;
import oracle.fmwplatform.configpatch.cli.Options;

/**
 * Builds the Command help text given a {@link oracle.fmwplatform.configpatch.command.Command} object.
 */
public class CommandHelpBuilder
{
  private final CommandLineHelpBuilder commandLineHelpBuilder;
  
  public CommandHelpBuilder(CommandLineHelpBuilder commandLineHelpBuilder)
  {
    this.commandLineHelpBuilder = commandLineHelpBuilder;    
  }

  /**
   * Builds the help text from the provided Command object.  
   * 
   * @param command
   * @return text for displaying help text.
   */
  public String buildHelp(Command command) 
  {
    // Uses the long description; the short one is only for the command listing.
    return buildHelp(command.getName(), command.getDescription(), command.getOptions());
  }
  
  /**
   * Builds help text for the provided CLI parameters.
   *   
   * @param name name of command
   * @param description description of command 
   * @param options options for this command
   * @return help text for display.
   */
  public String buildHelp(String name, String description, Options options)
  {
    // Layout is "ocp <name>", a tab, the description, a newline, then the options text. For
    // example, "apply" gives "ocp apply\t<description>\n<options>".
    StringBuffer command = new StringBuffer();
    command.append("ocp " + name + "\t");
    command.append(description + "\n");
    command.append(commandLineHelpBuilder.printOptions(options));
    return command.toString();
  }
  
}
