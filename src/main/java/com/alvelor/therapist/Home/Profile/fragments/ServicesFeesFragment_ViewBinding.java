/*
 * Connects ServicesFeesFragment's annotated fields and click handlers to the inflated layout. The
 * constructor first lets the base binding handle the inherited bindings. It then looks up each
 * required view, which fails if a view is missing, and attaches click listeners that call the
 * fragment's handlers. unbind reverses this and may run only once.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ServicesFeesFragment_ViewBinding extends BaseFragment_ViewBinding {
	/**
	 * Set to null by unbind; a null value marks the bindings as cleared.
	 */
	public ServicesFeesFragment target;

	/**
	 * Kept so unbind can detach the listener; the fees-requests button has no field in the
	 * fragment and is reachable only through this reference.
	 */
	public View sortButtonView;

	public View checkChangeFeesRequestsView;

	@UiThread
	public ServicesFeesFragment_ViewBinding(final ServicesFeesFragment target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Fails if the id is missing or the view is not an XRecyclerView; the quoted text names
		// the field in that error.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onChangeSortModePressed'");
		target.sortButton = view;
		sortButtonView = view;
		// DebouncingOnClickListener drops a click that follows another too closely, so a double
		// tap does not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onChangeSortModePressed(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.checkChangeFeesRequests, "method 'onCheckChangeFeesRequestsPressed'");
		checkChangeFeesRequestsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onCheckChangeFeesRequestsPressed(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		ServicesFeesFragment target = this.target;
		// A second unbind throws instead of failing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.sortButton = null;

		sortButtonView.setOnClickListener(null);
		sortButtonView = null;
		checkChangeFeesRequestsView.setOnClickListener(null);
		checkChangeFeesRequestsView = null;

		// The base bindings are cleared last, after this class's own fields and listeners.
		super.unbind();
	}
}
