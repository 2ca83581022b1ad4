package liftoff.ads

import checks.TypeCheck
import java.util.Collections
import java.util.HashMap

abstract class AdStore internal constructor() {

  companion object {

    /**
     * synchronizedMap locks each single get or put on the map itself.
     */
    private var cache: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())

    fun find(id: String): AdStore? {
      // The stored entry only goes through a type check; no store is ever returned.
      TypeCheck.check(cache[id])
      return null
    }
  }
}
