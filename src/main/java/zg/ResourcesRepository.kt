/*
 * Reads string, integer and boolean resources through the Application, so classes without a
 * context of their own can look up the app's settings by resource id.
 */
package zg

import android.app.Application
import androidx.annotation.BoolRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import javax.inject.Inject

/** The app's resources, for classes that have no context. */
class ResourcesRepository @Inject constructor(private val application: Application) {

    fun getString(@StringRes id: Int): String = application.getString(id)

    fun getInt(@IntegerRes id: Int): Int = application.resources.getInteger(id)

    fun getBoolean(@BoolRes id: Int): Boolean = application.resources.getBoolean(id)
}
