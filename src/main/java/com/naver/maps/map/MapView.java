/*
 * Hosts the map: the constructor copies XML attributes into a j_2 options object and chooses a
 * rendering surface and renderer. It uses a Vulkan path when opts.Z is set and that renderer's f()
 * returns true, otherwise a TextureView path when opts.Y is set, otherwise a g view, and hands
 * everything to an x_2 delegate kept in field a. Input arrives through the overridden handlers:
 * wheel scrolls go to the map held by field c_4, D-pad keys and trackball go through field d, and
 * touches go through field b. Each touch passes in turn through a TwoFingerDetector, a
 * ScaleRotateDetector and a MapGestureDetector before the touch state is resynchronised. Each
 * handler reads its field once and defers to the FrameLayout implementation when that field is
 * null. Every input path that acts on the map builds an a_2 update, mostly from a b_2 parameter
 * holder, and passes it to the map's i method, while a(Bundle) restores delegate fields from a
 * saved bundle.
 */
package com.naver.maps.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.renderer.MapRenderer;
import com.naver.maps.map.renderer.vulkan.VulkanMapRenderer;
import com.dormeno.metro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.font.TypefaceProvider;
import gesture.MapGestureDetector;
import gesture.ScaleRotateDetector;
import gesture.ScrollVelocityTracker;
import gesture.TwoFingerDetector;
import gesture.ZoomVelocityTracker;
import input.MapEventListener;
import res.Styleable;
import setup.MapInitializer;
import util.ListUtils;
import util.MutationFlags;
import vulkan.VulkanSurfaceView;

/**
 * A view that renders a map and forwards touch, key, trackball and mouse input to it.
 */
public class MapView extends FrameLayout {

    /**
     * Gesture state read only by onTouchEvent: its b field supplies the map, its e, f and g_3
     * fields supply the three detectors, and its h field holds the gesture state code that the
     * detectors rewrite.
     */
    public a0_2 b;
    /**
     * Read only by onGenericMotionEvent, which casts its map field to NaverMap; while this is
     * null, wheel events fall through to the FrameLayout handler.
     */
    public MapEventListener c_4;
    /**
     * Shared by the key and trackball handlers: its a field is the map that receives updates, its
     * b.e flag gates the centre-key and trackball zoom, and its c field holds the pending
     * trackball runnable.
     */
    public w_2 d;
    /**
     * Delegate created as the last step of the constructor; it stays null when the constructor
     * returns early in edit mode, which is why onSizeChanged checks isInEditMode before reading
     * it.
     */
    public x_2 a;

    /**
     * Parses the attributes before the edit-mode check. Outside edit mode only, it then
     * initialises, inflates the controls layout and builds the surface, renderer and delegate in
     * that order, because the delegate constructor takes both the renderer and the controls view.
     */
    public MapView(Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        // Starts from the defaults that j_2 provides; each attribute read below overwrites one
        // field. Where the code assigns only conditionally, an absent attribute leaves the j_2
        // default in place.
        final j_2 opts = new j_2();

        // MapView XML attribute 적용
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.MAP_VIEW, 0, 0);
        try {

            // NaN defaults act as an absent-attribute marker, so a camera position is built only
            // when both coordinates are given; with only one of them, opts.c keeps its default.
            float lt = typedArray.getFloat(19, Float.NaN);
            float lng = typedArray.getFloat(31, Float.NaN);
            if (!Float.isNaN(lt) && !Float.isNaN(lng)) {
                // Zoom falls back to the zoom of NaverMap.s and tilt and bearing to 0, so a layout
                // that gives coordinates alone still gets a full CameraPosition.
                double zoom = typedArray.getFloat(55, (float) NaverMap.s.zoom);
                float tilt = typedArray.getFloat(49, 0.0f);
                float bearing = typedArray.getFloat(3, 0.0f);
                opts.c = new CameraPosition(new LatLng(lt, lng), zoom, tilt, bearing);
            }
            opts.d = j_2.a(typedArray);
            opts.e = typedArray.getFloat(35, 0.0f);
            opts.f = typedArray.getFloat(34, 21.0f);
            opts.g = typedArray.getFloat(33, 60.0f);

            // -1 marks an absent shorthand attribute. For example, a shorthand of 16 px fills the
            // array as {16, 16, 16, 16}, and the per-side attributes are then not read even if
            // present.
            int contentPadding = typedArray.getDimensionPixelSize(7, -1);
            // The array is filled in place in left, top, right, bottom order, so opts.h has to
            // exist with at least four elements before this point.
            int[] padding = opts.h;
            if (contentPadding >= 0) {
                padding[0] = contentPadding;
                padding[1] = contentPadding;
                padding[2] = contentPadding;
                padding[3] = contentPadding;
            } else {
                // Without the shorthand each side is read separately and an unset side becomes 0,
                // so setting only the left padding to 8 px gives {8, 0, 0, 0}.
                int contentPaddingLeft = typedArray.getDimensionPixelSize(9, 0);
                int contentPaddingTop = typedArray.getDimensionPixelSize(11, 0);
                int contentPaddingRight = typedArray.getDimensionPixelSize(10, 0);
                int contentPaddingBottom = typedArray.getDimensionPixelSize(8, 0);
                padding[0] = contentPaddingLeft;
                padding[1] = contentPaddingTop;
                padding[2] = contentPaddingRight;
                padding[3] = contentPaddingBottom;
            }

            opts.i = typedArray.getInt(12, 200);

            String type;
            // The attribute text is passed to NaverMap.c_2.valueOf and stored in opts.j only when
            // the attribute is present; otherwise opts.j keeps its j_2 default.
            if ((type = typedArray.getString(32)) != null) {
                opts.j = NaverMap.c_2.valueOf(type);
            }

            String ckeys;
            // The set is cleared before filling, so the attribute replaces the default contents
            // rather than extending them. The value is split on the pipe character, so "a|b"
            // yields the two entries a and b, and a repeated entry is kept once because the target
            // is a HashSet.
            if ((ckeys = typedArray.getString(13)) != null) {
                HashSet<String> keys = opts.k;
                keys.clear();
                Collections.addAll(keys, ckeys.split("\\|"));
            }

            opts.l = typedArray.getBoolean(21, false);
            opts.m = typedArray.getBoolean(37, false);
            opts.n = typedArray.getFloat(4, 1.0f);
            opts.o = typedArray.getFloat(20, 0.0f);
            opts.p = typedArray.getFloat(48, 1.0f);
            opts.q = typedArray.getFloat(47, 1.0f);

            opts.r = typedArray.getBoolean(16, false);
            opts.s = typedArray.getDimensionPixelSize(17, -1);

            int bgDrawable;
            // Attribute 0 can hold either a resource reference or a plain colour: a positive
            // resource id goes to opts.y, otherwise the colour is read into opts.x and opts.y
            // keeps its default. Without attribute 0, both fields are set from attributes 1 and 2,
            // with opts.y falling back to NaverMap.t.
            if (typedArray.hasValue(0)) {
                bgDrawable = typedArray.getResourceId(0, 0);
                if (bgDrawable <= 0) {
                    opts.x = typedArray.getColor(0, -789775);

                } else {
                    opts.y = bgDrawable;

                }
            } else {
                opts.x = typedArray.getColor(1, -789775);
                opts.y = typedArray.getResourceId(2, NaverMap.t);

            }

            opts.F = typedArray.getDimensionPixelSize(39, -1);
            opts.G = typedArray.getBoolean(44, true);
            opts.H = typedArray.getBoolean(57, true);
            opts.I = typedArray.getBoolean(50, true);
            opts.J = typedArray.getBoolean(41, true);
            opts.K = typedArray.getBoolean(46, true);
            opts.L = typedArray.getFloat(45, 0.088f);
            opts.M = typedArray.getFloat(58, 0.12375f);
            opts.N = typedArray.getFloat(42, 0.19333f);
            opts.O = typedArray.getBoolean(6, true);
            opts.P = typedArray.getBoolean(43, true);
            opts.Q = typedArray.getBoolean(56, true);
            opts.R = typedArray.getBoolean(18, true);
            opts.S = typedArray.getBoolean(23, false);
            opts.U = typedArray.getBoolean(24, true);
            opts.V = typedArray.getInt(25, 0);
            // Same shorthand rule as the content padding, but the result is a fresh array in
            // opts.W. When neither the shorthand nor any side is given, opts.W is left untouched.
            int defPadding = typedArray.getDimensionPixelSize(26, -1);
            if (defPadding >= 0) {
                opts.W = new int[]{defPadding, defPadding, defPadding, defPadding};

            } else {
                int paddingLeft = typedArray.getDimensionPixelSize(28, -1);
                int paddingTop = typedArray.getDimensionPixelSize(30, -1);
                int paddingRight = typedArray.getDimensionPixelSize(29, -1);
                int paddingBottom = typedArray.getDimensionPixelSize(27, -1);
                // Once at least one side is given, unset sides (read as -1) are raised to 0; for
                // example only a top of 12 px gives {0, 12, 0, 0}.
                if (paddingLeft >= 0 || paddingTop >= 0 || paddingRight >= 0 || paddingBottom >= 0) {
                    int left = Math.max(0, Math.min(Integer.MAX_VALUE, paddingLeft));
                    int top = Math.max(0, Math.min(Integer.MAX_VALUE, paddingTop));
                    int right = Math.max(0, Math.min(Integer.MAX_VALUE, paddingRight));
                    int bottom = Math.max(0, Math.min(Integer.MAX_VALUE, paddingBottom));
                    opts.W = new int[]{left, top, right, bottom};

                }
            }
            opts.X = typedArray.getInt(15, 0);
            opts.Y = typedArray.getBoolean(52, false);
            opts.Z = typedArray.getBoolean(53, false);
            opts.a0 = typedArray.getBoolean(36, false);
            opts.b0 = typedArray.getBoolean(51, false);
            opts.c0 = typedArray.getBoolean(54, false);
            opts.d0 = typedArray.getBoolean(40, true);
            opts.e0 = typedArray.getBoolean(38, false);
            // The class is loaded by name and kept only if it is TypefaceProvider or a subtype of
            // it. A ClassNotFoundException or any other Exception while loading leaves opts.f0 at
            // its default instead of failing the constructor.
            String fontProviderClassName = typedArray.getString(22);
            if (!TextUtils.isEmpty(fontProviderClassName)) {
                try {
                    Class<?> clazz = Class.forName(fontProviderClassName);
                    if (TypefaceProvider.class.isAssignableFrom(clazz)) {
                        opts.f0 = (Class<TypefaceProvider>) clazz;
                    }
                } catch (Exception e) {
                    // DO NOTHING
                }
            }

            opts.g0 = typedArray.getBoolean(5, false);
        }
        finally {
            // Recycling in finally returns the TypedArray even when one of the reads above throws.
            typedArray.recycle();
        }

        // In the layout editor only the attributes are parsed: no initialisation runs, no surface
        // is created and field a stays null.
        if (isInEditMode()) {
            return;
        }

        MapInitializer.initialize(context);

        // The controls layout is inflated before the surface is added, so the surface inserted at
        // index 0 below ends up behind every inflated child, and findViewById can already locate
        // the controls.
        inflate(context, R.layout.navermap_map_view, this);
        setContentDescription(context.getString(R.string.navermap_map));
        // setWillNotDraw(false) clears the flag a ViewGroup sets by default, so the framework
        // calls this view's onDraw.
        setWillNotDraw(false);

        // Create view
        View mapSurface;
        VulkanMapRenderer vulkanRenderer;

        // Renderer selection is a fallback chain: the Vulkan path is tried only when opts.Z is
        // set, and if its renderer returns false from f(), both locals are reset to null so the
        // branches below pick another surface.
        if (opts.Z) {
            VulkanSurfaceView vulkanView = new VulkanSurfaceView(getContext());
            mapSurface = vulkanView;

            // create renderer
            vulkanRenderer = new e_2(this, getContext(), vulkanView, opts.f0, opts.g0, opts.c0);
            if (!vulkanRenderer.f()) {
                mapSurface = null;
                vulkanRenderer = null;
            }
        } else {
            mapSurface = null;
            vulkanRenderer = null;
        }

        MapRenderer mapRenderer;
        // When no Vulkan renderer is in use, opts.Y selects a TextureView-backed f_2 renderer.
        // Otherwise a g view is built from the full options object and passed to h_2 both as its
        // surface argument and as its final argument.
        if (vulkanRenderer == null) {
            if (opts.Y) {
                TextureView textureView = new TextureView(getContext());
                f_2 textureRenderer = new f_2(this, getContext(), textureView, opts.f0, opts.g0, opts.a0, opts.b0);
                mapSurface = textureView;
                mapRenderer = textureRenderer;
            } else {
                g glSurfaceView = new g(this, getContext(), opts);
                h_2 glRenderer = new h_2(this, getContext(), glSurfaceView, opts.f0, opts.g0, opts.a0, opts.c0, opts.d0,
                        glSurfaceView);
                mapSurface = glSurfaceView;
                mapRenderer = glRenderer;
            }
        } else {
            mapRenderer = vulkanRenderer;
        }

        // child 뷰 생성
        addView(mapSurface, 0);

        // By this point the chosen surface sits at index 0, behind the inflated children. The
        // controls are looked up by id in the layout inflated earlier and cast without a check, so
        // that layout has to contain a MapControlsView with this id.
        MapControlsView mapControls = (MapControlsView) findViewById(R.id.navermap_map_controls);

        // The delegate receives the options, the renderer, the controls and an i_2 built from this
        // view and the same controls; it is created last so that it sees the fully populated
        // options object.
        a = new x_2(context, opts, mapRenderer, mapControls, new i_2(this, context, mapControls));
    }

    /**
     * Colour 0 is fully transparent, so any background on this view is replaced by nothing. With a
     * null bundle, that is the only effect.
     */
    public final void a(Bundle savedInstanceState)
    {
        setBackgroundColor(0);

        x_2 delegate = a;
        if (savedInstanceState != null) {
            // The int saved under "MapViewDelegate01" is copied into delegate.i. When a renderer
            // exists, a y_2 built from the delegate and renderer is handed to queueEvent instead
            // of being run inline here.
            if (savedInstanceState.containsKey("MapViewDelegate01")) {
                delegate.i = savedInstanceState.getInt("MapViewDelegate01");
                MapRenderer renderer = delegate.g;
                if (renderer != null) {
                    renderer.queueEvent(new y_2(delegate, renderer));
                }
            }
            // The whole bundle is kept in delegate.j only when the boolean "MapViewDelegate00" is
            // true; a missing key reads as false, so such bundles are not kept.
            if (savedInstanceState.getBoolean("MapViewDelegate00")) {
                delegate.j = savedInstanceState;
            }
        }
    }

    /**
     * <code>MapView.onGenericMotionEvent</code> zooms the map around the pointer
     * when the mouse wheel is scrolled.
     *
     * @param event A generic motion event
     * @return True if the event was handled
     */
    @Override
    public final boolean onGenericMotionEvent(MotionEvent event)
    {
        MapEventListener eventListener = this.c_4;
        boolean handled = false;
        if (eventListener != null) {
            // Only pointer-class sources such as a mouse, stylus or touchpad sending ACTION_SCROLL
            // are taken; every other source or action falls through to super.
            if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == InputDevice.SOURCE_CLASS_POINTER
                    && event.getActionMasked() == MotionEvent.ACTION_SCROLL) {
                // Only the vertical wheel axis is read, so horizontal scrolling is ignored. Its
                // raw value, for example 1.0, goes into params.d while params.c is set to NaN, the
                // same pattern the centre-key handlers use with fixed values.
                float v = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                NaverMap map = (NaverMap) eventListener.map;
                b_2 params = new b_2();
                params.d = v;
                params.c = Double.NaN;
                a_2 update = new a_2.c_2(params);
                // The update is anchored at the pointer position through update.b, with update.a
                // cleared.
                update.b = new PointF(event.getX(), event.getY());
                update.a = null;
                map.i(update);
                handled = true;
            }
        }

        if (handled) {
            return true;
        }

        return super.onGenericMotionEvent(event);
    }

    /**
     * <code>MapView.onKeyDown</code> moves the center of the map on D-pad keys
     * and starts tracking the center and enter keys.
     * <ul>
     * <li>{@link KeyEvent#KEYCODE_DPAD_CENTER}, {@link KeyEvent#KEYCODE_ENTER}: start tracking the key.</li>
     * <li>{@link KeyEvent#KEYCODE_DPAD_UP}, {@link KeyEvent#KEYCODE_DPAD_DOWN},
     * {@link KeyEvent#KEYCODE_DPAD_LEFT}, {@link KeyEvent#KEYCODE_DPAD_RIGHT}: scroll the map a little</li>
     * </ul>
     *
     * @param keyCode Key code for the event
     * @param event   A key event
     * @return True if the event was handled
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        w_2 keyHandler = this.d;
        boolean handled = false;
        // handled starts true and only the default branch resets it, so all six listed keys are
        // consumed, even though centre and enter make no map change here.
        if (keyHandler != null) {
            // Handle the key event
            handled = true;

            // Compute scaled-up (accelerated) MOVE_STEP
            final double MOVE_STEP = event.getRepeatCount() >= 5 ? 50.0 : 10.0;

            // The step rises from 10 to 50 once the key has auto-repeated five times: repeats 0 to
            // 4 move by 10 each, and repeat 5 onward by 50 each.
            switch (keyCode) {
                // Tracking the key is what lets the framework deliver onKeyLongPress for it later;
                // the map change itself happens in onKeyLongPress or onKeyUp.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Track the key so that a long press can be detected.
                    event.startTracking();
                    break;
                // Each arrow sends an a_2.g update built from a PointF offset: up gives (0,
                // +step), down (0, -step), left (+step, 0) and right (-step, 0).
                case KeyEvent.KEYCODE_DPAD_UP:
                    keyHandler.a.i(a_2.g(new PointF(0, (float) MOVE_STEP)));
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    keyHandler.a.i(a_2.g(new PointF(0, (float) -MOVE_STEP)));
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    keyHandler.a.i(a_2.g(new PointF((float) MOVE_STEP, 0)));
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    keyHandler.a.i(a_2.g(new PointF((float) -MOVE_STEP, 0)));
                    break;
                default:
                    handled = false;
                    break;
            }
        }

        if (handled) {
            return true;
        }

        // Key event not handled
        return super.onKeyDown(keyCode, event);
    }

    /**
     * <code>MapView.onKeyLongPress</code> changes the zoom by -1 around the
     * center of the map on a long press of the center or enter key.
     *
     * @param keyCode Key code for the event
     * @param event   A key event
     * @return True if the event was handled
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        w_2 keyHandler = this.d;
        boolean handled = false;
        if (keyHandler != null) {
            // Fires only for keys tracked in onKeyDown and only while keyHandler.b.e is set. The
            // update carries -1 in params.d and NaN in params.c.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && keyHandler.b.e) {
                NaverMap map = keyHandler.a;
                NativeMapView nativeMapView = map.b;
                // The anchor is half of the native view's g and h values, so values 1080 and 1920
                // give the anchor (540, 960).
                PointF center = new PointF(nativeMapView.g / 2, nativeMapView.h / 2);
                b_2 params = new b_2();
                params.d = -1.0;
                params.c = Double.NaN;
                a_2 update = new a_2.c_2(params);
                update.b = center;
                update.a = null;
                map.i(update);
                handled = true;
            }
        }

        if (handled) {
            return true;
        }
        return super.onKeyLongPress(keyCode, event);
    }

    /**
     * <code>MapView.onKeyUp</code> changes the zoom by +1 around the center of
     * the map when the center or enter key is released.
     *
     * @param keyCode Key code for the event
     * @param event   A key event
     * @return True if the event was handled
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        w_2 keyHandler = this.d;
        boolean handled = false;
        if (keyHandler != null) {
            // isCanceled excludes releases the framework has cancelled, including the release
            // after a long press it delivered, so a handled long press does not also produce the
            // +1 change here.
            if (!event.isCanceled() && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                    && keyHandler.b.e) {
                // Handle the key event
                NaverMap map = keyHandler.a;
                NativeMapView nativeMapView = map.b;
                PointF center = new PointF(nativeMapView.g / 2, nativeMapView.h / 2);
                b_2 params = new b_2();
                params.d = 1.0;
                params.c = Double.NaN;
                a_2 update = new a_2.c_2(params);
                update.b = center;
                update.a = null;
                map.i(update);
                handled = true;
            }
        }

        if (handled) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * <code>MapView.onSizeChanged</code> will reset the size of the native
     * map when the hosting Android <code>View</code> is resized.
     *
     * @param w    Width of the view
     * @param h    Height of the view
     * @param oldw Old width of the view
     * @param oldh old Height of the view
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Skipped in edit mode because the constructor returns before creating the delegate, which
        // leaves field a null.
        if (isInEditMode()) {
            return;
        }

        // a.h can be null, so the new width and height are forwarded to its f method only when it
        // exists; the old size is not used.
        NativeMapView nativeMapView = a.h;
        if (nativeMapView != null) nativeMapView.f(w, h);
    }

    /**
     * <code>MapView.onTouchEvent</code> feeds touch events with at most two
     * pointers to the two-finger, scale/rotate and tap/scroll detectors.
     *
     * @param event A touch event
     * @return True if the event was handled
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        a0_2 gestureHandler = this.b;
        boolean handled = false;
        if (gestureHandler != null) {
            // Events with three or more pointers skip every detector and go straight to super, so
            // no detector state is updated for them.
            if (event.getPointerCount() <= 2) {
                int actionMasked = event.getActionMasked();
                NaverMap map = gestureHandler.b;
                // A first finger down, when gestureHandler.k is clear and the map's c.h flag is
                // set, moves the state to 2 and runs the interruption sequence on touchState.
                // touchState.l is set true here and recomputed at the end of this method.
                if (actionMasked == MotionEvent.ACTION_DOWN && !gestureHandler.k && map.c.h) {
                    gestureHandler.h = 2;
                    b0 touchState = map.e;
                    // interrupt the ongoing camera update
                    touchState.l = true;
                    touchState.c();
                    touchState.a.e(-1);
                    touchState.h = null;
                    // The pending touchState.i is detached before its a() runs, so anything that
                    // reads touchState.i during that call sees null and cannot run it a second
                    // time.
                    a_2.a_3 pending = touchState.i;
                    if (pending != null) {
                        touchState.i = null;
                        pending.a();
                    }
                    touchState.c();
                }

                // A lift while the state is still the value 2 set at the down moves it to 4.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && gestureHandler.h == 2) {
                    gestureHandler.h = 4;
                }

                // For every non-move event the state is looked up in a0_2$c.a through its ordinal,
                // and state 0 skips the lookup. Only the table values 3, 12 and 13 act at this
                // point.
                if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
                    int state = gestureHandler.h;
                    if (state != 0) {
                        switch (a0_2$c.a[MutationFlags.ordinal(state)]) {
                            // Table value 3 runs the same interruption as at the down, then
                            // rewrites the action to ACTION_UP. The same MotionEvent object
                            // continues into the detectors below and to super, so they all see a
                            // lift instead of the original action.
                            case 3: {
                                b0 touchState = map.e;
                                touchState.a.e(-1);
                                touchState.h = null;
                                a_2.a_3 pending = touchState.i;
                                if (pending != null) {
                                    touchState.i = null;
                                    pending.a();
                                }
                                touchState.c();
                                event.setAction(MotionEvent.ACTION_UP);
                                gestureHandler.h = 4;
                                break;
                            }
                            // Table values 12 and 13 run the interruption and move the state to 10
                            // without altering the event.
                            case 12:
                            case 13: {
                                b0 touchState = map.e;
                                touchState.a.e(-1);
                                touchState.h = null;
                                a_2.a_3 pending = touchState.i;
                                if (pending != null) {
                                    touchState.i = null;
                                    pending.a();
                                }
                                touchState.c();
                                gestureHandler.h = 10;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }

                // two-finger tap and tilt
                TwoFingerDetector twoFinger = gestureHandler.f;
                // The two-finger stage handles two-finger taps and vertical two-finger tilt; its
                // result becomes twoFingerHandled.
                twoFinger.eventTime = event.getEventTime();
                boolean twoFingerHandled;
                switch (event.getActionMasked()) {
                    // A first finger down clears any pending tap and tilt tracking and records the
                    // time that the 500 ms tap window at ACTION_POINTER_DOWN is measured from.
                    case MotionEvent.ACTION_DOWN: {
                        twoFinger.tapPending = false;
                        twoFinger.pointerDownEvent = null;
                        twoFinger.resetTilt();
                        twoFinger.lastDownTime = twoFinger.eventTime;
                        twoFingerHandled = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Movement that shouldCancelTap rejects disarms a pending tap. Tilt is
                        // then evaluated only when a tilt listener exists, a second finger went
                        // down and exactly two pointers are present.
                        if (twoFinger.shouldCancelTap(event)) {
                            twoFinger.tapPending = false;
                            twoFinger.pointerDownEvent = null;
                        }
                        twoFingerHandled = false;
                        if (twoFinger.tiltListener != null && twoFinger.twoFingersDown && event.getPointerCount() == 2) {
                            final float x0 = event.getX(0), y0 = event.getY(0);
                            final float x1 = event.getX(1), y1 = event.getY(1);
                            // The orientation is the angle between the finger-to-finger line and
                            // the horizontal reference from (0,0) to (x1,0). A value below -180 is
                            // shifted by 360 before its magnitude is compared with 45.
                            final float orientation = ListUtils.angleBetween(x0, y0, x1, y1, 0f, 0f, x1, 0f);
                            // the fingers must be roughly level, not too far apart vertically and not too close
                            if (!(Math.abs(orientation < -180.0f ? orientation + 360.0f : orientation) > 45.0f)) {
                                final float dy = y0 - y1;
                                // The comparisons are written negated, so a NaN on either side
                                // counts as passing rather than failing.
                                if (!(Math.abs(dy) > twoFinger.maxFingerDeltaY)) {
                                    final float dx = x0 - x1;
                                    if (!(dy * dy + dx * dx < twoFinger.minFingerDistanceSquared)) {
                                        final float previousDeltaY = twoFinger.previousDeltaY;
                                        final float previousDeltaX = twoFinger.previousDeltaX;
                                        // Deltas are previous minus current, so fingers moving up
                                        // the screen give positive values. Each axis is averaged
                                        // over both fingers; for example, vertical deltas of 6 and
                                        // 10 give a deltaY of 8.
                                        final float deltaY0 = twoFinger.previousEvent.getY(0) - y0;
                                        final float deltaY1 = twoFinger.previousEvent.getY(1) - y1;
                                        final float deltaX0 = twoFinger.previousEvent.getX(0) - x0;
                                        final float deltaX1 = twoFinger.previousEvent.getX(1) - x1;
                                        final float deltaY = (deltaY0 + deltaY1) / 2;
                                        final float deltaX = (deltaX0 + deltaX1) / 2;
                                        // The stored copy is read before being recycled and then
                                        // replaced with a MotionEvent.obtain copy, because the
                                        // framework reuses the incoming event after dispatch.
                                        MotionEvent previous = twoFinger.previousEvent;
                                        if (previous != null) {
                                            previous.recycle();
                                        }
                                        twoFinger.previousEvent = MotionEvent.obtain(event);
                                        twoFinger.previousDeltaY = deltaY;
                                        twoFinger.previousDeltaX = deltaX;
                                        // Tilt continues only while both fingers and the previous
                                        // average agree in horizontal direction; a zero delta fits
                                        // either side.
                                        boolean sameDirectionX = previousDeltaX >= 0 && deltaX0 >= 0 && deltaX1 >= 0
                                                || previousDeltaX <= 0 && deltaX0 <= 0 && deltaX1 <= 0;
                                        if (sameDirectionX) {
                                            // Before tilting starts, vertical movement is summed
                                            // only across moves where both fingers and the
                                            // previous average share a strict direction, and any
                                            // break resets the sum. With a tiltSlop of 20 and a
                                            // deltaY of 8 on consistent moves, the sum goes 8, 16,
                                            // 24, and the third move crosses the slop.
                                            if (!twoFinger.tilting) {
                                                // Use the accumulated vertical movement to filter out false positives.
                                                if (previousDeltaY > 0 && deltaY0 > 0 && deltaY1 > 0
                                                        || previousDeltaY < 0 && deltaY0 < 0 && deltaY1 < 0) {
                                                    twoFinger.accumulatedDeltaY += deltaY;
                                                }
                                                else {
                                                    twoFinger.accumulatedDeltaY = 0f;
                                                }
                                                // Crossing the slop clears the sum and asks the
                                                // listener to start. It refuses while the
                                                // scale/rotate detector is rotating or the map's c.f
                                                // flag is clear; on acceptance it resets that
                                                // detector and records state 14, and
                                                // twoFinger.tilting follows the answer.
                                                if (Math.abs(twoFinger.accumulatedDeltaY) > twoFinger.tiltSlop) {
                                                    twoFinger.accumulatedDeltaY = 0f;
                                                    a0_2 tiltListener = (a0_2) twoFinger.tiltListener;
                                                    ScaleRotateDetector rotateDetector = tiltListener.g_3;
                                                    boolean started;
                                                    if (!rotateDetector.rotating && tiltListener.b.c.f) {
                                                        rotateDetector.reset();
                                                        tiltListener.h = 14;
                                                        started = true;
                                                    }
                                                    else {
                                                        started = false;
                                                    }
                                                    twoFinger.tilting = started;
                                                    twoFingerHandled = started;
                                                }
                                            } else {
                                                // While tilting, each move divides the average
                                                // vertical delta by pixelsPerDegree, records state
                                                // 15 and sends an update whose params.f holds the
                                                // step and params.e holds NaN.
                                                a0_2 tiltListener = (a0_2) twoFinger.tiltListener;
                                                final float tiltStep = deltaY / twoFinger.pixelsPerDegree;
                                                tiltListener.h = 15;
                                                NaverMap tiltMap = tiltListener.b;
                                                double tilt = tiltMap.b().tilt;
                                                // Above tilt 53 the step is divided by 11 - (63 -
                                                // tilt), which equals tilt - 52. At tilt 58 a step
                                                // of 3 becomes 0.5, and at tilt 53.5 the divisor is
                                                // only 1.5; at 53 or below the step is used
                                                // unchanged. The value is also kept in
                                                // tiltListener.i.
                                                double tiltDelta = tiltListener.i = tilt > 53.0
                                                        ? (float) (tiltStep / (11.0 - (63.0 - tilt))) : tiltStep;
                                                b_2 params = new b_2();
                                                params.e = Double.NaN;
                                                params.f = tiltDelta;
                                                a_2 update = a_2.h(params);
                                                // The tilt, two-finger tap and fling updates built
                                                // here set update.e to -1, while the key, trackball
                                                // and wheel updates leave it untouched.
                                                update.e = -1;
                                                tiltMap.i(update);
                                                twoFingerHandled = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // The second finger down records the midpoint of both pointers as the tap
                    // focus. It arms a tap only within 500 ms of the first down: a first down at
                    // t=1000 and a second at t=1400 arms it, t=1600 does not. It also starts a
                    // fresh tilt baseline from a copy of this event.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        twoFinger.twoFingersDown = true;
                        twoFinger.focusX = (event.getX(1) + event.getX(0)) / 2;
                        twoFinger.focusY = (event.getY(1) + event.getY(0)) / 2;
                        if (twoFinger.tapListener != null && twoFinger.twoFingersDown
                                && event.getEventTime() - twoFinger.lastDownTime < 500) {
                            twoFinger.tapPending = true;
                            MotionEvent previousPointerDown = twoFinger.pointerDownEvent;
                            if (previousPointerDown != null) {
                                previousPointerDown.recycle();
                            }
                            twoFinger.pointerDownEvent = MotionEvent.obtain(event);
                        }
                        if (twoFinger.tiltListener != null && twoFinger.twoFingersDown) {
                            twoFinger.resetTilt();
                            twoFinger.previousEvent = MotionEvent.obtain(event);
                        }
                        twoFingerHandled = false;
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        boolean tapHandled = false;
                        // The tap fires at the first pointer up only if it is still armed, passes
                        // shouldCancelTap and the map's c.e flag is set.
                        if (twoFinger.tapPending && !twoFinger.shouldCancelTap(event)) {
                            a0_2 tapListener = (a0_2) twoFinger.tapListener;
                            PointF p = new PointF(twoFinger.focusX, twoFinger.focusY);
                            NaverMap tapMap = tapListener.b;
                            s_2 settings = tapMap.c;
                            if (settings.e) {
                                tapListener.g_3.reset();
                                // The base j is taken from the camera zoom only while k is clear,
                                // and each tap subtracts 1 from j. While k stays set, quick taps
                                // from zoom 15 target 14 and then 13, even if the camera has not
                                // yet reached 14.
                                if (!tapListener.k) {
                                    tapListener.j = tapMap.b().zoom;
                                    tapListener.k = true;
                                }
                                double zoom = tapListener.j -= 1.0;
                                b_2 params = new b_2();
                                // Unlike the wheel and key updates, this one puts the computed
                                // value in params.c and NaN in params.d. update.f and update.g
                                // come from the listener's l and m, and the focus anchor is set
                                // only when the map's c.d flag is set.
                                params.c = zoom;
                                params.d = Double.NaN;
                                a_2 update = new a_2.c_2(params);
                                update.e();
                                update.e = -1;
                                update.f = tapListener.l;
                                update.g = tapListener.m;
                                if (settings.d) {
                                    update.b = p;
                                    update.a = null;
                                }
                                tapMap.i(update);
                                tapListener.h = 17;
                                tapHandled = true;
                            }
                        }
                        // Any pointer up ends the two-finger sequence by disarming the tap and
                        // clearing twoFingersDown, so a later lift does nothing here.
                        twoFingerHandled = tapHandled;
                        twoFinger.tapPending = false;
                        twoFinger.pointerDownEvent = null;
                        twoFinger.twoFingersDown = false;
                        break;
                    }
                    default: {
                        // Every other action, including ACTION_UP and ACTION_CANCEL, resets tap
                        // and tilt tracking entirely.
                        twoFinger.tapPending = false;
                        twoFinger.pointerDownEvent = null;
                        twoFinger.resetTilt();
                        twoFinger.twoFingersDown = false;
                        twoFingerHandled = false;
                        break;
                    }
                }

                // scale, rotation and two-finger pan
                ScaleRotateDetector scaleRotate = gestureHandler.g_3;
                // The scale/rotate stage runs inline in the labelled block scale; break scale
                // exits before any listener call.
                scaleRotate.eventTime = event.getEventTime();
                scale:
                {
                    final int action = event.getActionMasked();
                    final int pointerCount = event.getPointerCount();
                    // A lift, a cancel or fewer than two pointers resets the detector and the
                    // touch-size tracking and leaves the block. A single-finger ACTION_DOWN also
                    // lands here, because its pointer count is 1.
                    final boolean ended = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                            || pointerCount < 2;
                    if (action == MotionEvent.ACTION_DOWN || ended) {
                        scaleRotate.reset();
                        if (ended) {
                            scaleRotate.maxTouchMajor = Float.NaN;
                            scaleRotate.minTouchMajor = Float.NaN;
                            scaleRotate.averageTouchMajor = Float.NaN;
                            scaleRotate.touchMajorDirection = 0;
                            scaleRotate.touchMajorChangeTime = 0L;
                            break scale;
                        }
                    }
                    // pointerChanged marks events that change the pointer set. On these, the
                    // focus, span and rotation anchors are re-based instead of compared, so adding
                    // or lifting a finger does not register as a jump.
                    final boolean pointerChanged = action == MotionEvent.ACTION_DOWN
                            || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP;
                    final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
                    final int skipPointerIndex = pointerUp ? event.getActionIndex() : -1;

                    // First, find the center point for the new pointers.
                    final int div = pointerUp ? pointerCount - 1 : pointerCount;
                    // On ACTION_POINTER_UP the lifting pointer is left out of both the sum and the
                    // divisor. With pointers at (100,200) and (300,400), lifting the second gives
                    // a focus of (100,200) rather than (200,300).
                    float sumX = 0f;
                    float sumY = 0f;
                    for (int i = 0; i < pointerCount; i++) {
                        if (skipPointerIndex != i) {
                            sumX = event.getX(i) + sumX;
                            sumY = event.getY(i) + sumY;
                        }
                    }
                    final float divisor = div;
                    final float focusY = sumY / divisor;
                    final long curTime = SystemClock.uptimeMillis();
                    final int touchPointerCount = event.getPointerCount();
                    final float focusX = sumX / divisor;
                    // settled starts true only when 128 ms have passed since the last change in
                    // touch-size direction, and any direction change found below clears it.
                    boolean settled = curTime - scaleRotate.touchMajorChangeTime >= 128L;

                    // Track the touch major size to estimate the finger size.
                    float touchSum = 0f;
                    int touchSamples = 0;
                    for (int i = 0; i < touchPointerCount; i++) {
                        final boolean hasAverage = !Float.isNaN(scaleRotate.averageTouchMajor);
                        final int historySize = event.getHistorySize();
                        final int samples = historySize + 1;
                        for (int historyIndex = 0; historyIndex < samples; historyIndex++) {
                            final float rawMajor = historyIndex < historySize
                                    ? event.getHistoricalTouchMajor(i, historyIndex)
                                    : event.getTouchMajor(i);
                            // Each touch-major sample, historical and current, is floored at
                            // touchMajorFloor and folded into the running max and min, where NaN
                            // means no value yet.
                            float major = scaleRotate.touchMajorFloor;
                            if (!(rawMajor < major)) {
                                major = rawMajor;
                            }
                            touchSum += major;
                            if (Float.isNaN(scaleRotate.maxTouchMajor) || major > scaleRotate.maxTouchMajor) {
                                scaleRotate.maxTouchMajor = major;
                            }
                            if (Float.isNaN(scaleRotate.minTouchMajor) || major < scaleRotate.minTouchMajor) {
                                scaleRotate.minTouchMajor = major;
                            }
                            if (hasAverage) {
                                // The sign of each sample's difference from the average is
                                // compared with the last direction. A change, or two zero readings
                                // in a row, restarts the 128 ms timer from that sample's time.
                                final int direction = (int) Math.signum(major - scaleRotate.averageTouchMajor);
                                final int previousDirection = scaleRotate.touchMajorDirection;
                                if (direction != previousDirection || direction == 0 && previousDirection == 0) {
                                    scaleRotate.touchMajorDirection = direction;
                                    scaleRotate.touchMajorChangeTime = historyIndex < historySize
                                            ? event.getHistoricalEventTime(historyIndex)
                                            : event.getEventTime();
                                    settled = false;
                                }
                            }
                        }
                        touchSamples += samples;
                    }
                    final float majorTouchAverage = touchSum / touchSamples;
                    // After 128 ms without a direction change, the estimate blends max, min and
                    // the current average. A max of 30, a min of 10 and an average of 20 give
                    // thumb 20, then a max of 25 and a min of 15, narrowing the range toward the
                    // estimate.
                    if (settled) {
                        final float max = scaleRotate.maxTouchMajor;
                        final float min = scaleRotate.minTouchMajor;
                        final float thumb = (max + min + majorTouchAverage) / 3.0f;
                        scaleRotate.maxTouchMajor = (max + thumb) / 2.0f;
                        scaleRotate.minTouchMajor = (min + thumb) / 2.0f;
                        scaleRotate.averageTouchMajor = thumb;
                        scaleRotate.touchMajorDirection = 0;
                        scaleRotate.touchMajorChangeTime = event.getEventTime();
                    }

                    // Average distance of the pointers from the focus, widened by half the finger size.
                    float deviationX = 0f;
                    // Each pointer's distance from the focus is widened by half the estimated
                    // finger width. Pointers at x 100 and 300 (focus 200) with an
                    // averageTouchMajor of 20 give a deviationX of 220 and a spanX of 110.
                    float deviationY = 0f;
                    for (int i = 0; i < pointerCount; i++) {
                        if (skipPointerIndex != i) {
                            final float halfThumb = scaleRotate.averageTouchMajor / 2.0f;
                            deviationX = Math.abs(event.getX(i) - focusX) + halfThumb + deviationX;
                            deviationY = Math.abs(event.getY(i) - focusY) + halfThumb + deviationY;
                        }
                    }
                    final float spanX = deviationX / divisor;
                    final float spanY = deviationY / divisor;

                    boolean streamComplete;
                    // A pointer-set change re-bases the start focus. Until the focus has moved
                    // beyond the pan slop, compared after truncating to int, only the last focus
                    // is recorded. After that, each move of at least 1 pixel on either axis stores
                    // last minus current and marks the event as carrying new data.
                    if (pointerChanged) {
                        scaleRotate.startFocusX = focusX;
                        scaleRotate.startFocusY = focusY;
                        streamComplete = false;
                    } else if (!scaleRotate.panning) {
                        int panX = (int) (focusX - scaleRotate.startFocusX);
                        int panY = (int) (focusY - scaleRotate.startFocusY);
                        if (panY * panY + panX * panX > scaleRotate.panSlopSquared) {
                            scaleRotate.panning = true;
                        }
                        scaleRotate.lastFocusX = focusX;
                        scaleRotate.lastFocusY = focusY;
                        streamComplete = false;
                    } else {
                        final float panDeltaX = scaleRotate.lastFocusX - focusX;
                        final float panDeltaY = scaleRotate.lastFocusY - focusY;
                        if (Math.abs(panDeltaX) >= 1.0f || Math.abs(panDeltaY) >= 1.0f) {
                            scaleRotate.panDeltaX = panDeltaX;
                            scaleRotate.panDeltaY = panDeltaY;
                            scaleRotate.lastFocusX = focusX;
                            scaleRotate.lastFocusY = focusY;
                            streamComplete = true;
                        } else {
                            streamComplete = false;
                        }
                    }

                    // The span is the diagonal of twice the per-axis spans, so a spanX of 110 and
                    // a spanY of 0 give a touchSize of 220.
                    final float scaledX = spanX * 2;
                    final float scaledY = spanY * 2;
                    final float touchSize = (float) Math.sqrt(scaledY * scaledY + scaledX * scaledX);

                    final int touchStart = scaleRotate.minSpan;
                    // Scaling starts once touchSize reaches minSpan and differs from the span at
                    // the last pointer change by more than the slop, which is rotatingSpanSlop
                    // while rotating. After that, a change of more than 1 pixel shifts currentSpan
                    // into previousSpan and stores the new size.
                    if (pointerChanged) {
                        scaleRotate.initialSpan = touchSize;
                    } else if (!scaleRotate.scaling) {
                        final int touchSlop = scaleRotate.rotating ? scaleRotate.rotatingSpanSlop : scaleRotate.spanSlop;
                        if (touchSize >= touchStart
                                && Math.abs(touchSize - scaleRotate.initialSpan) > touchSlop) {
                            scaleRotate.currentSpan = touchSize;
                            scaleRotate.previousSpan = touchSize;
                            scaleRotate.scaling = true;
                        }
                    } else if (Math.abs(scaleRotate.previousSpan - touchSize) > 1f) {
                        scaleRotate.previousSpan = scaleRotate.currentSpan;
                        scaleRotate.currentSpan = touchSize;
                        streamComplete = true;
                    }

                    // Reading pointer index 1 relies on the earlier exit for fewer than two
                    // pointers.
                    final float x0 = event.getX(0);
                    final float y0 = event.getY(0);
                    final float x1 = event.getX(1);
                    final float y1 = event.getY(1);
                    if (pointerChanged) {
                        scaleRotate.anchorX0 = x0;
                        scaleRotate.anchorY0 = y0;
                        scaleRotate.anchorX1 = x1;
                        scaleRotate.anchorY1 = y1;
                    } else {
                        // Rotation is measured from the anchors, not the last event, so slow turns
                        // add up until they pass the start threshold of 25 while scaling or 15
                        // otherwise, with touchSize at least minSpan. Below that threshold the
                        // value is zeroed.
                        float rotation = ListUtils.angleBetween(scaleRotate.anchorX0, scaleRotate.anchorY0,
                                scaleRotate.anchorX1, scaleRotate.anchorY1, x0, y0, x1, y1);
                        if (!scaleRotate.rotating) {
                            final float minSlop = scaleRotate.scaling ? 25f : 15f;
                            if (Math.abs(rotation) > minSlop && touchSize >= touchStart) {
                                scaleRotate.rotating = true;
                            }
                            else {
                                rotation = 0f;
                            }
                        }
                        // Past 0.1 the anchors move to the current positions, and rotationDelta is
                        // taken from the previous event's positions rather than the anchors, so
                        // the listener receives per-event increments.
                        if (Math.abs(rotation) > 0.1) {
                            scaleRotate.anchorX0 = x0;
                            scaleRotate.anchorY0 = y0;
                            scaleRotate.anchorX1 = x1;
                            scaleRotate.anchorY1 = y1;
                            scaleRotate.rotationDelta = ListUtils.angleBetween(scaleRotate.lastX0, scaleRotate.lastY0,
                                    scaleRotate.lastX1, scaleRotate.lastY1, x0, y0, x1, y1);
                            streamComplete = true;
                        }
                    }

                    // The last positions are stored on every event reaching this point, including
                    // pointer-set changes, so the next rotationDelta starts from this event.
                    scaleRotate.lastX0 = x0;
                    scaleRotate.lastY0 = y0;
                    scaleRotate.lastX1 = x1;
                    scaleRotate.lastY1 = y1;

                    // The first time scaling, rotating or panning is detected, the listener is
                    // asked to begin. It refuses while two-finger tilt is active, and then all
                    // three flags are cleared so detection starts over; otherwise it records state
                    // 11.
                    if (!scaleRotate.inProgress && (scaleRotate.scaling || scaleRotate.rotating || scaleRotate.panning)) {
                        a0_2 scaleListener = (a0_2) scaleRotate.listener;
                        boolean accepted;
                        if (scaleListener.f.tilting) {
                            accepted = false;
                        } else {
                            scaleListener.h = 11;
                            accepted = true;
                        }
                        if (accepted) {
                            scaleRotate.inProgress = true;
                        } else {
                            scaleRotate.inProgress = false;
                            scaleRotate.scaling = false;
                            scaleRotate.rotating = false;
                            scaleRotate.panning = false;
                        }
                    }

                    // Updates go out only on moves that changed pan, span or rotation while a
                    // gesture is in progress and no tilt runs. The zoom delta is log2 of the span
                    // ratio: a span going from 200 to 400 gives +1, and from 200 to 100 gives -1;
                    // without scaling, the ratio is 1 and the delta 0.
                    if (action == MotionEvent.ACTION_MOVE && scaleRotate.inProgress && streamComplete) {
                        a0_2 scaleListener = (a0_2) scaleRotate.listener;
                        if (!scaleListener.f.tilting) {
                            scaleListener.h = 12;
                            float previousSpan;
                            float scale;
                            if (scaleRotate.scaling && (previousSpan = scaleRotate.previousSpan) > 0f) {
                                scale = scaleRotate.currentSpan / previousSpan;
                            } else {
                                scale = 1.0f;
                            }
                            float zoomDelta = (float) (Math.log(scale) / Math.log(2.0));
                            long eventTime = scaleRotate.eventTime;
                            float rotationDelta = scaleRotate.rotating ? scaleRotate.rotationDelta : 0f;
                            // The same rotation and zoom deltas are recorded with the event time
                            // in the ZoomVelocityTracker held in the listener's d field, the field
                            // the double-tap-drag lift reads. They are also passed to the
                            // listener's a method, whose non-null result is sent to the map.
                            scaleListener.d.addSample(eventTime, rotationDelta, zoomDelta);
                            a_2.c_2 update = scaleListener.a(scaleRotate,
                                    scaleRotate.rotating ? scaleRotate.rotationDelta : 0f, zoomDelta);
                            if (update != null) {
                                scaleListener.b.i(update);
                            }
                        }
                    }
                }
                // the scale detector always consumes the event
                boolean scaleHandled = twoFingerHandled | true;

                // taps, double taps, scrolling and flinging
                MapGestureDetector detector = gestureHandler.e;
                final int action = event.getActionMasked();
                // The velocity tracker is created lazily, fed every event, and recycled and nulled
                // at ACTION_UP, so each touch sequence starts with fresh velocity data.
                if (detector.velocityTracker == null) {
                    detector.velocityTracker = VelocityTracker.obtain();
                }
                detector.velocityTracker.addMovement(event);

                // The focus is recomputed as in the scale stage, leaving out a lifting pointer;
                // for a single pointer it is that pointer's position.
                final int skipIndex = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;

                // Determine focal point
                float sumX = 0, sumY = 0;
                final int count = event.getPointerCount();
                for (int i = 0; i < count; i++) {
                    if (skipIndex != i) {
                        sumX = event.getX(i) + sumX;
                        sumY = event.getY(i) + sumY;
                    }
                }
                final float div = action == MotionEvent.ACTION_POINTER_UP ? count - 1 : count;
                final float focusX = sumX / div;
                final float focusY = sumY / div;
                Handler handler = detector.handler;
                MapGestureDetector.Listener listener = detector.listener;
                boolean detectorHandled;
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        boolean tapHandled;
                        if (listener != null) {
                            // A second down counts as a double tap only while message 2, posted
                            // 300 ms after a first tap, is still pending and isConsideredDoubleTap
                            // accepts the previous down, the previous up and this event. Its
                            // presence is read before removal, since removing it first would make
                            // that check always fail.
                            boolean hadTapMessage = handler.hasMessages(2);
                            if (hadTapMessage) {
                                handler.removeMessages(2);
                            }
                            MotionEvent currentDown = detector.currentDownEvent;
                            MotionEvent previousUp;
                            if (currentDown != null && (previousUp = detector.previousUpEvent) != null
                                    && hadTapMessage
                                    && detector.isConsideredDoubleTap(currentDown, previousUp, event)) {
                                // This is a second tap
                                detector.doubleTapping = true;
                                tapHandled = ((a0_2) listener).d(event);
                            } else {
                                // This is a first tap
                                handler.sendEmptyMessageDelayed(2, 300);
                                tapHandled = false;
                            }
                        } else {
                            tapHandled = false;
                        }
                        // The down and last focus both start at the touch point, and the
                        // tap-region, long-press and defer flags are all reset.
                        detector.lastFocusX = focusX;
                        detector.downFocusX = focusX;
                        detector.lastFocusY = focusY;
                        detector.downFocusY = focusY;
                        MotionEvent previousDown = detector.currentDownEvent;
                        if (previousDown != null) {
                            previousDown.recycle();
                        }
                        detector.currentDownEvent = MotionEvent.obtain(event);
                        detector.alwaysInTapRegion = true;
                        detector.alwaysInBiggerTapRegion = true;
                        detector.stillDown = true;
                        detector.inLongPress = false;
                        detector.inLongPressRegion = true;
                        detector.deferConfirmSingleTap = false;
                        // Message 1 is rescheduled for the down time plus 680 ms (180 + 500),
                        // replacing any earlier one; leaving the tap region, exceeding the
                        // long-press slops, a second finger or the lift remove it again.
                        handler.removeMessages(1);
                        handler.sendEmptyMessageAtTime(1,
                                detector.currentDownEvent.getDownTime() + 180 + 500);
                        // The down is reported as handled whatever the double-tap listener
                        // returned.
                        detectorHandled = tapHandled | true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        detector.stillDown = false;
                        MotionEvent currentUpEvent = MotionEvent.obtain(event);
                        // After a double-tap drag, nothing happens if the map's c.e flag is clear.
                        // Otherwise a zoom fling is sent when computeFling accepts the recorded
                        // samples, using update.c = 3 and the tracker's duration in update.d, and
                        // state 22 is recorded whether or not a fling was sent.
                        if (detector.doubleTapDragging) {
                            a0_2 zoomListener = (a0_2) listener;
                            NaverMap zoomMap = zoomListener.b;
                            boolean zoomHandled;
                            if (!zoomMap.c.e) {
                                zoomHandled = false;
                            } else {
                                long eventTime = event.getEventTime();
                                ZoomVelocityTracker zoomTracker = zoomListener.d;
                                if (zoomTracker.computeFling(eventTime)) {
                                    double zoomDelta = zoomTracker.zoomDelta;
                                    b_2 params = new b_2();
                                    params.d = zoomDelta;
                                    params.c = Double.NaN;
                                    a_2 update = new a_2.c_2(params);
                                    long duration = zoomTracker.duration;
                                    update.c = 3;
                                    update.d = duration;
                                    update.e = -1;
                                    zoomMap.i(update);
                                }
                                zoomListener.h = 22;
                                zoomHandled = true;
                            }
                            detectorHandled = zoomHandled;
                        } else {
                            detectorHandled = false;
                        }
                        // The lift outcome is chosen in this order: completing a double tap,
                        // ending a long press, a lift still inside the tap region, and otherwise a
                        // possible fling.
                        if (detector.doubleTapping
                                && detector.isConsideredDoubleTap(detector.currentDownEvent, detector.previousUpEvent, event)) {
                            detectorHandled = ((a0_2) listener).d(event) | detectorHandled;
                        } else if (detector.inLongPress) {
                            handler.removeMessages(2);
                            detector.inLongPress = false;
                        }
                        else if (detector.alwaysInTapRegion) {
                            // The listener's f is called only when deferConfirmSingleTap is set,
                            // and the lift is reported unhandled either way.
                            if (detector.deferConfirmSingleTap) {
                                ((a0_2) listener).f(event);
                            }
                            detectorHandled = false;
                        } else {
                            VelocityTracker velocityTracker = detector.velocityTracker;
                            final int pointerId = event.getPointerId(0);

                            // computeCurrentVelocity(1000, 1000) gives pixels per second capped at
                            // 1000. This velocity only decides whether to try a fling (when either
                            // axis is nonzero); the fling itself is computed from the
                            // ScrollVelocityTracker samples.
                            velocityTracker.computeCurrentVelocity(1000, 1000);
                            final float velocityY = velocityTracker.getYVelocity(pointerId);
                            final float velocityX = velocityTracker.getXVelocity(pointerId);
                            if (Math.abs(velocityY) > 0 || Math.abs(velocityX) > 0) {
                                a0_2 flingListener = (a0_2) listener;
                                NaverMap flingMap = flingListener.b;
                                // Flinging requires the map's c.d flag; when that flag is set, the
                                // lift is reported handled even if no fling is produced.
                                if (flingMap.c.d) {
                                    long eventTime = event.getEventTime();
                                    ScrollVelocityTracker scrollTracker = flingListener.c_4;
                                    ArrayList times = scrollTracker.times;
                                    int size = times.size();
                                    boolean fling;
                                    // At least two samples are needed, and stale samples, as
                                    // judged by isRecent, are discarded entirely. At most the last
                                    // five are used: with six samples, first is index 1, and the
                                    // window qualifies only when its elapsed time divided by its
                                    // sample count is at most 50 ms.
                                    if (size >= 2) {
                                        boolean recent = scrollTracker.isRecent(eventTime);
                                        ArrayList positions = scrollTracker.positions;
                                        if (!recent) {
                                            scrollTracker.times.clear();
                                            positions.clear();
                                            fling = false;
                                        } else {
                                            int first = Math.max(size - 5, 0);
                                            int last = size - 1;
                                            long elapsed = (Long) times.get(last) - (Long) times.get(first);
                                            if (elapsed / (size - first) <= 50L) {
                                                PointF end = (PointF) positions.get(last);
                                                PointF start = (PointF) positions.get(first);
                                                PointF distance = new PointF(end.x - start.x, end.y - start.y);
                                                float distanceX = distance.x;
                                                float distanceY = distance.y;
                                                // Movement under sqrt(2) pixels across the window is
                                                // ignored. For 100 px in 80 ms, seconds is 0.08,
                                                // speedFactor 6.25 and the capped product 625. If
                                                // (int)(settings.i * 50000) is 900, the divisor is
                                                // 500, giving flingSeconds 1.25, scale 3.906,
                                                // velocity (390.6, 0) and a duration of 1250 ms.
                                                if (!(distanceY * distanceY + distanceX * distanceX < 2.0)) {
                                                    // The 0.05 s floor bounds the speed of very short
                                                    // windows, so 100 px in 20 ms is treated as 100 px
                                                    // in 50 ms.
                                                    float seconds = Math.max(elapsed / 1000.0f, 0.05f);
                                                    float length = (float) Math.sqrt(distance.y * distance.y
                                                            + distance.x * distance.x);
                                                    float speedFactor = 0.5f / seconds;
                                                    float flingSeconds = Math.min(length * speedFactor, 4500.0f)
                                                            / (((int) (scrollTracker.settings.i * 50000.0f) + 100) * 0.5f);
                                                    float scale = flingSeconds / 2.0f * speedFactor;
                                                    scrollTracker.velocity = new PointF(distance.x * scale, distance.y * scale);
                                                    scrollTracker.duration = (int) (flingSeconds * 1000.0f);
                                                    fling = true;
                                                } else {
                                                    fling = false;
                                                }
                                            } else {
                                                fling = false;
                                            }
                                        }
                                    } else {
                                        fling = false;
                                    }
                                    if (fling) {
                                        float tilt = (float) flingMap.b().tilt;
                                        PointF velocity = scrollTracker.velocity;
                                        // Flings with positive y on a map tilted more than 3 are
                                        // divided by (tilt + 20) / 20, so both components are
                                        // halved at tilt 20 and quartered at tilt 60; flings with
                                        // zero or negative y are not damped.
                                        float flingY = velocity.y;
                                        // slow down flings towards the horizon on a tilted map
                                        if (flingY > 0.0f && tilt > 3.0f) {
                                            float flingX = velocity.x;
                                            float tiltFactor = (tilt + 20.0f) / 20.0f;
                                            velocity.x = flingX / tiltFactor;
                                            velocity.y = flingY / tiltFactor;
                                        }
                                        // The fling update is anchored at the lift position, with
                                        // update.c = 3, the computed duration and update.e = -1.
                                        a_2 update = a_2.g(velocity);
                                        update.b = new PointF(event.getX(), event.getY());
                                        update.a = null;
                                        update.e = -1;
                                        long duration = scrollTracker.duration;
                                        update.c = 3;
                                        update.d = duration;
                                        flingMap.i(update);
                                    }
                                    detectorHandled = true;
                                } else {
                                    detectorHandled = false;
                                }
                            }
                        }
                        // The copy of this up replaces the previous one, which the next down uses
                        // for double-tap detection; the old copy is recycled first.
                        MotionEvent previousUp = detector.previousUpEvent;
                        if (previousUp != null) {
                            previousUp.recycle();
                        }
                        detector.previousUpEvent = currentUpEvent;
                        VelocityTracker tracker = detector.velocityTracker;
                        if (tracker != null) {
                            tracker.recycle();
                            detector.velocityTracker = null;
                        }
                        // Double-tap, drag and defer flags end with the lift, and message 1 is
                        // removed so no long-press message remains from this touch.
                        detector.doubleTapping = false;
                        detector.doubleTapDragging = false;
                        detector.deferConfirmSingleTap = false;
                        handler.removeMessages(1);
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Scroll deltas are last focus minus current, so dragging a finger 10
                        // pixels to the right gives a scrollX of -10.
                        final float scrollX = detector.lastFocusX - focusX;
                        final float lastFocusY = detector.lastFocusY;
                        final float scrollY = lastFocusY - focusY;

                        // During a double-tap drag, the vertical movement goes to the listener's b
                        // as current minus last, the opposite sign from scrollY. If b handles it,
                        // doubleTapping is cleared and the move ends here.
                        if (detector.doubleTapDragging) {
                            detectorHandled = ((a0_2) listener).b(event, focusY - lastFocusY);
                            detector.lastFocusX = focusX;
                            detector.lastFocusY = focusY;

                            if (detectorHandled) {
                                detector.doubleTapping = false;
                                break;
                            }
                        } else {
                            detectorHandled = false;
                        }
                        if (detector.doubleTapping) {
                            // While the second tap is held, vertical travel beyond
                            // doubleTapDragSlop from the down focus turns on double-tap drag for
                            // later moves, and each move is also passed to the listener's d.
                            if (detector.doubleTapDragSlop < Math.abs(focusY - detector.downFocusY)) {
                                detector.doubleTapDragging = true;
                            }
                            detectorHandled = ((a0_2) listener).d(event) | detectorHandled;
                        } else if (!handler.hasMessages(3)) {
                            // The offset from the down focus is truncated to int before squaring,
                            // so a move of (6.7, 6.7) counts as 36 + 36 = 72.
                            int deltaX = (int) (focusX - detector.downFocusX);
                            int deltaY = (int) (focusY - detector.downFocusY);
                            int distance = deltaY * deltaY + deltaX * deltaX;
                            // Outside the tap region, every move of at least 1 pixel scrolls.
                            // Inside it, scrolling starts once the squared offset exceeds
                            // touchSlopSquare (with 64, the move of 72 above qualifies), which
                            // also leaves the tap region and removes messages 2 and 1.
                            if (!detector.inLongPress && !detector.alwaysInTapRegion) {
                                if (Math.abs(scrollX) >= 1 || Math.abs(scrollY) >= 1) {
                                    detectorHandled = ((a0_2) listener).e(event, scrollX, scrollY);
                                    detector.lastFocusX = focusX;
                                    detector.lastFocusY = focusY;
                                }
                            } else if (distance > detector.touchSlopSquare) {
                                detectorHandled = ((a0_2) listener).e(event, scrollX, scrollY);
                                detector.lastFocusX = focusX;
                                detector.lastFocusY = focusY;
                                if (detector.alwaysInTapRegion) {
                                    detector.alwaysInTapRegion = false;
                                    handler.removeMessages(2);
                                    handler.removeMessages(1);
                                }
                            }
                            // Leaving the larger double-tap region lasts until the next down or
                            // pointer up re-enters it.
                            if (detector.alwaysInBiggerTapRegion && distance > detector.doubleTapSlopSquare) {
                                detector.alwaysInBiggerTapRegion = false;
                            }

                            // Travel beyond longPressSlopSquare cancels the long press for the
                            // rest of this touch. A single large step between moves only removes
                            // message 1 and keeps the region flag.
                            if (!detector.inLongPress && detector.inLongPressRegion) {
                                // If we're awaiting a long press, check if we should cancel.
                                if (distance > detector.longPressSlopSquare) {
                                    handler.removeMessages(1);
                                    detector.inLongPressRegion = false;
                                } else if ((int) (scrollY * scrollY + scrollX * scrollX) > detector.longPressStepSlopSquare) {
                                    handler.removeMessages(1);
                                } else if (detector.currentDownEvent == null) {
                                    throw new NullPointerException("mCurrentDownEvent is null");
                                }
                            }
                        }
                        break;
                    }
                    // A cancel clears drag state and leaves the rest of the reset to cancel().
                    case MotionEvent.ACTION_CANCEL: {
                        detector.doubleTapDragging = false;
                        detector.cancel();
                        detectorHandled = false;
                        break;
                    }
                    // A second finger ends every single-finger interpretation: all three messages
                    // are removed and the tap, double-tap, long-press and defer flags are cleared.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        handler.removeMessages(3);
                        detector.doubleTapping = false;
                        detector.doubleTapDragging = false;
                        detector.alwaysInTapRegion = false;
                        detector.alwaysInBiggerTapRegion = false;
                        detector.inLongPressRegion = false;
                        detector.deferConfirmSingleTap = false;
                        detector.inLongPress = false;
                        detectorHandled = false;
                        break;
                    }
                    // After a finger lifts, the focus is re-based on the remaining pointer and the
                    // tap regions are re-entered, so the next move measures from there; message 3
                    // then holds off scrolling for 100 ms.
                    case MotionEvent.ACTION_POINTER_UP: {
                        detector.lastFocusX = focusX;
                        detector.downFocusX = focusX;
                        detector.lastFocusY = focusY;
                        detector.downFocusY = focusY;
                        detector.alwaysInTapRegion = true;
                        detector.alwaysInBiggerTapRegion = true;
                        handler.removeMessages(3);
                        handler.sendEmptyMessageDelayed(3, 100L);
                        // Clear the velocity when the remaining pointers move against the lifted one.
                        detector.velocityTracker.computeCurrentVelocity(1000, 1000);
                        // If any remaining pointer moves against the lifted one (a negative dot
                        // product of velocities), the tracker is cleared; for example, (100, 0)
                        // and (-50, 0) give -5000. Pointers moving together keep their history for
                        // the lift's fling check.
                        final int upIndex = event.getActionIndex();
                        final int upId = event.getPointerId(upIndex);
                        final float upVelocityX = detector.velocityTracker.getXVelocity(upId);
                        final float upVelocityY = detector.velocityTracker.getYVelocity(upId);
                        for (int i = 0; i < count; i++) {
                            if (i != upIndex) {
                                final int otherId = event.getPointerId(i);
                                final float dotX = detector.velocityTracker.getXVelocity(otherId) * upVelocityX;
                                if (detector.velocityTracker.getYVelocity(otherId) * upVelocityY + dotX < 0.0f) {
                                    detector.velocityTracker.clear();
                                    break;
                                }
                            }
                        }
                        detectorHandled = false;
                        break;
                    }
                    default:
                        detectorHandled = false;
                        break;
                }
                // scaleHandled is always true, so this is true for every event with at most two
                // pointers, and none of them reaches super while gestureHandler is set.
                handled = detectorHandled | scaleHandled;

                // The touch state is resynchronised after every event. States whose table value is
                // 1 to 11, and state 0, count as inactive, and any other state counts as active;
                // the result goes into touchState.l before c() is called.
                b0 touchState = map.e;
                int state = gestureHandler.h;
                boolean gestureActive;
                if (state != 0) {
                    switch (a0_2$c.a[MutationFlags.ordinal(state)]) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            gestureActive = false;
                            break;
                        default:
                            gestureActive = true;
                            break;
                    }
                } else {
                    gestureActive = false;
                }
                touchState.l = gestureActive;
                touchState.c();
            }

            // <code>MapView</code> consumed the event
            if (handled) {
                return true;
            }
        }

        // Not handled so let super handle the touch event
        return super.onTouchEvent(event);
    }

    /**
     * <code>MapView.onTrackballEvent</code> moves and zooms the map
     * when a user rolls or presses the trackball.
     * <ul>
     * <li>{@link MotionEvent#ACTION_DOWN}: Schedule a check after the long press timeout.</li>
     * <li>{@link MotionEvent#ACTION_MOVE}: Move the center of the map</li>
     * <li>{@link MotionEvent#ACTION_UP}: Change the zoom by +1 around the center while the check is pending</li>
     * <li>{@link MotionEvent#ACTION_CANCEL}: Cancel the pending check</li>
     * </ul>
     *
     * @param event A trackball event
     * @return True if the event was handled
     */
    @Override
    public final boolean onTrackballEvent(MotionEvent event)
    {
        w_2 trackballHandler = this.d;
        boolean handled = false;
        if (trackballHandler != null) {
            // handled starts true; only an ACTION_UP while trackballHandler.b.e is clear, or an
            // unlisted action, resets it, so down, move and cancel are always consumed.
            handled = true;
            switch (event.getActionMasked()) {

                // A down sets the a flag on any earlier runnable and drops it, then posts a new
                // w_2.a_2 runnable on the main looper after the long-press timeout. Field c keeps
                // it until a cancel or the next down replaces it.
                case MotionEvent.ACTION_DOWN:
                    // Replace the pending long press check with a new one
                    if (trackballHandler.c != null) {
                        trackballHandler.c.a = true;
                        trackballHandler.c = null;
                    }
                    trackballHandler.c = trackballHandler.new a_2();
                    new Handler(Looper.getMainLooper()).postDelayed(trackballHandler.c,
                            ViewConfiguration.getLongPressTimeout());
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Scale x and y as it's a trackball
                    double MOVE_STEP = 10.0;
                    // Trackball offsets are scaled by -10 on both axes, so a roll of 0.5 on x
                    // sends an update with an x of -5.
                    trackballHandler.a.i(a_2.g(new PointF((float) (event.getX() * -MOVE_STEP),
                            (float) (event.getY() * -MOVE_STEP))));
                    break;

                case MotionEvent.ACTION_UP:
                    // The +1 change is sent only while field c still holds the runnable posted at
                    // the down, and this branch does not clear field c; when b.e is clear, the
                    // lift is left to super.
                    if (trackballHandler.b.e) {
                        if (trackballHandler.c != null) {
                            NaverMap map = trackballHandler.a;
                            NativeMapView nativeMapView = map.b;
                            PointF center = new PointF(nativeMapView.g / 2, nativeMapView.h / 2);
                            b_2 params = new b_2();
                            params.d = 1.0;
                            params.c = Double.NaN;
                            a_2 update = new a_2.c_2(params);
                            update.b = center;
                            update.a = null;
                            map.i(update);
                        }
                    } else {
                        handled = false;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // Cancel long press test
                    if (trackballHandler.c != null) {
                        // A cancel sets the pending runnable's a flag and drops it, so a later
                        // lift finds field c null and sends no update.
                        trackballHandler.c.a = true;
                        trackballHandler.c = null;
                    }
                    break;

                default:
                    handled = false;
            }
        }

        if (handled) {
            return true;
        }

        return super.onTrackballEvent(event);
    }

}
