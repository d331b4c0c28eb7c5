/*
 * Turns an inflated layout into its generated binding object. A layout resource id is first
 * reduced to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the other way, from a tag string back to the resource id, using a second
 * table whose keys must stay identical to the tags tested in the switch. Layouts outside the
 * tables give null or 0, and collectDependencies lists two more mappers from libraries.
 */
package com.syrolor.goodzip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrolor.goodzip.databinding.ActCompressBindingImpl;
import com.syrolor.goodzip.databinding.ActFolderBindingImpl;
import com.syrolor.goodzip.databinding.ActMainBindingImpl;
import com.syrolor.goodzip.databinding.ActPreviewBindingImpl;
import com.syrolor.goodzip.databinding.ActSelectFileBindingImpl;
import com.syrolor.goodzip.databinding.ActSettingBindingImpl;
import com.syrolor.goodzip.databinding.ActSplashBindingImpl;
import com.syrolor.goodzip.databinding.ActWebBindingImpl;
import com.syrolor.goodzip.databinding.ActZipDetailsBindingImpl;
import com.syrolor.goodzip.databinding.FolderEmptyViewBindingImpl;
import com.syrolor.goodzip.databinding.FragHomeBindingImpl;
import com.syrolor.goodzip.databinding.FragMineBindingImpl;
import com.syrolor.goodzip.databinding.FragNoTabBindingImpl;
import com.syrolor.goodzip.databinding.FragTabBindingImpl;
import com.syrolor.goodzip.databinding.FragTabItemBindingImpl;
import com.syrolor.goodzip.databinding.FragVipBindingImpl;
import com.syrolor.goodzip.databinding.FragZipListBindingImpl;
import com.syrolor.goodzip.databinding.PopCompressBindingImpl;
import com.syrolor.goodzip.databinding.PopHintBindingImpl;
import com.syrolor.goodzip.databinding.PopLogin2BindingImpl;
import com.syrolor.goodzip.databinding.PopLoginBindingImpl;
import com.syrolor.goodzip.databinding.PopNewFolderBindingImpl;
import com.syrolor.goodzip.databinding.PopSplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once, when this class or one of its
 * holder classes is first initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 23, with none at 0, because SparseIntArray.get returns 0 for a key
   * it does not hold, so 0 has to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTCOMPRESS = 1;

  private static final int LAYOUT_ACTFOLDER = 2;

  private static final int LAYOUT_ACTMAIN = 3;

  private static final int LAYOUT_ACTPREVIEW = 4;

  private static final int LAYOUT_ACTSELECTFILE = 5;

  private static final int LAYOUT_ACTSETTING = 6;

  private static final int LAYOUT_ACTSPLASH = 7;

  private static final int LAYOUT_ACTWEB = 8;

  private static final int LAYOUT_ACTZIPDETAILS = 9;

  private static final int LAYOUT_FOLDEREMPTYVIEW = 10;

  private static final int LAYOUT_FRAGHOME = 11;

  private static final int LAYOUT_FRAGMINE = 12;

  private static final int LAYOUT_FRAGNOTAB = 13;

  private static final int LAYOUT_FRAGTAB = 14;

  private static final int LAYOUT_FRAGTABITEM = 15;

  private static final int LAYOUT_FRAGVIP = 16;

  private static final int LAYOUT_FRAGZIPLIST = 17;

  private static final int LAYOUT_POPCOMPRESS = 18;

  private static final int LAYOUT_POPHINT = 19;

  private static final int LAYOUT_POPLOGIN = 20;

  private static final int LAYOUT_POPLOGIN2 = 21;

  private static final int LAYOUT_POPNEWFOLDER = 22;

  private static final int LAYOUT_POPSPLASH = 23;

  /**
   * Maps each layout resource id to its local code; the capacity of 23 matches the 23 entries put
   * in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout needs three things: an entry here, a new case in getDataBinder and a tag key
    // in InnerLayoutIdLookup. Without the entry here, the layout resolves to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_compress, LAYOUT_ACTCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_folder, LAYOUT_ACTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_preview, LAYOUT_ACTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_select_file, LAYOUT_ACTSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setting, LAYOUT_ACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_web, LAYOUT_ACTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_zip_details, LAYOUT_ACTZIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_empty_view, LAYOUT_FOLDEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_mine, LAYOUT_FRAGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_no_tab, LAYOUT_FRAGNOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tab, LAYOUT_FRAGTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tab_item, LAYOUT_FRAGTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vip, LAYOUT_FRAGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_zip_list, LAYOUT_FRAGZIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_compress, LAYOUT_POPCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_hint, LAYOUT_POPHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_login, LAYOUT_POPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_login2, LAYOUT_POPLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_new_folder, LAYOUT_POPNEWFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_splash, LAYOUT_POPSPLASH);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.act_main gives code 3, the tag
   * "layout/act_main_0" matches, and a new ActMainBindingImpl is returned. The same layout with
   * tag "layout/act_main_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts are never required to
      // carry one.
      final Object tag = view.getTag();
      // A known layout with no tag fails with a RuntimeException rather than returning null, so a
      // missing tag is not mistaken for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The string literal is the receiver of equals, so
      // a tag that is not an equal String fails the test and reaches the exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTCOMPRESS: {
          if("layout/act_compress_0".equals(tag)) {
            return new ActCompressBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root view's tag names another layout or
          // variant; the message includes the tag received.
          throw new IllegalArgumentException("The tag for act_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFOLDER: {
          if("layout/act_folder_0".equals(tag)) {
            return new ActFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPREVIEW: {
          if("layout/act_preview_0".equals(tag)) {
            return new ActPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSELECTFILE: {
          if("layout/act_select_file_0".equals(tag)) {
            return new ActSelectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_select_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTING: {
          if("layout/act_setting_0".equals(tag)) {
            return new ActSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEB: {
          if("layout/act_web_0".equals(tag)) {
            return new ActWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTZIPDETAILS: {
          if("layout/act_zip_details_0".equals(tag)) {
            return new ActZipDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_zip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDEREMPTYVIEW: {
          if("layout/folder_empty_view_0".equals(tag)) {
            return new FolderEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOME: {
          if("layout/frag_home_0".equals(tag)) {
            return new FragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMINE: {
          if("layout/frag_mine_0".equals(tag)) {
            return new FragMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNOTAB: {
          if("layout/frag_no_tab_0".equals(tag)) {
            return new FragNoTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_no_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGTAB: {
          if("layout/frag_tab_0".equals(tag)) {
            return new FragTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGTABITEM: {
          if("layout/frag_tab_item_0".equals(tag)) {
            return new FragTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGVIP: {
          if("layout/frag_vip_0".equals(tag)) {
            return new FragVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGZIPLIST: {
          if("layout/frag_zip_list_0".equals(tag)) {
            return new FragZipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_zip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMPRESS: {
          if("layout/pop_compress_0".equals(tag)) {
            return new PopCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_POPHINT: {
          if("layout/pop_hint_0".equals(tag)) {
            return new PopHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOGIN: {
          if("layout/pop_login_0".equals(tag)) {
            return new PopLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_login is invalid. Received: " + tag);
        }
        case  LAYOUT_POPLOGIN2: {
          if("layout/pop_login2_0".equals(tag)) {
            return new PopLogin2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_login2 is invalid. Received: " + tag);
        }
        case  LAYOUT_POPNEWFOLDER: {
          if("layout/pop_new_folder_0".equals(tag)) {
            return new PopNewFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_new_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSPLASH: {
          if("layout/pop_splash_0".equals(tag)) {
            return new PopSplashBindingImpl(component, view);
          }
          // Every code from 1 to 23 has a case like this one, and each case either returns a
          // binding or throws.
          throw new IllegalArgumentException("The tag for pop_splash is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since each known code is
    // handled by a case above.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views; only views[0] supplies the tag
   * that is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so indexing views[0] below never goes
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The first element must be non-null, since its tag is read directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here. After the tag check, every known layout falls
      // through to the null return, while a known layout whose first view has no tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to the layout resource id. For example,
   * "layout/frag_home_0" gives R.layout.frag_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0, the same value returned for tags not in the table.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys here is what initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, for example a suffix other than _0. Unboxing happens only when an
    // entry exists, so no NullPointerException arises.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id back into its name. Id 0 gives "_all", and any other id gives null
   * because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers of other modules so their layouts can be resolved as well. A new list is built
   * on every call, sized for its two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper generated in the com.chad.library package.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first access to sKeys in convertBrIdToString, not
   * when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the _all property, matching BR._all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialized on the first getLayoutId call that gets past
   * the null check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Keys must equal the tag strings tested in getDataBinder. A mismatch would make getLayoutId
      // return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/act_compress_0", com.syrolor.goodzip.R.layout.act_compress);
      sKeys.put("layout/act_folder_0", com.syrolor.goodzip.R.layout.act_folder);
      sKeys.put("layout/act_main_0", com.syrolor.goodzip.R.layout.act_main);
      sKeys.put("layout/act_preview_0", com.syrolor.goodzip.R.layout.act_preview);
      sKeys.put("layout/act_select_file_0", com.syrolor.goodzip.R.layout.act_select_file);
      sKeys.put("layout/act_setting_0", com.syrolor.goodzip.R.layout.act_setting);
      sKeys.put("layout/act_splash_0", com.syrolor.goodzip.R.layout.act_splash);
      sKeys.put("layout/act_web_0", com.syrolor.goodzip.R.layout.act_web);
      sKeys.put("layout/act_zip_details_0", com.syrolor.goodzip.R.layout.act_zip_details);
      sKeys.put("layout/folder_empty_view_0", com.syrolor.goodzip.R.layout.folder_empty_view);
      sKeys.put("layout/frag_home_0", com.syrolor.goodzip.R.layout.frag_home);
      sKeys.put("layout/frag_mine_0", com.syrolor.goodzip.R.layout.frag_mine);
      sKeys.put("layout/frag_no_tab_0", com.syrolor.goodzip.R.layout.frag_no_tab);
      sKeys.put("layout/frag_tab_0", com.syrolor.goodzip.R.layout.frag_tab);
      sKeys.put("layout/frag_tab_item_0", com.syrolor.goodzip.R.layout.frag_tab_item);
      sKeys.put("layout/frag_vip_0", com.syrolor.goodzip.R.layout.frag_vip);
      sKeys.put("layout/frag_zip_list_0", com.syrolor.goodzip.R.layout.frag_zip_list);
      sKeys.put("layout/pop_compress_0", com.syrolor.goodzip.R.layout.pop_compress);
      sKeys.put("layout/pop_hint_0", com.syrolor.goodzip.R.layout.pop_hint);
      sKeys.put("layout/pop_login_0", com.syrolor.goodzip.R.layout.pop_login);
      sKeys.put("layout/pop_login2_0", com.syrolor.goodzip.R.layout.pop_login2);
      sKeys.put("layout/pop_new_folder_0", com.syrolor.goodzip.R.layout.pop_new_folder);
      // The values are resource ids, the same ones used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so
      // both tables describe the same 23 layouts.
      sKeys.put("layout/pop_splash_0", com.syrolor.goodzip.R.layout.pop_splash);
    }
  }
}
