/*
 * Turns an epoch-millisecond timestamp into month, day, year and 12-hour time with an AM/PM
 * marker, in the default locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    public static String formatDate(long modified) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.getDefault());

        return simpleDate.format(new Date(modified));
    }

}
