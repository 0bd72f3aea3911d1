/*
 * Turns data-binding layout resource ids into the generated binding classes for four layouts of
 * this module, and turns the layouts' root-view tags back into resource ids. The static
 * layoutIdMap maps each R.layout id to a local constant from 1 to 4. getDataBinder looks that
 * constant up, checks the view's tag against the exact tag string expected for the layout, and
 * builds the matching binding. getLayoutId does the reverse lookup through InnerLayoutIdLookup,
 * whose keys are those same tag strings. collectDependencies names the mappers of two libraries
 * this module uses.
 */
package net.renleria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.renleria.databinding.LivingLeftFoulBindingImpl;
import net.renleria.databinding.LivingLeftLayoutBindingImpl;
import net.renleria.databinding.LivingRightFoulBindingImpl;
import net.renleria.databinding.SimpleLivingMiddleTimeLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_SIMPLELIVINGMIDDLETIMELAYOUT = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local constants start at 1 and 0 means
   * the layout is not one of these four.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  public static final int LAYOUT_LIVINGLEFTFOUL = 1;

  public static final int LAYOUT_LIVINGRIGHTFOUL = 3;

  public static final int LAYOUT_LIVINGLEFTLAYOUT = 2;

  static {
    layoutIdMap.put(R.layout.living_left_foul, LAYOUT_LIVINGLEFTFOUL);
    layoutIdMap.put(R.layout.living_left_layout, LAYOUT_LIVINGLEFTLAYOUT);
    layoutIdMap.put(R.layout.living_right_foul, LAYOUT_LIVINGRIGHTFOUL);
    layoutIdMap.put(R.layout.simple_living_middle_time_layout, LAYOUT_SIMPLELIVINGMIDDLETIMELAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id from anywhere else maps to 0, skips the block and ends in the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tag on its root view; a missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVINGLEFTFOUL: {
          // The tag must equal this string exactly, including the "_0" suffix; any other tag
          // throws an IllegalArgumentException that names the layout and the tag received.
          if("layout/living_left_foul_0".equals(tag)) {
            return new LivingLeftFoulBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for living_left_foul is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGLEFTLAYOUT: {
          if("layout/living_left_layout_0".equals(tag)) {
            return new LivingLeftLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for living_left_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGRIGHTFOUL: {
          if("layout/living_right_foul_0".equals(tag)) {
            return new LivingRightFoulBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for living_right_foul is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELIVINGMIDDLETIMELAYOUT: {
          if("layout/simple_living_middle_time_layout_0".equals(tag)) {
            return new SimpleLivingMiddleTimeLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_living_middle_time_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and for a known layout a null tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which is turned into 0 here rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that was never registered, and 0 is the only id
    // registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, each mapped back to
     * its layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/living_left_foul_0", R.layout.living_left_foul);
      sKeys.put("layout/living_left_layout_0", R.layout.living_left_layout);
      sKeys.put("layout/living_right_foul_0", R.layout.living_right_foul);
      sKeys.put("layout/simple_living_middle_time_layout_0", R.layout.simple_living_middle_time_layout);
    }
  }
}
