package com.elrilin.cpaqias.powerfulclean.activity.splash

import androidx.appcompat.app.AppCompatActivity

class AppStartActivity : AppCompatActivity()
