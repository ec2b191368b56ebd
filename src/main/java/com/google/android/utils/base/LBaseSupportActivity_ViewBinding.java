package com.google.android.utils.base;

import android.view.View;

import butterknife.Unbinder;

/**
 * The base activity binds no views of its own.
 */
public class LBaseSupportActivity_ViewBinding implements Unbinder {

    public LBaseSupportActivity_ViewBinding(LBaseSupportActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
