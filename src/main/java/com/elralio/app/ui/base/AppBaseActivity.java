package com.elralio.app.ui.base;

import android.os.Bundle;

import com.google.android.utils.base.LBaseSupportActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout the subclass names, binds its views and calls initViews.
 */
public abstract class AppBaseActivity extends LBaseSupportActivity {

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews(savedInstanceState);
    }
}
