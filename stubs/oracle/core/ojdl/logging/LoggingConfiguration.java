/*
 * Stand-in for Oracle Diagnostic Logging's LoggingConfiguration (not publicly
 * available). Named in java.util.logging.config.class, it configures
 * java.util.logging from the file named by the system property
 * oracle.core.ojdl.logging.config.file: a java.util.Properties XML file of
 * java.util.logging settings, in which ${name} is replaced by the system
 * property of that name.
 */
package oracle.core.ojdl.logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.LogManager;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoggingConfiguration {

    private static final Pattern PROPERTY = Pattern.compile("\\$\\{([^}]+)\\}");

    public LoggingConfiguration() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("oracle.core.ojdl.logging.config.file"))) {
            settings.loadFromXML(in);
        }
        for (String name : settings.stringPropertyNames()) {
            Matcher m = PROPERTY.matcher(settings.getProperty(name));
            StringBuilder value = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(value, Matcher.quoteReplacement(System.getProperty(m.group(1), "")));
            }
            settings.setProperty(name, m.appendTail(value).toString());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        settings.store(out, null);
        LogManager.getLogManager().readConfiguration(new ByteArrayInputStream(out.toByteArray()));
    }
}
