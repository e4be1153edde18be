/*
 * Builds the config request URL from a base address and a path derived from the package name. To
 * these it adds fixed version parameters and three values read from the default PreferenceStore.
 * NetConfigUtils wraps the single INSTANCE in a Lazy, so the URL is built on the first getUrl call
 * and later calls get that same string.
 */
package com.elrilin.cpaqias.powerfulclean.tools;

import android.net.Uri;
import android.util.Base64;

import app.util.PreferenceStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class UrlProvider extends Lambda implements Function0 {
    public static final UrlProvider INSTANCE = new UrlProvider();

    public UrlProvider() {
        super(0);
    }

    @Override
    public final String invoke() {
        // The "cleaner.backend" setting (a system property) points it at a stand-in backend (README).
        StringBuilder stringBuilder = new StringBuilder(System.getProperty("cleaner.backend", "https://api.cleaner-config.example") + "/");
        // the path segment is cut from the lowercase letters of the package name
        StringBuilder lowercaseLetters = new StringBuilder();
        // The lowercase letters of the package name form "comexamplecleanerapp"; substring(4, 9)
        // then takes "xampl", so the path becomes "xamplspk".
        int length = "com.example.cleaner.app".length();
        for (int i = 0; i < length; i++) {
            char letter = "com.example.cleaner.app".charAt(i);
            if (Character.isLowerCase(letter)) {
                lowercaseLetters.append(letter);
            }
        }
        String pathPart = lowercaseLetters.toString().substring(4, 9);
        String baseUrl = stringBuilder.append(pathPart).append("spk").toString();
        StringBuilder urlBuilder = new StringBuilder(baseUrl)
                .append(new StringBuilder().append("?pkg=").append("com.example.cleaner.app").toString());
        // The referrer is Base64-encoded from its UTF-8 bytes and then URL-encoded, while gid and
        // uuid below are appended as stored, with no encoding.
        String referrer = PreferenceStore.getDefault().getString("referrer", "");
        byte[] bytes = referrer.getBytes(Charsets.UTF_8);
        // Base64.DEFAULT output ends in a newline; the value is URL-encoded.
        return urlBuilder.append("&referrer=" + Uri.encode(Base64.encodeToString(bytes, Base64.DEFAULT))).append("&vn=1.2").append("&vc=3")
                .append("&device=" + PreferenceStore.getDefault().getString("gid", ""))
                .append("&aid=" + PreferenceStore.getDefault().getString("uuid", "")).toString();
    }
}
