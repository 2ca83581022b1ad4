/*
 * Probes once at class load whether java.sql.Date exists, and only in that case fills the public
 * fields with date types and adapter factories for the java.sql classes. When the probe fails,
 * every field other than SQL_SUPPORTED is null, so callers check SQL_SUPPORTED before using them.
 * The DateType entries turn a parsed java.util.Date into the SQL subclass through its millisecond
 * time.
 */
package app.sql;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Type adapters for the java.sql types present on some platforms.
 *
 */
public abstract class SqlTypes {
  public static final boolean SQL_SUPPORTED;

  public static DateType DATE_TYPE;
  public static DateType TIMESTAMP_TYPE;
  public static TypeAdapterFactory DATE_FACTORY;
  public static TypeAdapterFactory TIME_FACTORY;
  public static TypeAdapterFactory TIMESTAMP_FACTORY;

  static {
    boolean sqlSupported = false;
    try {
      // Class.forName throws ClassNotFoundException when java.sql.Date cannot be loaded, which
      // leaves sqlSupported false.
      Class.forName("java.sql.Date");
      sqlSupported = true;
    } catch (ClassNotFoundException e) {

    }
    SQL_SUPPORTED = sqlSupported;

    if (SQL_SUPPORTED) {
      // Wraps the millisecond value of a parsed java.util.Date in java.sql.Date; TIMESTAMP_TYPE
      // below does the same for Timestamp.
      DATE_TYPE =
              new DateType<Date>(Date.class) {
                @Override
                protected Date deserialize(java.util.Date date) {
                  return new Date(date.getTime());
                }
              };
      TIMESTAMP_TYPE =
              new DateType<Timestamp>(Timestamp.class) {
                @Override
                protected Timestamp deserialize(java.util.Date date) {
                  return new Timestamp(date.getTime());
                }
              };
      //// The following modules only load if SQL classes exist.
      DATE_FACTORY = SqlDateAdapter.FACTORY;
      TIME_FACTORY = SqlTimeAdapter.FACTORY;
      TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
    } else {
      // Explicit nulls keep every public field assigned on both paths.
      DATE_TYPE = null;
      TIMESTAMP_TYPE = null;
      DATE_FACTORY = null;
      TIME_FACTORY = null;
      TIMESTAMP_FACTORY = null;
    }
  }
}
