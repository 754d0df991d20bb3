/*
 * Hosts an education document view: when the view is set up it adjusts the top spacing using the
 * screen image and initialises the document view with the host activity and an app key.
 */
package com.belnorex.dictionaries.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.os5a.no72m.cl7.R;

import app.base.BaseFragment;

public class JdFragment extends BaseFragment {

    @BindView(R.id.educationOfficialDocView)
    public EducationOfficialDocView educationOfficialDocView;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_jd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        adjustTopHeight(iv_screen);

        // The cast requires the hosting activity to be a BFYBaseActivity; any other host throws
        // ClassCastException here.
        educationOfficialDocView.init((BFYBaseActivity) requireActivity(), "YOUR_APP_KEY");

    }
}
