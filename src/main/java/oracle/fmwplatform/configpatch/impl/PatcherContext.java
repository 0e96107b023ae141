/*
 * Holds the instance parameters given at creation, plus the execution parameters and result of the
 * current run. A static registry allows only one context per domain home path. createContext
 * validates the parameters and registers the context, init resets the per-run state, and
 * deleteContext removes the registration so a new context for that domain home can be created.
 */
package oracle.fmwplatform.configpatch.impl;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.fmwplatform.configpatch.ConfigPatchResult;
import oracle.fmwplatform.configpatch.PatcherFactoryParams;
import oracle.fmwplatform.configpatch.exception.ConfigPatchFactoryException;
import oracle.fmwplatform.envspec.model.topology.Domain;
import oracle.fmwplatform.envspec.model.topology.Topology;

/**
 * This class represents the context for the lifetime of an actual ConfigurationPatcher instance.
 */
public class PatcherContext
{
  private Map<String, Object> instanceParams;

  private Map<String, Object> executionParams;
  
  private ConfigPatchResult result;


  public PatcherContext()
  {
    // empty constructor
  }

  /**
   * The String getters cast the stored value, so a non-string entry throws ClassCastException; the
   * AsObject variants serve the topology and password. The execution getters throw
   * NullPointerException after init until setExecutionParams supplies a map.
   */
  public String getInstanceParam(String key)
  {
    return (String)instanceParams.get(key);

  }

  public String getExecutionParam(String key)
  {
    return (String)executionParams.get(key);

  }
  
  public Object getInstanceParamAsObject(String key)
  {
    return instanceParams.get(key);
  }
  
  public Object getExecutionParamAsObject(String key)
  {
    return executionParams.get(key);
  }

  protected Map<String, Object> getInstanceParams()
  {
    return instanceParams;
  }

  protected void setInstanceParams(Map<String, Object> params)
  {
    instanceParams = params;
  }
  
  public void setExecutionParams(Map<String, Object> params)
  {
    executionParams = params;
  }

  public ConfigPatchResult getResult()
  {
    return result;
  }

  public void init()
  {
    this.result = new ConfigPatchResultImpl();
    executionParams = null;
  }
  
  public void setResult(ConfigPatchResult result)
  {
    this.result = result;
  }

  /**
   * Keyed by the domain home string as given, so different spellings of one directory, such as
   * with and without a trailing slash, count as separate entries.
   */
  private static Map contextMap = new HashMap<>();

  public static final PatcherContext createContext(Map<String, Object> factoryParams)
    throws ConfigPatchFactoryException
  {
    if (factoryParams == null) {
      throw new ConfigPatchFactoryException("FMWPLATFRM-00074");
    }
    // A domain home given directly takes precedence; otherwise it is the path of the topology
    // domain whose id equals the target domain.
    String domainHome = (String)factoryParams.get(PatcherFactoryParams.DOMAIN_HOME);
    if (domainHome == null) {
      domainHome = getDomainHomeFromParams(factoryParams);
    }

    File dhFile = new File(domainHome);
    if ((!dhFile.exists()) || (!dhFile.isDirectory())) {
      throw new ConfigPatchFactoryException("FMWPLATFRM-00029", new Object[] { domainHome });
    }
    // A second context for a domain home that is still registered is refused until deleteContext
    // removes it.
    if (contextMap.get(domainHome) != null) {
      throw new ConfigPatchFactoryException("Context already exists", new Object[] { domainHome });
    }

    PatcherContext context = new PatcherContext();
    context.setInstanceParams(factoryParams);
    contextMap.put(domainHome, context);

    return context;
  }

  private static String getDomainHomeFromParams(Map<String, Object> params)
    throws ConfigPatchFactoryException
  {
    String domainHome = null;
    if (params != null) {
      Topology topology = (Topology)params.get(PatcherFactoryParams.TOPOLOGY);
      String targetDomain = (String)params.get(PatcherFactoryParams.TARGET_DOMAIN);
      if ((topology == null) || (targetDomain == null)) {
        throw new ConfigPatchFactoryException("FMWPLATFRM-00028");
      }
      domainHome = getDomainHomeFromTopology(topology, targetDomain);

      if (domainHome == null) {
        throw new ConfigPatchFactoryException("FMWPLATFRM-00083", targetDomain);
      }
    }
    return domainHome;
  }

  private static String getDomainHomeFromTopology(Topology topology, String target)
  {
    String domainHome = null;
    List<Domain> domains = topology.getDomains();
    // A topology without a domain list yields null, which getDomainHomeFromParams turns into
    // FMWPLATFRM-00083.
    if (domains != null)
      for (Domain domain : domains)
        if (target.equals(domain.getId())) {
          domainHome = domain.getPath();
          break;
        }
    return domainHome;
  }

  public final void deleteContext(String domainHome)
    throws ConfigPatchFactoryException
  {
    // With a null argument the key is derived from the instance parameters, which throws if they
    // lack a topology or target domain; removing a key that is not registered has no effect.
    String dh = domainHome;
    if (dh == null) {
      dh = getDomainHomeFromParams(instanceParams);
      if (dh == null) {
        throw new ConfigPatchFactoryException("FMWPLATFRM-00086");
      }
    }
    contextMap.remove(dh);
  }
}
