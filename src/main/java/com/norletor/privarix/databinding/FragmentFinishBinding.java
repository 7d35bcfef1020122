/*
 * Holds the after-call screen's eleven child views. bind walks a fixed id table, collects each
 * view into an array and throws a NullPointerException on the first id not found. The constructor
 * then unpacks the array by index into typed fields. The id table and the constructor's indexes
 * must stay in the same order, or views land in the wrong fields or fail the cast.
 */
package com.norletor.privarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.startup.ContextUtils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.norletor.privarix.R;

/** Views of fragment_finish, the after-call screen. */
public final class FragmentFinishBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView closeButton;
    @NonNull public final ImageView ivContact;
    @NonNull public final TextView tvContactName;
    @NonNull public final TextView tvPhoneNumber;
    @NonNull public final ImageView ivAddContact;
    @NonNull public final TextView addContactButton;
    @NonNull public final TextView firstCallButton;
    @NonNull public final TextView secondCallButton;
    /**
     * Kept as a plain View, so the layout may use any view type here; it is the only field the
     * constructor assigns without a cast.
     */
    @NonNull public final View divider;
    @NonNull public final TextView tvRecent;
    @NonNull public final EpoxyRecyclerView recyclerView;

    /**
     * v must hold eleven views in the order of bind's id table: index 0 is closeButton, 8 the
     * divider and 10 the recycler.
     */
    private FragmentFinishBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        this.closeButton = (TextView) v[0];
        this.ivContact = (ImageView) v[1];
        this.tvContactName = (TextView) v[2];
        this.tvPhoneNumber = (TextView) v[3];
        this.ivAddContact = (ImageView) v[4];
        this.addContactButton = (TextView) v[5];
        this.firstCallButton = (TextView) v[6];
        this.secondCallButton = (TextView) v[7];
        this.divider = v[8];
        this.tvRecent = (TextView) v[9];
        this.recyclerView = (EpoxyRecyclerView) v[10];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_finish, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentFinishBinding bind(@NonNull View view) {
        // This order sets the indexes the constructor reads. Adding a view means adding its id
        // here and its field assignment in the constructor at the matching index.
        int[] ids = {R.id.closeButton, R.id.ivContact, R.id.tvContactName, R.id.tvPhoneNumber, R.id.ivAddContact,
                R.id.addContactButton, R.id.firstCallButton, R.id.secondCallButton, R.id.divider, R.id.tvRecent,
                R.id.recyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Stops at the first null. A layout missing both ivContact and tvRecent gets a message
            // naming ivContact, at index 1.
            views[i] = ContextUtils.findChildView(ids[i], view);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentFinishBinding((ConstraintLayout) view, views);
    }
}
