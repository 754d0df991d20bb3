package app.ui.type;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import app.base.BaseFragment;
import h.o.a.f.b.b;
import h.o.a.f.b.c_2;
import h.o.a.f.b.f_2;

import java.util.List;

/**
 * Group click: toggles flag c on the tapped group and sets it to true on every other group, then
 * refreshes through a diff.
 */
public class SelectItemListener implements View.OnClickListener {
    public final ExpandableTypeAdapter owner;
    public final f_2.c_2 viewHolder;
    public final b item;

    public SelectItemListener(ExpandableTypeAdapter owner, f_2.c_2 viewHolder, b item) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        for (int i = 0; i < owner.items.size(); ++i) {
            if (i == owner.c(viewHolder.getAdapterPosition())) {

                owner.items.get(i).c = !owner.items.get(i).c;
            } else {
                owner.items.get(i).c = true;
            }
        }
        owner.a(owner.items, true);
        // 通过DiffUtil计算新旧列表差异并刷新
        f_2 adapter = owner;
        List oldList = adapter.a;
        List newList = adapter.b;
        c_2 diffCallback = new c_2<>(oldList, newList);
        // Move detection is off, so reordered entries show up as removals and insertions.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
        diffCallback.a(adapter.c, adapter.d);
        result.dispatchUpdatesTo(adapter);
        b selected = item;
        // When owner.h is null, only the flags and the refresh above take effect.
        if (owner.h != null) {
            for (int j = 0; j < owner.b.size(); j++) {
                b p = (b)owner.b.get(j);
                if (selected.a.b(p.a)) {
                    if (p.d) {
                        owner.a(p);
                        owner.a(false, true);
                    }
                    owner.a(p, true);
                    // Stops at the first entry in owner.b that matches the selected item; later
                    // matches are left alone.
                    return;
                }
            }
        }


    }
}
