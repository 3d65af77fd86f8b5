// Stand-in for kotlinx.coroutines' ThreadContextElement (obfuscated as r7.r1_2): called members only.
package r7

import kotlin.coroutines.CoroutineContext
import w7.w_2

/** A context element that sets some thread state while a coroutine runs; f returns the old state. */
interface r1_2 : CoroutineContext.Element, w_2 {
    fun f(context: CoroutineContext): Any?
}
