/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available): gives the action of a name.
 */
package oracle.fmwplatform.actionframework.api.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.fmwplatform.actionframework.api.v2.exceptions.ActionException;

public class ActionFactory {

    private final List<File> searchPath = new ArrayList<>();

    ActionFactory() {
    }

    public boolean addActionSearchPath(File path) {
        searchPath.add(path);
        return path.exists();
    }

    public Action getAction(String name, String oracleHome) throws ActionException {
        if (name == null || name.isEmpty()) {
            throw new ActionException("Action name is empty");
        }
        if (oracleHome == null || !new File(oracleHome).isDirectory()) {
            throw new ActionException("Oracle home " + oracleHome + " is not a directory");
        }
        return new Action(name);
    }
}
