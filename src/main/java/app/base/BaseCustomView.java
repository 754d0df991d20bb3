/*
 * Abstract ConstraintLayout that inflates the subclass layout into itself and binds ButterKnife
 * fields, all inside its constructor.
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends ConstraintLayout {
    public Context context;

    public BaseCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating with this as root adds the layout's views as children. getLayout runs from the
        // constructor, before any subclass field is initialized, so it must not read subclass
        // fields.
        LayoutInflater.from(context).inflate(getLayout(), this);
        ButterKnife.bind(this, this);

    }

    @LayoutRes
    public abstract int getLayout();
}
