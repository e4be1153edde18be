package state

import app.common.PrivacySettings
import app.util.PreferenceStore

/** App-wide state that pages and services read, kept in the default preferences. */
object AppState {

    /**
     * A tool page reached before the user agreed to the privacy policy (from a notification or a
     * shortcut) closes at once: nothing runs before consent.
     */
    @JvmStatic
    fun shouldFinish(): Boolean = !PrivacySettings.isPrivacyAgreed()

    /** Remote config "isAdAlwaysOn" = 1 shows the native card on result pages with few results. */
    @JvmStatic
    fun isAdAlwaysOn(): Boolean = PreferenceStore.getDefault().getString("isAdAlwaysOn", "0") == "1"

    /** Pages on top of which a return from the background does not show the splash again. */
    @JvmStatic
    fun getExcludedPages(): List<String> = listOf("AppStartActivity")

    /** "1" once the install referrer was read; empty before. */
    fun getReferrerState(): String = PreferenceStore.getDefault().getString("referrerState", "")

    fun setReferrerState(state: String) = PreferenceStore.getDefault().putString("referrerState", state)

    /** "1" once the remote config was received. */
    fun setConfigStatus(status: String) = PreferenceStore.getDefault().putString("configStatus", status)
}
