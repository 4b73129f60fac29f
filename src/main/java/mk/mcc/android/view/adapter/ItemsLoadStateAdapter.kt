/*
 * Renders the extra row that Paging shows around a paged list: a progress bar while the load state
 * is Loading, an error text and a retry button when it is Error, and nothing visible otherwise.
 * Each holder inflates one row layout, and each bind switches the three views to match the current
 * LoadState.
 */
package mk.mcc.android.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import mk.mcc.android.databinding.ItemTaskProgressBinding

/**
 * Every holder shares the retry lambda, and it runs on each tap of the retry button.
 */
class ItemsLoadStateAdapter(private val retry: () -> Unit) : LoadStateAdapter<ItemsLoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ItemTaskProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding)
    }

    inner class LoadStateViewHolder(private val binding: ItemTaskProgressBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(state: LoadState){

            // For NotLoading all three views become GONE, so the row takes no visible space.
            binding.rRetryTaskListButton.visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
            binding.rErrorTaskListText.visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE
            binding.rTaskProgressBar.visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE

            binding.rRetryTaskListButton.setOnClickListener { retry.invoke()}
        }
    }
}
