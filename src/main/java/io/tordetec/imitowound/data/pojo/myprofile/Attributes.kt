/*
 * Profile attributes that Gson reads from snake_case keys; every field is nullable, so a missing
 * key leaves null, and config holds a nested Config.
 */
package io.tordetec.imitowound.data.pojo.myprofile

import com.google.gson.annotations.SerializedName

data class Attributes (

    @SerializedName("last_name") val lastName : String? = null,
    @SerializedName("title") val title : String? = null,
    @SerializedName("first_name") val firstName : String? = null,
    @SerializedName("organization") val organization : String? = null,
    @SerializedName("is_admin") val isAdmin : Boolean? = null,
    @SerializedName("config") val config : Config? = null
)
