/*
 * Header model for a QMUI sectioned list whose identity and content both rest on text alone, so a
 * header is redrawn only when its text changes; text must not be null.
 */
package app.bean;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * 分类列表的分组标题（QMUI 分段的 header），显示在 tv_type_header。
 */
public class TypeGroup implements QMUISection.Model<TypeGroup> {
    public String text;

    public TypeGroup(String text) {
        this.text = text;
    }

    @Override
    public TypeGroup cloneForDiff() {
        return new TypeGroup(text);
    }

    @Override
    public boolean isSameItem(TypeGroup other) {
        return text.equals(other.text);
    }

    @Override
    public boolean isSameContent(TypeGroup other) {
        return text.equals(other.text);
    }
}
