package torranix.ui

/**
 * Loads the featured categories and hands the resulting state to its FeaturedCategoriesContract.
 */
interface FeaturedCategoriesPresenter {
    fun getFeaturedCategories()
}
