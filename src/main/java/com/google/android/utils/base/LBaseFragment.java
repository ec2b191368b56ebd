/*
 * The framework callbacks run in a fixed order here. Attach records the host, create inflates the
 * layout, view-created binds and then calls the subclass hook, and destroy-view unbinds.
 * Subclasses supply getLayoutResId and the one-argument hook, not the framework callbacks.
 */
package com.google.android.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout the subclass names, binds its views with ButterKnife and then calls
 * onViewCreated(Bundle). activityRef holds the host activity from onAttach on.
 */
public abstract class LBaseFragment extends Fragment {

    public WeakReference<LBaseSupportActivity> activityRef = new WeakReference<>(null);
    public Unbinder unbinder;

    public abstract int getLayoutResId();

    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not an LBaseSupportActivity. The
        // weak reference lets a destroyed host be garbage-collected.
        activityRef = new WeakReference<>((LBaseSupportActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Runs after binding, so the subclass hook can already use its bound view fields.
        onViewCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset keep a second destroy-view from unbinding again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
