package app.metro.util;

import android.content.Context;
import android.net.Uri;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.MetroDao;

import if_.Intrinsics;

import i6.DecisionMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import qf.StringChecks;
import qf.StringExt;

import v.MutationFlags;
import v.SolverVariable;
import v.Solver;
import v.SolverRow;

import x.Anchor;
import x.ChainState;
import x.LayoutContainer;
import x.Widget;

import y1.RoomFactory;

/**
 * Static helpers kept in one holder: solver equations for widget chains, joining station names,
 * and lookups from line and region codes to colors, strings and asset paths. Every method is
 * static, so INSTANCE carries no state.
 */
public final class MetroLineUtils {
    /**
     * Four markers, each a separate instance carrying its own label. They are public static final,
     * so every user sees the same object for a given label.
     */
    public static final DecisionMarker NONE = new DecisionMarker("NONE");
    public static final DecisionMarker PENDING = new DecisionMarker("PENDING");

    public static final MetroLineUtils INSTANCE = new MetroLineUtils();
    public static final DecisionMarker NO_DECISION = new DecisionMarker("NO_DECISION");
    public static final DecisionMarker CONDITION_FALSE = new DecisionMarker("CONDITION_FALSE");

    /**
     * These attribute id arrays are read with obtainStyledAttributes. A value's index in the
     * resulting TypedArray is its position here, so reordering, inserting or removing an entry
     * shifts every index after it. The platform expects ids in ascending order. Framework
     * android.R.attr ids sort below app R.attr ids, which is why framework entries lead each
     * array. Several arrays share ids such as shapeAppearance; each array is read on its own.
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
     * Three entries, so TypedArray indices run 0 to 2 in the listed order, starting with
     * layout_scrollEffect.
     */
    public static final int[] SCROLL_LAYOUT_ATTRS = {
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
    };

    /**
     * Twenty-two app attributes and no framework ones, so backgroundColor sits at index 0 and
     * verticalOffsetWithText at index 21.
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
     * android.R.attr.indeterminate holds index 0, and the app attributes follow from index 1.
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
     * maxWidth, maxHeight and elevation come from the framework and take indices 0 to 2.
     * MAX_SIZE_ATTRS starts with the same three in the same order.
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
     * Seven framework attributes occupy indices 0 to 6, so checkedIcon is index 7.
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

    public static final int[] CHIP_GROUP_ATTRS = {
            R.attr.checkedChip,
            R.attr.chipSpacing,
            R.attr.chipSpacingHorizontal,
            R.attr.chipSpacingVertical,
            R.attr.selectionRequired,
            R.attr.singleLine,
            R.attr.singleSelection
    };

    public static final int[] CIRCULAR_INDICATOR_ATTRS = {
            R.attr.indicatorDirectionCircular,
            R.attr.indicatorInset,
            R.attr.indicatorSize
    };

    public static final int[] CLOCK_FACE_ATTRS = {
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
    };

    public static final int[] CLOCK_HAND_ATTRS = {
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
    };

    public static final int[] EXTENDED_FAB_ATTRS = {
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
    };

    /**
     * android.R.attr.enabled is index 0, and backgroundTint starts the app attributes at index 1.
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

    public static final int[] FAB_BEHAVIOR_ATTRS = {
            R.attr.behavior_autoHide
    };

    public static final int[] FLOW_ATTRS = {
            R.attr.itemSpacing,
            R.attr.lineSpacing
    };

    public static final int[] FOREGROUND_ATTRS = {
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
    };

    public static final int[] LINEAR_PROGRESS_ATTRS = {
            R.attr.indeterminateAnimationType,
            R.attr.indicatorDirectionLinear
    };

    public static final int[] INSET_ATTRS = {
            R.attr.backgroundInsetBottom,
            R.attr.backgroundInsetEnd,
            R.attr.backgroundInsetStart,
            R.attr.backgroundInsetTop
    };

    public static final int[] DROPDOWN_ATTRS = {
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
    };

    /**
     * The six framework entries, background through checkable, take indices 0 to 5, and
     * backgroundTint is index 6.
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

    public static final int[] TOGGLE_GROUP_ATTRS = {
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
    };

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
     * The four framework insets take indices 0 to 3, and itemFillColor is index 4.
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

    public static final int[] MATERIAL_CHECKBOX_ATTRS = {
            R.attr.buttonTint,
            R.attr.useMaterialThemeColors
    };

    public static final int[] SHAPEABLE_ATTRS = {
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
    };

    /**
     * android.R.attr.lineHeight and R.attr.lineHeight are different ids, so they are read as
     * separate indices 1 and 2.
     */
    public static final int[] LINE_HEIGHT_ATTRS = {
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            R.attr.lineHeight
    };

    /**
     * As in LINE_HEIGHT_ATTRS, the framework and app lineHeight are distinct entries, here at
     * indices 1 and 2.
     */
    public static final int[] TEXT_APPEARANCE_LINE_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            R.attr.lineHeight
    };

    public static final int[] TOOLBAR_ATTRS = {
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
    };

    /**
     * layout_gravity, background, fitsSystemWindows and maxWidth take indices 0 to 3 ahead of the
     * app attributes.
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

    public static final int[] CIRCLE_ATTRS = {
            R.attr.materialCircleRadius
    };

    public static final int[] SCRIM_ATTRS = {
            R.attr.insetForeground
    };

    public static final int[] HEADER_BEHAVIOR_ATTRS = {
            R.attr.behavior_overlapTop
    };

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
     * Five framework entries take indices 0 to 4, so haloColor is index 5.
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

    public static final int[] SWITCH_MATERIAL_ATTRS = {
            R.attr.useMaterialThemeColors
    };

    public static final int[] TAB_ITEM_ATTRS = {
            android.R.attr.icon,
            android.R.attr.layout,
            android.R.attr.text
    };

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
     * Twelve framework entries take indices 0 to 11. android.R.attr.fontFamily at index 10 and
     * R.attr.fontFamily at index 12 are separate values.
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

    public static final int[] TEXT_INPUT_FOCUS_ATTRS = {
            R.attr.textInputLayoutFocusedRectEnabled
    };

    /**
     * Seven framework entries, enabled through minEms, take indices 0 to 6, and boxBackgroundColor
     * is index 7.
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

    public static final int[] APPEARANCE_OVERLAY_ATTRS = {
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
    };

    /**
     * Seven framework entries come first, so backgroundTint is index 7.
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

    // Adds the solver equations for every chain of the given orientation.
    public static void applyChain(LayoutContainer layout, Solver solver, ArrayList<Widget> toOptimize, int orientation) {
        // Orientation 0 selects the horizontal chains and anchor slots 0 and 1. Any other value
        // selects the vertical chains and slots 2 and 3. Chain members are gathered on the first
        // call per ChainState and reused afterwards. When toOptimize is non-null, only chains
        // whose head it contains get equations. Chain style 0, 1 or 2, read from chain.e, selects
        // spread, spread inside or packed placement.
        int chainCount;
        ChainState[] chains;
        int offset;
        if (orientation == 0) {
            chainCount = layout.horizontalChainCount;
            chains = layout.horizontalChains;
            offset = 0;
        } else {
            chainCount = layout.verticalChainCount;
            chains = layout.verticalChains;
            // The vertical anchors sit two slots after the horizontal ones. Throughout, offset is
            // the begin slot and offset + 1 is the end slot.
            offset = 2;
        }

        // Only the first chainCount entries of the array are read; any slots past that are
        // ignored.
        for (int chainIdx = 0; chainIdx < chainCount; chainIdx++) {
            ChainState chain = chains[chainIdx];
            Widget head = chain.a;
            // This is reset for each chain, so an end target found for one chain is never reused
            // by the next.
            SolverVariable centerEndTarget = null;

            // Collect the chain members once
            if (!chain.q) {
                // The walk picks anchor slots from chain.l, not from the orientation argument.
                // Slot l*2 is the begin anchor and l*2 + 1 is the end anchor.
                int chainOrientation = chain.l;
                int anchorIndex = chainOrientation * 2;
                Widget currentNode = head;
                Widget previous = currentNode;
                boolean chainEnd = false;
                while (!chainEnd) {
                    // chain.i counts every node walked, including nodes whose j0 is 8. chain.j
                    // counts only nodes with j0 other than 8, V equal to 3 and u of 0, 2 or 3.
                    // Example: four nodes, three of which qualify, give i = 4 and j = 3.
                    chain.i++;
                    // Both links are cleared first so links from an earlier walk never survive. p0
                    // is rebuilt for each successive node, and o0 for each successive qualifying
                    // node.
                    currentNode.p0[chainOrientation] = null;
                    currentNode.o0[chainOrientation] = null;
                    Anchor[] anchors = currentNode.S;
                    // Nodes whose j0 is 8 are still walked and linked through p0. They never
                    // become b, d, f or g, and never add to j, k or h.
                    if (currentNode.j0 != 8) {
                        currentNode.computeAxis(chainOrientation);
                        anchors[anchorIndex].e();
                        anchors[anchorIndex + 1].e();
                        anchors[anchorIndex].e();
                        anchors[anchorIndex + 1].e();
                        // b keeps the first node with j0 other than 8. d is overwritten on each
                        // such node, so it ends as the last one. If every node has j0 equal to 8,
                        // both stay null.
                        if (chain.b == null) {
                            chain.b = currentNode;
                        }
                        chain.d = currentNode;
                        int behaviour = currentNode.V[chainOrientation];
                        if (behaviour == 3) {
                            int matchDefault = currentNode.u[chainOrientation];
                            // A u of 2 counts toward j and the o0 links, but only u of 0 or 3 is
                            // placed in h for weight handling.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.j++;
                                float weight = currentNode.n0[chainOrientation];
                                // Only positive weights add to k; zero and negative weights leave
                                // it unchanged. Example: weights 2, -1 and 3 give k = 5.
                                if (weight > 0.0F) {
                                    chain.k += weight;
                                }
                                if (currentNode.j0 != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    // A negative weight sets n, and any other weight sets o. p
                                    // below becomes true only when both kinds occur in the same
                                    // chain.
                                    if (weight < 0.0F) {
                                        chain.n = true;
                                    } else {
                                        chain.o = true;
                                    }
                                    if (chain.h == null) {
                                        chain.h = new ArrayList<>();
                                    }
                                    chain.h.add(currentNode);
                                }
                                if (chain.f == null) {
                                    chain.f = currentNode;
                                }
                                Widget lastMatch = chain.g;
                                // o0 links each qualifying node to the next qualifying one,
                                // skipping the nodes in between.
                                if (lastMatch != null) {
                                    lastMatch.o0[chainOrientation] = currentNode;
                                }
                                chain.g = currentNode;
                            }
                        }
                    }
                    // On the first pass previous is currentNode, so the head is never linked to
                    // itself.
                    if (previous != currentNode) {
                        previous.p0[chainOrientation] = currentNode;
                    }
                    // A next node counts only when the link goes both ways: this end anchor
                    // targets it, and its begin anchor targets back here. A one-way connection
                    // ends the chain at the current node.
                    Anchor nextTarget = anchors[anchorIndex + 1].f;
                    Widget next;
                    if (nextTarget != null) {
                        next = nextTarget.d;
                        Anchor backTarget = next.S[anchorIndex].f;
                        if (backTarget == null || backTarget.d != currentNode) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // At the end, next is set to the current node. After the loop, currentNode is
                    // therefore the last node walked, which c keeps.
                    if (next == null) {
                        next = currentNode;
                        chainEnd = true;
                    }
                    previous = currentNode;
                    currentNode = next;
                }
                if (chain.b != null) {
                    chain.b.S[anchorIndex].e();
                }
                if (chain.d != null) {
                    chain.d.S[anchorIndex + 1].e();
                }
                chain.c = currentNode;
                // e is the last node only when chain.l is 0 and m is set; otherwise it is the
                // head. Style and bias are read from e below.
                if (chainOrientation == 0 && chain.m) {
                    chain.e = currentNode;
                } else {
                    chain.e = head;
                }
                chain.p = chain.o && chain.n;
            }

            // This is set even when the walk was skipped. A later call skips the walk and reuses b
            // through k unless q is cleared.
            chain.q = true;
            // Chains missing from toOptimize are still collected but get no equations.
            if (toOptimize != null && !toOptimize.contains(head)) {
                continue;
            }

            Widget last = chain.c;
            Widget first = chain.b;
            Widget lastVisible = chain.d;
            Widget headWidget = chain.e;
            float totalWeights = chain.k;
            // When this is true, each widget's begin and the last node's end are also tied to the
            // layout's own anchors below.
            boolean isWrapContent = layout.V[orientation] == 2;

            boolean isChainSpread;
            boolean isChainSpreadInside;
            boolean isChainPacked;
            int chainStyle;
            if (orientation == 0) {
                chainStyle = headWidget.l0;
            } else {
                chainStyle = headWidget.m0;
            }
            // A chain style other than 0, 1 or 2 sets none of the three flags. Such a chain still
            // gets the per-widget links, the end links and the weights. It gets a placement
            // equation only when first equals lastVisible.
            isChainSpread = chainStyle == 0;
            isChainSpreadInside = chainStyle == 1;
            isChainPacked = chainStyle == 2;

            // Connect every widget of the chain to its predecessor
            Widget widget = head;
            // This walk uses the same two-way link test as the collection pass, so it visits the
            // same nodes, including those whose j0 is 8.
            boolean done = false;
            Anchor[] layoutAnchors;
            while (true) {
                // layoutAnchors is read after the loop, which is why it is assigned before the
                // done check, even on the final pass.
                layoutAnchors = layout.S;
                if (done) {
                    break;
                }
                Anchor begin = widget.S[offset];
                // Strength starts at 1 for packed chains and 4 otherwise. In a packed chain,
                // widgets other than head and first go to 8. In a non-packed chain, widgets with V
                // 3 and u 0 go to 5. A packed first widget with U set for this orientation uses 5.
                int strength = isChainPacked ? 1 : 4;
                int margin = begin.e();
                int[] behaviours = widget.V;
                boolean isSpreadOnly = behaviours[orientation] == 3 && widget.u[orientation] == 0;
                // Every widget except the head adds its target anchor's e() to its own. Example:
                // own 8 and target 4 give 12 for a later widget, but only 8 for the head.
                if (begin.f != null && widget != head) {
                    margin = begin.f.e() + margin;
                }
                if (isChainPacked && widget != head && widget != first) {
                    strength = 8;
                }
                if (begin.f != null) {
                    // The first widget uses strength 6 in the f call; all other widgets use 8.
                    if (widget == first) {
                        solver.f(begin.i, begin.f.i, margin, 6);
                    } else {
                        solver.f(begin.i, begin.f.i, margin, 8);
                    }
                    if (isSpreadOnly && !isChainPacked) {
                        strength = 5;
                    }
                    int finalStrength = widget == first && isChainPacked && widget.U[orientation] ? 5 : strength;
                    solver.e(begin.i, begin.f.i, margin, finalStrength);
                }
                Anchor[] anchors = widget.S;
                // Each widget's begin is tied to the layout's begin slot at strength 8. Widgets
                // with V 3 and j0 other than 8 also get their end tied to their own begin at
                // strength 5.
                if (isWrapContent) {
                    if (widget.j0 != 8 && behaviours[orientation] == 3) {
                        solver.f(anchors[offset + 1].i, anchors[offset].i, 0, 5);
                    }
                    solver.f(anchors[offset].i, layoutAnchors[offset].i, 0, 8);
                }
                Anchor nextAnchor = anchors[offset + 1].f;
                Widget next;
                if (nextAnchor != null) {
                    next = nextAnchor.d;
                    Anchor backTarget = next.S[offset].f;
                    if (backTarget == null || backTarget.d != widget) {
                        next = null;
                    }
                } else {
                    next = null;
                }
                // When there is no two-way link forward, the walk ends after this widget.
                if (next != null) {
                    widget = next;
                } else {
                    done = true;
                }
            }

            // This is skipped when every node had j0 of 8. The equations use d's end anchor, but
            // run only when c's end has a target. In that case the g call at strength 6 is always
            // added.
            if (lastVisible != null) {
                int endIndex = offset + 1;
                if (last.S[endIndex].f != null) {
                    Anchor end = lastVisible.S[endIndex];
                    if (lastVisible.V[orientation] == 3 && lastVisible.u[orientation] == 0 && !isChainPacked
                            && end.f.d == layout) {
                        // End-side amounts are passed as -end.e(), so a value of 16 becomes -16,
                        // while begin-side amounts stay positive. The strength 5 and strength 4
                        // variants apply only when the end target belongs to layout itself.
                        solver.e(end.i, end.f.i, -end.e(), 5);
                    } else if (isChainPacked) {
                        Anchor endTarget = end.f;
                        if (endTarget.d == layout) {
                            solver.e(end.i, endTarget.i, -end.e(), 4);
                        }
                    }
                    solver.g(end.i, last.S[endIndex].f.i, -end.e(), 6);
                }
            }

            // The layout's end slot is tied to c's end, not d's, so trailing nodes whose j0 is 8
            // still count.
            if (isWrapContent) {
                int endIndex = offset + 1;
                SolverVariable layoutEnd = layoutAnchors[endIndex].i;
                Anchor lastEnd = last.S[endIndex];
                solver.f(layoutEnd, lastEnd.i, lastEnd.e(), 8);
            }

            // Distribute the space between weighted widgets
            ArrayList<Widget> weighted = chain.h;
            // At least two entries in h are needed; a single weighted widget gets no ratio row.
            if (weighted != null) {
                int size = weighted.size();
                if (size > 1) {
                    // When every weight in h is negative (n set, p not), totalWeights becomes the
                    // count j, and each of those widgets is treated as weight 1 below.
                    if (chain.n && !chain.p) {
                        totalWeights = chain.j;
                    }
                    Widget lastMatch = null;
                    float lastWeight = 0.0F;
                    for (int index = 0; index < size; index++) {
                        Widget match = weighted.get(index);
                        float weight = match.n0[orientation];
                        Anchor[] matchAnchors = match.S;
                        // In a chain that mixes negative and non-negative weights (p set), a
                        // negative-weight widget gets an e call at strength 4 and leaves the ratio
                        // chain. Otherwise a negative weight counts as 1.
                        if (weight < 0.0F) {
                            if (chain.p) {
                                solver.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                continue;
                            }
                            weight = 1.0F;
                        }
                        // A zero weight gets an e call at strength 8 and is skipped, so lastMatch
                        // and lastWeight never hold a zero-weight widget.
                        if (weight == 0.0F) {
                            solver.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            continue;
                        }
                        // Each row pairs a widget with the previous weighted one, so n weighted
                        // widgets yield n - 1 rows linked in sequence.
                        if (lastMatch != null) {
                            Anchor[] lastAnchors = lastMatch.S;
                            SolverVariable lastBegin = lastAnchors[offset].i;
                            SolverVariable lastEnd = lastAnchors[offset + 1].i;
                            SolverVariable matchBegin = matchAnchors[offset].i;
                            SolverVariable matchEnd = matchAnchors[offset + 1].i;
                            SolverRow row = solver.m();
                            row.b = 0.0F;
                            // Equal weights, or a totalWeights of 0, give coefficients 1 and -1 on
                            // both widgets' begin and end, the same as a ratio of 1.
                            if (totalWeights != 0.0F && lastWeight != weight) {
                                if (lastWeight == 0.0F) {
                                    row.d.b(lastBegin, 1.0F);
                                    row.d.b(lastEnd, -1.0F);
                                } else if (weight == 0.0F) {
                                    row.d.b(matchBegin, 1.0F);
                                    row.d.b(matchEnd, -1.0F);
                                } else {
                                    // totalWeights cancels out, so ratio equals lastWeight /
                                    // weight. Example: weights 2 and 1 with total 3 give (2/3) /
                                    // (1/3) = 2. The match widget's end and begin then get 2 and
                                    // -2, against 1 and -1 for the previous widget.
                                    float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                    row.d.b(lastBegin, 1.0F);
                                    row.d.b(lastEnd, -1.0F);
                                    row.d.b(matchEnd, ratio);
                                    row.d.b(matchBegin, -ratio);
                                }
                            } else {
                                row.d.b(lastBegin, 1.0F);
                                row.d.b(lastEnd, -1.0F);
                                row.d.b(matchEnd, 1.0F);
                                row.d.b(matchBegin, -1.0F);
                            }
                            solver.c(row);
                        }
                        lastWeight = weight;
                        lastMatch = match;
                    }
                }
            }

            // A chain with a single non-8 node, or a packed chain, gets one b call at strength 7.
            // The call runs from head's begin target to c's end target, with bias g0 for
            // orientation 0 and h0 otherwise, both read from e. Nothing is added unless both
            // targets exist.
            if (first != null && (first == lastVisible || isChainPacked)) {
                Anchor begin = head.S[offset];
                int endIndex = offset + 1;
                Anchor end = last.S[endIndex];
                SolverVariable beginTarget = begin.f != null ? begin.f.i : null;
                SolverVariable endTarget = end.f != null ? end.f.i : null;
                Anchor firstBegin = first.S[offset];
                if (lastVisible != null) {
                    // The end anchor switches to d's, so trailing nodes with j0 of 8 are left out
                    // of the end amount, while the end target stays the one taken from c.
                    end = lastVisible.S[endIndex];
                }
                if (beginTarget != null && endTarget != null) {
                    float bias = orientation == 0 ? headWidget.g0 : headWidget.h0;
                    int beginMargin = firstBegin.e();
                    int endMargin = end.e();
                    solver.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7);
                }
            } else if (isChainSpread && first != null) {
                // applyFixedEquality holds only when j is positive and equals i, meaning every
                // node walked was counted in j. Each equation then uses strength 8 instead of 5.
                int visibleCount = chain.j;
                boolean applyFixedEquality = visibleCount > 0 && chain.i == visibleCount;
                Widget previousVisible = first;
                Widget nextWidget;
                for (Widget current = previousVisible; current != null; current = nextWidget) {
                    // This loop has an empty body; it only advances nextWidget past nodes whose j0
                    // is 8.
                    for (nextWidget = current.p0[orientation]; nextWidget != null && nextWidget.j0 == 8;
                            nextWidget = nextWidget.p0[orientation]) {
                    }
                    // A widget gets an equation only if another non-8 node follows it, or if it is
                    // d.
                    if (nextWidget != null || current == lastVisible) {
                        Anchor[] currentAnchors = current.S;
                        Anchor beginAnchor = currentAnchors[offset];
                        SolverVariable begin = beginAnchor.i;
                        SolverVariable beginTarget = beginAnchor.f != null ? beginAnchor.f.i : null;
                        // Inner widgets begin from the previous widget's end anchor. first begins
                        // from head's begin target instead, or from null if head has none.
                        if (previousVisible != current) {
                            beginTarget = previousVisible.S[offset + 1].i;
                        } else if (current == first) {
                            Anchor headTarget = head.S[offset].f;
                            beginTarget = headTarget == null ? null : headTarget.i;
                        }
                        int beginMargin = beginAnchor.e();
                        int endIndex = offset + 1;
                        int endMargin = currentAnchors[endIndex].e();
                        Anchor nextAnchor;
                        SolverVariable nextTarget;
                        if (nextWidget != null) {
                            nextAnchor = nextWidget.S[offset];
                            nextTarget = nextAnchor.i;
                        } else {
                            nextAnchor = last.S[endIndex].f;
                            nextTarget = nextAnchor == null ? null : nextAnchor.i;
                        }
                        SolverVariable end = currentAnchors[endIndex].i;
                        if (nextAnchor != null) {
                            // The end amount is the next node's begin e() plus this widget's end
                            // e(). For the last one, the next node's begin is replaced by c's end
                            // target.
                            endMargin = nextAnchor.e() + endMargin;
                        }
                        // The begin amount is the previous widget's end e() plus this widget's
                        // begin e(), for example 8 + 4 = 12. For first it is replaced by first's
                        // own begin e(), and for d the end amount is replaced by d's own end e().
                        int totalBeginMargin = previousVisible.S[endIndex].e() + beginMargin;
                        if (begin != null && beginTarget != null && nextTarget != null && end != null) {
                            if (current == first) {
                                totalBeginMargin = first.S[offset].e();
                            }
                            if (current == lastVisible) {
                                endMargin = lastVisible.S[endIndex].e();
                            }
                            solver.b(begin, beginTarget, totalBeginMargin, 0.5F, nextTarget, end, endMargin,
                                    applyFixedEquality ? 8 : 5);
                        }
                    }
                    if (current.j0 != 8) {
                        previousVisible = current;
                    }
                }
            } else if (isChainSpreadInside && first != null) {
                int visibleCount = chain.j;
                boolean applyFixedEquality = visibleCount > 0 && chain.i == visibleCount;
                Widget current = first;
                Widget previousVisible = current;
                Widget nextWidget;
                for (; current != null; current = nextWidget) {
                    for (nextWidget = current.p0[orientation]; nextWidget != null && nextWidget.j0 == 8;
                            nextWidget = nextWidget.p0[orientation]) {
                    }
                    // Spread inside handles only the widgets strictly between first and d here.
                    // Those two are tied to the outer targets after the loop.
                    if (current != first && current != lastVisible && nextWidget != null) {
                        // When the next widget is d, nextWidget is nulled. The equation then takes
                        // d's begin as the next anchor and this widget's own end as endTarget.
                        if (nextWidget == lastVisible) {
                            nextWidget = null;
                        }
                        Anchor[] currentAnchors = current.S;
                        Anchor beginAnchor = currentAnchors[offset];
                        SolverVariable begin = beginAnchor.i;
                        Anchor[] previousAnchors = previousVisible.S;
                        int endIndex = offset + 1;
                        SolverVariable beginTarget = previousAnchors[endIndex].i;
                        int beginMargin = beginAnchor.e();
                        int endMargin = currentAnchors[endIndex].e();
                        Anchor nextAnchor;
                        SolverVariable nextBegin;
                        SolverVariable endTarget;
                        if (nextWidget != null) {
                            nextAnchor = nextWidget.S[offset];
                            nextBegin = nextAnchor.i;
                            endTarget = nextAnchor.f != null ? nextAnchor.f.i : null;
                        } else {
                            nextAnchor = lastVisible.S[offset];
                            nextBegin = nextAnchor != null ? nextAnchor.i : null;
                            endTarget = currentAnchors[endIndex].i;
                        }
                        int totalEndMargin = nextAnchor != null ? nextAnchor.e() + endMargin : endMargin;
                        int totalBeginMargin = previousVisible.S[endIndex].e() + beginMargin;
                        // Strength is 8 when every node counts in j and 4 otherwise, one step
                        // below the spread case's 5.
                        int strength = applyFixedEquality ? 8 : 4;
                        if (begin != null && beginTarget != null && nextBegin != null && endTarget != null) {
                            solver.b(begin, beginTarget, totalBeginMargin, 0.5F, nextBegin, endTarget, totalEndMargin,
                                    strength);
                        }
                    }
                    if (current.j0 != 8) {
                        previousVisible = current;
                    }
                }
                Anchor begin = first.S[offset];
                Anchor beginTarget = head.S[offset].f;
                Anchor[] lastVisibleAnchors = lastVisible.S;
                int endIndex = offset + 1;
                Anchor end = lastVisibleAnchors[endIndex];
                Anchor endTarget = last.S[endIndex].f;
                // With more than one non-8 node, first's begin and d's end are each tied to the
                // outer targets at strength 5. A single such node is instead placed by one b call
                // with 0.5 between both targets, and only when the end target exists.
                if (beginTarget != null) {
                    if (first != lastVisible) {
                        solver.e(begin.i, beginTarget.i, begin.e(), 5);
                    } else if (endTarget != null) {
                        solver.b(begin.i, beginTarget.i, begin.e(), 0.5F, end.i, endTarget.i, end.e(), 5);
                    }
                }
                if (endTarget != null && first != lastVisible) {
                    solver.e(end.i, endTarget.i, -end.e(), 5);
                }
            }

            // Center the spread chain between its outer targets
            if ((isChainSpread || isChainSpreadInside) && first != null && first != lastVisible) {
                // This runs only for spread and spread-inside chains with more than one non-8
                // node, that is, when first differs from d.
                Anchor[] firstAnchors = first.S;
                Anchor begin = firstAnchors[offset];
                if (lastVisible == null) {
                    lastVisible = first;
                }
                int endIndex = offset + 1;
                Anchor end = lastVisible.S[endIndex];
                SolverVariable beginTarget = begin.f != null ? begin.f.i : null;
                SolverVariable endTarget = end.f != null ? end.f.i : null;
                // When nodes with j0 of 8 trail d, the end target comes from c, the last node
                // walked. Otherwise d's own end target is used.
                if (last != lastVisible) {
                    Anchor lastTarget = last.S[endIndex].f;
                    if (lastTarget != null) {
                        centerEndTarget = lastTarget.i;
                    }
                } else {
                    centerEndTarget = endTarget;
                }
                if (first == lastVisible) {
                    end = firstAnchors[endIndex];
                }
                // Both outer targets are required. The amounts are first's begin e() and d's end
                // e(), with 0.5 and strength 5.
                if (beginTarget != null && centerEndTarget != null) {
                    int beginMargin = begin.e();
                    int endMargin = lastVisible.S[endIndex].e();
                    solver.b(begin.i, beginTarget, beginMargin, 0.5F, centerEndTarget, end.i, endMargin, 5);
                }
            }
        }
    }

    /**
     * Builds one display string from the entries U0 returns for joinedNames with the delimiter
     * ",". Each entry is looked up in region. The Korean name is used when the default language
     * matches Locale.KOREA's, and the English name otherwise.
     */
    public static String getLocalizedStationNames(MetroDao metroDao, String joinedNames, String region) {
        String result = "";
        for (String name : (List<String>) StringExt.U0(joinedNames, new String[]{","})) {
            if (!StringChecks.w0(result)) {
                result = result.concat("\u2022");
            }
            // There is one DAO query per entry. A missing station, or a null name field,
            // contributes "" instead of failing.
            StationEntity station = metroDao.getStation(name, region);
            StringBuilder sb = MutationFlags.d(result);
            String stationName = "";
            // Both display language names are rendered in the same display locale. Any default
            // whose language matches Locale.KOREA's therefore passes, whatever its country.
            if (Intrinsics.a(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                if (station != null) {
                    String koreanName = station.getNameKo();
                    if (koreanName != null) {
                        stationName = koreanName;
                    }
                }
                result = sb.append(stationName).toString();
            } else {
                if (station != null) {
                    String englishName = station.getNameEn();
                    if (englishName != null) {
                        stationName = englishName;
                    }
                }
                result = sb.append(stationName).toString();
            }
        }
        return result;
    }

    /**
     * This is the same join as getLocalizedStationNames, but it always uses the Korean name,
     * whatever the locale.
     */
    public static String joinStationNames(MetroDao metroDao, String joinedNames, String region) {
        Intrinsics.f(region, "region");
        String str = "";
        for (String name : (List<String>) StringExt.U0(joinedNames, new String[]{","})) {
            if (!StringChecks.w0(str)) {
                str = str.concat("\u2022");
            }
            StationEntity stationByName = metroDao.getStation(name, region);
            StringBuilder sb = MutationFlags.d(str);
            String stationName = "";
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

    /**
     * Returns a RoomFactory.Builder for name. Names for which w0 is true are refused with
     * IllegalArgumentException; the message points in-memory use to Room.inMemoryDatabaseBuilder.
     */
    public static final RoomFactory.Builder buildDatabase(Context context, Class klass, String name) {
        if (!StringChecks.w0(name)) {
            return new RoomFactory.Builder(context, klass, name);
        }
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
    }

    /**
     * Maps a line code to its active selector color. The switch compares String.hashCode first and
     * then equals, so each case value must be the hash of its literal. For example, "1" is 49, and
     * "in" is 105 * 31 + 110 = 3365.
     */
    public static int getActiveLineSelectorColor(String line) {
        Intrinsics.f(line, "line");
        // Keep this code list in step with getLineColor, getLineIconColor, getLineName,
        // getLineSelectorColor and getMediumLineName. A code added to only some of them gets a
        // different fallback in each of the others.
        switch (line.hashCode()) {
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
            // These four-character codes differ only in their last character, so their hashes
            // differ by the same amount: "BU71" is 2049645 and "BU78" is 2049652.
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
        // Unknown codes, and mismatched letter case such as "IN", return the same color as "1", so
        // the two cannot be told apart here.
        return R.color.selector_line_seoul_1_active;
    }

    /**
     * Maps a line code to its plain line color. Unknown codes get colorBackgroundThird, unlike the
     * selector lookups, which fall back to a seoul_1 selector.
     */
    public static int getLineColor(String line) {
        Intrinsics.f(line, "line");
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
        // This fallback is shared by every unrecognised code, including codes with the wrong
        // letter case.
        return R.color.colorBackgroundThird;
    }

    /**
     * Maps a line code to its icon selector color. Unknown codes return selector_line_seoul_1_ic,
     * the same value as "1".
     */
    public static int getLineIconColor(String line) {
        Intrinsics.f(line, "line");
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
        return R.color.selector_line_seoul_1_ic;
    }

    /**
     * Maps a line code to its full name from string resources. "subu" reads line_seoul_SUBU,
     * whereas the color lookups use the b variants. "BU78" reads line_busan_dong.
     */
    public static String getLineName(Context context, String lineCode) {
        String string;
        Intrinsics.f(context, "context");
        Intrinsics.f(lineCode, "lineCode");
        switch (lineCode.hashCode()) {
            case 49:
                if (lineCode.equals("1")) {
                    string = context.getString(R.string.line_seoul_1);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_1)");
                    return string;
                }
                break;
            case 50:
                if (lineCode.equals("2")) {
                    string = context.getString(R.string.line_seoul_2);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_2)");
                    return string;
                }
                break;
            case 51:
                if (lineCode.equals("3")) {
                    string = context.getString(R.string.line_seoul_3);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_3)");
                    return string;
                }
                break;
            case 52:
                if (lineCode.equals("4")) {
                    string = context.getString(R.string.line_seoul_4);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_4)");
                    return string;
                }
                break;
            case 53:
                if (lineCode.equals("5")) {
                    string = context.getString(R.string.line_seoul_5);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_5)");
                    return string;
                }
                break;
            case 54:
                if (lineCode.equals("6")) {
                    string = context.getString(R.string.line_seoul_6);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_6)");
                    return string;
                }
                break;
            case 55:
                if (lineCode.equals("7")) {
                    string = context.getString(R.string.line_seoul_7);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_7)");
                    return string;
                }
                break;
            case 56:
                if (lineCode.equals("8")) {
                    string = context.getString(R.string.line_seoul_8);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_8)");
                    return string;
                }
                break;
            case 57:
                if (lineCode.equals("9")) {
                    string = context.getString(R.string.line_seoul_9);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_9)");
                    return string;
                }
                break;
            case 3365:
                if (lineCode.equals("in")) {
                    string = context.getString(R.string.line_seoul_I);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_I)");
                    return string;
                }
                break;
            case 3673:
                if (lineCode.equals("sl")) {
                    string = context.getString(R.string.line_seoul_SILLIM);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SILLIM)");
                    return string;
                }
                break;
            case 104365:
                if (lineCode.equals("in2")) {
                    string = context.getString(R.string.line_seoul_I2);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_I2)");
                    return string;
                }
                break;
            case 115821:
                if (lineCode.equals("ujb")) {
                    string = context.getString(R.string.line_seoul_U);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_U)");
                    return string;
                }
                break;
            case 2098532:
                if (lineCode.equals("DJ31")) {
                    string = context.getString(R.string.line_daejeon_1);
                    Intrinsics.e(string, "context.getString(R.string.line_daejeon_1)");
                    return string;
                }
                break;
            case 2187967:
                if (lineCode.equals("GJ51")) {
                    string = context.getString(R.string.line_gwangju_1);
                    Intrinsics.e(string, "context.getString(R.string.line_gwangju_1)");
                    return string;
                }
                break;
            case 3052990:
                if (lineCode.equals("chun")) {
                    string = context.getString(R.string.line_seoul_G);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_G)");
                    return string;
                }
                break;
            case 3178592:
                if (lineCode.equals("gold")) {
                    string = context.getString(R.string.line_seoul_GOLD);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_GOLD)");
                    return string;
                }
                break;
            case 3254218:
                if (lineCode.equals("jabu")) {
                    string = context.getString(R.string.line_seoul_JABU);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_JABU)");
                    return string;
                }
                break;
            case 3297821:
                if (lineCode.equals("kong")) {
                    string = context.getString(R.string.line_seoul_A);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_A)");
                    return string;
                }
                break;
            case 3307160:
                if (lineCode.equals("kyeo")) {
                    string = context.getString(R.string.line_seoul_KK);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_KK)");
                    return string;
                }
                break;
            case 3307655:
                if (lineCode.equals("kyun")) {
                    string = context.getString(R.string.line_seoul_K);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_K)");
                    return string;
                }
                break;
            case 3526571:
                if (lineCode.equals("seoh")) {
                    string = context.getString(R.string.line_seoul_SE);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SE)");
                    return string;
                }
                break;
            case 3530378:
                if (lineCode.equals("sinb")) {
                    string = context.getString(R.string.line_seoul_S);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_S)");
                    return string;
                }
                break;
            case 3541557:
                if (lineCode.equals("subu")) {
                    string = context.getString(R.string.line_seoul_SUBU);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SUBU)");
                    return string;
                }
                break;
            case 3590118:
                if (lineCode.equals("uise")) {
                    string = context.getString(R.string.line_seoul_W);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_W)");
                    return string;
                }
                break;
            case 3714895:
                if (lineCode.equals("yong")) {
                    string = context.getString(R.string.line_seoul_E);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_E)");
                    return string;
                }
                break;
            case 2049645:
                if (lineCode.equals("BU71")) {
                    string = context.getString(R.string.line_busan_1);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_1)");
                    return string;
                }
                break;
            case 2049646:
                if (lineCode.equals("BU72")) {
                    string = context.getString(R.string.line_busan_2);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_2)");
                    return string;
                }
                break;
            case 2049647:
                if (lineCode.equals("BU73")) {
                    string = context.getString(R.string.line_busan_3);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_3)");
                    return string;
                }
                break;
            case 2049648:
                if (lineCode.equals("BU74")) {
                    string = context.getString(R.string.line_busan_4);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_4)");
                    return string;
                }
                break;
            case 2049652:
                if (lineCode.equals("BU78")) {
                    string = context.getString(R.string.line_busan_dong);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_dong)");
                    return string;
                }
                break;
            case 2049653:
                if (lineCode.equals("BU79")) {
                    string = context.getString(R.string.line_busan_gim);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_gim)");
                    return string;
                }
                break;
            case 2095680:
                if (lineCode.equals("DG41")) {
                    string = context.getString(R.string.line_daegu_1);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_1)");
                    return string;
                }
                break;
            case 2095681:
                if (lineCode.equals("DG42")) {
                    string = context.getString(R.string.line_daegu_2);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_2)");
                    return string;
                }
                break;
            case 2095682:
                if (lineCode.equals("DG43")) {
                    string = context.getString(R.string.line_daegu_3);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_3)");
                    return string;
                }
                break;
        }
        // Unknown codes give "" rather than an exception, so callers must handle an empty name.
        return "";
    }

    /**
     * Maps a line code to its selector color. Unknown codes return selector_line_seoul_1, the same
     * value as "1".
     */
    public static int getLineSelectorColor(String line) {
        Intrinsics.f(line, "line");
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
     * Maps a two-letter region code to a three-letter one: "Bs" to "CBU", "Dg" to "CDG", "Dj" to
     * "CDJ" and "Gj" to "CGJ". "Se" becomes "NSE" only when the default language matches Korean.
     */
    public static String getRegionCode(String regionCode) {
        Intrinsics.f(regionCode, "regionCode");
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
                // When "Se" fails the locale test, the case breaks and reaches the "CSE" default,
                // as does every unknown code, including codes with other letter case.
                if (regionCode.equals("Se")
                        && Intrinsics.a(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                    return "NSE";
                }
                break;
        }
        return "CSE";
    }

    /**
     * Returns the asset path of the map image for region. The _en file is used when the default
     * language does not match Korean, and the plain file when it does. Unknown regions give "" in
     * both cases. region must not be null, since hashCode on null throws NullPointerException.
     */
    public static String getMapImagePath(String region) {
        if (!Intrinsics.a(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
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
            return "";
        }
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
        return "";
    }

    /**
     * Returns the medium-length names from the _m resources, with the same codes and the same ""
     * fallback as getLineName.
     */
    public static String getMediumLineName(Context context, String lineCode) {
        String string;
        Intrinsics.f(context, "context");
        Intrinsics.f(lineCode, "lineCode");
        switch (lineCode.hashCode()) {
            case 49:
                if (lineCode.equals("1")) {
                    string = context.getString(R.string.line_seoul_1_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_1_m)");
                    return string;
                }
                break;
            case 50:
                if (lineCode.equals("2")) {
                    string = context.getString(R.string.line_seoul_2_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_2_m)");
                    return string;
                }
                break;
            case 51:
                if (lineCode.equals("3")) {
                    string = context.getString(R.string.line_seoul_3_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_3_m)");
                    return string;
                }
                break;
            case 52:
                if (lineCode.equals("4")) {
                    string = context.getString(R.string.line_seoul_4_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_4_m)");
                    return string;
                }
                break;
            case 53:
                if (lineCode.equals("5")) {
                    string = context.getString(R.string.line_seoul_5_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_5_m)");
                    return string;
                }
                break;
            case 54:
                if (lineCode.equals("6")) {
                    string = context.getString(R.string.line_seoul_6_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_6_m)");
                    return string;
                }
                break;
            case 55:
                if (lineCode.equals("7")) {
                    string = context.getString(R.string.line_seoul_7_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_7_m)");
                    return string;
                }
                break;
            case 56:
                if (lineCode.equals("8")) {
                    string = context.getString(R.string.line_seoul_8_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_8_m)");
                    return string;
                }
                break;
            case 57:
                if (lineCode.equals("9")) {
                    string = context.getString(R.string.line_seoul_9_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_9_m)");
                    return string;
                }
                break;
            case 3365:
                if (lineCode.equals("in")) {
                    string = context.getString(R.string.line_seoul_I_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_I_m)");
                    return string;
                }
                break;
            case 3673:
                if (lineCode.equals("sl")) {
                    string = context.getString(R.string.line_seoul_SILLIM_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SILLIM_m)");
                    return string;
                }
                break;
            case 104365:
                if (lineCode.equals("in2")) {
                    string = context.getString(R.string.line_seoul_I2_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_I2_m)");
                    return string;
                }
                break;
            case 115821:
                if (lineCode.equals("ujb")) {
                    string = context.getString(R.string.line_seoul_U_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_U_m)");
                    return string;
                }
                break;
            case 2098532:
                if (lineCode.equals("DJ31")) {
                    string = context.getString(R.string.line_daejeon_1_m);
                    Intrinsics.e(string, "context.getString(R.string.line_daejeon_1_m)");
                    return string;
                }
                break;
            case 2187967:
                if (lineCode.equals("GJ51")) {
                    string = context.getString(R.string.line_gwangju_1_m);
                    Intrinsics.e(string, "context.getString(R.string.line_gwangju_1_m)");
                    return string;
                }
                break;
            case 3052990:
                if (lineCode.equals("chun")) {
                    string = context.getString(R.string.line_seoul_G_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_G_m)");
                    return string;
                }
                break;
            case 3178592:
                if (lineCode.equals("gold")) {
                    string = context.getString(R.string.line_seoul_GOLD_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_GOLD_m)");
                    return string;
                }
                break;
            case 3254218:
                if (lineCode.equals("jabu")) {
                    string = context.getString(R.string.line_seoul_JABU_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_JABU_m)");
                    return string;
                }
                break;
            case 3297821:
                if (lineCode.equals("kong")) {
                    string = context.getString(R.string.line_seoul_A_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_A_m)");
                    return string;
                }
                break;
            case 3307160:
                if (lineCode.equals("kyeo")) {
                    string = context.getString(R.string.line_seoul_KK_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_KK_m)");
                    return string;
                }
                break;
            case 3307655:
                if (lineCode.equals("kyun")) {
                    string = context.getString(R.string.line_seoul_K_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_K_m)");
                    return string;
                }
                break;
            case 3526571:
                if (lineCode.equals("seoh")) {
                    string = context.getString(R.string.line_seoul_SE_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SE_m)");
                    return string;
                }
                break;
            case 3530378:
                if (lineCode.equals("sinb")) {
                    string = context.getString(R.string.line_seoul_S_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_S_m)");
                    return string;
                }
                break;
            case 3541557:
                if (lineCode.equals("subu")) {
                    string = context.getString(R.string.line_seoul_SUBU_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_SUBU_m)");
                    return string;
                }
                break;
            case 3590118:
                if (lineCode.equals("uise")) {
                    string = context.getString(R.string.line_seoul_W_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_W_m)");
                    return string;
                }
                break;
            case 3714895:
                if (lineCode.equals("yong")) {
                    string = context.getString(R.string.line_seoul_E_m);
                    Intrinsics.e(string, "context.getString(R.string.line_seoul_E_m)");
                    return string;
                }
                break;
            case 2049645:
                if (lineCode.equals("BU71")) {
                    string = context.getString(R.string.line_busan_1_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_1_m)");
                    return string;
                }
                break;
            case 2049646:
                if (lineCode.equals("BU72")) {
                    string = context.getString(R.string.line_busan_2_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_2_m)");
                    return string;
                }
                break;
            case 2049647:
                if (lineCode.equals("BU73")) {
                    string = context.getString(R.string.line_busan_3_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_3_m)");
                    return string;
                }
                break;
            case 2049648:
                if (lineCode.equals("BU74")) {
                    string = context.getString(R.string.line_busan_4_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_4_m)");
                    return string;
                }
                break;
            case 2049652:
                if (lineCode.equals("BU78")) {
                    string = context.getString(R.string.line_busan_dong_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_dong_m)");
                    return string;
                }
                break;
            case 2049653:
                if (lineCode.equals("BU79")) {
                    string = context.getString(R.string.line_busan_gim_m);
                    Intrinsics.e(string, "context.getString(R.string.line_busan_gim_m)");
                    return string;
                }
                break;
            case 2095680:
                if (lineCode.equals("DG41")) {
                    string = context.getString(R.string.line_daegu_1_m);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_1_m)");
                    return string;
                }
                break;
            case 2095681:
                if (lineCode.equals("DG42")) {
                    string = context.getString(R.string.line_daegu_2_m);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_2_m)");
                    return string;
                }
                break;
            case 2095682:
                if (lineCode.equals("DG43")) {
                    string = context.getString(R.string.line_daegu_3_m);
                    Intrinsics.e(string, "context.getString(R.string.line_daegu_3_m)");
                    return string;
                }
                break;
        }
        // Unknown codes give "", matching getLineName.
        return "";
    }

    /**
     * Collects the query parameters of uri into a map. Parameters named "link" or "continueUrl",
     * in any letter case, are not stored themselves. Instead their value is parsed as a URI and
     * its parameters are merged in, recursively for deeper nesting. Any exception ends the loop at
     * that level and returns what was gathered so far. An opaque URI, for which
     * getQueryParameterNames throws, gives an empty map.
     */
    public static HashMap parseQueryParams(Uri uri) {
        HashMap hashMap = new HashMap<>();
        try {
            for (String name : uri.getQueryParameterNames()) {
                // putAll overwrites existing keys. A nested key replaces an outer key stored
                // earlier, and an outer key met later replaces the nested one, so the result
                // depends on the order of names in uri.
                if (!name.equalsIgnoreCase("link") && !name.equalsIgnoreCase("continueUrl")) {
                    // For a repeated name, getQueryParameter returns only the first value, so
                    // later values are dropped. A null value is not stored.
                    String queryParameter = uri.getQueryParameter(name);
                    if (queryParameter != null) {
                        hashMap.put(name, queryParameter);
                    }
                } else {
                    // Nested links are flattened into the same map
                    hashMap.putAll(parseQueryParams(Uri.parse(uri.getQueryParameter(name))));
                }
            }
        } catch (Exception ignored) {}
        return hashMap;
    }
}
