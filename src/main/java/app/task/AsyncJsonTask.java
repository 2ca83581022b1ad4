/*
 * Base for AsyncTask jobs that share a JsonSource and report completion to one TaskCallback.
 * onPostExecute casts the background result to String and hands it to dispatchResult, which
 * subclasses override to notify others before calling this version.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * 异步任务抽象类
 *
 */
public abstract class AsyncJsonTask extends AsyncTask {

    protected final JsonSource source;
    private TaskCallback callback;

    public AsyncJsonTask(JsonSource source) {
        super();
        this.source = source;
    }

    /**
     * The event string is not passed on; the callback learns only which task finished.
     */
    protected void dispatchResult(String event) {
        if (callback != null) {
            callback.onTaskFinished(this);
        }
    }

    /**
     * 执行异步任务
     */
    public void executeOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * 异步任务执行完毕后状态回调
     */
    @Override
    protected void onPostExecute(Object param) {
        dispatchResult((String) param);
    }

    public interface JsonSource {
        JSONObject getJson();
        void setJson(JSONObject json);
    }

    public interface TaskCallback {
        void onTaskFinished(AsyncJsonTask task);
    }
}
