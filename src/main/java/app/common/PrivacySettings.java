/*
 * Reads and writes two persisted flags, privacy agreement and guide shown, through the default
 * preference store. Each setter updates its in-memory field first and then stores it. Each getter
 * uses that field only as the fallback when nothing is stored.
 */
package app.common;

import app.util.PreferenceStore;

public final class PrivacySettings
{
    public static final PrivacySettings INSTANCE = new PrivacySettings();
    public static String defaultText = "";
    public static boolean defaultAgreed = true;
    public static boolean defaultGuide = true;
    /**
     * Both flags start false, so before any save or setter call the getters return false.
     */
    public static boolean ifAgreePrivacy;
    public static boolean isGuide;

    public static boolean isPrivacyAgreed()
    {
        return PreferenceStore.getDefault()
                .getBoolean("ifAgreePrivacy", ifAgreePrivacy);
    }

    public static boolean isGuideShown()
    {
        return PreferenceStore.getDefault()
                .getBoolean("isGuide", isGuide);
    }

    public static void setGuideShown(boolean shown)
    {
        isGuide = shown;
        PreferenceStore.getDefault()
                .putBoolean("isGuide", isGuide, true);
    }

    public static void setPrivacyAgreed(boolean agree)
    {
        ifAgreePrivacy = agree;
        PreferenceStore.getDefault()
                .putBoolean("ifAgreePrivacy", ifAgreePrivacy, true);
    }
}
