package oracle.fmwplatform.configpatch.util.logging;

import java.util.logging.Logger;

import oracle.fmwplatform.configpatch.util.resource.LoggingResourceBundle;
import oracle.fmwplatform.util.logging.PlatformLogger;

/**
 * Gives the Configuration Patcher's logger, whose messages are looked up
 * in the {@link LoggingResourceBundle}.
 */
public class LoggerFactory {

    /** Name of the Configuration Patcher's logger. */
    public static final String LOGGER_NAME = "oracle.fmwplatform.configpatch";

    private static PlatformLogger defaultLogger;

    private LoggerFactory() {
    }

    /**
     * Get the default logger, creating it on first use.
     *
     * @return the Configuration Patcher's logger
     */
    public static synchronized PlatformLogger getDefaultLogger() {
        if (defaultLogger == null) {
            Logger logger = Logger.getLogger(LOGGER_NAME);
            logger.setResourceBundle(LoggingResourceBundle.getBundle());
            defaultLogger = new PlatformLogger(logger);
        }
        return defaultLogger;
    }
}
