/*
 * Command-line entry point that turns the argument array into one command run and a process exit
 * code. main first derives the config directory from the arguments, then sets up logging from it,
 * then prints the header. It then looks the first argument up in an OcpCommandList, parses the
 * full arguments into a CommandLine, and either prints that command's help or executes it. Help,
 * -help and version need no config directory. Every other command must pass an existing directory
 * after -configdir. Each run that gets through logging setup ends in System.exit with 0 on success
 * or 1 on no arguments or failure.
 */
package oracle.fmwplatform.configpatch;

import java.io.File;
import java.net.URISyntaxException;
import java.util.logging.Level;

import oracle.fmwplatform.configpatch.cli.CmdLineParseException;
import oracle.fmwplatform.configpatch.cli.CommandLine;
import oracle.fmwplatform.configpatch.cli.CommandLineHelpBuilder;
import oracle.fmwplatform.configpatch.cli.OptionValidationException;
import oracle.fmwplatform.configpatch.cli.Options;
import oracle.fmwplatform.configpatch.command.Command;
import oracle.fmwplatform.configpatch.command.CommandHelpBuilder;
import oracle.fmwplatform.configpatch.command.HelpCommand;
import oracle.fmwplatform.configpatch.command.OcpCommandList;
import oracle.fmwplatform.configpatch.engine.PathResolver;
import oracle.fmwplatform.configpatch.exception.ConfigPatchException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.labels.CopyrightLabel;
import oracle.fmwplatform.util.labels.VersionLabel;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.fmwplatform.util.manifest.JarManifestException;

public class ConfigPatchCLI 
{
    public final static String HELP = "help";
  
    /**
     * Holds the path of the logging configuration file; when a caller has already set this system
     * property, configureLogging skips its own file search.
     */
    private final static String PROPERTY_NAME_ROOT = "oracle.fmwplatform.ocp";
    private final static String PROPERTY_NAME_LOGGING_CONFIG = 
    PROPERTY_NAME_ROOT + ".logging.config";
  
    public static final String DASH_HELP = "-help";
   
    /**
     * Set in main before parseCommand runs, because parseCommand reads it.
     */
    private static OcpCommandList ocpCommandList;
    /**
     * Null until configureLogging assigns it; printHeaderAndCopyright uses it, so logging must be
     * configured first.
     */
    private static PlatformLogger logger = null;
  
    private ConfigPatchCLI() {}

    public static void main(String[] args) throws ConfigPatchException, URISyntaxException 
    { 
        String commandArg = null;
        File configDir = null;
        int exitCode = 0;
        String[] cmdArgs = args;
    
        // No arguments runs the help command, but the exit code is still 1.
        if (cmdArgs.length == 0) 
        {
            cmdArgs = new String[1];
            cmdArgs[0] = HELP;
            exitCode = 1;
        }
        commandArg = cmdArgs[0];
    
        // Runs outside the try below, so its ConfigPatchException leaves main through the throws
        // clause. For "apply -help" it returns null at index 1, so cmdArgs[0] becomes help while
        // commandArg stays apply.
        configDir = parseConfigPath(cmdArgs);
        if (configDir == null) 
        {
            cmdArgs[0] = HELP;
        }
        
        configureLogging(configDir);

        // The version command skips the header.
        if ((commandArg != null) && (!"version".equals(commandArg))) 
        {
            printHeaderAndCopyright();
        }
        
        ocpCommandList = new OcpCommandList();
        CommandHelpBuilder commandHelpBuilder = new CommandHelpBuilder(
                                                        new CommandLineHelpBuilder());
    
        Options universalOptions = new Options();
        universalOptions.addOption("help", "Print tool execution help");
      
        Command command = null;
        try 
        { 
            if (DASH_HELP.equals(commandArg)) 
            {
                commandArg = HELP;
            }

            command = parseCommand(commandArg);

            // For help, the general intro and command list are printed, then the help command is
            // still parsed and run below.
            if (HELP.equals(commandArg)) 
            {
                System.out.println(LoggingResourceBundle.get("FMWPLATFRM-01023"));
                System.out.println();
                HelpCommand.printCommandDescriptions(ocpCommandList);
            }

            // Parses cmdArgs, whose first element may have been replaced with help above, not
            // commandArg.
            CommandLine cl = command.parse(cmdArgs);

            if (cl.isHelpSet()) 
            {
                System.out.println(commandHelpBuilder.buildHelp(command));
            } 
            else 
            {
                command.execute(cl);
            }
      
        } catch (CmdLineParseException|OptionValidationException e)
        {
            // Parse or validation failures print the trace, a message and the command's own help,
            // then exit with 1.
            e.printStackTrace();
            System.err.println(LoggingResourceBundle.get("FMWPLATFRM-00044", 
            e.getMessage()));
            System.out.println(commandHelpBuilder.buildHelp(command));
            exitCode = 1;
        } catch (Exception e) 
        {
            {
                if (logger != null) 
                {
                    logger.log(Level.SEVERE, "FMWPLATFRM-00049", e);
                }
                else
                {
                    System.err.println(LoggingResourceBundle.get("FMWPLATFRM-00049"));
                    e.printStackTrace(System.err);
                }
            }
            exitCode = 1;
        }
        // Reached after both success and caught failures; exitCode is 0 only if arguments were
        // given and nothing was caught.
        System.exit(exitCode);
    }
  
    private static Command parseCommand(String commandArg) throws ConfigPatchException 
    {
        String useCommand = commandArg;
        // Maps -help to help again, so the lookup also works for callers that did not do so.
        if (useCommand.equals(DASH_HELP)) 
        {
            useCommand = HELP;
        }

        Command command = ocpCommandList.getCommand(useCommand);
        if (command == null) 
        {
            // An unknown command name becomes a ConfigPatchException, which main's generic catch
            // logs.
            throw new ConfigPatchException("FMWPLATFRM-00001", useCommand);
        }
        return command;
    }
  
    private static File parseConfigPath(String[] args) throws ConfigPatchException 
    {
        // These three commands need no config directory, so null is returned before the arguments
        // are scanned.
        if ((HELP.compareTo(args[0]) == 0) || 
            (DASH_HELP.compareTo(args[0]) == 0) || 
                ("version".compareTo(args[0]) == 0)) 
        {
            return null;
        }
        for (int i = 0; i < args.length; i++) 
        {
            String arg = args[i];
            System.out.println("ARG: " + i + " : " + args[i]);
            if ("-configdir".compareTo(arg) == 0) 
            {
                // -configdir as the last argument has no value; the scan continues and ends in the
                // missing-option exception.
                if (i < args.length - 1) 
                {
                    File configDir = new File(args[(i + 1)]);
                    if (!configDir.exists()) 
                    {
                        throw new ConfigPatchException("FMWPLATFRM-00021");
                    }
                    if (!configDir.isDirectory()) 
                    {
                        throw new ConfigPatchException("FMWPLATFRM-00025");
                    }
                    return configDir;
                }
            } 
            else if (DASH_HELP.compareTo(arg) == 0) 
            {
                // A -help seen before any -configdir also means no config directory is needed.
                return null;
            }
        }
        // Reached when no usable -configdir was found.
        throw new ConfigPatchException("FMWPLATFRM-00004", "-configdir");
    }
  
    private static void configureLogging(File configDir) throws ConfigPatchException 
    {
        File logDir = null;
        String logConfigFileName = "logging-config.xml";
    
        // The log directory is derived from the config directory, created if absent, and its path
        // is exported as ocp.log.path.
        if (configDir != null) 
        {
            logDir = PathResolver.getLogDir(configDir);
            if (!logDir.exists()) 
            {
                logDir.mkdirs();
            }
            System.setProperty("ocp.log.path", logDir.getAbsolutePath());
        } 
        else 
        {
            // Without a config directory, the alternate no-file logging configuration is used.
            logConfigFileName = "logging-config-no-file.xml";
        }
        try
        {
            if (System.getProperty(PROPERTY_NAME_LOGGING_CONFIG) == null) 
            {
                // baseDir is the parent of the jar or class directory this class was loaded from.
                String baseDir = new File(ConfigPatchCLI.class
                    .getProtectionDomain()
                    .getCodeSource()
                    .getLocation()
                    .toURI()
                    .getPath())
                    .getParent();
            
                String confFilePath = baseDir + "/config/" + logConfigFileName;
                File confFile = new File(confFilePath);
            
                // Falls back to a sibling config directory one level up; if neither exists, the
                // process exits with 1.
                if (!confFile.exists()) 
                {
                    confFilePath = baseDir + "/../config/" + logConfigFileName;
                    confFile = new File(confFilePath);
            
                    if (!confFile.exists()) 
                    {
                        System.err.println("Logging configuration file could not be found.");
                        System.exit(1);
                    }
                }
                System.setProperty(PROPERTY_NAME_LOGGING_CONFIG, confFilePath);
            }
          
            // These properties are set before getDefaultLogger is called below.
            System.setProperty("java.util.logging.config.class",
            "oracle.core.ojdl.logging.LoggingConfiguration");
                
            System.setProperty("oracle.core.ojdl.logging.config.file", 
            System.getProperty(PROPERTY_NAME_LOGGING_CONFIG));

            logger = LoggerFactory.getDefaultLogger();
            if (logger.isLoggable(Level.FINER))
            {
                logger.finer("Logging initialized");
            }
        } 
        catch (URISyntaxException e) 
        {
            System.err.println(LoggingResourceBundle.get("FMWPLATFRM-00046"));
            System.exit(1);
        }
    }
  
    private static void printHeaderAndCopyright() 
    {
        try
        {
            String productName = LoggingResourceBundle.get("FMWPLATFRM-01002");
            logger.info(VersionLabel.getLabel(productName, ConfigPatchCLI.class));
        } 
        catch (JarManifestException e)
        {
            // If the manifest cannot be read, the exception text is logged in place of the version
            // label.
            logger.info(e.toString());
        }
        logger.info(CopyrightLabel.getLabel("2014", "2016"));
        logger.info(""); 
    }
}
