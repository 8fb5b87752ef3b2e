/*
 * Nested settings holding schema and config version strings and a Schemas object; any of them may
 * be null.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Config (

    @SerializedName("db_schema_version") val dbSchemaVersion : String? = null,
    @SerializedName("schemas") val schemas : Schemas? = null,
    @SerializedName("config_version") val configVersion : String? = null
)
