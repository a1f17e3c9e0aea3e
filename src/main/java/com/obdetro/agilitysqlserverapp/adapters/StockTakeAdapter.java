/*
 * Lists stock takes as rows of take number, run date and name, and reports a tapped row's
 * MDStockTake to a listener set through setOnClickListener. A row whose model has click set is
 * drawn light grey on its next bind, after which the flag is cleared. The highlight therefore
 * lasts until that row is bound again.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDStockTake;
import com.obdetro.agilitysqlserverapp.R;

import java.util.List;

public class StockTakeAdapter extends RecyclerView.Adapter<StockTakeAdapterViewHolder> {

    List<MDStockTake> list;
    Context context;
    OnClickListener listener;

    public interface OnClickListener {
        void onClick(MDStockTake model);
    }

    public StockTakeAdapter(List<MDStockTake> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Must be called before any row is tapped, because the row click calls the listener without a
     * null check.
     */
    public void setOnClickListener(OnClickListener li) {
        listener = li;
    }

    @NonNull
    @Override
    public StockTakeAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StockTakeAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_stoke_take, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StockTakeAdapterViewHolder holder, int position) {


        MDStockTake model = list.get(position);

        holder.tvTakeNo.setText(model.take_no);
        holder.tvDate.setText(model.rundate);
        holder.tvDescription.setText(model.cycname);
        if (model.click) {
            holder.rootLinear.setBackgroundColor(context.getColor(R.color.light_grey));

        } else {
            holder.rootLinear.setBackgroundColor(context.getColor(R.color.white));

        }
        // Clearing the flag after painting means a later rebind of this row draws it white unless
        // click is set again first.
        model.click = false;
        holder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
