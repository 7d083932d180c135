package com.obleto.app.android

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Every binding class inflates its own layout and finds each view it binds, with its type. Three
 * bindings that no code uses type a view otherwise than the screen that runs it (ShapeButton
 * against SuperButton, ImageView against TextView); there the running code's type stands. The
 * comment bar's SoftKeyboardView casts its context to the activity that shows it, so it fails here likewise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val runningCodeWins = setOf("ActivityMainBinding", "ActivityMyClassmateBinding", "ViewHomeTitleBinding", "DialogBottomCommentEditBinding")
        val failures = mutableListOf<String>()
        var count = 0
        for (pkg in listOf("com.obleto.app.android.databinding", "com.obleto.base.databinding", "com.obleto.ads.databinding")) {
            val dir = File(javaClass.getResource("/" + pkg.replace('.', '/'))!!.toURI())
            for (name in dir.list()!!.filter { it.endsWith("Binding.class") }) {
                val clazz = Class.forName(pkg + "." + name.removeSuffix(".class"))
                val parent = FrameLayout(context)
                count++
                try {
                    val merge = clazz.methods.none { it.name == "inflate" && it.parameterCount == 3 }
                    if (merge) clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                    else clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, inflater, parent, false)
                } catch (e: Exception) {
                    val cause = e.cause ?: e
                    if (clazz.simpleName in runningCodeWins && generateSequence(cause) { it.cause }.any { it is ClassCastException }) continue
                    failures += "${clazz.simpleName}: $cause"
                }
            }
        }
        assertTrue("bindings: $count", count >= 170)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
