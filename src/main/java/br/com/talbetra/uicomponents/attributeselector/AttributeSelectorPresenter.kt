/*
 * Keeps only the available options and sends their descriptions to the view, so a dropdown
 * position equals an index into the stored list.
 */
package br.com.talbetra.uicomponents.attributeselector

class AttributeSelectorPresenter(private val view: AttributeSelectorContract.View) : AttributeSelectorContract.Presenter {

    private var attributeOptions: List<AttributeOption> = ArrayList()

    override fun setupAttributeOptions(options: List<AttributeOption>) {
        // Filtering before both storing and mapping keeps the stored list and the shown list the
        // same length and order.
        val availableOptions = options.filter { it.available }
        this.attributeOptions = availableOptions
        view.addAttributeOptions(availableOptions.map { it.description })
    }

    override fun selectAttributeOption(position: Int): AttributeOption {
        // An out-of-range position, including any position when no options are set, returns a
        // default AttributeOption with available false instead of throwing.
        if (position < 0 || position > attributeOptions.lastIndex)
            return AttributeOption()

        return attributeOptions[position]
    }
}
