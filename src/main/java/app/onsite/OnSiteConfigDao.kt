/*
 * Declares storage operations for the single on-site config record.
 */
package app.onsite

interface OnSiteConfigDao {

    fun insert(onSiteConfig: OnSiteConfigEntity)

    fun getConfig(): OnSiteConfigEntity?

    fun decreaseSession()

    fun setAlreadyAnimated(alreadyAnimated: Boolean)
}
