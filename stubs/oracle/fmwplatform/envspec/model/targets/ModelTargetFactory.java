/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available).
 */
package oracle.fmwplatform.envspec.model.targets;

import oracle.fmwplatform.envspec.model.targets.types.DomainTarget;

public class ModelTargetFactory {

    private ModelTargetFactory() {
    }

    public static ModelTarget createDomainTarget(String name) {
        return new DomainTarget(name);
    }
}
