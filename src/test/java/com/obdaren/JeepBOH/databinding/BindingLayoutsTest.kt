/*
 * Finds every generated view binding class next to ActivityMainBinding, inflates each one by
 * reflection with a themed inflater, and collects every exception a bind throws. All failures are
 * reported together as one message rather than stopping at the first.
 */
package com.obdaren.JeepBOH.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every layout inflates through its binding class: a view the binding looks up that is missing from the
 * layout, or has another type, makes its bind() throw.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // The AppTheme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The binding classes are located through the directory holding ActivityMainBinding.class,
        // so this only works when the compiled classes sit in a folder rather than inside a jar.
        val folder = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failures = bindings.mapNotNull { name ->
            val binding = Class.forName("com.obdaren.JeepBOH.databinding.$name")
            try {
                // The three-argument inflate takes (inflater, parent, attachToParent) and is
                // called statically with no parent.
                val threeArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) {
                    threeArgs.invoke(null, inflater, null, false)
                } else {
                    // A <merge> layout needs its parent.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))
                }
                // Null marks a success; mapNotNull keeps only the failure messages.
                null
            } catch (exception: InvocationTargetException) {
                "$name: ${exception.targetException}"
            }
        }
        // The floor of 193 makes a scan of the wrong or an empty folder fail instead of passing
        // with nothing checked.
        assertTrue("found ${bindings.size} bindings", bindings.size >= 193)
        // Comparing against the empty string makes the failure message list each broken binding on
        // its own line.
        assertEquals("", failures.joinToString("\n"))
    }
}
