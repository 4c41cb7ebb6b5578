/*
 * Creates each row holder with the tap callback wired in, then binds it from the file at that
 * position. CardHolder is nested and public, so DisplayMediaAdapter and RecentAdapter reuse the
 * same rows and tap handling.
 */
package com.example.fileobserverapplication.adapters

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.fileobserverapplication.databinding.ImageCardsBinding
import com.example.fileobserverapplication.interfaces.ItemClickInterface
import java.io.File

/**
 * One image_cards row per file of the list it is given; the activity changes that same list and
 * notifies the adapter.
 */
open class ImageAdapter(
    private val context: Context,
    private val list: ArrayList<File>,
    private val itemClickInterface: ItemClickInterface
) : RecyclerView.Adapter<ImageAdapter.CardHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(
        ImageCardsBinding.inflate(LayoutInflater.from(context), parent, false), itemClickInterface
    )

    override fun onBindViewHolder(holder: CardHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size

    // A tap reports the row's current position, which stays right after rows above it are removed.
    class CardHolder(private val binding: ImageCardsBinding, itemClickInterface: ItemClickInterface) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder rather than on every bind, so it reads the
            // position at tap time; that position is RecyclerView.NO_POSITION (-1) when the row is
            // no longer bound to the adapter.
            itemView.setOnClickListener { itemClickInterface.onItemClick(bindingAdapterPosition) }
        }

        // The name, and the picture where Android can decode it (null, and so empty, otherwise).
        fun bind(file: File) {
            binding.tvName.text = file.name
            // inSampleSize 4 decodes every fourth pixel in each direction, so a 4000 by 3000 photo
            // becomes a 1000 by 750 bitmap, a sixteenth of the pixels.
            val options = BitmapFactory.Options().apply { inSampleSize = 4 }
            binding.iv.setImageBitmap(BitmapFactory.decodeFile(file.path, options))
        }
    }
}
