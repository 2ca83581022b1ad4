/*
 * Checks that SqlTypes' three Gson adapter factories write java.sql dates, times and timestamps to
 * JSON and read them back equal.
 */
package app.sql;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;

public class SqlTypesTest {

    @Test
    public void sqlDateTimeAndTimestampGoThroughJsonAndBack() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(SqlTypes.DATE_FACTORY)
                .registerTypeAdapterFactory(SqlTypes.TIME_FACTORY)
                .registerTypeAdapterFactory(SqlTypes.TIMESTAMP_FACTORY)
                .create();
        Date date = Date.valueOf("2024-03-05");
        Time time = Time.valueOf("14:30:15");
        // Built from a midnight date, so the timestamp has no fractional second; Timestamp.equals
        // would compare that too.
        Timestamp stamp = new Timestamp(Date.valueOf("2024-03-05").getTime());

        // Each value goes to a JSON string and back through the same Gson instance.
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));
    }
}
