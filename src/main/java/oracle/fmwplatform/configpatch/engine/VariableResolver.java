/*
 * Expands %name% tokens in a path from a Map or Properties and wraps the result in a File; returns
 * null if either argument is null.
 */
package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.util.Map;
import java.util.Properties;

public class VariableResolver {

    /**
     * Entries are replaced in iteration order: {HOME=/opt} turns "%HOME%/x" into /opt/x. Unknown
     * tokens stay as written.
     */
    public File resolve(Map<String, String> variables, String path) {

        if (variables != null && path != null) {
            for (Map.Entry<String, String> entry: variables.entrySet()) {
                path = path.replace("%"+entry.getKey()+"%", entry.getValue());
            }

            return new File(path);
        }
        return null;
    }

    public File resolve(Properties variables, String path) {

        if (variables != null && path != null) {
            for (Map.Entry<Object, Object> entry: variables.entrySet()) {
                path = path.replace("%"+(String)entry.getKey()+"%", (String)entry.getValue());
            }

            return new File(path);
        }
        return null;
    }
}
