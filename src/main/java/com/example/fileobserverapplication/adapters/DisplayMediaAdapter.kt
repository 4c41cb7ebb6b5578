/*
 * Shows a list of MyFileModel entries with the row holder and layout of ImageAdapter. Each row is
 * created as an ImageAdapter.CardHolder and bound by turning the entry's stored path back into a
 * File. The row's name and picture therefore come from the path, not from the model's name field
 * or size.
 */
package com.example.fileobserverapplication.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.fileobserverapplication.databinding.ImageCardsBinding
import com.example.fileobserverapplication.interfaces.ItemClickInterface
import com.example.fileobserverapplication.models.MyFileModel
import java.io.File

/**
 * The media scan's files, in ImageAdapter's rows.
 */
class DisplayMediaAdapter(
    private val context: Context,
    private val list: ArrayList<MyFileModel>,
    private val itemClickInterface: ItemClickInterface
) : RecyclerView.Adapter<ImageAdapter.CardHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageAdapter.CardHolder(
        ImageCardsBinding.inflate(LayoutInflater.from(context), parent, false), itemClickInterface
    )

    override fun onBindViewHolder(holder: ImageAdapter.CardHolder, position: Int) =
        holder.bind(File(list[position].filePath))

    override fun getItemCount() = list.size
}
