/*
 * Turns short line and region codes into the resources and text a metro app shows: color, selector
 * and string resource ids for each line code, map image paths and map type codes for each region,
 * and bullet-joined station names read through MetroDao. Most lookups are static methods that
 * switch on the code's String.hashCode and then confirm with equals. A code outside the handled
 * set gets that method's default instead of an exception. Several answers depend on whether the
 * default locale's language is Korean, which is checked again on each call. The class also holds
 * fixed int arrays of attribute ids and a recursive flattener for Uri query parameters.
 */
package app.metro.util;

import android.content.Context;
import android.net.Uri;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.MetroDao;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Besides the attribute arrays and INSTANCE, the class keeps no state between calls, so its
 * methods need no setup and no call order. The arrays are declared final, which fixes each
 * reference but not the elements; a write to an element through any caller is seen by every other
 * reader.
 */
public final class MetroLineUtils {

    /**
     * Shared instance of the class. Every method here is static, so callers reach the methods
     * through the class name, and this object carries no state of its own.
     */
    public static final MetroLineUtils INSTANCE = new MetroLineUtils();

    /**
     * Attribute ids for an app bar. The first three come from the framework namespace (background
     * and keyboard focus behaviour). The rest come from the app R.attr: elevation, expanded state,
     * the lift-on-scroll group and the status bar foreground. Each entry's position is its index
     * in the array, so any code that reads values by index depends on this order.
     */
    public static final int[] APP_BAR_ATTRS = {
            android.R.attr.background,
            android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster,
            R.attr.elevation,
            R.attr.expanded,
            R.attr.liftOnScroll,
            R.attr.liftOnScrollColor,
            R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground
    };

    /**
     * Three scroll layout attributes from the app namespace: effect, flags and interpolator, at
     * indices 0, 1 and 2 in the order written.
     */
    public static final int[] SCROLL_LAYOUT_ATTRS = {
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
    };

    /**
     * Badge attribute ids, all in alphabetical order. Most size and shape entries come in pairs, a
     * plain one and a WithText one, such as badgeHeight with badgeWithTextHeight and badgeRadius
     * with badgeWithTextRadius. The offsets pair the same way, for example horizontalOffset with
     * horizontalOffsetWithText.
     */
    public static final int[] BADGE_ATTRS = {
            R.attr.backgroundColor,
            R.attr.badgeGravity,
            R.attr.badgeHeight,
            R.attr.badgeRadius,
            R.attr.badgeShapeAppearance,
            R.attr.badgeShapeAppearanceOverlay,
            R.attr.badgeTextAppearance,
            R.attr.badgeTextColor,
            R.attr.badgeWidePadding,
            R.attr.badgeWidth,
            R.attr.badgeWithTextHeight,
            R.attr.badgeWithTextRadius,
            R.attr.badgeWithTextShapeAppearance,
            R.attr.badgeWithTextShapeAppearanceOverlay,
            R.attr.badgeWithTextWidth,
            R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText,
            R.attr.maxCharacterCount,
            R.attr.number,
            R.attr.offsetAlignmentMode,
            R.attr.verticalOffset,
            R.attr.verticalOffsetWithText
    };

    /**
     * Progress indicator attributes. The framework indeterminate flag comes first. Then come app
     * attributes for show and hide animation behaviour and delays (showDelay, minHideDelay),
     * indicator and track color, and track corner radius and thickness. trackColor also appears in
     * SLIDER_ATTRS, at a different index.
     */
    public static final int[] CIRCULAR_PROGRESS_ATTRS = {
            android.R.attr.indeterminate,
            R.attr.hideAnimationBehavior,
            R.attr.indicatorColor,
            R.attr.minHideDelay,
            R.attr.showAnimationBehavior,
            R.attr.showDelay,
            R.attr.trackColor,
            R.attr.trackCornerRadius,
            R.attr.trackThickness
    };

    /**
     * Bottom sheet attributes: framework maxWidth, maxHeight and elevation, then backgroundTint.
     * The behavior_ group follows: draggable, expanded offset, fit-to-contents, half-expanded
     * ratio, hideable, peek height, save flags, velocity threshold and skip-collapsed. After that
     * come the system-window inset flags for margins and paddings, and the shape pair. The first
     * five entries are the same ids, in the same order, as MAX_SIZE_ATTRS.
     */
    public static final int[] BOTTOM_SHEET_ATTRS = {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_significantVelocityThreshold,
            R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners
    };

    /**
     * Card attributes: framework minWidth and minHeight, the card* group, then contentPadding with
     * Bottom, Left, Right and Top sides only. MATERIAL_CARD_PADDING_ATTRS also has Start and End,
     * so the same padding attribute sits at different indices in the two arrays.
     */
    public static final int[] CARD_VIEW_ATTRS = {
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
    };

    /**
     * Chip attributes. Seven framework ids come first: text appearance, size, color, ellipsize,
     * maxWidth, text and checkable. The app group that follows covers the checked icon, the chip
     * body (background, corner, icon, padding, stroke, surface, min height and touch target), the
     * close icon, motion specs, ripple, shape and text padding.
     */
    public static final int[] CHIP_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
    };

    /**
     * Chip group attributes: checked chip, spacing (overall, horizontal, vertical), the selection
     * rules and single line. selectionRequired and singleSelection also appear in
     * TOGGLE_GROUP_ATTRS.
     */
    public static final int[] CHIP_GROUP_ATTRS = {
            R.attr.checkedChip,
            R.attr.chipSpacing,
            R.attr.chipSpacingHorizontal,
            R.attr.chipSpacingVertical,
            R.attr.selectionRequired,
            R.attr.singleLine,
            R.attr.singleSelection
    };

    /**
     * Three circular indicator attributes: direction, inset and size. These are separate from the
     * track and color entries kept in CIRCULAR_PROGRESS_ATTRS.
     */
    public static final int[] CIRCULAR_INDICATOR_ATTRS = {
            R.attr.indicatorDirectionCircular,
            R.attr.indicatorInset,
            R.attr.indicatorSize
    };

    /**
     * Two clock face color attributes: background first, then number text color.
     */
    public static final int[] CLOCK_FACE_ATTRS = {
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
    };

    /**
     * Clock hand attributes: hand color, circle radius and selector size. materialCircleRadius is
     * also the only entry of CIRCLE_ATTRS, where it sits at index 0 instead of 1.
     */
    public static final int[] CLOCK_HAND_ATTRS = {
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
    };

    /**
     * Extended FAB behaviour flags: auto-hide, then auto-shrink. behavior_autoHide is at index 0
     * both here and in FAB_BEHAVIOR_ATTRS.
     */
    public static final int[] EXTENDED_FAB_ATTRS = {
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
    };

    /**
     * FAB attributes. Framework enabled comes first. Then come tint, border, elevation, sizing
     * (fabCustomSize, fabSize, maxImageSize, min touch target), translation Z for the pressed and
     * hovered-focused states, motion specs, ripple, shape and compat padding.
     */
    public static final int[] FAB_ATTRS = {
            android.R.attr.enabled,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.borderWidth,
            R.attr.elevation,
            R.attr.ensureMinTouchTargetSize,
            R.attr.fabCustomSize,
            R.attr.fabSize,
            R.attr.hideMotionSpec,
            R.attr.hoveredFocusedTranslationZ,
            R.attr.maxImageSize,
            R.attr.pressedTranslationZ,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.useCompatPadding
    };

    /**
     * Single-entry array holding behavior_autoHide, the same id that opens EXTENDED_FAB_ATTRS.
     */
    public static final int[] FAB_BEHAVIOR_ATTRS = {
            R.attr.behavior_autoHide
    };

    /**
     * Two spacing attributes: spacing between items, then spacing between lines.
     */
    public static final int[] FLOW_ATTRS = {
            R.attr.itemSpacing,
            R.attr.lineSpacing
    };

    /**
     * Foreground drawable attributes: framework foreground and foregroundGravity, then the app's
     * foregroundInsidePadding flag.
     */
    public static final int[] FOREGROUND_ATTRS = {
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
    };

    /**
     * Linear indicator attributes: indeterminate animation type and linear direction. The
     * direction entry is the linear counterpart of the circular direction in
     * CIRCULAR_INDICATOR_ATTRS.
     */
    public static final int[] LINEAR_PROGRESS_ATTRS = {
            R.attr.indeterminateAnimationType,
            R.attr.indicatorDirectionLinear
    };

    /**
     * Background insets on four sides, listed in alphabetical order (Bottom, End, Start, Top)
     * rather than going around the box.
     */
    public static final int[] INSET_ATTRS = {
            R.attr.backgroundInsetBottom,
            R.attr.backgroundInsetEnd,
            R.attr.backgroundInsetStart,
            R.attr.backgroundInsetTop
    };

    /**
     * Dropdown attributes: framework inputType and popupElevation, then the simple item layout,
     * selected color, selected ripple color and the items themselves.
     */
    public static final int[] DROPDOWN_ATTRS = {
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
    };

    /**
     * Material button attributes. The framework part is background, the four insets (Left, Right,
     * Top, Bottom) and checkable. The app part is tint, corner radius, elevation, icon settings,
     * ripple, shape, stroke and toggleCheckedStateOnClick.
     */
    public static final int[] MATERIAL_BUTTON_ATTRS = {
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            R.attr.elevation,
            R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick
    };

    /**
     * Toggle group attributes: framework enabled, then the checked button and the two selection
     * rules also listed in CHIP_GROUP_ATTRS.
     */
    public static final int[] TOGGLE_GROUP_ATTRS = {
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
    };

    /**
     * Calendar attributes: framework windowFullscreen, then day styles (invalid, selected,
     * default, today), nested scrolling, range fill color and year styles (selected, default,
     * today).
     */
    public static final int[] CALENDAR_ATTRS = {
            android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
    };

    /**
     * Navigation item attributes. The four framework insets come first, in the same Left, Right,
     * Top, Bottom order as MATERIAL_BUTTON_ATTRS. Then come item fill, shape, stroke and text
     * color.
     */
    public static final int[] NAV_ITEM_ATTRS = {
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
    };

    /**
     * Material card attributes. Framework checkable comes first. Then come foreground color, the
     * checked icon with its gravity, margin, size and tint, ripple, shape, the dragged state and
     * stroke. Content padding is kept in MATERIAL_CARD_PADDING_ATTRS instead.
     */
    public static final int[] MATERIAL_CARD_ATTRS = {
            android.R.attr.checkable,
            R.attr.cardForegroundColor,
            R.attr.checkedIcon,
            R.attr.checkedIconGravity,
            R.attr.checkedIconMargin,
            R.attr.checkedIconSize,
            R.attr.checkedIconTint,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.state_dragged,
            R.attr.strokeColor,
            R.attr.strokeWidth
    };

    /**
     * Compound button attributes. Framework button comes first. Then come buttonCompat, the button
     * icon and its tints, centering when there is no text, checked state, error label and
     * visibility, and useMaterialThemeColors.
     */
    public static final int[] COMPOUND_BUTTON_ATTRS = {
            android.R.attr.button,
            R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors
    };

    /**
     * Two ids, buttonTint and useMaterialThemeColors. Both also appear in COMPOUND_BUTTON_ATTRS,
     * but here they sit at indices 0 and 1.
     */
    public static final int[] MATERIAL_CHECKBOX_ATTRS = {
            R.attr.buttonTint,
            R.attr.useMaterialThemeColors
    };

    /**
     * The shape appearance pair, base first and overlay second, which many arrays here also
     * include.
     */
    public static final int[] SHAPEABLE_ATTRS = {
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
    };

    /**
     * Framework letterSpacing and lineHeight, followed by the app namespace lineHeight. The two
     * lineHeight entries are separate ids, one per namespace.
     */
    public static final int[] LINE_HEIGHT_ATTRS = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight
    };

    /**
     * Like LINE_HEIGHT_ATTRS but led by textAppearance instead of letterSpacing. In both arrays
     * the two lineHeight ids sit at indices 1 and 2.
     */
    public static final int[] TEXT_APPEARANCE_LINE_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            R.attr.lineHeight
    };

    /**
     * Toolbar attributes: logo bounds and scale type, navigation icon tint, and centering of the
     * subtitle and the title.
     */
    public static final int[] TOOLBAR_ATTRS = {
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
    };

    /**
     * Navigation view attributes. Framework layout_gravity, background, fitsSystemWindows and
     * maxWidth come first. Then come scrim flags, divider and subheader insets, drawer corner
     * size, elevation, header layout, the item* group (background, padding, icon, max lines,
     * ripple, shape and its insets, text), the menu and the shape pair.
     */
    public static final int[] NAVIGATION_VIEW_ATTRS = {
            android.R.attr.layout_gravity,
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            R.attr.bottomInsetScrimEnabled,
            R.attr.dividerInsetEnd,
            R.attr.dividerInsetStart,
            R.attr.drawerLayoutCornerSize,
            R.attr.elevation,
            R.attr.headerLayout,
            R.attr.itemBackground,
            R.attr.itemHorizontalPadding,
            R.attr.itemIconPadding,
            R.attr.itemIconSize,
            R.attr.itemIconTint,
            R.attr.itemMaxLines,
            R.attr.itemRippleColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemShapeFillColor,
            R.attr.itemShapeInsetBottom,
            R.attr.itemShapeInsetEnd,
            R.attr.itemShapeInsetStart,
            R.attr.itemShapeInsetTop,
            R.attr.itemTextAppearance,
            R.attr.itemTextColor,
            R.attr.itemVerticalPadding,
            R.attr.menu,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.subheaderColor,
            R.attr.subheaderInsetEnd,
            R.attr.subheaderInsetStart,
            R.attr.subheaderTextAppearance,
            R.attr.topInsetScrimEnabled
    };

    /**
     * Only materialCircleRadius, which also appears in CLOCK_HAND_ATTRS.
     */
    public static final int[] CIRCLE_ATTRS = {
            R.attr.materialCircleRadius
    };

    /**
     * Only insetForeground.
     */
    public static final int[] SCRIM_ATTRS = {
            R.attr.insetForeground
    };

    /**
     * Only behavior_overlapTop.
     */
    public static final int[] HEADER_BEHAVIOR_ATTRS = {
            R.attr.behavior_overlapTop
    };

    /**
     * Corner shape attributes: cornerFamily and its four per-corner variants, then cornerSize and
     * its four. Each group lists the overall value first, then BottomLeft, BottomRight, TopLeft
     * and TopRight.
     */
    public static final int[] SHAPE_CORNER_ATTRS = {
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
    };

    /**
     * Content padding with the overall value and then all six sides (Bottom, End, Left, Right,
     * Start, Top). The shape pair and stroke color and width follow.
     */
    public static final int[] MATERIAL_CARD_PADDING_ATTRS = {
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingEnd,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingStart,
            R.attr.contentPaddingTop,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth
    };

    /**
     * Starts with the same five ids as BOTTOM_SHEET_ATTRS (maxWidth, maxHeight, elevation,
     * backgroundTint, behavior_draggable), then adds coplanarSiblingViewId and the shape pair.
     */
    public static final int[] MAX_SIZE_ATTRS = {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
    };

    /**
     * Slider attributes. Framework enabled, value, stepSize, valueFrom and valueTo come first.
     * Then come halo, label, touch target, thumb, tick and track settings. Tick and track colors
     * each come in overall, active and inactive forms.
     */
    public static final int[] SLIDER_ATTRS = {
            android.R.attr.enabled,
            android.R.attr.value,
            android.R.attr.stepSize,
            android.R.attr.valueFrom,
            android.R.attr.valueTo,
            R.attr.haloColor,
            R.attr.haloRadius,
            R.attr.labelBehavior,
            R.attr.labelStyle,
            R.attr.minTouchTargetSize,
            R.attr.thumbColor,
            R.attr.thumbElevation,
            R.attr.thumbRadius,
            R.attr.thumbStrokeColor,
            R.attr.thumbStrokeWidth,
            R.attr.tickColor,
            R.attr.tickColorActive,
            R.attr.tickColorInactive,
            R.attr.tickRadiusActive,
            R.attr.tickRadiusInactive,
            R.attr.tickVisible,
            R.attr.trackColor,
            R.attr.trackColorActive,
            R.attr.trackColorInactive,
            R.attr.trackHeight
    };

    /**
     * Snackbar attributes: framework maxWidth, then action text alpha, background overlay alpha,
     * animation mode, tint, elevation, max inline action width and the shape pair.
     */
    public static final int[] SNACKBAR_ATTRS = {
            android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            R.attr.elevation,
            R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
    };

    /**
     * Only useMaterialThemeColors, which is also in COMPOUND_BUTTON_ATTRS and
     * MATERIAL_CHECKBOX_ATTRS.
     */
    public static final int[] SWITCH_MATERIAL_ATTRS = {
            R.attr.useMaterialThemeColors
    };

    /**
     * Tab item attributes, all from the framework: icon, layout, text.
     */
    public static final int[] TAB_ITEM_ATTRS = {
            android.R.attr.icon,
            android.R.attr.layout,
            android.R.attr.text
    };

    /**
     * Tab layout attributes, all in the tab* family. They cover background, content start,
     * gravity, icon tint, indicator settings, inline label, widths, mode, paddings, ripple, text
     * appearances and colors, and the unbounded ripple flag.
     */
    public static final int[] TAB_LAYOUT_ATTRS = {
            R.attr.tabBackground,
            R.attr.tabContentStart,
            R.attr.tabGravity,
            R.attr.tabIconTint,
            R.attr.tabIconTintMode,
            R.attr.tabIndicator,
            R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorAnimationMode,
            R.attr.tabIndicatorColor,
            R.attr.tabIndicatorFullWidth,
            R.attr.tabIndicatorGravity,
            R.attr.tabIndicatorHeight,
            R.attr.tabInlineLabel,
            R.attr.tabMaxWidth,
            R.attr.tabMinWidth,
            R.attr.tabMode,
            R.attr.tabPadding,
            R.attr.tabPaddingBottom,
            R.attr.tabPaddingEnd,
            R.attr.tabPaddingStart,
            R.attr.tabPaddingTop,
            R.attr.tabRippleColor,
            R.attr.tabSelectedTextAppearance,
            R.attr.tabSelectedTextColor,
            R.attr.tabTextAppearance,
            R.attr.tabTextColor,
            R.attr.tabUnboundedRipple
    };

    /**
     * Text appearance attributes. The framework part is size, typeface, style, colors, shadow,
     * fontFamily and textFontWeight. The app part is fontFamily, fontVariationSettings,
     * textAllCaps and textLocale. fontFamily is listed in both namespaces as two distinct ids.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            R.attr.textLocale
    };

    /**
     * Only textInputLayoutFocusedRectEnabled.
     */
    public static final int[] TEXT_INPUT_FOCUS_ATTRS = {
            R.attr.textInputLayoutFocusedRectEnabled
    };

    /**
     * Text input layout attributes. Seven framework entries come first: enabled, hint color, max
     * and min width, hint, and max and min ems. Then come the box, counter, end icon, error, hint,
     * helper, password toggle, placeholder, prefix, shape, start icon and suffix groups.
     */
    public static final int[] TEXT_INPUT_ATTRS = {
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            R.attr.boxBackgroundColor,
            R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd,
            R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart,
            R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            R.attr.counterEnabled,
            R.attr.counterMaxLength,
            R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            R.attr.helperText,
            R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            R.attr.hintAnimationEnabled,
            R.attr.hintEnabled,
            R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint,
            R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
    };

    /**
     * Framework textAppearance, followed by two enforce flags: material theme first, then text
     * appearance.
     */
    public static final int[] APPEARANCE_OVERLAY_ATTRS = {
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
    };

    /**
     * Text view attributes: framework textAppearance, textColor, padding, layout_margin, minWidth,
     * minHeight and text, then the app backgroundTint.
     */
    public static final int[] TEXT_VIEW_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.textColor,
            android.R.attr.padding,
            android.R.attr.layout_margin,
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            android.R.attr.text,
            R.attr.backgroundTint
    };

    /**
     * Turns a comma-separated list of station names into one display string. Each name is looked
     * up with metroDao.findStationByName in the given region. The Korean name is used when the
     * default locale's language is Korean, otherwise the English name. Pieces are joined with a
     * bullet (U+2022). Example: "A,B" with both stations found gives "A'•B'", where A' and B' are
     * the chosen names. region goes to the DAO without a null check here.
     */
    public static String getLocalizedStationNames(MetroDao metroDao, String joinedNames, String region) {
        // The accumulator starts empty, so the bullet check below adds no separator before the
        // first piece.
        String result = "";
        // Kotlin split on "," with ignoreCase false and limit 0, which means no limit on the
        // number of pieces. Pieces are not trimmed, so "A, B" looks up " B" with its leading
        // space. An empty input still yields one empty piece, which is looked up like any other
        // name.
        for (String name : (List<String>) StringsKt.split(joinedNames, new String[]{","}, false, 0)) {
            // A separator is added only after non-blank text has been collected. A station that
            // isn't found, or has no name in the chosen language, adds an empty string. If the
            // first name is missing, the next name starts without a bullet. If a later name is
            // missing, a trailing bullet is left: "A,X" with X unknown gives "A'•".
            if (!StringsKt.isBlank(result)) {
                result = result.concat("\u2022");
            }
            // One DAO lookup per piece, so the cost grows with the number of names. A null result
            // is handled below by using an empty name.
            StationEntity station = metroDao.findStationByName(name, region);
            StringBuilder sb = new StringBuilder(result);
            String stationName = "";
            // getDisplayLanguage renders both language names in the default display locale, so the
            // two strings match when the default locale's language is Korean. This check is
            // repeated for every piece rather than done once before the loop.
            if (Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                // A missing station and a station whose Korean name is null both leave stationName
                // as the empty string.
                if (station != null) {
                    String koreanName = station.getNameKo();
                    if (koreanName != null) {
                        stationName = koreanName;
                    }
                }
                // The StringBuilder is seeded with the text so far, so this appends the chosen
                // name after any bullet added above.
                result = sb.append(stationName).toString();
            } else {
                // Any non-Korean default locale takes the English name, with the same empty result
                // for a missing station or a null English name.
                if (station != null) {
                    String englishName = station.getNameEn();
                    if (englishName != null) {
                        stationName = englishName;
                    }
                }
                result = sb.append(stationName).toString();
            }
        }
        // Returns "" when every piece resolved to an empty name.
        return result;
    }

    /**
     * Same split, lookup and bullet joining as getLocalizedStationNames, but it always takes the
     * Korean name, whatever the locale. Example: "A,B" gives KoA•KoB when both stations have
     * Korean names. An unknown station adds nothing and follows the same separator rules, so "X,B"
     * with X unknown gives only B's Korean name.
     */
    public static String joinStationNames(MetroDao metroDao, String joinedNames, String region) {
        // Only region is checked: a null region throws here before any DAO call, while joinedNames
        // goes to split without this check.
        Intrinsics.checkNotNullParameter(region, "region");
        String str = "";
        for (String name : (List<String>) StringsKt.split(joinedNames, new String[]{","}, false, 0)) {
            // A bullet is added only after non-blank text, so empty names never produce a leading
            // separator.
            if (!StringsKt.isBlank(str)) {
                str = str.concat("\u2022");
            }
            StationEntity stationByName = metroDao.findStationByName(name, region);
            StringBuilder sb = new StringBuilder(str);
            String stationName = "";
            // A null station or a null Korean name both leave the empty string.
            if (stationByName != null) {
                String koreanName = stationByName.getNameKo();
                if (koreanName != null) {
                    stationName = koreanName;
                }
            }
            str = sb.append(stationName).toString();
        }
        return str;
    }

    public static int getActiveLineSelectorColor(String line) {
        // A null line throws here, before line.hashCode() below is reached.
        Intrinsics.checkNotNullParameter(line, "line");
        // Dispatches on String.hashCode first, then each case confirms with equals, because two
        // different strings can share a hash. Example: "in" hashes to 105*31 + 110 = 3365 ('i' is
        // 105, 'n' is 110), lands in that case, and equals("in") selects it. Another string with
        // the same hash falls to break and then to the default return.
        switch (line.hashCode()) {
            // A one-character string's hash is its char value, so "1" (char 49) through "9" (char
            // 57) fill cases 49 to 57.
            case 49:
                if (line.equals("1")) {
                    return R.color.selector_line_seoul_1_active;
                }
                break;
            case 50:
                if (line.equals("2")) {
                    return R.color.selector_line_seoul_2_active;
                }
                break;
            case 51:
                if (line.equals("3")) {
                    return R.color.selector_line_seoul_3_active;
                }
                break;
            case 52:
                if (line.equals("4")) {
                    return R.color.selector_line_seoul_4_active;
                }
                break;
            case 53:
                if (line.equals("5")) {
                    return R.color.selector_line_seoul_5_active;
                }
                break;
            case 54:
                if (line.equals("6")) {
                    return R.color.selector_line_seoul_6_active;
                }
                break;
            case 55:
                if (line.equals("7")) {
                    return R.color.selector_line_seoul_7_active;
                }
                break;
            case 56:
                if (line.equals("8")) {
                    return R.color.selector_line_seoul_8_active;
                }
                break;
            case 57:
                if (line.equals("9")) {
                    return R.color.selector_line_seoul_9_active;
                }
                break;
            case 3365:
                if (line.equals("in")) {
                    return R.color.selector_line_seoul_i_active;
                }
                break;
            case 3673:
                if (line.equals("sl")) {
                    return R.color.selector_line_seoul_sl_active;
                }
                break;
            // A three-character hash extends the two-character one: "in2" is 3365*31 + 50 ('2') =
            // 104365.
            case 104365:
                if (line.equals("in2")) {
                    return R.color.selector_line_seoul_i2_active;
                }
                break;
            case 115821:
                if (line.equals("ujb")) {
                    return R.color.selector_line_seoul_u_active;
                }
                break;
            // Uppercase regional codes hash from four chars: "DJ31" is ((68*31 + 74)*31 + 51)*31 +
            // 49 = 2098532, from 'D', 'J', '3' and '1'.
            case 2098532:
                if (line.equals("DJ31")) {
                    return R.color.selector_line_daejeon_1_active;
                }
                break;
            case 2187967:
                if (line.equals("GJ51")) {
                    return R.color.selector_line_gwangju_1_active;
                }
                break;
            case 3052990:
                if (line.equals("chun")) {
                    return R.color.selector_line_seoul_g_active;
                }
                break;
            case 3178592:
                if (line.equals("gold")) {
                    return R.color.selector_line_seoul_gold_active;
                }
                break;
            case 3254218:
                if (line.equals("jabu")) {
                    return R.color.selector_line_seoul_jabu_active;
                }
                break;
            case 3297821:
                if (line.equals("kong")) {
                    return R.color.selector_line_seoul_a_active;
                }
                break;
            case 3307160:
                if (line.equals("kyeo")) {
                    return R.color.selector_line_seoul_kk_active;
                }
                break;
            case 3307655:
                if (line.equals("kyun")) {
                    return R.color.selector_line_seoul_k_active;
                }
                break;
            case 3526571:
                if (line.equals("seoh")) {
                    return R.color.selector_line_seoul_se_active;
                }
                break;
            case 3530378:
                if (line.equals("sinb")) {
                    return R.color.selector_line_seoul_s_active;
                }
                break;
            case 3541557:
                if (line.equals("subu")) {
                    return R.color.selector_line_seoul_b_active;
                }
                break;
            case 3590118:
                if (line.equals("uise")) {
                    return R.color.selector_line_seoul_w_active;
                }
                break;
            case 3714895:
                if (line.equals("yong")) {
                    return R.color.selector_line_seoul_e_active;
                }
                break;
            // Busan codes differ only in the last char, so their hashes step by the char
            // difference. "BU71" is 2049645, "BU72" is one more, and "BU78" is six past BU72 at
            // 2049652.
            case 2049645:
                if (line.equals("BU71")) {
                    return R.color.selector_line_busan_1_active;
                }
                break;
            case 2049646:
                if (line.equals("BU72")) {
                    return R.color.selector_line_busan_2_active;
                }
                break;
            case 2049647:
                if (line.equals("BU73")) {
                    return R.color.selector_line_busan_3_active;
                }
                break;
            case 2049648:
                if (line.equals("BU74")) {
                    return R.color.selector_line_busan_4_active;
                }
                break;
            case 2049652:
                if (line.equals("BU78")) {
                    return R.color.selector_line_busan_do_active;
                }
                break;
            case 2049653:
                if (line.equals("BU79")) {
                    return R.color.selector_line_busan_gim_active;
                }
                break;
            case 2095680:
                if (line.equals("DG41")) {
                    return R.color.selector_line_daegu_1_active;
                }
                break;
            case 2095681:
                if (line.equals("DG42")) {
                    return R.color.selector_line_daegu_2_active;
                }
                break;
            case 2095682:
                if (line.equals("DG43")) {
                    return R.color.selector_line_daegu_3_active;
                }
                break;
        }
        return R.color.selector_line_seoul_1_active;
    }

    public static int getLineColor(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        // The order of the cases doesn't affect the result: each hash constant is distinct, and
        // equals still guards every case.
        switch (line.hashCode()) {
            case 49:
                if (line.equals("1")) {
                    return R.color.line_seoul_1;
                }
                break;
            case 50:
                if (line.equals("2")) {
                    return R.color.line_seoul_2;
                }
                break;
            case 51:
                if (line.equals("3")) {
                    return R.color.line_seoul_3;
                }
                break;
            case 52:
                if (line.equals("4")) {
                    return R.color.line_seoul_4;
                }
                break;
            case 53:
                if (line.equals("5")) {
                    return R.color.line_seoul_5;
                }
                break;
            case 54:
                if (line.equals("6")) {
                    return R.color.line_seoul_6;
                }
                break;
            case 55:
                if (line.equals("7")) {
                    return R.color.line_seoul_7;
                }
                break;
            case 56:
                if (line.equals("8")) {
                    return R.color.line_seoul_8;
                }
                break;
            case 57:
                if (line.equals("9")) {
                    return R.color.line_seoul_9;
                }
                break;
            case 3365:
                if (line.equals("in")) {
                    return R.color.line_seoul_I;
                }
                break;
            case 3673:
                if (line.equals("sl")) {
                    return R.color.line_seoul_SILLIM;
                }
                break;
            case 104365:
                if (line.equals("in2")) {
                    return R.color.line_seoul_I2;
                }
                break;
            case 115821:
                if (line.equals("ujb")) {
                    return R.color.line_seoul_U;
                }
                break;
            case 2098532:
                if (line.equals("DJ31")) {
                    return R.color.line_daejeon_1;
                }
                break;
            case 2187967:
                if (line.equals("GJ51")) {
                    return R.color.line_gwangju_1;
                }
                break;
            case 3052990:
                if (line.equals("chun")) {
                    return R.color.line_seoul_G;
                }
                break;
            case 3178592:
                if (line.equals("gold")) {
                    return R.color.line_seoul_GOLD;
                }
                break;
            case 3254218:
                if (line.equals("jabu")) {
                    return R.color.line_seoul_JABU;
                }
                break;
            case 3297821:
                if (line.equals("kong")) {
                    return R.color.line_seoul_A;
                }
                break;
            case 3307160:
                if (line.equals("kyeo")) {
                    return R.color.line_seoul_KK;
                }
                break;
            case 3307655:
                if (line.equals("kyun")) {
                    return R.color.line_seoul_K;
                }
                break;
            case 3526571:
                if (line.equals("seoh")) {
                    return R.color.line_seoul_SE;
                }
                break;
            case 3530378:
                if (line.equals("sinb")) {
                    return R.color.line_seoul_S;
                }
                break;
            case 3541557:
                if (line.equals("subu")) {
                    return R.color.line_seoul_B;
                }
                break;
            case 3590118:
                if (line.equals("uise")) {
                    return R.color.line_seoul_W;
                }
                break;
            case 3714895:
                if (line.equals("yong")) {
                    return R.color.line_seoul_E;
                }
                break;
            case 2049645:
                if (line.equals("BU71")) {
                    return R.color.line_busan_1;
                }
                break;
            case 2049646:
                if (line.equals("BU72")) {
                    return R.color.line_busan_2;
                }
                break;
            case 2049647:
                if (line.equals("BU73")) {
                    return R.color.line_busan_3;
                }
                break;
            case 2049648:
                if (line.equals("BU74")) {
                    return R.color.line_busan_4;
                }
                break;
            case 2049652:
                if (line.equals("BU78")) {
                    return R.color.line_busan_do;
                }
                break;
            case 2049653:
                if (line.equals("BU79")) {
                    return R.color.line_busan_gim;
                }
                break;
            case 2095680:
                if (line.equals("DG41")) {
                    return R.color.line_daegu_1;
                }
                break;
            case 2095681:
                if (line.equals("DG42")) {
                    return R.color.line_daegu_2;
                }
                break;
            case 2095682:
                if (line.equals("DG43")) {
                    return R.color.line_daegu_3;
                }
                break;
        }
        // Default for any code not matched above, including the empty string.
        return R.color.colorBackgroundThird;
    }

    public static int getLineIconColor(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        // Four-letter codes fold four chars: "chun" is ((99*31 + 104)*31 + 117)*31 + 110 =
        // 3052990.
        switch (line.hashCode()) {
            case 49:
                if (line.equals("1")) {
                    return R.color.selector_line_seoul_1_ic;
                }
                break;
            case 50:
                if (line.equals("2")) {
                    return R.color.selector_line_seoul_2_ic;
                }
                break;
            case 51:
                if (line.equals("3")) {
                    return R.color.selector_line_seoul_3_ic;
                }
                break;
            case 52:
                if (line.equals("4")) {
                    return R.color.selector_line_seoul_4_ic;
                }
                break;
            case 53:
                if (line.equals("5")) {
                    return R.color.selector_line_seoul_5_ic;
                }
                break;
            case 54:
                if (line.equals("6")) {
                    return R.color.selector_line_seoul_6_ic;
                }
                break;
            case 55:
                if (line.equals("7")) {
                    return R.color.selector_line_seoul_7_ic;
                }
                break;
            case 56:
                if (line.equals("8")) {
                    return R.color.selector_line_seoul_8_ic;
                }
                break;
            case 57:
                if (line.equals("9")) {
                    return R.color.selector_line_seoul_9_ic;
                }
                break;
            case 3365:
                if (line.equals("in")) {
                    return R.color.selector_line_seoul_i_ic;
                }
                break;
            case 3673:
                if (line.equals("sl")) {
                    return R.color.selector_line_seoul_sl_ic;
                }
                break;
            case 104365:
                if (line.equals("in2")) {
                    return R.color.selector_line_seoul_i2_ic;
                }
                break;
            case 115821:
                if (line.equals("ujb")) {
                    return R.color.selector_line_seoul_u_ic;
                }
                break;
            case 2098532:
                if (line.equals("DJ31")) {
                    return R.color.selector_line_daejeon_1_ic;
                }
                break;
            case 2187967:
                if (line.equals("GJ51")) {
                    return R.color.selector_line_gwangju_1_ic;
                }
                break;
            case 3052990:
                if (line.equals("chun")) {
                    return R.color.selector_line_seoul_g_ic;
                }
                break;
            case 3178592:
                if (line.equals("gold")) {
                    return R.color.selector_line_seoul_gold_ic;
                }
                break;
            case 3254218:
                if (line.equals("jabu")) {
                    return R.color.selector_line_seoul_jabu_ic;
                }
                break;
            case 3297821:
                if (line.equals("kong")) {
                    return R.color.selector_line_seoul_a_ic;
                }
                break;
            case 3307160:
                if (line.equals("kyeo")) {
                    return R.color.selector_line_seoul_kk_ic;
                }
                break;
            case 3307655:
                if (line.equals("kyun")) {
                    return R.color.selector_line_seoul_k_ic;
                }
                break;
            case 3526571:
                if (line.equals("seoh")) {
                    return R.color.selector_line_seoul_se_ic;
                }
                break;
            case 3530378:
                if (line.equals("sinb")) {
                    return R.color.selector_line_seoul_s_ic;
                }
                break;
            case 3541557:
                if (line.equals("subu")) {
                    return R.color.selector_line_seoul_b_ic;
                }
                break;
            case 3590118:
                if (line.equals("uise")) {
                    return R.color.selector_line_seoul_w_ic;
                }
                break;
            case 3714895:
                if (line.equals("yong")) {
                    return R.color.selector_line_seoul_e_ic;
                }
                break;
            case 2049645:
                if (line.equals("BU71")) {
                    return R.color.selector_line_busan_1_ic;
                }
                break;
            case 2049646:
                if (line.equals("BU72")) {
                    return R.color.selector_line_busan_2_ic;
                }
                break;
            case 2049647:
                if (line.equals("BU73")) {
                    return R.color.selector_line_busan_3_ic;
                }
                break;
            case 2049648:
                if (line.equals("BU74")) {
                    return R.color.selector_line_busan_4_ic;
                }
                break;
            case 2049652:
                if (line.equals("BU78")) {
                    return R.color.selector_line_busan_do_ic;
                }
                break;
            case 2049653:
                if (line.equals("BU79")) {
                    return R.color.selector_line_busan_gim_ic;
                }
                break;
            case 2095680:
                if (line.equals("DG41")) {
                    return R.color.selector_line_daegu_1_ic;
                }
                break;
            case 2095681:
                if (line.equals("DG42")) {
                    return R.color.selector_line_daegu_2_ic;
                }
                break;
            case 2095682:
                if (line.equals("DG43")) {
                    return R.color.selector_line_daegu_3_ic;
                }
                break;
        }
        // This default gives callers a valid resource id for any non-null input.
        return R.color.selector_line_seoul_1_ic;
    }

    /**
     * Full display name of a line, read from string resources through the given Context, so the
     * context's resource configuration picks the language. Returns "" for an unrecognised code, so
     * callers can test the result for emptiness.
     */
    public static String getLineName(Context context, String lineCode) {
        String string;
        // Both arguments are checked for null up front; context is needed for every getString call
        // below.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lineCode, "lineCode");
        // Same hash-then-equals dispatch and the same set of codes as the color lookups.
        switch (lineCode.hashCode()) {
            case 49:
                if (lineCode.equals("1")) {
                    string = context.getString(R.string.line_seoul_1);
                    // Throws if getString returned null. The message quotes the call expression,
                    // so a failure names the resource.
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_1)");
                    return string;
                }
                break;
            case 50:
                if (lineCode.equals("2")) {
                    string = context.getString(R.string.line_seoul_2);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_2)");
                    return string;
                }
                break;
            case 51:
                if (lineCode.equals("3")) {
                    string = context.getString(R.string.line_seoul_3);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_3)");
                    return string;
                }
                break;
            case 52:
                if (lineCode.equals("4")) {
                    string = context.getString(R.string.line_seoul_4);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_4)");
                    return string;
                }
                break;
            case 53:
                if (lineCode.equals("5")) {
                    string = context.getString(R.string.line_seoul_5);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_5)");
                    return string;
                }
                break;
            case 54:
                if (lineCode.equals("6")) {
                    string = context.getString(R.string.line_seoul_6);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_6)");
                    return string;
                }
                break;
            case 55:
                if (lineCode.equals("7")) {
                    string = context.getString(R.string.line_seoul_7);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_7)");
                    return string;
                }
                break;
            case 56:
                if (lineCode.equals("8")) {
                    string = context.getString(R.string.line_seoul_8);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_8)");
                    return string;
                }
                break;
            case 57:
                if (lineCode.equals("9")) {
                    string = context.getString(R.string.line_seoul_9);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_9)");
                    return string;
                }
                break;
            case 3365:
                if (lineCode.equals("in")) {
                    string = context.getString(R.string.line_seoul_I);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_I)");
                    return string;
                }
                break;
            case 3673:
                if (lineCode.equals("sl")) {
                    string = context.getString(R.string.line_seoul_SILLIM);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SILLIM)");
                    return string;
                }
                break;
            case 104365:
                if (lineCode.equals("in2")) {
                    string = context.getString(R.string.line_seoul_I2);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_I2)");
                    return string;
                }
                break;
            case 115821:
                if (lineCode.equals("ujb")) {
                    string = context.getString(R.string.line_seoul_U);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_U)");
                    return string;
                }
                break;
            case 2098532:
                if (lineCode.equals("DJ31")) {
                    string = context.getString(R.string.line_daejeon_1);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daejeon_1)");
                    return string;
                }
                break;
            case 2187967:
                if (lineCode.equals("GJ51")) {
                    string = context.getString(R.string.line_gwangju_1);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_gwangju_1)");
                    return string;
                }
                break;
            case 3052990:
                if (lineCode.equals("chun")) {
                    string = context.getString(R.string.line_seoul_G);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_G)");
                    return string;
                }
                break;
            case 3178592:
                if (lineCode.equals("gold")) {
                    string = context.getString(R.string.line_seoul_GOLD);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_GOLD)");
                    return string;
                }
                break;
            case 3254218:
                if (lineCode.equals("jabu")) {
                    string = context.getString(R.string.line_seoul_JABU);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_JABU)");
                    return string;
                }
                break;
            case 3297821:
                if (lineCode.equals("kong")) {
                    string = context.getString(R.string.line_seoul_A);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_A)");
                    return string;
                }
                break;
            case 3307160:
                if (lineCode.equals("kyeo")) {
                    string = context.getString(R.string.line_seoul_KK);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_KK)");
                    return string;
                }
                break;
            case 3307655:
                if (lineCode.equals("kyun")) {
                    string = context.getString(R.string.line_seoul_K);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_K)");
                    return string;
                }
                break;
            case 3526571:
                if (lineCode.equals("seoh")) {
                    string = context.getString(R.string.line_seoul_SE);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SE)");
                    return string;
                }
                break;
            case 3530378:
                if (lineCode.equals("sinb")) {
                    string = context.getString(R.string.line_seoul_S);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_S)");
                    return string;
                }
                break;
            case 3541557:
                if (lineCode.equals("subu")) {
                    // Here "subu" reads line_seoul_SUBU, while the color lookups for the same code
                    // use the _B and _b resources. The name and color families are matched code by
                    // code, not by a shared suffix.
                    string = context.getString(R.string.line_seoul_SUBU);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SUBU)");
                    return string;
                }
                break;
            case 3590118:
                if (lineCode.equals("uise")) {
                    string = context.getString(R.string.line_seoul_W);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_W)");
                    return string;
                }
                break;
            case 3714895:
                if (lineCode.equals("yong")) {
                    string = context.getString(R.string.line_seoul_E);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_E)");
                    return string;
                }
                break;
            case 2049645:
                if (lineCode.equals("BU71")) {
                    string = context.getString(R.string.line_busan_1);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_1)");
                    return string;
                }
                break;
            case 2049646:
                if (lineCode.equals("BU72")) {
                    string = context.getString(R.string.line_busan_2);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_2)");
                    return string;
                }
                break;
            case 2049647:
                if (lineCode.equals("BU73")) {
                    string = context.getString(R.string.line_busan_3);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_3)");
                    return string;
                }
                break;
            case 2049648:
                if (lineCode.equals("BU74")) {
                    string = context.getString(R.string.line_busan_4);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_4)");
                    return string;
                }
                break;
            case 2049652:
                if (lineCode.equals("BU78")) {
                    // BU78 reads line_busan_dong here but line_busan_do in the color lookups, so
                    // renaming one family means checking each method code by code.
                    string = context.getString(R.string.line_busan_dong);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_dong)");
                    return string;
                }
                break;
            case 2049653:
                if (lineCode.equals("BU79")) {
                    string = context.getString(R.string.line_busan_gim);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_gim)");
                    return string;
                }
                break;
            case 2095680:
                if (lineCode.equals("DG41")) {
                    string = context.getString(R.string.line_daegu_1);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_1)");
                    return string;
                }
                break;
            case 2095681:
                if (lineCode.equals("DG42")) {
                    string = context.getString(R.string.line_daegu_2);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_2)");
                    return string;
                }
                break;
            case 2095682:
                if (lineCode.equals("DG43")) {
                    string = context.getString(R.string.line_daegu_3);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_3)");
                    return string;
                }
                break;
        }
        // Returns an empty string for any code outside the switch, not an exception.
        return "";
    }

    public static int getLineSelectorColor(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        switch (line.hashCode()) {
            case 49:
                if (line.equals("1")) {
                    return R.color.selector_line_seoul_1;
                }
                break;
            case 50:
                if (line.equals("2")) {
                    return R.color.selector_line_seoul_2;
                }
                break;
            case 51:
                if (line.equals("3")) {
                    return R.color.selector_line_seoul_3;
                }
                break;
            case 52:
                if (line.equals("4")) {
                    return R.color.selector_line_seoul_4;
                }
                break;
            case 53:
                if (line.equals("5")) {
                    return R.color.selector_line_seoul_5;
                }
                break;
            case 54:
                if (line.equals("6")) {
                    return R.color.selector_line_seoul_6;
                }
                break;
            case 55:
                if (line.equals("7")) {
                    return R.color.selector_line_seoul_7;
                }
                break;
            case 56:
                if (line.equals("8")) {
                    return R.color.selector_line_seoul_8;
                }
                break;
            case 57:
                if (line.equals("9")) {
                    return R.color.selector_line_seoul_9;
                }
                break;
            case 3365:
                if (line.equals("in")) {
                    return R.color.selector_line_seoul_i;
                }
                break;
            case 3673:
                if (line.equals("sl")) {
                    return R.color.selector_line_seoul_sl;
                }
                break;
            case 104365:
                if (line.equals("in2")) {
                    return R.color.selector_line_seoul_i2;
                }
                break;
            case 115821:
                if (line.equals("ujb")) {
                    return R.color.selector_line_seoul_u;
                }
                break;
            case 2098532:
                if (line.equals("DJ31")) {
                    return R.color.selector_line_daejeon_1;
                }
                break;
            case 2187967:
                if (line.equals("GJ51")) {
                    return R.color.selector_line_gwangju_1;
                }
                break;
            case 3052990:
                if (line.equals("chun")) {
                    return R.color.selector_line_seoul_g;
                }
                break;
            case 3178592:
                if (line.equals("gold")) {
                    return R.color.selector_line_seoul_gold;
                }
                break;
            case 3254218:
                if (line.equals("jabu")) {
                    return R.color.selector_line_seoul_jabu;
                }
                break;
            case 3297821:
                if (line.equals("kong")) {
                    return R.color.selector_line_seoul_a;
                }
                break;
            case 3307160:
                if (line.equals("kyeo")) {
                    return R.color.selector_line_seoul_kk;
                }
                break;
            case 3307655:
                if (line.equals("kyun")) {
                    return R.color.selector_line_seoul_k;
                }
                break;
            case 3526571:
                if (line.equals("seoh")) {
                    return R.color.selector_line_seoul_se;
                }
                break;
            case 3530378:
                if (line.equals("sinb")) {
                    return R.color.selector_line_seoul_s;
                }
                break;
            case 3541557:
                if (line.equals("subu")) {
                    return R.color.selector_line_seoul_b;
                }
                break;
            case 3590118:
                if (line.equals("uise")) {
                    return R.color.selector_line_seoul_w;
                }
                break;
            case 3714895:
                if (line.equals("yong")) {
                    return R.color.selector_line_seoul_e;
                }
                break;
            case 2049645:
                if (line.equals("BU71")) {
                    return R.color.selector_line_busan_1;
                }
                break;
            case 2049646:
                if (line.equals("BU72")) {
                    return R.color.selector_line_busan_2;
                }
                break;
            case 2049647:
                if (line.equals("BU73")) {
                    return R.color.selector_line_busan_3;
                }
                break;
            case 2049648:
                if (line.equals("BU74")) {
                    return R.color.selector_line_busan_4;
                }
                break;
            case 2049652:
                if (line.equals("BU78")) {
                    return R.color.selector_line_busan_do;
                }
                break;
            case 2049653:
                if (line.equals("BU79")) {
                    return R.color.selector_line_busan_gim;
                }
                break;
            case 2095680:
                if (line.equals("DG41")) {
                    return R.color.selector_line_daegu_1;
                }
                break;
            case 2095681:
                if (line.equals("DG42")) {
                    return R.color.selector_line_daegu_2;
                }
                break;
            case 2095682:
                if (line.equals("DG43")) {
                    return R.color.selector_line_daegu_3;
                }
                break;
        }
        return R.color.selector_line_seoul_1;
    }

    /**
     * Converts a two-letter region code into a three-letter map type: "Bs" gives "CBU", "Dg"
     * "CDG", "Dj" "CDJ" and "Gj" "CGJ". "Se" gives "NSE" only when the default locale's language
     * is Korean. Otherwise "Se", and any other input, returns "CSE".
     */
    public static String getRegionCode(String regionCode) {
        Intrinsics.checkNotNullParameter(regionCode, "regionCode");
        // Two-char hashes: "Bs" is 66*31 + 115 = 2161, and "Se" is 83*31 + 101 = 2674.
        switch (regionCode.hashCode()) {
            case 2161:
                if (regionCode.equals("Bs")) {
                    return "CBU";
                }
                break;
            case 2211:
                if (regionCode.equals("Dg")) {
                    return "CDG";
                }
                break;
            case 2214:
                if (regionCode.equals("Dj")) {
                    return "CDJ";
                }
                break;
            case 2307:
                if (regionCode.equals("Gj")) {
                    return "CGJ";
                }
                break;
            case 2674:
                // Both conditions must hold. Under a non-Korean locale, "Se" breaks out of the
                // switch and reaches the "CSE" return, so Seoul's result depends on the locale
                // while the other four regions' results don't.
                if (regionCode.equals("Se")
                        && Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                    return "NSE";
                }
                break;
        }
        // Shared default: Seoul under a non-Korean locale, and every unrecognised region.
        return "CSE";
    }

    /**
     * The map type (as getRegionCode gives it) of the region a line code belongs to: BU.. lines
     * are Busan's, DG.. Daegu's, DJ.. Daejeon's, GJ.. Gwangju's and every other line Seoul's.
     */
    public static String toMapLineCode(String lineCode) {
        // A null line code throws here, before any prefix test.
        Intrinsics.checkNotNullParameter(lineCode, "lineCode");
        // The prefix tests are case-sensitive and run in this order; since the four prefixes
        // differ, at most one matches. Example: "BU78" returns getRegionCode("Bs"), which is
        // "CBU".
        if (lineCode.startsWith("BU")) {
            return getRegionCode("Bs");
        } else if (lineCode.startsWith("DG")) {
            return getRegionCode("Dg");
        } else if (lineCode.startsWith("DJ")) {
            return getRegionCode("Dj");
        } else if (lineCode.startsWith("GJ")) {
            return getRegionCode("Gj");
        }
        // Any other code, such as "2", "kong" or a lowercase "bu71", counts as Seoul, so the
        // result is "NSE" or "CSE" depending on the locale check inside getRegionCode.
        return getRegionCode("Se");
    }

    /**
     * Relative path of the map image for a two-letter region code. Non-Korean locales get files
     * with an _en suffix; a Korean locale gets files without it. An unknown region gives "" in
     * either branch. There is no null check, so a null region throws a NullPointerException at
     * hashCode.
     */
    public static String getMapImagePath(String region) {
        // The locale test runs first and picks which of two switches runs. Both switches handle
        // the same five region codes.
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            // Example: "Dg" hashes to 68*31 + 103 = 2211, so under an English locale it gives
            // "map/daegu_metro_en.png".
            switch (region.hashCode()) {
                case 2161:
                    if (region.equals("Bs")) {
                        return "map/busan_metro_en.png";
                    }
                    break;
                case 2211:
                    if (region.equals("Dg")) {
                        return "map/daegu_metro_en.png";
                    }
                    break;
                case 2214:
                    if (region.equals("Dj")) {
                        return "map/deajeon_metro_en.png";
                    }
                    break;
                case 2307:
                    if (region.equals("Gj")) {
                        return "map/gwangju_metro_en.png";
                    }
                    break;
                case 2674:
                    if (region.equals("Se")) {
                        return "map/seoul_metro_en.png";
                    }
                    break;
            }
            // Returning here keeps an unknown region under a non-Korean locale from reaching the
            // Korean switch below.
            return "";
        }
        // Korean locale: the same region keys, with image names that have no _en suffix.
        switch (region.hashCode()) {
            case 2161:
                if (region.equals("Bs")) {
                    return "map/busan_metro.png";
                }
                break;
            case 2211:
                if (region.equals("Dg")) {
                    return "map/daegu_metro.png";
                }
                break;
            case 2214:
                if (region.equals("Dj")) {
                    return "map/deajeon_metro.png";
                }
                break;
            case 2307:
                if (region.equals("Gj")) {
                    return "map/gwangju_metro.png";
                }
                break;
            case 2674:
                if (region.equals("Se")) {
                    return "map/seoul_metro.png";
                }
                break;
        }
        // An unknown region gets an empty string, not a default map.
        return "";
    }

    /**
     * Mid-length line name from the _m string resources. The codes, the matching and the
     * empty-string default are the same as in getLineName, so the two methods need matching cases
     * whenever a line is added.
     */
    public static String getMediumLineName(Context context, String lineCode) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lineCode, "lineCode");
        // Same hash dispatch; for example "ujb" is (117*31 + 106)*31 + 98 = 115821.
        switch (lineCode.hashCode()) {
            case 49:
                if (lineCode.equals("1")) {
                    string = context.getString(R.string.line_seoul_1_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_1_m)");
                    return string;
                }
                break;
            case 50:
                if (lineCode.equals("2")) {
                    string = context.getString(R.string.line_seoul_2_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_2_m)");
                    return string;
                }
                break;
            case 51:
                if (lineCode.equals("3")) {
                    string = context.getString(R.string.line_seoul_3_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_3_m)");
                    return string;
                }
                break;
            case 52:
                if (lineCode.equals("4")) {
                    string = context.getString(R.string.line_seoul_4_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_4_m)");
                    return string;
                }
                break;
            case 53:
                if (lineCode.equals("5")) {
                    string = context.getString(R.string.line_seoul_5_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_5_m)");
                    return string;
                }
                break;
            case 54:
                if (lineCode.equals("6")) {
                    string = context.getString(R.string.line_seoul_6_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_6_m)");
                    return string;
                }
                break;
            case 55:
                if (lineCode.equals("7")) {
                    string = context.getString(R.string.line_seoul_7_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_7_m)");
                    return string;
                }
                break;
            case 56:
                if (lineCode.equals("8")) {
                    string = context.getString(R.string.line_seoul_8_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_8_m)");
                    return string;
                }
                break;
            case 57:
                if (lineCode.equals("9")) {
                    string = context.getString(R.string.line_seoul_9_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_9_m)");
                    return string;
                }
                break;
            case 3365:
                if (lineCode.equals("in")) {
                    string = context.getString(R.string.line_seoul_I_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_I_m)");
                    return string;
                }
                break;
            case 3673:
                if (lineCode.equals("sl")) {
                    string = context.getString(R.string.line_seoul_SILLIM_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SILLIM_m)");
                    return string;
                }
                break;
            case 104365:
                if (lineCode.equals("in2")) {
                    string = context.getString(R.string.line_seoul_I2_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_I2_m)");
                    return string;
                }
                break;
            case 115821:
                if (lineCode.equals("ujb")) {
                    string = context.getString(R.string.line_seoul_U_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_U_m)");
                    return string;
                }
                break;
            case 2098532:
                if (lineCode.equals("DJ31")) {
                    string = context.getString(R.string.line_daejeon_1_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daejeon_1_m)");
                    return string;
                }
                break;
            case 2187967:
                if (lineCode.equals("GJ51")) {
                    string = context.getString(R.string.line_gwangju_1_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_gwangju_1_m)");
                    return string;
                }
                break;
            case 3052990:
                if (lineCode.equals("chun")) {
                    string = context.getString(R.string.line_seoul_G_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_G_m)");
                    return string;
                }
                break;
            case 3178592:
                if (lineCode.equals("gold")) {
                    string = context.getString(R.string.line_seoul_GOLD_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_GOLD_m)");
                    return string;
                }
                break;
            case 3254218:
                if (lineCode.equals("jabu")) {
                    string = context.getString(R.string.line_seoul_JABU_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_JABU_m)");
                    return string;
                }
                break;
            case 3297821:
                if (lineCode.equals("kong")) {
                    string = context.getString(R.string.line_seoul_A_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_A_m)");
                    return string;
                }
                break;
            case 3307160:
                if (lineCode.equals("kyeo")) {
                    string = context.getString(R.string.line_seoul_KK_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_KK_m)");
                    return string;
                }
                break;
            case 3307655:
                if (lineCode.equals("kyun")) {
                    string = context.getString(R.string.line_seoul_K_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_K_m)");
                    return string;
                }
                break;
            case 3526571:
                if (lineCode.equals("seoh")) {
                    string = context.getString(R.string.line_seoul_SE_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SE_m)");
                    return string;
                }
                break;
            case 3530378:
                if (lineCode.equals("sinb")) {
                    string = context.getString(R.string.line_seoul_S_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_S_m)");
                    return string;
                }
                break;
            case 3541557:
                if (lineCode.equals("subu")) {
                    string = context.getString(R.string.line_seoul_SUBU_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_SUBU_m)");
                    return string;
                }
                break;
            case 3590118:
                if (lineCode.equals("uise")) {
                    string = context.getString(R.string.line_seoul_W_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_W_m)");
                    return string;
                }
                break;
            case 3714895:
                if (lineCode.equals("yong")) {
                    string = context.getString(R.string.line_seoul_E_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_seoul_E_m)");
                    return string;
                }
                break;
            case 2049645:
                if (lineCode.equals("BU71")) {
                    string = context.getString(R.string.line_busan_1_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_1_m)");
                    return string;
                }
                break;
            case 2049646:
                if (lineCode.equals("BU72")) {
                    string = context.getString(R.string.line_busan_2_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_2_m)");
                    return string;
                }
                break;
            case 2049647:
                if (lineCode.equals("BU73")) {
                    string = context.getString(R.string.line_busan_3_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_3_m)");
                    return string;
                }
                break;
            case 2049648:
                if (lineCode.equals("BU74")) {
                    string = context.getString(R.string.line_busan_4_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_4_m)");
                    return string;
                }
                break;
            case 2049652:
                if (lineCode.equals("BU78")) {
                    string = context.getString(R.string.line_busan_dong_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_dong_m)");
                    return string;
                }
                break;
            case 2049653:
                if (lineCode.equals("BU79")) {
                    string = context.getString(R.string.line_busan_gim_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_busan_gim_m)");
                    return string;
                }
                break;
            case 2095680:
                if (lineCode.equals("DG41")) {
                    string = context.getString(R.string.line_daegu_1_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_1_m)");
                    return string;
                }
                break;
            case 2095681:
                if (lineCode.equals("DG42")) {
                    string = context.getString(R.string.line_daegu_2_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_2_m)");
                    return string;
                }
                break;
            case 2095682:
                if (lineCode.equals("DG43")) {
                    string = context.getString(R.string.line_daegu_3_m);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.line_daegu_3_m)");
                    return string;
                }
                break;
        }
        // An unknown code gives "", not the full-length name.
        return "";
    }

    /**
     * Collects a Uri's query parameters into a map from name to decoded value, descending into
     * nested links. A parameter named link or continueUrl, in any case, is parsed as a Uri itself,
     * and its parameters are merged in instead of storing the raw value. Example: ?a=1&link=<URI
     * with query b=2> gives {a=1, b=2}. Each later put overwrites an earlier one with the same
     * name, whether it comes from the outer or the nested level.
     */
    public static HashMap parseQueryParams(Uri uri) {
        // Filled in query order, but a HashMap defines no iteration order for the result.
        HashMap hashMap = new HashMap<>();
        // The try wraps the whole loop, so the first exception ends processing and the entries
        // gathered so far are returned. That exception could come from getQueryParameterNames on a
        // URI that isn't hierarchical, or from a failing nested parse.
        try {
            // getQueryParameterNames gives each name once, in order of first appearance. A
            // repeated name contributes only its first value, through getQueryParameter.
            for (String name : uri.getQueryParameterNames()) {
                // The name test ignores case, so LINK and ContinueUrl are also followed. There is
                // no depth limit: a link whose own query holds another link is followed down
                // through every level.
                if (!name.equalsIgnoreCase("link") && !name.equalsIgnoreCase("continueUrl")) {
                    String queryParameter = uri.getQueryParameter(name);
                    // Null values are skipped rather than stored.
                    if (queryParameter != null) {
                        hashMap.put(name, queryParameter);
                    }
                } else {
                    // Nested links are flattened into the same map
                    hashMap.putAll(parseQueryParams(Uri.parse(uri.getQueryParameter(name))));
                }
            }
        } catch (Exception ignored) {}
        // Always returns a map, possibly empty, and never null.
        return hashMap;
    }
}
