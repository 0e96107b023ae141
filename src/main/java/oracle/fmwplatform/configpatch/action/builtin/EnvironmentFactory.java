package oracle.fmwplatform.configpatch.action.builtin;

import java.util.logging.Level;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.envspec.model.EnvironmentModel;
import oracle.fmwplatform.envspec.model.targets.ModelTarget;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * The EnvironmentFactory allows access to the EnvironmentModel.
 * <p>
 * This factory implements a {@link EnvironmentProvider} framework. By default a
 * {@link DefaultEnvironmentProvider} will be set up.
 * <p>
 * Clients can modify this behavior by setting up their own provider by using
 * {@link #setProvider(EnvironmentProvider, ActionContext)}. However, this must
 * be done before Client code obtains the EnvironmentModel using
 * {@link #getEnvironmentModel(ActionContext)}.
 */
public class EnvironmentFactory {

    /** The class name **/
    private static final String CLASS = EnvironmentFactory.class.getName();
    /** Default platform logger */
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
    /**
     * The domain name DefaultEnvironmentProvider uses to build, to refresh, and as the default
     * target.
     */
    public static final String OCP_DOMAIN = "ocp";

    /** The provider **/
    private static EnvironmentProvider provider = null;
    /** The environment model **/
    private static EnvironmentModel envModel = null;
    /** flag indicating the factory has been started **/
    private static boolean started = false;

    /**
     * Only use static methods
     */
    private EnvironmentFactory() {
    }

    /**
     * Get the model from the provider, starting it up if necessary.
     *
     * @param context
     *            the ActionContext
     * @return the environment model
     * @throws ContextProviderException
     */
    public static EnvironmentModel getEnvironmentModel(ActionContext context) throws ContextProviderException {
        final String method = "getEnvironmentModel";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS, method, new Object[]{context});
        }

        // All factory state is read and written under the class lock, so start, caching and close
        // cannot interleave.
        synchronized (EnvironmentFactory.class) {
            if (!started) {
                // If the provider's start throws, started stays false and the next call retries.
                start(context);
            }
            // The first model is cached and shared by every caller, whatever context they pass,
            // until closeEnvironmentModel clears it.
            if (envModel == null) {
                envModel = provider.getEnvironmentModel(context);
            }
            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASS, method);
            }
            return envModel;
        }

    }

    /**
     * Get the model target from the provider, starting it up if necessary.
     *
     * @param context
     *            the ActionContext
     * @return the environment model target
     * @throws ContextProviderException
     */
    public static ModelTarget getEnvironmentModelTarget(ActionContext context) throws ContextProviderException {
        final String method = "getEnvironmentModelTarget";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASS, method, new Object[]{context});
        }

        synchronized (EnvironmentFactory.class) {
            if (!started) {
                start(context);
            }
            // The target is not cached; the provider is asked again on every call.
            ModelTarget target = provider.getEnvironmentModelTarget(context);

            if (logger.isLoggable(Level.FINER)) {
                logger.exiting(CLASS, method);
            }
            return target;
        }
    }

    /**
     * Start the provider, making a default set up standard environment provider
     * if there isn't one already set up from a call to
     * {@link EnvironmentFactory#setProvider}
     *
     * @throws ContextProviderException
     */
    private static void start(ActionContext context) throws ContextProviderException {
        if (provider == null) {
            provider = new DefaultEnvironmentProvider();
        }

        provider.start(context);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("EnvironmentModel provider " + provider + " started");
        }
        started = true;
    }

    /**
     * Shutdown the provider. If {@link #getEnvironmentModel(ActionContext)} is
     * called subsequently the model will retrieved in much the same way as it
     * was before.
     *
     * @throws ContextProviderException
     */
    public static void closeEnvironmentModel(ActionContext context) throws ContextProviderException {
        synchronized (EnvironmentFactory.class) {
            // State is cleared before shutdown, so a throwing shutdown still leaves the factory
            // ready to restart.
            started = false;
            envModel = null;
            if (provider != null) {
                provider.shutdown(context);
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine("EnvironmentModel provider shut down");
                }
            }
        }
    }

    public static EnvironmentProvider getProvider() throws ContextProviderException {
        synchronized (EnvironmentFactory.class) {
            return provider;
        }
    }

    /**
     * A null provider is allowed; the next start installs a DefaultEnvironmentProvider.
     */
    public static void setProvider(EnvironmentProvider provider, ActionContext context) throws ContextProviderException {
        synchronized (EnvironmentFactory.class) {
            // Shuts the old provider down first, reentrantly under the same lock. If that throws,
            // the new provider is not installed.
            closeEnvironmentModel(context);
            EnvironmentFactory.provider = provider;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("EnvironmentModel provider set to: " + provider);
            }
        }
    }

}
