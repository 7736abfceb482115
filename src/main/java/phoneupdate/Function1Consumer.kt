package phoneupdate

import io.reactivex.functions.Consumer

// Every case index forwards the value to the wrapped function.
class Function1Consumer(private val function: (value: Any) -> Unit, private val caseIndex: Int) : Consumer<Any> {
    /**
     * caseIndex is never read here; the value always reaches the wrapped function as Any.
     */
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
