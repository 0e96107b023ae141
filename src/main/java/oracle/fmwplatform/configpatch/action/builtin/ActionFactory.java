package oracle.fmwplatform.configpatch.action.builtin;

import java.util.logging.Level;

import oracle.fmwplatform.actionframework.api.v2.Action;
import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * The ActionFactory allows access to the Action.<p>
 * This factory implements a {@link ActionProvider} framework. By default a
 * {@link DefaultActionProvider} will be set up.<p>
 * Clients can modify this behavior by setting up their own provider by using
 * {@link #setProvider(ActionProvider, ActionContext)}. However, this must be done before
 * Client code obtains the Action using {@link #getAction(ActionContext)}.
 */
public class ActionFactory {

    /** The class name **/
    private static final String CLASS = ActionFactory.class.getName();
    /** Default platform logger */
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
    public static final String OCP_DOMAIN = "ocp";

    /** The provider **/
    private static ActionProvider provider = null;
    /** The action **/ 
    private static Action action = null;
    /** flag indicating the factory has been started  **/
    private static boolean started = false;

    /**
     * Only use static methods
     */
    private ActionFactory() {
    }

    /**
     * Get the action from the provider, starting it up if necessary.
     * @param context the ActionContext
     * @return the action
     * @throws ContextProviderException 
     */
    public static Action getAction(ActionContext context)
        throws ContextProviderException {
        final String method = "getAction";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS, method, new Object[]{context});
        }

        // All factory state is read and written under the class lock, so start, caching and close
        // cannot interleave across threads.
        synchronized (ActionFactory.class) {
            if (!started) {
                // Runs once per open/close cycle. If the provider's start throws, started stays
                // false and the next call tries again.
                start(context);
            }
            // The first action fetched is cached and returned to every later caller, whatever
            // context they pass, until closeAction clears it.
            if (action == null) {
                action = provider.getAction(context);
            }
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASS, method);
            }
            return action;
        }

    }

    /**
     * Start the provider, making a default set up standard action provider
     * if there isn't one already set up from a call to {@link ActionFactory#setProvider}
     * @throws ContextProviderException
     */
    private static void start(ActionContext context) throws ContextProviderException {
        if (provider == null) {
            provider = new DefaultActionProvider();
        }

        provider.start(context);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Action provider " + provider + " started");
        }
        started = true;
    }


    /**
     * Shutdown the provider. If {@link #getAction(ActionContext)} is called subsequently the action will
     * be recreated in much the same way as it was before
     *
     * @throws ContextProviderException
     */
    public static void closeAction(ActionContext context) throws ContextProviderException {
        synchronized (ActionFactory.class) {
            // State is cleared before shutdown, so if shutdown throws, the next getAction still
            // restarts the provider and fetches a new action.
            started = false;
            action = null;
            if (provider != null) {
                provider.shutdown(context);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("Action provider shut down");
                }
            }
        }
    }

    public static ActionProvider getProvider() throws ContextProviderException {
        synchronized (ActionFactory.class) {
            return provider;
        }
    }

    /**
     * A null provider is allowed; the next start then installs a DefaultActionProvider.
     */
    public static void setProvider(ActionProvider provider, ActionContext context) throws ContextProviderException {
        synchronized (ActionFactory.class) {
            // Shuts the old provider down first. The lock is reentrant, so this nested call does
            // not block. If shutdown throws, the new provider is not installed.
            closeAction(context);
            ActionFactory.provider = provider;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Action provider set to: " + provider);
            }
        }
    }

}
