package com.raldator.weather.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class ChangeTextViewSpace extends TextView {
    public float spacing = 0f;
    // No initializer: it would run after the super constructor and wipe the text that the
    // constructor set.
    public CharSequence text;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public final void applySpans() {
        if (text == null) return;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
//                每写入一个字符 ，查看下一个字符是否为字母，如果都是字母不添加空格
            builder.append(text.charAt(i));
            if ((i + 1) < text.length()) {
                // A no-break space is added after each character unless both it and the next one
                // are Latin letters. For example, "ab1" becomes "ab 1" and "晴天" becomes "晴 天".
                if (!(text.charAt(i) + "").matches("^[a-zA-Z]*") || !(text.charAt(i + 1) + "").matches("^[a-zA-Z]*")) {
                    builder.append("\u00A0");

                }
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // The inserted spaces are squeezed horizontally by (spacing + 1) / 10. With spacing 0
            // the scale is 0.1; with spacing 9 it is 1.0, full width.
            for (int i = 1; i < builder.toString().length(); i++) {
                if (builder.charAt(i) == '\u00A0')
                    finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(finalText, BufferType.SPANNABLE);

    }

    /**
     * 获取字间距
     *
     * @return 字间距
     */
    public float getSpacing() {
        return this.spacing;
    }

    /**
     * Returns the text as set, without the inserted spaces.
     */
    @Override
    public CharSequence getText() {
        return this.text;
    }

    /**
     * 设置新的字间距
     *
     * @param sp 字间距
     */
    public void setSpacing(float sp) {
        this.spacing = sp;
        applySpans();
    }

    /**
     * 设置字间距内容
     *
     * @param text 需要设置的内容
     * @param type 类型
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Every setText rebuilds the spans from the raw text.
        this.text = text;
        applySpans();
    }
}
