/*
 * Declares the app's key-value storage contract: flags, counters, timestamps, the user profile and
 * auth data, localisation strings and organization choices. Most values come as matching save/get
 * or set/is pairs. Callers depend only on the interface, so how each value is stored and what an
 * unsaved non-null getter returns are left to the implementation.
 */
package io.tordetec.imitowound.storage.shared

import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.imitowound.data.pojo.localise.LanguagePoeditor
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface SharedMemory {

    fun getToDoSetting(): ToDoSettingType

    fun setToDoSetting(toDoSettingType: ToDoSettingType): ToDoSettingType

    /**
     * Takes no argument, so through this method the flag can only be marked, not cleared;
     * isAlreadySendSubscription reads it.
     */
    fun setIsAlreadySendSubscription()

    fun setIsSubscribed(isSubscribed: Boolean)

    @Throws(
        UnsupportedEncodingException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun saveAuthResponse(authResponse: AuthResponse)

    fun saveMe(userMe: UserMe)

    fun saveCountryCode(countyCode: String)

    fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean)

    fun savePrivateAuthTimestamp(timestamp: Long)

    fun getPrivateAuthTimestamp(): Long

    fun setZohoInactiveSubscriptionStatus(isInactiveZohoStatus: Boolean)

    fun saveSize(size: Int)

    /**
     * clearAll and clearToken are separate entry points; which keys each one removes is up to the
     * implementation.
     */
    fun clearAll()

    fun clearToken()

    fun saveFirstInstallTime(firstInstallTime: Long)

    fun saveCurrentVersion(currentVersion: String)

    fun saveIsSimulateSmallStorage(isSmallStorage: Boolean)

    fun saveSizeUnitsOrdinal(sizeUnitOrdinal: Int)

    /**
     * Keyed by email, so the notified state is per account; setNotifiedTwoSubscriptions records it
     * for that email.
     */
    fun checkWasAlreadyNotified(email: String): Boolean

    fun setNotifiedTwoSubscriptions(email: String)

    /**
     * Declares IOException where saving declares UnsupportedEncodingException, which is its
     * subclass, so a caller catching IOException covers both.
     */
    @Throws(
        IOException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun getAuthResponse(): AuthResponse

    /**
     * Nullable, unlike most getters here, so callers must handle a null result.
     */
    fun getMe(): UserMe?

    fun getCountryCode(): String

    fun getIsPreFillAssessmentInfo(): Boolean

    fun getSize(): Int

    fun isAlreadyShowedExpiringSubscriptionPopup(): Boolean

    fun isFirstTime(): Boolean

    fun setIsFirstTime(isFirstTime: Boolean)

    fun getFirstInstallTime(): Long

    fun getCurrentVersion(): String

    fun getIsSimulateSmallStorage(): Boolean

    fun getSizeUnitsOrdinal(): Int

    /**
     * Like setIsAlreadySendSubscription, it takes no argument and is read back through
     * isAlreadyShowedExpiringSubscriptionPopup.
     */
    fun setIsAlreadyShowedExpiringSubscriptionPopup()

    fun isNeedFirstShowSubscription(): Boolean

    fun setIsNeedFirstShowSubscription(isNeed: Boolean)

    fun isAlreadySendSubscription(): Boolean

    fun isSubscribed(): Boolean

    fun saveLocalisationMap(lang: LanguagePoeditor, json: String)

    /**
     * Nullable result, so callers need a fallback for a language; the strings go in through
     * saveLocalisationMap as one JSON string per LanguagePoeditor.
     */
    fun getLocalizationStringsByLanguage(lang: LanguagePoeditor) : String?

    fun saveLastUserName(userName: String)

    fun getLastUserName(): String

    fun saveLastShowRateUsTime(lastShowRateUsTime: Long)

    fun getLastShowRateUsTime(): Long

    fun saveIsOrganizationEnabled(isEnabled: Boolean)

    fun getIsOrganizationEnabled(): Boolean

    fun setOrgInfoBoxShowStatus(showed: Boolean)

    fun getOrgInfoBoxShowStatus(): Boolean

    fun saveSupervisorOrganization(organizationName: String)

    fun getSupervisorOrganization(): String

    fun getIsMyOrganizationSelected(): Boolean

    fun saveIsMyOrganizationSelected(isMyOrganization: Boolean)

    fun getZohoInactiveSubscriptionStatus(): Boolean
}
