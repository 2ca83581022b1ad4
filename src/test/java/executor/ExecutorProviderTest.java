/*
 * Checks that the ExecutorProvider default factory builds a single-thread executor running tasks
 * on threads from the given ThreadFactory, and that it is not a ThreadPoolExecutor.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorProviderTest {

    @Test
    public void defaultFactoryRunsTasksOnThreadsOfTheGivenThreadFactory() throws Exception {
        ExecutorService pool = ExecutorProvider.getFactory()
                .newSingleThreadExecutor(task -> new Thread(task, "frame-saver"), null);

        assertEquals("frame-saver", pool.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS));
        assertFalse(pool instanceof ThreadPoolExecutor);
        pool.shutdown();
    }
}
