/*
 * Shows one of two feature lists and can flip between them. setFeatures loads the primary list and
 * always returns to it, setAlternateFeatures only stores the second list, and toggleFeatures swaps
 * which list features points to before redrawing.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.FeaturesItem
import tv.cybenex.mobile.databinding.FeaturesItemBinding

class FeaturesAdapter(onClick: (featuresItem: FeaturesItem) -> Unit)
    : RecyclerView.Adapter<FeaturesViewHolder>() {

    private var features = listOf<FeaturesItem>()
    private var originalFeatures = listOf<FeaturesItem>()
    /**
     * Stored without a redraw, so it appears only when toggleFeatures next switches to the
     * alternate side.
     */
    private var alternateFeatures = listOf<FeaturesItem>()
    private var onFeatureClick: ((featuresItem: FeaturesItem) -> Unit) = onClick
    private var showAlternate = false

    fun setFeatures(features: List<FeaturesItem>) {
        showAlternate = false
        this.features = features
        this.originalFeatures = features
        notifyDataSetChanged()
    }

    fun setAlternateFeatures(features: List<FeaturesItem>) {
        alternateFeatures = features
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        // The row view carries the item it currently shows as its tag.
        holder.itemView.tag = this.features[position]
        holder.bind(onFeatureClick, this.features[position])
    }

    override fun getItemCount(): Int = features.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        val viewHolder = DataBindingUtil.inflate<FeaturesItemBinding>(
                LayoutInflater.from(parent.context), R.layout.item_list_features,
                parent, false)
        return FeaturesViewHolder(viewHolder)
    }

    fun toggleFeatures() {
        // Starting from false, the first call shows the alternate list and the second returns to
        // the original one; an empty alternate list shows no rows.
        showAlternate = !showAlternate
        if (showAlternate) {
            features = alternateFeatures
        } else {
            features = originalFeatures
        }

        notifyDataSetChanged()
    }

}
