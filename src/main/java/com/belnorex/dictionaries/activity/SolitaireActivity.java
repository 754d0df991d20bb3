/*
 * Puts a new SolitaireFragment into the fragment container when the view is set up;
 * commitAllowingStateLoss lets the commit go through even after the activity's state has been
 * saved.
 */
package com.belnorex.dictionaries.activity;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.fragment.SolitaireFragment;

import app.base.BaseActivity;

/**
 * 成语接龙: hosts SolitaireFragment, which has its own back button.
 */
public class SolitaireActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_solitaire;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SolitaireFragment()).commitAllowingStateLoss();
    }
}
