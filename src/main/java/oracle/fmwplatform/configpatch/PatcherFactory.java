/*
 * Hands out and releases ConfigurationPatcher instances, tracing entry and exit of each call
 * through the default logger.
 */
package oracle.fmwplatform.configpatch;

import java.util.Map;

import oracle.fmwplatform.configpatch.exception.ConfigPatchFactoryException;
import oracle.fmwplatform.configpatch.impl.ConfigurationPatcherImpl;
import oracle.fmwplatform.configpatch.util.logging.LoggerFactory;
import oracle.fmwplatform.util.logging.PlatformLogger;

public class PatcherFactory 
{
    private  static final String CLASS = PatcherFactory.class.getName();
    private static final PlatformLogger logger = LoggerFactory.getDefaultLogger();
   
    private PatcherFactory() {}

    // ------------------------------------------------------------------------
    //  Public methods
    // ------------------------------------------------------------------------

    public static ConfigurationPatcher getAPIInstance(Map<String, Object> instanceParams) 
    throws ConfigPatchFactoryException 
    {
        final String method = "getAPIInstance";
        logger.entering(CLASS, method, new Object[]{instanceParams});

        ConfigurationPatcherImpl instance = new 
        ConfigurationPatcherImpl(instanceParams);

        logger.exiting(CLASS, method, instance);
        return instance;
    }

    /**
     * Only accepts instances created by getAPIInstance, because the cast below fails for any other
     * ConfigurationPatcher implementation; invalidate is then called on that instance.
     */
    public static void closeAPIInstance(ConfigurationPatcher instance) 
    throws ConfigPatchFactoryException 
    {
        final String method = "closeAPIInstance";
        logger.entering(CLASS, method, new Object[]{instance});

        ConfigurationPatcherImpl impl = (ConfigurationPatcherImpl) instance;
        impl.invalidate();

        logger.exiting(CLASS, method);
    }
}
