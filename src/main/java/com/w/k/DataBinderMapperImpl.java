/*
 * Resolves a layout resource id and its inflated root view to the binding class for that layout,
 * for sixteen layouts. getDataBinder turns the resource id into a small code through layoutCodes,
 * then checks the root view's tag against the expected "layout/<name>_0" string before it builds
 * the binding. getLayoutId runs the reverse path, from tag to resource id, through LayoutIds.
 * convertBrIdToString names variable ids from BrIds, and collectDependencies returns the mappers
 * of other packages so that layouts unknown here can be resolved there. All three tables are
 * static and are filled once when the class loads.
 */
package com.w.k;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.util.text.strings.FormatUtils;
import com.w.k.databinding.DialogScoreBindingImpl;
import com.w.k.databinding.DialogSettingsBindingImpl;
import com.w.k.databinding.ViewAlertBindingImpl;
import com.w.k.databinding.ViewAlertDetailsBindingImpl;
import com.w.k.databinding.ViewCityBindingImpl;
import com.w.k.databinding.ViewCurrentBindingImpl;
import com.w.k.databinding.ViewDailyItemBindingImpl;
import com.w.k.databinding.ViewHourItemBindingImpl;
import com.w.k.databinding.ViewMainBindingImpl;
import com.w.k.databinding.ViewRadarBindingImpl;
import com.w.k.databinding.ViewSearchBindingImpl;
import com.w.k.databinding.ViewSettingsBindingImpl;
import com.w.k.databinding.ViewWeatherBindingImpl;
import com.w.k.databinding.ViewWeatherDetailsBindingImpl;
import com.w.k.databinding.WeatherContentBindingImpl;
import com.w.k.databinding.WeatherMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to a code from 1 to 16 for the switch in getDataBinder. Code 0 is
   * reserved because SparseIntArray.get returns 0 for a missing key, so codes must stay positive.
   * Each new layout needs an entry here, a case in the switch and a tag in LayoutIds.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(16);

  static {
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.dialog_score, 1);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.dialog_settings, 2);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_alert, 3);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_alert_details, 4);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_city, 5);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_current, 6);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_daily_item, 7);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_hour_item, 8);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_main, 9);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_radar, 10);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_search, 11);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_settings, 12);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_weather, 13);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.view_weather_details, 14);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.weather_content, 15);
    layoutCodes.put(com.jaldafen.weather.widget.R.layout.weather_menu, 16);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips straight to the null return so the caller can try
    // the dependency mappers.
    int code = layoutCodes.get(layoutId);
    if (code > 0) {
      Object tag = view.getTag();
      // The tag is what ties the inflated view to one layout, so a known layout whose root has no
      // tag fails loudly here instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its layout. For example, the view_city layout
      // gives code 5, and a root tagged "layout/view_city_0" yields a ViewCityBindingImpl, while
      // any other tag throws.
      switch(code) {
        case  1: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new DialogScoreBindingImpl(component, view);
          }
          // A tag that belongs to another layout, or any other object, ends here with an
          // IllegalArgumentException that names the expected layout and the received tag.
          throw new IllegalArgumentException(FormatUtils.format("The tag for dialog_score is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dialog_settings_0".equals(tag)) {
            return new DialogSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for dialog_settings is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/view_alert_0".equals(tag)) {
            return new ViewAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_alert is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/view_alert_details_0".equals(tag)) {
            return new ViewAlertDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_alert_details is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/view_city_0".equals(tag)) {
            return new ViewCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_city is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/view_current_0".equals(tag)) {
            return new ViewCurrentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_current is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/view_daily_item_0".equals(tag)) {
            return new ViewDailyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_daily_item is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/view_hour_item_0".equals(tag)) {
            return new ViewHourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_hour_item is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/view_main_0".equals(tag)) {
            return new ViewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_main is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/view_radar_0".equals(tag)) {
            return new ViewRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_radar is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/view_search_0".equals(tag)) {
            return new ViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_search is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/view_settings_0".equals(tag)) {
            return new ViewSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_settings is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/view_weather_0".equals(tag)) {
            return new ViewWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_weather is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/view_weather_details_0".equals(tag)) {
            return new ViewWeatherDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for view_weather_details is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/weather_content_0".equals(tag)) {
            return new WeatherContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for weather_content is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/weather_menu_0".equals(tag)) {
            return new WeatherMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(FormatUtils.format("The tag for weather_menu is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from layoutCodes, since each known code either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input has no root to read, so no binding is built.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first root carries a tag. No case builds a
    // binding from several roots, so the method returns null for every input that does not throw.
    int code = layoutCodes.get(layoutId);
    if (code > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for any unknown tag, so callers test a single
    // sentinel.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check in getDataBinder: "layout/view_main_0" returns the view_main
    // resource id, and a tag missing from the table gives 0 rather than unboxing a null Integer.
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 have names; any other id gives null from SparseArray.get.
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers from other packages, in a fixed order, so that layouts and variable ids unknown here
    // can be resolved by them. The capacity of 3 matches the three entries added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zaltario.DataBinderMapperImpl());
    return result;
  }

  public static class BrIds {
    /**
     * Binding variable ids and their names. Id 2, "dialog", is the id that the dialog bindings'
     * setVariable accepts, so these numbers must match what the bindings test for.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "activity");
      brIdNames.put(2, "dialog");
      brIdNames.put(3, "fragment");
    }
  }

  public static class LayoutIds {
    /**
     * Tag string to layout resource id, used by getLayoutId. Each key must equal the tag string
     * tested in the matching switch case of getDataBinder, or the two lookups disagree.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(16);

    static {
      tagToLayoutId.put("layout/dialog_score_0", com.jaldafen.weather.widget.R.layout.dialog_score);
      tagToLayoutId.put("layout/dialog_settings_0", com.jaldafen.weather.widget.R.layout.dialog_settings);
      tagToLayoutId.put("layout/view_alert_0", com.jaldafen.weather.widget.R.layout.view_alert);
      tagToLayoutId.put("layout/view_alert_details_0", com.jaldafen.weather.widget.R.layout.view_alert_details);
      tagToLayoutId.put("layout/view_city_0", com.jaldafen.weather.widget.R.layout.view_city);
      tagToLayoutId.put("layout/view_current_0", com.jaldafen.weather.widget.R.layout.view_current);
      tagToLayoutId.put("layout/view_daily_item_0", com.jaldafen.weather.widget.R.layout.view_daily_item);
      tagToLayoutId.put("layout/view_hour_item_0", com.jaldafen.weather.widget.R.layout.view_hour_item);
      tagToLayoutId.put("layout/view_main_0", com.jaldafen.weather.widget.R.layout.view_main);
      tagToLayoutId.put("layout/view_radar_0", com.jaldafen.weather.widget.R.layout.view_radar);
      tagToLayoutId.put("layout/view_search_0", com.jaldafen.weather.widget.R.layout.view_search);
      tagToLayoutId.put("layout/view_settings_0", com.jaldafen.weather.widget.R.layout.view_settings);
      tagToLayoutId.put("layout/view_weather_0", com.jaldafen.weather.widget.R.layout.view_weather);
      tagToLayoutId.put("layout/view_weather_details_0", com.jaldafen.weather.widget.R.layout.view_weather_details);
      tagToLayoutId.put("layout/weather_content_0", com.jaldafen.weather.widget.R.layout.weather_content);
      tagToLayoutId.put("layout/weather_menu_0", com.jaldafen.weather.widget.R.layout.weather_menu);
    }
  }
}
