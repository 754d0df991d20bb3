// Stands in for TouchEffects' TouchEffectsInflaterFactory (com.github.likaiyuan559:TouchEffects,
// obfuscated h.l.a.f.a; aliases ThemeInflaterFactory, ViewInflaterFactory), which no registry serves.
// Installed before super.onCreate, it takes the place of AppCompat's factory, so it hands each tag to
// the activity's AppCompatDelegate (AppCompat widgets) and otherwise returns null for the framework.
// It adds no touch effect (SkinMode.NONE).
package lib.skin;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import lib.config.SkinMode;

public class SkinInflaterFactory implements LayoutInflater.Factory2 {

    public SkinInflaterFactory() {
    }

    public SkinInflaterFactory(SkinMode mode) {
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof AppCompatActivity) {
                return ((AppCompatActivity) current).getDelegate().createView(parent, name, context, attrs);
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
