/*
 * Makes fixed-size or single-thread executors from a thread factory and an ExecutorConfig hint.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Makes the executors handed out by ExecutorProvider.
 */
public interface ExecutorFactory {
    ExecutorService newFixedThreadPool(int poolSize, ThreadFactory factory, ExecutorConfig config);

    ExecutorService newSingleThreadExecutor(ThreadFactory factory, ExecutorConfig config);
}
