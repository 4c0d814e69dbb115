package app.dispatch;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * A wheel drawn as a drum: items turn away from the viewer by up to half of angle degrees towards
 * the top and bottom edges and fade as they go.
 */
public class CurvedWheelPicker extends WheelPicker {

    public int angle = 90;

    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public CurvedWheelPicker(Context context) {
        super(context);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float centerY = getHeight() / 2f;
        float childCenterY = (child.getTop() + child.getBottom()) / 2f;
        // -1 at the top edge, 0 in the centre, 1 at the bottom edge.
        float fraction = centerY == 0 ? 0 : Math.max(-1f, Math.min(1f, (childCenterY - centerY) / centerY));
        float rotation = -fraction * angle / 2f;
        camera.save();
        camera.translate(cameraOffsetX, 0, 0);
        camera.rotateX(rotation);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-getWidth() / 2f, -childCenterY);
        matrix.postTranslate(getWidth() / 2f, childCenterY);
        child.setAlpha(1f - 0.7f * Math.abs(fraction));
        int count = canvas.save();
        canvas.concat(matrix);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return more;
    }
}
