/*
 * Wraps the fragment_coins layout, exposing its root ConstraintLayout and its child views as typed
 * fields. inflate creates the tree and hands it to bind; bind looks up each required view in a
 * fixed order and fails on the first one absent. The progress overlay is an included layout, so it
 * is located as a plain View and wrapped in its own binding.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentCoinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LinearLayout containerData;

    @NonNull
    public final AppCompatImageView dragonView;

    /**
     * Binding for the included progress layout rather than a single view; its own fields reach the
     * overlay's children.
     */
    @NonNull
    public final ViewProgressFullParentBinding progressLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TripleTextView title;

    private FragmentCoinsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AppCompatImageView closeButton,
                                 @NonNull LinearLayout containerData,
                                 @NonNull AppCompatImageView dragonView,
                                 @NonNull ViewProgressFullParentBinding progressLayout,
                                 @NonNull RecyclerView recyclerView, @NonNull TripleTextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.containerData = containerData;
        this.dragonView = dragonView;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflated detached and added afterward, so a true attachToParent needs a non-null parent.
        root = inflater.inflate(R.layout.fragment_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoinsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a failed search breaks out with id naming that
        // view; for example if dragon_view is absent, close_button and container_data pass, id
        // holds R.id.dragon_view, and the message names it.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container_data;
            LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
            if (containerData == null) {
                break missingId;
            }

            id = R.id.dragon_view;
            AppCompatImageView dragonView = ViewBindings.findChildViewById(rootView, id);
            if (dragonView == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            // Found as a plain View because the id belongs to the included layout's root; the
            // nested bind below wraps it.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ViewProgressFullParentBinding binding_progressLayout = ViewProgressFullParentBinding.bind(progressLayout);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TripleTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here, after all lookups have passed.
            return new FragmentCoinsBinding((ConstraintLayout) rootView, closeButton, containerData,
                    dragonView, binding_progressLayout, recyclerView, title);
        }
        // Gives the full "package:type/name" form, for example "com.bridatia.claw:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view fails at bind time with this exception, not later on first use
        // of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
