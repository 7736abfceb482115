/*
 * Converts on-site config between the domain model and the stored entity. It writes through
 * OnSiteConfigDao on set and maps the stored entity back on get. Session counting and the animated
 * flag are delegated straight to the DAO.
 */
package app.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import talbetra.com.napps.localdatasource.onsite.OnSiteLocalDataSource

class OnSiteLocalDataSourceImpl(
    private val onSiteConfigDao: OnSiteConfigDao
) : OnSiteLocalDataSource {

    /**
     * Every insert uses id 0 and resets alreadyAnimated to false.
     */
    override suspend fun setOnSiteConfig(onSiteConfig: OnSiteConfigDomain) {
        // A newly stored config starts with all of its sessions remaining
        onSiteConfigDao.insert(
            OnSiteConfigEntity(
                0,
                onSiteConfig.maxSessions,
                onSiteConfig.maxSessions,
                onSiteConfig.message,
                onSiteConfig.timeToTriggerAnimationInMillis,
                onSiteConfig.durationInMillis,
                false
            )
        )
    }

    override suspend fun decreaseSession() {
        onSiteConfigDao.decreaseSession()
    }

    override suspend fun getOnSiteConfig(): OnSiteConfigDomain? {
        // The mapping is positional, and the domain constructor takes its fields in a different
        // order than the entity's. Reordering either constructor would silently mismatch the
        // fields.
        onSiteConfigDao.getConfig()?.let { config ->
            return OnSiteConfigDomain(
                config.maxSessions,
                config.timeToTriggerAnimationInMillis,
                config.message,
                config.durationInMillis,
                config.remainingSessions,
                config.alreadyAnimated
            )
        }
        // Returned when the DAO holds no config.
        return null
    }

    override suspend fun setOnSiteAlreadyAnimated(alreadyAnimated: Boolean) {
        onSiteConfigDao.setAlreadyAnimated(alreadyAnimated)
    }
}
