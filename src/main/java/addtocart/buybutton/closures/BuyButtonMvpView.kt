/*
 * View contract driven by the SKU availability presenter, with one method per outcome.
 */
package addtocart.buybutton.closures

public interface `BuyButtonMvpView` {

    public fun showAvailable()

    public fun showUnavailable()

}
