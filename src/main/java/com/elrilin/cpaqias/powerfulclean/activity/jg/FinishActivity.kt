package com.elrilin.cpaqias.powerfulclean.activity.jg

import androidx.appcompat.app.AppCompatActivity

class FinishActivity : AppCompatActivity()
