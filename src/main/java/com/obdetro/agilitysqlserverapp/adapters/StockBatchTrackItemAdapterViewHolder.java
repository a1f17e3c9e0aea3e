/*
 * Holds the four text views of one item_batch_track row. They are looked up once per inflated
 * view, so StockBatchTrackItemAdapter can fill them on each bind without searching the layout
 * again.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.R;

class StockBatchTrackItemAdapterViewHolder extends RecyclerView.ViewHolder {

    TextView tvBatchNumber, tvExpiryDate, tvAlreadyCounted, tvCount;

    public StockBatchTrackItemAdapterViewHolder(@NonNull View itemView) {
        super(itemView);

        tvBatchNumber = itemView.findViewById(R.id.tvBatchNumber);
        tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
        tvAlreadyCounted = itemView.findViewById(R.id.tvAlreadyCounted);
        tvCount = itemView.findViewById(R.id.tvCount);
    }
}
