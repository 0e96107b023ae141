/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available): builds a model from an offline domain.
 */
package oracle.fmwplatform.envspec.model;

import java.io.File;

import oracle.fmwplatform.envspec.model.targets.ModelTarget;
import oracle.fmwplatform.envspec.model.topology.Domain;
import oracle.fmwplatform.envspec.model.topology.OracleHome;

public class EnvironmentModelBuilder {

    public EnvironmentModelBuilder(String oracleHome) {
    }

    public EnvironmentModel buildFromOfflineDomainBootstrapParams(String domainName, String oracleHome,
                                                                  String domainPath) {
        if (domainPath == null || !new File(domainPath).isDirectory()) {
            throw new IllegalArgumentException("Domain path " + domainPath + " is not a directory");
        }
        EnvironmentModel model = new EnvironmentModel();
        model.getTopology().getOracleHomes().add(new OracleHome(oracleHome, oracleHome));
        model.getTopology().getDomains().add(new Domain(domainName, domainPath));
        return model;
    }

    public EnvironmentModel refreshFromEnvironment(EnvironmentModel model, ModelTarget target) {
        for (Domain domain : model.getTopology().getDomains()) {
            if (domain.getId().equals(target.getName()) && new File(domain.getPath()).isDirectory()) {
                return model;
            }
        }
        throw new IllegalArgumentException("Target " + target.getName() + " names no domain of the environment");
    }
}
