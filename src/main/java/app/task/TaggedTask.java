/*
 * Base for tasks carrying a JSON payload, a start time and a copy of the given tag set, so later
 * changes to the caller's set leave subscriber matching unchanged.
 */
package app.task;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * 标签任务
 *
 */
public abstract class TaggedTask extends AsyncJsonTask {

    protected final HashSet tags;

    protected final JSONObject payload;

    protected final long startTime;

    public TaggedTask(JsonSource source, HashSet tags, JSONObject payload, long startTime) {
        super(source);
        this.tags = new HashSet(tags);
        this.payload = payload;
        this.startTime = startTime;
    }

}
