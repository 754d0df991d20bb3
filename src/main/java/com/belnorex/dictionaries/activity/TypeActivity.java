/*
 * Puts a new TypeFragment into the fragment container in initView, using commitAllowingStateLoss
 * so the commit is not refused after the state is saved.
 */
package com.belnorex.dictionaries.activity;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import app.base.BaseActivity;

/**
 * 成语大全: hosts TypeFragment, which has its own back button.
 */
public class TypeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_type;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TypeFragment()).commitAllowingStateLoss();
    }
}
