package oracle.fmwplatform.configpatch.action.builtin;

import java.io.File;

import oracle.fmwplatform.actionframework.api.v2.Action;
import oracle.fmwplatform.actionframework.api.v2.DefaultActionFactoryLocator;
import oracle.fmwplatform.actionframework.api.v2.exceptions.ActionException;
import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.exception.ContextProviderException;
import oracle.fmwplatform.configpatch.action.exception.FrameworkException;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * "Default" implementation of the ActionProvider.
 *
 * The act of getting an Action is delegated to the {@link oracle.fmwplatform.actionframework.api.v2.ActionFactory}
 * located by the DefaultActionFactoryLocator.
 *
 */
public class DefaultActionProvider  implements ActionProvider {

    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();

    /**
     * Holds the most recently fetched action; each getAction call overwrites it.
     */
    Action action;

    /**
     * No activity is required.
     * @param ctx The current ActionContext.
     * @throws ContextProviderException if startup fails.
     */
    public void start(ActionContext ctx) throws ContextProviderException {

    }

    /**
     * Get the Action. This implementation delegates to the {@link oracle.fmwplatform.actionframework.api.v2.ActionFactory}.
     *
     * @param ctx The current ActionContext.
     * @return Action to be used for patch exection
     * @throws ContextProviderException If unable to get the Action
     */
    public Action getAction(ActionContext ctx) throws ContextProviderException {
        logger.entering();

        String oracleHome;
        try {
            // Failure here is rethrown as ContextProviderException, the only checked type this
            // interface allows.
            oracleHome = ctx.getContextValue(ExecutionContextKey.ORACLE_HOME);
        } catch (FrameworkException fe) {
            ContextProviderException contextProviderException = new ContextProviderException(fe);
            logger.throwing(contextProviderException);
            throw contextProviderException;
        }

        try {

            oracle.fmwplatform.actionframework.api.v2.ActionFactory af = DefaultActionFactoryLocator.locateActionFactory();

            // Optional WLST implementation test jar, relative to the Oracle home,
            // added to the action search path
            String customJarPath = ctx.getParameter("WLST_IMPL_TEST_JAR_PATH");
            // Null and empty both mean no extra path. The value is joined to the Oracle home as
            // text, e.g. "/u01/oh" and "lib/t.jar" give "/u01/oh/lib/t.jar" on Unix.
            if (customJarPath != null && !"".equals(customJarPath)) {
                customJarPath = oracleHome + File.separator + customJarPath;

                File jarFilePathFile = new File(customJarPath);

                // A false return is only logged; the lookup below goes ahead without the extra
                // jar.
                boolean added = af.addActionSearchPath(jarFilePathFile);

                if (added) {
                    logger.finer("SUCCESSFULLY added search path: " + jarFilePathFile.getAbsolutePath());
                } else {
                    logger.finer("FAILED to add search path: " + customJarPath);
                }
            }

            logger.finer("Getting the action: " + ctx.getName());

            // The action is looked up by the context's name, resolved against the Oracle home.
            action = af.getAction(ctx.getName(), oracleHome);
        } catch (FrameworkException | ActionException e) {
            ContextProviderException contextProviderException = new ContextProviderException(e);
            logger.throwing(contextProviderException);
            throw contextProviderException;
        }

        logger.exiting(action);
        return action;
    }

    /**
     * No action.
     * @param ctx The current ActionContext
     * @throws ContextProviderException if unable to perform shut down operations.
     */
    public void shutdown(ActionContext ctx) throws ContextProviderException {

    }

}
