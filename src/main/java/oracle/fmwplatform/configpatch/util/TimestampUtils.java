package oracle.fmwplatform.configpatch.util;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Timestamps for execution plans and action steps.
 */
public class TimestampUtils {

    private static final TimestampUtils utils = new TimestampUtils();

    private TimestampUtils() {
    }

    public static TimestampUtils getUtils() {
        return utils;
    }

    /**
     * Get the current time.
     *
     * @return the current time in ISO 8601 form, e.g. 2016-04-01T12:30:05.123+01:00
     */
    public String getTimestamp() {
        return OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
