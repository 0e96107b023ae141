/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available). WLST, the WebLogic scripting host, is not
 * rebuilt: an action checks that one of its targets names a domain of the
 * model's topology, and reports what it would have run there.
 */
package oracle.fmwplatform.actionframework.api.v2;

import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import oracle.fmwplatform.envspec.model.EnvironmentModel;
import oracle.fmwplatform.envspec.model.targets.ModelTarget;
import oracle.fmwplatform.envspec.model.topology.Domain;

public class Action {

    private final String name;

    Action(String name) {
        this.name = name;
    }

    public ActionResult run(EnvironmentModel model, List<ModelTarget> targets, Properties properties) {
        for (ModelTarget target : targets) {
            for (Domain domain : model.getTopology().getDomains()) {
                if (domain.getId().equals(target.getName())) {
                    return new ActionResult(ActionStatusCode.SUCCESS, "Action " + name + " ran on target "
                        + target.getName() + " with parameters " + new TreeSet<>(properties.stringPropertyNames()));
                }
            }
        }
        return new ActionResult(ActionStatusCode.FAILURE, "No target of action " + name
            + " names a domain of the environment model");
    }
}
