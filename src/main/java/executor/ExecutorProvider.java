/*
 * Provides the executor factory the rest of the code asks for through getFactory. Unless the
 * volatile field is replaced, that is the default factory. It builds fixed-size pools with an
 * unbounded FIFO queue. Their threads all exit after 60 s idle, and each pool is wrapped so its
 * settings cannot be changed later.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorProvider {
    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {
        public ExecutorService newFixedThreadPool(int poolSize, ThreadFactory factory, ExecutorConfig config) {
            // Core and maximum size are equal, and the queue is unbounded. Extra tasks therefore
            // wait in the queue instead of starting more threads or being rejected. A poolSize of
            // 0 or less makes this constructor throw IllegalArgumentException.
            ThreadPoolExecutor result = new ThreadPoolExecutor(poolSize, poolSize,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    factory);
            // Lets even core threads end after 60 s idle, so an unused pool can drop to zero
            // threads and start new ones on the next task.
            result.allowCoreThreadTimeOut(true);
            // The returned wrapper hides ThreadPoolExecutor's setters, so callers cannot resize or
            // reconfigure the pool.
            return Executors.unconfigurableExecutorService(result);
        }

        @Override public ExecutorService newSingleThreadExecutor(ThreadFactory factory, ExecutorConfig config) {
            // With one thread and a FIFO queue, tasks run one at a time in the order they were
            // submitted.
            return newFixedThreadPool(1, factory, config);
        }
    }
}
