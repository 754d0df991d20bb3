package app.ui.type;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;

import app.bean.TypeChild;
import app.bean.TypeGroup;
import h.o.a.f.b.a;
import h.o.a.f.b.b;
import h.o.a.f.b.f_2;

import java.util.ArrayList;

/**
 * Click listeners change items in place and pass it back through a(items, true), so that list must
 * be the one this adapter shows.
 */
public class ExpandableTypeAdapter extends a<TypeGroup, TypeChild> {

    public Context context;
    public ArrayList<b<TypeGroup, TypeChild>> items;
    /**
     * Child clicks cast this to TypeCategoryListener; any other implementation throws there.
     */
    public GroupClickListener listener;

    public ExpandableTypeAdapter(Context context, ArrayList<b<TypeGroup, TypeChild>> items, GroupClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public static class ChildHolder extends f_2.c_2 {
        public TextView textView;

        public ChildHolder(View itemView) {
            super(itemView);
            // Each holder looks up its own view id, so it needs the matching row layout.
            textView = (TextView) itemView.findViewById(R.id.tv_type_item);
        }
    }

    public static class GroupHolder extends f_2.c_2 {
        public TextView textView;

        public GroupHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_type_header);
        }
    }
    public interface GroupClickListener {
    }

}
