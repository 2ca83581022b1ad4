/*
 * Performs an HTTP request off the calling thread and delivers the status code and message back
 * through a Handler. request hands the fetch to the executor and wraps its outcome in a Result. It
 * then posts the completion callback to the handler's thread.
 */
package liftoff.ads

import android.os.Handler
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

internal class HttpUrlRequester(
    private val executor: Executor,
    private val handler: Handler
) : UrlRequester {

    @Throws(IOException::class)
    private fun fetchResponse(url: URL): UrlRequester.Response {
        val urlConnection = url.openConnection()
        // Non-HTTP URLs, such as file URLs, are rejected, and runCatching turns the exception into
        // a failed Result.
        if (urlConnection !is HttpURLConnection) {
            throw IllegalArgumentException("URL protocol is not HTTP: $url")
        }
        try {
            urlConnection.connect()
            return UrlRequester.Response(urlConnection.responseCode, urlConnection.responseMessage)
        } finally {
            // Disconnect runs even when connect throws.
            urlConnection.disconnect()
        }
    }

    override fun request(
            url: URL,
            completionHandler: (Result<UrlRequester.Response>) -> Unit
    ) {
        executor.execute(object: Runnable {
            override fun run() {
                val result = runCatching {
                    fetchResponse(url)
                }
                handler.post(object: Runnable {
                    override fun run() {
                        completionHandler.invoke(result)
                    }
                })
            }
        })
    }

}
