// Stand-in for MultipleStatusView (com.classic.common), which is not served: a RelativeLayout that
// switches between its XML-declared content children and an empty view (layout attribute
// app:emptyView, default R.layout.custom_empty_view) inflated on first use.
package com.classic.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Only switches between the content children and one empty view inflated on first use, while the
 * library's class also shows loading, error and no-network states.
 */
public class MultipleStatusView extends RelativeLayout {
    private final int emptyLayoutId;
    private View emptyView;
    /** Visibility each content child had before showEmpty hid it. */
    private final Map<View, Integer> savedVisibility = new HashMap<>();

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        try {
            emptyLayoutId = a.getResourceId(R.styleable.MultipleStatusView_emptyView,
                    com.syrolor.goodzip.R.layout.custom_empty_view);
        } finally {
            a.recycle();
        }
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
            addView(emptyView); // keeps the layout params its XML root declares
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == emptyView || savedVisibility.containsKey(child)) continue;
            savedVisibility.put(child, child.getVisibility());
            child.setVisibility(View.GONE);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        for (Map.Entry<View, Integer> e : savedVisibility.entrySet()) {
            e.getKey().setVisibility(e.getValue());
        }
        savedVisibility.clear();
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }
}
