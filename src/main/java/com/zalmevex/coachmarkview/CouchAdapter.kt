/*
 * Shows a list of CouchData rows in a RecyclerView that has one view type. onCreateViewHolder
 * inflates adapter_couch, finds its children, and wraps them in a RootLayoutBinding held by a
 * CouchViewHolder. onBindViewHolder fills that binding from the item at the given position, and
 * the item's isSelected flag chooses between the header and footer groups. The adapter keeps the
 * list it was given rather than its own copy, so any change to that list needs a notify call
 * before it shows on screen.
 */
package com.zalmevex.coachmarkview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.RootLayoutBinding

class CouchAdapter(private val couchDataList: ArrayList<CouchData>) :
RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int {
        return couchDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast works because onCreateViewHolder only ever returns a CouchViewHolder.
        val couchViewHolder = holder as CouchViewHolder
        val couchData = couchDataList[position]
        with(couchViewHolder) {
            with(binding) {
                // Both branches set both visibilities on every bind, because a recycled holder may
                // still show the state of its previous row.
                if (couchData.isSelected) {
                    footer.visibility = View.VISIBLE
                    header.visibility = View.GONE
                } else {
                    header.visibility = View.VISIBLE
                    footer.visibility = View.GONE
                }
                // Each value feeds two views: the icon goes to both image views, title to count
                // and date, and subTitle to subtitle and title. Whichever group is visible shows
                // the same content.
                icon.setImageResource(couchData.icon)
                avatar.setImageResource(couchData.icon)
                count.text = couchData.title
                date.text = couchData.title
                subtitle.text = couchData.subTitle
                title.text = couchData.subTitle

                // The footer background is set only for selected rows and never reset, so a
                // recycled footer keeps this drawable; it is hidden (GONE) on unselected rows.
                if(couchData.isSelected) {
                    footer.setBackground(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.ic_rev_rectangle
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouchViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_couch, parent, false)
        // Looks up every child of adapter_couch; the id of the first missing one is reported
        var id = R.id.cl_couch
        // Each lookup happens only if the previous one succeeded. For example, if iv_view1 is
        // missing, id already holds R.id.iv_view1 when control falls through to the throw.
        val clCouch = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (clCouch != null) {
            id = R.id.cl_start_couch
            val clStartCouch = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (clStartCouch != null) {
                id = R.id.iv_view
                val ivView = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivView != null) {
                    id = R.id.iv_view1
                    val ivView1 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivView1 != null) {
                        id = R.id.sub_title
                        val subTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (subTitle != null) {
                            id = R.id.sub_title_1
                            val subTitle1 = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (subTitle1 != null) {
                                id = R.id.title
                                val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (titleView != null) {
                                    id = R.id.title_1
                                    val titleView1 = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (titleView1 != null) {
                                        // The inflated root must be a ConstraintLayout; any other
                                        // root type throws ClassCastException here.
                                        val binding = RootLayoutBinding(
                                            view as ConstraintLayout, clCouch, clStartCouch, ivView, ivView1,
                                            subTitle, subTitle1, titleView, titleView1
                                        )
                                        return CouchViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and getResourceName puts the
        // missing view's full resource name in the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
