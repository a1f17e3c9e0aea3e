/*
 * Lists the batches of a product for a stock count, showing batch number, expiry date and the
 * quantity already recorded, with an EditText where the user types a new count. Each ViewHolder
 * owns one MyCustomEditTextListener that writes every text change into the qtyCount field of the
 * MDProduct at the holder's current position. As a result, the list returned by getProductList
 * already holds the typed counts with no separate save step. setProduct swaps in a new list and
 * redraws all rows.
 */
package com.obdetro.agilitysqlserverapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetro.agilitysqlserverapp.Modal.MDProduct;
import com.obdetro.agilitysqlserverapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class AdapterInventoryBatch  extends RecyclerView.Adapter<AdapterInventoryBatch.ViewHolder>{

    /**
     * Shared with the caller by reference; the text watchers write typed counts into these
     * objects.
     */
    List<MDProduct> products;
    OnClickListener listener;
    Context context;

    public AdapterInventoryBatch(List<MDProduct> data, Context context) {
        this.products = data;
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // A new watcher per ViewHolder ties one EditText to one watcher for the holder's whole
        // life; binding only moves its position.
        return new AdapterInventoryBatch.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_inventory_batch, parent, false),new MyCustomEditTextListener());
    }

    @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.txtBatch.setText(products.get(position).batchno);
        holder.txtExpiryDate.setText(products.get(position).expire);

        // Math.round gives the nearest whole number with halves rounding up, so a qtyrem of 2.5
        // shows as 3 and 2.4 as 2.
        holder.txtAlreadyCount.setText(""+Math.round(products.get(position).qtyrem));

        // This has to run before the setText calls below. setText fires onTextChanged, which
        // writes the text into products.get(position), so moving the position first makes the
        // rebound item receive its own count instead of overwriting the count of the item this
        // holder showed before.
        holder.textChange.updatePosition(holder.getAdapterPosition());
        // A required row shows its own count, then gets the error flag, so a recycled EditText
        // never shows the previous item's count.
        if(products.get(position).isRequired){
            holder.txtNewCount.setText(products.get(position).qtyCount);
            holder.txtNewCount.setError("Required*");
        }else{
            holder.txtNewCount.setText(products.get(position).qtyCount);
        }



    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtBatch,txtAlreadyCount,txtExpiryDate;
        EditText txtNewCount;
        MyCustomEditTextListener textChange;
        public ViewHolder(@NonNull @NotNull View itemView, MyCustomEditTextListener textChange) {
            super(itemView);
            txtBatch = itemView.findViewById(R.id.txtBatch);
            txtExpiryDate = itemView.findViewById(R.id.txtExpiryDate);
            txtAlreadyCount = itemView.findViewById(R.id.txtAlreadyCount);
            txtNewCount = itemView.findViewById(R.id.txtNewCount);
            this.textChange = textChange;
            txtNewCount.addTextChangedListener(textChange);
        }
    }

    public void setOnClickListener(OnClickListener li) {
        this.listener = li;
    }

    /**
     * Returns the live list, including counts typed so far.
     */
    public List<MDProduct> getProductList(){
        return products;
    }

    /**
     * Replaces the list and rebinds every row; the watchers then write into the new list by
     * position.
     */
    public void setProduct(List<MDProduct> item) {
        products = item;
        notifyDataSetChanged();
    }

    /**
     * Watches one row's EditText; its position is reset on each bind so the same watcher follows
     * the row as it is recycled.
     */
    private class MyCustomEditTextListener implements TextWatcher {
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // no op
        }
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Runs on every change, including the setText during bind, and stores the whole
            // current text; an emptied field stores an empty string.
            products.get(position).qtyCount = s.toString();
        }
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Callback for a product row with its position.
     */
    public interface OnClickListener {
        void onClick(MDProduct item, int position);
    }
}
