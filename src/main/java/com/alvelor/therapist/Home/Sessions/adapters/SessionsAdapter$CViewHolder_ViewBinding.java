/*
 * Fills the thirteen view fields of SessionsAdapter.CViewHolder from a session card's layout and
 * clears them again on unbind. Each lookup is required, so a layout that lacks any of these ids
 * fails at construction rather than later at use. No click listeners are attached here; the
 * adapter sets them on every bind.
 */
package com.alvelor.therapist.Home.Sessions.adapters;

import CustomViews.RoundedLayout;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class SessionsAdapter$CViewHolder_ViewBinding implements Unbinder {
	/**
	 * Becomes null after unbind, which is how a repeated unbind is detected.
	 */
	public SessionsAdapter.CViewHolder target;

	/**
	 * Runs when the holder is created, through the ButterKnife.bind call in the CViewHolder
	 * constructor.
	 */
	@UiThread
	public SessionsAdapter$CViewHolder_ViewBinding(SessionsAdapter.CViewHolder target, View source) {
		this.target = target;

		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RoundedLayout.class);
		target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
		target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
		// expandButton, shadowView, detailsView and buttonsSeparator are plain View fields, so
		// they are looked up without a type check.
		target.expandButton = Utils.findRequiredView(source, R.id.expandButton, "field 'expandButton'");
		target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
		target.detailsView = Utils.findRequiredView(source, R.id.detailsView, "field 'detailsView'");
		target.startingAt = Utils.findRequiredViewAsType(source, R.id.startingAt, "field 'startingAt'", TextView.class);
		target.sessionTime = Utils.findRequiredViewAsType(source, R.id.sessionTime, "field 'sessionTime'", TextView.class);
		target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
		target.joinButton = Utils.findRequiredViewAsType(source, R.id.joinButton, "field 'joinButton'", ShadowButton.class);
		target.takeActionsButton = Utils.findRequiredViewAsType(source, R.id.takeActionsButton, "field 'takeActionsButton'", ShadowButton.class);
		target.buttonsView = Utils.findRequiredViewAsType(source, R.id.buttonsView, "field 'buttonsView'", LinearLayout.class);
		target.buttonsSeparator = Utils.findRequiredView(source, R.id.buttonsSeparator, "field 'buttonsSeparator'");
	}

	/**
	 * Subclasses that override unbind must call this version so the fields are still cleared.
	 */
	@Override
	@CallSuper
	public void unbind() {
		SessionsAdapter.CViewHolder target = this.target;
		// Unbinding twice throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field set in the constructor is reset, so the holder keeps no views from the
		// layout after unbinding.
		target.container = null;
		target.clientName = null;
		target.status = null;
		target.expandButton = null;
		target.shadowView = null;
		target.detailsView = null;
		target.startingAt = null;
		target.sessionTime = null;
		target.duration = null;
		target.joinButton = null;
		target.takeActionsButton = null;
		target.buttonsView = null;
		target.buttonsSeparator = null;
	}
}
