/*
 * Grid span lookup over a list of idiom strings: items longer than four characters take two
 * columns, the rest take one.
 */
package app.ui.listener.tab;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import java.util.List;

/**
 * 分类页网格的 SpanSize 计算器。
 * 根据成语文本长度决定列表项占2列还是1列（长度>4时跨2列）。
 */
public class TypeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List items;

    public TypeSpanSizeLookup(TypeFragment fragment, List list) {
        this.items = list;
    }

    @Override
    public int getSpanSize(int i) {
        // Each item must be a String. For example, a four-character idiom gets span 1 and a
        // seven-character one gets span 2.
        String articleStr = (String) items.get(i);
        return articleStr.length() > 4 ? 2 : 1;
    }
}
