package app.db.converter;

import java.sql.Date;

/**
 * Room type converters for InformationBrowseHistory.browseDate: a date is stored as its epoch
 * milliseconds, and null stays null both ways.
 */
public class Converters {

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toLocalDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
