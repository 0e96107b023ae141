/*
 * Holds the result of one parse. The parser records here the command name, each option name it saw
 * and the leftover arguments, and values are written into this object's own copies of the options.
 */
package oracle.fmwplatform.configpatch.cli;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class simply stores all the options set on the command line and
 * the non option arguments in a generic container.
 */
public class CommandLine {

    private final Options options;

    private Set<String> specifiedSet;

    private List<String> nonOptionArgs;

    private String commandName;

    public CommandLine(Options options) {
        // Copies every option, so setValue calls during parsing change this command line only and
        // not the parser's option set.
        this.options = new Options(options);
        specifiedSet = new HashSet<String>();
        nonOptionArgs = new ArrayList<String>();
    }

    public void addNonOptionArg(String arg) {
        this.nonOptionArgs.add(arg);
    }

    public List<String> getNonOptionArgs() {
        return nonOptionArgs;
    }

    public Option getOption(String name) {
        return options.get(name);
    }

    /**
     * Returns null for an option that is defined but was not named on the command line, even
     * though getOption would return it.
     */
    public Option getOptionIfSpecified(String name) {
        if (specifiedSet.contains(name)) {
            return options.get(name);
        }
        return null;
    }

    public void setSpecified(String name) {
        specifiedSet.add(name);
    }

    public boolean isSpecified(String name) {
        return specifiedSet.contains(name);
    }

    public void setCommandName(String name) {
        commandName = name;
    }

    public String getCommandName() {
        return commandName;
    }

    public Options getOptions() {
        return options;
    }

    /**
     * True only when an option literally named help was seen.
     */
    public boolean isHelpSet() {
        return isSpecified("help");
    }

    @Override
    public String toString() {
        return "CommandLine{" +
            "options=" + options +
            ", specifiedSet=" + specifiedSet +
            ", nonOptionArgs=" + nonOptionArgs +
            ", commandName='" + commandName + '\'' +
            '}';
    }
}
