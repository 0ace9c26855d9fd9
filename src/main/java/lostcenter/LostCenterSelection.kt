package lostcenter

import androidx.recyclerview.widget.DiffUtil

// Tells the lost-and-found list which rows stand for the same centre (its page) and which are
// unchanged.
class LostCenterSelection : DiffUtil.ItemCallback<LostCenterItem>() {
    override fun areItemsTheSame(oldItem: LostCenterItem, newItem: LostCenterItem) = oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: LostCenterItem, newItem: LostCenterItem) = oldItem == newItem
}
