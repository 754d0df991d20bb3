// Stands in for AnyLayer's LayerManager.IAnim (obfuscated o.a.a.v.a): the enter and exit animators
// a LayerDialog runs on its content view when it shows and when it is dismissed.
package layer.dialog.core.anim;

import android.animation.Animator;
import android.view.View;

public interface LayerAnimator {
    Animator inAnim(View target);

    Animator outAnim(View target);
}
