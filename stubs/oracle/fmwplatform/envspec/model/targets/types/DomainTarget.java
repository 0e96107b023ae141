/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available): a domain, named by its id in the topology.
 */
package oracle.fmwplatform.envspec.model.targets.types;

import oracle.fmwplatform.envspec.model.targets.ModelTarget;

public class DomainTarget implements ModelTarget {

    private final String name;

    public DomainTarget(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
