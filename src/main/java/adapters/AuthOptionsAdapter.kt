package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2022.R
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.fragment.BaseBindingFragment
import com.google.android.material.button.MaterialButton

/**
 * The extra ways of signing up a form offers, one button each; [authOptions] are their view types.
 * [TYPE_EMAIL]'s button (id sign_up_button) is handled by the fragment's click listener, if it has one.
 */
class AuthOptionsAdapter(
    private val context: Context,
    private val authOptions: List<Int>,
    private val fragment: BaseBindingFragment<*>,
    private val sourceScreen: String,
) : RecyclerView.Adapter<AuthOptionsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = authOptions.size

    override fun getItemViewType(position: Int) = authOptions[position]

    /** The position of the option of [viewType]; -1 when there is none. */
    fun getButtonPositionByType(viewType: Int) = authOptions.indexOf(viewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val button = if (viewType == TYPE_FACEBOOK) {
            FacebookAuthButton(context, fragment, sourceScreen)
        } else {
            MaterialButton(context).apply {
                id = R.id.sign_up_button
                setText(R.string.sign_up_with_email)
                setOnClickListener(fragment as? View.OnClickListener)
            }
        }
        button.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return ViewHolder(button)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    companion object {
        const val TYPE_EMAIL = 0
        const val TYPE_FACEBOOK = 1

        /** The options' names in the newsstand's settings, by view type. */
        val TYPE_NAMES = listOf("email", "facebook")
    }
}
