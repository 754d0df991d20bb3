/*
 * Backs a grid with a public list of strings, one TextView cell per entry, and uses each position
 * as its item id.
 */
package app.dictionary.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 组词/成语 grid: one cell per word.
 */
public class WordAdapter extends BaseAdapter {
    public Context context;
    public List<String> data = new ArrayList<>();

    public WordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only gets new text, and a new one is inflated only when
        // none is offered; the layout's root must be a TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        }
        ((TextView) convertView).setText(data.get(position));
        return convertView;
    }
}
