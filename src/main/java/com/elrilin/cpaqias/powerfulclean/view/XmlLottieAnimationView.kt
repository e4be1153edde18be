package com.elrilin.cpaqias.powerfulclean.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** The Lottie view that the layouts declare; each page sets its animation from code. */
class XmlLottieAnimationView(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context, attrs)
