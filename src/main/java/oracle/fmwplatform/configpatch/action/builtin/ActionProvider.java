package oracle.fmwplatform.configpatch.action.builtin;

import oracle.fmwplatform.actionframework.api.v2.Action;
import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;

/**
 * Interface to be implemented by providers of an action.
 * The life cycle of an implementation of this class is as follows:
 * <ol>
 * <li>  {@link #start(ActionContext)} is called, where the provider gets an
 *       opportunity to set up.
 * <li>  Multiple calls to {@link #getAction} may be made by the client.
 * <li>  {@link #shutdown(ActionContext)} is called if the client calls
 *       {@link ActionFactory#closeAction}.
 * </ol>
 *
 */
public interface ActionProvider {

    /**
     * Called when the provider is first started.
     * @param ctx the ActionContext object.
     * @throws ContextProviderException Thrown if starting fails.
     */
    void start(ActionContext ctx) throws ContextProviderException;

    /**
     * Called to get the action
     * @param ctx the ActionContext object.
     * @return The action
     * @throws ContextProviderException If unable to get the action.
     */
    Action getAction(ActionContext ctx) throws ContextProviderException;

    /**
     * Called when closing down the the provider permanently (at least until
     * {@link #start} is called again).
     * Implementers should close and dispose of any resources their provider is owns. 
     *
     * @throws ContextProviderException Thrown if closing fails.
     */
    void shutdown(ActionContext ctx) throws ContextProviderException;

}
