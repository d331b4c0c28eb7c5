/*
 * Finds twenty-one frag_vip views once and applies no data afterwards. The public constructor has
 * mapBindings walk the root into a 22-slot array keyed by sViewsWithIds. The private constructor
 * reorders those slots into the parent's alphabetical parameter list and keeps slot 0 as the root
 * ConstraintLayout. The dirty flag only moves between 0x1 and 0 through invalidateAll and
 * executeBindings.
 */
package com.syrolor.goodzip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public class FragVipBindingImpl extends FragVipBinding {

    /**
     * Null because there are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 follow the ids in layout order, and root slot 0 makes 22, the size passed
        // to mapBindings. Adding an id needs a new slot, a bigger count and a new constructor
        // argument in the right position.
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.photo, 2);
        sViewsWithIds.put(R.id.user, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.hint, 6);
        sViewsWithIds.put(R.id.ll_ali, 7);
        sViewsWithIds.put(R.id.cb_ali, 8);
        sViewsWithIds.put(R.id.ll_weixin, 9);
        sViewsWithIds.put(R.id.cb_weixin, 10);
        sViewsWithIds.put(R.id.pay, 11);
        sViewsWithIds.put(R.id.cb_rule, 12);
        sViewsWithIds.put(R.id.tv_rule, 13);
        sViewsWithIds.put(R.id.rv_empty_menu, 14);
        sViewsWithIds.put(R.id.rv_empty_menu2, 15);
        sViewsWithIds.put(R.id.title_bg, 16);
        sViewsWithIds.put(R.id.cl_bottom, 17);
        sViewsWithIds.put(R.id.pay2, 18);
        sViewsWithIds.put(R.id.pay3, 19);
        sViewsWithIds.put(R.id.cb_rule2, 20);
        sViewsWithIds.put(R.id.tv_rule2, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id. cbAli comes first and reads bindings[8] because
        // cb_ali was put at 8; cbRule reads 12, nsv reads 1, and user comes last and reads 3. With
        // eight TextView slots, a wrong index still casts and silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts every id and stores nothing, as the class has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass just sets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
