package oracle.fmwplatform.configpatch.action.builtin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.fmwplatform.actionframework.api.v2.Action;
import oracle.fmwplatform.actionframework.api.v2.ActionResult;
import oracle.fmwplatform.actionframework.api.v2.ActionStatusCode;
import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ActionMetadata;
import oracle.fmwplatform.configpatch.action.ConfigurationAction;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.exception.ActionException;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.configpatch.impl.ActionResultImpl;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.envspec.model.EnvironmentModel;
import oracle.fmwplatform.envspec.model.targets.ModelTarget;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Implementation of the oracle.fmwplatform.configpatch.action.ConfigurationAction
 * interface which wraps the ActionAPI action.with all the plumbing needed to pass
 * in the environment model, environment model target etc. etc.
 *
 *
 */
@ActionMetadata(apiVersion = "12.2.1")
public class WLSTAction implements ConfigurationAction {

    /** Default platform logger */
    private static PlatformLogger logger = LoggerFactory.getDefaultLogger();

    /** The current Environment Model **/
    private EnvironmentModel envModel;

    /** The current Environment Model target **/
    private ModelTarget envModelTarget;

    /** The action used to process the request **/
    private Action action;

    /**
     * Name of the action from the context, kept for the closing log line in apply. It is an
     * instance field, so it is shared by every apply on this instance.
     */
    private String methodName;

    /**
     * Returns the current envModel. If the EnvModel hasn't yet been set
     * it will retrieved from the EnvironmentFactory.
     *
     * @param context
     *            The ActionContext.
     * @return The envModel (returned from the EnvironmentFactory if it hasn't
     *         been set already)
     * @throws ContextProviderException
     */
    public EnvironmentModel getEnvModel(ActionContext context) throws ContextProviderException {
        // Cached per instance. A value given through setEnvModel bypasses the factory entirely.
        if (envModel == null) {
            envModel = EnvironmentFactory.getEnvironmentModel(context);
        }
        return envModel;
    }

    /**
     * Sets the environment model.
     *
     * @param envModel
     *            The environment model.
     */
    public void setEnvModel(EnvironmentModel envModel) {
        this.envModel = envModel;
    }

    /**
     * Returns the current envModelTarget. If the target hasn't yet been set
     * it will retrieved from the EnvironmentFactory.
     *
     * @param context
     *            The ActionContext.
     * @return The envModelTarget (returned from the EnvironmentFactory if it hasn't
     *         been set already)
     * @throws ContextProviderException
     */
    public ModelTarget getEnvModelTarget(ActionContext context) throws ContextProviderException {
        if (envModelTarget == null) {
            envModelTarget = EnvironmentFactory.getEnvironmentModelTarget(context);
        }
        return envModelTarget;
    }

    /**
     * Sets the environment model target.
     *
     * @param envModelTarget ModelTarget to apply
     */
    public void setEnvModelTarget(ModelTarget envModelTarget) {
        this.envModelTarget = envModelTarget;
    }

    /**
     * Returns Action to used for execution. If the action hasn't yet been set
     * it will retrieved from the ActionFactory.
     *
     * @param context
     *            The ActionContext.
     * @return The Action (returned from the ActionFactory if it hasn't
     *         been set already)
     * @throws ContextProviderException
     */
    public Action getAction(ActionContext context) throws ContextProviderException {
        if (action == null) {
            action = ActionFactory.getAction(context);
        }
        return action;
    }

    /**
     * Sets the Action to used for execution.
     * @param action
     *            The action to use in apply.
     */
    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Implementation of apply so we can delegate it to the platform
     * implementation of the class
     * @param context information regarding the action
     * @return the results of the process
     */
    @Override
    public ActionResultImpl apply(ActionContext context) {
        // The result object belongs to the context. It is changed in place and also returned.
        ActionResultImpl result = context.getResult();
        // Start out successful; setup and execution mark any failure
        result.setSuccessful(true);
        result = setupAction(context, result);
        // Execution, and with it the factory close in its finally block, only happens when setup
        // succeeded.
        if (result.wasSuccessful()) {
            result = executeAction(context, result);
        }
        logger.info(methodName +" returned: "+ result);
        if (result.getException() != null) {
            logger.trace("Exception: " + result.getException().getLocalizedMessage());
        }
        return result;
    }

    /** Prepares the action for execution
     * @param context information about the action being performed
     * @param result the action result to populate
     * @return the results of the process
     */
    private ActionResultImpl setupAction(ActionContext context, ActionResultImpl result) {
            // Cleared so that a failed setup on a reused instance does not log the previous
            // action's name.
            methodName = "";
        try {
            methodName = context.getName();
            if (methodName == null) {
                ActionException ae = new ActionException("FMWPLATFRM-00079");
                logger.throwing(ae);
                throw ae;
            }
            logger.info("Attempting to execute: {0}", new Object[]{methodName});

            String oracleHome = context.getContextValue(ExecutionContextKey.ORACLE_HOME);
            if (oracleHome == null) {
                ActionException ae = new ActionException("FMWPLATFRM-00080");
                logger.throwing(ae);
                throw ae;
            }

            // Optional WLST implementation test jar, relative to the Oracle home,
            // passed on through a system property
            String implTestJarPath = context.getParameter("WLST_IMPL_TEST_JAR_PATH");
            if (implTestJarPath != null && !"".equals(implTestJarPath)) {
                implTestJarPath = oracleHome + File.separator + implTestJarPath;
                // System properties are JVM-wide. The property stays set after this call and is
                // seen by later actions in the same JVM.
                System.setProperty("oracle.fmwplatform.wlst.implTestJarPath", implTestJarPath);
                logger.info("Setting hardcoded implTestJarPath: " + implTestJarPath);
            }

            // Resolved here so executeAction can use the fields directly. Values set earlier
            // through the setters are kept.
            envModel = getEnvModel(context);
            envModelTarget = getEnvModelTarget(context);

        } catch (ActionException ae) {
            result.setSuccessful(false);
            result.setException(ae);
            // Keeps any reason code already on the context's result; FAILURE is only a fallback.
            if (result.getReasonCode() == null) {
                result.setReasonCode(ActionStatusCode.FAILURE);
            }
        }
        return result;
    }

    private ActionResultImpl executeAction(ActionContext context, ActionResultImpl result) {
        ActionResult wlstResult = null;
        try {
            action = getAction(context);
            List<ModelTarget> environmentModelTargets = new ArrayList<ModelTarget>();
            // The action always runs against exactly one target.
            environmentModelTargets.add(envModelTarget);
            // Every context parameter is passed through to the action as a property.
            wlstResult = action.run(envModel, environmentModelTargets, context.getAllParametersAsProperties());
        } catch (Exception e) {
            result.setException(e);
            result.setSuccessful(false);
        } finally {
            try {
                // Both factories are closed after every run, so the next apply gets a new action
                // and model from the factories. Fields already cached on this instance stay set.
                // If closeAction throws, closeEnvironmentModel is skipped, and the close error
                // replaces any earlier exception without changing the success flag.
                ActionFactory.closeAction(context);
                EnvironmentFactory.closeEnvironmentModel(context);
            } catch (ContextProviderException ctxpe) {
                result.setException(ctxpe);
            }
        }

        // A null result means getAction or run threw, or run returned nothing. The reason is then
        // FAILURE.
        if (wlstResult==null) {
            result.setReasonCode(ActionStatusCode.FAILURE);
        } else {
            ActionStatusCode status = wlstResult.getStatusCode();
            // Success is decided by the returned status code, which overrides the earlier flag
            // even when closing a factory failed.
            result.setSuccessful(ActionAPIStatusCodeMapper.isSuccessful(status));
            result.setReasonCode(status);
            result.setStatusDetail(wlstResult.getStatusDetail());
        }

        return result;
    }

    /**
     * Returns the version of the action
     */
    @Override
    public String getVersion() {
        return null;
    }

    /**
     * Returns the description of the action
     */
    @Override
    public String getDescription() {
        return null;
    }
}
