// Stand-in for the fold operations of kotlinx.coroutines' thread-context handling (obfuscated as z6.c): called members only.
package z6

import kotlin.coroutines.CoroutineContext
import r7.r1_2
import w7.z_2

object c {
    /** Counts the thread-context elements: 0 for none, the element itself for one, else the count. */
    @JvmField
    val k: (Any?, CoroutineContext.Element) -> Any? = { acc, element ->
        if (element !is r1_2) acc else when (acc) {
            0 -> element
            is Int -> acc + 1
            else -> 2
        }
    }

    /** Finds the first thread-context element. */
    @JvmField
    val l: (r1_2?, CoroutineContext.Element) -> r1_2? = { found, element -> found ?: element as? r1_2 }

    /** Updates each thread-context element in turn, keeping its old state for the restore. */
    @JvmField
    val m: (z_2, CoroutineContext.Element) -> z_2 = { state, element ->
        if (element is r1_2) {
            state.add(element, element.f(state.context))
        }
        state
    }
}
