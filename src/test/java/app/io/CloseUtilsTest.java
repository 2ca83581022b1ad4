package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// kotlin-stdlib's addSuppressed looks up android.os.Build on first use; outside the sandbox that
// lookup breaks the Robolectric tests run after it in the same JVM.
@RunWith(RobolectricTestRunner.class)
public class CloseUtilsTest {

    @Test
    public void closeFailureIsKeptBehindTheOriginalOne() throws Exception {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> { throw closeFailure; };
        RuntimeException original = new RuntimeException("write");

        // With an original exception, the close failure is attached to it as suppressed and is not
        // thrown.
        CloseUtils.closeSafely(failing, original);
        assertSame(closeFailure, original.getSuppressed()[0]);

        try {
            // With no original exception, the close failure itself is thrown.
            CloseUtils.closeSafely(failing, null);
            fail();
        } catch (IOException e) {
            assertEquals("close", e.getMessage());
        }
    }
}
