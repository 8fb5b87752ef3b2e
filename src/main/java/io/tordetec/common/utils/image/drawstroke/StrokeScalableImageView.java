package io.tordetec.common.utils.image.drawstroke;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Zoomable photo on which the wound or stoma outline is drawn (Draw, DrawSingle) or on which saved
 * outlines with their width and length lines are shown (View, ViewMeasurement, ViewStoma).
 * Vertices are in the coordinates of the image set on the view.
 */
public class StrokeScalableImageView extends AbsStrokeScalableImageView {

    public enum Mode {
        /** Several outlines can be drawn, one per finger stroke. */
        Draw,
        /** One outline; a new stroke replaces it. */
        DrawSingle,
        View,
        ViewMeasurement,
        ViewStoma
    }

    /**
     * Coordinates passed to onDown and onMove are image (source) coordinates.
     */
    public interface ViewTouchListener {
        void onDown(PointF sourceCoords);

        void onZoomChanged(float zoom);

        void onMove(PointF sourceCoords);

        void onUp();

        /**
         * vertices is null when there is no outline; closed is true when every outline is finished.
         */
        void onVertexListChanged(ArrayList<ArrayList<Point>> vertices, boolean closed);
    }

    public StrokeScalableImageView(Context context) {
        super(context);
    }

    public StrokeScalableImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public Mode getMode() {
        return getDrawMode();
    }

    public void setMode(Mode mode) {
        setDrawMode(mode);
    }

    public List<List<Point>> getVertices() {
        return copyVertices();
    }

    public void setVertices(List<List<Point>> vertices) {
        replaceVertices(vertices);
    }

    public void setTouchListener(ViewTouchListener listener) {
        setViewTouchListener(listener);
    }
}
