/*
 * Gson adapter for java.sql.Timestamp that reuses whatever adapter the same Gson instance has for
 * java.util.Date, so timestamps follow that adapter's format. The factory builds one only for the
 * exact raw type Timestamp.
 */
package app.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/** Adapter that converts to/from Java SQL Timestamp types. */
class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          if (type.getRawType() == Timestamp.class) {
            // Looked up per Gson instance, so any custom Date adapter or date pattern registered
            // there also applies to timestamps.
            TypeAdapter<Date> dateAdapter = gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
          }
          return null;
        }
      };
  private final TypeAdapter<Date> dateAdapter;

  private SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) throws IOException {
    // Timestamp extends java.util.Date, so it passes straight to the Date adapter.
    dateAdapter.write(out, value);
  }

  @Override
  public Timestamp read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // Rebuilding from getTime keeps millisecond precision only, and a null read stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }
}
