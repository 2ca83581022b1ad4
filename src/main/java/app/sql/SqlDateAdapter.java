/*
 * Gson adapter that writes java.sql.Date as text in the "MMM d, yyyy" pattern and parses it back,
 * with FACTORY giving Gson a new instance only when the requested raw type is exactly
 * java.sql.Date. JSON null maps to Java null in both directions, and unparsable text becomes a
 * JsonSyntaxException that names the JSON path.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class SqlDateAdapter extends TypeAdapter<Date> {
  static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          // Exact class comparison, so subclasses of java.sql.Date get no adapter from this
          // factory.
          return type.getRawType() == Date.class
              ? (TypeAdapter<T>) new SqlDateAdapter()
              : null;
        }
      };

  /**
   * SimpleDateFormat uses the default locale and time zone, so month names and parsed instants
   * depend on them.
   */
  private final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {}

  @Override
  public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      // SimpleDateFormat keeps mutable state and is not thread-safe, so each parse and format
      // locks this adapter instance.
      synchronized (this) {
        java.util.Date utilDate = format.parse(s);
        return new Date(utilDate.getTime());
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
    }
  }

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String dateString;
    synchronized (this) {
      dateString = format.format(value);
    }
    out.value(dateString);
  }
}
