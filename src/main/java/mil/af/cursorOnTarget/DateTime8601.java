package mil.af.cursorOnTarget;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Reads and writes the ISO 8601 date-times of CoT messages.
 */
class DateTime8601 {

    /** The form CoT times are written in, in UTC, e.g. 2026-12-16T18:52:46.123Z */
    private static final DateTimeFormatter COT_FORMAT = DateTimeFormatter
            .ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC); //$NON-NLS-1$

    /**
     * @param date
     *            the date to write.
     * @return the date as CoT time text in UTC.
     */
    static String formatDate(Date date) {
        return COT_FORMAT.format(date.toInstant());
    }

    /**
     * @param date
     *            an ISO 8601 date-time with 'Z' or a numeric offset, with or
     *            without a fraction of a second.
     * @return the date.
     * @throws java.time.format.DateTimeParseException
     *             if the text is no such date-time.
     */
    static Date createDate(String date) {
        return Date.from(OffsetDateTime.parse(date).toInstant());
    }
}
