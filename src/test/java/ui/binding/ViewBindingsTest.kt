/*
 * Checks by reflection that each compiled binding class in ui.binding inflates its layout inside a
 * Robolectric activity. Each class is loaded, its inflate is invoked and root is read, and any
 * failure becomes a message, so one run reports every broken binding.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    /** Every binding inflates its layout; bind() throws when a view it names is missing or of another type. */
    @Test
    fun everyBindingInflatesAndBindsItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val names = File("target/classes/ui/binding").list()!!.filter { it.endsWith("Binding.class") }
        // A count floor makes a wrong directory that yields few classes fail.
        assertTrue(names.size >= 38)
        val failures = names.mapNotNull { name ->
            val type = Class.forName("ui.binding." + name.removeSuffix(".class"))
            val parent = FrameLayout(activity)
            try {
                // Reflection wraps thrown errors in InvocationTargetException, so the catch
                // reports e.cause; the two-argument inflate is the fallback.
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                (binding as ViewBinding).root
                null
            } catch (e: Exception) {
                "${type.simpleName}: ${e.cause ?: e}"
            }
        }
        // Comparing with an empty list prints every failure message.
        assertEquals(emptyList<String>(), failures)
    }
}
