// Stands in for Leonids' ParticleField (com.plattysoft.leonids), which no registry serves: the view
// the confetti pieces are drawn on.
package lib.effect.confetti;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

public class ConfettiView extends View {

    public List<ConfettiEmitter.Piece> particles;

    public ConfettiView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (particles == null) {
            return;
        }
        for (ConfettiEmitter.Piece piece : particles) {
            piece.draw(canvas);
        }
    }
}
