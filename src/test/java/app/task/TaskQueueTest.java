/*
 * Checks that TaskQueue runs its tasks in enqueue order. Only a subscriber whose tag a task
 * carries should hear that task through the EventBus.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import bus.EventBus;
import subscription.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    @Test
    public void queueRunsTasksInOrderAndNotifiesTaggedSubscribers() throws Exception {
        // A one-slot array lets the anonymous source read and replace the shared JSON.
        final JSONObject[] held = {null};
        AsyncJsonTask.JsonSource source = new AsyncJsonTask.JsonSource() {
            @Override public JSONObject getJson() { return held[0]; }
            @Override public void setJson(JSONObject json) { held[0] = json; }
        };
        final List<String> heard = new ArrayList<>();
        EventBus.getInstance().register(new Subscriber("profile", new Subscriber.Listener() {
            @Override public void onSync(String json, long startTime) { heard.add("sync " + json); }
            @Override public void onEvent(String json, long startTime) { heard.add("event " + json); }
        }));
        HashSet<String> tags = new HashSet<>(Arrays.asList("profile"));
        HashSet<String> otherTags = new HashSet<>(Arrays.asList("other"));
        JSONObject name = new JSONObject().put("name", "Ann");

        TaskQueue queue = new TaskQueue();
        queue.enqueue(new SyncTask(source, tags, name, 1L));
        queue.enqueue(new EventTask(source, tags, new JSONObject().put("wish", 1), 2L));
        // Same JSON as the first sync; the assertion expects it not to be reported again.
        queue.enqueue(new SyncTask(source, tags, new JSONObject().put("name", "Ann"), 3L));
        // Tagged other, so the profile subscriber is expected not to hear it.
        queue.enqueue(new EventTask(source, otherTags, new JSONObject().put("skip", 1), 4L));
        queue.enqueue(new SyncTask(source, tags, new JSONObject().put("name", "Bob"), 5L));
        SilentTask last = new SilentTask(source);
        queue.enqueue(last);

        // Waits up to 250 x 20 ms = 5 s for the last task to finish, idling the main looper so
        // that each task's main-thread steps run.
        for (int i = 0; i < 250 && last.getStatus() != android.os.AsyncTask.Status.FINISHED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever was posted as the last task finished.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("sync {\"name\":\"Ann\"}", "event {\"wish\":1}", "sync {\"name\":\"Bob\"}"), heard);
        // Once the queue has run, the source is expected to hold no JSON.
        assertNull(held[0]);
    }
}
