/*
 * Task that only clears the shared JSON source in the background and returns null.
 */
package app.task;

/**
 * 静默任务
 *
 */
public class SilentTask extends AsyncJsonTask {

    public SilentTask(AsyncJsonTask.JsonSource source) {
        super(source);
    }

    @Override
    protected String doInBackground(Object[] obj) {
        source.setJson(null);
        return null;
    }

}
