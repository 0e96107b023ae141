/*
 * Stand-in for the Oracle Fusion Middleware action framework (which runs WLST
 * actions; not publicly available): locates the action factory.
 */
package oracle.fmwplatform.actionframework.api.v2;

public class DefaultActionFactoryLocator {

    private static final ActionFactory factory = new ActionFactory();

    private DefaultActionFactoryLocator() {
    }

    public static ActionFactory locateActionFactory() {
        return factory;
    }
}
