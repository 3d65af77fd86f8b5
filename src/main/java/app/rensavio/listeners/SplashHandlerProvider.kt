package app.rensavio.listeners

import com.norrorio.rensavio.ui.SplashActivity

/**
 * Supplies a [SplashHandler] for discriminator 0; otherwise returns the captured object.
 */
class SplashHandlerProvider(private val target: Any, private val discriminator: Int) : () -> Any {
    /**
     * For discriminator 0 the target must be a SplashActivity. Any other discriminator returns the
     * target unchanged.
     */
    override fun invoke(): Any {
        return when (discriminator) {
            0 -> {
                SplashHandler(target as SplashActivity)
            }
            else -> {
                target
            }
        }
    }
}
