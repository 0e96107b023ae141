/*
 * Mutable holder behind the ActionContext interface. ActionContextFactory fills it through the
 * setters, and the action then reads name, phase, order, parameters, execution-context values,
 * version, topology and target through the getters. It also carries a result object and a
 * credential store password that can be wiped once done. Apart from the result, each field starts
 * null until set.
 */
package oracle.fmwplatform.configpatch.action.impl;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.ExecutionOrder;
import oracle.fmwplatform.configpatch.action.ExecutionPhase;
import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.envspec.model.topology.Topology;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class ActionContextImpl implements ActionContext {
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
    /**
     * Returned unchanged by getTimeout for every context; it is static and non-final, so changing
     * it would affect all instances at once.
     */
    private static int DEFAULT_TIMEOUT = 60;

    private String name = null;
    private ExecutionPhase phase = null;
    private ExecutionOrder order = null;
    private Map<String, String> parameters;
    private Map<ExecutionContextKey, String> contextValues;
    /**
     * Created eagerly so getResult is non-null on a fresh context unless setResult replaces it
     * with null.
     */
    private ActionResultImpl result = new ActionResultImpl();
    private String version = null;
    private char[] credstorePass = null;
    private Topology topology = null;
    private String target = null;

    public ActionContextImpl() {
    }

    @Override
    public String getName() throws FrameworkException {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public ExecutionPhase getPhase() throws FrameworkException {
        return phase;
    }

    public void setPhase(ExecutionPhase stage) {
        this.phase = stage;
    }

    @Override
    public ExecutionOrder getOrder() throws FrameworkException {
        return order;
    }

    public void setOrder(ExecutionOrder order) {
        this.order = order;
    }

    /**
     * Returns null both when no parameter map was set and when the name is absent, so callers
     * can't tell these apart.
     */
    @Override
    public String getParameter(String name) throws FrameworkException {
        String retVal = null;

        if (parameters != null) {
            retVal = parameters.get(name);
        }

        return retVal;
    }

    @Override
    public Map<String, String> getAllParameters() throws FrameworkException {
        return parameters;
    }

    /**
     * Builds a fresh Properties on each call from the parameter map, so changes to the returned
     * object do not reach the context.
     */
    @Override
    public Properties getAllParametersAsProperties() throws FrameworkException {
        Properties properties = new Properties();
        properties.putAll(parameters);

        return properties;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public int getTimeout() throws FrameworkException {
        return DEFAULT_TIMEOUT;
    }

    /**
     * Hands back the java.util.logging Logger beneath the class-wide platform logger, so every
     * context shares one logger.
     */
    @Override
    public Logger getLogger() throws FrameworkException {
        return logger.getUnderlyingLogger();
    }

    @Override
    public char[] getCredentialStorePassword() {
        return credstorePass;
    }

    @Override
    public void setCredentialStorePassword(char[] password) {
        this.credstorePass = password;
    }

    /**
     * Overwrites each character with '\0' before dropping the reference, so the secret does not
     * stay in the stored array. Later calls do nothing, and getCredentialStorePassword then
     * returns null.
     */
    @Override
    public void clearCredentialStorePassword() {
        if (credstorePass != null) {
            for (int i = 0; i < credstorePass.length; i++) {
                credstorePass[i] = '\0';
            }
            credstorePass = null;
        }
    }

    @Override
    public String getFrameworkVersion() throws FrameworkException {
        return version;
    }

    public void setFrameworkVersion(String version) {
        this.version = version;
    }

    @Override
    public ActionResultImpl getResult() {
        return result;
    }

    public void setResult(ActionResultImpl result) {
        this.result = result;
    }

    /**
     * Like getParameter, this yields null when no map was set or when the key has no value.
     */
    @Override
    public String getContextValue(ExecutionContextKey key) throws FrameworkException {
        String value = null;

        if (contextValues != null) {
            value = contextValues.get(key);
        }

        return value;
    }

    public void setContextValues(Map<ExecutionContextKey, String> contextValues) {
        this.contextValues = contextValues;
    }

    @Override
    public void setTopology(Topology topology) {
        this.topology = topology;
    }

    @Override
    public Topology getTopology() {
        return topology;
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String getTarget() {
        return target;
    }
}
