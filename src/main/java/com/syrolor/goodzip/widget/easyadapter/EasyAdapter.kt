/*
 * Builds RecyclerView adapters from delegates. Each row's view type is the index of the first
 * ItemDelegate whose isThisType accepts it. onCreateViewHolder inflates that delegate's layout,
 * and onBindViewHolder asks the same delegate to bind. ViewHolder caches child views by id, so
 * repeated binds skip findViewById. The RecyclerView extensions set the layout manager, install
 * the adapter, wrap one layout as a catch-all delegate and attach the row click listener.
 */
package com.syrolor.goodzip.widget.easyadapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Keyed by view id and filled lazily on the first lookup in this item view.
     */
    private val views = SparseArray<View>()

    /**
     * The cast is unchecked, so asking for the wrong view class fails only where the result is
     * used as that class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        var view = views[id]
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    fun setText(id: Int, text: CharSequence?) = getView<TextView>(id).setText(text)

    fun setImageResource(id: Int, res: Int) = getView<ImageView>(id).setImageResource(res)

    fun setBackgroundResource(id: Int, res: Int) = getView<View>(id).setBackgroundResource(res)

    fun setVisible(id: Int, visible: Boolean) {
        getView<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setcheckbox(id: Int, checked: Boolean) {
        getView<CheckBox>(id).isChecked = checked
    }
}

/**
 * One kind of row: rows for which isThisType holds are inflated from layoutId and bound by bind.
 */
interface ItemDelegate<T> {
    val layoutId: Int
    fun isThisType(item: T, position: Int): Boolean
    fun bind(holder: ViewHolder, t: T, position: Int)
}

/**
 * Shows data, each row with the first delegate that takes it. The list is kept by reference, so
 * changes to it show after a notify call.
 */
class EasyAdapter<T>(val data: List<T>, private val delegates: List<ItemDelegate<T>>) :
    RecyclerView.Adapter<ViewHolder>() {
    var onItemClick: ((data: List<T>, holder: ViewHolder, position: Int) -> Unit)? = null

    override fun getItemCount() = data.size

    /**
     * Every row needs a delegate that accepts it. With none, the type is -1 and the delegates
     * lookup throws.
     */
    override fun getItemViewType(position: Int) =
        delegates.indexOfFirst { it.isThisType(data[position], position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(delegates[viewType].layoutId, parent, false)
        val holder = ViewHolder(view)
        view.setOnClickListener {
            // The position is read at click time, because the holder is reused for other rows.
            // NO_POSITION occurs while the row is being removed or is not yet laid out.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(data, holder, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemViewType runs again here, so isThisType must give the same answer for a row as
        // when its holder was created.
        delegates[getItemViewType(position)].bind(holder, data[position], position)
    }
}

/**
 * A vertical list, or a grid of spanCount columns when spanCount > 0.
 */
fun RecyclerView.vertical(spanCount: Int = 0): RecyclerView {
    // Example: vertical(3) gives three columns, while vertical() or any value below 1 gives a
    // single-column list.
    layoutManager = if (spanCount > 0) GridLayoutManager(context, spanCount) else LinearLayoutManager(context)
    return this
}

fun <T> RecyclerView.multiTypes(data: List<T>, itemDelegates: List<ItemDelegate<T>>): EasyAdapter<T> {
    val easyAdapter = EasyAdapter(data, itemDelegates)
    adapter = easyAdapter
    return easyAdapter
}

fun <T> RecyclerView.bindData(
    data: List<T>,
    layoutId: Int,
    convert: (holder: ViewHolder, t: T, position: Int) -> Unit
): EasyAdapter<T> = multiTypes(data, listOf(object : ItemDelegate<T> {
    // Takes the outer layoutId parameter, and since every row is accepted, the view type is always
    // 0.
    override val layoutId = layoutId
    override fun isThisType(item: T, position: Int) = true
    override fun bind(holder: ViewHolder, t: T, position: Int) = convert(holder, t, position)
}))

fun <T> EasyAdapter<T>.itemClick(listener: (data: List<T>, holder: ViewHolder, position: Int) -> Unit): EasyAdapter<T> {
    // Only one listener is kept, so a second call replaces the first.
    onItemClick = listener
    return this
}
