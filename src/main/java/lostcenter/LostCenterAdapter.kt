/*
 * Lists lost-and-found centres: setItems hands a list to ListAdapter, which diffs it against the
 * shown one with LostCenterSelection and rebinds changed rows; each bind fills a row and passes
 * its item to callback on tap.
 */
package lostcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dormeno.metro.databinding.LayoutListLostCenterItemBinding

// The lost-and-found centres, a row each (name and summary); a tap on a row goes to callback.
class LostCenterAdapter(
    private val callback: (LostCenterItem) -> Unit,
    selection: LostCenterSelection
) : ListAdapter<LostCenterItem, LostCenterAdapter.ViewHolder>(selection) {

    class ViewHolder(val binding: LayoutListLostCenterItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<LostCenterItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutListLostCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.titleTxt.text = item.title
        holder.binding.summaryTxt.text = item.summary
        /**
         * Recycled holders may keep GONE from an earlier row, so VISIBLE is set back explicitly.
         */
        holder.binding.summaryTxt.visibility = if (item.summary.isEmpty()) View.GONE else View.VISIBLE
        /**
         * Captures this bind's item, so a reused holder reports the row it now shows.
         */
        holder.binding.root.setOnClickListener { callback(item) }
    }
}
