/*
 * Holds one process-wide subscriber list in a copy-on-write list. getSubscribers hands out that
 * live list itself, so tasks can iterate it while other threads register.
 */
package bus;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import subscription.Subscriber;

/**
 * Process-wide list of subscribers that the tasks notify.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Collection<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        // No duplicate check: registering the same subscriber twice puts it in the list twice.
        subscribers.add(subscriber);
    }

    public Collection<Subscriber> getSubscribers() {
        return subscribers;
    }
}
