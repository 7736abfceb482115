package app.dordetro

import kotlin.jvm.internal.FunctionReferenceImpl
import productlist.dordetro.DiscountState

class LoginResultConsumer(
        context: Any?) : FunctionReferenceImpl(1, context, DordeTroPresenter::class.java, "handleError", "handleError(Ljava/lang/Throwable;)Lnetshoes/com/napps/pdp/dordetro/presentation/domain/DordeTroBuyItemStatus;", 0), (Throwable) -> Any? {
    override fun invoke(p1: Throwable): Any? {
        // The receiver must be a DordeTroPresenter or the cast throws. Any throwable becomes a
        // DiscountState.Error value instead of propagating.
        return (receiver as DordeTroPresenter).run { DiscountState.Error(p1) }
    }
}
