/*
 * Contract for running an app-update step named by a string action.
 */
package app.update2

interface AppUpdateAction {

    fun execute(action: String)
}
