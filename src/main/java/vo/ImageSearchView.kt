package vo

/**
 * The source a product list uses to search by picture.
 */
interface ImageSearchView
