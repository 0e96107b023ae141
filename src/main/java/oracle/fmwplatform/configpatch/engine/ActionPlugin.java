/*
 * Pairs a loaded ConfigurationAction with the class loader it came from; both fields start null
 * and are filled through setters.
 */
package oracle.fmwplatform.configpatch.engine;

import oracle.fmwplatform.configpatch.action.ConfigurationAction;

public class ActionPlugin {

  private ClassLoader classLoader;

  private ConfigurationAction action;

  public ActionPlugin() {
  }

  public ClassLoader getClassLoader() {
    return this.classLoader;
  }

  public void setClassLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  public ConfigurationAction getAction() {
    return action;
  }

  public void setAction(ConfigurationAction action) {
    this.action = action;
  }
}
