/*
 * Turns an argument array into a CommandLine. The first element is the command name, each "-name"
 * token selects a defined option, and the other tokens are kept as non-option arguments.
 * setOptions must be called before parse or addOptions, since both use the options field.
 */
package oracle.fmwplatform.configpatch.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandLineParser {
    /**
     * Must match the whole token: a dash and then one or more non-space characters. So "-" alone
     * is a non-option argument, and "--x" looks up an option named "-x".
     */
    private static final Pattern PATTERN_OPTION = Pattern.compile("-(\\S+)");
    private Options options;

    public CommandLineParser() {
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public CommandLine parse(String[] args)
        throws CmdLineParseException, OptionValidationException {
        CommandLine cl = new CommandLine(options);

        Iterator<String> it = Arrays.asList(args).iterator();

        if (!it.hasNext()) {
            throw new CmdLineParseException("FMWPLATFRM-00050");
        }

        cl.setCommandName(it.next());

        while (it.hasNext()) {
            String arg = it.next();
            Matcher optm = PATTERN_OPTION.matcher(arg);
            if (optm.matches()) {

                String optName = optm.group(1);
                Option opt = cl.getOption(optName);
                if (opt == null) {
                    throw new CmdLineParseException("FMWPLATFRM-00044",
                                                    optName);
                }
                cl.setSpecified(optName);

                // A flag consumes no token and is set to true; any other option takes the next
                // token as its value, even one starting with a dash. For example, "patch -oh /u01
                // extra" gives command patch, oh = /u01 and non-option extra. A repeated option
                // keeps its last value.
                if (opt.isFlag()) {
                    opt.setValue("true");
                } else {
                    if (!it.hasNext()) {
                        throw new CmdLineParseException("FMWPLATFRM-00052",
                                                        optName);
                    }
                    opt.setValue(it.next());
                }
            } else {
                cl.addNonOptionArg(arg);
            }
        }

        List<Option> missing = checkRequiredOpts(cl);
        // Required options are not enforced when help was given.
        if (missing.size() > 0 && !cl.isHelpSet()) {
            String missingList = buildMissingOptionsList(missing);

            throw new CmdLineParseException("FMWPLATFRM-00053",
                                            missingList);
        }
        return cl;
    }

    private String buildMissingOptionsList(List<Option> missing) {
        StringBuffer sb = new StringBuffer();
        Iterator<Option> missingIt = missing.iterator();

        while (missingIt.hasNext()) {
            sb.append(missingIt.next().getName());

            if (missingIt.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }

    /**
     * Reads required status from the parser's options; the copies in the CommandLine carry the
     * same setting.
     */
    private List<Option> checkRequiredOpts(CommandLine cl) {
        List<Option> missingList = new ArrayList<Option>();
        for (Option opt : options) {
            if (!cl.isSpecified(opt.getName()) && opt.getIsRequired()) {
                missingList.add(opt);
            }
        }

        return missingList;
    }

    /**
     * Merges the given options by reference, replacing any option with the same name.
     */
    public void addOptions(Options add) {
        options.addOptions(add);
    }

}
