/*
 * Assigns the screen image and the document view to JdFragment's fields from the inflated layout;
 * if either id is missing or names a view of another type the lookup throws, so initView can use
 * both without null checks.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocView;
import com.os5a.no72m.cl7.R;

public class JdFragment_ViewBinding implements Unbinder {
    @UiThread
    public JdFragment_ViewBinding(JdFragment target, View source) {
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.educationOfficialDocView = Utils.findRequiredViewAsType(source, R.id.educationOfficialDocView, "field 'educationOfficialDocView'", EducationOfficialDocView.class);
    }

    @Override
    public void unbind() {
    }
}
