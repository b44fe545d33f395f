// Stands in for the ENViews library's ENPlayView (moe.codeest.enviews, not served by any
// registry).
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A play/pause button: a play triangle while paused and two pause bars while playing, fading
 * from one to the other over the set duration.
 */
public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 500;
    private boolean playing;
    private float fraction;
    private ValueAnimator animator;

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Shows the playing look. */
    public void play() {
        animateTo(true);
    }

    /** Shows the paused look. */
    public void pause() {
        animateTo(false);
    }

    /** Shows the playing look (obfuscated name). */
    public void a() {
        play();
    }

    /** Shows the paused look (obfuscated name). */
    public void b() {
        pause();
    }

    private void animateTo(boolean play) {
        if (play == playing) {
            return;
        }
        playing = play;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, play ? 1f : 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setAlpha((int) (255 * (1 - fraction)));
        path.reset();
        path.moveTo(cx - size / 2, cy - size / 2);
        path.lineTo(cx + size / 2, cy);
        path.lineTo(cx - size / 2, cy + size / 2);
        path.close();
        canvas.drawPath(path, paint);
        paint.setAlpha((int) (255 * fraction));
        canvas.drawRect(cx - size / 2, cy - size / 2, cx - size / 6, cy + size / 2, paint);
        canvas.drawRect(cx + size / 6, cy - size / 2, cx + size / 2, cy + size / 2, paint);
    }
}
