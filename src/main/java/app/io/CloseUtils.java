/*
 * Closes a resource at the end of a block without hiding an earlier failure. A null closeable is
 * ignored. With no pending throwable, a close failure propagates as usual. Otherwise the close
 * failure is attached to the original throwable as suppressed and is not thrown.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

public abstract class CloseUtils {

    public static final void closeSafely(final Closeable closeable, final Throwable originalThrowable) throws IOException {
        if (closeable == null) {
            return;
        } else if (originalThrowable == null) {
            closeable.close();
        } else {
            try {
                closeable.close();
            } catch (final Throwable closeThrowable) {
                ExceptionsKt.addSuppressed(originalThrowable, closeThrowable);
            }
        }
    }

}
