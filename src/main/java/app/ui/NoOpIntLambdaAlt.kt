/*
 * A shared callback that takes a number and returns nothing.
 */
package app.ui

class NoOpIntLambdaAlt : Function1<Number, Unit>{
    override fun invoke(p1: Number) {
        p1.toInt()
    }
    companion object {
        val INSTANCE = NoOpIntLambdaAlt()
    }
}
