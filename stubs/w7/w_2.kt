// Stand-in for the restoring side of kotlinx.coroutines' ThreadContextElement (obfuscated as w7.w_2): called members only.
package w7

interface w_2 {
    /** Puts back the thread state that the matching update replaced. */
    fun a(oldState: Any?)
}
