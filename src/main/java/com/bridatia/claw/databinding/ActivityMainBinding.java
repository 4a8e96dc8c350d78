/*
 * Wraps the activity_main layout so callers get its FrameLayout root and the nav_host_fragment
 * container as typed fields instead of repeated findViewById calls. inflate builds the view tree
 * and passes it to bind, which looks up the child and builds the object; bind alone wraps a tree
 * that already exists.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final FrameLayout root;

    private ActivityMainBinding(@NonNull FrameLayout rootView,
                                @NonNull FragmentContainerView navHostFragment,
                                @NonNull FrameLayout root) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        // root and rootView hold the same FrameLayout, since bind passes the cast root view for
        // both.
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Inflates with attach false and adds the view afterward, so a true attachToParent needs a
        // non-null parent or addView throws.
        root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still naming the missing view,
        // which takes control to the throw below.
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout; any other type fails
            // here with ClassCastException.
            FrameLayout root = (FrameLayout) rootView;

            return new ActivityMainBinding((FrameLayout) rootView, navHostFragment, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
