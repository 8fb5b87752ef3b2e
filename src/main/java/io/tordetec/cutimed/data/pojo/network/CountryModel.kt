/*
 * Holds a nullable country ISO code, mapped by Gson from the JSON key iso_code.
 */
package io.tordetec.cutimed.data.pojo.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CountryModel(@SerializedName("iso_code")
                        val isoCode: String?): Serializable
