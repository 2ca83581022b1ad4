/*
 * Runs queued AsyncJsonTask objects one at a time: enqueue registers this queue as each task's
 * callback and starts the task if none is running, and each completion clears running and starts
 * the next pending task.
 */
package app.task;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务队列
 *
 */
public class TaskQueue implements AsyncJsonTask.TaskCallback {

    private final ArrayDeque pending = new ArrayDeque();

    private AsyncJsonTask running = null;

    private final BlockingQueue workQueue = new LinkedBlockingQueue();

    /**
     * One core and one maximum thread, so submitted tasks run serially on a single worker.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);

    public TaskQueue() {
        super();
    }

    private void runNext() {
        running = (AsyncJsonTask)pending.poll();
        if (null != running) {
            running.executeOn(executor);
        }
    }

    /**
     * 任务完成后执行队列中的下一个任务
     */
    @Override
    public void onTaskFinished(AsyncJsonTask task) {
        running = null;
        runNext();
    }

    /**
     * 将任务加入队列，当前无任务运行时立即执行
     */
    public void enqueue(AsyncJsonTask task) {
        task.setCallback(this);
        pending.add(task);
        if (running == null) {
            runNext();
        }
    }

}
