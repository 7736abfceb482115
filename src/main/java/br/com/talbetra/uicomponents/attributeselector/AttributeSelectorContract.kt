/*
 * Splits the selector into a view that only shows description strings and a presenter that keeps
 * the full options and maps positions back to them.
 */
package br.com.talbetra.uicomponents.attributeselector

interface AttributeSelectorContract {
    interface View {
        fun addAttributeOptions(attributeOptions: List<String>)
    }
    interface Presenter {
        fun setupAttributeOptions(options: List<AttributeOption>)
        fun selectAttributeOption(position: Int): AttributeOption
    }
}
