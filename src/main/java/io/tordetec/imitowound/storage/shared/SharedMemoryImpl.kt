/*
 * Keeps the app's settings, session data and cached content on the device in the Hawk key-value
 * store, each value under a fixed key from the companion object. Simple values are stored as they
 * are. The auth response and user profile are turned into JSON by one shared Gson instance, and
 * the auth response is also encrypted with CryptoUtils before it is stored and decrypted when
 * read. Most getters give a default when the key is absent. clearAll empties the whole store but
 * first reads a chosen set of values and then writes them back, so those values survive a reset.
 */
package io.tordetec.imitowound.storage.shared

import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.imitowound.data.pojo.localise.LanguagePoeditor
import io.tordetec.imitowound.data.pojo.measurement.MeasureUnits
import io.tordetec.imitowound.data.pojo.myprofile.UserMe
import io.tordetec.imitowound.data.pojo.todosetting.ToDoSettingType
import io.tordetec.imitowound.utils.security.CryptoUtils

class SharedMemoryImpl : SharedMemory {

    /**
     * Stored data is found only through these key strings. If a string is renamed, values saved
     * under the old name stay orphaned and reads fall back to their defaults.
     */
    companion object {
        private const val KEY_SAVE_TOKEN = "key_save_token"
        private const val KEY_SUPERVISOR_ORGANIZATION = "key_supervisor_organization"
        private const val KEY_IS_MY_ORGANIZATION_SELECTED = "key_is_my_organization_selected"
        private const val KEY_LAST_USER_NAME = "key_last_username"
        private const val KEY_ME = "key_me"
        private const val KEY_SIZE = "key_size"
        private const val KEY_IS_SUBSCRIBED = "key_is_subscribed"
        private const val KEY_IS_NEED_FIRST_SHOW_SUBSCRIPTION = "KEY_IS_NEED_FIRST_SHOW_SUBSCRIPTION"
        private const val KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS = "KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS"
        private const val KEY_IS_FIRST_TIME = "key_is_first_time"
        private const val KEY_FIRST_INSTALL_TIME = "KEY_FIRST_INSTALL_TIME"
        private const val KEY_CURRENT_VERSION = "KEY_CURRENT_VERSION"
        private const val KEY_LOCALIZATION_EN = "key_localization_en"
        private const val KEY_LOCALIZATION_DE = "key_localization_de"
        private const val KEY_LOCALIZATION_FR = "key_localization_fr"
        private const val KEY_LOCALIZATION_ES = "key_localization_es"
        private const val KEY_LOCALIZATION_PT = "key_localization_pt"
        private const val KEY_LOCALIZATION_UK = "key_localization_uk"
        private const val KEY_IS_ORGANIZATION_ENABLED = "KEY_IS_ORGANIZATION_ENABLED"
        private const val KEY_PRIVATE_AUTH_TIMESTAMP = "key_private_auth_timestamp"
        private const val KEY_EMAIL_LIST_FOR_NOTIFICATION = "key_email_list"
        private const val KEY_IS_PRE_FILL_ASSESSMENT_INFO = "KEY_IS_PRE_FILL_ASSESSMENT_INFO"
        private const val KEY_IS_SIMULATE_SMALL_STORAGE = "KEY_IS_SIMULATE_SMALL_STORAGE"
        private const val KEY_LAST_SHOW_RATE_US_TIME = "KEY_LAST_SHOW_RATE_US_TIME"
        private const val KEY_ORG_INFO_BOX = "KEY_ORG_INFO_BOX"
        private const val KEY_ALREADY_SEND_SUBSCRIPTION_STATUS = "KEY_ALREADY_SEND_SUBSCRIPTION_STATUS"
        private const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
        private const val KEY_TODO_SETTING = "KEY_TODO_SETTING"
        private const val KEY_ALREADY_SHOWED_EXPIRING_SUBSCRIPTION_DIALOG = "KEY_ALREADY_SHOWED_EXPIRING_SUBSCRIPTION_DIALOG"
        private const val KEY_SIZE_UNITS_ORDINAL = "key_size_units_ordinal"
    }

    /**
     * Default-configured Gson, shared by the auth response and user profile conversions. Any
     * change here affects both.
     */
    private val gson = GsonBuilder().create()

    /**
     * Reads eight values, wipes the store, then writes the eight values back. The reads must come
     * before deleteAll, or every getter would return its default. A key that was never set comes
     * back as its getter's default and is now written explicitly. For example, a missing
     * first-install time is read as -1 and stored as -1. Every other key, including the token,
     * profile and localisation strings, is removed.
     */
    override fun clearAll() {
        val isFirstTime = isFirstTime()
        val isSubscribed = isSubscribed()
        val isPreFillAssessmentInfo = getIsPreFillAssessmentInfo()
        // Read straight from Hawk with an empty-list default, because no getter here returns the
        // whole notified-email list.
        val emailList = Hawk.get(KEY_EMAIL_LIST_FOR_NOTIFICATION, listOf<String>())
        val installTime = getFirstInstallTime()
        val currentVersion = getCurrentVersion()
        val lastShowRateUsTime = getLastShowRateUsTime()
        val isNeedShowSubscription = isNeedFirstShowSubscription()

        Hawk.deleteAll()
        setIsFirstTime(isFirstTime)
        setIsSubscribed(isSubscribed)
        saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo)
        Hawk.put(KEY_EMAIL_LIST_FOR_NOTIFICATION, emailList)
        saveFirstInstallTime(installTime)
        saveCurrentVersion(currentVersion)
        saveLastShowRateUsTime(lastShowRateUsTime)
        setIsNeedFirstShowSubscription(isNeedShowSubscription)
    }

    /**
     * Removes only the encrypted auth response. After this, getAuthResponse returns an empty
     * AuthResponse() and all other keys are left alone.
     */
    override fun clearToken() {
        Hawk.delete(KEY_SAVE_TOKEN)
    }

    override fun saveAuthResponse(authResponse: AuthResponse) {
        // copy stamps the current time without changing the caller's object. timeWhenAuthGetting
        // therefore records when the response was saved, not when the server sent it.
        val authResponseWithTimestamp = authResponse.copy(timeWhenAuthGetting = System.currentTimeMillis())
        // The value is serialised to JSON and then encrypted, so the store holds only the
        // CryptoUtils output string.
        Hawk.put(KEY_SAVE_TOKEN, CryptoUtils(gson.toJson(authResponseWithTimestamp)).encrypt())
    }

    override fun getAuthResponse(): AuthResponse {
        val loginResponse: AuthResponse
        // A missing or empty stored string gives a blank AuthResponse() instead of being
        // decrypted. Otherwise the key is read again, decrypted, and parsed back from JSON.
        loginResponse = if (Hawk.get<String>(KEY_SAVE_TOKEN).isNullOrEmpty()) AuthResponse()
        else gson.fromJson(CryptoUtils(Hawk.get<String>(KEY_SAVE_TOKEN)).decrypt(), AuthResponse::class.java)

        return loginResponse
    }

    override fun saveSupervisorOrganization(organizationName: String) {
        Hawk.put(KEY_SUPERVISOR_ORGANIZATION, organizationName)
    }

    override fun getSupervisorOrganization(): String {
        return Hawk.get(KEY_SUPERVISOR_ORGANIZATION, "")
    }

    override fun saveIsMyOrganizationSelected(isMyOrganization: Boolean) {
        Hawk.put(KEY_IS_MY_ORGANIZATION_SELECTED, isMyOrganization)
    }

    override fun getIsMyOrganizationSelected(): Boolean {
        return Hawk.get(KEY_IS_MY_ORGANIZATION_SELECTED, true)
    }

    override fun saveMe(userMe: UserMe) {
        Hawk.put(KEY_ME, gson.toJson(userMe))
    }

    /**
     * When nothing was saved, Hawk.get returns null, and Gson's fromJson returns null for null
     * input. That is why the return type is nullable.
     */
    override fun getMe(): UserMe? {
        return gson.fromJson(Hawk.get<String>(KEY_ME), UserMe::class.java)
    }

    override fun saveLastUserName(userName: String) {
        Hawk.put(KEY_LAST_USER_NAME, userName)
    }

    override fun getLastUserName(): String {
        return Hawk.get(KEY_LAST_USER_NAME, "")
    }

    override fun saveSize(size: Int) {
        Hawk.put(KEY_SIZE, size)
    }

    override fun getSize(): Int {
        // Returns 50 until saveSize is first called.
        return Hawk.get(KEY_SIZE, 50)
    }

    override fun saveSizeUnitsOrdinal(sizeUnitOrdinal: Int) {
        Hawk.put(KEY_SIZE_UNITS_ORDINAL, sizeUnitOrdinal)
    }

    override fun getSizeUnitsOrdinal(): Int {
        // The unit is stored as an enum ordinal, MILLIMETERS by default. Reordering MeasureUnits
        // constants would change what an already stored number means.
        return Hawk.get(KEY_SIZE_UNITS_ORDINAL, MeasureUnits.MILLIMETERS.ordinal)
    }

    override fun isSubscribed(): Boolean {
        return Hawk.get(KEY_IS_SUBSCRIBED, false)
    }

    override fun setIsSubscribed(isSubscribed: Boolean) {
        Hawk.put(KEY_IS_SUBSCRIBED, isSubscribed)
    }

    override fun getZohoInactiveSubscriptionStatus(): Boolean {
        return Hawk.get(KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS, false)
    }

    override fun setZohoInactiveSubscriptionStatus(isInactiveZohoStatus: Boolean) {
        Hawk.put(KEY_IS_ZOHO_INACTIVE_SUBSCRIPTION_STATUS, isInactiveZohoStatus)
    }

    override fun isNeedFirstShowSubscription(): Boolean {
        // Defaults to true, so before any call to the setter the app reports that the first
        // subscription screen still needs showing.
        return Hawk.get(KEY_IS_NEED_FIRST_SHOW_SUBSCRIPTION, true)
    }

    override fun setIsNeedFirstShowSubscription(isNeed: Boolean) {
        Hawk.put(KEY_IS_NEED_FIRST_SHOW_SUBSCRIPTION, isNeed)
    }

    override fun isFirstTime(): Boolean {
        // Defaults to true when the key is absent. clearAll keeps this value, so a reset does not
        // make the app look freshly installed.
        return Hawk.get(KEY_IS_FIRST_TIME, true)
    }

    override fun setIsFirstTime(isFirstTime: Boolean) {
        Hawk.put(KEY_IS_FIRST_TIME, isFirstTime)
    }

    override fun saveFirstInstallTime(firstInstallTime: Long) {
        Hawk.put(KEY_FIRST_INSTALL_TIME, firstInstallTime)
    }

    override fun getFirstInstallTime(): Long {
        // Hawk.get without a default yields null for a missing key. The elvis operator turns that
        // into -1, meaning never saved.
        return Hawk.get(KEY_FIRST_INSTALL_TIME) ?: -1L
    }


    override fun saveCurrentVersion(currentVersion: String) {
        Hawk.put(KEY_CURRENT_VERSION, currentVersion)
    }

    override fun getCurrentVersion(): String {
        return Hawk.get(KEY_CURRENT_VERSION) ?: ""
    }

    /**
     * Each supported language writes its JSON under its own key. Any other LanguagePoeditor value
     * falls into else, and nothing is stored.
     */
    override fun saveLocalisationMap(lang: LanguagePoeditor, json: String) {
        when (lang) {
            LanguagePoeditor.EN -> {
                Hawk.put(KEY_LOCALIZATION_EN, json)
            }
            LanguagePoeditor.DE -> {
                Hawk.put(KEY_LOCALIZATION_DE, json)
            }
            LanguagePoeditor.FR -> {
                Hawk.put(KEY_LOCALIZATION_FR, json)
            }
            LanguagePoeditor.ES -> {
                Hawk.put(KEY_LOCALIZATION_ES, json)
            }
            LanguagePoeditor.PT -> {
                Hawk.put(KEY_LOCALIZATION_PT, json)
            }
            LanguagePoeditor.UK -> {
                Hawk.put(KEY_LOCALIZATION_UK, json)
            }
            else -> {}
        }
    }

    /**
     * Languages without their own key read the English entry. A language never saved returns "",
     * so callers get an empty string rather than null.
     */
    override fun getLocalizationStringsByLanguage(lang: LanguagePoeditor): String {
        val key = when (lang) {
            LanguagePoeditor.EN -> KEY_LOCALIZATION_EN
            LanguagePoeditor.DE -> KEY_LOCALIZATION_DE
            LanguagePoeditor.FR -> KEY_LOCALIZATION_FR
            LanguagePoeditor.ES -> KEY_LOCALIZATION_ES
            LanguagePoeditor.PT -> KEY_LOCALIZATION_PT
            LanguagePoeditor.UK -> KEY_LOCALIZATION_UK
            else -> KEY_LOCALIZATION_EN
        }
        return Hawk.get(key, "")
    }

    override fun saveIsOrganizationEnabled(isEnabled: Boolean) {
        Hawk.put(KEY_IS_ORGANIZATION_ENABLED, isEnabled)
    }

    override fun getIsOrganizationEnabled(): Boolean {
        return Hawk.get(KEY_IS_ORGANIZATION_ENABLED, false)
    }

    override fun savePrivateAuthTimestamp(timestamp: Long) {
        Hawk.put(KEY_PRIVATE_AUTH_TIMESTAMP, timestamp)
    }

    override fun getPrivateAuthTimestamp(): Long {
        // Returns 0 when no timestamp was saved.
        return Hawk.get(KEY_PRIVATE_AUTH_TIMESTAMP, 0L)
    }

    /**
     * Adds the email once. The list is read, copied into a mutable list (or a new one if the
     * stored list is null), and the whole list is written back. For example, if the stored list is
     * ["a"], adding "a" leaves ["a"] and adding "b" gives ["a","b"].
     */
    override fun setNotifiedTwoSubscriptions(email: String) {
        val list = Hawk.get(KEY_EMAIL_LIST_FOR_NOTIFICATION, listOf<String>())
        val newList = list?.toMutableList() ?: mutableListOf()
        if (!newList.contains(email)) newList.add(email)
        Hawk.put(KEY_EMAIL_LIST_FOR_NOTIFICATION, newList)
    }

    /**
     * Exact, case-sensitive string match against the stored list. An email differing only in case
     * counts as not notified.
     */
    override fun checkWasAlreadyNotified(email: String): Boolean {
        val list = Hawk.get(KEY_EMAIL_LIST_FOR_NOTIFICATION, listOf<String>())
        return list.contains(email)
    }

    override fun saveIsPreFillAssessmentInfo(isPreFillAssessmentInfo: Boolean) {
        Hawk.put(KEY_IS_PRE_FILL_ASSESSMENT_INFO, isPreFillAssessmentInfo)
    }

    override fun getIsPreFillAssessmentInfo(): Boolean {
        return Hawk.get(KEY_IS_PRE_FILL_ASSESSMENT_INFO, true)
    }

    override fun saveIsSimulateSmallStorage(isSmallStorage: Boolean) {
        Hawk.put(KEY_IS_SIMULATE_SMALL_STORAGE, isSmallStorage)
    }

    override fun getIsSimulateSmallStorage(): Boolean {
        return Hawk.get(KEY_IS_SIMULATE_SMALL_STORAGE, false)
    }

    override fun saveLastShowRateUsTime(lastShowRateUsTime: Long) {
        Hawk.put(KEY_LAST_SHOW_RATE_US_TIME, lastShowRateUsTime)
    }

    override fun getLastShowRateUsTime(): Long {
        // Returns -1 when no time was saved. clearAll keeps this value across a reset.
        return Hawk.get(KEY_LAST_SHOW_RATE_US_TIME) ?: -1L
    }

    override fun getOrgInfoBoxShowStatus(): Boolean {
        return Hawk.get(KEY_ORG_INFO_BOX, false)
    }

    override fun setOrgInfoBoxShowStatus(showed: Boolean) {
        Hawk.put(KEY_ORG_INFO_BOX, showed)
    }

    override fun isAlreadySendSubscription(): Boolean {
        return Hawk.get(KEY_ALREADY_SEND_SUBSCRIPTION_STATUS, false)
    }

    /**
     * Only ever sets true. The flag goes back to false only when clearAll wipes it, since clearAll
     * does not keep this key.
     */
    override fun setIsAlreadySendSubscription() {
        Hawk.put(KEY_ALREADY_SEND_SUBSCRIPTION_STATUS, true)
    }

    override fun isAlreadyShowedExpiringSubscriptionPopup(): Boolean {
        return Hawk.get(KEY_ALREADY_SHOWED_EXPIRING_SUBSCRIPTION_DIALOG, false)
    }

    /**
     * Same one-way pattern as the send-subscription flag: set to true here and reset only by
     * clearAll.
     */
    override fun setIsAlreadyShowedExpiringSubscriptionPopup() {
        Hawk.put(KEY_ALREADY_SHOWED_EXPIRING_SUBSCRIPTION_DIALOG, true)
    }

    override fun saveCountryCode(countyCode: String) {
        Hawk.put(KEY_COUNTRY_CODE, countyCode)
    }

    override fun getCountryCode(): String {
        return Hawk.get(KEY_COUNTRY_CODE, "")
    }

    /**
     * Writes the setting, then returns the value read back from the store rather than the
     * argument.
     */
    override fun setToDoSetting(toDoSettingType: ToDoSettingType): ToDoSettingType {
        Hawk.put(KEY_TODO_SETTING, toDoSettingType)
        return getToDoSetting()
    }

    override fun getToDoSetting(): ToDoSettingType {
        // The enum is handed to Hawk directly, not passed through the gson field. ALWAYS_ASK is
        // returned until a setting is saved.
        return Hawk.get(KEY_TODO_SETTING, ToDoSettingType.ALWAYS_ASK)
    }
}
