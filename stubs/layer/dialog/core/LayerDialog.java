// Stands in for AnyLayer (com.github.goweii.AnyLayer 2.5.0, obfuscated o.a.a.g_2 with its LayerManager
// o.a.a.v), which no registry serves. A real dialog layer: the content layout is inflated with the
// caller's context and shown over a background colour in a full-screen, transparent android.app.Dialog.
// Tests find it with ShadowDialog.getLatestDialog() (or keep the layer and call getView(id)) and click
// its views with performClick().
package layer.dialog.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import layer.dialog.core.anim.LayerAnimator;

public class LayerDialog {

    /** Fills the content once it exists, each time the layer is shown. */
    public interface Binder {
        void bind(LayerDialog layer);
    }

    public interface ClickListener {
        void onClick(LayerDialog layer, View view);
    }

    public final Controller controller = new Controller();

    private final Context context;
    private final FrameLayout root;
    private final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    private View content;
    private Dialog dialog;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean outsideCancelable = true;
    private boolean backCancelable = true;
    private int gravity = Gravity.CENTER;
    private long animDuration = 300L;
    private float blurPercent;
    private LayerAnimator animator;
    private Binder binder;
    private Animator running;
    private boolean dismissing;

    public LayerDialog(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        // The root covers the screen; a tap on it is a tap outside the content.
        root.setOnClickListener(v -> {
            if (outsideCancelable) {
                controller.dismiss();
            }
        });
    }

    public void setContentView(@LayoutRes int layoutId) {
        if (content != null) {
            root.removeView(content);
        }
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        // Taps on the content itself are not outside taps.
        content.setClickable(true);
        root.addView(content);
    }

    public void setBackgroundColor(@ColorInt int color) {
        backgroundColor = color;
    }

    public void setOutsideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
    }

    public void setBackCancelable(boolean cancelable) {
        backCancelable = cancelable;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Length of the background fade, and of the content fade when no animator is set. */
    public void setAnimDuration(long duration) {
        animDuration = duration;
    }

    /** Blurs the screen behind the layer over this share of the shorter screen side. */
    public void setBlurPercent(float percent) {
        blurPercent = percent;
    }

    public void setAnimator(LayerAnimator animator) {
        this.animator = animator;
    }

    public void setBinder(Binder binder) {
        this.binder = binder;
    }

    public void setDismissClick(@IdRes int id, int... more) {
        View.OnClickListener dismiss = v -> controller.dismiss();
        clicks.put(id, dismiss);
        for (int other : more) {
            clicks.put(other, dismiss);
        }
    }

    public void setClickListener(@IdRes int id, ClickListener listener) {
        clicks.put(id, v -> listener.onClick(this, v));
    }

    /** The listener runs first, then the layer is dismissed. */
    public void setDismissClickListener(@IdRes int id, ClickListener listener) {
        clicks.put(id, v -> {
            listener.onClick(this, v);
            controller.dismiss();
        });
    }

    public <V extends View> V getView(@IdRes int id) {
        return root.findViewById(id);
    }

    /** False as soon as a dismiss has begun, even while the exit animation still runs. */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing() && !dismissing;
    }

    public void show() {
        cancelRunning();
        dismissing = false;
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (backCancelable) {
                        controller.dismiss();
                    }
                }
            };
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setWindowAnimations(0);
            Activity activity = findActivity();
            // A screen that hides the status bar keeps it hidden under the layer.
            if (activity != null && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (content != null) {
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        }
        for (int i = 0; i < clicks.size(); i++) {
            View view = root.findViewById(clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(clicks.valueAt(i));
            }
        }
        root.setBackground(createBackground());
        if (binder != null) {
            binder.bind(this);
        }
        dialog.show();
        // The enter animation starts just before the first frame, when the content is laid out.
        root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                root.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!dismissing) {
                    animate(true, null);
                }
                return true;
            }
        });
    }

    public class Controller {
        /** Runs the exit animation, then closes the dialog. */
        public void dismiss() {
            if (dialog == null || !dialog.isShowing() || dismissing) {
                return;
            }
            dismissing = true;
            cancelRunning();
            Activity activity = findActivity();
            // A closing screen takes its windows with it, so there is no time to animate.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                dialog.dismiss();
                return;
            }
            animate(false, () -> dialog.dismiss());
        }
    }

    private void animate(boolean enter, Runnable end) {
        cancelRunning();
        Animator background = ObjectAnimator.ofInt(root.getBackground(), "alpha", enter ? 0 : 255, enter ? 255 : 0);
        background.setDuration(animDuration);
        Animator contentAnim = null;
        if (content != null) {
            if (animator != null) {
                contentAnim = enter ? animator.inAnim(content) : animator.outAnim(content);
            } else {
                contentAnim = ObjectAnimator.ofFloat(content, View.ALPHA, enter ? 0f : 1f, enter ? 1f : 0f);
                contentAnim.setDuration(animDuration);
            }
        }
        AnimatorSet set = new AnimatorSet();
        if (contentAnim != null) {
            set.playTogether(background, contentAnim);
        } else {
            set.play(background);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (running == animation) {
                    running = null;
                    if (end != null) {
                        end.run();
                    }
                }
            }
        });
        running = set;
        set.start();
    }

    private void cancelRunning() {
        if (running != null) {
            Animator animation = running;
            running = null;
            animation.cancel();
        }
    }

    private Drawable createBackground() {
        Drawable color = new ColorDrawable(backgroundColor);
        Activity activity = findActivity();
        if (blurPercent <= 0 || activity == null) {
            return color;
        }
        View screen = activity.getWindow().getDecorView();
        int width = screen.getWidth();
        int height = screen.getHeight();
        if (width == 0 || height == 0) {
            return color;
        }
        // Drawing the screen shrunk by the blur radius and stretching it back with filtering
        // spreads each pixel over about that radius.
        float scale = 1f / Math.max(1f, blurPercent * Math.min(width, height));
        Bitmap small = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(scale, scale);
        screen.draw(canvas);
        BitmapDrawable blur = new BitmapDrawable(context.getResources(), small);
        blur.setFilterBitmap(true);
        return new LayerDrawable(new Drawable[]{blur, color});
    }

    private Activity findActivity() {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
