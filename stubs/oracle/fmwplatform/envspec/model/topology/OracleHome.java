/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available).
 */
package oracle.fmwplatform.envspec.model.topology;

public class OracleHome {

    private final String id;
    private final String path;

    public OracleHome(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
