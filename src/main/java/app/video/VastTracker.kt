/*
 * Fires VAST tracking URLs for creative and companion events. At construction it builds two
 * registries, one per event kind, and each one parses that kind's tracking entries into valid URLs
 * grouped by event type. A tracking call looks up the registry for its type and sends one HTTP
 * request per URL. Types in that registry's unrepeatable set are sent only the first time.
 * Malformed URLs and failed requests go to the listener as VAST tracking errors, and successful
 * responses are only logged.
 */
package app.video

import app.common.HttpClient
import app.common.Logger
import app.common.toCreativeError
import app.proto.CreativeProto.Creative3
import app.proto.ErrorCode
import io.liftoff.google.protobuf.k0_2
import java.net.MalformedURLException
import java.net.URL

@Suppress("unused")
internal class VastTracker(
    vast: Creative3,
    private val listener: TrackingListener,
    private val httpClient: HttpClient = HttpClient.create(),
) {

    /**
     * Creative events are built with the linear unrepeatable set and companion events with the
     * companion set, so the same repeat rule can differ between the two kinds.
     */
    private val creativeEvents = TrackingEventRegistry(
        eventList = vast.creative.trackingEventsList,
        typeExtractor = { event: Creative3.CreativeMetadata.TrackingEvent -> event.type },
        uriStringExtractor = { event: Creative3.CreativeMetadata.TrackingEvent -> event.uri },
        unrepeatable = UnrepeatableEvents.linear()
    )

    private val companionEvents = TrackingEventRegistry(
        eventList = vast.companion.trackingEventsList,
        typeExtractor = { event: Creative3.Companion.CompanionTracking -> event.type },
        uriStringExtractor = { event: Creative3.Companion.CompanionTracking -> event.uri },
        unrepeatable = UnrepeatableEvents.companion()
    )

    fun trackCompanionEvent(eventType: Creative3.Companion.CompanionTracking.EventType) {
        companionEvents.fire(eventType)
    }

    fun trackCreativeEvent(eventType: Creative3.CreativeMetadata.TrackingEvent.EventType) {
        creativeEvents.fire(eventType)
    }

    /**
     * @param T Event type in VAST, either a [Creative3.Companion.CompanionTracking] or [Creative3.CreativeMetadata.TrackingEvent]
     * @param E Backing PB event enum for the @param T event type.
     */
    private inner class TrackingEventRegistry<T, E>(
        eventList: List<T>,
        typeExtractor: (T) -> E,
        uriStringExtractor: (T) -> String,
        private val unrepeatable: Set<E>
    ) where E: k0_2 {

        /**
         * Built eagerly while the tracker is constructed, so malformed-URL errors reach the
         * listener before any event is fired.
         */
        private val urlsByType = buildUrlMap(eventList, typeExtractor, uriStringExtractor)

        private fun buildUrlMap(
            eventList: List<T>,
            typeExtractor: (T) -> E,
            uriStringExtractor: (T) -> String
        ): Map<E, MutableList<URL>> {
            // The capacity is sized to the entry count, since there can never be more distinct
            // types than entries.
            val urls = HashMap<E, MutableList<URL>>(eventList.size)

            eventList.forEach {
                val type = typeExtractor(it)

                // Ignore unknown events
                if (type.number == 0) return@forEach

                val uriString = uriStringExtractor(it)

                val url = try {
                    URL(uriString)
                } catch (e: MalformedURLException) {
                    // The bad entry is skipped and the remaining entries are still processed.
                    listener.onError(ErrorCode.VAST_TRACKING_ERROR.toCreativeError("Malformed URL: $uriString"))
                    return@forEach
                }

                // Entries sharing a type accumulate in list order; for example, two entries of one
                // type with URLs a and b map that type to [a, b].
                val urlList = urls[type] ?: ArrayList<URL>().also { urls[type] = it }
                urlList.add(url)
            }

            return urls
        }

        /**
         * Used only to decide whether an unrepeatable type has already fired.
         */
        private var firedTypes = LinkedHashSet<E>()

        fun fire(eventType: E) {
            // A type with no valid URLs returns here and is never recorded as fired.
            val urls = urlsByType[eventType] ?: return

            // A repeatable type passes this check on every call and is re-sent each time.
            if (firedTypes.contains(eventType) && unrepeatable.contains(eventType)) {
                return
            }

            // The type is recorded before any request runs, so an unrepeatable type stays fired
            // even if all its requests fail.
            firedTypes.add(eventType)

            // Each URL gets its own request and its own result callback, so one failure does not
            // stop the others.
            urls.forEach { url ->
                httpClient.request(url) { result ->
                    result
                        .onSuccess { Logger.log("VASTTracking", "$url ${it.statusCode} ${it.body}") }
                        .onFailure { listener.onError(ErrorCode.VAST_TRACKING_ERROR.toCreativeError("Failed making HTTP request to $url: $it")) }
                }
            }
        }

    }

}
