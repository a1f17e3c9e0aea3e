/*
 * Shows a tappable list of product descriptions, one MDProduct per row. The list passed to the
 * constructor is used as is, so the caller adds or removes items and then notifies the adapter. A
 * tap on a description calls the listener registered through setOnClickListener with that product
 * and its position, and that listener has to be set before the first tap.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterProductListing extends RecyclerView.Adapter<AdapterProductListing.ViewHolder> {
    /**
     * Held by reference from the constructor; the adapter never replaces it.
     */
    List<MDProduct> products;
    OnClickListener listener;
    Context context;

    public AdapterProductListing(List<MDProduct> data, Context context) {
        this.products = data;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_listing, parent, false));
    }

    @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {

        // Only des1 is shown for each product.
        holder.txtProduct.setText(products.get(position).des1);

        // Each bind replaces the previous click handler on the recycled view, so a tap reports the
        // item last bound to it.
        holder.txtProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(products.get(position), position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProduct;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtProduct = itemView.findViewById(R.id.txtProduct);
        }
    }

    public void setOnClickListener(OnClickListener li) {
        this.listener = li;
    }

    /**
     * Receives the tapped product and its position at bind time.
     */
    public interface OnClickListener {
        void onClick(MDProduct item, int position);
    }
}
