/*
 * Mutable data holder pairing an id with a versionCode, both defaulting to zero.
 */
package talbetra.com.napps.localdatasource.weltalor

data class VersionCodeEntity(
    var id: Int = 0,

    var versionCode: Int = 0
)
