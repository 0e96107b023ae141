/*
 * Supplies the patcher's logging, status and command-line help texts as a ListResourceBundle, in
 * which each row of the static contents table pairs a key with its text. Most keys have the form
 * FMWPLATFRM-NNNNN. Ids 00001 to 00086 hold error texts, and ids from 01000 up hold status, debug
 * and help texts. ResourceBundle.getBundle picks this class for Russian locales by its _ru suffix,
 * although the texts in the table are English. The one static array is the only state: getContents
 * hands it to the ListResourceBundle base, which reads it on the first lookup and then answers
 * getString and getObject by key.
 */
package oracle.fmwplatform.configpatch.util.resource;

import java.util.ListResourceBundle;

/**
 * Patcher Logging resource bundle.
 */
public class LoggingResourceBundle_ru extends ListResourceBundle {  
  /**
   * The public no-argument constructor is what ResourceBundle.getBundle needs to create this
   * bundle by reflection from its class name, so it must stay public and without parameters. A
   * bundle that getBundle has cached is reused. Every instance that is created still reads the
   * same static table, so there is no per-instance message data. The constructor therefore has
   * nothing to set up beyond what the base class does.
   */
  public LoggingResourceBundle_ru() {
    // The ListResourceBundle constructor does not touch the table. The key map is built later, on
    // the first key lookup, from whatever getContents returns at that moment. A row added to or
    // changed in the table therefore takes effect for a bundle only if the change happens before
    // its first lookup. Nothing here needs to run in a particular order relative to getContents,
    // because the base class drives that call itself.
    super();
  }

  /**
   * The base class calls this when its first lookup happens and copies each row into a hash map
   * keyed by the row's first element. Every row must be a key and value pair with neither of them
   * null, or that first lookup fails with a NullPointerException. If a key appears twice, the
   * later row wins. A key that is not in the table is looked up in the parent bundle.
   * FMWPLATFRM-00048 is one such key, since the table skips from 00047 to 00049. If no bundle in
   * the chain has the key, getString throws MissingResourceException.
   */
  public Object[][] getContents() {
    // The local variable refers to the same array as the static field, and no copy is made. Any
    // change a caller makes to a row of the returned array therefore changes the table shared by
    // every instance of this class. The first element of the table is a row whose key is a class
    // name with an empty value, not a message id. That row still goes into the key map like any
    // other row.
    Object[][] theseContents = LoggingResourceBundle_ru.contents;
    // Placeholders in the texts are numbered from zero, while the row comments count arguments
    // from one, so their "1" is {0}. Worked example: for FMWPLATFRM-00002 the bundle returns
    // "Option {0} is not valid for command {1}.", and formatting it with help and apply gives
    // "Option help is not valid for command apply.". Rows such as 01006, "{0} \t {1}", and 01070,
    // "{0}{1}.) {2}", are bare layouts. Their visible wording comes entirely from the arguments,
    // such as the prefix, padding and classpath element.
    return theseContents;
  }

  /** Message id to message text mappings for patcher logging. */
  static final Object[][] contents =
  { {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},

  /** Exception messages. */

  { "FMWPLATFRM-00001", "Command {0} is invalid." }, 
  // 1 - the command that is invalid (i.e. help)
  { "FMWPLATFRM-00002", "Option {0} is not valid for command {1}." }, 
  // 1 - the option that is not valid (i.e. help)
  // 2 - the command the option was given for (i.e. apply, verifyPlan)
  { "FMWPLATFRM-00003", "Invalid format specified." }, 
  { "FMWPLATFRM-00004", "Mandatory argument \"{0}\" is not entered." }, 
  { "FMWPLATFRM-00005", "Value \"{0}\" provided for argument \"{1}\" is invalid." }, 
  // 1 - the value that is invalid
  // 2 - the argument (i.e. "foo.bar")
  { "FMWPLATFRM-00006", "Value \"{0}\" provided for argument \"{1}\"; "
        + "this must be a boolean value." }, 
  // 1 - the value that must be boolean
  // 2 - the argument (i.e. "foo.bar")
  { "FMWPLATFRM-00007", "Value \"{0}\" provided for argument \"{1}\"; "
        + "this must be a numeric value." }, 
  // 1 - the value that must be numeric
  // 2 - the argument (i.e. "foo.bar")
  { "FMWPLATFRM-00008", "Context creation failed, check that following "
        + "paths are correct: {0}: {1}; {2}: {3};" }, 
  // 1 - Name of path
  // 2 - Path
  // 3 - Name of path
  // 4 - Path
  { "FMWPLATFRM-00009", "Patch top directory does not exist."
        + " Provide a valid directory path." }, 
  { "FMWPLATFRM-00010", "Unable to execute \"opatch lspatches\" command." }, 
  { "FMWPLATFRM-00011", "Unable to execute script due to I/O error {0}." }, 
  // 1 - I/O error
  { "FMWPLATFRM-00012", "Current thread was interrupted when waiting for "
        + "process to return: {0}." }, 
  // 1 - Interrupted Exception
  { "FMWPLATFRM-00013", "Unexpected error \"{0}\" occurred while executing"
        + " post install step." }, 
  // 1 - Exception Message
  { "FMWPLATFRM-00014", "Unexpected error \"{0}\" occurred while writing"
        + " execution plan : {1}." }, 
  // 1 - Exception Message
  // 2 - Execution plan path.
  { "FMWPLATFRM-00015", "Help file does not exist in path {0}." }, 
  // 1 - help file path
  { "FMWPLATFRM-00016", "Error while saving execution plan to disk." }, 
  { "FMWPLATFRM-00017", "Error: {0} while parsing patch metadata file {1}." }, 
  { "FMWPLATFRM-00018", "Error: {0} while reading patch metadata file {1}." }, 
  { "FMWPLATFRM-00019", "Unexpected error {0} while marshalling patch "
        + "metadata {1}." }, 
  { "FMWPLATFRM-00020", "The provided Oracle home does not exist." }, 
  { "FMWPLATFRM-00021", "The provided domain home does not exist." }, 
  { "FMWPLATFRM-00022", "Inventory prereq check for key {0} failed." }, 
  // 1 - inventory key
  { "FMWPLATFRM-00023", "Metadata file for parsing config-actions not "
        + "present in path: {0}." }, 
  // 1 - config actions metadata file path
  { "FMWPLATFRM-00024", "Class {0} not found in classpath {1}." }, 
  // 1 - class name, 2 - classpath
  { "FMWPLATFRM-00025", "The provided domain home is not a directory." }, 
  { "FMWPLATFRM-00026", "Inventory entry {0} does not exist." }, 
  // 1 - inventory entry key
  { "FMWPLATFRM-00027", "Inventory entry {0} already exists." }, 
  // 1 - inventory entry key
  { "FMWPLATFRM-00028", "Domain home is undefined." }, 
  { "FMWPLATFRM-00029", "Domain home path {0} does not exist." }, 
  // 1 - domain home path 
  { "FMWPLATFRM-00030", "Inventory type {0} not implemented." }, 
  // 1 - inventory type
  { "FMWPLATFRM-00031", "Prerequisite inventory element {0} does not exist." }, 
  { "FMWPLATFRM-00032", "Prerequisite inventory element {0} is self referencing." }, 
  { "FMWPLATFRM-00033", "Prerequisite inventory element produces a referential loop {0}." }, 
  // 1 - cyclic prerequisite inventory element
  { "FMWPLATFRM-00034", "Failed to marshal inventory file." }, 
  { "FMWPLATFRM-00035", "Failed to unmarshal inventory file." }, 
  { "FMWPLATFRM-00036", "Action {0} prerequisites are not all met." }, 
  // 1 - action name
  { "FMWPLATFRM-00037", "Patch {0} must be applied successfully before "
        + "action execution." }, 
  // 1 - patch id
  { "FMWPLATFRM-00038", "Unknown action execution state {0}." }, 
   // 1 - action execution state
  { "FMWPLATFRM-00039", "Action {0} has failed." }, 
  // 1 - action id
  { "FMWPLATFRM-00040", "Multiple options supplied; the options are mutually exclusive." },
  { "FMWPLATFRM-00041", "Failed to write execution plan XML to file {0}." }, // 1 - filename
  { "FMWPLATFRM-00042", "Failed to read credential store password from standard input." },
  { "FMWPLATFRM-00043", "Failed to read credential store password from console." },
  { "FMWPLATFRM-00044", "Error parsing command line arguments: {0}." }, // 1 - error message
  { "FMWPLATFRM-00045", "Logging configuration file could not be found." },
  { "FMWPLATFRM-00046", "Logging not configured correctly. Logging config file may be malformed." },
  { "FMWPLATFRM-00047", "Version command failure loading properties. Application properties file undefined." },
  { "FMWPLATFRM-00049", "Error while executing command." },
  { "FMWPLATFRM-00050", "Command name must be specified." },
  { "FMWPLATFRM-00051", "Unknown option {0}." }, // 1 - option
  { "FMWPLATFRM-00052", "Option {0} must have a value defined." }, // 1 - option
  { "FMWPLATFRM-00053", "Missing command line parameter(s): {0}." }, // 1 - parameter(s)
  { "FMWPLATFRM-00054", "{0} is not a valid value for command line option {1}." }, // 1 - option value, 2 - option name
  { "FMWPLATFRM-00055", "Could not execute OPatch to check patch list."}, 
  { "FMWPLATFRM-00056", "Failed to marshal action metadata field to XML during serialization." },
  { "FMWPLATFRM-00057", "Invalid type specified." },
  { "FMWPLATFRM-00058", "Invalid category specified." },
  { "FMWPLATFRM-00059", "Invalid order specified." },
  { "FMWPLATFRM-00060", "Invalid failure mode specified." },
  { "FMWPLATFRM-00061", "Invalid parameter name specified." },
  { "FMWPLATFRM-00062", "Invalid parameter value specified." },
  { "FMWPLATFRM-00063", "Invalid inventory reference key specified." },
  { "FMWPLATFRM-00064", "Invalid inventory reference type specified." },
  { "FMWPLATFRM-00065", "Invalid prereq inventory reference key specified." },
  { "FMWPLATFRM-00066", "Invalid prereq inventory reference type specified." },
  { "FMWPLATFRM-00067", "Invalid execution directive specified." },
  { "FMWPLATFRM-00068", "Invalid lifecycle hint specified." },
  { "FMWPLATFRM-00069", "Action ID cannot be empty." },
  { "FMWPLATFRM-00070", "Action name cannot be empty." },
  { "FMWPLATFRM-00071", "There were problems with the metadata for patch {0}, action {1}: {2}" },
  { "FMWPLATFRM-00072", "Error reading patch metadata." },
  { "FMWPLATFRM-00073", "Some patches have not been applied to the Oracle Home using OPatch: {0}." },
  { "FMWPLATFRM-00074", "Patcher factory parameters cannot be empty." },
  { "FMWPLATFRM-00075", "Patch action category empty." },
  { "FMWPLATFRM-00076", "Patch action order empty." },
  { "FMWPLATFRM-00077", "Patch action empty." },
  { "FMWPLATFRM-00078", "Execution context empty." },
  { "FMWPLATFRM-00079", "Method name empty." },
  { "FMWPLATFRM-00080", "Oracle home undefined." },
  { "FMWPLATFRM-00081", "Domain home undefined." },
  { "FMWPLATFRM-00082", "Wallet directory undefined." },
  { "FMWPLATFRM-00083", "Could not find target in provided topology: {0}" }, // 1 - the target name
  { "FMWPLATFRM-00084", "Invalid phase value: {0} use OFFLINE, ONLINE, or NO_DOWNTIME" }, // 1 - the phase value that is invalid
  { "FMWPLATFRM-00085", "Invalid order value: {0} use FIRST, DEFAULT, or LAST" }, // 1 - the order value that is invalid
  { "FMWPLATFRM-00086", "The domain home value was not supplied or could not be found in the topology provided" },

  /** Status messages. */

  { "FMWPLATFRM-01000", "All actions ran successfully." }, 
  { "FMWPLATFRM-01001", "Enter credential store password:" }, 
  { "FMWPLATFRM-01002", "Oracle Configuration Patcher" }, 
  { "FMWPLATFRM-01003", "Could not find action with id {0}" }, 
  // 1 - action id
  { "FMWPLATFRM-01004", "Could not find action with key {0}" }, 
  // 1 - the inventory key
  { "FMWPLATFRM-01005", "See log file for associated stack trace" }, 
  { "FMWPLATFRM-01006", "{0} \t {1}" },
  // 1 - status
  // 2 - message
  
  /** Debug messages */
  
  { "FMWPLATFRM-01007", "Executing command {0}" }, 
  { "FMWPLATFRM-01008", "Command not implemented." }, 
  { "FMWPLATFRM-01011", "Could not find patch with id {0}" }, // 1 - the patch id
  { "FMWPLATFRM-01012", "Checking which patches are applied, before executing actions" }, 
  { "FMWPLATFRM-01013", "Executing action plan" }, 
  { "FMWPLATFRM-01014", "Executing configuration action: {0}" }, 
  // 1 - the configChange
  { "FMWPLATFRM-01015", "Completed execution for: {0}" }, 
  // 1 - the inventory id of the finished action
  { "FMWPLATFRM-01016", "Action already exists in inventory, skipping" },
  { "FMWPLATFRM-01017", "Executing all {0} actions" }, // 1 - number of actions
  { "FMWPLATFRM-01018", "Looking at patches for actions to execute..." },
  { "FMWPLATFRM-01019", "Found {0} candidate patches" }, // 1 - number of patches
  { "FMWPLATFRM-01020", "Execution plan:" },
  { "FMWPLATFRM-01021", "Added inventory entry {0}" }, // 1 - entry key
  { "FMWPLATFRM-01022", "Successfully removed inventory entry {0}" }, // 1 - entry key

  /** To be used for CLI help. */

  { "FMWPLATFRM-01023", "Usage: ocp COMMAND [OPTIONS]" }, 
  { "FMWPLATFRM-01024", "Display help information" }, 
  { "FMWPLATFRM-01025", "Print help for this command." }, 
  { "FMWPLATFRM-01026", "OPTIONS:" }, 
  { "FMWPLATFRM-01027", "-help" }, 
  { "FMWPLATFRM-01028", "Prints this help message." }, 
  { "FMWPLATFRM-01029", "Terminate the current session" }, 
  { "FMWPLATFRM-01030", "Displays the execution plan" }, 
  { "FMWPLATFRM-01031", "Displays the execution plan, which shows what actions will be taken" }, 
  { "FMWPLATFRM-01032", "Execute the plan" }, 
  { "FMWPLATFRM-01033", "Apply all actions for the specified phase" }, 
  { "FMWPLATFRM-01034", "Add an entry to the configuration change inventory" }, 
  { "FMWPLATFRM-01035", "Removes an entry from the configuration change inventory" }, 
  { "FMWPLATFRM-01036", "Display any prerequisite actions" }, 
  { "FMWPLATFRM-01037", "Retry the current 'apply'" }, 
  { "FMWPLATFRM-01038", "Display version information." }, 
  { "FMWPLATFRM-01039", "Display version of this tool." }, 
  { "FMWPLATFRM-01040", "Full path to DOMAIN_HOME" }, 
  { "FMWPLATFRM-01041", "Full path to the credential store" }, 
  { "FMWPLATFRM-01042", "Full path to the Oracle home" }, 
  { "FMWPLATFRM-01043", "Patch staging dir" }, 
  { "FMWPLATFRM-01044", "Phase of execution (OFFLINE, ONLINE)" }, 
  { "FMWPLATFRM-01045", "Domain name" }, 
  { "FMWPLATFRM-01046", "If set, read credential store password from STDIN."
        + "  Otherwise, prompt" },
  { "FMWPLATFRM-01047", "OFFLINE" }, 
  { "FMWPLATFRM-01048", "ONLINE" }, 
  { "FMWPLATFRM-01049", "Unique name by which this change is referenced" }, 
  { "FMWPLATFRM-01050", "Unique identifier of the action" }, 
  { "FMWPLATFRM-01051", "ID of the patch containing the action" }, 
  { "FMWPLATFRM-01052", "Query inventory" }, 

  /** Debug messages */

  { "FMWPLATFRM-01053", "Reading patch metadata from {0}" }, // 1 - Patch metadata path
  { "FMWPLATFRM-01054", "Reading in metadata for patch {0}" }, // 1 - Patch name
  { "FMWPLATFRM-01055", "Reading patch: {0}" }, // 1 - Patch object
  { "FMWPLATFRM-01056", "Patch contains no patchDeployArtifacts, skipping." },
  { "FMWPLATFRM-01057", "Patch contains no actions, skipping." }, 
  { "FMWPLATFRM-01058", "Reading action: {0}" }, // 1 - action description
  { "FMWPLATFRM-01059", "Patch contains actions: {0}" }, // 1 - Actions object
  { "FMWPLATFRM-01060", "Patches binary applied in Oracle Home: {0}" }, // 1 - Binary applied patches
  { "FMWPLATFRM-01061", "Using config-actions.xml for processing"},
  { "FMWPLATFRM-01062", "Recorded Actions Inventory:"},
  { "FMWPLATFRM-01063", "Template Inventory:"},
  { "FMWPLATFRM-01064", "Adding inventory entry {0}"}, // 1 - the inventory item being added
  { "FMWPLATFRM-01065", "Action execution has finished."},
  { "FMWPLATFRM-01066", "Some actions completed with warnings. See the log for more details." },
  { "FMWPLATFRM-01067", "An action failed, causing execution to halt." },
  { "FMWPLATFRM-01068", "{0}{1} Classloader ({2}) is a {3}" },  // 1 - prefix, 2 - padding, 3 - classloader name, 4 - classloader type (loaded in application context or OPatch)
  { "FMWPLATFRM-01069", "{0}{1} Classloader ({2}) has {3} elements in its classpath:" },  // 1 - prefix, 2 - padding, 3 - classloader name, 4 - num elements in classloader classpath
  { "FMWPLATFRM-01070", "{0}{1}.) {2}" }, // 1 - prefix, 2 - padding 3 - classpath element string
  { "FMWPLATFRM-01071", "Attempting to remove WLST invoker for Oracle home at location {0}" }, // 1 - OH path property string
  { "FMWPLATFRM-01072", "Invoker found, removing" }, 
  { "FMWPLATFRM-01073", "WLST Invoker remove failed with exception {0}" }, // 1 - exception stringified
  };

}
