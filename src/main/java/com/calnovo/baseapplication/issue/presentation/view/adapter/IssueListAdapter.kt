/*
 * Adapts a list of IssueView to cover cells, plus one trailing progress cell while a page loads.
 * setDataSet replaces the list and redraws everything, and setLoading adds or removes the progress
 * cell at position dataSet.size. Clicks and long clicks go to the IssueClickListener with the
 * cover view, the issue, this list's identifier and the holder's current position.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.audiencemedia.app2022.R
import com.bumptech.glide.Glide
import model.IssueView
import ui.binding.IssueRecyclerItemBinding

/** Issue covers of the list [issueListIdentifier], with a progress cell at the end while a page loads. */
class IssueListAdapter(
    private val context: Context,
    private val listener: IssueClickListener,
    private val issueListIdentifier: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface IssueClickListener {
        fun onClickIssueItem(view: View, issueView: IssueView, issueListIdentifier: String, position: Int, textToBeShared: String?)

        fun onLongClickIssueItem(view: View, issueView: IssueView, issueListIdentifier: String, position: Int, textToBeShared: String?)
    }

    private var dataSet: List<IssueView> = emptyList()
    private var isLoading = false

    fun setDataSet(list: List<IssueView>) {
        // The caller's list is copied, so later changes to it don't reach the adapter until the
        // next setDataSet.
        dataSet = ArrayList(list)
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        // Ignoring repeated calls keeps the notifications matched to getItemCount. A second insert
        // would announce a cell that doesn't exist.
        if (isLoading == loading) return
        isLoading = loading
        // The progress cell sits just after the last issue. With 10 issues it is inserted and
        // removed at position 10.
        if (loading) notifyItemInserted(dataSet.size) else notifyItemRemoved(dataSet.size)
    }

    override fun getItemCount() = dataSet.size + if (isLoading) 1 else 0

    /**
     * Every position past the issues is the progress cell.
     */
    override fun getItemViewType(position: Int) = if (position < dataSet.size) ISSUE else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ISSUE) {
            IssueViewHolder(IssueRecyclerItemBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            // The progress cell is a bare ProgressBar with nothing to bind.
            object : RecyclerView.ViewHolder(ProgressBar(context)) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The progress cell is skipped, since only issue cells have data.
        if (holder !is IssueViewHolder) return
        val issue = dataSet[position]
        holder.binding.run {
            tvIssueName.text = issue.issueName
            tvPublicationName.text = issue.publicationName
            Glide.with(ivCover).load(issue.coverImage).placeholder(R.drawable.issue_cover_placeholder).into(ivCover)
            root.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the position stays current if
                // items moved after binding. textToBeShared is always null from this adapter.
                listener.onClickIssueItem(ivCover, issue, issueListIdentifier, holder.bindingAdapterPosition, null)
            }
            root.setOnLongClickListener {
                listener.onLongClickIssueItem(ivCover, issue, issueListIdentifier, holder.bindingAdapterPosition, null)
                true
            }
        }
    }

    private class IssueViewHolder(val binding: IssueRecyclerItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val ISSUE = 0
        const val LOADING = 1
    }
}
