/*
 * What a configuration action can read about its run: name, phase, order, parameters as a map or
 * Properties, values keyed by ExecutionContextKey, timeout, logger, framework version and its
 * result object. Credential store password, topology and target can also be set through it. Most
 * getters declare FrameworkException; getResult and the credential, topology and target methods do
 * not.
 */
package oracle.fmwplatform.configpatch.action;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.envspec.model.topology.Topology;

public interface ActionContext
{
    String getName()
    throws FrameworkException;

    ExecutionPhase getPhase()
    throws FrameworkException;

    ExecutionOrder getOrder()
    throws FrameworkException;

    String getParameter(String key)
    throws FrameworkException;

    Map<String, String> getAllParameters()
    throws FrameworkException;

    Properties getAllParametersAsProperties()
    throws FrameworkException;
    
    String getContextValue(ExecutionContextKey key)
    throws FrameworkException;
        
    int getTimeout()
    throws FrameworkException;
    
    Logger getLogger()
    throws FrameworkException;
    
    ActionResultImpl getResult();
    
    String getFrameworkVersion()
    throws FrameworkException;
    
    /**
     * The password is a char array, which can be overwritten in place, as
     * ActionUtils.clearPassword does.
     */
    char[] getCredentialStorePassword();
    
    void clearCredentialStorePassword();
    
    public void setCredentialStorePassword(char[] password);
    
    public void setTopology(Topology t);

    public Topology getTopology();
    
    public void setTarget(String target);
    
    public String getTarget();
}
