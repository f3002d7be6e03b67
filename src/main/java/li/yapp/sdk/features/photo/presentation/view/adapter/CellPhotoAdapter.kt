/*
 * A RecyclerView adapter over a fixed list of album cells. onCreateViewHolder makes a bare
 * full-width ImageView for each row. onBindViewHolder loads the cell's image into it,
 * center-cropped, through YLGlideSupport, and sets a click listener built from the holder and the
 * cell.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import app.ui.clicklisteners.DispatchingClickListener
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.support.YLGlideSupport

/**
 * The albums, one cover image per row; a tap on a row goes to [onPhotoClick].
 */
class CellPhotoAdapter(
    private val cells: List<YLPhotoCell>,
    private val onPhotoClick: (YLPhotoCell) -> Unit,
) : RecyclerView.Adapter<CellPhotoAdapter.ViewHolder>() {

    /**
     * The ImageView is the row's whole item view, and the holder keeps onPhotoClick for the
     * listener that receives it.
     */
    class ViewHolder(val imageView: ImageView, val onPhotoClick: (YLPhotoCell) -> Unit) : RecyclerView.ViewHolder(imageView)

    /**
     * An empty list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount() = cells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Together with WRAP_CONTENT height, this makes the row's height follow the image's
            // aspect ratio at full width.
            adjustViewBounds = true
        }
        return ViewHolder(imageView, onPhotoClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = cells[position]
        // Binding a recycled row loads the new cell's image into the same ImageView.
        YLGlideSupport.with(holder.imageView.context).centerCrop(cell.imageUrl, holder.imageView)
        // A new listener replaces the one from the row's previous cell on each bind; it gets the
        // holder, which carries onPhotoClick, and the cell.
        holder.itemView.setOnClickListener(DispatchingClickListener(17, holder, cell))
    }
}
