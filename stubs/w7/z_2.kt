// Stand-in for kotlinx.coroutines' ThreadState (obfuscated as w7.z_2): called members only.
package w7

import kotlin.coroutines.CoroutineContext

/** The old states (b) of the n thread-context elements (c) that an update changed, in order. */
class z_2(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val b = arrayOfNulls<Any?>(n)

    @JvmField
    val c = arrayOfNulls<w_2?>(n)

    private var count = 0

    fun add(element: w_2, oldState: Any?) {
        b[count] = oldState
        c[count++] = element
    }
}
