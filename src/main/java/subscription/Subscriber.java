package subscription;

/**
 * A tagged listener; tasks notify it when their tag set holds its tag.
 */
public class Subscriber {

    /**
     * Both fields are final, so a subscriber's tag and listener never change.
     */
    private final Object tag;
    private final Listener listener;

    public Subscriber(Object tag, Listener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public Object getTag() {
        return tag;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        void onSync(String json, long startTime);

        void onEvent(String json, long startTime);
    }
}
