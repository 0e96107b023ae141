/*
 * Turns a PatchAction and the ExecutionContext it runs in into an ActionContextImpl for the action
 * to read. createActionContext validates inputs and maps the action's category and order onto
 * ExecutionPhase and ExecutionOrder through the two private switch helpers. It wraps the parameter
 * and context maps read-only, then adds the framework version from getVersion, the credential
 * store password, topology and target. Each missing required input is logged through the shared
 * logger and thrown as an ActionExecutionException carrying a message ID.
 */
package oracle.fmwplatform.configpatch.action.impl;

import java.util.Collections;
import java.util.Map;

import oracle.fmwplatform.configpatch.action.ActionContext;
import oracle.fmwplatform.configpatch.action.ExecutionContextKey;
import oracle.fmwplatform.configpatch.action.ExecutionOrder;
import oracle.fmwplatform.configpatch.action.ExecutionPhase;
import oracle.fmwplatform.configpatch.engine.ActionExecutionException;
import oracle.fmwplatform.configpatch.engine.ExecutionContext;
import oracle.fmwplatform.configpatch.engine.PatchAction;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.configpatch.util.security.CredentialAccess;
import oracle.fmwplatform.util.logging.PlatformLogger;
import oracle.fmwplatform.util.manifest.JarManifest;
import oracle.fmwplatform.util.manifest.JarManifestException;

public class ActionContextFactory {
    private static final PlatformLogger logger =
        LoggerFactory.getDefaultLogger();

    public ActionContextFactory() {
    }

    /**
     * Checks run in a fixed order: null action, then null category, then null order, and the
     * execution context only after the action fields are copied. With both a null category and a
     * null context, the category error FMWPLATFRM-00075 is the one thrown.
     */
    public ActionContext createActionContext(PatchAction patchAction,
                                             ExecutionContext executionContext) throws ActionExecutionException {
        if (patchAction == null) {
            ActionExecutionException aee = new ActionExecutionException("FMWPLATFRM-00077");
            logger.throwing(aee);
            throw aee;
        }

        ActionContextImpl actionContext = new ActionContextImpl();

        actionContext.setName(patchAction.getName());

        if (patchAction.getCategory() == null) {
            ActionExecutionException aee = new ActionExecutionException("FMWPLATFRM-00075");
            logger.throwing(aee);
            throw aee;
        }
        ExecutionPhase phase = getCategoryAsPhase(patchAction.getCategory());
        actionContext.setPhase(phase);

        if (patchAction.getOrder() == null) {
            ActionExecutionException aee = new ActionExecutionException("FMWPLATFRM-00076");
            logger.throwing(aee);
            throw aee;
        }
        ExecutionOrder order = getOrderAsOrder(patchAction.getOrder());
        actionContext.setOrder(order);

        // The unmodifiable view makes a put through getAllParameters throw
        // UnsupportedOperationException, while later changes to the action's own map still show
        // through the view.
        Map<String, String> parameters =
            Collections.unmodifiableMap(patchAction.getParameters());
        actionContext.setParameters(parameters);

        if (executionContext == null) {
            ActionExecutionException aee = new ActionExecutionException("FMWPLATFRM-00078");
            logger.throwing(aee);
            throw aee;
        }
        Map<ExecutionContextKey, String> values =
            Collections.unmodifiableMap(executionContext.getAsMap());
        actionContext.setContextValues(values);

        actionContext.setFrameworkVersion(getVersion());
        // The array is stored by reference, so clearCredentialStorePassword on the context
        // overwrites this same array.
        char[] pw = CredentialAccess.getPassword();
        actionContext.setCredentialStorePassword(pw);
        
        actionContext.setTopology(executionContext.getTopology());
        actionContext.setTarget(executionContext.getTarget());

        return actionContext;
    }

    /**
     * Reads the implementation display version from the manifest of the jar holding this class. If
     * it can't be read, the failure is logged at info and finer, and the literal UNKNOWN is
     * returned instead of an exception.
     */
    public String getVersion() {
        String version;
        try {
            JarManifest jarManifest = new JarManifest(getClass());
            version = jarManifest.getImplementationDisplayVersion();
        } catch (JarManifestException jme) {
            logger.info("Could not obtain OCP version; may cause problems if the action replies on this value.");
            logger.finer("Exception: " + jme);
            version = "UNKNOWN";
        }
        return version;
    }

    /**
     * OFFLINE maps to PATCHING_OFFLINE, ONLINE to PATCHING_ONLINE and NO_DOWNTIME to PATCHING_HOT.
     * Any other Category constant reaches default and throws IllegalArgumentException with a
     * formatted FMWPLATFRM-00084 message.
     */
    private ExecutionPhase getCategoryAsPhase(PatchAction.Category category) {
        ExecutionPhase phase = null;

        switch (category) {
        case OFFLINE:
            phase = ExecutionPhase.PATCHING_OFFLINE;
            break;
        case ONLINE:
            phase = ExecutionPhase.PATCHING_ONLINE;
            break;
        case NO_DOWNTIME:
            phase = ExecutionPhase.PATCHING_HOT;
            break;
        default:
            throw new IllegalArgumentException(LoggingResourceBundle.get("FMWPLATFRM-00084",
                                                                         category));
        }

        return phase;
    }

    /**
     * Maps FIRST, DEFAULT and LAST one to one; an unmatched constant throws
     * IllegalArgumentException with FMWPLATFRM-00085.
     */
    private ExecutionOrder getOrderAsOrder(PatchAction.Order order) {
        ExecutionOrder newOrder = null;

        switch (order) {
        case FIRST:
            newOrder = ExecutionOrder.FIRST;
            break;
        case DEFAULT:
            newOrder = ExecutionOrder.DEFAULT;
            break;
        case LAST:
            newOrder = ExecutionOrder.LAST;
            break;
        default:
            throw new IllegalArgumentException(LoggingResourceBundle.get("FMWPLATFRM-00085",
                                                                         order));
        }

        return newOrder;
    }

}
