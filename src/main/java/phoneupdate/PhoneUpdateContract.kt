/*
 * Presenter actions the phone update sheet triggers: submit a number, and validate fields by a
 * numeric state code.
 */
package phoneupdate

interface PhoneUpdateContract {
    fun submitNewPhone(newNumber: String)
    fun validateFields(state: Int)
}
