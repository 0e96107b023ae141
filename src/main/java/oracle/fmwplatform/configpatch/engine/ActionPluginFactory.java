package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ConfigurationAction;
import oracle.fmwplatform.configpatch.action.builtin.WLSTAction;
import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Turns a PatchAction into an instantiated ConfigurationAction. A loader with extra jars is used
 * when the action has a CLASSPATH parameter.
 */
public class ActionPluginFactory {

  public static final String WLST_ACTION_CLASSNAME = WLSTAction.class.getName();

  public static final String PARAM_NAME_CLASSPATH = "CLASSPATH";

  private static PlatformLogger log = LoggerFactory.getDefaultLogger();

  private final VariableResolver variableResolver;

  public ActionPluginFactory(VariableResolver variableResolver) {
    this.variableResolver = variableResolver;
  }

  /**
   * Load any necessary jars for either/both the builtin action plugins or a custom action plugin.
   * 
   * @param patchAction
   * @param context
   * @return instance of the plugin wrapping the action to execute
   * @throws ActionExecutionException
   */
  public ActionPlugin loadPlugin(PatchAction patchAction, ActionContext context) throws ActionExecutionException {

    String className = null;

    // Determine classname to load
    switch (patchAction.getType()) {
    // Plugin action
    case CLASS:
      // For CLASS actions the action name is the fully qualified class to instantiate.
      className = patchAction.getName();
      break;
    case WLST_ACTION:
      className = WLST_ACTION_CLASSNAME;
      break;
    default:
      // currently, there are no other action types to load
      break;
    }
    return loadPlugin(patchAction, className, context);
  }

  private ActionPlugin loadPlugin(PatchAction patchAction, String classname, ActionContext context) throws ActionExecutionException {

    // Determine any (optional) CLASSPATH that is needed
    String classpath = patchAction.getParameters().get(PARAM_NAME_CLASSPATH);
    String[] cpEntries = null;
    if (classpath != null) {
      cpEntries = classpath.split(":");
    }
    try {
      // Create a new classloader that incorporates the optional classpath
      ClassLoader classLoader = createPluginClassloader(context, cpEntries);

      // Initializes the class at once. The class needs a public no-arg constructor and must
      // implement ConfigurationAction.
      Class<?> clazz = Class.forName(classname, true, classLoader);
      Constructor<?> ctor = clazz.getConstructor();
      ConfigurationAction action = (ConfigurationAction) ctor.newInstance();

      ActionPlugin plugin = new ActionPlugin();
      plugin.setAction(action);
      plugin.setClassLoader(classLoader);

      return plugin;
    } catch (MalformedURLException | FrameworkException | ClassNotFoundException | NoSuchMethodException
        | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException
        | InvocationTargetException e) {
      // Every listed reflection or classpath failure is wrapped under one message ID, keeping the
      // cause.
      throw new ActionExecutionException("FMWPLATFRM-00024", e);
    }
  }

  /**
   * Create a classloader that includes the jars needed for the plugin.
   * 
   * @param context
   * @param classpath
   * @return
   * @throws MalformedURLException
   * @throws FrameworkException
   */
  private ClassLoader createPluginClassloader(ActionContext context, String[] classpath)
      throws MalformedURLException, FrameworkException {

    Map<String, String> params = context.getAllParameters();

    // With no CLASSPATH this class's own loader is reused, so no new loader is created.
    if (classpath == null) { return getClass().getClassLoader(); }

    // Starts with no URLs, and each resolved path is added as a jar.
    PluginClassloader classloader = new PluginClassloader(new URL[] {});
    for (String path : classpath) {
      File resolvedPath = variableResolver.resolve(params, path);
      classloader.addJar(resolvedPath);
    }

    logClassLoaderHierarchy("OCP Plugin Classloader", classloader);

    return classloader;
  }

  /**
   * logs all classloader urls
   * @param clName classloader name (used for differentiating nested names)
   * @param cl classloader to log
   */
  private void logClassLoaderHierarchy(String clName, ClassLoader cl) {
    // Walks up to the top parent, indenting one more tab per level. Only the first level is
    // labelled.
    String tab = "";
    String name = clName;  // only first classloader will use the name
    while (cl != null) {
      logClassLoaderDetails(name, cl, tab);
      tab = tab + "\t";
      cl = cl.getParent();
      name = null;
    }
  }

  private void logClassLoaderDetails(String clName, ClassLoader cl, String tab) {
    String myName = getClNameEntry(clName);
    log.fine("FMWPLATFRM-01068", new Object[]{tab, myName, cl, cl.getClass().getName() });
    if (cl instanceof URLClassLoader) {
      URLClassLoader urlcl = (URLClassLoader) cl;
      URL[] cp = urlcl.getURLs();
      log.fine("FMWPLATFRM-01069", new Object[]{tab, myName, cl, cp.length});
      for (int i = 0; i < cp.length; i++) {
        log.fine("FMWPLATFRM-01070", new Object[]{tab + "\t", i, cp[i].getPath()});
      }
    }
  }

  private String getClNameEntry (String name) {
    // Adds a trailing space to separate the name from the next field. A null or empty name gives
    // "".
    if (name != null && name.length() != 0) {
      return name + " ";
    } else {
      return "";
    }
  }
}
