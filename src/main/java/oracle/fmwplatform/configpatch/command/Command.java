/*
 * Contract every CLI command implements: CommandHelpBuilder reads getName, getDescription and
 * getOptions for help text, HelpCommand lists each name with its short description, and execute
 * acts on the parsed CommandLine.
 */
package oracle.fmwplatform.configpatch.command;

import oracle.fmwplatform.configpatch.cli.CmdLineParseException;
import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.cli.OptionValidationException;
import oracle.fmwplatform.configpatch.cli.Options;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;

/**
 * Represents and individual CLI command/operation.
 *
 */
public interface Command
{
  String getName();
  CommandLine parse(String[] args) throws CmdLineParseException, OptionValidationException;
  void execute(CommandLine commandLine) throws ConfigPatchException;
  Options getOptions();
  String getDescription();
  String getShortDescription();
}
