/*
 * Boots the manifest's launcher activity in Robolectric, or the one the screen system property
 * names, and lets the main looper run. It then prints every visible text and tries to render the
 * window to a PNG. Texts come from both classic TextViews and Compose semantics trees, found by
 * walking the view hierarchy. The PNG step is wrapped so that a failure to draw is printed and
 * does not fail the run.
 */
package com.calnovo.baseapplication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README), not a test: opens a screen in Robolectric, prints what it shows and saves a PNG
 * where native graphics load. `-Dscreen=<activity class>` picks another screen than the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The system property wins; failing that, the package's launch intent gives the class
        // name; with neither, the run stops with the hint message.
        val name = System.getProperty("screen")
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            ?: error("no launcher activity in the manifest: give -Dscreen=<activity class>")
        val screen = Class.forName(name).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(screen, Intent(context, screen)).setup().get()
        // Runs queued main-looper work so that posted layout and content updates are in place
        // before anything is printed.
        ShadowLooper.idleMainLooper()
        println("== ${screen.name}: ${activity.title}")
        printTexts(activity.window.decorView)
        try {
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps the size valid when the decor view was never measured,
            // because a bitmap with zero width or height cannot be created.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== saved ${png.absolutePath}")
        } catch (e: Throwable) {
            println("== no PNG: $e")
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is RootForTest) {
            view.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("Text: $it") }
            }
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
