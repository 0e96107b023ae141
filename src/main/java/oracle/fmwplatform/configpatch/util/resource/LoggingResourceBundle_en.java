package oracle.fmwplatform.configpatch.util.resource;

/*
 *  This class is used when the locale has been set to "en" (including derivatives like "en-us").
 */


public class LoggingResourceBundle_en extends LoggingResourceBundle {
}
