/*
 * Renders an OPTIONS help text from an Options set, one entry per option in the set's hash-map
 * iteration order.
 */
package oracle.fmwplatform.configpatch.cli;

import java.util.Arrays;
import java.util.Iterator;

public class CommandLineHelpBuilder {
    public CommandLineHelpBuilder() {
        super();
    }

    public String printOptions(Options options)
    {
        StringBuffer sb = new StringBuffer("");

        sb.append("OPTIONS:\n");
        for (Option opt : options) {
            sb.append(" -").append(opt.getName());
            // Flags get no value hint, multi-value options list their legal values, and other
            // options show [VALUE]. For example, a required option oh gives " -oh [VALUE]:", and
            // an optional multi-value option mode with legal a and b gives " -mode [a,b]
            // (optional):".
            if (!opt.isFlag()) {
                if (opt.isMultiValue()) {
                    sb.append(" [");
                    Iterator<String> lit =
                            Arrays.asList(opt.getLegalValues()).iterator();
                    while (lit.hasNext()) {
                        String legalVal = lit.next();
                        sb.append(legalVal);
                        if (lit.hasNext()) {
                            sb.append(",");
                        }
                    }
                    sb.append("]");
                    
                } else
                sb.append(" [VALUE]");
            }
            if (!opt.getIsRequired()) {
                sb.append(" (optional)");
            }

            sb.append(":\n");
            if (opt.getDescription() != null) {
                // Each newline in a description is followed by a tab, so continuation lines stay
                // indented.
                sb.append("\t").append(opt.getDescription().replaceAll("\\n",
                                                                       "\n\t")).append("\n");
            }
        }

        return sb.toString();
    }
}
