/*
 * Singleton function that returns System.currentTimeMillis(), usable wherever a () -> Long clock
 * is expected.
 */
package banner

object CurrentTimeMillisProvider: () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
