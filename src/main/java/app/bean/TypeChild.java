/*
 * Item model for a QMUI sectioned list. The diff treats equal text as the same item and also
 * compares selected for content, so toggling selection redraws the row in place; text must not be
 * null.
 */
package app.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * 分类列表的子项（QMUI 分段的 item），显示在 tv_type_item；selected 标记当前选中的分类。
 */
public class TypeChild implements QMUISection.Model<TypeChild> {
    public String text;
    public boolean selected;

    public TypeChild(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    @Override
    public TypeChild cloneForDiff() {
        return new TypeChild(text, selected);
    }

    @Override
    public boolean isSameItem(TypeChild other) {
        return text.equals(other.text);
    }

    @Override
    public boolean isSameContent(TypeChild other) {
        return text.equals(other.text) && selected == other.selected;
    }
}
