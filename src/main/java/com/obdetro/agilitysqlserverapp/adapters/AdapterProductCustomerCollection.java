/*
 * Shows the products of a customer collection, one row each with stock code, description, case
 * type, quantity and picked value, and reports taps on the stock code to a listener. The list
 * starts empty, so no rows appear until setProducts supplies one and refreshes every row.
 * getProducts hands back that same list for the caller to read. setOnClickListener has to be
 * called before a product code is tapped.
 */
package com.obdetro.agilitysqlserverapp.adapters;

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

import java.util.ArrayList;
import java.util.List;

public class AdapterProductCustomerCollection extends RecyclerView.Adapter<AdapterProductCustomerCollection.ViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setProducts is called.
     */
    List<MDProduct> products = new ArrayList<>();
    OnClickListener listener;
    Context context;

    public AdapterProductCustomerCollection(Context context) {
        this.context = context;
    }

    /**
     * Stores the list as given and redraws every row, since no finer change notice is sent.
     */
    public void setProducts(List<MDProduct> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_customer_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AdapterProductCustomerCollection.ViewHolder holder, int position) {
        holder.txtProduct.setText(products.get(position).stkCode);
        holder.txtDes.setText(products.get(position).des1);
        holder.txtUnit.setText(products.get(position).CASETYPE);
        // Concatenation builds a string from QTY whatever its numeric type, e.g. 12 shows as 12.
        holder.txtQty.setText(""+products.get(position).QTY);
        // picked is passed to setText as is.
        holder.txtPicked.setText(products.get(position).picked);

        // This adapter attaches a tap handler only to the product code cell, replacing the one
        // from the row's previous bind.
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
        TextView txtProduct, txtDes, txtUnit, txtQty, txtPicked;
        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            txtProduct = itemView.findViewById(R.id.txtProduct);
            txtDes = itemView.findViewById(R.id.txtDes);
            txtUnit = itemView.findViewById(R.id.txtUnit);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtPicked = itemView.findViewById(R.id.txtPicked);
        }
    }

    /**
     * Returns the same list the adapter displays.
     */
    public List<MDProduct> getProducts() {
        return products;
    }

    public void setOnClickListener(OnClickListener li) {
        this.listener = li;
    }
    public interface OnClickListener {
        void onClick(MDProduct item, int position);
    }
}
