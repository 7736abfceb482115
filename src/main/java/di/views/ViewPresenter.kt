/*
 * Presenter that only holds the View it was created with.
 */
package di.views

class ViewPresenter(@JvmField val view: View) : Presenter
