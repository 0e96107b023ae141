package oracle.fmwplatform.configpatch.action.builtin;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.envspec.model.EnvironmentModel;
import oracle.fmwplatform.envspec.model.targets.ModelTarget;

/**
 * Interface to be implemented by providers of an environment model.
 * The life cycle of an implementation of this class is as follows:
 * <ol>
 * <li>  {@link #start(ActionContext)} is called, where the provider gets an
 *       opportunity to set up.
 * <li>  Multiple calls to {@link #getEnvironmentModel} may be made by the client.
 * <li>  {@link #shutdown(ActionContext)} is called if the client calls
 *       {@link EnvironmentFactory#closeEnvironmentModel}.
 * </ol>
 *
 */
public interface EnvironmentProvider {

    /**
     * Called when the provider is first started.
     * @param context The ActionContext object.
     * @throws ContextProviderException Thrown if starting fails.
     */
    void start(ActionContext context) throws ContextProviderException;

    /**
     * Called to get the EnvironmentModel
     * @param context The ActionContext object.
     * @return EnvironmentModel The model to be returned
     * @throws ContextProviderException If unable to get the EnvironmentModel
     * to be returned.
     */
    EnvironmentModel
            getEnvironmentModel(ActionContext context) throws ContextProviderException;

    /**
     * Called to get the EnvironmentModelTarget
     * @param context The ActionContext object.
     * @return Target
     * @throws ContextProviderException If unable to get the EnvironmentModelTarget
     * to be returned.
     */
    ModelTarget
            getEnvironmentModelTarget(ActionContext context) throws ContextProviderException;

    /**
     * Called when closing down the provider permanently (at least until
     * {@link #start} is called again).
     * Implementers should close and dispose of any resources their provider is owns.
     *
     * @param context The ActionContext object.
     * @throws ContextProviderException Thrown if closing fails.
     */
    void shutdown(ActionContext context) throws ContextProviderException;

}
