package com.elrilin.cpaqias.powerfulclean.activity

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
