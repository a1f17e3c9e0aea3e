/*
 * Lists batch-tracking rows for a stock count, one MDStockBatchTrack per row, showing expiry date,
 * batch number, the amount already counted and the count. Rows are inflated from item_batch_track
 * and held by StockBatchTrackItemAdapterViewHolder. The adapter reads the list it was given
 * directly, so that list's size sets the row count.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDStockBatchTrack;
import com.obdetro.agilitysqlserverapp.R;

import java.util.List;

public class StockBatchTrackItemAdapter extends RecyclerView.Adapter<StockBatchTrackItemAdapterViewHolder> {

    List<MDStockBatchTrack> list;
    Context context;

    public StockBatchTrackItemAdapter(Context context, List<MDStockBatchTrack> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public StockBatchTrackItemAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new StockBatchTrackItemAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_track, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull StockBatchTrackItemAdapterViewHolder holder, int position) {

        // Fields are copied straight into the holder's text views with no formatting or
        // empty-value handling.
        MDStockBatchTrack model = list.get(position);

        holder.tvExpiryDate.setText(model.expiry_date);
        holder.tvBatchNumber.setText(model.batch_no);
        holder.tvAlreadyCounted.setText(model.already_counted);
        holder.tvCount.setText(model.count);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
