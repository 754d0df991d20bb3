/*
 * A horizontal tab bar that inflates five tab cells, makes three of them active according to the
 * tabType attribute, and tracks which one is selected. Clicks and setSelectTab both move the
 * selected flag between the views in tabViews, indexed 0 to 2, and keep selectedIndex in step with
 * it. Only clicks notify the OnTabSelectedListener.
 */
package com.belnorex.dictionaries.uitls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.os5a.no72m.cl7.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTab extends LinearLayout {
    /**
     * Holds the three active tabs in display order: index 0 is always tab 1, and indexes 1 and 2
     * are either tabs 2 and 3 or tabs 4 and 5.
     */
    public List<View> tabViews = new ArrayList<>();
    public OnTabSelectedListener listener;
    /**
     * Index into tabViews of the selected tab. It starts at 0, which matches the selection made at
     * the end of initView.
     */
    public int selectedIndex;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    public CustomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.belnorex.dictionaries.R.styleable.CustomTab);
        // The tabType attribute. A value of 1, also the default when unset, uses
        // tabs 1, 2 and 3. Any other value uses tabs 1, 4 and 5.
        int tabCount = array.getInteger(com.belnorex.dictionaries.R.styleable.CustomTab_tabType, 1);
        array.recycle();

        // Passing this as the root attaches the inflated layout as children of this view, so
        // inflate is this view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this);
        tabViews = new ArrayList<>();
        LinearLayout tv_tab1 = inflate.findViewById(R.id.tv_tab1);
        LinearLayout tv_tab2 = inflate.findViewById(R.id.tv_tab2);
        LinearLayout tv_tab3 = inflate.findViewById(R.id.tv_tab3);
        LinearLayout tv_tab4 = inflate.findViewById(R.id.tv_tab4);
        LinearLayout tv_tab5 = inflate.findViewById(R.id.tv_tab5);
        tabViews.add(tv_tab1);
        if (tabCount == 1) {
            tabViews.add(tv_tab2);
            tabViews.add(tv_tab3);
            tv_tab2.setVisibility(View.VISIBLE);
            tv_tab3.setVisibility(View.VISIBLE);
        } else {
            tv_tab4.setVisibility(View.VISIBLE);
            tv_tab5.setVisibility(View.VISIBLE);
            tabViews.add(tv_tab4);
            tabViews.add(tv_tab5);
        }

        // All five cells get a click handler, including the two that were not added to tabViews.
        tv_tab1.setOnClickListener(getOnClickListener());
        tv_tab2.setOnClickListener(getOnClickListener());
        tv_tab3.setOnClickListener(getOnClickListener());
        tv_tab4.setOnClickListener(getOnClickListener());
        tv_tab5.setOnClickListener(getOnClickListener());

        // Marks tab 1 as selected so the view agrees with selectedIndex's starting value of 0.
        tabViews.get(0).setSelected(true);
    }

    public OnTabSelectedListener getListener() {
        return this.listener;
    }

    /**
     * Maps a clicked cell to its index in tabViews: tabs 2 and 4 give 1, tabs 3 and 5 give 2, and
     * anything else gives 0. With tabType 2, clicking tab 5 gives 2, and tabViews.get(2) is tab 5.
     */
    public OnClickListener getOnClickListener() {
        return v -> {
            int tabIndex;
            switch (v.getId()) {
                case R.id.tv_tab2:
                case R.id.tv_tab4:
                    tabIndex = 1;
                    break;
                case R.id.tv_tab3:
                case R.id.tv_tab5:
                    tabIndex = 2;
                    break;
                default:
                    tabIndex = 0;
                    break;
            }

            // Clicking the tab that is already selected does nothing and sends no callback.
            if (tabIndex != selectedIndex) {
                tabViews.get(tabIndex).setSelected(true);
                tabViews.get(selectedIndex).setSelected(false);

                selectedIndex = tabIndex;
                if (this.listener != null) {
                    this.listener.onTabSelected(tabIndex);
                }
            }
        };
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the selection without calling the listener. Position must be 0, 1 or 2, or get
     * throws IndexOutOfBoundsException.
     */
    public void setSelectTab(int position) {
        if (selectedIndex == position)
            return;
        tabViews.get(position).setSelected(true);
        tabViews.get(selectedIndex).setSelected(false);

        selectedIndex = position;
    }
}
