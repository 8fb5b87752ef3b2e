/*
 * Gson fills these nullable user fields from snake_case keys, and getFullName builds a display
 * name from the nested attributes.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("insert_date")
    val insertDate: String? = null,
    @SerializedName("last_update")
    val lastUpdate: String? = null,
    @SerializedName("schema_id")
    val schemaId: String? = null,
    @SerializedName("groups")
    val groups: List<Any>? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null,
    @SerializedName("username")
    val username: String? = null
) {
    /**
     * Joins first and last name with one space; a null attributes object or name becomes empty, so
     * a user with neither yields a single space.
     */
    fun getFullName(): String {
        return "${attributes?.firstName ?: ""} ${attributes?.lastName ?: ""}"
    }
}
