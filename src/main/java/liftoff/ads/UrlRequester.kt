/*
 * Contract for asynchronous URL requests that report their status through a Result callback.
 */
package liftoff.ads

import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

interface UrlRequester {
  fun request(
    url: URL,
    completionHandler: (Result<Response>) -> Unit
  )


  class Response(val statusCode: Int, val statusMessage: String)

  companion object {

    val instance: UrlRequester
            get() = lazyInstance.value
    // Built on first access, it runs requests on one background thread and returns callbacks on
    // the main looper.
    private val lazyInstance = lazy { HttpUrlRequester(Executors.newSingleThreadExecutor(), Handler(Looper.getMainLooper())) }
  }
}
