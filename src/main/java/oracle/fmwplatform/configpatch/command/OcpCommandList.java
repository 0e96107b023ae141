/*
 * Builds the fixed registry of commands the ocp tool can run, each keyed by the value of its own
 * getName. The constructor creates all seven commands once. Because the map is a TreeMap,
 * getCommandList iterates in alphabetical order of name, and a later command with the same name
 * would replace an earlier one.
 */
package oracle.fmwplatform.configpatch.command;

import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the available commands that can be run for the ocp tool.
 *
 */

public class OcpCommandList {

    private Map<String, Command> commandList = new TreeMap<String, Command>();

    public OcpCommandList() {

        Command helpCommand = new HelpCommand();
        commandList.put(helpCommand.getName(), helpCommand);

        Command version = new VersionCommand();
        commandList.put(version.getName(), version);

        Command apply = new ApplyCommand();
        commandList.put(apply.getName(), apply);

        Command analyzeCommand = new AnalyzeCommand();
        commandList.put(analyzeCommand.getName(), analyzeCommand);

        Command addInventoryEntry = new InventoryAddCommand();
        commandList.put(addInventoryEntry.getName(), addInventoryEntry);

        Command removeInventoryEntry = new InventoryRemoveCommand();
        commandList.put(removeInventoryEntry.getName(), removeInventoryEntry);

        Command lsinventoryCommand = new InventoryQueryCommand();
        commandList.put(lsinventoryCommand.getName(), lsinventoryCommand);
    }

    public Map<String, Command> getCommandList() {
        return commandList;
    }

    /**
     * Returns null for a name that was never registered.
     */
    public Command getCommand(String name) {
        return commandList.get(name);
    }
}
