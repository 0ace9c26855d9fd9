/*
 * Defines four DecisionMarker constants, a routine that turns the chains of a LayoutContainer into
 * solver equations, and a database builder factory that throws when its name check fails.
 * applyChain handles one orientation per call: it picks the horizontal or vertical chain array and
 * an anchor offset, collects each chain's members into its ChainState, then links every widget to
 * its predecessor and adds end, wrap-content and weight equations. It then places the chain
 * according to its style: packed, spread or spread-inside. The ChainState objects are shared
 * state: the collection pass writes into them once, and every later pass on the same chain reads
 * those results. buildDatabase does not depend on the rest and only builds a builder or throws.
 */
package app.metro.util;

import android.content.Context;

import i6.DecisionMarker;

import java.util.ArrayList;

import qf.StringChecks;

import v.SolverVariable;
import v.Solver;
import v.SolverRow;

import x.Anchor;
import x.ChainState;
import x.LayoutContainer;
import x.Widget;

import y1.RoomFactory;

/**
 * Library code that stood in MetroLineUtils beside the app's helpers, moved here unchanged: four
 * kotlinx.coroutines Symbol markers, ConstraintLayout's Chain.applyChainConstraints and Room's
 * databaseBuilder name check. Nothing in the app calls them, and under their scrambled names (i6,
 * v, x, y1, qf) they cannot compile against the real libraries, so this file stays out of the
 * build (build/excluded.txt).
 */
public final class MetroLineUtilsLibraryPart {
    /**
     * Each marker is built only from its own name string; neither method in this class reads these
     * constants.
     */
    public static final DecisionMarker NONE = new DecisionMarker("NONE");
    public static final DecisionMarker PENDING = new DecisionMarker("PENDING");
    public static final DecisionMarker NO_DECISION = new DecisionMarker("NO_DECISION");
    public static final DecisionMarker CONDITION_FALSE = new DecisionMarker("CONDITION_FALSE");

    // Adds the solver equations for every chain of the given orientation.
    public static void applyChain(LayoutContainer layout, Solver solver, ArrayList<Widget> toOptimize, int orientation) {
        // Orientation 0 selects the horizontal chains with anchor offset 0, and any other value
        // selects the vertical chains with offset 2. Throughout the method, index offset is a
        // widget's begin anchor and offset + 1 is its end anchor.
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
            offset = 2;
        }

        // Only the first chainCount entries of the array are read, so the array may be longer than
        // the count.
        for (int chainIdx = 0; chainIdx < chainCount; chainIdx++) {
            ChainState chain = chains[chainIdx];
            Widget head = chain.a;
            // Stays null unless the final centering step finds an end target for a spread or
            // spread-inside chain.
            SolverVariable centerEndTarget = null;

            // Collect the chain members once
            if (!chain.q) {
                // The collection pass uses the chain's own l as orientation and l * 2 as anchor
                // index, not the method's orientation argument.
                int chainOrientation = chain.l;
                int anchorIndex = chainOrientation * 2;
                Widget currentNode = head;
                Widget previous = currentNode;
                boolean chainEnd = false;
                // Each visited widget increments chain.i, including widgets whose j0 is 8. Its p0
                // and o0 slots for this orientation are cleared before they are relinked.
                while (!chainEnd) {
                    chain.i++;
                    currentNode.p0[chainOrientation] = null;
                    currentNode.o0[chainOrientation] = null;
                    Anchor[] anchors = currentNode.S;
                    // Widgets whose j0 is 8 are still counted in i and linked through p0, but they
                    // never become b, d, f or g and never enter h.
                    if (currentNode.j0 != 8) {
                        currentNode.computeAxis(chainOrientation);
                        anchors[anchorIndex].e();
                        anchors[anchorIndex + 1].e();
                        anchors[anchorIndex].e();
                        anchors[anchorIndex + 1].e();
                        // b ends up as the first widget that passes the j0 check and d as the last
                        // one, because d is overwritten on every such widget.
                        if (chain.b == null) {
                            chain.b = currentNode;
                        }
                        chain.d = currentNode;
                        int behaviour = currentNode.V[chainOrientation];
                        // Only widgets with behaviour 3 and a u value of 0, 2 or 3 are counted in
                        // j, and only their positive weights are summed into k. For example,
                        // weights 2, -1 and 1 give j = 3 and k = 3.
                        if (behaviour == 3) {
                            int matchDefault = currentNode.u[chainOrientation];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.j++;
                                float weight = currentNode.n0[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.k += weight;
                                }
                                if (currentNode.j0 != 8 && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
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
                                // f and g form a list linked through o0: f is the first counted
                                // widget, g is the latest, and each new one is attached behind the
                                // previous g.
                                if (chain.f == null) {
                                    chain.f = currentNode;
                                }
                                Widget lastMatch = chain.g;
                                if (lastMatch != null) {
                                    lastMatch.o0[chainOrientation] = currentNode;
                                }
                                chain.g = currentNode;
                            }
                        }
                    }
                    // previous equals currentNode only on the first iteration, so the head is
                    // never linked to itself through p0.
                    if (previous != currentNode) {
                        previous.p0[chainOrientation] = currentNode;
                    }
                    // A forward link counts only if the next widget's begin anchor points back at
                    // this widget. A one-sided connection ends the chain, and currentNode then
                    // stays on the last widget.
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
                // c becomes the widget where the walk stopped. e is that widget only for
                // horizontal chains with m set; otherwise e is the head.
                chain.c = currentNode;
                if (chainOrientation == 0 && chain.m) {
                    chain.e = currentNode;
                } else {
                    chain.e = head;
                }
                // p is true only when h received both a negative weight (n) and a non-negative one
                // (o).
                chain.p = chain.o && chain.n;
            }

            // q is set whether or not collection ran, so later calls on the same chain skip the
            // walk and reuse b, c, d, e, h, j and k.
            chain.q = true;
            // When a list is given, only chains whose head is in it get equations; a null list
            // processes every chain.
            if (toOptimize != null && !toOptimize.contains(head)) {
                continue;
            }

            Widget last = chain.c;
            Widget first = chain.b;
            Widget lastVisible = chain.d;
            Widget headWidget = chain.e;
            float totalWeights = chain.k;
            // Wrap content applies when the layout's V entry for this orientation is 2.
            boolean isWrapContent = layout.V[orientation] == 2;

            boolean isChainSpread;
            boolean isChainSpreadInside;
            boolean isChainPacked;
            int chainStyle;
            // The style is read from widget e: l0 for horizontal chains, m0 for vertical ones. A
            // value other than 0, 1 or 2 leaves all three flags false, so both spread branches are
            // skipped.
            if (orientation == 0) {
                chainStyle = headWidget.l0;
            } else {
                chainStyle = headWidget.m0;
            }
            isChainSpread = chainStyle == 0;
            isChainSpreadInside = chainStyle == 1;
            isChainPacked = chainStyle == 2;

            // Connect every widget of the chain to its predecessor
            Widget widget = head;
            boolean done = false;
            Anchor[] layoutAnchors;
            // Walks the same reciprocal links as the collection pass, starting at the head.
            // layout.S is read before the break so that layoutAnchors is set for the steps after
            // the loop.
            while (true) {
                layoutAnchors = layout.S;
                if (done) {
                    break;
                }
                Anchor begin = widget.S[offset];
                // Strength starts at 1 for packed chains and 4 otherwise. Inside a packed chain,
                // widgets other than the head and first rise to 8. In a non-packed chain, a linked
                // widget with behaviour 3 and u 0 drops to 5.
                int strength = isChainPacked ? 1 : 4;
                int margin = begin.e();
                int[] behaviours = widget.V;
                boolean isSpreadOnly = behaviours[orientation] == 3 && widget.u[orientation] == 0;
                // For widgets after the head, the target anchor's e() is added to the widget's
                // own, so the margin combines both sides.
                if (begin.f != null && widget != head) {
                    margin = begin.f.e() + margin;
                }
                if (isChainPacked && widget != head && widget != first) {
                    strength = 8;
                }
                if (begin.f != null) {
                    // The f call uses strength 6 for the first widget and 8 for the others. The e
                    // call uses 5 for the first widget of a packed chain whose U entry is set, and
                    // the computed strength otherwise.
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
                // With wrap content, every widget's begin is tied to the layout's begin at
                // strength 8. A widget with behaviour 3 whose j0 is not 8 also gets its end tied
                // to its begin at strength 5.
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
                if (next != null) {
                    widget = next;
                } else {
                    done = true;
                }
            }

            // End equations are added only when some widget passed the j0 check and the last
            // widget's end anchor has a target. Each call passes the end anchor's e() negated.
            if (lastVisible != null) {
                int endIndex = offset + 1;
                if (last.S[endIndex].f != null) {
                    Anchor end = lastVisible.S[endIndex];
                    // A non-packed chain whose last visible widget has behaviour 3 and u 0 and
                    // ends on the layout gets an e call at strength 5. A packed chain ending on
                    // the layout gets one at strength 4. The g call at strength 6 is added in
                    // either case.
                    if (lastVisible.V[orientation] == 3 && lastVisible.u[orientation] == 0 && !isChainPacked
                            && end.f.d == layout) {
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

            // With wrap content, the layout's end is tied to the last widget's end at strength 8,
            // with that end anchor's e() as margin.
            if (isWrapContent) {
                int endIndex = offset + 1;
                SolverVariable layoutEnd = layoutAnchors[endIndex].i;
                Anchor lastEnd = last.S[endIndex];
                solver.f(layoutEnd, lastEnd.i, lastEnd.e(), 8);
            }

            // Distribute the space between weighted widgets
            ArrayList<Widget> weighted = chain.h;
            // Weights are distributed only when h holds two or more widgets, because a single
            // widget has no partner to relate to.
            if (weighted != null) {
                int size = weighted.size();
                if (size > 1) {
                    // When h holds only negative weights (n set, p clear), totalWeights becomes
                    // the count j instead of the sum of positive weights.
                    if (chain.n && !chain.p) {
                        totalWeights = chain.j;
                    }
                    Widget lastMatch = null;
                    float lastWeight = 0.0F;
                    for (int index = 0; index < size; index++) {
                        Widget match = weighted.get(index);
                        float weight = match.n0[orientation];
                        Anchor[] matchAnchors = match.S;
                        // When the chain mixes signs, a negative weight gets an e call at strength
                        // 4 and is skipped; otherwise it is treated as 1. A zero weight gets an e
                        // call at strength 8 and is skipped, so it never becomes lastMatch.
                        if (weight < 0.0F) {
                            if (chain.p) {
                                solver.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 4);
                                continue;
                            }
                            weight = 1.0F;
                        }
                        if (weight == 0.0F) {
                            solver.e(matchAnchors[offset + 1].i, matchAnchors[offset].i, 0, 8);
                            continue;
                        }
                        // Each pair of consecutive weighted widgets adds one row through solver.c,
                        // which relates the previous widget's begin-end span to the current
                        // widget's span.
                        if (lastMatch != null) {
                            Anchor[] lastAnchors = lastMatch.S;
                            SolverVariable lastBegin = lastAnchors[offset].i;
                            SolverVariable lastEnd = lastAnchors[offset + 1].i;
                            SolverVariable matchBegin = matchAnchors[offset].i;
                            SolverVariable matchEnd = matchAnchors[offset + 1].i;
                            SolverRow row = solver.m();
                            row.b = 0.0F;
                            // Equal weights, or a zero total, give coefficients 1 and -1 on both
                            // spans. Otherwise the current span's coefficients are scaled by a
                            // ratio.
                            if (totalWeights != 0.0F && lastWeight != weight) {
                                if (lastWeight == 0.0F) {
                                    row.d.b(lastBegin, 1.0F);
                                    row.d.b(lastEnd, -1.0F);
                                } else if (weight == 0.0F) {
                                    row.d.b(matchBegin, 1.0F);
                                    row.d.b(matchEnd, -1.0F);
                                } else {
                                    // Example: lastWeight 2, weight 1 and totalWeights 3 give
                                    // (2/3)/(1/3) = 2, so the row holds lastBegin 1, lastEnd -1,
                                    // matchEnd 2 and matchBegin -2.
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

            // A chain with one visible widget, or any packed chain, is placed as one block. Its
            // first begin and last visible end are positioned between the head's begin target and
            // the last widget's end target, using bias g0 or h0 of widget e at strength 7. This
            // happens only when both targets exist.
            if (first != null && (first == lastVisible || isChainPacked)) {
                Anchor begin = head.S[offset];
                int endIndex = offset + 1;
                Anchor end = last.S[endIndex];
                SolverVariable beginTarget = begin.f != null ? begin.f.i : null;
                SolverVariable endTarget = end.f != null ? end.f.i : null;
                Anchor firstBegin = first.S[offset];
                if (lastVisible != null) {
                    end = lastVisible.S[endIndex];
                }
                if (beginTarget != null && endTarget != null) {
                    float bias = orientation == 0 ? headWidget.g0 : headWidget.h0;
                    int beginMargin = firstBegin.e();
                    int endMargin = end.e();
                    solver.b(firstBegin.i, beginTarget, beginMargin, bias, endTarget, end.i, endMargin, 7);
                }
            } else if (isChainSpread && first != null) {
                // applyFixedEquality holds when j is positive and equals i, meaning every visited
                // widget was counted; it raises the strength from 5 to 8. Three widgets that are
                // all counted give i = j = 3, hence 8.
                int visibleCount = chain.j;
                boolean applyFixedEquality = visibleCount > 0 && chain.i == visibleCount;
                Widget previousVisible = first;
                Widget nextWidget;
                for (Widget current = previousVisible; current != null; current = nextWidget) {
                    // The empty loop skips successors whose j0 is 8, leaving nextWidget on the
                    // next widget that passes that check, or null.
                    for (nextWidget = current.p0[orientation]; nextWidget != null && nextWidget.j0 == 8;
                            nextWidget = nextWidget.p0[orientation]) {
                    }
                    // Each widget followed by a passing widget, and the last visible one, is
                    // placed with bias 0.5. It sits between the previous visible widget's end (or
                    // the head's begin target, for the first widget) and the next widget's begin
                    // (or the last widget's end target).
                    if (nextWidget != null || current == lastVisible) {
                        Anchor[] currentAnchors = current.S;
                        Anchor beginAnchor = currentAnchors[offset];
                        SolverVariable begin = beginAnchor.i;
                        SolverVariable beginTarget = beginAnchor.f != null ? beginAnchor.f.i : null;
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
                            endMargin = nextAnchor.e() + endMargin;
                        }
                        // Margins add both neighbours' e() values. The first widget instead uses
                        // only its own begin e(), and the last visible widget only its own end
                        // e().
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
                    // previousVisible advances only past widgets whose j0 is not 8, so a widget
                    // with j0 8 never serves as a begin target.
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
                    // Spread-inside chains give these equations only to inner widgets; the first
                    // and last visible widgets are pinned below. When the next widget is the last
                    // visible one, nextWidget is cleared, so the targets become that widget's
                    // begin anchor and the current widget's own end.
                    if (current != first && current != lastVisible && nextWidget != null) {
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
                        // Strength is 8 under applyFixedEquality and 4 otherwise.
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
                // With several visible widgets, the first is tied to the head's begin target and
                // the last visible one to the last widget's end target, each at strength 5. With a
                // single visible widget, it is instead placed between both targets with bias 0.5.
                Anchor begin = first.S[offset];
                Anchor beginTarget = head.S[offset].f;
                Anchor[] lastVisibleAnchors = lastVisible.S;
                int endIndex = offset + 1;
                Anchor end = lastVisibleAnchors[endIndex];
                Anchor endTarget = last.S[endIndex].f;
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
                // For spread and spread-inside chains with several visible widgets, the span from
                // the first widget's begin to the last visible end is placed with bias 0.5 at
                // strength 5. It sits between the first widget's begin target and centerEndTarget.
                Anchor[] firstAnchors = first.S;
                Anchor begin = firstAnchors[offset];
                if (lastVisible == null) {
                    lastVisible = first;
                }
                int endIndex = offset + 1;
                Anchor end = lastVisible.S[endIndex];
                SolverVariable beginTarget = begin.f != null ? begin.f.i : null;
                SolverVariable endTarget = end.f != null ? end.f.i : null;
                // When widgets follow the last visible one, the end target comes from the last
                // widget's end anchor rather than from the last visible widget's own target.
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
                if (beginTarget != null && centerEndTarget != null) {
                    int beginMargin = begin.e();
                    int endMargin = lastVisible.S[endIndex].e();
                    solver.b(begin.i, beginTarget, beginMargin, 0.5F, centerEndTarget, end.i, endMargin, 5);
                }
            }
        }
    }

    /**
     * Returns a new builder for the context, class and name when StringChecks.w0 returns false for
     * the name; otherwise it throws IllegalArgumentException.
     */
    public static final RoomFactory.Builder buildDatabase(Context context, Class klass, String name) {
        if (!StringChecks.w0(name)) {
            return new RoomFactory.Builder(context, klass, name);
        }
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
    }
}
