/*
 * Binds the splash privacy panel. It underlines the policy label and opens the policy page in a
 * viewer when the label is tapped. On agreement it records consent, starts the application's
 * services and notifies the listener. The constructor does the binding, so both click listeners
 * are set as soon as the holder is built.
 */
package com.elrilin.cpaqias.powerfulclean.activity.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import app.binding.SplashPrivacyBinding
import app.common.PrivacySettings
import com.elrilin.cpaqias.powerfulclean.MyApplication
import kotlin.jvm.internal.Ref.BooleanRef

class PrivacyPolicyHolder(
    val binding: SplashPrivacyBinding,
    val context: Activity,
    val listener: PrivacyListener,
) {

    init {
        bindViews()
    }

    fun bindViews() {
        val spannable = SpannableString("Privacy Policy")
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.policyText.text = spannable
        binding.policyText.setOnClickListener { onPrivacyLinkClick(this) }

        // Makes sure the agree tap is handled only once
        val clickLock = BooleanRef()
        // The lock is created on each bindViews call and captured by this listener, so calling
        // bindViews again gives the new listener a fresh lock.
        binding.agreeButton.setOnClickListener { onAgreeClick(clickLock, this) }
    }

    private fun onPrivacyLinkClick(holder: PrivacyPolicyHolder) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
        holder.context.startActivity(intent)
    }

    private fun onAgreeClick(clickLock: BooleanRef, holder: PrivacyPolicyHolder) {
        if (clickLock.element) return
        // The flag is set before any work, so a repeat tap returns at once even if a later step
        // throws.
        clickLock.element = true

        PrivacySettings.setPrivacyAgreed(true)
        // The cast throws ClassCastException if the activity's application is not MyApplication.
        val app = holder.context.application as MyApplication
        app.initServices()
        holder.listener.onPrivacyAgreed()
    }

    interface PrivacyListener {
        fun onPrivacyAgreed()
    }
}
