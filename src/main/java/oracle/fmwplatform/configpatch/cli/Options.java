/*
 * Name-keyed collection of options, used as the template for parsing and for help output;
 * iteration follows HashMap order, not insertion order.
 */
package oracle.fmwplatform.configpatch.cli;

import java.util.HashMap;
import java.util.Iterator;

public class Options implements Iterable<Option> {

    private HashMap<String, Option> options;

    /**
     * Calls copy on each option, so the new set shares no option objects with the original.
     */
    public Options(Options ori) {
        init();
        for (Option opt : ori) {
            options.put(opt.getName(), opt.copy());
        }
    }

    public Options() {
        init();
    }

    private void init() {
        options = new HashMap<String, Option>();
    }

    @Override
    public Iterator<Option> iterator() {
        return options.values().iterator();
    }

    public Option get(String name) {
        return options.get(name);
    }

    /**
     * hasValue chooses OptionProperty over OptionFlag, and an option already held under that name
     * is replaced.
     */
    public void addOption(String name, String description, boolean hasValue) {
        if (hasValue) {
            options.put(name, new OptionProperty(name, description));
        } else {
            options.put(name, new OptionFlag(name, description));
        }
    }

    public void addOption(String name, String description) {
        options.put(name, new OptionFlag(name, description));
    }

    public void add(Option opt) {
        options.put(opt.getName(), opt.copy());
    }

    public void addRequiredOption(String name, boolean hasValue,
                                  String description) {
        addOption(name, description, hasValue);
        options.get(name).setRequired(true);
    }

    /**
     * Unlike add and the copy constructor, puts the other set's option objects in directly, so
     * both sets share them.
     */
    public void addOptions(Options add) {
        options.putAll(add.getOptions());
    }

    /**
     * Returns the live map, so changes made through it alter this set.
     */
    public HashMap<String, Option> getOptions() {
        return options;
    }

}
