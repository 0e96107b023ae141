package oracle.fmwplatform.configpatch.engine;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loader for custom action plugins. Its parent is the tool's own class
 * loader, so the plugins see the action API.
 */
public class PluginClassloader extends URLClassLoader {

  public PluginClassloader(URL[] urls) {
    super(urls, PluginClassloader.class.getClassLoader());
  }

  /**
   * Add a jar, or a folder of classes, to the plugin classpath.
   * @param jar jar file or folder
   * @throws MalformedURLException
   */
  public void addJar(File jar) throws MalformedURLException {
    addURL(jar.toURI().toURL());
  }
}
