/*
 * Turns a layout id and its root view into the matching generated binding object for Android data
 * binding. The static block fills INTERNAL_LAYOUT_ID_LOOKUP with fourteen accepted layout ids,
 * each mapped to one local code from 1 to 14. getDataBinder translates the incoming id through
 * that table, requires the view to carry a tag, and then requires the exact tag string for that
 * layout before constructing its binding. Ids not in the table yield null, while a recognized id
 * with a missing or different tag throws. collectDependencies supplies one further mapper from the
 * data binding library's base adapters.
 */
package com.calvetec.browser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ScrollSettingsBinding;
import app.binding.NavDrawerBinding;
import app.binding.MenuItemBinding;
import app.binding.HomeBinding;
import app.binding.ItemRowBinding;
import app.binding.SettingsBinding;
import app.binding.SettingsSwitchItemBinding;
import app.binding.BrowserMenuBinding;
import app.binding.EmptyStateButtonBinding;
import app.binding.DualButtonBinding;
import app.binding.HomeCardsBinding;
import app.binding.ScreenBinding;
import app.binding.HomeMenuBinding;
import app.binding.ViewPagerLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	
	/**
	 * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
	 * mean not found.
	 */
	private static final int LAYOUT_ACTIVITYHOMESCREEN = 1;
	
	private static final int LAYOUT_ACTIVITYMAIN = 2;
	
	private static final int LAYOUT_BOTTOMSHEETSEARCHENGINEOPTIONS = 3;
	
	private static final int LAYOUT_DIALOGHOMEDRAWER = 4;
	
	private static final int LAYOUT_DIALOGTABSMOREOPTIONS = 5;
	
	private static final int LAYOUT_FRAGMENTAUTHHOME = 6;
	
	private static final int LAYOUT_FRAGMENTHISTORY = 7;
	
	private static final int LAYOUT_FRAGMENTHOME = 8;
	
	private static final int LAYOUT_FRAGMENTSETTINGS = 9;
	
	private static final int LAYOUT_ITEMMENUITEMS = 10;
	
	private static final int LAYOUT_ITEMSIMPLETOOLBARWITHBLUEBG = 11;
	
	private static final int LAYOUT_ITEMTWOTVVERTICALWITHRADIO = 12;
	
	private static final int LAYOUT_LAYOUTEMPTYSTATE = 13;
	
	private static final int LAYOUT_SEARCHOPTIONS = 14;
	
	/**
	 * Capacity 14 fits the entries added below; the map is public and mutable, so anything put
	 * into it elsewhere also changes which ids getDataBinder accepts.
	 */
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);
	
	static {
		// Each key is a layoutId value getDataBinder accepts, and each maps to a different local
		// code, so every switch case below is reachable by exactly one id.
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558430, LAYOUT_ACTIVITYHOMESCREEN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558434, LAYOUT_ACTIVITYMAIN);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558459, LAYOUT_BOTTOMSHEETSEARCHENGINEOPTIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558485, LAYOUT_DIALOGHOMEDRAWER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558488, LAYOUT_DIALOGTABSMOREOPTIONS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558501, LAYOUT_FRAGMENTAUTHHOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558508, LAYOUT_FRAGMENTHISTORY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558509, LAYOUT_FRAGMENTHOME);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558512, LAYOUT_FRAGMENTSETTINGS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558549, LAYOUT_ITEMMENUITEMS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558552, LAYOUT_ITEMSIMPLETOOLBARWITHBLUEBG);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558556, LAYOUT_ITEMTWOTVVERTICALWITHRADIO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558561, LAYOUT_LAYOUTEMPTYSTATE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(2131558656, LAYOUT_SEARCHOPTIONS);
	}
	
	/**
	 * Builds a fresh single-element list on every call, holding a new base-adapters mapper
	 * instance.
	 */
	@Override
	public final List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}
	
	/**
	 * Resolution order is translate the id, require a tag, then match the expected tag string; for
	 * example layoutId 2131558509 maps to 8 (LAYOUT_FRAGMENTHOME), a view tagged
	 * "layout/fragment_home_0" yields a HomeMenuBinding, and any other tag throws
	 * IllegalArgumentException.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		// Unknown ids read back as 0 and go straight to the null return without touching the view.
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// The tag check precedes the switch, so a recognized layout with an untagged view
			// throws RuntimeException rather than IllegalArgumentException.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Every case either returns a binding or throws, so none falls through to the next
			// case or reaches the null return.
			switch(localizedLayoutId) {
				case  LAYOUT_ACTIVITYHOMESCREEN: {
					// equals is called on the literal, so a tag that is not a String fails the
					// comparison and reaches the throw.
					if("layout/activity_home_screen_0".equals(tag)) {
						return new ViewPagerLayoutBinding(bindingComponent, view);
					}
					// The message concatenates the received tag, which calls its toString.
					throw new IllegalArgumentException("The tag for activity_home_screen is invalid. Received: " + tag);
				}
				case  LAYOUT_ACTIVITYMAIN: {
					if("layout/activity_main_0".equals(tag)) {
						return new NavDrawerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
				}
				case  LAYOUT_BOTTOMSHEETSEARCHENGINEOPTIONS: {
					if("layout/bottom_sheet_search_engine_options_0".equals(tag)) {
						return new HomeBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for bottom_sheet_search_engine_options is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGHOMEDRAWER: {
					if("layout/dialog_home_drawer_0".equals(tag)) {
						return new SettingsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_home_drawer is invalid. Received: " + tag);
				}
				case  LAYOUT_DIALOGTABSMOREOPTIONS: {
					if("layout/dialog_tabs_more_options_0".equals(tag)) {
						return new BrowserMenuBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_tabs_more_options is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTAUTHHOME: {
					if("layout/fragment_auth_home_0".equals(tag)) {
						return new DualButtonBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_auth_home is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHISTORY: {
					if("layout/fragment_history_0".equals(tag)) {
						return new ScreenBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTHOME: {
					if("layout/fragment_home_0".equals(tag)) {
						return new HomeMenuBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
				}
				case  LAYOUT_FRAGMENTSETTINGS: {
					if("layout/fragment_settings_0".equals(tag)) {
						return new ScrollSettingsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMMENUITEMS: {
					if("layout/item_menu_items_0".equals(tag)) {
						return new MenuItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_menu_items is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMSIMPLETOOLBARWITHBLUEBG: {
					if("layout/item_simple_tool_bar_with_blue_bg_0".equals(tag)) {
						return new ItemRowBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_simple_tool_bar_with_blue_bg is invalid. Received: " + tag);
				}
				case  LAYOUT_ITEMTWOTVVERTICALWITHRADIO: {
					if("layout/item_two_tv_vertical_with_radio_0".equals(tag)) {
						return new SettingsSwitchItemBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_two_tv_vertical_with_radio is invalid. Received: " + tag);
				}
				case  LAYOUT_LAYOUTEMPTYSTATE: {
					if("layout/layout_empty_state_0".equals(tag)) {
						return new EmptyStateButtonBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_empty_state is invalid. Received: " + tag);
				}
				case  LAYOUT_SEARCHOPTIONS: {
					if("layout/search_options_0".equals(tag)) {
						return new HomeCardsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for search_options is invalid. Received: " + tag);
				}
			}
		}
		// Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
		return null;
	}
	
	/**
	 * With several root views only views[0] is inspected, and an empty array returns null before
	 * the id is looked up.
	 */
	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if(views.length == 0) {
			return null;
		}
		// Same translation as the single-view overload, so an unknown id again reads as 0.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			// As with one view, a recognized layout whose first view lacks a tag throws
			// RuntimeException.
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
}
