/*
 * Draws route pins, train arrows, labeled realtime markers and facility pins on top of a zoomable
 * map image that SubsamplingScaleImageView renders. Callers pass points in source-image
 * coordinates through the setters. Each setter stores the value and calls invalidate. onDraw then
 * maps every point with sourceToViewCoord and rescales each icon by the current zoom scale, so
 * markers grow and shrink with the map. All of this state lives in public fields, so writing a
 * field directly skips the redraw that a setter triggers. setTrains can start an endlessly
 * repeating animator whose only listener calls invalidate, which keeps onDraw running every frame;
 * the attach and detach callbacks pause and resume it.
 */
package com.dormeno.metro.view;

import routemap.MapPosition;
import mapmarker.SubwayPositionMarker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.R;

import androidx.core.content.ContextCompat;

import java.util.List;

import logging.AppLog;

public final class MetroMapView extends SubsamplingScaleImageView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Base label size in pixels at zoom scale 1. onDraw multiplies it by getScale() before each
     * marker pass.
     */
    public float textSize;

    /**
     * Its animated value is never read in this class. The update listener installed by setTrains
     * only calls invalidate, so the pulse's effect is a steady stream of redraws.
     */
    public final ValueAnimator pulseAnimator;

    /**
     * Toilet pin positions in source-image coordinates, drawn as bottom-anchored pins. Null means
     * none.
     */
    public List<? extends PointF> wcPoints;

    public PointF startStationPoint;

    public PointF transitStationPoint;

    public PointF arrivalStationPoint;

    public List<? extends PointF> facilitiesPoints;

    /**
     * Realtime markers, each drawn as a rotated arrow plus a text badge whose side depends on its
     * direction field.
     */
    public List<SubwayPositionMarker> realtimeSubwayPositions;

    /**
     * Train positions drawn as unlabeled rotated arrows centered on their points.
     */
    public List<MapPosition> trainPositions;

    public Bitmap startStationBm;

    public Bitmap transitStationBm;

    public Bitmap arrivalStationBm;

    public Bitmap blueArrowBm;

    public Bitmap redArrowBm;

    public Bitmap wcBm;

    public Bitmap placeBm;

    /**
     * Shared by every bitmap draw. Alpha 200 of 255 leaves the map faintly visible beneath icons.
     */
    public Paint pinBmPaint;

    public TextPaint textPaint;

    /**
     * Fill for the rounded badge behind realtime marker labels, tinted from a color resource at
     * alpha 210.
     */
    public Paint textBgPaint;

    /**
     * Remembers across a detach whether the pulse was started, so onAttachedToWindow can resume
     * it.
     */
    private boolean pulseWasRunning;

    /**
     * Decodes every icon once at its resource size. The getResize helpers derive zoomed copies
     * from these originals on each draw, so the originals must stay unrecycled.
     */
    public MetroMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This placeholder is overwritten a few lines below, before anything reads textSize.
        this.textSize = 10.0f;
        this.pulseAnimator = ValueAnimator.ofInt(200, 100);
        Bitmap startStationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_marker_blue_24dp);
        this.startStationBm = startStationBitmap;
        Bitmap transitStationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_marker_green_24dp);
        this.transitStationBm = transitStationBitmap;
        Bitmap arrivalStationBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_marker_red_24dp);
        this.arrivalStationBm = arrivalStationBitmap;
        Bitmap blueArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.round_play_arrow_blue_36);
        this.blueArrowBm = blueArrowBitmap;
        Bitmap redArrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.round_play_arrow_red_36);
        this.redArrowBm = redArrowBitmap;
        Bitmap wcBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.round_wc_pin_24);
        this.wcBm = wcBitmap;
        Bitmap placeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.round_place_24);
        this.placeBm = placeBitmap;
        this.pinBmPaint = new Paint();
        this.pinBmPaint.setAntiAlias(true);
        this.pinBmPaint.setAlpha(200);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so 5.5 scaled pixels become device pixels and
        // follow the user's font-size setting.
        this.textSize = TypedValue.applyDimension(2, 5.5f, getContext().getResources().getDisplayMetrics());
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-16777216);
        this.textPaint.setTextSize(this.textSize);
        // Centered alignment makes drawText's x the middle of the label, which lets onDraw pass
        // the marker's x directly.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textBgPaint = new Paint();
        this.textBgPaint.setAntiAlias(true);
        this.textBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorCyan100));
        this.textBgPaint.setAlpha(210);
    }

    public final void setArrivalStationPoint(PointF pointF) {
        this.arrivalStationPoint = pointF;
        invalidate();
    }

    public final void setFacilitiesPointList(List<? extends PointF> list) {
        this.facilitiesPoints = list;
        invalidate();
    }

    public final void setRealtimeSubwayPositionList(List<SubwayPositionMarker> list) {
        this.realtimeSubwayPositions = list;
        invalidate();
    }

    public final void setStartStationPoint(PointF pointF) {
        this.startStationPoint = pointF;
        invalidate();
    }

    /**
     * Replaces the train list and schedules a redraw. When animate is false, an animator that is
     * already running keeps running.
     */
    public final void setTrains(List<MapPosition> list, boolean animate) {
        this.trainPositions = list;
        invalidate();
        if (animate) {
            ValueAnimator valueAnimator = this.pulseAnimator;
            valueAnimator.setDuration(1000L);
            valueAnimator.setStartDelay(500L);
            // -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the value swings 200 to 100
            // and back, one second per leg, after a half-second delay.
            valueAnimator.setRepeatCount(-1);
            valueAnimator.setRepeatMode(2);
            // Clearing the old listeners first means repeated calls keep exactly one invalidating
            // listener instead of stacking one per call.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.addUpdateListener(animation -> invalidate());
            valueAnimator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a pulse that onDetachedFromWindow saw started. The flag is cleared first,
        // so a later reattach won't restart the pulse unless it was running at the next detach.
        if (this.pulseWasRunning) {
            this.pulseWasRunning = false;
            this.pulseAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isStarted is also true while the animator waits out its start delay, so a pulse still in
        // its delay is resumed too.
        this.pulseWasRunning = this.pulseAnimator.isStarted();
        // Cancelling stops the per-frame invalidate calls while the view has no window.
        this.pulseAnimator.cancel();
    }

    public final void setTransitStationPoint(PointF pointF) {
        this.transitStationPoint = pointF;
        invalidate();
    }

    public final void setWcPointList(List<? extends PointF> list) {
        this.wcPoints = list;
        invalidate();
    }

    /**
     * Every getResize helper builds a fresh bitmap on each call, scaling the original by
     * getScale() and truncating to int. For example, a 36-pixel icon at scale 1.5 becomes 54
     * pixels, and at 0.5 it becomes 18.
     */
    private Bitmap getResizeBlueArrowBitmap() {
        Bitmap bitmap = this.blueArrowBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizeEndStationBitmap() {
        Bitmap bitmap = this.arrivalStationBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizePlaceBitmap() {
        Bitmap bitmap = this.placeBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizeRedArrowBitmap() {
        Bitmap bitmap = this.redArrowBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizeStartStationBitmap() {
        Bitmap bitmap = this.startStationBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizeViaStationBitmap() {
        Bitmap bitmap = this.transitStationBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    private Bitmap getResizeWcBitmap() {
        Bitmap bitmap = this.wcBm;
        Bitmap bitmapCreateScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * getScale()), (int) (bitmap.getHeight() * getScale()), true);
        return bitmapCreateScaledBitmap;
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the image is ready the scale is 0. Scaled icon sizes would collapse to zero, so
        // nothing is drawn over the base image.
        if (getScale() == 0.0f) {
            return;
        }
        // Route pins are anchored by their bottom-center tip. A 48x48 pin at view point (100, 200)
        // is drawn with its top-left corner at (76, 152).
        PointF startPoint = this.startStationPoint;
        if (startPoint != null) {
            Bitmap resizeStartStationBitmap = getResizeStartStationBitmap();
            PointF viewPoint = sourceToViewCoord(startPoint);
            if (viewPoint != null) {
                // Half the width comes from integer division, so odd widths shift the pin half a
                // pixel left.
                float left = viewPoint.x - (resizeStartStationBitmap.getWidth() / 2);
                float top = viewPoint.y - resizeStartStationBitmap.getHeight();
                if (canvas != null) {
                    canvas.drawBitmap(resizeStartStationBitmap, left, top, this.pinBmPaint);
                }
            }
        }
        // Same bottom-center anchoring as the start pin, drawn after it so the transit pin
        // overlaps it where they meet.
        PointF transitPoint = this.transitStationPoint;
        if (transitPoint != null) {
            Bitmap resizeViaStationBitmap = getResizeViaStationBitmap();
            PointF viewPoint = sourceToViewCoord(transitPoint);
            if (viewPoint != null) {
                float left = viewPoint.x - (resizeViaStationBitmap.getWidth() / 2);
                float top = viewPoint.y - resizeViaStationBitmap.getHeight();
                if (canvas != null) {
                    canvas.drawBitmap(resizeViaStationBitmap, left, top, this.pinBmPaint);
                }
            }
        }
        // Drawn after the start and transit pins, so the arrival pin sits on top of them.
        PointF arrivalPoint = this.arrivalStationPoint;
        if (arrivalPoint != null) {
            Bitmap resizeEndStationBitmap = getResizeEndStationBitmap();
            PointF viewPoint = sourceToViewCoord(arrivalPoint);
            if (viewPoint != null) {
                float left = viewPoint.x - (resizeEndStationBitmap.getWidth() / 2);
                float top = viewPoint.y - resizeEndStationBitmap.getHeight();
                if (canvas != null) {
                    canvas.drawBitmap(resizeEndStationBitmap, left, top, this.pinBmPaint);
                }
            }
        }
        // Both arrow bitmaps are scaled once for the whole list rather than once per marker.
        List<SubwayPositionMarker> list = this.realtimeSubwayPositions;
        if (list != null) {
            Bitmap resizeBlueArrowBitmap = getResizeBlueArrowBitmap();
            Bitmap resizeRedArrowBitmap = getResizeRedArrowBitmap();
            // Scales the shared paint's text size with the zoom. The train pass below sets the
            // same value again before it runs.
            this.textPaint.setTextSize(this.textSize * getScale());
            for (SubwayPositionMarker subwayPosition : list) {
                int angle = subwayPosition.angle;
                String label = subwayPosition.label;
                // "D" markers get a blue arrow with the label above the point, the others a red arrow with the label below
                if ("D".equals(subwayPosition.direction)) {
                    PointF viewPoint = sourceToViewCoord(subwayPosition.point);
                    // A marker with an empty label is skipped entirely, arrow included, not only
                    // its badge.
                    if (viewPoint != null && label.length() > 0) {
                        int halfWidth = resizeBlueArrowBitmap.getWidth() / 2;
                        float baseline = viewPoint.y - resizeBlueArrowBitmap.getHeight();
                        Matrix matrix = new Matrix();
                        // The first translate centers the arrow on the origin so postRotate turns
                        // it about its own middle, not its corner.
                        matrix.postTranslate(-(resizeBlueArrowBitmap.getWidth() / 2), -(resizeBlueArrowBitmap.getHeight() / 2));
                        matrix.postRotate(angle);
                        // Places the rotated arrow's center half a bitmap height above the point,
                        // so an unrotated arrow's bottom edge touches the point.
                        matrix.postTranslate(viewPoint.x, viewPoint.y - (resizeBlueArrowBitmap.getHeight() / 2));
                        if (canvas != null) {
                            canvas.drawBitmap(resizeBlueArrowBitmap, matrix, this.pinBmPaint);
                        }
                        // The badge pads the text by half the text size on every side. With text
                        // size 10, text width 40, point x 100 and baseline 164, the rect spans x
                        // 75 to 125 and y 149 to 169.
                        float textWidth = this.textPaint.measureText((CharSequence) label, 0, label.length());
                        float left = viewPoint.x - (textWidth / 2) - (this.textPaint.getTextSize() / 2);
                        float top = baseline - this.textPaint.getTextSize() - (this.textPaint.getTextSize() / 2);
                        float right = viewPoint.x + (textWidth / 2) + (this.textPaint.getTextSize() / 2);
                        float bottom = baseline + (this.textPaint.getTextSize() / 2);
                        RectF rectF = new RectF(left, top, right, bottom);
                        if (canvas != null) {
                            float radiusX = this.textPaint.getTextSize() / 2;
                            float radiusY = this.textPaint.getTextSize() / 2;
                            canvas.drawRoundRect(rectF, radiusX, radiusY, this.textBgPaint);
                        }
                        if (canvas != null) {
                            // The label baseline sits one full arrow height above the point, on
                            // top of the arrow.
                            canvas.drawText(label, viewPoint.x, baseline, this.textPaint);
                        }
                    }
                } else {
                    // Any direction other than "D", including null, takes this branch, because
                    // equals is called on the literal.
                    PointF viewPoint = sourceToViewCoord(subwayPosition.point);
                    if (viewPoint != null && label.length() > 0) {
                        int halfWidth = resizeRedArrowBitmap.getWidth() / 2;
                        float y = viewPoint.y;
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(-(resizeRedArrowBitmap.getWidth() / 2), -(resizeRedArrowBitmap.getHeight() / 2));
                        matrix.postRotate(angle);
                        // Mirrors the "D" case. The arrow's center goes half a bitmap height below
                        // the point, so an unrotated arrow's top edge touches the point.
                        matrix.postTranslate(viewPoint.x, viewPoint.y + (resizeRedArrowBitmap.getHeight() / 2));
                        if (canvas != null) {
                            canvas.drawBitmap(resizeRedArrowBitmap, matrix, this.pinBmPaint);
                        }
                        float textWidth = this.textPaint.measureText((CharSequence) label, 0, label.length());
                        float left = viewPoint.x - (textWidth / 2) - (this.textPaint.getTextSize() / 2);
                        // The badge starts half a text size above the arrow's bottom edge and ends
                        // one and a half text sizes below it. With y 200, arrow height 36 and text
                        // size 10, it spans y 231 to 251.
                        float top = y - (this.textPaint.getTextSize() / 2) + resizeRedArrowBitmap.getHeight();
                        float right = viewPoint.x + (textWidth / 2) + (this.textPaint.getTextSize() / 2);
                        float bottom = this.textPaint.getTextSize() + y + (this.textPaint.getTextSize() / 2) + resizeRedArrowBitmap.getHeight();
                        RectF rectF = new RectF(left, top, right, bottom);
                        if (canvas != null) {
                            float radiusX = this.textPaint.getTextSize() / 2;
                            float radiusY = this.textPaint.getTextSize() / 2;
                            canvas.drawRoundRect(rectF, radiusX, radiusY, this.textBgPaint);
                        }
                        if (canvas != null) {
                            // The baseline is one text size below the arrow, which matches the
                            // badge's inner padding.
                            float baseline = y + resizeRedArrowBitmap.getHeight() + this.textPaint.getTextSize();
                            canvas.drawText(label, viewPoint.x, baseline, this.textPaint);
                        }
                    }
                }
            }
        }
        // Trains are drawn after the realtime markers, so a train arrow covers a marker at the
        // same spot.
        List<MapPosition> trains = this.trainPositions;
        if (trains != null) {
            Bitmap resizeBlueArrowBitmap = getResizeBlueArrowBitmap();
            Bitmap resizeRedArrowBitmap = getResizeRedArrowBitmap();
            this.textPaint.setTextSize(this.textSize * getScale());
            for (MapPosition mapPosition : trains) {
                // Reversed trains get the red arrow and the rest get the blue one. Both are
                // rotated about their center by the stored angle.
                if (mapPosition.reversed) {
                    PointF viewPoint = sourceToViewCoord(mapPosition.point);
                    if (viewPoint != null) {
                        int halfWidth = resizeRedArrowBitmap.getWidth() / 2;
                        int halfHeight = resizeRedArrowBitmap.getHeight() / 2;
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(-(resizeRedArrowBitmap.getWidth() / 2), -(resizeRedArrowBitmap.getHeight() / 2));
                        matrix.postRotate(mapPosition.angle);
                        // Unlike the realtime markers, the arrow's center lands exactly on the
                        // point, with no offset and no label.
                        matrix.postTranslate(viewPoint.x, viewPoint.y);
                        if (canvas != null) {
                            canvas.drawBitmap(resizeRedArrowBitmap, matrix, this.pinBmPaint);
                        }
                    }
                } else {
                    PointF viewPoint = sourceToViewCoord(mapPosition.point);
                    if (viewPoint != null) {
                        int halfWidth = resizeBlueArrowBitmap.getWidth() / 2;
                        int halfHeight = resizeBlueArrowBitmap.getHeight() / 2;
                        Matrix matrix = new Matrix();
                        matrix.postTranslate(-(resizeBlueArrowBitmap.getWidth() / 2), -(resizeBlueArrowBitmap.getHeight() / 2));
                        matrix.postRotate(mapPosition.angle);
                        matrix.postTranslate(viewPoint.x, viewPoint.y);
                        if (canvas != null) {
                            canvas.drawBitmap(resizeBlueArrowBitmap, matrix, this.pinBmPaint);
                        }
                    }
                }
            }
        }
        // Toilet pins use the same bottom-center anchoring as the route pins.
        List<? extends PointF> wcList = this.wcPoints;
        if (wcList != null) {
            Bitmap resizeWcBitmap = getResizeWcBitmap();
            for (PointF wcPoint : wcList) {
                PointF viewPoint = sourceToViewCoord(wcPoint);
                if (viewPoint != null) {
                    float left = viewPoint.x - (resizeWcBitmap.getWidth() / 2);
                    float top = viewPoint.y - resizeWcBitmap.getHeight();
                    if (canvas != null) {
                        canvas.drawBitmap(resizeWcBitmap, left, top, this.pinBmPaint);
                    }
                }
            }
        }
        // Facility pins are drawn last, so they appear above every other overlay.
        List<? extends PointF> facilitiesList = this.facilitiesPoints;
        if (facilitiesList != null) {
            Bitmap resizePlaceBitmap = getResizePlaceBitmap();
            for (PointF facilityPoint : facilitiesList) {
                PointF viewPoint = sourceToViewCoord(facilityPoint);
                if (viewPoint != null) {
                    float left = viewPoint.x - (resizePlaceBitmap.getWidth() / 2);
                    float top = viewPoint.y - resizePlaceBitmap.getHeight();
                    if (canvas != null) {
                        canvas.drawBitmap(resizePlaceBitmap, left, top, this.pinBmPaint);
                    }
                }
            }
        }
    }

    /**
     * Holds a static helper for the heading of a movement between two points.
     */
    public static final class Companion {
        // Angle in degrees of the direction from (x2, y2) to (x1, y1), shifted by -90
        public static double rotationAngle(double x1, double y1, double x2, double y2) {
            // atan2 takes the y difference first and gives degrees in (-180, 180]. For (x1, y1) =
            // (0, 10) and (x2, y2) = (0, 0) it gives 90.
            double degrees = Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
            // Logs the raw degrees before the 90-degree shift.
            AppLog.INSTANCE.log("\ud68c\uc804 \uc218\uc815\uc804: " + degrees);
            // The shift leaves results in (-270, 90]. The example above returns 0, and a move
            // toward +x from (0, 0) to (10, 0) returns -90.
            return degrees - 90;
        }
    }
}
