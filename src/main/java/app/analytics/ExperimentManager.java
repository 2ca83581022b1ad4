/*
 * Keeps the analytics SDK's conditional user properties for one origin in step with a list of
 * experiment payloads. setExperiments and clearAllExperiments first confirm that the provider
 * yields an SDK instance. setExperiments then parses the raw maps into ExperimentPayload objects,
 * and replaceExperiments compares them by name with the active properties. It clears the stale
 * properties before it records the new ones. recordExperiments keeps the count within the SDK's
 * per-origin maximum, which getMaxEvents fetches once and caches in maxEvents.
 */
package app.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsApi;
import inject.AnalyticsProvider;

public class ExperimentManager {

    private final AnalyticsProvider analyticsProvider;
    private Integer maxEvents;
    private final String origin;

    /**
     * The context is not stored; every SDK call goes through analyticsProvider together with
     * origin.
     */
    public ExperimentManager(Context context, AnalyticsProvider analyticsProvider, String origin) {
        this.analyticsProvider = analyticsProvider;
        this.origin = origin;
        maxEvents = null;
    }

    /**
     * Starts from the active properties and takes entries off the front of the deque before each
     * add, so the count stays below the limit. With limit 3, active [a, b, c] and payloads d, e: a
     * is cleared before d is added and b before e, leaving [c, d, e].
     */
    private void recordExperiments(List list) {
        Deque arrayDeque = new ArrayDeque(getActiveExperiments());
        int limit = getMaxEvents();

        for (Object obj : list) {
            ExperimentPayload next = (ExperimentPayload) obj;
            // Drop the oldest entries so the limit is never exceeded
            while (arrayDeque.size() >= limit) {
                clearExperiment(((AnalyticsApi.ConditionalUserProperty) arrayDeque.pollFirst()).name);
            }
            AnalyticsApi.ConditionalUserProperty conditionalUserProperty = next.toConditionalUserProperty(origin);
            addExperiment(conditionalUserProperty);
            arrayDeque.offer(conditionalUserProperty);
        }
    }

    /**
     * Each element must be a Map. ExperimentPayload.fromMap may throw ExperimentException, which
     * ends setExperiments before any SDK property is changed.
     */
    private static List parsePayloads(List list) throws ExperimentException {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(ExperimentPayload.fromMap((Map) iterator.next()));
        }
        return arrayList;
    }

    private List getActiveExperiments() {
        return ((AnalyticsApi) analyticsProvider.get()).getConditionalUserProperties(origin, "");
    }

    private ArrayList excludeKnownPayloads(List list, Set set) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!set.contains(((ExperimentPayload) obj).getExperimentId())) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    private ArrayList excludeKnownConditions(List list, Set set) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            if (!set.contains(((AnalyticsApi.ConditionalUserProperty) obj).name)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * The SDK is asked only on the first call; later calls reuse the cached value for the life of
     * this manager.
     */
    private int getMaxEvents() {
        if (maxEvents == null) {
            maxEvents = ((AnalyticsApi) analyticsProvider.get()).getMaxUserProperties(origin);
        }
        return maxEvents;
    }

    private void clearExperiment(String str) {
        ((AnalyticsApi) analyticsProvider.get()).clearConditionalUserProperty(str, null, null);
    }

    private void clearExperiments(Collection collection) {
        for (Object obj : collection) {
            clearExperiment(((AnalyticsApi.ConditionalUserProperty) obj).name);
        }
    }

    private void replaceExperiments(List list) throws ExperimentException {
        // An empty list means no experiment should stay, so every active property is cleared.
        if (list.isEmpty()) {
            clearAllExperiments();
            return;
        }

        Set payloadIds = new HashSet();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            payloadIds.add(((ExperimentPayload) iterator.next()).getExperimentId());
        }

        List activeExperiments = getActiveExperiments();
        Set activeIds = new HashSet();
        for (Object next : activeExperiments) {
            activeIds.add(((AnalyticsApi.ConditionalUserProperty) next).name);
        }
        // Clearing runs first, and recordExperiments re-reads the active list after these clears.
        // Example: active {A, B} and payloads {B, C} clear A, record C and leave B untouched.
        clearExperiments(excludeKnownConditions(activeExperiments, payloadIds));
        recordExperiments(excludeKnownPayloads(list, activeIds));
    }

    private void checkAvailable() throws ExperimentException {
        if (analyticsProvider.get() == null) {
            throw new ExperimentException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    public void clearAllExperiments() throws ExperimentException {
        checkAvailable();
        clearExperiments(getActiveExperiments());
    }

    public void setExperiments(List list) throws ExperimentException {
        checkAvailable();
        // The availability check runs before the null check, so a missing SDK is reported even
        // when the list is null.
        if (list != null) {
            replaceExperiments(parsePayloads(list));
            return;
        }
        throw new IllegalArgumentException("The replacementExperiments list is null.");
    }

    private void addExperiment(AnalyticsApi.ConditionalUserProperty conditionalUserProperty) {
        ((AnalyticsApi) analyticsProvider.get()).setConditionalUserProperty(conditionalUserProperty);
    }
}
