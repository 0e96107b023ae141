/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available): the domains and Oracle homes of an environment.
 */
package oracle.fmwplatform.envspec.model.topology;

import java.util.ArrayList;
import java.util.List;

public class Topology {

    private final List<Domain> domains = new ArrayList<>();
    private final List<OracleHome> oracleHomes = new ArrayList<>();

    public List<Domain> getDomains() {
        return domains;
    }

    public List<OracleHome> getOracleHomes() {
        return oracleHomes;
    }
}
