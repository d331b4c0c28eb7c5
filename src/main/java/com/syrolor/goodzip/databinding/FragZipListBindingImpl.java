/*
 * Locates fourteen frag_zip_list views once and applies no data. mapBindings fills fifteen slots
 * from sViewsWithIds. The private constructor sends slots 1 to 14 to the parent in its
 * alphabetical parameter order and keeps slot 0 as the root ConstraintLayout. The dirty flag only
 * goes from 0x1 to 0 via invalidateAll and executeBindings.
 */
package com.syrolor.goodzip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.R;

public class FragZipListBindingImpl extends FragZipListBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The fourteen ids take slots 1 to 14 in layout order, and root slot 0 brings the total to
        // the 15 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ll_select_all, 4);
        sViewsWithIds.put(R.id.cb, 5);
        sViewsWithIds.put(R.id.status_view, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.add, 9);
        sViewsWithIds.put(R.id.ll_edit, 10);
        sViewsWithIds.put(R.id.tv_compress, 11);
        sViewsWithIds.put(R.id.tv_rename, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.tv_del, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragZipListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragZipListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument looks up its slot: add reads 9 because add was put at 9, cancel reads 3,
        // cb 5 and contentView 7. Near the end, tvRename reads 12 and the last, tvShare, reads 13.
        // The four trailing TextViews are interchangeable to the compiler, so their indices must
        // match the map above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.classic.common.MultipleStatusView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind.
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
            // Reports pending work while the flag is non-zero. Reading under the lock sees writes
            // made on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
