/*
 * Task that serializes its JSON payload in the background and broadcasts the resulting string to
 * each EventBus subscriber whose tag is in the task's tag set.
 */
package app.task;

import java.util.Collection;
import java.util.HashSet;

import bus.EventBus;
import subscription.Subscriber;

import org.json.JSONObject;

public class EventTask extends TaggedTask {

    public EventTask(JsonSource source, HashSet tags, JSONObject payload, long startTime) {
        super(source, tags, payload, startTime);
    }

    private void notifyListeners(String event) {
        EventBus eventBus = EventBus.getInstance();
        if (eventBus != null) {
            // Each subscriber whose tag is in tags gets onEvent with the event and the task's
            // start time; a null bus skips notification.
            for (Subscriber sub : (Collection<Subscriber>) eventBus.getSubscribers()) {
                Object tag = sub.getTag();
                if (tags.contains(tag)) {
                    sub.getListener().onEvent(event, startTime);
                }
            }
        }
    }

    @Override
    protected void dispatchResult(String event) {
        // Listeners run first, so the queue callback that starts the next task fires afterwards.
        notifyListeners(event);
        super.dispatchResult(event);
    }

    @Override
    protected String doInBackground(Object[] obj) {
        JSONObject json = payload;
        return json.toString();
    }

    @Override
    protected void onPostExecute(Object param) {
        dispatchResult((String) param);
    }

}
