/*
 * Shows goods-in records in a RecyclerView, one row per MDGoodsIn with its PO number, supplier
 * account, supplier name and order date, and paints selected rows grey. The adapter keeps the
 * caller's list as given, so the caller changes isSelect or the list contents and then notifies
 * the adapter to repaint. A tap on a row passes the item and its position to the listener set
 * through setOnClickListener, which has to be set before the first tap.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDGoodsIn;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterGoodsIn  extends RecyclerView.Adapter<AdapterGoodsIn.ViewHolder>{
    /**
     * Kept by reference from the constructor, so changes the caller makes show after a notify
     * call.
     */
    List<MDGoodsIn> list;
    OnClickListener listener;

    public AdapterGoodsIn(List<MDGoodsIn> list) {
        this.list = list;
    }

    public void setOnClickListener(OnClickListener li) {
        this.listener = li;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goodin, parent, false));
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {

        // String concatenation turns each field into text whatever its type; a null field shows as
        // the word null.
        holder.txtPoNumber.setText("" + list.get(position).ponum);
        holder.txtSupplierAccount.setText("" + list.get(position).ACNO);
        holder.txtSupplierName.setText("" + list.get(position).ACNAME);
        holder.txtPoDate.setText("" + list.get(position).ordate);

        // Every bind sets one of the two colours, so a recycled row never keeps the previous
        // item's highlight.
        if (list.get(position).isSelect) {
            holder.layoutItem.setBackgroundColor(Color.parseColor("#D3D3D3"));
        } else {
            holder.layoutItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Each bind replaces the recycled view's click handler, so a tap reports the item and
        // position this row was last bound with.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(list.get(position), position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPoNumber,txtSupplierAccount,txtSupplierName,txtPoDate;
        LinearLayout layoutItem;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            txtPoNumber =itemView.findViewById(R.id.txtPoNumber);
            txtSupplierAccount =itemView.findViewById(R.id.txtSupplierAccount);
            txtSupplierName =itemView.findViewById(R.id.txtSupplierName);
            txtPoDate =itemView.findViewById(R.id.txtPoDate);
        }
    }
    /**
     * Callback for row taps; receives the tapped record and its adapter position.
     */
    public interface OnClickListener {
        void onClick(MDGoodsIn item, int position);
    }
}
