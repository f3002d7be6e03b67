/*
 * A RecyclerView adapter that shows an album's photos, one ImageView for each item. It sizes each
 * view to full cell width with height from the image. It binds the image center-cropped through
 * YLGlideSupport and attaches a listener that gets the holder, the photo and its position.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import app.ui.clicklisteners.MultiActionClickListener
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.support.YLGlideSupport

/**
 * An album's photos in a grid; a tap goes to [onPhotoClick] with the photo and
 * its position.
 */
class GridPhotoAdapter(
    private val cells: List<YLPhotoDetailCell>,
    private val onPhotoClick: (YLPhotoDetailCell, Int) -> Unit,
) : RecyclerView.Adapter<GridPhotoAdapter.ViewHolder>() {

    /**
     * The holder carries onPhotoClick, so the listener built in onBindViewHolder can reach it
     * through the holder.
     */
    class ViewHolder(val imageView: ImageView, val onPhotoClick: (YLPhotoDetailCell, Int) -> Unit) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount() = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With WRAP_CONTENT height, the view's height follows the image's aspect ratio.
            adjustViewBounds = true
        }
        return ViewHolder(imageView, onPhotoClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position comes from RecyclerView and stays below getItemCount(), which is cells.size.
        val cell = cells[position]
        YLGlideSupport.with(holder.imageView.context).centerCrop(cell.imageUrl, holder.imageView)
        // The position is the one at bind time and stays fixed in this listener until the row is
        // bound again; each bind replaces the previous listener.
        holder.itemView.setOnClickListener(MultiActionClickListener(holder, cell, position))
    }
}
