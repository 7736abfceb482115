package tooltip

/** Looks a tooltip up by its id and has the view show it; unbind stops a pending lookup. */
interface TooltipPresenter {
    fun show(tooltipId: String)

    fun unbind()
}
