/*
 * Maps this app's layout resource ids to the classes that bind data into those layouts, and maps
 * back from a root-view tag to a layout id and from a binding-variable id to its name. A layout
 * resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 52.
 * The switch in getDataBinder then picks the matching binding class, building it only if the root
 * view's tag equals the one string accepted for that layout. getLayoutId runs the other way,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are filled
 * in static initializers and only read afterwards.
 */
package mk.mcc.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mk.mcc.android.databinding.ActivityMainBindingImpl;
import mk.mcc.android.databinding.AddressBottomSheetBindingImpl;
import mk.mcc.android.databinding.BottomNavigationBindingImpl;
import mk.mcc.android.databinding.BottomSheetBindingImpl;
import mk.mcc.android.databinding.CardDatesInfoBindingImpl;
import mk.mcc.android.databinding.CardIncidentInfoBindingImpl;
import mk.mcc.android.databinding.CardMainInfoBindingImpl;
import mk.mcc.android.databinding.FragmentAttachmentsBindingImpl;
import mk.mcc.android.databinding.FragmentChatBindingImpl;
import mk.mcc.android.databinding.FragmentDeviceInfoBindingImpl;
import mk.mcc.android.databinding.FragmentFilterListBindingImpl;
import mk.mcc.android.databinding.FragmentHistoryBindingImpl;
import mk.mcc.android.databinding.FragmentHistoryItemBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentAttachmentsBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentChatBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentDetailsBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentDeviceInfoBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentListBindingImpl;
import mk.mcc.android.databinding.FragmentIncidentTaskListBindingImpl;
import mk.mcc.android.databinding.FragmentListBindingImpl;
import mk.mcc.android.databinding.FragmentLoginBindingImpl;
import mk.mcc.android.databinding.FragmentNotificationBindingImpl;
import mk.mcc.android.databinding.FragmentSettingsBindingImpl;
import mk.mcc.android.databinding.FragmentTaskCloseBindingImpl;
import mk.mcc.android.databinding.FragmentTaskDetailsBindingImpl;
import mk.mcc.android.databinding.InfoTaskCloseBindingImpl;
import mk.mcc.android.databinding.InfoTaskExpandableBindingImpl;
import mk.mcc.android.databinding.InfoTaskMainBindingImpl;
import mk.mcc.android.databinding.ItemIncidentBindingImpl;
import mk.mcc.android.databinding.ItemTagBindingImpl;
import mk.mcc.android.databinding.ItemTaskProgressBindingImpl;
import mk.mcc.android.databinding.MenuIconNotificationLayoutBindingImpl;
import mk.mcc.android.databinding.MessageDateBindingImpl;
import mk.mcc.android.databinding.MessageEngineerBindingImpl;
import mk.mcc.android.databinding.MessageEngineerWaitBindingImpl;
import mk.mcc.android.databinding.MessageSystemBindingImpl;
import mk.mcc.android.databinding.MessageSystemWaitBindingImpl;
import mk.mcc.android.databinding.MessageUpdateBindingImpl;
import mk.mcc.android.databinding.NotificationItemDateBindingImpl;
import mk.mcc.android.databinding.NotificationItemFirebaseBindingImpl;
import mk.mcc.android.databinding.OpenIncidentButtonBindingImpl;
import mk.mcc.android.databinding.ToolbarBindingImpl;
import mk.mcc.android.databinding.ViewChatBindingImpl;
import mk.mcc.android.databinding.ViewCodeSelectionBindingImpl;
import mk.mcc.android.databinding.ViewDateSelectionBindingImpl;
import mk.mcc.android.databinding.ViewEmtyListBindingImpl;
import mk.mcc.android.databinding.ViewFilterCreateBindingImpl;
import mk.mcc.android.databinding.ViewFilterListBindingImpl;
import mk.mcc.android.databinding.ViewNotesBindingImpl;
import mk.mcc.android.databinding.ViewNotificationsBindingImpl;
import mk.mcc.android.databinding.ViewSwitchBindingImpl;
import mk.mcc.android.databinding.ViewTagListBindingImpl;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder with the accepted tag
 * string, and the same tag string in InnerLayoutIdLookup. Adding or renaming a layout in only some
 * of them makes lookups return null or 0, or makes getDataBinder throw for a view whose tag no
 * longer matches. The class has no instance fields, so one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 52 without gaps, in alphabetical order of layout name. 0 is never
   * assigned, and it must stay unassigned: SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder treats 0 as a layout that does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDRESSBOTTOMSHEET = 2;

  private static final int LAYOUT_BOTTOMNAVIGATION = 3;

  private static final int LAYOUT_BOTTOMSHEET = 4;

  private static final int LAYOUT_CARDDATESINFO = 5;

  private static final int LAYOUT_CARDINCIDENTINFO = 6;

  private static final int LAYOUT_CARDMAININFO = 7;

  private static final int LAYOUT_FRAGMENTATTACHMENTS = 8;

  private static final int LAYOUT_FRAGMENTCHAT = 9;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 10;

  private static final int LAYOUT_FRAGMENTFILTERLIST = 11;

  private static final int LAYOUT_FRAGMENTHISTORY = 12;

  private static final int LAYOUT_FRAGMENTHISTORYITEM = 13;

  private static final int LAYOUT_FRAGMENTINCIDENTATTACHMENTS = 14;

  private static final int LAYOUT_FRAGMENTINCIDENTCHAT = 15;

  private static final int LAYOUT_FRAGMENTINCIDENTDETAILS = 16;

  private static final int LAYOUT_FRAGMENTINCIDENTDEVICEINFO = 17;

  private static final int LAYOUT_FRAGMENTINCIDENTLIST = 18;

  private static final int LAYOUT_FRAGMENTINCIDENTTASKLIST = 19;

  private static final int LAYOUT_FRAGMENTLIST = 20;

  private static final int LAYOUT_FRAGMENTLOGIN = 21;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 22;

  private static final int LAYOUT_FRAGMENTSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTTASKCLOSE = 24;

  private static final int LAYOUT_FRAGMENTTASKDETAILS = 25;

  private static final int LAYOUT_INFOTASKCLOSE = 26;

  private static final int LAYOUT_INFOTASKEXPANDABLE = 27;

  private static final int LAYOUT_INFOTASKMAIN = 28;

  private static final int LAYOUT_ITEMINCIDENT = 29;

  private static final int LAYOUT_ITEMTAG = 30;

  private static final int LAYOUT_ITEMTASKPROGRESS = 31;

  private static final int LAYOUT_MENUICONNOTIFICATIONLAYOUT = 32;

  private static final int LAYOUT_MESSAGEDATE = 33;

  private static final int LAYOUT_MESSAGEENGINEER = 34;

  private static final int LAYOUT_MESSAGEENGINEERWAIT = 35;

  private static final int LAYOUT_MESSAGESYSTEM = 36;

  private static final int LAYOUT_MESSAGESYSTEMWAIT = 37;

  private static final int LAYOUT_MESSAGEUPDATE = 38;

  private static final int LAYOUT_NOTIFICATIONITEMDATE = 39;

  private static final int LAYOUT_NOTIFICATIONITEMFIREBASE = 40;

  private static final int LAYOUT_OPENINCIDENTBUTTON = 41;

  private static final int LAYOUT_TOOLBAR = 42;

  private static final int LAYOUT_VIEWCHAT = 43;

  private static final int LAYOUT_VIEWCODESELECTION = 44;

  private static final int LAYOUT_VIEWDATESELECTION = 45;

  private static final int LAYOUT_VIEWEMTYLIST = 46;

  private static final int LAYOUT_VIEWFILTERCREATE = 47;

  private static final int LAYOUT_VIEWFILTERLIST = 48;

  private static final int LAYOUT_VIEWNOTES = 49;

  private static final int LAYOUT_VIEWNOTIFICATIONS = 50;

  private static final int LAYOUT_VIEWSWITCH = 51;

  /**
   * The highest local number, 52, equals the number of layouts. It also equals the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, so all three must change
   * together.
   */
  private static final int LAYOUT_VIEWTAGLIST = 52;

  /**
   * Keyed by the platform layout resource id and valued by the local number. The capacity of 52
   * fits every entry the static block adds, so the arrays are not enlarged while the table is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once, during class initialization and before any method of this class can be called, so
    // getDataBinder never sees a partly filled table. Entries follow the same order as the
    // constants, which lets a missing or doubled line be spotted by comparing the two lists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.address_bottom_sheet, LAYOUT_ADDRESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.bottom_navigation, LAYOUT_BOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.bottom_sheet, LAYOUT_BOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.card_dates_info, LAYOUT_CARDDATESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.card_incident_info, LAYOUT_CARDINCIDENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.card_main_info, LAYOUT_CARDMAININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_attachments, LAYOUT_FRAGMENTATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_filter_list, LAYOUT_FRAGMENTFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_history_item, LAYOUT_FRAGMENTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_attachments, LAYOUT_FRAGMENTINCIDENTATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_chat, LAYOUT_FRAGMENTINCIDENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_details, LAYOUT_FRAGMENTINCIDENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_device_info, LAYOUT_FRAGMENTINCIDENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_list, LAYOUT_FRAGMENTINCIDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_incident_task_list, LAYOUT_FRAGMENTINCIDENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_task_close, LAYOUT_FRAGMENTTASKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.fragment_task_details, LAYOUT_FRAGMENTTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.info_task_close, LAYOUT_INFOTASKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.info_task_expandable, LAYOUT_INFOTASKEXPANDABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.info_task_main, LAYOUT_INFOTASKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.item_incident, LAYOUT_ITEMINCIDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.item_task_progress, LAYOUT_ITEMTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.menu_icon_notification_layout, LAYOUT_MENUICONNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_date, LAYOUT_MESSAGEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_engineer, LAYOUT_MESSAGEENGINEER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_engineer_wait, LAYOUT_MESSAGEENGINEERWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_system, LAYOUT_MESSAGESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_system_wait, LAYOUT_MESSAGESYSTEMWAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.message_update, LAYOUT_MESSAGEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.notification_item_date, LAYOUT_NOTIFICATIONITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.notification_item_firebase, LAYOUT_NOTIFICATIONITEMFIREBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.open_incident_button, LAYOUT_OPENINCIDENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_chat, LAYOUT_VIEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_code_selection, LAYOUT_VIEWCODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_date_selection, LAYOUT_VIEWDATESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_emty_list, LAYOUT_VIEWEMTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_filter_create, LAYOUT_VIEWFILTERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_filter_list, LAYOUT_VIEWFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_notes, LAYOUT_VIEWNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_notifications, LAYOUT_VIEWNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_switch, LAYOUT_VIEWSWITCH);
    // Last entry, view_tag_list to 52. A second put with an existing key would overwrite the
    // earlier value, so each layout resource id must appear only once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(mk.mcc.android.R.layout.view_tag_list, LAYOUT_VIEWTAGLIST);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The result is the concrete
   * binding when the layout is known here and the root tag matches, null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and an exception when the layout is known but the tag is missing or
   * different. Example: R.layout.item_tag maps to 30, the case for 30 compares the tag with
   * "layout/item_tag_0", and on a match it returns new ItemTagBindingImpl(component, view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, which matches none of the LAYOUT_ constants.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts known to this mapper reach the tag check. A view from another module's layout,
    // tagged or not, passes straight through to the final null and is never rejected here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the case below, for both the comparison and the error
      // message.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to its binding class. It fails with
      // a RuntimeException instead of returning null, which keeps null reserved for layout ids
      // outside this mapper's table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. Every number the lookup can return, 1 to 52, has a case, and
      // each case either returns or throws. The return null at the end of the method is therefore
      // reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The comparison calls equals on the string constant, so it is exact. A tag that is a
          // different object type simply fails to match and is reported below, with no
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the tag that was actually found, which shows when layoutId and
          // view disagree. Example: a root tagged "layout/item_incident_0" passed with
          // R.layout.activity_main gives "The tag for activity_main is invalid. Received:
          // layout/item_incident_0".
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSBOTTOMSHEET: {
          if ("layout/address_bottom_sheet_0".equals(tag)) {
            return new AddressBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMNAVIGATION: {
          if ("layout/bottom_navigation_0".equals(tag)) {
            return new BottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEET: {
          if ("layout/bottom_sheet_0".equals(tag)) {
            return new BottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDDATESINFO: {
          if ("layout/card_dates_info_0".equals(tag)) {
            return new CardDatesInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_dates_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDINCIDENTINFO: {
          if ("layout/card_incident_info_0".equals(tag)) {
            return new CardIncidentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_incident_info is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMAININFO: {
          if ("layout/card_main_info_0".equals(tag)) {
            return new CardMainInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_main_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHMENTS: {
          if ("layout/fragment_attachments_0".equals(tag)) {
            return new FragmentAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERLIST: {
          if ("layout/fragment_filter_list_0".equals(tag)) {
            return new FragmentFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYITEM: {
          if ("layout/fragment_history_item_0".equals(tag)) {
            return new FragmentHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTATTACHMENTS: {
          if ("layout/fragment_incident_attachments_0".equals(tag)) {
            return new FragmentIncidentAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTCHAT: {
          if ("layout/fragment_incident_chat_0".equals(tag)) {
            return new FragmentIncidentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTDETAILS: {
          if ("layout/fragment_incident_details_0".equals(tag)) {
            return new FragmentIncidentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTDEVICEINFO: {
          if ("layout/fragment_incident_device_info_0".equals(tag)) {
            return new FragmentIncidentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTLIST: {
          if ("layout/fragment_incident_list_0".equals(tag)) {
            return new FragmentIncidentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCIDENTTASKLIST: {
          if ("layout/fragment_incident_task_list_0".equals(tag)) {
            return new FragmentIncidentTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incident_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCLOSE: {
          if ("layout/fragment_task_close_0".equals(tag)) {
            return new FragmentTaskCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_close is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKDETAILS: {
          if ("layout/fragment_task_details_0".equals(tag)) {
            return new FragmentTaskDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOTASKCLOSE: {
          if ("layout/info_task_close_0".equals(tag)) {
            return new InfoTaskCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_task_close is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOTASKEXPANDABLE: {
          if ("layout/info_task_expandable_0".equals(tag)) {
            return new InfoTaskExpandableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_task_expandable is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOTASKMAIN: {
          if ("layout/info_task_main_0".equals(tag)) {
            return new InfoTaskMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_task_main is invalid. Received: " + tag);
        }
        // Case 29 follows the same pattern as all the others: one accepted tag string, one binding
        // class, and an IllegalArgumentException naming the layout when the tag differs.
        case  LAYOUT_ITEMINCIDENT: {
          if ("layout/item_incident_0".equals(tag)) {
            return new ItemIncidentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incident is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKPROGRESS: {
          if ("layout/item_task_progress_0".equals(tag)) {
            return new ItemTaskProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUICONNOTIFICATIONLAYOUT: {
          if ("layout/menu_icon_notification_layout_0".equals(tag)) {
            return new MenuIconNotificationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_icon_notification_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDATE: {
          if ("layout/message_date_0".equals(tag)) {
            return new MessageDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_date is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEENGINEER: {
          if ("layout/message_engineer_0".equals(tag)) {
            return new MessageEngineerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_engineer is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEENGINEERWAIT: {
          if ("layout/message_engineer_wait_0".equals(tag)) {
            return new MessageEngineerWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_engineer_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESYSTEM: {
          if ("layout/message_system_0".equals(tag)) {
            return new MessageSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_system is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESYSTEMWAIT: {
          if ("layout/message_system_wait_0".equals(tag)) {
            return new MessageSystemWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_system_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEUPDATE: {
          if ("layout/message_update_0".equals(tag)) {
            return new MessageUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_update is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMDATE: {
          if ("layout/notification_item_date_0".equals(tag)) {
            return new NotificationItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEMFIREBASE: {
          if ("layout/notification_item_firebase_0".equals(tag)) {
            return new NotificationItemFirebaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item_firebase is invalid. Received: " + tag);
        }
        case  LAYOUT_OPENINCIDENTBUTTON: {
          if ("layout/open_incident_button_0".equals(tag)) {
            return new OpenIncidentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for open_incident_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHAT: {
          if ("layout/view_chat_0".equals(tag)) {
            return new ViewChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCODESELECTION: {
          if ("layout/view_code_selection_0".equals(tag)) {
            return new ViewCodeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_code_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATESELECTION: {
          if ("layout/view_date_selection_0".equals(tag)) {
            return new ViewDateSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMTYLIST: {
          if ("layout/view_emty_list_0".equals(tag)) {
            return new ViewEmtyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_emty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERCREATE: {
          if ("layout/view_filter_create_0".equals(tag)) {
            return new ViewFilterCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_create is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERLIST: {
          if ("layout/view_filter_list_0".equals(tag)) {
            return new ViewFilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTES: {
          if ("layout/view_notes_0".equals(tag)) {
            return new ViewNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFICATIONS: {
          if ("layout/view_notifications_0".equals(tag)) {
            return new ViewNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSWITCH: {
          if ("layout/view_switch_0".equals(tag)) {
            return new ViewSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_switch is invalid. Received: " + tag);
        }
        // Final case, for local number 52. A new layout would take number 53 and need its own case
        // here, with the same tag string used in InnerLayoutIdLookup.
        case  LAYOUT_VIEWTAGLIST: {
          if ("layout/view_tag_list_0".equals(tag)) {
            return new ViewTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tag_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP has no entry for layoutId, for example 0 or an
    // id from another module's R class.
    return null;
  }

  /**
   * Overload for a layout whose content is passed as several top-level views. It returns null for
   * a null or empty array and for unknown ids. For a known id it checks only that the first view
   * has a tag, then returns null as well, because none of the 52 layouts has a case in this
   * method. Bindings for these layouts therefore come only from the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, so ids from other modules give 0 and skip the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id that getDataBinder
   * expects as layoutId. Example: "layout/toolbar_0" gives R.layout.toolbar.
   * INTERNAL_LAYOUT_ID_LOOKUP maps that to 42, and the case for 42 accepts the same tag and builds
   * ToolbarBindingImpl, so the round trip succeeds. Null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null as well. This early exit returns 0 directly
    // without touching InnerLayoutIdLookup, so a null tag does not cause its table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and runs its static
    // block. The map is therefore built on the first call with a non-null tag, not when this outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing the null returned for a missing
    // key would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Ids 0 to 20 are defined, for example 13 gives
   * "isLoading" and 0 gives "_all". Any other id, including negative ones, returns null, because
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. Later calls only read from it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from the androidx data binding
   * baseAdapters library. Layout and variable ids this class does not know can then be resolved by
   * that mapper. The list has capacity 1 because exactly one mapper is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper instance is created on every call; nothing here keeps or reuses it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. The JVM initializes a nested class only on its first
   * use, so this table is built on the first convertBrIdToString call and not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 20 without gaps, which gives 21 entries and matches the capacity given
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Key 0 holds "_all". Keys 1 to 20 follow the variable names in alphabetical order, the same
      // way the local layout numbers follow layout names.
      sKeys.put(0, "_all");
      sKeys.put(1, "attachmentsViewModel");
      sKeys.put(2, "chat");
      sKeys.put(3, "chatViewModel");
      sKeys.put(4, "closeViewModel");
      sKeys.put(5, "date");
      sKeys.put(6, "detailsViewModel");
      sKeys.put(7, "filterViewModel");
      sKeys.put(8, "historyViewModel");
      sKeys.put(9, "incident");
      sKeys.put(10, "incidentAttachmentsViewModel");
      sKeys.put(11, "incidentTask");
      sKeys.put(12, "incidentViewModel");
      sKeys.put(13, "isLoading");
      sKeys.put(14, "listener");
      sKeys.put(15, "loginViewModel");
      sKeys.put(16, "mainActivityViewModel");
      sKeys.put(17, "notification");
      sKeys.put(18, "notificationViewModel");
      sKeys.put(19, "task");
      sKeys.put(20, "tasksViewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout table. It follows the same lazy pattern as InnerBrLookup
   * and is initialized on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 52 entries, one per local layout number. Its keys must be exactly the strings accepted
     * by the cases of the single-view getDataBinder, so that an id obtained from getLayoutId(tag)
     * leads to a case that accepts a view carrying that same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Values are platform layout resource ids, not the local numbers 1 to 52. Passing one to
      // getDataBinder sends it back through INTERNAL_LAYOUT_ID_LOOKUP to find its local number.
      sKeys.put("layout/activity_main_0", mk.mcc.android.R.layout.activity_main);
      sKeys.put("layout/address_bottom_sheet_0", mk.mcc.android.R.layout.address_bottom_sheet);
      sKeys.put("layout/bottom_navigation_0", mk.mcc.android.R.layout.bottom_navigation);
      sKeys.put("layout/bottom_sheet_0", mk.mcc.android.R.layout.bottom_sheet);
      sKeys.put("layout/card_dates_info_0", mk.mcc.android.R.layout.card_dates_info);
      sKeys.put("layout/card_incident_info_0", mk.mcc.android.R.layout.card_incident_info);
      sKeys.put("layout/card_main_info_0", mk.mcc.android.R.layout.card_main_info);
      sKeys.put("layout/fragment_attachments_0", mk.mcc.android.R.layout.fragment_attachments);
      sKeys.put("layout/fragment_chat_0", mk.mcc.android.R.layout.fragment_chat);
      sKeys.put("layout/fragment_device_info_0", mk.mcc.android.R.layout.fragment_device_info);
      sKeys.put("layout/fragment_filter_list_0", mk.mcc.android.R.layout.fragment_filter_list);
      sKeys.put("layout/fragment_history_0", mk.mcc.android.R.layout.fragment_history);
      sKeys.put("layout/fragment_history_item_0", mk.mcc.android.R.layout.fragment_history_item);
      sKeys.put("layout/fragment_incident_attachments_0", mk.mcc.android.R.layout.fragment_incident_attachments);
      sKeys.put("layout/fragment_incident_chat_0", mk.mcc.android.R.layout.fragment_incident_chat);
      sKeys.put("layout/fragment_incident_details_0", mk.mcc.android.R.layout.fragment_incident_details);
      sKeys.put("layout/fragment_incident_device_info_0", mk.mcc.android.R.layout.fragment_incident_device_info);
      sKeys.put("layout/fragment_incident_list_0", mk.mcc.android.R.layout.fragment_incident_list);
      sKeys.put("layout/fragment_incident_task_list_0", mk.mcc.android.R.layout.fragment_incident_task_list);
      sKeys.put("layout/fragment_list_0", mk.mcc.android.R.layout.fragment_list);
      sKeys.put("layout/fragment_login_0", mk.mcc.android.R.layout.fragment_login);
      sKeys.put("layout/fragment_notification_0", mk.mcc.android.R.layout.fragment_notification);
      sKeys.put("layout/fragment_settings_0", mk.mcc.android.R.layout.fragment_settings);
      sKeys.put("layout/fragment_task_close_0", mk.mcc.android.R.layout.fragment_task_close);
      sKeys.put("layout/fragment_task_details_0", mk.mcc.android.R.layout.fragment_task_details);
      sKeys.put("layout/info_task_close_0", mk.mcc.android.R.layout.info_task_close);
      sKeys.put("layout/info_task_expandable_0", mk.mcc.android.R.layout.info_task_expandable);
      sKeys.put("layout/info_task_main_0", mk.mcc.android.R.layout.info_task_main);
      sKeys.put("layout/item_incident_0", mk.mcc.android.R.layout.item_incident);
      sKeys.put("layout/item_tag_0", mk.mcc.android.R.layout.item_tag);
      sKeys.put("layout/item_task_progress_0", mk.mcc.android.R.layout.item_task_progress);
      sKeys.put("layout/menu_icon_notification_layout_0", mk.mcc.android.R.layout.menu_icon_notification_layout);
      sKeys.put("layout/message_date_0", mk.mcc.android.R.layout.message_date);
      sKeys.put("layout/message_engineer_0", mk.mcc.android.R.layout.message_engineer);
      sKeys.put("layout/message_engineer_wait_0", mk.mcc.android.R.layout.message_engineer_wait);
      sKeys.put("layout/message_system_0", mk.mcc.android.R.layout.message_system);
      sKeys.put("layout/message_system_wait_0", mk.mcc.android.R.layout.message_system_wait);
      sKeys.put("layout/message_update_0", mk.mcc.android.R.layout.message_update);
      sKeys.put("layout/notification_item_date_0", mk.mcc.android.R.layout.notification_item_date);
      sKeys.put("layout/notification_item_firebase_0", mk.mcc.android.R.layout.notification_item_firebase);
      sKeys.put("layout/open_incident_button_0", mk.mcc.android.R.layout.open_incident_button);
      sKeys.put("layout/toolbar_0", mk.mcc.android.R.layout.toolbar);
      sKeys.put("layout/view_chat_0", mk.mcc.android.R.layout.view_chat);
      sKeys.put("layout/view_code_selection_0", mk.mcc.android.R.layout.view_code_selection);
      sKeys.put("layout/view_date_selection_0", mk.mcc.android.R.layout.view_date_selection);
      sKeys.put("layout/view_emty_list_0", mk.mcc.android.R.layout.view_emty_list);
      sKeys.put("layout/view_filter_create_0", mk.mcc.android.R.layout.view_filter_create);
      sKeys.put("layout/view_filter_list_0", mk.mcc.android.R.layout.view_filter_list);
      sKeys.put("layout/view_notes_0", mk.mcc.android.R.layout.view_notes);
      sKeys.put("layout/view_notifications_0", mk.mcc.android.R.layout.view_notifications);
      sKeys.put("layout/view_switch_0", mk.mcc.android.R.layout.view_switch);
      // Last of the 52 tags. Keys are unique strings, so a repeated put would replace the earlier
      // layout id instead of adding an entry.
      sKeys.put("layout/view_tag_list_0", mk.mcc.android.R.layout.view_tag_list);
    }
  }
}
