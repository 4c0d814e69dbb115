/*
 * Keeps the binding built for one row, so rebinding it needs no new view lookups.
 */
package com.zalmevex.coachmarkview

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RootLayoutBinding

class CouchViewHolder(val binding: RootLayoutBinding) : RecyclerView.ViewHolder(binding.root)
