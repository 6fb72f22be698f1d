package com.zalvenor.kreplacement

import android.app.Application

/** The application: starts the app's dependency container. */
class App : Application()
