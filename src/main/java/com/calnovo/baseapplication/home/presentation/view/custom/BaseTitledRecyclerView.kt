/*
 * Shows a titled, horizontally scrolling list with a "view all" link, leaving the adapter to
 * subclasses. The constructor runs setup, which inflates the binding, installs the layout manager
 * and spacing, and then calls initAdapter. Callers set title and call updateDataset to supply the
 * list code and type. While the view is attached, tapping "view all" passes those values to the
 * listener, but only when type, title and listCode are all non-null.
 */
package com.calnovo.baseapplication.home.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.audiencemedia.app2022.R
import de.BaseListEntity
import decoration.GridSpacingItemDecoration
import ui.binding.TitledRecyclerViewBinding

/**
 * setup runs from init, so a subclass's initAdapter executes inside this constructor, before the
 * subclass's own property initializers have run.
 */
abstract class BaseTitledRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nothing here assigns it, so it is reported as 0 unless a subclass sets it.
     */
    protected var listViewTypeId: Int = 0
    protected var listCode: String? = null
    protected var type: String? = null

    private var _binding: TitledRecyclerViewBinding? = null
    /**
     * Throws if read before setup has inflated the layout.
     */
    protected val binding get() = _binding!!

    private var viewAllClickedListener: OnViewAllClickedListener? = null

    /**
     * Setting a title always goes through binding, which is only valid once setup has run.
     */
    var title: String? = null
        set(value) {
            binding.tvTitle.text = value
            field = value
        }

    init {
        setup()
    }

    protected open fun setup() {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE,
        ) as LayoutInflater

        // attachToParent is true, so the inflated views become children of this LinearLayout.
        _binding = TitledRecyclerViewBinding.inflate(inflater, this, true)

        initRecycler()

        // The spoken label leaves out the ">" shown after "view all"
        binding.tvViewAll.contentDescription =
            context.resources.getString(R.string.view_all).replace(">", "")
    }

    private fun initRecycler() {
        val recyclerView = binding.recyclerView
        val spacing = GridSpacingItemDecoration(recyclerView.context, R.dimen.horizontal_item_space)

        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )

        recyclerView.addItemDecoration(spacing)
        recyclerView.isNestedScrollingEnabled = false
        // The adapter is attached last, after the horizontal layout manager and the spacing
        // decoration are in place.
        initAdapter()
    }

    abstract fun initAdapter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lambda reads the fields at click time, so an updateDataset call made after attaching
        // still takes effect. For example, a null listCode makes the tap do nothing.
        binding.tvViewAll.setOnClickListener {
            type?.let { typeValue ->
                title?.let { titleValue ->
                    listCode?.let { code ->
                        viewAllClickedListener?.onViewAllClicked(
                            code,
                            titleValue,
                            typeValue,
                            listViewTypeId,
                        )
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener on detach means taps do nothing until the view is attached again.
        binding.tvViewAll.setOnClickListener(null)
    }

    fun setOnViewAllClickedListener(viewAllClickedListener: OnViewAllClickedListener?) {
        this.viewAllClickedListener = viewAllClickedListener
    }

    /**
     * Only the code and type are stored here; the title and the adapter data are left unchanged.
     */
    fun updateDataset(baseListEntity: BaseListEntity) {
        listCode = baseListEntity.code
        type = baseListEntity.type
    }

    interface OnViewAllClickedListener {
        fun onViewAllClicked(listCode: String, title: String, type: String, listViewTypeId: Int)
    }
}
