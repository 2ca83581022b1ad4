package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.PlatformRandom

/**
 * A [Random] provider that uses [ThreadLocalRandom] to generate random numbers.
 *
 */
class ThreadLocalRandomProvider : PlatformRandom() {

  /**
   * Looked up on every call because the instance belongs to the calling thread.
   */
  override fun source(): Random = ThreadLocalRandom.current()
}
