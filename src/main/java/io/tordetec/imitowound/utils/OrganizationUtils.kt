/*
 * Both checks parse the user's config schema version as a double, which throws on non-numeric
 * text. Organization support needs a version of at least 2.0, while a missing version still counts
 * as correct.
 */
package io.tordetec.imitowound.utils

import io.tordetec.imitowound.data.pojo.myprofile.User

object OrganizationUtils {

    fun isOrganizationSupported(user: User?): Boolean {
        val dbSchemaVersion = user?.attributes?.config?.dbSchemaVersion
        return !dbSchemaVersion.isNullOrEmpty() && dbSchemaVersion.toDouble() >= 2.0
    }

    fun isCorrectAppVersion(user: User?): Boolean {
        val dbSchemaVersion = user?.attributes?.config?.dbSchemaVersion
        return dbSchemaVersion.isNullOrEmpty() || !(dbSchemaVersion.toDouble() < 2.0)
    }

}
