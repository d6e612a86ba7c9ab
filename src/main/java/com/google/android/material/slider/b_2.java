/*
 * Accessibility support that exposes each entry of q.getValues() as a virtual view, indexed 0 to
 * size − 1. n maps a point to an index, o lists the indices, s carries out scroll and set-progress
 * actions, and u fills a node with range, description and bounds. Every method reads q.getValues()
 * afresh, so it follows changes to the value list.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

public final class b_2 extends x.b_2 {

    public final d_2 q;
    /**
     * Scratch Rect shared by n and u; it is passed to q.t right before each use.
     */
    public final Rect r = new Rect();

    public b_2(d_2 slider) {
        super(slider);
        this.q = slider;
    }

    @Override
    public final int n(float x, float y) {
        for (int i = 0; i < q.getValues().size(); i++) {
            Rect bounds = r;
            q.t(i, bounds);
            // Coordinates are truncated to int and the first match wins, so overlapping bounds go
            // to the lower index; -1 means no value was hit.
            if (bounds.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void o(ArrayList virtualViewIds) {
        for (int i = 0; i < q.getValues().size(); i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    public final boolean s(int virtualViewId, int action, Bundle arguments) {
        if (!q.isEnabled()) {
            return false;
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            // A zero step counts as 1.
            float stepSize = q.K;
            if (stepSize == 0.0F) {
                stepSize = 1.0F;
            }
            float f = (q.G - q.F) / stepSize;
            float max = 20;
            // More than 20 steps across q.G − q.F scales the step by round(f / 20): a range of 100
            // with step 1 gives f = 100 and a step of 5, and f = 30 gives round(1.5) = 2.
            if (!(f <= max)) {
                stepSize *= (float) Math.round(f / max);
            }
            float progressSign = action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -stepSize : stepSize;
            if (q.i()) {
                progressSign = -progressSign;
            }
            // The signed step is added to the current value at this index, then clamped to
            // [valueFrom, valueTo].
            progressSign += q.getValues().get(virtualViewId);
            float valueFrom = q.getValueFrom();
            float valueTo = q.getValueTo();
            if (progressSign < valueFrom) {
                progressSign = valueFrom;
            } else if (progressSign > valueTo) {
                progressSign = valueTo;
            }
            // Only if q.r accepts the value do q.u, a redraw and p(virtualViewId) run and the
            // action report true.
            if (q.r(progressSign, virtualViewId)) {
                q.u();
                q.postInvalidate();
                p(virtualViewId);
                return true;
            }
            return false;
        }
        if (action != android.R.id.accessibilityActionSetProgress) {
            return false;
        }
        // The progress argument goes to q.r without the clamping the scroll path applies.
        if (arguments != null && arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE) && q.r(arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE), virtualViewId)) {
            q.u();
            q.postInvalidate();
            p(virtualViewId);
            return true;
        }
        return false;
    }

    @Override
    public final void u(int virtualViewId, w.c_2 node) {
        node.b(w.b_2.o);
        List<Float> values = q.getValues();
        float f = values.get(virtualViewId);
        float valueFrom = q.getValueFrom();
        float valueTo = q.getValueTo();
        // Scroll actions are offered only when enabled and only toward room left: a value at
        // valueFrom gets no backward action, one at valueTo no forward action.
        if (q.isEnabled()) {
            if (f > valueFrom) {
                node.a(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            if (f < valueTo) {
                node.a(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
        }
        // Range type 1 is RangeInfo.RANGE_TYPE_FLOAT.
        node.a.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, f));
        node.h(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        if (q.getContentDescription() != null) {
            sb.append(q.getContentDescription()).append(",");
        }
        // Position labels need two or more values: for [2, 5, 8] index 0 gets the range-start
        // string, 1 none, and 2 the range-end string, each followed by q.e(f); a single value
        // keeps only the content description part.
        if (values.size() > 1) {
            sb.append(virtualViewId == q.getValues().size() - 1 ? q.getContext().getString(R.string.material_slider_range_end) : virtualViewId == 0 ? q.getContext().getString(R.string.material_slider_range_start) : "");
            sb.append(q.e(f));
        }
        node.j(sb.toString());
        Rect rect = r;
        q.t(virtualViewId, rect);
        node.g(rect);
    }
}
