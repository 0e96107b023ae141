/*
 * Stand-in for Oracle Diagnostic Logging's console handler (not publicly
 * available): writes each record to standard output as it comes, formatted by
 * java.util.logging.SimpleFormatter.
 */
package oracle.core.ojdl.logging;

import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

public class ConsoleHandler extends StreamHandler {

    public ConsoleHandler() {
        super(System.out, new SimpleFormatter());
    }

    @Override
    public synchronized void publish(LogRecord record) {
        super.publish(record);
        flush();
    }

    @Override
    public synchronized void close() {
        flush();
    }
}
