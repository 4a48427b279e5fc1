package prettytime;

import java.util.Date;
import java.util.Locale;

/**
 * Relative time ("3 days ago") in Persian, handed on to the served PrettyTime library.
 */
public class PrettyTime {

    private final org.ocpsoft.prettytime.PrettyTime prettyTime = new org.ocpsoft.prettytime.PrettyTime(new Locale("fa"));

    public String format(Date date) {
        return prettyTime.format(date);
    }
}
