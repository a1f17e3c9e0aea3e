/*
 * Holds typed references to the views of the labels_printing_list layout, so callers need not look
 * them up again. Both inflate overloads build the layout and pass it to bind, and bind can also be
 * called directly on a view that is already inflated. bind finds each of the five required child
 * views by id. If one is missing it throws with that view's resource name instead of returning a
 * binding with a null field.
 */
package com.obdetro.agilitysqlserverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdetro.agilitysqlserverapp.R;

public final class LabelsPrintingListBinding implements ViewBinding
{
	/**
	 * The layout's top view, reached only through getRoot; each public field below is found by
	 * searching from it.
	 */
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final LinearLayout btndelEditLabel;
	@NonNull
	public final LinearLayout editBox;
	@NonNull
	public final TextView editPriceLabels;
	@NonNull
	public final TextView editQuantityLabel;
	@NonNull
	public final TextView editStkCodeLabel;
	
	private LabelsPrintingListBinding(
			@NonNull LinearLayout rootView,
			@NonNull LinearLayout btndelEditLabel,
			@NonNull LinearLayout editBox,
			@NonNull TextView editPriceLabels,
			@NonNull TextView editQuantityLabel,
			@NonNull TextView editStkCodeLabel)
	{
		this.rootView = rootView;
		this.btndelEditLabel = btndelEditLabel;
		this.editBox = editBox;
		this.editPriceLabels = editPriceLabels;
		this.editQuantityLabel = editQuantityLabel;
		this.editStkCodeLabel = editStkCodeLabel;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static LabelsPrintingListBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Inflates with no parent, so the root gets no layout params from a container and is
		// attached to nothing.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static LabelsPrintingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                boolean attachToParent)
	{
		// Passing parent with false lets the inflater build layout params from parent while still
		// returning the inflated view rather than parent. Attaching is then done by hand below,
		// which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.labels_printing_list, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static LabelsPrintingListBinding bind(@NonNull View rootView)
	{
		// On a missing view, breaks out with id holding that view's id.
		int id;
		missingId:
		{
			// id is assigned before each search, so a break leaves id naming the view that failed.
			// If several are missing, the first in this order is the one reported.
			id = R.id.btndelEditLabel;
			LinearLayout btndelEditLabel = rootView.findViewById(id);
			if (btndelEditLabel == null)
			{
				break missingId;
			}
			
			id = R.id.editBox;
			LinearLayout editBox = rootView.findViewById(id);
			if (editBox == null)
			{
				break missingId;
			}
			
			id = R.id.editPriceLabels;
			TextView editPriceLabels = rootView.findViewById(id);
			if (editPriceLabels == null)
			{
				break missingId;
			}
			
			id = R.id.editQuantityLabel;
			TextView editQuantityLabel = rootView.findViewById(id);
			if (editQuantityLabel == null)
			{
				break missingId;
			}
			
			id = R.id.editStkCodeLabel;
			TextView editStkCodeLabel = rootView.findViewById(id);
			if (editStkCodeLabel == null)
			{
				break missingId;
			}
			
			// This cast throws ClassCastException if the given view is not a LinearLayout.
			return new LabelsPrintingListBinding((LinearLayout) rootView, btndelEditLabel, editBox,
			                                     editPriceLabels, editQuantityLabel, editStkCodeLabel);
		}
		String missingId = rootView.getResources()
				.getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
