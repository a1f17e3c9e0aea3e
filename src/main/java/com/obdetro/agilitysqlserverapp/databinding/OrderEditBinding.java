/*
 * Binds the views of the order_edit layout to typed fields: the root LinearLayout, three nested
 * LinearLayouts and four TextViews. The inflate overloads create the layout and hand it to bind,
 * which can also be called directly on an existing view. bind finds each child by id in a fixed
 * order. It throws a NullPointerException naming the first missing view's resource, so a returned
 * binding never has a null field.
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

public final class OrderEditBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	/**
	 * Same object as rootView, because bind assigns the root itself here. The layout's top view is
	 * therefore reachable through this field and through getRoot.
	 */
	@NonNull
	public final LinearLayout backgroundGOODS;
	@NonNull
	public final LinearLayout btnEditSelected;
	@NonNull
	public final LinearLayout btndelEdit;
	@NonNull
	public final LinearLayout editBox;
	@NonNull
	public final TextView editBtchCode;
	@NonNull
	public final TextView editExpirey;
	@NonNull
	public final TextView editQuantity;
	@NonNull
	public final TextView editStkCode;
	
	private OrderEditBinding(
			@NonNull LinearLayout rootView,
			@NonNull LinearLayout backgroundGOODS,
			@NonNull LinearLayout btnEditSelected,
			@NonNull LinearLayout btndelEdit,
			@NonNull LinearLayout editBox,
			@NonNull TextView editBtchCode,
			@NonNull TextView editExpirey,
			@NonNull TextView editQuantity,
			@NonNull TextView editStkCode)
	{
		this.rootView = rootView;
		this.backgroundGOODS = backgroundGOODS;
		this.btnEditSelected = btnEditSelected;
		this.btndelEdit = btndelEdit;
		this.editBox = editBox;
		this.editBtchCode = editBtchCode;
		this.editExpirey = editExpirey;
		this.editQuantity = editQuantity;
		this.editStkCode = editStkCode;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static OrderEditBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Parentless inflation: the root gets no layout params from a container and is attached to
		// nothing.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static OrderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                       boolean attachToParent)
	{
		// Inflating against parent without attaching gives the root layout params built from
		// parent, and the returned value is the root itself, not parent. addView below does the
		// attaching when asked, and needs a non-null parent then.
		View root = inflater.inflate(R.layout.order_edit, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static OrderEditBinding bind(@NonNull View rootView)
	{
		// On a missing view, breaks out with id holding that view's id.
		int id;
		missingId:
		{
			// The root needs no lookup and cannot be missing, so this is filled before id is first
			// set. A root that is not a LinearLayout throws ClassCastException here.
			LinearLayout backgroundGOODS = (LinearLayout) rootView;
			// id is set before every search, so a break reports exactly the view that failed. If
			// several are absent, the first one in this order is named.
			id = R.id.btnEditSelected;
			LinearLayout btnEditSelected = rootView.findViewById(id);
			if (btnEditSelected == null)
			{
				break missingId;
			}
			
			id = R.id.btndelEdit;
			LinearLayout btndelEdit = rootView.findViewById(id);
			if (btndelEdit == null)
			{
				break missingId;
			}
			
			id = R.id.editBox;
			LinearLayout editBox = rootView.findViewById(id);
			if (editBox == null)
			{
				break missingId;
			}
			
			id = R.id.editBtchCode;
			TextView editBtchCode = rootView.findViewById(id);
			if (editBtchCode == null)
			{
				break missingId;
			}
			
			id = R.id.editExpirey;
			TextView editExpirey = rootView.findViewById(id);
			if (editExpirey == null)
			{
				break missingId;
			}
			
			id = R.id.editQuantity;
			TextView editQuantity = rootView.findViewById(id);
			if (editQuantity == null)
			{
				break missingId;
			}
			
			id = R.id.editStkCode;
			TextView editStkCode = rootView.findViewById(id);
			if (editStkCode == null)
			{
				break missingId;
			}
			
			return new OrderEditBinding((LinearLayout) rootView, backgroundGOODS, btnEditSelected, btndelEdit, editBox,
			                            editBtchCode, editExpirey, editQuantity, editStkCode);
		}
		String missingId = rootView.getResources()
				.getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
