/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available): a topology and the credentials to reach it.
 */
package oracle.fmwplatform.envspec.model;

import oracle.fmwplatform.credentials.credential.Credentials;
import oracle.fmwplatform.envspec.model.topology.Topology;

public class EnvironmentModel {

    private Topology topology = new Topology();
    private Credentials credentials;

    public Topology getTopology() {
        return topology;
    }

    public void setTopology(Topology topology) {
        this.topology = topology;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }
}
