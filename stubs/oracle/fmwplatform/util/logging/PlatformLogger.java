/*
 * Stand-in for the Oracle Fusion Middleware platform utilities' PlatformLogger
 * (not publicly available). It wraps a java.util.logging.Logger; message ids
 * are resolved through the logger's resource bundle by the handlers' formatter.
 */
package oracle.fmwplatform.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class PlatformLogger {

    private final Logger logger;

    public PlatformLogger(Logger logger) {
        this.logger = logger;
    }

    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    public Logger getUnderlyingLogger() {
        return logger;
    }

    public void entering() {
        logger.log(Level.FINER, "ENTRY");
    }

    public void entering(String sourceClass, String sourceMethod) {
        logger.entering(sourceClass, sourceMethod);
    }

    public void entering(String sourceClass, String sourceMethod, Object[] params) {
        logger.entering(sourceClass, sourceMethod, params);
    }

    public void exiting() {
        logger.log(Level.FINER, "RETURN");
    }

    public void exiting(Object result) {
        logger.log(Level.FINER, "RETURN {0}", result);
    }

    public void exiting(String sourceClass, String sourceMethod) {
        logger.exiting(sourceClass, sourceMethod);
    }

    public void exiting(String sourceClass, String sourceMethod, Object result) {
        logger.exiting(sourceClass, sourceMethod, result);
    }

    public void throwing(Throwable thrown) {
        logger.log(Level.FINER, "THROW", thrown);
    }

    public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
        logger.throwing(sourceClass, sourceMethod, thrown);
    }

    public void log(Level level, String msg) {
        logger.log(level, msg);
    }

    public void log(Level level, String msg, Object[] params) {
        logger.log(level, msg, params);
    }

    public void log(Level level, String msg, Throwable thrown) {
        logger.log(level, msg, thrown);
    }

    public void info(String msg) {
        logger.log(Level.INFO, msg);
    }

    public void info(String msg, Object[] params) {
        logger.log(Level.INFO, msg, params);
    }

    public void fine(String msg) {
        logger.log(Level.FINE, msg);
    }

    public void fine(String msg, Object[] params) {
        logger.log(Level.FINE, msg, params);
    }

    public void finer(String msg) {
        logger.log(Level.FINER, msg);
    }

    public void finer(String msg, Object[] params) {
        logger.log(Level.FINER, msg, params);
    }

    public void trace(String msg) {
        logger.log(Level.FINEST, msg);
    }

    public void trace(String msg, Object[] params) {
        logger.log(Level.FINEST, msg, params);
    }
}
