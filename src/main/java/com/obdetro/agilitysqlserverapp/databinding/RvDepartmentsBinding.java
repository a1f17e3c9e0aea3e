/*
 * Wraps the rv_departments layout, exposing its root LinearLayout and one TextView. inflate
 * creates the layout and passes it to bind. bind looks up the TextView by id and throws with its
 * resource name when it is absent.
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

public final class RvDepartmentsBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	/**
	 * Holds the same object as rootView, since bind assigns the root to it.
	 */
	@NonNull
	public final LinearLayout linearRoot;
	@NonNull
	public final TextView tvDepartment;
	
	private RvDepartmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearRoot,
	                             @NonNull TextView tvDepartment)
	{
		this.rootView = rootView;
		this.linearRoot = linearRoot;
		this.tvDepartment = tvDepartment;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static RvDepartmentsBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static RvDepartmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                           boolean attachToParent)
	{
		// Inflating against parent without attaching gives the root layout params built from
		// parent and returns the root itself. addView below attaches it when asked, which needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.rv_departments, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static RvDepartmentsBinding bind(@NonNull View rootView)
	{
		// On a missing view, breaks out with id holding that view's id.
		int id;
		missingId:
		{
			// A root that is not a LinearLayout fails here with ClassCastException, before any
			// lookup runs.
			LinearLayout linearRoot = (LinearLayout) rootView;
			id = R.id.tvDepartment;
			TextView tvDepartment = rootView.findViewById(id);
			if (tvDepartment == null)
			{
				break missingId;
			}
			
			return new RvDepartmentsBinding((LinearLayout) rootView, linearRoot, tvDepartment);
		}
		String missingId = rootView.getResources()
				.getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
