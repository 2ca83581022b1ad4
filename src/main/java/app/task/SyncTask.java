/*
 * Task that stores its payload in the shared JsonSource unless JsonUtils.isEqual reports it
 * matches what is already there, then passes the new JSON string through onSync to subscribers
 * whose tag is in the task's tags.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import bus.EventBus;
import subscription.Subscriber;
import util.JsonUtils;

import org.json.JSONObject;

/**
 * 同步任务
 *
 */
public class SyncTask extends TaggedTask {

    public SyncTask(JsonSource source, HashSet tags, JSONObject payload, long startTime) {
        super(source, tags, payload, startTime);
    }

    private void notifyListeners(String param) {
        EventBus eventBus = EventBus.getInstance();
        if (eventBus != null) {
            for (Subscriber sub : (Collection<Subscriber>) eventBus.getSubscribers()) {
                Object tag = sub.getTag();
                if (tags.contains(tag)) {
                    sub.getListener().onSync(param, startTime);
                }
            }
        }
    }

    @Override
    protected void dispatchResult(String param) {
        if (!TextUtils.isEmpty(param)) {
            notifyListeners(param);
        }
        // The callback runs even when nothing changed, so a queued next task still starts.
        super.dispatchResult(param);
    }

    @Override
    protected String doInBackground(Object[] obj) {
        String param;
        // Unchanged data yields null, which dispatchResult treats as empty and so skips listeners;
        // a change stores the payload first, so the source already holds it when listeners run.
        if (JsonUtils.isEqual(payload, source.getJson())) {
            param = null;
        } else {
            source.setJson(payload);
            param = payload.toString();
        }
        return param;
    }

    /**
     * 异步任务执行完毕后分发同步结果
     * @param param 同步结果，数据未变化时为空
     */
    @Override
    protected void onPostExecute(Object param) {
        dispatchResult((String) param);
    }

}
