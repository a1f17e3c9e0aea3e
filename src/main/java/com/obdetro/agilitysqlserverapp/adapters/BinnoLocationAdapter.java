/*
 * Lists locations as single-text rows and highlights a row whose model has click set. The
 * highlight is one-shot: bind reads click, paints the row grey or white, then clears the flag, so
 * only the first bind after the caller sets it shows grey. Taps pass the row's model to the
 * listener, which has to be set first. The row layout is shared with the department, category and
 * group lists.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.BinnoLocationModel;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BinnoLocationAdapter extends RecyclerView.Adapter<BinnoLocationAdapterViewHolder> {
    ArrayList<BinnoLocationModel> list;
    Context context;
    OnClickListener listener;

    public BinnoLocationAdapter(ArrayList<BinnoLocationModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BinnoLocationAdapterViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        return new BinnoLocationAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_departments, parent, false));
    }

    public void setOnClickListener(OnClickListener li) {
        listener = li;
    }

    @Override
    public void onBindViewHolder(@NonNull BinnoLocationAdapterViewHolder holder, int position) {

        BinnoLocationModel model = list.get(position);
        holder.tvDepartment.setText(model.location);

        if(model.click){
            // Context.getColor with a resource id needs API level 23 or higher.
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.light_grey));
        }else{
            holder.linearRoot.setBackgroundColor(context.getColor(R.color.white));
        }

        // For example, a row set to click true and then notified shows grey once; scrolling it off
        // and back rebinds it white unless the caller sets click again.
        model.click = false;
        holder.linearRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the model object itself rather than a position.
                listener.onClick(model);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for a tapped location.
     */
    public interface OnClickListener {
        void onClick(BinnoLocationModel model);
    }
}
