package oracle.fmwplatform.configpatch.engine;

import java.util.HashMap;
import java.util.Map;

import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.impl.ConfigPatchResultImpl;
import oracle.fmwplatform.envspec.model.topology.Topology;

/**
 * Simple class to represent an action execution context.  
 * Contains various hints, parameters, etc. applicable to the state of running 
 * patch(es).
 * 
 */
public class ExecutionContext {
  /**
   * Holds at most one value per key; a later setValue for the same key replaces the earlier value.
   */
  private Map<ExecutionContextKey,String> contextMap;
  private Topology topology;
  private String target;
  private ConfigPatchResultImpl result;
  
  
  public ExecutionContext() {
    super();
    contextMap = new HashMap<ExecutionContextKey, String>();
  }
  
  /**
   * @return HashMap view of name-value pairs
   */
  public Map<ExecutionContextKey,String> getAsMap() {
    // Returns the backing map itself, so entries put through it are seen by getValue and by the
    // plan generator's parameter list.
    return contextMap;
  }


  /**
   * Get a parameter value.
   * @param key parameter name
   * @return parameter value
   */
  public String getValue(ExecutionContextKey key) {
    // Returns null for a key that was never set.
    return contextMap.get(key);
  }


  /**
   * Set the value for a parameter.
   * @param key parameter name
   * @param value parameter value
   */
  public void setValue(ExecutionContextKey key, String value) {
    contextMap.put(key,value);
  }
    
  /**
   * Get the oracle.home::property
   * @return oracle home value
   */
  public String getOracleHome() {
    // Each of these shortcuts reads one fixed key and returns null until that key has been set.
    return contextMap.get(ExecutionContextKey.ORACLE_HOME);
  }
  
  /**
   * Get the configuration directory for the target.
   * @return configuration directory
   */
  public String getDomainHome() {
    // The domain home is read from the CONFIG_DIR key.
    return contextMap.get(ExecutionContextKey.CONFIG_DIR);
  }
  
   /**
   * Get the root directory populated with configuration patch directories.
   * @return patch root directory
   */
  public String getPatchDir() {
    return contextMap.get(ExecutionContextKey.PATCH_DIR);
  }
  
  /**
   * @return the topology
   */
  public Topology getTopology() {
    return topology;
  }


  /**
   * @param topology the topology to set
   */
  public void setTopology(Topology topology) {
    this.topology = topology;
  }


  /**
   * @return the target
   */
  public String getTarget() {
    return target;
  }


  /**
   * @param target the target to set
   */
  public void setTarget(String target) {
    this.target = target;
  }

  /**
   * @return the result
   */
  public ConfigPatchResultImpl getResult() {
    return result;
  }


  /**
   * @param result the result to set
   */
  public void setResult(ConfigPatchResultImpl result) {
    this.result = result;
  }
  
  /**
   * Lists the key map, topology, target and result for logging.
   */
  public String toString() {

    StringBuilder builder = new StringBuilder();
    builder.append("ExecutionContext");
    builder.append("{");
    builder.append("contextMap=");
    builder.append(contextMap);
    builder.append("topology=");
    builder.append(topology);
    builder.append("target=");
    builder.append(target);
    builder.append(", result=");
    builder.append(result);
    builder.append('}');
    return builder.toString();
  }
}
