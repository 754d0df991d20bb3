// Stands in for ParticleSmasher (com.ifadai:particlesmasher, obfuscated h.g.a.a), which no registry
// serves: a see-through view laid over the activity's content that draws the particles of each running
// ShatterAnimation. It takes no touches, so the screen below stays usable.
package lib.smash.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Smasher extends View {

    public final List<ShatterAnimation> animators = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Smasher(Activity activity) {
        super(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean running = false;
        for (ShatterAnimation animation : animators) {
            running |= animation.draw(canvas, paint);
        }
        if (running) {
            invalidate();
        }
    }

    /** The view's bounds in this view's coordinates. */
    Rect rectOf(View view) {
        int[] viewLocation = new int[2];
        int[] ownLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        getLocationInWindow(ownLocation);
        int left = viewLocation[0] - ownLocation[0];
        int top = viewLocation[1] - ownLocation[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** A picture of the view as it is drawn now. */
    Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
