/*
 * Stand-in for the Oracle Fusion Middleware environment specification model
 * (not publicly available): what an action runs on.
 */
package oracle.fmwplatform.envspec.model.targets;

public interface ModelTarget {

    String getName();
}
