/*
 * Binds an issue's table-of-contents entries to square story cards showing section, title, excerpt
 * and an image whose URL ImageUrlBuilder builds from the entry. The adapter holds the caller's
 * mutable list itself, so the caller must notify it after changing that list. A tap passes the
 * card view, the entry and its current position to the listener.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import issuetoc.IssueToc
import ui.binding.StoryRecyclerItemSquareBinding
import utils.ImageLoader
import utils.ImageUrlBuilder

/** Story cards of an issue's table of contents. [dataSet] is the caller's list, shown as it changes. */
class TocListAdapter(
    private val context: Context,
    private val dataSet: MutableList<IssueToc>,
    private val listener: TocListAdapterListener,
) : RecyclerView.Adapter<TocListAdapter.StoryViewHolder>() {

    interface TocListAdapterListener {
        fun onTocIssueClicked(view: View, issueToc: IssueToc, position: Int)
    }

    class StoryViewHolder(val binding: StoryRecyclerItemSquareBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoryViewHolder(StoryRecyclerItemSquareBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        // The list is read at bind time, so it shows whatever the caller's list holds at that
        // moment.
        val story = dataSet[position]
        holder.binding.run {
            storySection.text = story.section
            storyTitle.text = story.title
            storyExcerpt.text = story.excerpt
            ImageLoader.loadImage(storyImage, ImageUrlBuilder.buildImageUrl(story.imageUrl))
            // The position is read when the card is tapped, so it matches the list after any
            // moves.
            root.setOnClickListener { listener.onTocIssueClicked(it, story, holder.bindingAdapterPosition) }
        }
    }
}
