package com.obdaren.JeepBOH

import com.obdaren.JeepBOH.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start command (README): not a test. It plays the Android host's part and no more: the backend
 * stand-in runs on this machine, Robolectric launches the launcher activity through the real
 * BadgeOfHonorApp, the app's own code routes from screen to screen, and each screen it reaches is printed.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Launcher::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    class Launcher : AppTest() {
        @Test
        fun start() {
            println("Backend stand-in at ${backend.apiBaseUrl}")
            launch(SplashActivity::class.java)
            while (true) {
                settle()
                println("Screen: ${current.javaClass.simpleName}\n  shows: ${screenTexts()}")
                if (!current.isFinishing) break
                followStartedActivity()
            }
        }
    }
}
