/*
 * Reply parsed by Gson into a project id and a bundle URL; a key that is absent stays null.
 */
package io.tordetec.imitowound.data.pojo.localise

import com.google.gson.annotations.SerializedName

data class LocaliseResponse(
    @SerializedName("project_id")
    val projectId: String? = null,

    @SerializedName("bundle_url")
    val bundleUrl: String? = null
)
