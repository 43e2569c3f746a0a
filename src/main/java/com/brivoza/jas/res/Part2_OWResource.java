/*
 * Supplies a fixed table of user-facing text, one row per message. Each row is a two-element
 * Object array: a String key first, then the String text for that key. The whole table is built
 * once, from the array literal in the static field, when the class is initialized. getList is the
 * only way to reach it. No method here looks up a single key, so callers receive the whole table
 * and do any searching or loading themselves. The rows have the {key, value} shape that
 * java.util.ListResourceBundle.getContents returns, so the table fits such a bundle without
 * reshaping.
 */
package com.brivoza.jas.res;

import java.io.Serializable;

/**
 * Holds one block of key/message pairs for the resource bundle, kept apart from the other parts of
 * the same resource set. The class is package-private, so it is read only from inside
 * com.brivoza.jas.res. It is marked Serializable, but its only state is a static field, and Java
 * serialization never writes static fields. Serializing an instance therefore carries none of the
 * messages.
 */
class Part2_OWResource
	implements Serializable
{
	private static Object list[][] = {
		{
			"ACTIVEX_CONTROL_IMPORT_EXPORT", "ActiveX control for Grid Import Export"
		}, {
			"ACTIVEX_CONTROL_MEDIA_OBJECT", "ActiveX control for Media Objects"
		}, {
			"BORDER_IMAGE", "Border Image"
		}, {
			"CAL_WEEK_DRILL", "Calendar Week Drill"
		}, {
			"CAL_ICON", "Calendar Icon"
		}, {
			"COLLAPSE_ALT_DESC_WITH_LEVEL", "Collapse (Ctrl+Shift+Left) Level:"
		}, {
			"COLLAPSE_PC_WITH_LEVEL", "Expended Tree Node. Use space key to collapse Level:"
		}, {
			"COLLAPSED_ICON_ALT_DESC", "Collapsed Icon"
		}, {
			"COLLAPSED_TREE_ALT_DESC", "Collapsed Tree"
		}, {
			"CHECK_BOX_SELECTED_ALT_DESC", "Check Box Selected"
		}, {
			"CHECK_BOX_UNSELECTED_ALT_DESC", "Check Box Selection Off"
		}, {
			"COMP_EDIT", "Computer Edit"
		}, {
			"DATA_SEL_ROW_SELECTOR", "Row Selector"
		}, {
			"DATA_SEL_ROW_CHECKBOX", "Row CheckBox"
		}, {
			"DATA_SEQ_ROW_CHECKBOX", "Row CheckBox"
		}, {
			"EXPAND_ALT_DESC_WITH_LEVEL", "Expand (Ctrl+Shift+Right) level:"
		}, {
			"EXPAND_PC_WITH_LEVEL", "Collapsed Tree Node. Use space key to expand level:"
		}, {
			"EXPANDED_ICON_ALT_DESC", "Expanded Icon"
		}, {
			"EXPANDED_TREE_ALT_DESC", "Expanded Tree"
		}, {
			"FETCH_ANIMATION_ALT_DESC", "Fetch Animation"
		}, {
			"FILE_ICON_ALT_DESC", "File Icon"
		}, {
			"GEAR_ALT_DESC", "Gears"
		}, {
			"GRID_COL_DISPLAY", "Grid Column Display"
		}, {
			"GUI_CHANGE_EVENT_HTML", "GUI Change HTML"
		}, {
			"ICON_ALT_DESC", "Icon"
		}, {
			"IFRAME_FETCH_ALL", "Fetch All"
		}, {
			"IFRAME_FILE_DOWNLOAD", "File Download"
		}, {
			"IFRAME_FILE_UPLOAD", "File Upload"
		}, {
			"IFRAME_MEDIA_OBJECT", "Media Object Viewer"
		}, {
			"IFRAME_POLL", "Poll Frame"
		}, {
			"IFRAME_PAGE_BODY", "Page Body"
		}, {
			"JH_GESTURESUMMARY", "Display list of all gestures"
		}, {
			"HTML_GESTURE_TITLE", "JD Edwards EnterpriseOne Gestures Reference"
		}, {
			"HTML_GESTURE_HEADING", "Accessing your application using gestures"
		}, {
			"HTML_GESTURE_HEADING_DETAIL", "You can navigate and interact with your JD Edwards EnterpriseOne Application using gestures for quicker, more efficient workflow. These gestures have been designed to work in conjunction with your browser's existing gestures."
		}, {
			"HTML_GESTURE_OVERALL_GES", "Overall Gestures"
		}, {
			"HTML_GESTURE_GRID_GES", "Grid Gestures"
		}, {
			"HTML_GESTURE_FORM_GES", "Form Gestures"
		}, {
			"HTML_GESTURE_MENU_GES", "Menu Gestures"
		}, {
			"HTML_GESTURE_WELCOME_PAGE_GES", "Welcome Page Gestures"
		}, {
			"HTML_GESTURE_CAROUSEL_GES", "Carousel Gestures"
		}, {
			"HTML_GES_3_FIN_DOWN_SWIPE", "Find if a find button is found "
		}, {
			"HTML_GESTURE_3_FINGER_UP_SWIPE", "Next Page if the next page is enabled "
		}, {
			"HTML_GES_GRID_2_FINGER_CLICK", "Right mouse click on Grid"
		}, {
			"HTML_GES_FORM_2_FINGER_CLICK", "Right mouse click on Form"
		}, {
			"HTML_GES_FORM_2_FIN_DOUBLE_TAP", "Opens Welcome Page"
		}, {
			"HTML_GES_FORM_2_FIN_DT_WP", "Switches to Open application"
		}, {
			"HTML_GESTURE_CROSS", "Close or Cancel if found on displayed form "
		}, {
			"HTML_GESTURE_CAROT", "Add if found on the current displayed form "
		}, {
			"HTML_GESTURE_TICK", "Select or OK if found on the current displayed form"
		}, {
			"HTML_GESTURE_DOWN", "Find if found on the current displayed form "
		}, {
			"HTML_GES_3_FINGER_RIGHT_SWIPE", "Opens carousel if its left,Closes carousel if is right"
		}, {
			"HTML_GES_3_FINGER_LEFT_SWIPE", "Closes carousel if it is left,Opens carousel if it is right"
		}, {
			"HTML_GES_3_FINGER_RIG_SWI_OCL", "Switches Open Application if left carousel is open or right carousel is closed"
		}, {
			"HTML_GES_3_FIN_RIGHT_SWIPE_WP", "Switches Welcome Pages"
		}, {
			"HTML_GES_CAR_TOUCH_DRAG_LEFT", "Places Carousel to the left"
		}, {
			"HTML_GES_CAR_TOUCH_DRAG_RIGHT", "Places Carousel to the right"
		}, {
			"HTML_GES_CAR_TOUCH_DRAG_TOP", "Places Carousel to the top"
		}, {
			"HTML_GES_CAR_TOUCH_DRAG_BOTTOM", "Places Carousel to the bottom"
		}, {
			"HTML_GES_CAR_TOUCH_DRAG_TILE", "Tiles in the carousel should move"
		}, {
			"HTML_GES_CAR_TOUCH_HOLD_TILE", "Swap tiles"
		}, {
			"HTML_GES_CAR_SIN_FIN_DOUB_TAP", "Closes Carousel"
		}, {
			"IFRAME_MO_URL_NEW_WINDOW", "The Administrator has configured the opening of URL Type Media Object Attachments in a new Window."
		}, {
			"HTML_GESTURE_PRINT", "Print this page"
		}, {
			"GESTURE_3_FINGER_DOWN_SWIPE", "3 Finger downward swipe"
		}, {
			"GESTURE_3_FINGER_UP_SWIPE", "3 Finger upward swipe"
		}, {
			"GESTURE_2_FINGER_CLICK", "2 Finger click"
		}, {
			"GESTURE_2_FINGER_DOUBLE_TAP", "2 Finger double tap"
		}, {
			"GESTURE_CROSS", "Cross"
		}, {
			"GESTURE_CAROT", "Carot"
		}, {
			"GESTURE_TICK", "Tick"
		}, {
			"GESTURE_DOWN", "Down"
		}, {
			"GESTURE_3_FINGER_RIGHT_SWIPE", "3 Finger right swipe"
		}, {
			"GESTURE_3_FINGER_LEFT_SWIPE", "3 Finger left swipe"
		}, {
			"GESTURE_CARO_TOUCH_DRAG_LEFT", "Touch and drag to left"
		}, {
			"GESTURE_CARO_TOUCH_DRAG_RIGHT", "Touch and drag to right"
		}, {
			"GESTURE_CARO_TOUCH_DRAG_TOP", "Touch and drag to top"
		}, {
			"GESTURE_CARO_TOUCH_DRAG_BOTTOM", "Touch and drag to bottom"
		}, {
			"GESTURE_CARO_TOUCH_DRAG_TILE", "Touch and drag tiles in carousel"
		}, {
			"GESTURE_CARO_TOUCH_HOLD_TILE", "Touch and hold tile"
		}, {
			"GESTURE_CARO_SIN_FIN_DOUB_TAP", "Single Finger Double Tap"
		}, {
			"HOTKEY_ALT_\\", "Alt + \\"
		}, {
			"HOTKEY_ALT_/", "Alt + /"
		}, {
			"HOTKEY_ALT_1_9", "Alt + 1  through  Alt + 9"
		}, {
			"HOTKEY_ALT_J", "Alt + J"
		}, {
			"HOTKEY_ALT_K", "Alt + K"
		}, {
			"HOTKEY_ALT_N", "Alt + N"
		}, {
			"HOTKEY_ALT_Q", "Alt + Q"
		}, {
			"HOTKEY_ALT_R", "Alt + R"
		}, {
			"HOTKEY_ALT_Y", "Alt + Y"
		}, {
			"HOTKEY_ALT_U", "Alt + U"
		}, {
			"HOTKEY_ALT_I", "Alt + I"
		}, {
			"HOTKEY_ALT_W", "Alt + W"
		}, {
			"HOTKEY_ALT_O", "Alt + O"
		}, {
			"HOTKEY_ALT_S", "Alt + S"
		}, {
			"HOTKEY_ALT_TAB", "Alt + TAB"
		}, {
			"HOTKEY_CTRL_", "Ctrl + "
		}, {
			"HOTKEY_CTRL_E", "Ctrl + E"
		}, {
			"HOTKEY_CTRL_M", "Ctrl + M"
		}, {
			"HOTKEY_CTRL_Y", "Ctrl + Y"
		}, {
			"HOTKEY_CTRL_ALT_", "Ctrl + Alt + "
		}, {
			"HOTKEY_CTRL_ALT_1_9", "Ctrl + Alt + 1  through   Ctrl + Alt + 9"
		}, {
			"HOTKEY_CTRL_ALT_A", "Ctrl + Alt + A"
		}, {
			"HOTKEY_CTRL_ALT_B", "Ctrl + Alt + B"
		}, {
			"HOTKEY_CTRL_ALT_D", "Ctrl + Alt + D"
		}, {
			"HOTKEY_CTRL_ALT_E", "Ctrl + Alt + E"
		}, {
			"HOTKEY_CTRL_ALT_F", "Ctrl + Alt + F"
		}, {
			"HOTKEY_CTRL_ALT_G", "Ctrl + Alt + G"
		}, {
			"HOTKEY_CTRL_ALT_H", "Ctrl + Alt + H"
		}, {
			"HOTKEY_CTRL_ALT_I", "Ctrl + Alt + I"
		}, {
			"HOTKEY_CTRL_ALT_J", "Ctrl + Alt + J"
		}, {
			"HOTKEY_CTRL_ALT_K", "Ctrl + Alt + K"
		}, {
			"HOTKEY_CTRL_ALT_L", "Ctrl + Alt + L"
		}, {
			"HOTKEY_CTRL_ALT_M", "Ctrl + Alt + M"
		}, {
			"HOTKEY_CTRL_ALT_N", "Ctrl + Alt + N"
		}, {
			"HOTKEY_CTRL_ALT_O", "Ctrl + Alt + O"
		}, {
			"HOTKEY_CTRL_ALT_P", "Ctrl + Alt + P"
		}, {
			"HOTKEY_CTRL_ALT_Q", "Ctrl + Alt + Q"
		}, {
			"HOTKEY_CTRL_ALT_R", "Ctrl + Alt + R"
		}, {
			"HOTKEY_CTRL_ALT_S", "Ctrl + Alt + S"
		}, {
			"HOTKEY_CTRL_ALT_T", "Ctrl + Alt + T"
		}, {
			"HOTKEY_CTRL_ALT_U", "Ctrl + Alt + U"
		}, {
			"HOTKEY_CTRL_ALT_V", "Ctrl + Alt + V"
		}, {
			"HOTKEY_CTRL_ALT_W", "Ctrl + Alt + W"
		}, {
			"HOTKEY_CTRL_ALT_X", "Ctrl + Alt + X"
		}, {
			"HOTKEY_CTRL_ALT_Y", "Ctrl + Alt + Y"
		}, {
			"HOTKEY_CTRL_ALT_Z", "Ctrl + Alt + Z"
		}, {
			"HOTKEY_CTRL_SHIFT_", "Ctrl + Shift + "
		}, {
			"HOTKEY_CTRL_SHIFT_1_9", "Ctrl + Shift + 1-9"
		}, {
			"HOTKEY_CTRL_SHIFT_SQ", "Ctrl + Shift + `"
		}, {
			"HOTKEY_CTRL_SHIFT_E", "Ctrl + Shift + E"
		}, {
			"HOTKEY_CTRL_SHIFT_I", "Ctrl + Shift + I"
		}, {
			"HOTKEY_CTRL_SHIFT_J", "Ctrl + Shift + J"
		}, {
			"HOTKEY_CTRL_SHIFT_K", "Ctrl + Shift + ?"
		}, {
			"HOTKEY_ENTER", "ENTER"
		}, {
			"HOTKEY_GRID_QBE_ENTER", "ENTER in QBE"
		}, {
			"HOTKEY_GRID_ROW_ENTER", "ENTER in grid row"
		}, {
			"HOTKEY_PAGEDOWN", "PAGE DOWN"
		}, {
			"HOTKEY_PAGEUP", "PAGE UP"
		}, {
			"HOTKEY_SHIFT_F12", "Shift + F12"
		}, {
			"HOTKEY_SHIFT_TAB", "Shift + TAB"
		}, {
			"HOTKEY_TAB", "TAB"
		}, {
			"JH_FETCH_SECURITY_ERR_TITLE", "SECURITY FETCHING ERROR"
		}, {
			"JH_FETCH_SECURITY_ERR_DETAIL", "Please contact your system administrator. Failed to fetch security information from JAS for form "
		}, {
			"JH_MOVIEWER_ADDURL", "Media Object Viewer Add - URL"
		}, {
			"JH_ENTERURL", "Enter URL"
		}, {
			"JH_MOVIEWER_ADDFILE", "Media Object Viewer Add - File"
		}, {
			"JH_MOVIEWER_ADDDRAWING", "Media Object Viewer Add - Drawing"
		}, {
			"JH_SELECTQUEUE", "Select File from Queue"
		}, {
			"JH_SELECTLOCALFILE", "Select Local File"
		}, {
			"JH_ATTACHFILE", "Attach File"
		}, {
			"JH_MUSTSELECTROLE", "You must select a role to continue."
		}, {
			"JH_DROP_FILE_HERE", "or drop file here"
		}, {
			"HTML_HOTKEY_PRINT", "Print this page"
		}, {
			"PRTL_SOURCE_SUPPLIERADD", "Supplier Address Book Number"
		}, {
			"PRTL_SOURCE_USERROLE", "Sourcing User Role"
		}, {
			"PRTL_SOURCE_BUYER", "Buyer"
		}, {
			"PRTL_SOURCE_SUPPLIER", "Supplier/Bidder"
		}, {
			"PRTL_SOURCE_MYEVENTS", "My Events"
		}, {
			"PRTL_SOURCE_ALL", "All Events"
		}, {
			"PRTL_SOURCE_MINE", "Only My Events"
		}, {
			"PRTL_SOURCE_EVENTSTATUS", "Event Status"
		}, {
			"PRTL_SOURCE_RESPSTATUS", "Response Status"
		}, {
			"PRTL_SOURCE_BUSUNIT", "Business Unit"
		}, {
			"PRTL_SOURCE_DATETYPE", "Date Type"
		}, {
			"PRTL_SOURCE_DAYSTHRU", "Number of Days Thru"
		}, {
			"PRTL_SOURCE_DAYSRESPONS", "Number of Response Days Thru"
		}, {
			"PRTL_SOURCE_EVENTTYPE", "Event Type"
		}, {
			"PRTL_SRM_SOURCEEVENT1", "Sourcing Events at Status"
		}, {
			"PRTL_SRM_SOURCEEVENT2", "Events at Status and Past Date"
		}, {
			"PRTL_SRM_SOURCEEVENT3", "Events at Status and Future Date"
		}, {
			"PRTL_SRM_SOURCERESP1", "Event Responses at Status"
		}, {
			"PRTL_SOURCE_EVENTTASK", "Buyer Event Workbench Task"
		}, {
			"PRTL_SOURCE_RESPTASK", "Bidder Workbench Task"
		}, {
			"JH_BACKSPACE", "Backspace"
		}, {
			"JH_SQRT", "sqrt"
		}, {
			"JH_CLEAR_ENTRY", "CE"
		}, {
			"JH_CLEAR", "C"
		}, {
			"JH_EXPIMPSTART_ROW", "Starting Row"
		}, {
			"JH_EXPIMPSTART_COL", "Starting Column"
		}, {
			"JH_EXPIMPEND_ROW", "Ending Row"
		}, {
			"JH_EXPIMPEND_COL", "Ending Column"
		}, {
			"JH_GRAPH_NO_DATA_XML_ERROR", "No data XML specified for chart control. Call the setDataXml sysfunction to set a valid data XMl for chart."
		}, {
			"JH_GO", "Go"
		}, {
			"JH_IMPORT_CELL_ROW", "Import Cell - Row:"
		}, {
			"JH_IMPORT_CELL_COL_ONLY", " Col:"
		}, {
			"JH_LEFT", "Left"
		}, {
			"JH_LOCK", "Lock"
		}, {
			"JH_MAXIMIZE", "Maximize"
		}, {
			"JH_MENU_ITEM", "Menu Item"
		}, {
			"JH_MINIMIZE", "Minimize"
		}, {
			"JH_RIGHT", "Right"
		}, {
			"JH_UP_DOWN_TOGGLE", "Up Down Toggle"
		}, {
			"LEAF_NODE_LEVEL", "Leaf Node Level:"
		}, {
			"GRID_FORMAT_SELECT_COL_UP", "Move Select Column Up"
		}, {
			"GRID_FORMAT_SELECT_COL_DOWN", "Move Select Column Down"
		}, {
			"GRID_FORMAT_SEQUENCE_COL_UP", "Move Sequence Column Up"
		}, {
			"GRID_FORMAT_SEQUENCE_COL_DOWN", "Move Sequence Column Down"
		}, {
			"MEDIA_OBJECT_ITEM_LIST", "Media Object Item List"
		}, {
			"MEDIA_OBJECT_TEXT", "Media Object Text"
		}, {
			"MEDIA_OBJECT_TEMPLATE_TEXT", "Media Object Template Text"
		}, {
			"NOSCRIPT_ACCESSIBILITY", "A script enabled browser is required for this page to function properly"
		}, {
			"OLEOBJECT_ALT_DESC", "oleobject"
		}, {
			"ORACLE_LOGO", "Oracle Logo"
		}, {
			"PARENT_NO_SIBLING", "Parent Node With No Sibling"
		}, {
			"PARENT_WITH_SIBLING", "Parent Node With Sibling"
		}, {
			"PRTL_SOURCE_EVENTFORMAT", "Portal Sourcing Event Type"
		}, {
			"RADIO_BOX_SELECTED_ALT_DESC", "Radio Box Selected"
		}, {
			"RADIO_BOX_UNSELECTED_ALT_DESC", "Radio Box Selection Off"
		}, {
			"ROOT_NODE_EXPANDED", "Root Node Expanded"
		}, {
			"ROOT_NODE_COLLAPSED", "Root Node Collapsed"
		}, {
			"ROW_SELECTOR", "Row Selector"
		}, {
			"SQ_STANDARD_VALUE_FOR", "Standard Value for "
		}, {
			"SQ_STANDARD_VALUE_TEXT_FOR", "Standard Value Text for "
		}, {
			"SQ_SPECIAL_VALUE_FOR", "Special Value for "
		}, {
			"SQ_SPECIAL_VALUE_TEXT_FOR", "Special Value Text for "
		}, {
			"SQ_DUMMY_FIELD", "Dummy"
		}, {
			"SHORTCUT_ALT_DESC", "shortcut"
		}, {
			"SKIP_NAVIGATION_LINKS", "Skip Navigation Links"
		}, {
			"SPECTRUM_BAR_ALT", "Spectrum Bar"
		}, {
			"SQUARE_TREE_BULLET_ALT_DESC", "Square Tree Bullet"
		}, {
			"SRM_SOURCING_BUYER_ALERTS", "Sourcing Buyer Alerts"
		}, {
			"SRM_SOURCING_BIDDER_ALERTS", "Sourcing Bidder Alerts"
		}, {
			"TEXT_FIELD_LABEL", "Text Field"
		}, {
			"TREE_BULLET_CHECK_ALT_DESC", "Tree Bullet Check"
		}, {
			"JH_REQUIREDGRIDCOLUMN", "You cannot remove a required  grid column."
		}, {
			"JH_LOGIN_ERROR_48", "System administrator is performing a system maintenance task."
		}, {
			"JH_LOGIN_ERR", "Unable to sign in at this time."
		}, {
			"JH_LOGIN_ERR_RETRY", "Please try again later."
		}, {
			"JH_EXPORTEXPORT", "Export"
		}, {
			"JH_EXPORTSELECTED", "Selected"
		}, {
			"JH_EXPORTRANGETEXT", "Range"
		}, {
			"JH_TOGGLE", "Toggle"
		}, {
			"JH_CAROUSEL", "Carousel"
		}, {
			"JH_EXPORTSELECTEDTEXT", "Click Continue to export all currently selected rows and all columns"
		}, {
			"HTML_HOTKEY_E1MENU_ALT_Y", "Move focus to the Open Applications in TopMenu Bar."
		}, {
			"HTML_HOTKEY_E1MENU_ALT_U", "Move focus to the  Recent Reports in TopMenu Bar."
		}, {
			"HTML_HOTKEY_E1MENU_ALT_I", "Move focus to the  Favorites in TopMenu Bar."
		}, {
			"HTML_HOTKEY_E1MENU_ALT_W", "Move focus to the  Watchlists in TopMenu Bar."
		}, {
			"HTML_HOTKEY_E1MENU_ALT_O", "Move focus to the  Notification List in TopMenu Bar."
		}, {
			"HTML_HOTKEY_E1MENU_ALT_S", "Move focus to the  Social in TopMenu Bar."
		}, {
			"JH_MO_URLINVALID", "The Preview for this URL type is not available on this browser."
		}, {
			"HTML_HOTKEY_SPELLCHECKER", "Spell Checker"
		}, {
			"HOTKEY_F7", "F7"
		}, {
			"HTML_HOTKEY_SC_INVOKE", "Invoke spell checker."
		}, {
			"HTML_HOTKEY_SC_OK", "OK."
		}, {
			"HTML_HOTKEY_SC_CANCEL", "Cancel."
		}, {
			"HTML_HOTKEY_SC_CHANGE", "Change."
		}, {
			"HTML_HOTKEY_SC_CHANGEALL", "Change All."
		}, {
			"HTML_HOTKEY_SC_IGNORE", "Ignore."
		}, {
			"HTML_HOTKEY_SC_IGNOREALL", "Ignore All."
		}, {
			"HTML_HOTKEY_SC_DELETE", "Delete."
		}, {
			"HTML_HOTKEY_SC_SHOWOPTIONS", "Show Options."
		}, {
			"HTML_HOTKEY_SC_HIDEOPTIONS", "Hide Options."
		}, {
			"SC_LANG_NOT_SUPPORTED", "The spelling check functionality is not supported for current language preference setting."
		}, {
			"SPELLCHECKER_CHECK_IS_COMPLETE", "The spelling check is complete."
		}, {
			"SPELLCHECKER_RSLT_NOT_IN_DICT", "Not in dictionary"
		}, {
			"SC_RSLT_CONSIDER_CHANGE", "Consider changing"
		}, {
			"SPELLCHECKER_RSLT_DOUBLED_WORD", "Doubled word"
		}, {
			"SPELLCHECKER_TITLE", "Spell Checker"
		}, {
			"SPELLCHECK_CONTENT", "Content"
		}, {
			"SPELLCHECK_PROBLEM", "Problem"
		}, {
			"SPELLCHECK_REPLACE", "Replace With"
		}, {
			"SPELLCHECK_SUGGESTIONS", "Suggestions"
		}, {
			"SPELLCHECK_CHANGE", "Change"
		}, {
			"SPELLCHECK_CHANGEALL", "Change All"
		}, {
			"SPELLCHECK_IGNORE", "Ignore"
		}, {
			"SPELLCHECK_IGNOREALL", "Ignore All"
		}, {
			"SPELLCHECK_DELETE", "Delete"
		}, {
			"SPELLCHECK_OPTIONS", "Options"
		}, {
			"SC_IGNORE_ALL_CAPS_WORD_OPT", "Ignore all-caps words"
		}, {
			"SC_IGNORE_MIXED_DIGITS_OPT", "Ignore words with numbers"
		}, {
			"SC_IGNORE_MIXED_CASE_OPT", "Ignore words with mixed case"
		}, {
			"SC_IGNORE_DOMAIN_NAMES_OPT", "Ignore domain names"
		}, {
			"SC_REPORT_DOUBLED_WORD_OPT", "Report doubled words"
		}, {
			"SC_CASE_SENSITIVE_OPT", "Case sensitive"
		}, {
			"SC_SUGGEST_SPLIT_WORDS_OPT", "Suggest split words"
		}, {
			"SPELLCHECK_SHOWOPTIONS", "Show Options"
		}, {
			"SPELLCHECK_HIDEOPTIONS", "Hide Options"
		}, {
			"PREFERENCES", "Personalization"
		}, {
			"USER_MENU", "User Menu"
		}, {
			"MINIMIZE_MENU_LAUNCH", "Minimize menu on app launch"
		}, {
			"ACTIONS", "Actions"
		}, {
			"PRTL_E1MENU_BUTTON_EXPAND", "Maximize"
		}, {
			"HOTKEY_E1MENU_CTRL_ENTER", "Open application launched from menu or fastpath in a new browser window"
		}, {
			"HOTKEY_E1MENU_MOUSE_CLICK", "[mouse click]"
		}, {
			"HOTKEY_E1MENU_CTRL_RIGHT", "Launch flyout menu for menu item"
		}, {
			"LAUNCH_APP_NEW_WINDOW", "Hold down the CTRL key to open application in a new browser"
		}, {
			"ENABLE_POPUP_OPTION", "Enable Hover Forms"
		}, {
			"INVALID_HOVER_FORM_TYPE", "Invalid Form Type"
		}, {
			"INVALID_HOVER_FORM_MSG", "An invalid hover form is associated. Please check the form type and popup form property."
		}, {
			"JH_INVALID_STATE_TITLE", "Invalid Application State"
		}, {
			"JH_APP_INACTIVE", "The requested application is no longer active."
		}, {
			"JH_APP_STATE_INVALID", "This application has been opened in another window.\\n The application will now be refreshed."
		}, {
			"SYSTEM_MAINT_TITLE", "System Maintenance Message"
		}, {
			"KERNEL_RECYLING_MSG1", "To improve system performance, close all open applications before continuing your work."
		}, {
			"KERNEL_RECYLING_MSG2", "The system will reset in {0} minutes.  Close all open applications before continuing your work."
		}, {
			"JH_NOAUTHDATASEL", "You are not authorized to use the data selection"
		}, {
			"WSRP_PORTLET_INVOCATION_ERR", "Error occured while invoking portlet service!"
		}, {
			"WSRP_PORTLET_E1SESSION_EXPIRED", "E1 session has expired. Close your browser window and start your Portal session in a new browser window"
		}, {
			"PRTL_WEBGUI_SPACER_IMAGE_ALT", "Spacer Image"
		}, {
			"PRTL_WEBGUI_ACTIVE_TAB", "Active Tab:"
		}, {
			"PRTL_WEBGUI_INACTIVE_TAB", "Tab:"
		}, {
			"JH_PAGE_COMPLETE", "page loading complete"
		}, {
			"JH_REQUIRED_FIELD", "Required Field"
		}, {
			"JH_ASSOCIATE_DESCRIPTION", "Associate Description is"
		}, {
			"JH_ACCESSIBILITY_ERROR", "Error"
		}, {
			"JH_ACCESSIBILITY_WARNING", "Warning"
		}, {
			"JH_COMPARISON_TYPE", "Comparison Type"
		}, {
			"JH_EDITABLESAVEDQUERIES", "Editable Saved Queries"
		}, {
			"JH_READONLYSAVEDQUERIES", "Read Only Saved Queries"
		}, {
			"JH_PO_POSSIBLE_VALUES", "Possible Values Are"
		}, {
			"DATA_SEQ_ROW_SELECTOR_FOR", "Row Selector For"
		}, {
			"ACCESS_DATABROWSER_VA_IS_FI", "Visual Assist is Form Interconnect(F2)"
		}, {
			"ACCESSIBILITY_FILE_UPLOAD", "Please specify a file to Upload"
		}, {
			"ACCESSIBILITY_DOWNLOAD", "Download"
		}, {
			"ACCESSIBILITY_HTML_HOTKEY", "HotKey"
		}, {
			"ACCESSIBILITY_HTML_GESTURE", "Gesture"
		}, {
			"ACCESS_HOTKEY_DESCRIPTION", "Description"
		}, {
			"ACCESS_GESTURE_DESCRIPTION", "Description"
		}, {
			"ACCESSIBILITY_HTML_HOTKEYS", "HotKeys"
		}, {
			"ACCESSIBILITY_HTML_GESTURES", "Gestures"
		}, {
			"ACCESS_E1_PAGES_BAR", "E1 Pages Bar"
		}, {
			"ACCESS_E1_MENU_ROOT_NODE", "E1 Menu Root Node"
		}, {
			"ACCESS_E1_MENU_CHILD_NODE", "E1 Menu Child Node"
		}, {
			"ACCESSIBILITY_EXPANDED", "Expanded"
		}, {
			"ACCESSIBILITY_COLLAPSED", "Collapsed"
		}, {
			"ACCESS_E1_MENU_APP_TASK", "E1 Menu Application Task"
		}, {
			"ACCESS_E1_MENU_REPORT_TASK", "E1 Menu Report Task"
		}, {
			"ACCESSIBILITY_E1_MENU_ACTION", "E1 Menu Action"
		}, {
			"ACCESS_E1_MENU_CRYS_REP_TASK", "E1 Menu Crystal Report Task"
		}, {
			"ACCESS_E1_MENU_OVR_TASK", "E1 Menu One View Report Task"
		}, {
			"ACCESSIBILITY_E1_MENU_URL_TASK", "E1 Menu URL Task"
		}, {
			"ACCESSIBILITY_E1_MENU_URL_IS", "URL Is"
		}, {
			"ACCESSIBILITY_E1_MENU_PREF", "E1 Menu Preferences"
		}, {
			"ACCESS_SUB_MENU", "sub menu"
		}, {
			"ACCESS_SUB_MENU_DESC", "Press right arrow to expand, left arrow to collapse"
		}, {
			"ACCESSIBILITY_E1_MENU_FOR", "For"
		}, {
			"ACCESS_E1_MENU_OPEN_APP", "E1 Menu Open Application"
		}, {
			"ACCESSIBILITY_E1_MENU_ROLES", "E1 Menu Roles"
		}, {
			"ACCESSIBILITY_E1_MENU_ACTIONS", "E1 Menu Actions"
		}, {
			"ACCESS_TREE_INSTRUCTIONS", "Use right arrow to expend a tree node. Use left arrow to collapse a tree node. Use down arrow to go to the next tree node. Use up arrow to go to the previous tree node. Use space or enter key to select a tree node."
		}, {
			"ACCESS_TREE_ROW_SELECTOR_FOR", "Tree Row Selector For"
		}, {
			"ACCESSIBILITY_TREE_ROOT_NODE", "Root Node"
		}, {
			"ACCESSIBILITY_TREE_CHILD_NODE", "Child Node"
		}, {
			"ACCESSIBILITY_TREE_LEVEL", "Level"
		}, {
			"ACCESSIBILITY_TREE_LEAF_NODE", "Leaf Node"
		}, {
			"ACCESS_TREE_ROW_SELECTOR", "Row Selector"
		}, {
			"ACCESSIBILITY_SPECIAL_SETTING", "Special Setting : "
		}, {
			"ACCESSIBILITY_FONT_IS", "Font is"
		}, {
			"ACCESSIBILITY_COLOR_IS", "Color is"
		}, {
			"ACCESS_TEXT_DECORATION_IS", "Text Decoration is"
		}, {
			"ACCESSIBILITY_FONT_STYLE_IS", "Font Style is"
		}, {
			"ACCESSIBILITY_FONT_WEIGHT_IS", "Font Weight is"
		}, {
			"ACCESSIBILITY_COLOR_MAGENTA", "Magenta"
		}, {
			"ACCESSIBILITY_COLOR_WHITE", "White"
		}, {
			"ACCESSIBILITY_COLOR_GRAY", "Gray"
		}, {
			"ACCESSIBILITY_COLOR_BLACK", "Black"
		}, {
			"ACCESSIBILITY_COLOR_RED", "Red"
		}, {
			"ACCESSIBILITY_COLOR_YELLOW", "Yellow"
		}, {
			"ACCESSIBILITY_COLOR_GREEN", "Green"
		}, {
			"ACCESSIBILITY_COLOR_CYAN", "Cyan"
		}, {
			"ACCESSIBILITY_COLOR_NAVY", "Navy"
		}, {
			"ACCESSIBILITY_COLOR_MAROON", "Maroon"
		}, {
			"ACCESSIBILITY_COLOR_PURPLE", "Purple"
		}, {
			"ACCESSIBILITY_COLOR_TEAL", "Teal"
		}, {
			"ACCESSIBILITY_COLOR_OLIVE", "Olive"
		}, {
			"ACCESSIBILITY_COLOR_SILVER", "Silver"
		}, {
			"ACCESSIBILITY_COLOR_BLUE", "Blue"
		}, {
			"ACCESSIBILITY_COLOR_LIME", "Lime"
		}, {
			"ACCESSIBILITY_VA_HOTKEY", "(F2)"
		}, {
			"ACCESSIBILITY_QBE", "QBE"
		}, {
			"ACCESS_MENU_ITEM_CHECKED", "checked"
		}, {
			"ACCESS_MENU_ITEM_NOT_CHECKED", "not checked"
		}, {
			"ACCESS_DATABROWSER_SEL_TABLE", "Table Name"
		}, {
			"ACCESS_DATABROWSER_SEL_VIEW", "Business View Name"
		}, {
			"ACCESS_SORT", "Sort"
		}, {
			"ACCESS_CLICKABLE_ICON", "Clickable Icon"
		}, {
			"ACCESS_EDITABLE", "Editable"
		}, {
			"ACCESS_READONLY", "Read only"
		}, {
			"ACCESS_DATA_ROW", "data row"
		}, {
			"ACCESS_DATA_COLUMN", "column"
		}, {
			"ACCESS_EDIT_GRID_INSTRO", "Use space on grid cells to start edit mode when you navigate this editable grid."
		}, {
			"ACCESS_DETAILS_PART1", "Press enter to "
		}, {
			"ACCESS_DETAILS_PART2", " environment and role input fields."
		}, {
			"ACCESS_HOME", "Use Ctrl + M to move focus to Home."
		}, {
			"ACCESS_HOME_NO_ACCESSIBILITY", "Change user profile to use accessibility mode for improved screen reader experience."
		}, {
			"ACCESS_FASTPATH", "Use ALT + \\ to move focus to Fastpath."
		}, {
			"ACCESS_OCL", "Use Alt + Y to Move focus to the Open Applications menu."
		}, {
			"ACCESS_REPORT", "Use Alt + U to move focus to the Recent Reports menu."
		}, {
			"ACCESS_FAVORITES", "Use Alt + I to move focus to the Favorites menu."
		}, {
			"ACCESS_WATCHLIST", "Use Alt + W to move focus to the Watchlists menu."
		}, {
			"ACCESS_SOCIAL", "Use Alt + S to move focus to the Social menu."
		}, {
			"ACCESS_NAVIGATION", "Use arrow keys to navigate menus. Use ESC key to close all sub menus."
		}, {
			"ACCESS_NAVIGATION_ROLE", "Use DOWN key to open role selection popup form. Then Use TAB key to move to the next component."
		}, {
			"ACCESS_COLLAPSIBLE_GROUPBOX", "Collapsible Group Box"
		}, {
			"ACCESS_ERROR_ON_PAGE", "Error on page."
		}, {
			"ACCESS_WARNING_ON_PAGE", "Warning on page."
		}, {
			"ACCESS_ERROR_INSTRUCTION", "Please check the heading for the detail and then use space key to select the error or warning and then tab to the description and the link to the related control."
		}, {
			"ACCESS_UPDATED", "updated."
		}, {
			"ACCESS_GRID_UPDATED", "Grid updated."
		}, {
			"ACCESS_TREENODE_UPDATED", "Tree control updated."
		}, {
			"ACCESS_PREVIEW_GRID", "Preview Grid"
		}, {
			"ACCESS_BROWSE_IMPORT_FILE", "Browse import file to upload"
		}, {
			"ACCESS_OPEN_MEDIA", "Open Media Object:"
		}, {
			"ACCESS_CHECK_HEADING", "Check heading to get the detail again."
		}, {
			"ACCESS_SET_ACTIVE", "Set Active"
		}, {
			"ACCESS_INVALID_VIEW_NAME", "Invalid view name."
		}, {
			"ACCESS_INVALID_TABLE_NAME", "Invalid table name."
		}, {
			"ACCESS_INVALID_DS_NAME", "Invalid data source name."
		}, {
			"ACCESS_REFRESH_REPORT_LIST", "Refresh Recent Report List"
		}, {
			"ACCESS_GRID_AGGREGATE", "Grid Aggregate"
		}, {
			"ACCESS_GRID_AGGREGATE_DESC", "Grid Aggregate (F2)"
		}, {
			"ACCESS_DEFAULT_HOME_PAGE", "Default home page"
		}, {
			"PSYNC_UNSUPPORTED", "The graphical view is unavailable because of settings on your browser. Please switch to tabular view or contact your systems administrator."
		}, {
			"PSYNC_LOADING_SVG", "Please Wait.  Loading SVG Plugin..."
		}, {
			"PSYNC_UNABLE_LOAD_SVG", "Unable to load SVG Plugin.  Please install the plugin from"
		}, {
			"TEDS_ERROR_FP_NULL", "An error occured trying to execute your fastpath command. Result is null"
		}, {
			"JH_COMPANY_DISCLAIMER", "This system is intended for limited (authorized) use and is subject to company policies."
		}, {
			"BI_CONNECT_SERVER_FAILURE", "Error: Can not create connection to: server {0} port {1} for object {2}. Please contact your system administrator."
		}, {
			"BI_PORTAL_UNSUPPORTED", "BI Control is not currently supported in any portal."
		}, {
			"BI_OPEN_REPORT_FAILURE", "Can not open the report due to: {0}"
		}, {
			"BI_UNSUPPORTED_FILTER_OPERATOR", "Unsupported fitler operator {0}"
		}, {
			"BI_OPEN_SQL_FAILURE", "Can not open the SQL for the report due to: {0}"
		}, {
			"BI_OPEN_FILTER_FAILURE", "Can not open the filter for the report due to: {0}"
		}, {
			"BI_OPEN_PATH_FAILURE", "Can not open the path due to: {0}"
		}, {
			"BI_SEARCH_NO_RESULT", "Can not find any report with the name containing {0}. Please click go back button and try again."
		}, {
			"BI_SEARCH_PATH_FAILURE", "Can not search path {0} for report's name to contain {1} due to: {2}"
		}, {
			"BI_GET_INFO_FAILURE", "Can not get the information due to: {0}"
		}, {
			"BI_RENDER_FAILURE", "Fail to render BI Control due to error:{0}"
		}, {
			"BI_REPORT_PATH", "Report Path"
		}, {
			"BI_FILTER_COLUMNS", "Filter Columns"
		}, {
			"BI_NO_FILTER_COLUMN", "There is no filter for this report"
		}, {
			"BI_SQL", "Report SQL"
		}, {
			"BI_CATALOG_PATH", "Report Catalog Path"
		}, {
			"BI_ICON_INFO", "Information"
		}, {
			"BI_ICON_SELECT", "Select"
		}, {
			"BI_ICON_BACK", "Back"
		}, {
			"BI_ICON_MAXIMIZE", "Maximize"
		}, {
			"BI_EMPTY_FOLDER", "There is no folder or report under this folder. Please click go back button."
		}, {
			"BI_MISS_CONFIGURATION", "Can not find the matching BI Connection Configuration for the current user and enviroment from SoftCoding Tables. Please contact administrator to configure BI Connection in P954000 and P953000 correctly."
		}, {
			"BI_OWNER", "Owner"
		}, {
			"BI_SEARCH", "search"
		}, {
			"RI_PR_WARN", "Please confirm that you want to remove this content"
		}, {
			"RI_WC_HOME_LINK_TEXT", "My WebCenter Spaces"
		}, {
			"SHOW_RELATED_INFO", "Show Layouts"
		}, {
			"RI_START_KEY_CAPTURE", "Define the conditional data for displaying this content frame."
		}, {
			"RI_STOP_KEY_CAPTURE1", "Click the plus icon next to one or more valid fields to add conditions for displaying this content frame."
		}, {
			"RI_STOP_KEY_CAPTURE2", "Click the stop icon to complete the conditional link definition process."
		}, {
			"RI_HOVER_START_KEY_CAPTURE", "Start Frame Filter Capture Mode"
		}, {
			"RI_HOVER_STOP_KEY_CAPTURE", "Stop Frame Filter Capture Mode"
		}, {
			"RI_DES_AND_ALIAS", "Descriptions(Alias):"
		}, {
			"RI_VALUES", "Matching values:"
		}, {
			"RI_NAME", "Name:"
		}, {
			"RI_DESCRIPTION", "Description:"
		}, {
			"RI_SELECT_GS_TEMPLATE", "Select WebCenter Space Template:"
		}, {
			"RI_URL_PARA", "Parameters"
		}, {
			"RI_URL_PARA_VALUE", "Parameter Value"
		}, {
			"RI_URL_PARA_CONF", "Operation"
		}, {
			"RI_URL_PREVIEW", "Preview:"
		}, {
			"RI_PROVIDE_LINK_INFO", "When do you want to see the content frame:"
		}, {
			"RI_LINK_OWNER", "EnterpriseOne Link Owner:"
		}, {
			"RI_MAX_GRID", "Maximize Main Grid:"
		}, {
			"RI_VALUES_HIDDEN", "hidden"
		}, {
			"RI_ERROR_BROKEN_LINK", "The link between this form and the {0} {1} is invalid. Please contact the administrator to remove the link."
		}, {
			"RI_ERROR_FORM_ID", "Form Id:"
		}, {
			"RI_ERROR_CONTROL_ID_LIST", "Control Id list:"
		}, {
			"RI_EMPTY_LINK_LIST", "There is no matching {0} for the current form."
		}, {
			"RI_LINK_DETAIL", "Inspect Link"
		}, {
			"RI_HOVER_TEXT_CREATE", "Create"
		}, {
			"RI_HOVER_TEXT_EDIT", "Edit"
		}, {
			"RI_HOVER_TEXT_SAVE", "Save"
		}, {
			"RI_HOVER_TEXT_INSPECT", "Inspect"
		}, {
			"RI_HOVER_TEXT_CANCEL", "Cancel"
		}, {
			"RI_HOVER_TEXT_REMOVE", "Remove Content"
		}, {
			"RI_HOVER_TEXT_DETAIL", "Detail"
		}, {
			"RI_HOVER_TEXT_POPUP", "Popup Content"
		}, {
			"RI_HOVER_VALIDATE", "This will check if the provided URL can be successfully embedded within a frame"
		}, {
			"RI_CREATE_REMAIN_AS", "remains as"
		}, {
			"RI_CREATE_MAP_TO", "is mapped to"
		}, {
			"RI_CREATE_VALIDATE_OK", "URL verification is successful."
		}, {
			"RI_CREATE_VALIDATE_FAIL", "Verification Failed: This web page cannot be embedded within a frame."
		}, {
			"RI_CREATE_INVALID_URL", "Enter a valid URL."
		}, {
			"RI_CREATE_CLICK", "Click the add icon near any text control on the form or the customized text to add into the mapping"
		}, {
			"RI_OBJ_INFO", "Link Information:"
		}, {
			"RI_CREATE_REUSE", "Create new or use existing {0}:"
		}, {
			"RI_NEW_OBJECT", "(new {0})"
		}, {
			"RI_DEFINE_URL_PARA", "What type of link:"
		}, {
			"RI_WEB_CENTER", "WebCenter"
		}, {
			"RI_WORKSPACE", "Workspace"
		}, {
			"RI_WORKSPACE_LIST", "Workspace List"
		}, {
			"RI_GROUPSPACE", "WebCenter Space"
		}, {
			"RI_GROUPSPACE_LIST", "WebCenter Space List"
		}, {
			"RI_OBJ_DETAIL", "{0} Details"
		}, {
			"RI_EDIT_OBJ", "Edit {0} Details"
		}, {
			"RI_CREATE_OBJ", "Create Link to {0}"
		}, {
			"RI_GERNIC_URL", "Web Page"
		}, {
			"RI_OBIEE_OBJECT", "Oracle Business Intelligence or Oracle Analytics Server Page"
		}, {
			"RI_PORTLET_OBJECT", "EnterpriseOne Portlet"
		}, {
			"RI_LOADING_TEMPLATE", "Loading templates..."
		}, {
			"RI_DRAG_CREATE", "Drag and drop to workspace to create"
		}, {
			"RI_DRAG_ACTIVATE", "Drag and drop to workspace to open"
		}, {
			"RI_AVAILABLE_CONTENT", "Available Content"
		}, {
			"RI_LIMIT_CONTENTS", "You cannot add anymore content to this layout."
		}, {
			"RI_SELECT_LAYOUT", "No Form Layout was selected."
		}, {
			"RI_ADD_REGUAL_URL", "Add a URL to a third-party website."
		}, {
			"RI_ADD_OBIEE", "Add a Dashboards Page or BI Answer from Oracle Business Intelligence Enterprise Edition or Oracle Analytics Server"
		}, {
			"RI_VALIDATE_PAGE", "System is testing if the web page content can be added to the framework. This page will close automatically in 15 seconds."
		}, {
			"RI_UPDATE_CONFIRM", "This frame will be disabled for other users until admin has approved the content. Do you want to continue?"
		}, {
			"RI_EXCP_DB_ERROR", "Encounter database error. Please see JAS log for detail."
		}, {
			"RI_EXCP_CONNECTION_FAILURE", "EnterpriseOne fails to connect to {0} server."
		}, {
			"RI_EXCP_DUPLICATED_NAME", "The name is already in use, duplicate names are not allowed."
		}, {
			"RI_EXCP_EMPTY_FORM", "EnterpriseOne fails to create {0} because the form is empty."
		}, {
			"RI_EXCP_EMPTY_URL", "EnterpriseOne fails to create {0} because the URL is empty. Please fill up URL and try again."
		}, {
			"RI_EXCP_EMPTY_REPORT", "EnterpriseOne fails to create {0} because the report ID is empty."
		}, {
			"RI_EXCP_INVALID_TASK", "Task doesn't exist"
		}, {
			"RI_EXCP_INVALID_NAME", "The name cannot be empty, blank or contain the following characters ./\\:*?\"<>"
		}, {
			"RI_EXCP_CREATE_LINK_FAILURE", "EnterpriseOne fails to create the link due to database error:{0}."
		}, {
			"RI_EXCP_CREATE_GS_FAILURE", "EnterpriseOne has received an error while creating the WebCenter Space. The WebCenter Space may or may not be created successfully. You may check out the new WebCenter Space from the WebCenter home link on the EnterpriseOne menu. You may also click on the refresh button on the WebCenter tab to refresh the WebCenter Space list."
		}, {
			"RI_EXCP_DELETE_LINK_FAILURE", "EnterpriseOne fails to delete the link due to database error:{0}."
		}, {
			"RI_EXCP_KEY_CAPACITY", "The maximum length for the keys has been reached."
		}, {
			"RI_EXCP_UNSPORTTED_CONTROL", "This control is not supported as EnterpriseOne key"
		}, {
			"RI_EXCP_INVALID_CONTROL", "The following control id or column id used in the event rule is invalid:{0}"
		}, {
			"RI_EXCP_SECUIRED_CONTROL", "Data privacy field, masked field, wild card or empty value cannot be captured."
		}, {
			"RI_EXCP_DUPLICATED_CONTROL", "This control has already been captured."
		}, {
			"RI_EXCP_UNSPORTTED_DATA", "The string of \"}|{\" is reserved by EnterpriseOne, and cannot be used as EnterpriseOne Key"
		}, {
			"RI_EXCP_DUPLICATED_LINK", "There is an existing link between the key values and {0}. Please select a different {1} or change the key."
		}, {
			"RI_EXCP_SAVE_SAME_LINK", "Please change EnterpriseOne Key of {0} before save."
		}, {
			"RI_EXCP_TEMPLATE_FAILURE", "Fail to generate the WebCenter Space template list:{0}."
		}, {
			"RI_EXCP_CREATE_GU_MD_FAILURE", "Fail to create MataData for Generic URL"
		}, {
			"RI_EXCP_CREATE_GU_AC_FAILURE", "Fail to create Access Control for Generic URL"
		}, {
			"RI_EXCP_GET_GU_MD_FAILURE", "Fail to get MataData for Generic URL"
		}, {
			"RI_EXCP_GET_GU_AC_FAILURE", "Fail to get Access Control for Generic URL"
		}, {
			"RI_EXCP_REMOVE_GU_MD_FAILURE", "Fail to remove MataData for Generic URL"
		}, {
			"RI_EXCP_REMOVE_GU_AC_FAILURE", "Fail to remove Access Control for Generic URL"
		}, {
			"RI_RESERVE_FAILED", "Error reserving CafeOne Layout. Check logs for more information."
		}, {
			"RI_RELEASE_FAILED", "Error releasing reservation. Check logs for more information."
		}, {
			"RI_EXCP_EMPTY_SEPARATOR", "Cannot add empty text."
		}, {
			"RI_CUSTOMIZED_TEXT", "Static Value:"
		}, {
			"RI_SEPARATOR", "Separator:"
		}, {
			"RI_RADIO_EVERYTIME", "Always"
		}, {
			"RI_DETAIL_EVERYTIME", "Show this content frame without conditions"
		}, {
			"RI_RADIO_CONDITIONAL", "Sometimes"
		}, {
			"RI_DETAIL_CONDITIONAL", "Show this content frame only when data entered on the application form matches defined conditional data"
		}, {
			"RI_RADIO_STATIC", "Static Link"
		}, {
			"RI_DETAIL_STATIC", "The content in the content frame is constant and does not change based on data entered on the application form"
		}, {
			"RI_RADIO_DYNAMIC", "Dynamic Link"
		}, {
			"RI_DETAIL_DYNAMIC", "The Page content will dynamically change based on the displayed application data"
		}, {
			"RI_ADD_COMPONENT", "Add this component"
		}, {
			"RI_REMOVE_COMPONENT", "Remove this component"
		}, {
			"RI_APPEND_COMPONENT", "Append more components"
		}, {
			"RI_HOVER_KEY", "Frame Filter"
		}, {
			"RI_OP_ALL", "all"
		}, {
			"RI_OP_TOP", "top"
		}, {
			"RI_OP_BOTTOM", "bottom"
		}, {
			"RI_OP_EQ", "equal"
		}, {
			"RI_OP_NEQ", "not equal"
		}, {
			"RI_OP_L", "less"
		}, {
			"RI_OP_G", "greater"
		}, {
			"RI_OP_GE", "greater or equal"
		}, {
			"RI_OP_LE", "less or equal"
		}, {
			"RI_OP_BETWEEN", "between"
		}, {
			"RI_OP_IN", "in the list"
		}, {
			"RI_OP_BEGIN", "begins with"
		}, {
			"RI_OP_END", "ends with"
		}, {
			"RI_OP_CONTAINALL", "contains all"
		}, {
			"RI_OP_CONTAINANY", "contains any"
		}, {
			"RI_URL_TEMPLATES", "Select Predefined URL Templates"
		}, {
			"RI_SELECT_OBIEE_OBJ", "Select OBIEE or OAS object"
		}, {
			"RI_APP_SELECT", "Select Application"
		}, {
			"RI_YOUR_TEXT", "Your text"
		}, {
			"RI_CONFIRM_DISCARD", "You did not save the change. Are you sure that you want to discard the change?"
		}, {
			"RI_EDIT_CURRENT_PAGE", "Edit Form Layout"
		}, {
			"RI_EMPTY_CONTENT_PALETTE", "There is no existing content to select."
		}, {
			"RI_NO_LAYOUT", "(No Layout)"
		}, {
			"RI_PERSONAL_LAYOUT", "My Layouts"
		}, {
			"RI_PENDING_APPROVAL_LAYOUT", "Pending Approval Layouts"
		}, {
			"RI_REWORK_LAYOUT", "Rework Layouts"
		}, {
			"RI_RESERVED", "Reserved Layouts"
		}, {
			"RI_SHARED_LAYOUT", "Shared Layouts"
		}, {
			"RI_EXIT_FOR_XSS", "EnterpriseOne has to exit due to XSS attack."
		}, {
			"RI_DELETED_CONTENT", "Deleted Content"
		}, {
			"RI_CLOSE_CONTENT", "Close Content"
		}, {
			"RI_DELETE_CONTENT", "Delete Content"
		}, {
			"RI_MINI_CONTENT", "Minimize Content"
		}, {
			"RI_NORMAL_CONTENT", "Restore Content"
		}, {
			"RI_CREATE_CONTENT", "Create New Content"
		}, {
			"RI_EDIT_EVENT", "Edit End User Event"
		}, {
			"RI_OPEN_CONTENT", "Open Existing Content"
		}, {
			"RI_SAVE_LAYOUT", "Save Layout"
		}, {
			"RI_SAVEAS_LAYOUT", "Save As Layout"
		}, {
			"RI_REQUEST_PUBLISH_LAYOUT", "Request Publish Layout"
		}, {
			"RI_DELETE_LAYOUT", "Delete Layout"
		}, {
			"RI_CHANGE_LAYOUT_WARN", "Please save or delete the new content"
		}, {
			"RI_ENTER_LAYOUT", "Enter Layout Name:"
		}, {
			"RI_DEL_LAYOUT_CONFORM", "Are you sure you want to delete this layout?"
		}, {
			"RI_DEL_PAGE_CONFORM", "Are you sure you want to delete this composed page?"
		}, {
			"RI_INVALID_NAME", "Invalid Name"
		}, {
			"RI_DRAG_DROP_WARN", "Please drag and drop instead of clicking."
		}, {
			"RI_LAYOUT", "Layout:"
		}, {
			"RI_ERROR_NO_OBIEE_ACCESS", "The content cannot be displayed, because you do not have the access to OBIEE or OAS server."
		}, {
			"RI_SELECT_OBIEE", "Select OBIEE or OAS object"
		}, {
			"RI_END_USER_EVENT", "End User Event"
		}, {
			"RI_DISABLE_EMBEDDED_FI", "Action not allowed"
		}, {
			"RI_WARN_UNCOMMIT", "This action will discard your changes. Proceed anyway?"
		}, {
			"RI_EMBEDDED_FORM", "Embedded EnterpriseOne Form"
		}, {
			"RI_CLEAR_RULES", "Clear End User Rules"
		}, {
			"RI_END_USER_RULES", "End User Rules"
		}, {
			"RI_ADD_NEW_EVENT", "Add New End User Event"
		}, {
			"RI_DELETE_EVENT", "Remove End User Event"
		}, {
			"RI_ENTER_EVENT_NAME", "Enter Event Name:"
		}, {
			"RI_SYNCHRONIZE", "Synchronizing..."
		}, {
			"RI_HOVER_WIZAR_ICON", "Click to replace it using {0}"
		}, {
			"RI_HOVER_INSERT_INDICATOR", "Click to insert an entry using {0}"
		}, {
			"RI_HOVER_DELETE_INDICATOR", "Click to delete it"
		}, {
			"RI_DATA_WIZARD", "Data Wizard"
		}, {
			"RI_LOGIC_WIZARD", "Logic Wizard"
		}, {
			"RI_TRIGGER_WIZARD", "Trigger Wizard"
		}, {
			"RI_ACTION_WIZARD", "Action Wizard"
		}, {
			"RI_CAPUTURE_MENU_ITEM", "Click to capture a menu item on any satellite form"
		}, {
			"RI_SELECT_SATELLITE", "Select a satellite form"
		}, {
			"RI_CHANGE_CONSTANT", "Click to change the value of the constant"
		}, {
			"RI_CHANGE_OPERATOR", "Click to change the operator"
		}, {
			"RI_CAPTURE_EDIT_FIELD", "Click to start capturing a editable field on the master or satellite forms"
		}, {
			"RI_R_ERR_ACCESS_ROW", "Cannot access the grid cell because the system does not know which row to reference in the grid on the frame \"{0}\""
		}, {
			"RI_R_ERR_ACCESS_COL", "Cannot access the column \"{0}\" of the grid on the frame \"{1}\". Please make sure the column is visible."
		}, {
			"RI_R_ERR_WRITE_COL", "Cannot write data to the column \"{0}\" of the grid on the frame \"{1}\". Please make sure the column is visible and editable."
		}, {
			"RI_R_ERR_ACCESS_FRAME", "Failed to access the satellite frame. Please make sure the frame is not minimized and is displayed in the current layout."
		}, {
			"RI_R_ERR_UNIT_WIZARD", "The wizard placeholder shall be initialized before it can be executed at runtime. Please click the icon in the design mode to launch the wizard to initialize it."
		}, {
			"RI_R_ERR_ACESS_CONTROL", "Cannot read data from the control \"{0}\" on the frame \"{1}\". Please make sure the control is visible."
		}, {
			"RI_R_ERR_WRITE_CONTROL", "Cannot write data to the control \"{0}\" on the frame \"{1}\". Please make sure the control is visible and editable."
		}, {
			"RI_R_ERR_NO_FRAME", "Please add an embedded form in this layout in order to use this template."
		}, {
			"RI_WARN_DATA_TYPE_COMPA", "Warnning: The data type of the selected field may not be compatible when used here."
		}, {
			"RI_AUTO_FIND", "Automatically Find On Entry"
		}, {
			"RI_EVENT_LIST", "Event List"
		}, {
			"RI_RULE_VALIDATION_ERROR", "Event Rule Validation Error"
		}, {
			"RI_RULE_RUNTIME_ERROR", "Event Rule Execution Error"
		}, {
			"RI_INVLIAD_APP_ID", "Invalid application ID"
		}, {
			"RI_URL", "URL"
		}, {
			"RI_OBIEE", "OBIEE or OAS"
		}, {
			"RI_FREESTYLE_OBJ", "Designer Pane"
		}, {
			"RI_WL_COMPONENT_OBJ", "Watchlist Pane"
		}, {
			"RI_LANDING_OBJ", "Springboard Pane"
		}, {
			"RI_ADD_FREESTYLE_OBJ", "Add a Designer Pane."
		}, {
			"RI_ADD_WL_COMPONENT_OBJ", "Add Watchlist Pane"
		}, {
			"RI_ADD_LANDING_OBJ", "Add a Springboard Pane"
		}, {
			"RI_E1PAGE", "EnterpriseOne Page"
		}, {
			"RI_E1PAGE_OBJ", "Classic Page"
		}, {
			"RI_ADD_E1PAGE_OBJ", "Add an EnterpriseOne Page."
		}, {
			"RI_OVR_OBJ", "One View Report"
		}, {
			"RI_ADD_OVR_OBJ", "Add a One View Report."
		}, {
			"RI_E1_MENU_OBJ", "EnterpriseOne Menu"
		}, {
			"RI_ADD_E1_MENU_OBJ", "Add a EnterpriseOne Menu."
		}, {
			"RI_DVT_OBJ", "ADF Application"
		}, {
			"RI_ADD_DVT_OBJ", "Add an ADF Application."
		}, {
			"RI_E1_FORM", "EnterpriseOne Form"
		}, {
			"RI_ADD_E1_FORM", "Add an existing EnterpriseOne form."
		}, {
			"RI_E1_APP", "EnterpriseOne Application"
		}, {
			"RI_ADD_E1_APP", "Add an existing EnterpriseOne Application."
		}, {
			"RI_OUT_OF_SYNC", "(Content out of sync)"
		}, {
			"RI_UPDATE_NOTES_FAILED", "Request published Succeeded; But failed to update notes"
		}, {
			"RI_MANAGE_COMPOSITE_PAGE", "Manage Composite Page"
		}, {
			"RI_WZTMP_WHEN_EXECUTE", "Under any of the following conditions {0}[] perform actions {1}[]"
		}, {
			"RI_WZTMP_SET_WITH", "set {0} with {1}"
		}, {
			"RI_WZTMP_CLICK_MENU", "click toolbar button {0}"
		}, {
			"RI_WZTMP_PUSH_BUTTON", "push button {0}"
		}, {
			"RI_WZTMP_IF_THEN", "If {0} {1}"
		}, {
			"RI_WZTMP_IF_ELSE", "If {0} {1} else {2}"
		}, {
			"RI_WZTMP_COMPARE", "{0} {1} {2}"
		}, {
			"RI_WZTMP_BETWEEN", "{0} is between {1} and {2}"
		}, {
			"RI_WZTMP_AND", "{0} and {1}"
		}, {
			"RI_WZTMP_OR", "{0} or {1}"
		}, {
			"RI_WZTMP_NOT", "not {0}"
		}, {
			"RI_WZTMP_TARGET_FIELD", "{0}"
		}, {
			"RI_WZTMP_SOURCE_CONSTANT", "{0}[constant]"
		}, {
			"RI_WZTMP_CAPTURE_V_FIELD", "{0}[capture a form field or grid column]"
		}, {
			"RI_WZTMP_SOURCE_DATA", "{0} {1} {2}"
		}, {
			"RI_WZTMP_TRIG_USER", "the event button is clicked"
		}, {
			"RI_WZTMP_TRIG_FRAME_OPEN", "{0}[a frame] is opened"
		}, {
			"RI_WZTMP_TRIG_ROW_SELECT", "a grid row on {0}[a frame] is selected"
		}, {
			"RI_DEFAULT_QUERY", "Default Query"
		}, {
			"RI_NO_QUERY", "No Query"
		}, {
			"RI_SAVE_BLANK_LAYOUT", "Please add at least one content frame before saving the page."
		}, {
			"RI_SEL_DEFAULT_CONTENT", "Select a content type for the workspace"
		}, {
			"RI_SEL_EXISTING_CONTENT", "Select an existing content for the workspace"
		}, {
			"RI_ALLOW_MINIMIZE", "Allow Minimize Frame:"
		}, {
			"RI_SHOW_TITLE_BAR", "Show Title Bar:"
		}, {
			"RI_VALIDATE_ERROR", "Validation Error"
		}, {
			"RI_PUBLISH_ERROR", "The Personal Form must be public in order to publish this Layout."
		}, {
			"RI_C1_CHANGES_NOT_SAVED", "You must save changes to the current layout before publishing"
		}, {
			"RI_CP_CHANGES_NOT_SAVED", "You must save changes to the current composed page before publishing"
		}, {
			"HTML_RTE_FONT", "Font"
		}, {
			"HTML_RTE_INCREMENT", "increment"
		}, {
			"HTML_RTE_DECREMENT", "decrement"
		}, {
			"HTML_RTE_UNDO", "Undo"
		}, {
			"HTML_RTE_REDO", "Redo"
		}, {
			"HTML_RTE_CLEAR_STYLING", "Clear Styling"
		}, {
			"HTML_RTE_FOREGROUND_COLOR", "Foreground Color"
		}, {
			"HTML_RTE_BOLD", "Bold"
		}, {
			"HTML_RTE_ITALIC", "Italic"
		}, {
			"HTML_RTE_UNDERLINE", "Underline"
		}, {
			"HTML_RTE_JUSTIFY_LEFT", "Justify Left"
		}, {
			"HTML_RTE_JUSTIFY_CENTER", "Justify Center"
		}, {
			"HTML_RTE_JUSTIFY_RIGHT", "Justify Right"
		}, {
			"HTML_RTE_BULLETED_LIST", "Bulleted List"
		}, {
			"HTML_RTE_OUTDENT", "Outdent"
		}, {
			"HTML_RTE_INDENT", "Indent"
		}, {
			"HTML_RTE_PRINT", "Print"
		}, {
			"HTML_RTE_EDITING_REGION", "Editing Region"
		}, {
			"HTML_RTE_CLOSE", "Close"
		}, {
			"HTML_RTE_NO_COLOR", "No Color"
		}, {
			"HTML_RTE_INFORMATION", "Information"
		}, {
			"HTML_RTE_WARNING", "Warning"
		}, {
			"HTML_RTE_CRITICAL_ERROR", "Critical Error"
		}, {
			"HTML_RTE_CONFIRMATION", "Confirmation"
		}, {
			"HTML_RTE_ERROR", "Error"
		}, {
			"HTML_RTE_MO_AGGREMENT", "Yes, I would like to convert it to HTML format."
		}, {
			"HTML_RTE_MO_DOWNLOAD", "I would like to download it."
		}, {
			"HTML_RTE_CONVERT_TITLE", "Convert or Download Text"
		}, {
			"HTML_RTE_ACTIVEXMO", "You are attempting to access text that has previously been entered in a Rich Text Format. <br><br>Do you want to convert the text to HTML format or download the text to edit with an editor?"
		}, {
			"JH_MODELESS", "Modeless"
		}, {
			"JH_MODELESS_PARENT_CLOSE", "This form could not be closed because one or more modeless child forms was unable to close"
		}, {
			"HTML_IMPORT_LIMIT", "You can not import more than {0} rows each time. Please reduce the number of the rows to import or contact your system administrator to increase the limit."
		}, {
			"HTML_COPY_PASTE_LIMIT", "You can not paste more than {0} rows each time. Please reduce the number of the rows to paste or contact your system administrator to increase the limit."
		}, {
			"JH_FAVORITES", "Configure Favorites"
		}, {
			"HTML_FORMEXITOPTIONS", "Form Exit Options"
		}, {
			"HTML_ROWEXITOPTIONS", "Row Exit Options"
		}, {
			"HTML_AVAILABLEFORMEXITS", "Available Form Exits"
		}, {
			"HTML_AVAILABLEROWEXITS", "Available Row Exits"
		}, {
			"HTML_SELFORMEXITS", "Selected Form Exits"
		}, {
			"HTML_SELROWEXITS", "Selected Row Exits"
		}, {
			"JH_PARAMETERIZEDURL", "Parameterized URL"
		}, {
			"JH_ADDFAVORITE", "Add to Favorites"
		}, {
			"UDO_REQUESTOR_NOTE", "Requestor Note"
		}, {
			"UDO_ENTER_APPROVER_NOTE", "Confirmation"
		}, {
			"UDO_NOTES", "Notes"
		}, {
			"UDO_CONFIRM_REQ_PUB_OPTION", "(Click the checkbox to include comments about your {0}.)"
		}, {
			"UDO_CONFIRM_REQUEST_PUBLISH", "You have requested to publish this {0}. <BR> Do you want to continue?"
		}, {
			"UDO_TOKEN_BY", "Token held in project {0}"
		}, {
			"UDO_TYPE_WL", "Watchlist"
		}, {
			"UDO_TYPE_AQ", "Query"
		}, {
			"UDO_TYPE_E1PAGE", "E1Page"
		}, {
			"UDO_TYPE_EUR", "Report"
		}, {
			"UDO_TYPE_GF", "Grid Format"
		}, {
			"UDO_TYPE_CAFEONE", "Layout"
		}, {
			"UDO_TYPE_IMAGE", "Image"
		}, {
			"UDO_TYPE_COMPOSITEPAGE", "Composed Page"
		}, {
			"UDO_TYPE_SEARCH", "Search Group"
		}, {
			"UDO_TYPE_CAPTURE", "Capture"
		}, {
			"UDO_SAVE", "Save"
		}, {
			"UDO_SAVE_AS", "Save As"
		}, {
			"UDO_REQUEST_PUBLISH", "Request to Publish"
		}, {
			"UDO_RESERVE", "Reserve"
		}, {
			"UDO_UNRESERVE", "Unreserve"
		}, {
			"UDO_DELETE", "Delete"
		}, {
			"UDO_CREATE", "(Create)"
		}, {
			"UDO_LABEL_NAME", "Name"
		}, {
			"UDO_LABEL_DESCRIPTION", "Description"
		}, {
			"UDO_LABEL_ID", "ID"
		}, {
			"UDO_LABEL_WEBOBJECT_NAME", "Object Name"
		}, {
			"UDO_LABEL_STATUS", "Status"
		}, {
			"UDO_PROMPT_NAME", "Enter New Name:"
		}, {
			"UDO_PROMPT_DEFAULT_NAME", "new name"
		}, {
			"UDO_BAD_NAME", "The name cannot be empty, blank or contain the following characters ~`'!@#$%^&*()+={[}]|\\;:\"<,>.?/"
		}, {
			"UDO_PERSONAL", "Personal"
		}, {
			"UDO_PENDING_APPROVAL", "Pending Approval"
		}, {
			"UDO_REWORK", "Rework"
		}, {
			"UDO_RESERVED", "Reserved"
		}, {
			"UDO_SHARED", "Shared"
		}, {
			"UDO_CONFIRM_SWITCH", "Do you want to discard your changes?"
		}, {
			"UDO_BLANK_NOT_ALLOWED", "Blank name not allowed."
		}, {
			"UDO_DUPLICATED_NAME", "The name is already in use, duplicate names are not allowed."
		}, {
			"UDO_SYSTEM_DEPRECATED", "system function has been deprecated."
		}, {
			"UDO_E1P_TESTTABNAME", "Preview"
		}, {
			"UDO_CLICK_OPEN", "click to open"
		}, {
			"UDO_CLICK_CLOSE", "click to close"
		}, {
			"UDO_CONF_BTILE", "Confirmation"
		}, {
			"UDO_CONF_BTN_OK", "OK"
		}, {
			"UDO_CONF_BTN_CANCEL", "Cancel"
		}, {
			"UDO_HIDE_CUSTOM_ALERT", "You cannot hide the {0} because it contains a required field or fields."
		}, {
			"UDO_HIDE_COMMON_ALERT", "You cannot hide this conainer because it contains a required field or fields."
		}, {
			"UDO_HIDE_ALERT_TITLE", "Required Field Message"
		}, {
			"UDO_TAB_PAGE", "tab page"
		}, {
			"UDO_GROUP_BOX", "group box"
		}, {
			"EATT_ABOUT_KEY_TITLE", "Key"
		}, {
			"EATT_ABOUT_NAME_TITLE", "Name"
		}, {
			"EATT_ABOUT_COUNT_TITLE", "Count"
		}, {
			"EATT_TITLE", "Attachments"
		}, {
			"EATT_SAVE", "Save"
		}, {
			"EATT_DELETE", "Delete"
		}, {
			"EATT_ADD", "Add"
		}, {
			"EATT_VIEW", "View"
		}, {
			"EATT_CLOSE", "Close"
		}, {
			"EATT_SEARCH", "Search"
		}, {
			"EATT_LIST_VIEW", "List View"
		}, {
			"EATT_GRID_VIEW", "Grid View"
		}, {
			"EATT_MANAGEMENT_TITLE", "Attachment Manager"
		}, {
			"EATT_TYPE_AHEAD_SEARCH", "Attachment Manager Typeahead Search"
		}, {
			"EATT_CONFIRMATION_TITLE", "Attachment Confirmation"
		}, {
			"EATT_DELETE_MENU_ITEM", "Delete"
		}, {
			"EATT_DOWNLOAD_MENU_ITEM", "Download"
		}, {
			"EATT_PREVIEW_MENU_ITEM", "View"
		}, {
			"EATT_PRINT", "Print"
		}, {
			"EATT_PLAY_MENU_ITEM", "Play"
		}, {
			"EATT_PLAY_ERR_TITLE", "Play Error"
		}, {
			"EATT_PLAY_UNSUPPORTED", "Playback is not supported by your browser"
		}, {
			"EATT_IMG_FAILED", "The image failed to load."
		}, {
			"EATT_IMG_FAIL_TITLE", "Image Failure"
		}, {
			"EATT_RENAME_MENU_ITEM", "Rename"
		}, {
			"EATT_SET_DEFAULT_IMG", "Set As Default"
		}, {
			"EATT_REMOVE_DEFAULT_IMG", "Remove As Default"
		}, {
			"EATT_TITLE_IYFE_DIALOG", "Validation Error"
		}, {
			"EATT_ABOUT_HOVER", "About Attachments"
		}, {
			"EATT_DELETE_MESSAGE", "Are you sure you want to Delete the selected Attachment?"
		}, {
			"EATT_SEARCH_PLACEHOLDER", "Enter Search Text"
		}, {
			"EATT_ADD_CELL_TEXT", "Click or Drop File Here"
		}, {
			"EATT_RETURN", "Return to Previous Screen"
		}, {
			"EATT_NAME_COLUMN_TITLE", "Name"
		}, {
			"EATT_TYPE_COLUMN_TITLE", "Type"
		}, {
			"EATT_USER_COLUMN_TITLE", "User"
		}, {
			"EATT_DATE_COLUMN_TITLE", "Date"
		}, {
			"EATT_TEXT_ATTACHMENT_PROMPT", "Text Attachment"
		}, {
			"EATT_FILE_ATTACHMENT_PROMPT", "File/URL Attachment"
		}, {
			"EATT_URL_ATTACHMENT_PROMPT", "URL Attachment"
		}, {
			"EATT_ATTACHMENT_TYPE_PROMPT", "Select Attachment Type to Add:"
		}, {
			"EATT_ADD_QUEUE_LABEL", "Queue"
		}, {
			"EATT_QUEUE_LABEL", "Queue"
		}, {
			"EATT_QUEUE_FILE_LABEL", "File"
		}, {
			"EATT_ADD_LOCAL_FILE_LABEL", "Local File"
		}, {
			"EATT_LOCAL_FILE_LABEL", "Local File"
		}, {
			"EATT_DND_LABEL", "or drop file here"
		}, {
			"EATT_ADD_URL_LABEL", "URL"
		}, {
			"EATT_URL_LABEL", "Enter URL"
		}, {
			"EATT_ADD_FILE_SUCCESS", "Added file {0} Successfully"
		}, {
			"EATT_ADD_FILE_FAILED", "Add for file {0} Failed"
		}, {
			"EATT_ADD_URL_SUCCESS", "URL {0} Added Successfully"
		}, {
			"EATT_ADD_URL_FAILED", "URL Add Failed"
		}, {
			"EATT_DEL_CONFIRM_TITLE", "Delete Confirmation"
		}, {
			"EATT_DEL_CONFIRM_MSG", "Are you sure you want to delete {0}?"
		}, {
			"EATT_CONFIRM_BTN_OK", "OK"
		}, {
			"EATT_CONFIRM_BTN_CANCEL", "Cancel"
		}, {
			"EATT_CONFIRM_BTN_YES", "Yes"
		}, {
			"EATT_CONFIRM_BTN_NO", "No"
		}, {
			"EATT_DELETE_ERROR_TITLE", "Delete Error"
		}, {
			"EATT_DELETE_NOT_AUTH", "You are not authorized to delete this attachment."
		}, {
			"EATT_DELETE_INVALID_ID", "Could not delete MO, invalid ID."
		}, {
			"EATT_UPDATE_NOT_AUTH_TITLE", "Update Error"
		}, {
			"EATT_UPDATE_NOT_AUTH", "You are not authorized to update this attachment."
		}, {
			"EATT_UPDATE_INVALID_ID", "Could not update MO, invalid ID."
		}, {
			"EATT_ADD_NOT_AUTH_TITLE", "Add Error"
		}, {
			"EATT_ADD_NOT_AUTH", "You are not authorized to add attachments."
		}, {
			"EATT_CHANGE_NOT_AUTH_TITLE", "Change Error"
		}, {
			"EATT_CHANGE_NOT_AUTH", "You are not authorized to modifye attachments."
		}, {
			"EATT_INVALID_NAME_TITLE", "Invalid Name"
		}, {
			"EATT_INVALID_NAME_MSG", "Please choose another name"
		}, {
			"EATT_PREVIEW_NOT_AVAILABLE", "Preview Not Available For Selected Attachment Type"
		}, {
			"EATT_PREVIEW", "Preview"
		}, {
			"EATT_FILE_DROP_TEXT_GRID", "Click or Drop Files"
		}, {
			"EATT_PREVIEW_DIALOG_TITLE", "Preview Attachment"
		}, {
			"EATT_FILE_DROP_TEXT", "or drop file here"
		}, {
			"EATT_ATTACHMENT_TYPE", "Attachment Type:"
		}, {
			"EATT_TEXT_SAVE_NAME", "Name:"
		}, {
			"EATT_ADD_TEXT_TITLE", "Text Attachment"
		}, {
			"EATT_INVALIDEXTENSION", "File: {0} - Invalid file extension or file might be corrupted. Please contact your administrator."
		}, {
			"EATT_EXCEEDSLIMIT", "File: {0} - File upload to the server failed. File size exceeds maximum upload size."
		}, {
			"EATT_UPLOADFAIL", "File: {0} - File upload to the server failed. Please contact your administrator."
		}, {
			"EATT_NO_TEXT_ENTERED", "No text entered."
		}, {
			"EATT_MODIFY", "Modify"
		}, {
			"EATT_UNSAVED_CONFIRM_TITLE", "Unsaved Change Confirmation"
		}, {
			"EATT_UNSAVED_CONFIRM_MSG", "You have unsaved changes, Are you sure you want to exit?"
		}, {
			"EATT_BAD_NAME", "The name cannot contain the following characters ~`'!@$%^&*()+={[}]|\\;:\"<,>.?/"
		}, {
			"EATT_SORT_HOVER_TEXT", "Click to Sort"
		}, {
			"EATT_ADD_FILE_LIMIT", "A maximum of {0} files can be uploaded at one time"
		}, {
			"EATT_CONVERT_RTF_TITLE", "RTF Conversion Confirmation"
		}, {
			"EATT_CONVERT_RTF_MSG", "You are attempting to access text that has previously been entered in a Rich Text Format. <br><br>Do you want to convert the text to HTML format?"
		}, {
			"EATT_FILE_COPY_MSG", "Processed File {0} of {1}"
		}, {
			"EATT_BLANK_MO_TITLE", "Save Error"
		}, {
			"EATT_BLANK_MO_MSG", "Blank Attachments are not allowed."
		}, {
			"EATT_VIEW_NOT_AUTH_TITLE", "View Error"
		}, {
			"EATT_VIEW_NOT_AUTH", "You are not authorized to view attachments."
		}, {
			"EATT_RTF_CONV_ERROR_TITLE", "RTF Conversion Error"
		}, {
			"EATT_RTF_CONV_ERROR_MSG", "Invalid characters found in RTF stream."
		}, {
			"EATT_TEMPLATE_BUTTON_TEXT", "Work with Templates"
		}, {
			"EATT_TEMPLATE_WIN_TITLE", "Work with Templates."
		}, {
			"EATT_ASC", "ascending"
		}, {
			"EATT_DESC", "descending"
		}, {
			"EATT_SEARCH_METADATA", "Properties Search"
		}, {
			"EATT_SEARCH_MODE", "Search Mode. Use space key to open the search mode selection popup."
		}, {
			"EATT_SEARCH_CONTENTS", "Full Search"
		}, {
			"EATT_SEARCH_MSG_TITLE", "Searching"
		}, {
			"EATT_SEARCH_MSG", "Searching Attachments"
		}, {
			"EATT_SEARCH_ERR_TITLE", "Error during search"
		}, {
			"EATT_SEARCH_ERR_MSG", "Error occured while searching attachments."
		}, {
			"EATT_SEARCH_ERR_PRTL", "Error occured while searching attachments.  Results may not be accurate."
		}, {
			"EATT_DEFAULT_IMAGE", "default image"
		}, {
			"EATT_BROWSE_FILE", "browse local file"
		}, {
			"EATT_LAUNCH_P00166", "Characterize"
		}, {
			"EATT_P0166_ERROR_TITLE", "P0166 Error"
		}, {
			"EATT_P0166_ERROR_MSG", "Error Launching P0166."
		}, {
			"EATT_EXPORT_ERROR_TITLE", "Attachment Export Error"
		}, {
			"EATT_EXPORT_TIMEOUT_ERROR_MSG", "Timeout occured exporting attachment. The content has been truncated.  Please download for full contents."
		}, {
			"EATT_EXPORT_ERROR_MSG", "Error occured exporting attachment."
		}, {
			"EATT_EXPORT_ATT_ERROR_MSG", "The attachment failed to export for viewing.  The file type may not be supported."
		}, {
			"EATT_EXPORT_SYS_ERROR_MSG", "A system error occured while exporting your attachment. Please contact your system administrator."
		}, {
			"EATT_EXPORT_TRNCTE_ERROR_MSG", "This attachment has been truncated due to its size.  Please download to see the full content."
		}, {
			"EATT_HOTKEY_1", "Error Launching P0166."
		}, {
			"EATT_WS_ERROR_TITLE", "Web Service Error."
		}, {
			"EATT_INVALID_WS_CMD", "Error in MOClientRequestProcessorServlet: Invalid comand."
		}, {
			"EATT_CLEAR_CANVAS_TITLE", "Clear Drawing"
		}, {
			"HTML_HOTKEY_SIDE_PANEL", "Side Panel"
		}, {
			"HOTKEY_CTRL_QUOT", "Ctrl + '"
		}, {
			"HOTKEY_CTRL_PEROID", "Ctrl + ."
		}, {
			"HTML_HOTKEY_CTRL_QUOT", "Navigate back to the search field in side panel."
		}, {
			"HTML_HOTKEY_CTRL_PEROID", "Close side panel."
		}, {
			"EATT_SCRATCHPAD_PROMPT", "ScratchPad Attachment"
		}, {
			"EATT_ADD_LOCAL_FOR_MOBILE", "Take or Select a Photo"
		}, {
			"EATT_FILE_LENGTH_ERR_TITLE", "File Name Warning"
		}, {
			"EATT_FILE_LENGTH_ERR_MESS", "File Name provided exceeds 50 characters, file saved as: "
		}, {
			"EATT_IMG_NOT_PREVIEWABLE", "Attachment Viewing"
		}, {
			"EATT_IMG_NOT_PREVIEWABLE_WC", "Some attachments cannot be viewed in Message Center.  Use the Work Center application to view."
		}, {
			"EATT_DELETE_CHECKED_ITEMS", "Delete selected attachments"
		}, {
			"EATT_DOWNLOAD_CHECKED_ITEMS", "Download selected attachments"
		}, {
			"EATT_SELECT_ALL", "Select all"
		}, {
			"EATT_UNSELECT_ALL", "Unselect all"
		}, {
			"EATT_DELETE_SINGLE", "Delete the selected attachment?"
		}, {
			"EATT_DELETE_MULTIPLE", "Delete {0} attachments?"
		}, {
			"EATT_DOWNLOAD_SINGLE", "Download the selected attachment?"
		}, {
			"EATT_DOWNLOAD_MULTIPLE", "Download {0} attachments?"
		}, {
			"EATT_DOWNLOAD_MULT_NOTE", "Downloading {0} of {1} attachments. <br><br>URL, LINK and OLE type attachments will not be downloaded."
		}, {
			"EATT_TEMP_DIRECTORY_ERROR", "Temporary directory must be set using JAS.INI [JDENET]"
		}, {
			"EATT_TEXT_FILE_ERROR", "Text Attachemnt contains non-text data: "
		}, {
			"EATT_CONFIRM_DOWNLOAD", "Confirm Download"
		}, {
			"AQ_ERROR_TITLE", "Advanced Query Error."
		}, {
			"AQ_INVALID_NAME", "Please enter a valid name for a new query. The query name should not contain the following characters : \\\\, *, &, and \"\"."
		}, {
			"AQ_INVALID_SAVE", "System could not save the query because some condition contains invalid right value."
		}, {
			"AQ_INVALID_EXCUTE", "System could not execute the query due to invalid condition in the current selected query."
		}, {
			"AQ_NO_VIEW", "System could not execute the query due to column security in the current selected query."
		}, {
			"AQ_SUPPRESSED_FIND", "System could not execute the query because system find is suppressed."
		}, {
			"AQ_INVALID_DATA", "The data does not match the data type of the control."
		}, {
			"AQ_ALL_RECORDS", "All Records"
		}, {
			"AQ_SELECT_QUERY", "No query was selected"
		}, {
			"AQ_PUBLIC_QUERY", "This query has already been published"
		}, {
			"AQ_CHANGES_NOT_SAVED", "You must save changes to the current query before publishing"
		}, {
			"AQ_REQ_PUBLISH_AUTHORITY", "You do not have authority to publish query on this form"
		}, {
			"AQ_STR_EQUAL", "equal"
		}, {
			"AQ_STR_NOT_EQUAL", "not equal"
		}, {
			"AQ_STR_START_WITH", "starts with"
		}, {
			"AQ_STR_END_WITH", "ends with"
		}, {
			"AQ_STR_CONTAIN", "contains"
		}, {
			"AQ_STR_LESS", "less than"
		}, {
			"AQ_STR_LESS_EQUAL", "less than or equal to"
		}, {
			"AQ_STR_GREATER", "greater than"
		}, {
			"AQ_STR_GREATER_EQUAL", "greater than or equal to"
		}, {
			"AQ_NUM_EQUAL", "="
		}, {
			"AQ_NUM_NOT_EQUAL", "!="
		}, {
			"AQ_NUM_LESS", "<"
		}, {
			"AQ_NUM_LESS_EQUAL", "<="
		}, {
			"AQ_NUM_GREATER", ">"
		}, {
			"AQ_NUM_GREATER_EQUAL", ">="
		}, {
			"AQ_BETWEEN", "between"
		}, {
			"AQ_LIST", "in list"
		}, {
			"AQ_BLANK", "is blank"
		}, {
			"AQ_NOT_BLANK", "is not blank"
		}, {
			"AQ_TODAY", "Today"
		}, {
			"AQ_TODAY_PLUS_DAY", "Today plus % days"
		}, {
			"AQ_TODAY_MINUS_DAY", "Today minus % days"
		}, {
			"AQ_TODAY_PLUS_MONTH", "Today plus % months"
		}, {
			"AQ_TODAY_MINUS_MONTH", "Today minus % months"
		}, {
			"AQ_TODAY_PLUS_YEAR", "Today plus % years"
		}, {
			"AQ_TODAY_MINUS_YEAWR", "Today minus % years"
		}, {
			"AQ_HOVER_ADD_CONDITION", "Add to Advanced Query"
		}, {
			"AQ_HOVER_ADD_PREFIX", "Add"
		}, {
			"AQ_HOVER_ADD_SUFFIX", "to Advanced Query"
		}, {
			"AQ_HOVER_ADD_MORE", "Add More Value"
		}, {
			"AQ_HOVER_POPULATE_QUERY", "Populate"
		}, {
			"AQ_TITLE_SV_DIALOG", "Set Special Value"
		}, {
			"AQ_TITLE_IYFE_DIALOG", "Validation Error"
		}, {
			"AQ_BUTTON_HOVER", "Manage Queries"
		}, {
			"AQ_TITLE_TAB", "Query Manager"
		}, {
			"AQ_LEGEND_CONDITIONS", "Conditions:"
		}, {
			"AQ_LABEL_QUERY_LIST", "Query:"
		}, {
			"AQ_LABEL_DEFAULT_QUERY", "Set As Default"
		}, {
			"AQ_LABEL_AUTO_FIND", "Run When Selected"
		}, {
			"AQ_LABEL_AUTO_CLEAR", "Clear Form When Selected"
		}, {
			"AQ_LABEL_MATCH_ALL", "Match All"
		}, {
			"AQ_LABEL_MATCH_ANY", "Match Any"
		}, {
			"AQ_DAYS", "days"
		}, {
			"AQ_MONTHS", "months"
		}, {
			"AQ_YEARS", "years"
		}, {
			"AQ_LOGIN_USER", "Login User ID"
		}, {
			"AQ_OK", "OK"
		}, {
			"AQ_RESET", "Reset"
		}, {
			"AQ_CONFRIM_DELETE", "Are you sure you want to delete this query?"
		}, {
			"AQ_CONFIRM_SWITCH", "Do you want to discard your changes?"
		}, {
			"AQ_ENABLED_TEXT", "Query Management Mode"
		}, {
			"AQ_LABEL_REMOVE_ICON_PREFIX", "Remove"
		}, {
			"AQ_LABEL_REMOVE_ICON_SUFFIX", "from Advanced Query"
		}, {
			"AQ_LABEL_COMPARISON_OPERATOR", "Set Operator for"
		}, {
			"AQ_LABEL_RIGHT_OPERANT", "Set Value for"
		}, {
			"AQ_LABEL_SPECIAL_OPERANT", "Set Special Value for"
		}, {
			"AQ_ADD_MORE_TO", "Add More Value to"
		}, {
			"AQ_NOT_FOUND", "Requested query not found"
		}, {
			"AQ_FIELDS_SELECTION", "Additional Fields Selection"
		}, {
			"AQ_EXPAND_TIP", "Expand Fields Selection"
		}, {
			"AQ_COLLAPSE_TIP", "Collapse Fields Selection"
		}, {
			"AQ_EMPTY_CONDITION", "Please add  at least one condition before saving the query"
		}, {
			"AQ_ADHOC_QUERY", "(Adhoc)"
		}, {
			"AF_INVALID_DATA", "The data does not match the data type of the control."
		}, {
			"EUR_ONE_VIEW", "One View"
		}, {
			"EUR_ONE_VIEW_REPORT", "One View Report"
		}, {
			"EUR_ONE_VIEW_ERROR", "One View Error"
		}, {
			"EUR_EMPTY_GRID", "The grid contains no data"
		}, {
			"EUR_EMPTY_REPORT_DEF", "The report definition contains no grid column."
		}, {
			"EUR_STREAMING_FAILED", "Failed to stream the report."
		}, {
			"EUR_FETCHDATA", "Fetching Report Data"
		}, {
			"EUR_FIAL_TO_PROCESS", "Failed to Process BIP Report."
		}, {
			"EUR_FIAL_TO_STREAM_GRID", "Cannot stream a non-cacheable grid for BIP Reporting: "
		}, {
			"EUR_FAIL_TO_SAVE", "Failed to save the report."
		}, {
			"EUR_FAIL_TO_SAVEAS", "Failed to save the report."
		}, {
			"EUR_FAIL_TO_DELETE", "Failed to delete the report."
		}, {
			"EUR_FAIL_TO_RUN", "Failed to run the report. (Please click find and try again)"
		}, {
			"EUR_FAIL_TO_PROMOPT", "Failed to promote report."
		}, {
			"EUR_FAIL_TO_RESERVE", "Failed to reserve report."
		}, {
			"EUR_FAIL_TO_INSERT_NOTE", "Report got promoted but failed to update notes."
		}, {
			"EUR_FAIL_TO_FIND_REPORT_ID", "Requested One View Report not found."
		}, {
			"EUR_ALLREADY_RESERVE", "The report was already reserved by another user."
		}, {
			"EUR_CONFIRM_RESERVE", "The report was already checked out by you. Do you want to replace your local copy with the shared report?"
		}, {
			"EUR_DUPLICATED_SHARED", "The shared report with the same name already exists, please use a different name or reserve the shared report before changing it."
		}, {
			"EUR_FAIL_TO_COPY", "Failed to copy the report."
		}, {
			"EUR_FAIL_TO_SYNC", "Failed to synchronize the report."
		}, {
			"EUR_MISMATCH", "The metadata between E1 (local report definition) and BIP (data model) do not match at:{0}."
		}, {
			"EUR_USE_DD", "Use Data Dictionary Item Name"
		}, {
			"EUR_USE_TITLE", "Use Column Title"
		}, {
			"EUR_INSTRUCTION", "Please use the plus signs to add grid columns into the data model."
		}, {
			"EUR_SELECTED_COLUMN", "Selected Columns"
		}, {
			"EUR_COLUMN_IN_REPORT", "The column is already in the report definition"
		}, {
			"EUR_ADD_COLUMN", "Add the column to the report definition"
		}, {
			"EUR_REUSE_REPORT", "Do you want to keep your report and layouts while replacing the data model?"
		}, {
			"EUR_SAVED_REPORT", "Saved Report"
		}, {
			"EUR_ENTER_SYNC", "Enter New Name to Sync:(to DD Item only)"
		}, {
			"EUR_ENTER_COPY", "Enter New Name to Copy:"
		}, {
			"EUR_CREATE_REPORT", "Create New Report"
		}, {
			"EUR_MANAGE_REPORT", "Manage Reports"
		}, {
			"EUR_LAYOUT", "Layout"
		}, {
			"EUR_REPORT_DEF", "Report Definition"
		}, {
			"EUR_EDIT_LAYOUT", "Edit Layout"
		}, {
			"EUR_COPY_REPORT", "Copy"
		}, {
			"EUR_SYNC_REPORT", "Sync to DD Item naming convention only"
		}, {
			"EUR_ADD_ALL", "Add All Columns"
		}, {
			"EUR_CLEAR_ALL", "Clear All Columns"
		}, {
			"EUR_SET_ROWSET", "Select Row Set:"
		}, {
			"EUR_SET_DEF_ROWSET", "Select Default Row Set to Run Report:"
		}, {
			"EUR_STM", "Retrieve record count:"
		}, {
			"EUR_STE", "Retrieve all records"
		}, {
			"EUR_CD", "Use current data in grid"
		}, {
			"EUR_TYPE", "Type:"
		}, {
			"EUR_NAME", "Name:"
		}, {
			"EUR_STATUS", "Status:"
		}, {
			"EUR_STATUS_02", "Editing"
		}, {
			"EUR_STATUS_05", "Pending Approval"
		}, {
			"EUR_STATUS_25", "Rework"
		}, {
			"EUR_STATUS_08", "Shared"
		}, {
			"EUR_RESERVED_BY", "Reserved by {0}"
		}, {
			"EUR_NAMING", "Naming Convention:"
		}, {
			"EUR_SELECT_NAMING", "Select Naming Convention for Data Model:"
		}, {
			"EUR_LEGEND_LAYOUT", "Available Layouts:"
		}, {
			"EUR_SELECT_LAYOUT", "Select Layout:"
		}, {
			"EUR_LOADING", "Loading...."
		}, {
			"EUR_NO_REPORT", "No Reports"
		}, {
			"EUR_LEGEND_FORMAT", "Formats:"
		}, {
			"EUR_HT_PDF", "View report in pdf format"
		}, {
			"EUR_HT_RTF", "View report in rtf format"
		}, {
			"EUR_HT_MHTML", "View report in html archive format"
		}, {
			"EUR_HT_INTERACTIVE", "View report in interactive viewer"
		}, {
			"EUR_HT_EXCEL", "View report in Excel format"
		}, {
			"EUR_HT_CSV", "View report in csv format"
		}, {
			"EUR_HT_PPT", "View report in ppt format"
		}, {
			"EUR_HT_PPTX", "View report in pptx format"
		}, {
			"EUR_HT_XML", "View report in xml data format"
		}, {
			"EUR_HT_FO", "View report in FO format"
		}, {
			"EUR_HT_ZPDF", "View report in zipped pdf format"
		}, {
			"EUR_DELETE_CONFIM", "Are you sure that you want to delete this report?"
		}, {
			"EUR_CONFIRM_RESTORE", "You have not saved your change in the report definition. If you click ok to continue, you will lose the change."
		}, {
			"EUR_CONFIRM_REPLACE", "The report name already exists in your personal reports. Do you want to replace your local copy with the shared report?"
		}, {
			"EUR_ADJUST_LAYOUT", "Layouts may need to be adjusted for any column changes in report definition."
		}, {
			"EUR_MISSING_REPORT_P", "System cannot access the report because it does not exist anymore on the BIP Server. Please delete the report definition."
		}, {
			"EUR_MISSING_REPORT_S", "System cannot access the report because it does not exist anymore on the BIP Server. Please contact your system administrator to delete the report definition."
		}, {
			"EUR_CONCURRENCY", "System does not allow more than {0} One View report to run concurrently in each user session."
		}, {
			"EUR_ROW_LIMIT", "The report has exceeded the maximum number of records defined by the system administrator. Hence the report has been limited to {0} records."
		}, {
			"EUR_REPORT_LIMIT", "Warning!  Report has exceeded the maximum number of records specified.  Results shown are incomplete."
		}, {
			"EUR_DRILLBACK_COMPOSER", "Drill Back Link Composer"
		}, {
			"EUR_DRILLBACK_LINK", "Drill Back Link"
		}, {
			"EUR_ADD_NEW_LINK", "(add new link)"
		}, {
			"EUR_RESET_LINK", "(reset)"
		}, {
			"EUR_DELETE_LINK", "Delete Link"
		}, {
			"EUR_EXPAND_TIP", "Expand DrillBack Composer"
		}, {
			"EUR_COLLAPSE_TIP", "Collapse DrillBack Composer"
		}, {
			"EUR_NEW_LINK_NAME", "New Link Name"
		}, {
			"EUR_ENTER_NEW_VAR_NAME", "LinkName"
		}, {
			"EUR_VAR_NAME_START_NUMBER", "Invalid Link Name. Link name cannot start with number"
		}, {
			"EUR_VAR_NAME_CONTAIN_XML", "Invalid Link Name. Link name cannot contain keyword xml"
		}, {
			"EUR_VAR_NAME_BLANK", "Link name cannot be blank"
		}, {
			"EUR_INVALID_VAR_NAME", "Invalid Link Name"
		}, {
			"EUR_DRILLBACK_FORM_NAME", "Form"
		}, {
			"EUR_APP_NAME", "Application"
		}, {
			"EUR_DRILLBACK_VERSION_NAME", "Version"
		}, {
			"EUR_DRILLBACK_FI_ERROR", "Unable to fetch FI"
		}, {
			"EUR_CUSTOM_SYSTEM_VARIABLE", "Customized System Level Variable"
		}, {
			"EUR_UPGRADE_BIP_SERVER", "Please upgrade BIP Server to 11.1.1.7.0 for this utility"
		}, {
			"EUR_11_1_1_5_0_VERSION", "11.1.1.5.0"
		}, {
			"EUR_NAME_TITLE", "Name"
		}, {
			"EUR_VALUE_TITLE", "Value"
		}, {
			"EUR_DUPLICATE_VAR_MESSAGE", "Duplicate Link Name"
		}, {
			"EUR_VAR_NAME_CONTAIN_SPACE", "Invalid Link Name. Link name cannot containe space ' '"
		}, {
			"EUR_NEED_CONVERSION", "There is a version mismatch with the One View Report you are trying to run. To resolve this issue, the report needs to be resaved or contact your system administrator."
		}, {
			"EUR_UNSUPPORT_CONVERSION", "There is a version mismatch with the One View Report you are trying to run. To resolve this issue, the report needs to be resaved or contact your system administrator."
		}, {
			"EUR_BIP_VER", "BIP Version"
		}, {
			"EUR_BIP_VER_MISMATCH", "There is a version mismatch with the One View Report(s)."
		}, {
			"EUR_BIP_VER_FIX", "To resolve this issue, the report needs to be resaved or contact your system administrator."
		}, {
			"EUR_BIP_VER_FILE", "File Version:"
		}, {
			"EUR_BIP_VER_REPORT", "Report Version:"
		}, {
			"EUR_BIP_VER_SOFTCODE", "Soft Coding Version:"
		}, {
			"EUR_NO_REPORT_INFO", "No Report information available."
		}, {
			"EUR_LABEL_WEBOBJECT_NAME", "WebObject Name:"
		}, {
			"EUR_HOVER_ADD_PREFIX", "Add"
		}, {
			"EUR_HOVER_ADD_SUFFIX", "column to the Report Definition"
		}, {
			"EUR_RESERVE_ERROR", "The report name already exists, so this shared report cannot be reserved. To reserve this shared report, delete or copy and delete the existing report with same name."
		}, {
			"EUR_JDB_CONTAINS", "contains"
		}, {
			"EUR_JDB_EQUAL", "equal to"
		}, {
			"EUR_JDB_GREATER_THAN_EQUAL", "greater than or equal to"
		}, {
			"EUR_JDB_GREATER_THAN", "greater than"
		}, {
			"EUR_JDB_LESS_THAN_EQUAL", "less than or equal to"
		}, {
			"EUR_JDB_LESS_THAN", "less than"
		}, {
			"EUR_JDB_NOT_EUQL", "not equals"
		}, {
			"EUR_JDB_BETWEEN", "between"
		}, {
			"EUR_JDB_IN", "IN"
		}, {
			"EUR_JDB_ENDSWITH", "ends with"
		}, {
			"EUR_JDB_STARTSWITH", "starts with"
		}, {
			"EUR_JDB_LIKE", "like"
		}, {
			"EUR_JDB_NOT_LIKE", "not like"
		}, {
			"EUR_BETWEEN_REL", " to "
		}, {
			"EUR_DATA_WARNING", "Warning"
		}, {
			"EUR_OK_BUTTON", "OK"
		}, {
			"EUR_CREATE_LAYOUT", "Create Layout"
		}, {
			"WL_ALT_CLOSE_WL_NAME", "Close Prompt For Watchlist Name"
		}, {
			"WL_BLANK_NOT_ALLOWED", "Blank name not allowed."
		}, {
			"WL_CHANGES_NOT_SAVED", "You must save changes to the current watchlist before publishing."
		}, {
			"WL_CONFRIM_DELETE", "Are you sure you want to delete this watchlist?"
		}, {
			"WL_CONFRIM_DELETE_SHARED", "NOTE: This action will delete the shared copy of this watchlist. Are you sure you want to delete this watchlist?"
		}, {
			"WL_CONFIRM_SWITCH", "Do you want to discard your changes?"
		}, {
			"WL_CRITICAL_THRESHOLD", "Count is greater than or equal to Critical Threshold"
		}, {
			"WL_CRIT_LESS_THAN_MAXRECS", "The critical threshold must be less than or equal to the maximum records to query."
		}, {
			"WL_DROPDOWN_EMPTY", "(None)"
		}, {
			"WL_ENTER_NEW_NAME", "Enter New Watchlist Name:"
		}, {
			"WL_ERROR_TITLE", "Watchlist Error"
		}, {
			"WL_HARD_MAX_EXCEEDED", "Server configuration does not allow a value higher than {0}."
		}, {
			"WL_HARD_MIN_EXCEEDED", "Server configuration does not allow a value less than {0} minutes."
		}, {
			"WL_HOVER_DESIGN_BUTTON", "Manage One View Watchlists"
		}, {
			"WL_HOVER_HIDE_ADVANCED_OPTIONS", "Hide Advanced Options"
		}, {
			"WL_HOVER_OPEN_WATCHLIST", "Open Watchlist"
		}, {
			"WL_HOVER_SHOW_ADVANCED_OPTIONS", "Show Advanced Options"
		}, {
			"WL_ID_NOT_FOUND", "Watchlist ID was not found."
		}, {
			"WL_INVALID_NAME", "Please enter a valid name for a new watchlist. The watchlist name should not contain the following characters : \\, *, &, and \"."
		}, {
			"WL_LABEL_ADVANCED_OPTIONS", "Advanced Options"
		}, {
			"WL_LABEL_AQ_DEF", "Query Details:"
		}, {
			"WL_LABEL_HOURS", "hours"
		}, {
			"WL_LABEL_INCLUDE_IN_DD", "Include in Dropdown"
		}, {
			"WL_LABEL_MATCH_ALL", "Match all of the following:"
		}, {
			"WL_LABEL_MATCH_ANY", "Match any of the following:"
		}, {
			"WL_LABEL_MAX_RECORDS", "Max Records to Return"
		}, {
			"WL_LABEL_MIN_HOUR", "minutes or hours"
		}, {
			"WL_LABEL_MINUTES", "minutes"
		}, {
			"WL_LABEL_QUERY_LIST", "Query to be Used"
		}, {
			"WL_LABEL_REFRESH_INT", "Refresh Interval"
		}, {
			"WL_LABEL_THRESH_CRIT", "Critical Threshold"
		}, {
			"WL_LABEL_THRESH_WARN", "Warning Threshold"
		}, {
			"WL_LABEL_RUN_AS_AGG", "Bypass Form Processing"
		}, {
			"WL_LABEL_HAS_SUM", "Has Summary Row"
		}, {
			"WL_NEW_WATCHLIST_NAME", "new watchlist name"
		}, {
			"WL_NEW_WATCHLIST_SAVE", "Saving new watchlist"
		}, {
			"WL_NO_QUERY", "(no query selected)"
		}, {
			"WL_PUBLIC", "____________________"
		}, {
			"WL_PUBLIC_WATCHLIST", "This watchlist has already been published."
		}, {
			"WL_PUBLISH_FAILED", "Error publishing watchlist. Check logs for more information."
		}, {
			"WL_PUBLISH_WITH_PRIVATE_AQ", "The query must be public in order to publish this watchlist."
		}, {
			"WL_REFRESH", "Refresh"
		}, {
			"WL_RELEASE_FAILED", "Error releasing reservation. Check logs for more information."
		}, {
			"WL_RESERVATION_RELEASED", "The reservation on this watchlist has been released: "
		}, {
			"WL_RESERVE_FAILED", "Error reserving watchlist. Check logs for more information."
		}, {
			"WL_RESERVE_SUCCEEDED", "Watchlist was successfully reserved: "
		}, {
			"WL_SAVE_FAILED", "Error saving watchlist. Check logs for more information."
		}, {
			"WL_SAVE_SUCCEEDED", "Watchlist was successfully saved: "
		}, {
			"WL_SELECT_WATCHLIST", "No watchlist was selected."
		}, {
			"WL_TIME_SINCE_LAST_UPDATE", "Time since last update:"
		}, {
			"WL_TITLE_IYFE_DIALOG", "Error"
		}, {
			"WL_TITLE_TAB", "Watchlist Manager"
		}, {
			"WL_UNIT_OF_TIME_SECOND", "second"
		}, {
			"WL_UNIT_OF_TIME_SECONDS", "seconds"
		}, {
			"WL_UNKNOWN", "unknown"
		}, {
			"WL_UPDATE_FAILED", "Update failed"
		}, {
			"WL_UPDATE_INTERRUPTED", "Update interrupted"
		}, {
			"WL_UPDATE_PENDING", "Update pending..."
		}, {
			"WL_UPDATE_IN_PROGRESS", "Update in progress..."
		}, {
			"WL_UPDATE_IN_PROGRESS_FOR", "Update in progress for"
		}, {
			"WL_VALUE_NON_NUMERIC", "Value must be numeric."
		}, {
			"WL_WARNING_THRESHOLD", "Count is greater than or equal to Warning Threshold"
		}, {
			"WL_WARN_LESS_THAN_CRIT", "The warning threshold must be less than or equal to the critical threshold. One or both thresholds may be left blank."
		}, {
			"WL_WATCHLIST_ALREADY_RESERVED", "This watchlist is already reserved by another user."
		}, {
			"WL_WATCHLIST_NAME_REQUIRED", "Watchlist Name is a required field."
		}, {
			"WL_WATCHLIST_QUERY_REQUIRED", "You must select a query."
		}, {
			"WL_WATCHLIST_PUBLISHED", "Publishing watchlist"
		}, {
			"WL_WATCHLIST_RESERVED", "Reserving watchlist"
		}, {
			"WL_WATCHLIST_SAVE", "Saving watchlist"
		}, {
			"WL_REQUEST_PUBLISH_SUCCEEDED", "Watchlist was successfully request published: "
		}, {
			"WL_NOTES_FAILED", "Error Updating the request publish notes for watchlist. Check logs for more information."
		}, {
			"WL_DESC_MAX_LENGTH", "Watchlist description length exceeded. The maximum length of watchlist description is 200 chars."
		}, {
			"GF_TITLE_TAB", "Grid Format Manager"
		}, {
			"GF_ALT_CLOSE_NAME", "Close Prompt For Grid Format Name"
		}, {
			"GF_HOVER_HIDE_ADVANCED_OPTIONS", "Hide Advanced Options"
		}, {
			"GF_HOVER_SHOW_ADVANCED_OPTIONS", "Show Advanced Options"
		}, {
			"GF_LABEL_COLUMN_FORMAT", "Column Format"
		}, {
			"GF_LABEL_ADVANCED_OPTIONS", "Advanced Options"
		}, {
			"GF_LABEL_GRIDFORMAT_ID", "Grid Format ID"
		}, {
			"GF_NEW_GRIDFORMAT_NAME", "new grid format name"
		}, {
			"GF_NEW_GRIDFORMAT_SAVE", "Saving new grid format"
		}, {
			"GF_TITLE_IYFE_DIALOG", "Error"
		}, {
			"GF_CONFRIM_DELETE", "Are you sure you want to delete this grid format?"
		}, {
			"GF_SAVE_FAILED", "Error saving Grid Format. Check logs for more information."
		}, {
			"GF_SAVE_SUCCEEDED", "Grid Format was successfully saved: "
		}, {
			"GF_NOTES_FAILED", "Error Updating the request publish notes for Grid Format. Check logs for more information."
		}, {
			"GF_DELETE_FAILED", "Error While deleting Grid Format."
		}, {
			"GF_ID_NOT_FOUND", "Grid Format ID was not found."
		}, {
			"GF_RESERVE_SUCCEEDED", "Grid Format was successfully reserved."
		}, {
			"GF_RESERVE_FAILED", "Error reserving grid format. Check logs for more information."
		}, {
			"GF_RESERVATION_RELEASED", "The reservation on this grid format has been released: "
		}, {
			"GF_SELECT_GRIDFORMAT", "No GridFormat was selected."
		}, {
			"GF_LABEL_SELECT_COLUMN", "Select Column To Design"
		}, {
			"GF_OPTION_SELECT_COLUMN", "Select Column"
		}, {
			"GF_CHANGES_NOT_SAVED", "Last changes are not saved"
		}, {
			"MOD_WO_SET_BEHAVIOR", "Set Modified Web Object Behavior"
		}, {
			"MOD_WO_ACTION_FAILED", "Failed to perform requested action. Check logs for more information."
		}, {
			"MOD_WO_OVR_SIDEPANEL_FAILED", "Launch Modified One View Report Side Panel action failed. The normal One View Menu has to be suppressed first to launch the Modified One View Side Panel. Check logs for more information."
		}, {
			"MOD_WO_OVR_DATAMODEL_FAILED", "Failed to fetch Data Model for passed in Report Definition. Check logs for more information."
		}, {
			"MOD_WO_OVR_NOT_ENABLED", "Modified One View Report behavior is not enabled for the Form. Check logs for more information."
		}, {
			"MOD_WO_RPT_DEF", "Statement Definition"
		}, {
			"MOD_WO_ROW_DEF", "Row Definition"
		}, {
			"MOD_WO_COL_DEF", "Column Definition"
		}, {
			"MOD_WO_VERSION", "Statement Version"
		}, {
			"MOD_WO_LAYOUT", "Layout"
		}, {
			"JH_MORE", "More..."
		}, {
			"JH_HOVER", "Hover"
		}, {
			"JH_PROMPT", "Do you wish to continue?"
		}, {
			"JH_APPINFO", "Application Information"
		}, {
			"JH_OVRINFO", "One View Report Information"
		}, {
			"JH_AQINFO", "Query Information"
		}, {
			"JH_WLINFO", "Watchlist Information"
		}, {
			"JH_RIINFO", "Form Layout Information"
		}, {
			"JH_CHPINFO", "E1Page Information"
		}, {
			"JH_GFINFO", "Grid Format Information"
		}, {
			"JH_IMGINFO", "Image Information"
		}, {
			"JH_CMPINFO", "Composed Page Information"
		}, {
			"JH_PFINFO", "Personalize Form Information"
		}, {
			"JH_FEINFO", "Form Extension Information"
		}, {
			"JH_EATTINFO", "Attachment Information"
		}, {
			"JS_SIDE_PANEL_OVR_HOVER", "About One View Report"
		}, {
			"JS_SIDE_PANEL_AQ_HOVER", "About Query"
		}, {
			"JS_SIDE_PANEL_WL_HOVER", "About Watchlist"
		}, {
			"JS_SIDE_PANEL_GF_HOVER", "About Grid Format"
		}, {
			"JS_SIDE_PANEL_CHP_HOVER", "About E1Page"
		}, {
			"JS_SIDE_PANEL_RI_HOVER", "About Form Layout"
		}, {
			"JS_SIDE_PANEL_IMG_HOVER", "About Image"
		}, {
			"JS_SIDE_PANEL_CMP_HOVER", "About Composed Page"
		}, {
			"JS_SIDE_PANEL_EATT_HOVER", "About Attachments"
		}, {
			"JS_SIDE_PANEL_PF_HOVER", "About Personal Format"
		}, {
			"JS_SIDE_PANEL_SEARCH_HOVER", "About Search Group"
		}, {
			"JS_SIDE_PANEL_FORMEXTNS_HOVER", "About Form Extension"
		}, {
			"ENABLE_RIGHTCLICK_ROWEXIT", "Enable Row/Form Menu on Right Mouse Click"
		}, {
			"SHOW_ADD_FAV_POPUP", "Show Add Favorites Window"
		}, {
			"ENABLE_AUTO_SUGGEST", "Auto Suggest Enabled"
		}, {
			"IPAD_SMALL_FORM_FACTOR", "Zoom in"
		}, {
			"USE_LARGE_ICONS_IN_CAROUSEL", "Use Large Icons in Carousel"
		}, {
			"SHOW_BREADCRUMBS", "Show Menu Breadcrumbs"
		}, {
			"RESET_DEV_SPEC_E1_PAGES_TEXT", "Reset Device Specific EnterpriseOne Pages"
		}, {
			"CLEAR_BREADCRUMB_HISTORY_TEXT", "Clear Breadcrumbs History"
		}, {
			"PREF_SAVECLOSE", "Save And Close"
		}, {
			"PREF_CANCEL", "Cancel"
		}, {
			"OPEN_APP_IN_NEW_WINDOW", "Open Application In New Window"
		}, {
			"ENABLE_SIMPLIFIED_EXITS", "Enable Simplified Row/Form Exits"
		}, {
			"USE_THUNDERBIRD_CALENDAR", "Use Thunderbird As Calendar Client"
		}, {
			"TE_FAVORITES_NAME", "Name"
		}, {
			"TE_FAVORITES_MESSAGE", "Do not show this screen again"
		}, {
			"TE_CREATE_FAVORITES", "Create Favorite"
		}, {
			"TE_CANCEL_FAVORITES", "Cancel"
		}, {
			"TE_SAVE_CHANGES_FAVORITES", "SaveChanges"
		}, {
			"TE_REMOVE_FAVORITES", "Remove Favorite"
		}, {
			"TE_WARNING_MESSAGE_FAVORITES", "Are you sure that you want to delete the selected <br>Favorite?"
		}, {
			"TE_MOVE_WARNING_MSG_FAVORITES", "Are you sure that you want to move the selected <br>Task back to Favorites Menu?"
		}, {
			"TE_OK_FAVORITES", "OK"
		}, {
			"TE_REMOVE_ALL_FAVORITES", "Remove All Favorites"
		}, {
			"TE_WARNING_ALL_FAVORITES", "Are you sure that you want to delete all the <br>Favorites?"
		}, {
			"TE_IMAGE_FAVORITES", "Image"
		}, {
			"TE_DELETE_FAVORITES", "Delete"
		}, {
			"TE_TYPE_FAVORITES", "Type"
		}, {
			"TE_RENAME_FAVORITES", "Rename"
		}, {
			"TE_REORGANIZE_FAVORITES", "Reorganize"
		}, {
			"TE_REORGANIZE_FAVORITES_TITLE", "Reorganize Favorites"
		}, {
			"TE_REORGANIZE_SELECT_UDF", "Select an User Defined Folder"
		}, {
			"TE_MOVEUP_FAVORITES", "Move Up"
		}, {
			"TE_MOVEDOWN_FAVORITES", "Move Down"
		}, {
			"TE_APPLICATION_FAVORITES", "Interactive Application"
		}, {
			"TE_BATCH_FAVORITES", "Batch Application"
		}, {
			"TE_FOLDER_FAVORITES", "Folder"
		}, {
			"TE_URL_FAVORITES", "URL"
		}, {
			"TE_UDC_FAVORITES", "User Defined Code"
		}, {
			"TE_WORKFLOW_FAVORITES", "Workflow"
		}, {
			"TE_CRYSTAL_REPORT_FAVORITES", "Crystal Report"
		}, {
			"TE_USER_FOLDER_FAVORITES", "User Created Folder"
		}, {
			"TE_DELETEALL_FAVORITES", "DeleteAll"
		}, {
			"TE_NEWFOLDER_FAVORITES", "New Folder"
		}, {
			"TE_CLOSE_FAVORITES", "Close"
		}, {
			"TE_ADDING_FAVORITES", "Add to Favorites"
		}, {
			"TE_PROPERTIES_FAVORITES", "Favorite Properties"
		}, {
			"TE_MANAGE_FAVORITES", "Manage Favorites"
		}, {
			"TE_MANAGE_FAVORITES_DESC", "Allows you to rename, reorder, or delete your favorites."
		}, {
			"TE_MOVE_FROM_FAVORITES", "Move Favorites"
		}, {
			"TE_MOVE_FAVORITES_TOOL_TIP", "Move"
		}, {
			"TE_WARNING_DUPLICATE_FAVORITES", "This Task already exists on your Favorites menu. <br>Would you like to rename it?"
		}, {
			"TE_UNSUPPORTED_FEATURE", "The favorites action you requested is not supported at this time."
		}, {
			"SHRTCT_CLOSED_TXT", "The EnterpriseOne application was closed."
		}, {
			"SHRTCT_CLOSED_TXT1", "EnterpriseOne safety and security requires you to close the browser window or tab."
		}, {
			"BLOCK_E1PAGE_NEWWIN", "E1Page design is not supported in new window"
		}, {
			"PAGES_CANNOT_RUN", "Cannot Run Application in EnterpriseOne Page"
		}, {
			"PAGES_CANNOT_RUN_DESC", "Must be of FDA type Browser Portlet or Edit Portlet to run in an E1 Page"
		}, {
			"PAGES_AVAILABLE", "E1 Pages are available"
		}, {
			"E1PAGE_PORTLET_CLOSED_TXT", "Portlet Cannot Be Rendered"
		}, {
			"E1PAGE_PORTLET_CLOSED_TXT1", "Portlet is not available or is not of the right type (FDA - Browse or Edit) to run in an EnterpriseOne Page."
		}, {
			"TE_TASK_NOT_FOUND", "Task not found"
		}, {
			"TE_TASK_NOT_SUPPORTED_ON_E1PAG", "Task type not valid on E1Page"
		}, {
			"TE_WATCHLIST_NOT_FOUND", "Watchlist Not Found"
		}, {
			"TE_WL_NOT_SUPPORTED_ON_E1PAGE", "Permission Denied"
		}, {
			"CHP_TITLE_TAB", "E1Page Manager"
		}, {
			"CHP_LABEL_OBJECT_NAME", "Object Name"
		}, {
			"CHP_LABEL_PROD_CODE", "Product Code"
		}, {
			"CHP_LABEL_LANG_CODE", "Language"
		}, {
			"CHP_LABEL_ADD_TRANSLATION", "(Add Translation)"
		}, {
			"CHP_LABEL_PAGEURL", "Enter Page URL:"
		}, {
			"CHP_LABEL_RADIO_PAGEURL", "Page URL"
		}, {
			"CHP_LABEL_SELECT_PAGETYPE", "Select Page Type:"
		}, {
			"CHP_LABEL_HTMLUPLOAD", "Upload HTML Content"
		}, {
			"CHP_RESERVED_BY", "Reserved by {0}"
		}, {
			"CHP_VIEW_CONTENT", "View Content"
		}, {
			"CHP_VIEW_URL", "View URL"
		}, {
			"CHP_VALIDATE_URL", "Verify URL"
		}, {
			"CHP_UPLOAD", "Upload"
		}, {
			"CHP_UPLOAD_SUCCESS", "File Uploaded Successfully."
		}, {
			"CHP_UPLOAD_FAIL", "File upload failed. Check logs for errors."
		}, {
			"CHP_DOWNLOAD", "Download"
		}, {
			"CHP_DOWNLOAD_SUCCESS", "File Downloaded Successfully."
		}, {
			"CHP_DOWNLOAD_FAIL", "File Download failed;Check logs for errors."
		}, {
			"CHP_CONFIRM_SWITCH", "Do you want to discard your changes?"
		}, {
			"CHP_BLANK_NOT_ALLOWED", "Blank Page Title is not allowed."
		}, {
			"CHP_PAGETYPE_INVALID", "Invalid Page type; Please choose page type and provide valid URL or HTML contents"
		}, {
			"CHP_PAGEURL_INVALID", "Enter a valid URL."
		}, {
			"CHP_UPLOADCONTENT_INVALID", "The content or file you tried to upload is not valid. Please upload a valid zip file."
		}, {
			"CHP_ID_NOT_FOUND", "E1Page ID was not found."
		}, {
			"CHP_INVALID_NAME", "Please enter a valid name. The name should not contain  special characters"
		}, {
			"CHP_INVALID_PAGETITLE", "Please enter a Page Title. The name should not contain the following special characters : \\, *, &, and \"."
		}, {
			"CHP_PUBLISH_SUCCEEDED", "E1Page has been successfully published: "
		}, {
			"CHP_PUBLISH_FAILED", "Error publishing E1Page. Check logs for more information."
		}, {
			"CHP_UPDATE_NOTES_FAILED", "Request published Succeeded; But failed to update notes"
		}, {
			"CHP_E1PAGE_TRANSLATION_FAILED", "Error adding translation for E1Page, Check logs for more information."
		}, {
			"CHP_E1PAGE_PREVIEW_FAILED", "Error while previewing contents of E1Page"
		}, {
			"CHP_REQUEST_PUBLISH_SUCCEEDED", "Request published Succeeded: "
		}, {
			"CHP_REQUEST_PUBLISH_FAILED", "Error during request publish of E1Page. Check logs for more information."
		}, {
			"CHP_RELEASE_FAILED", "Error releasing reservation. Check logs for more information."
		}, {
			"CHP_RESERVATION_RELEASED", "The reservation on this E1Page has been released: "
		}, {
			"CHP_CHANGES_NOT_SAVED", "You must save changes to the current E1Page before publishing."
		}, {
			"CHP_RESERVE_SUCCEEDED", "E1Page has been successfully reserved: "
		}, {
			"CHP_RESERVE_FAILED", "Error reserving E1Page. Check logs for more information."
		}, {
			"CHP_SAVE_FAILED", "Error saving E1Page. Check logs for more information."
		}, {
			"CHP_DELETE_FAILED", "Error deleting E1page. Check logs for more information."
		}, {
			"CHP_NO_DEFAULT_LANG_PAGE", "Error saving E1Page. Default language Page not found"
		}, {
			"CHP_SAVE_SUCCEEDED", "E1Page saved successfully: "
		}, {
			"CHP_E1PAGE_ALREADY_RESERVED", "This E1Page is already reserved by another user."
		}, {
			"CHP_TITLE_IYFE_DIALOG", "Error"
		}, {
			"CHP_ALT_CLOSE_CHP_NAME", "Close Prompt For E1Pages Name"
		}, {
			"CHP_SELECT_E1PAGE", "No E1Page was selected"
		}, {
			"CHP_SELECT_COMP_PAGE", "No Composed Page was selected"
		}, {
			"CHP_CONFIRM_DELETE", "Are you sure you want to delete this E1Page?"
		}, {
			"CHP_LABEL_AVAILABLE_LANG", "Available Languages"
		}, {
			"JH_RTFTOHTML_TBL_NOTFOUND", "Table F00165 does not exist in Data Source:"
		}, {
			"JH_RTFTOHTML_TBL_NOTFOUND_ERR", "Media Object RTF To HTML text error"
		}, {
			"JH_RTFTOHTML_BACKUP_MSG", "This process will permanently convert the text file attachment data from RTF format to HTML format in the Data Source: "
		}, {
			"JH_RTFTOHTML_NOTE_MSG", "<B>Please Note:</B> After the data is converted to HTML format, it cannot be converted back to the RTF format.<BR> "
		}, {
			"JH_RTFTOHTML_NOTE_REC", "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;It is recommended to backup the data in the <B>F00165</B> table for this data source before executing this conversion."
		}, {
			"JH_RTFTOHTML_NOTE_CONF", "<BR> &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;To view/edit the RTF text in HTML editor after the conversion, set the  value ActiveX Control = false on the JAS server web runtime configuration."
		}, {
			"JH_RTFTOHTML_OK_MSG", "Select OK to launch the conversion process."
		}, {
			"JH_RTFTOHTML_BACK_MSG", "Select Back to modify the conversion properties."
		}, {
			"JH_RTFTOHTML", "Convert Media Object RTF to HTML text"
		}, {
			"JH_RTFTOHTML_FETCHING", "Fetching Media Object text type attachments"
		}, {
			"JH_RTFTOHTML_CONVERTING", "Converting RTF to HTML text"
		}, {
			"JH_RTFTOHTML_TEXTTYPE", "Total number of text type attachments found: "
		}, {
			"JH_RTFTOHTML_CONVERTED", "Total number of converted HTML attachments found: "
		}, {
			"JH_RTFTOHTML_RTF", "Total number of RTF text attachments found: "
		}, {
			"JH_RTFTOHTML_REM", "Total number of text attachments to be converted: "
		}, {
			"JH_RTFTOHTML_SELECTED", "Selected Batch Size: "
		}, {
			"JH_RTFTOHTML_COMPLETED", "Conversion Completed. "
		}, {
			"JH_RTFTOHTML_RTFCONV", "Number of RTF attachments converted: "
		}, {
			"JH_RTFTOHTML_ERROR", "Number of errors while converting the text attachments: "
		}, {
			"JH_RTFTOHTML_CLKCLOSE", "Click on close, to select next batch."
		}, {
			"JH_RTFTOHTML_STATUS_COMPLETE", "Completed"
		}, {
			"JH_RTFTOHTML_STATUS_PARTIAL", "Partial"
		}, {
			"JH_RTFTOHTML_STATUS_COMPLETED", "Selected batch is already converted, please select a different batch."
		}, {
			"JH_RTFTOHTML_FORM_TITLE", "Convert Media Objects from RTF to HTML text."
		}, {
			"JH_RTFTOHTML_MINMAX_BATCH", "Please enter valid batch size between 100 and 1000000."
		}, {
			"JH_RTFTOHTML_NUMBATCHSIZE", "Please enter numbers only for the batch size field."
		}, {
			"JH_RTFTOHTML_AGREEMENT", "I agree."
		}, {
			"JH_RTFTOHTML_AGREEMSG", "Please select I agree to start the conversion."
		}, {
			"NCCS_NOCONTENT", "No Content"
		}, {
			"NCCS_ERROR", "Error"
		}, {
			"NCCS_CLOSE", "Close"
		}, {
			"NCCS_SAVE", "Save"
		}, {
			"NCCS_CANCEL", "Cancel"
		}, {
			"NCCS_FILE_TOO_LARGE", "The file is too large to upload."
		}, {
			"NCCS_SERVER_NOT_AVAILABLE", "The server is not responding."
		}, {
			"NCCS_CAMERA", "Camera"
		}, {
			"NCCS_PHOTO_LIBRARY", "Photo Library"
		}, {
			"NCCS_OK", "OK"
		}, {
			"NCCS_PAGES", "Pages"
		}, {
			"NCCS_SEARCH", "Search"
		}, {
			"NCCS_FILES_LIMIT_REACHED", "Maximum number of files have already been loaded. Consider removing some loaded files, which can be done by swiping."
		}, {
			"NCCS_VIDEO_FILE_TITLE", "Play Video File"
		}, {
			"NCCS_VIDEO_FILE_DESCRIPTION", "You can play the video on this device."
		}, {
			"NCCS_UNSUPPORTED_MO_DESC", "This file format is not supported on this device. Please access it on any non-mobile device."
		}, {
			"NCCS_VIDEO_FILE_LINKTEXT", "Click here to view"
		}, {
			"NCCS_PDF_FILE_TITLE", "PDF Media Object"
		}, {
			"NCCS_READONLY_PDF_FILE_DESC", "You can only view the document here."
		}, {
			"NCCS_READONLY_PDF_LINKTEXT", "View the document"
		}, {
			"NCCS_EDITABLE_PDF_FILE_DESC", "You can view and sign the document here."
		}, {
			"NCCS_EDITABLE_PDF_LINKTEXT", "Sign the document"
		}, {
			"NCCS_RENAME_PDF_MESSAGE", "Enter a name for the edited document."
		}, {
			"NCCS_RENAME_PDF_TITLE", "Save As"
		}, {
			"NCCS_IMG_OUT_OF_BOUNDS_ERROR", "The drawing should be within the document page."
		}, {
			"NCCS_CLEAR_CANVAS_CONFIRM", "Do you want to clear the drawing?"
		}, {
			"NCCS_FILE_LOADING", "Loading"
		}, {
			"NCCS_FILE_FAILED_TO_LOAD", "Failed To Load:"
		}, {
			"NCCS_DISCARD_VIDEO", "Discard"
		}, {
			"NCCS_THRES_NAME_WL_CRITICAL", "Critical"
		}, {
			"NCCS_THRES_NAME_WL_WARNING", "Warning"
		}, {
			"NCCS_THRES_NAME_WL_MATCHES", "Matches"
		}, {
			"NCCS_THRES_NAME_WL_ALL", "All"
		}, {
			"NCCS_OPEN_LINK_IN_APP", "Open in App"
		}, {
			"NCCS_OPEN_LINK_IN_WEB", "Open in Browser"
		}, {
			"NCCS_OPEN_LINK_DEST_PROMPT", "Would you like to open this link in JD Edwards EnterpriseOne for iPad?"
		}, {
			"NCCS_LINK_OPENED_IN_APP_MSG", "This link has been sent to JD Edwards EnterpriseOne for iPad."
		}, {
			"NCCS_OL_RMB_DECISION_LABEL", "Remember my decision when opening EnterpriseOne links to this server."
		}, {
			"NCCS_OL_CNG_DECS_TO_WEB_LBL", "Changed your mind?"
		}, {
			"NCCS_OL_CNG_DECISION_TO_WEB", "Change Preference to Open in Browser"
		}, {
			"NCCS_CONTAINER_REQUIRED", "JD Edwards EnterpriseOne for iPad must be installed. Don't have it?"
		}, {
			"NCCS_DOWNLOAD_CONTAINER", "Get the Application"
		}, {
			"NCCS_OL_CNG_DECISION_ON_APP", "Switch Links on This Device to Open in EnterpriseOne for iPad"
		}, {
			"NCCS_OL_CNG_DECISION_ON_WEB", "Switch Links on This Device to Open in Web Browser"
		}, {
			"NCCS_CALENDAR_ACCESS_REQUIRED", "Access to calendar is required to use this feature. The access permission can be updated from device settings."
		}, {
			"NCCS_SUBS_MGR_HELP", "For help, copy and paste the following link into your browser:"
		}, {
			"NCCS_NO_MOBILE_SUPPORT", "This application is not supported on mobile devices."
		}, {
			"NCCS_NO_ANDROID_SUPPORT", "This application is not supported on Android devices."
		}, {
			"JH_PROCESS_OK", "No changes have been made.  \\nSave anyway?"
		}, {
			"JH_PROCESS_FIND", "Clicking find will discard your changes.  \\nProceed anyway?"
		}, {
			"JH_PROCESS_CLOSE", "Clicking close will discard your changes.  \\nProceed anyway?"
		}, {
			"JH_UGC_FILENOTFOUND", "User Generated Content file cannot be found."
		}, {
			"JH_UGC_UPLOAD_ERROR", "Error trying to upload User Generated Content file - unknown reason. See the log file."
		}, {
			"JH_UGC_UPLOAD_EXT", "Error trying to upload User Generated Content container with restricted files, or a file might be corrupted. See the log file."
		}, {
			"JH_UGC_UPLOAD_TABLE", "An exception was caught while trying to upload User Generated Content container into the repository."
		}, {
			"JH_UGC_UPLOAD_EMPTY", "The uploaded User Generated Content container is empty or fail to open."
		}, {
			"JH_UGC_FILE_OPENFAIL", "Fail to open the zip file."
		}, {
			"JH_UGC_DOWNLOAD_FAIL", "Fail to download the requested object.  The object may not exist or it is not a downloadable object."
		}, {
			"JH_UGC_MAX_FILE_SIZE", "Error trying to upload a file - maximum file size has been reached."
		}, {
			"JH_UGC_RECNOTFOUND", "User Generated Content record does not exist in the table."
		}, {
			"JH_UGC_INVALID_LINETYPE", "The state must be Authoring state to uploading the content."
		}, {
			"JH_UGC_INVALID_E1PAGE", "Failed to display EnterpriseOne Page. EnterpriseOne Page does not contain contents for rendering."
		}, {
			"JH_UGC_INVALID_OBJTYPE", "Object Type is missing or invalid for User Generated Content.  Please select a valid object type."
		}, {
			"JH_UGC_IMPORT_FAIL", "Fail to import a zip/jar file.  The imported zip/jar file contains restricted files, or a file might be corrupted."
		}, {
			"JH_UGC_MAX_ATTACHMENT_SIZE", "The text attachment exceeds the maximum size allowed. Your last change will be rolled back."
		}, {
			"JH_MO_TITLE", "Media Object"
		}, {
			"TEST_RESOURCE", "Test resource String found OK"
		}, {
			"TheErrorMsgTest", "This is the test error msg."
		}, {
			"error.hdr", "Error:"
		}, {
			"exception.log", "ExceptionHandler caught this exception:"
		}, {
			"dispatch.error", "Dispatch[{0}] to method '{1}' returned an exception"
		}, {
			"dispatch.handler", "DispatchMapping[{0}] does not define a handler property"
		}, {
			"dispatch.recursive", "Do not use 'execute' or 'perform' with DispatchAction."
		}, {
			"dispatch.lookup", "Action[{0}] does not contain handler for resource '{1}'"
		}, {
			"dispatch.mapping", "ActionMapping[{0}] is not of type DispatchMapping"
		}, {
			"dispatch.method", "Action[{0}] does not contain method named '{1}'"
		}, {
			"dispatch.parameter", "Request[{0}] does not contain handler parameter named '{1}'.  This may be caused by whitespace in the label text."
		}, {
			"dispatch.return", "Action[{0}] invalid return type for method '{1}'"
		}, {
			"dispatch.resource", "Action[{0}] missing resource '{1}' in key method map"
		}, {
			"forward.path", "No context-relative URI specified via the 'parameter' attribute"
		}, {
			"forward.rd", "Cannot create request dispatcher for path '{0}'"
		}, {
			"include.path", "No context-relative URI specified via the 'parameter' attribute"
		}, {
			"include.rd", "Cannot create request dispatcher for path '{0}'"
		}, {
			"switch.prefix", "Invalid module prefix '{0}' was specified"
		}, {
			"switch.required", "Switch requires both 'prefix' and 'page' request parameters"
		}, {
			"success.required", "SuccessAction could not find an ActionForward named 'success' for path '{0}'"
		}, {
			"mapping.parameter", "ActionMapping[{0}] does not define a 'parameter' attribute"
		}, {
			"actionErrors.errors", "Cannot process ActionErrors instance of class {0}"
		}, {
			"actionMessages.errors", "Cannot process ActionMessages instance of class {0}"
		}, {
			"computeURL.forward", "Cannot retrieve ActionForward named {0}"
		}, {
			"computeURL.forwards", "Cannot retrieve ActionForwards collection"
		}, {
			"computeURL.specifier", "You must specify exactly one of 'forward', 'href', 'page' or 'action'"
		}, {
			"lookup.access", "Invalid access looking up property {0} of bean {1}"
		}, {
			"lookup.bean.any", "Cannot find bean {0} in any scope"
		}, {
			"lookup.bean", "Cannot find bean {0} in scope {1}"
		}, {
			"lookup.method", "No getter method for property {0} of bean {1}"
		}, {
			"lookup.scope", "Invalid bean scope {0}"
		}, {
			"lookup.target", "Exception thrown by getter for property {0} of bean {1}"
		}, {
			"message.bundle", "Cannot find message resources under key {0}"
		}, {
			"parameters.multi", "Cannot cast to Map for name={0} property={1} scope={2}"
		}, {
			"parameters.single", "Cannot cast to String for name={0} property={1} scope={2}"
		}, {
			"write.io", "Input/output error: {0}"
		}, {
			"cookie.get", "No cookie {0} was included in this request"
		}, {
			"define.null", "Define tag cannot set a null value"
		}, {
			"define.value", "Define tag can contain only one of name attribute, value attribute, or body content"
		}, {
			"header.get", "No header {0} was included in this request"
		}, {
			"include.destination", "You must specify exactly one of forward, href, or page"
		}, {
			"include.forward", "Missing ActionForward entry {0}"
		}, {
			"include.forwards", "Missing ActionForwards application scope bean"
		}, {
			"include.malformed", "Cannot create URL for {0}"
		}, {
			"include.open", "Exception opening resource {0}: {1}"
		}, {
			"include.read", "Exception reading resource {0}: {1}"
		}, {
			"include.url", "Cannot create include URL: {0}"
		}, {
			"message.message", "Missing message for key {0}"
		}, {
			"message.property", "Property for message key must be a String"
		}, {
			"message.resources", "Missing resources attribute {0}"
		}, {
			"page.selector", "Invalid page context selector {0}"
		}, {
			"parameter.get", "No parameter {0} was included in this request"
		}, {
			"resource.get", "No resource {0} available in this application"
		}, {
			"size.collection", "No valid collection specified for size tag"
		}, {
			"size.noCollectionOrName", "Must specify either a collection or name attribute for size tag"
		}, {
			"write.format", "Wrong format string: '{0}'"
		}, {
			"common.both", "You can specify either the literal value or a message key but not both"
		}, {
			"common.io", "Encountered input/output error: {0}"
		}, {
			"enumerateTag.enumeration", "Cannot create enumeration for {0}"
		}, {
			"formTag.collections", "Cannot find ActionMappings or ActionFormBeans collection"
		}, {
			"formTag.create", "Exception creating bean of class {0}: {1}"
		}, {
			"formTag.formBean", "Cannot retrieve definition for form bean {0} on action {1}"
		}, {
			"formTag.mapping", "Cannot retrieve mapping for action {0}"
		}, {
			"formTag.nameType", "Must specify type attribute if name is specified"
		}, {
			"forwardTag.forward", "Error forwarding to page {0}: {1}"
		}, {
			"forwardTag.lookup", "Cannot find global forward named {0}"
		}, {
			"forwardTag.redirect", "Error redirecting to path {0}: {1}"
		}, {
			"getter.access", "Cannot access property {0} for bean under name {1}"
		}, {
			"getter.bean", "Cannot find bean under name {0}"
		}, {
			"getter.method", "No getter method available for property {0} for bean under name {1}"
		}, {
			"getter.name", "You must specify a name attribute if the property attribute is present"
		}, {
			"getter.property", "Property {0} returned a null value"
		}, {
			"getter.result", "Getter for property {0} threw exception: {1}"
		}, {
			"imgTag.alt", "You may specify either alt or altKey but not both"
		}, {
			"imgTag.bundle", "Cannot find message resources bundle under key {0}"
		}, {
			"imgTag.src", "You must specify exactly one of src, srcKey, page, or pageKey"
		}, {
			"imgTag.title", "You may specify either title or titleKey but not both"
		}, {
			"imgTag.type", "Object must be of type Map"
		}, {
			"includeTag.include", "Error including page {0}: {1}"
		}, {
			"includeTag.lookup", "Cannot find global forward named {0}"
		}, {
			"indexed.noEnclosingIterate", "indexed=\"true\" is only valid within an enclosing iterate tag"
		}, {
			"iterateTag.iterator", "Cannot create iterator for {0}"
		}, {
			"linkTag.destination", "You must specify exactly one of 'forward', 'href', or 'page'"
		}, {
			"linkTag.forward", "Cannot locate global forwarding for {0}"
		}, {
			"linkTag.forwards", "Cannot locate forwards mapping table"
		}, {
			"linkTag.type", "Object must be of type Map"
		}, {
			"linkTag.type1", "Object must be of type Dictionary"
		}, {
			"linkTag.url", "Cannot create link URL: {0}"
		}, {
			"messageTag.resources", "Missing resources attribute {0}"
		}, {
			"multiboxTag.value", "You must specify the value attribute or nested tag content"
		}, {
			"optionsCollectionTag.colection", "Failed to obtain specified collection"
		}, {
			"optionsCollectionTag.iterator", "Cannot create iterator for {0}"
		}, {
			"optionsCollectionTag.select", "OptionsCollection tag must be nested in a Select tag"
		}, {
			"optionsTag.enumeration", "Cannot create enumeration for {0}"
		}, {
			"optionsTag.iterator", "Cannot create iterator for {0}"
		}, {
			"optionsTag.select", "Options tag must be nested in a Select tag"
		}, {
			"optionTag.select", "Option tag must be nested in a Select tag"
		}, {
			"rewrite.url", "Cannot create rewrite URL: {0}"
		}, {
			"empty.noNameAttribute", "No name attribute was specified"
		}, {
			"forward.forward", "Exception forwarding for name {0}: {1}"
		}, {
			"forward.lookup", "Cannot find global ActionForward for name {0}"
		}, {
			"forward.redirect", "Exception redirecting for name {0}: {1}"
		}, {
			"iterate.collection", "No collection found"
		}, {
			"iterate.iterator", "Cannot create iterator for this collection"
		}, {
			"logic.bean", "No bean found under attribute key {0}"
		}, {
			"logic.property", "Exception accessing property {1} for bean {0}: {2}"
		}, {
			"logic.selector", "No selector attribute (cookie/header/name/parameter) was specified"
		}, {
			"logic.variable", "Cannot compare null variable to value {0}"
		}, {
			"logic.location", "Invalid match location {0}"
		}, {
			"redirect.destination", "You must specify exactly one of forward, href, or page"
		}, {
			"redirect.forward", "Missing ActionForward for {0}"
		}, {
			"redirect.forwards", "Missing ActionForwards collection"
		}, {
			"redirect.map", "Property {0} of bean {1} is not a Map"
		}, {
			"redirect.url", "Cannot create redirect URL: {0}"
		}, {
			"actionCreate", "No action instance for path {0} could be created"
		}, {
			"applicationLoading", "Loading application resources from resource {0}"
		}, {
			"applicationResources", "Cannot load application resources bundle {0}"
		}, {
			"configCompleted", "Verification of ModuleConfig has been completed"
		}, {
			"configFatal", "Fatal module configuration error, see previous messages"
		}, {
			"configInit", "Initializing configuration from resource path {0}"
		}, {
			"configIO", "Input/output error reading configuration from resource path {0}"
		}, {
			"configMapping", "Configuring mapping for path {0}"
		}, {
			"configMissing", "Missing configuration resource for path {0}"
		}, {
			"configParse", "Parsing error processing resource path {0}"
		}, {
			"configVerifying", "Verifying ModuleConfig for this module"
		}, {
			"configWebXml", "The /WEB-INF/web.xml was not found."
		}, {
			"dataSource.destroy", "Finalizing application data source {0}"
		}, {
			"dataSource.init", "Initializing application data source {0}"
		}, {
			"destroyDataSource", "Exception destroying application data source {0}"
		}, {
			"finalizing", "Finalizing this controller servlet"
		}, {
			"formBean", "Error creating form bean of class {0}"
		}, {
			"initDataSource", "Exception initializing application data source {0}"
		}, {
			"initProcessor", "Exception initializing RequestProcessor"
		}, {
			"mappingType", "Must specify one of \"forward\", \"include\" or \"type\" for path {0}"
		}, {
			"notAuthorized", "User is not authorized to access action {0}"
		}, {
			"noInput", "No input attribute for mapping path {0}"
		}, {
			"processInvalid", "Invalid path {0} was requested"
		}, {
			"processPath", "No process path found in request URI {0}"
		}, {
			"reloading", "Reloading from configuration files"
		}, {
			"requestDispatcher", "Cannot get request dispatcher for path {0}"
		}, {
			"sessionCreate", "No user session could be created"
		}, {
			"unhandledException", "Unhandled Exception thrown: {0}"
		}, {
			"vrfyActionMappingClass.invalid", "Invalid ActionMapping class {0} specified"
		}, {
			"vrfyActionMappingClass.missing", "No ActionMapping implementation class specified"
		}, {
			"verifyForwardConfig.invalid", "Invalid path {0} for ForwardConfig {1}"
		}, {
			"verifyForwardConfig.missing", "Missing path for ForwardConfig {0}"
		}, {
			"vrfyMsgResConfigs.invalid", "Invalid factory class {0} for MessageResourcesConfig"
		}, {
			"vrfyMsgResConfigs.key", "No key attribute for MessageResourcesConfig"
		}, {
			"vrfyMsgResConfigs.missing", "No factory attribute for MessageResourcesConfig"
		}, {
			"verifyPlugInConfigs.invalid", "Invalid className {0} for PlugInConfig"
		}, {
			"verifyPlugInConfigs.missing", "No className attribute for PlugInConfig"
		}, {
			"errors.invalid", "{0} is invalid."
		}, {
			"errors.maxlength", "{0} cannot be greater than {1} characters."
		}, {
			"errors.minlength", "{0} cannot be less than {1} characters."
		}, {
			"errors.range", "{0} is not in the range {1} through {2}."
		}, {
			"errors.required", "{0} is required."
		}, {
			"errors.byte", "{0} must be a byte."
		}, {
			"errors.date", "{0} is not a date."
		}, {
			"errors.double", "{0} must be a double."
		}, {
			"errors.float", "{0} must be a float."
		}, {
			"errors.integer", "{0} must be a number."
		}, {
			"errors.long", "{0} must be a long."
		}, {
			"errors.short", "{0} must be a short."
		}, {
			"errors.creditcard", "{0} is not a valid credit card number."
		}, {
			"errors.email", "{0} is an invalid e-mail address."
		}, {
			"iuriportlet.hd.iuriportlettype", "Isolated URI Portlet"
		}, {
			"iuri.lbl.name", "Name"
		}, {
			"iuri.lbl.title", "Title"
		}, {
			"iuri.lbl.width", "Width"
		}, {
			"iuri.lbl.height", "Height"
		}, {
			"iuri.lbl.scrolling", "Scrolling"
		}, {
			"iuri.lbl.componenturl", "Component URL"
		}, {
			"iuri.lbl.pixels", "pixels"
		}, {
			"iuri.lbl.percent", "percent"
		}, {
			"option.scroll.auto", "Auto (default)"
		}, {
			"option.scroll.yes", "Yes"
		}, {
			"option.scroll.no", "No"
		}, {
			"option.permission.view", "View"
		}, {
			"option.permission.viewConfig", "View,Config"
		}, {
			"uriportlet.hd.uriportlettype", "URI Portlet"
		}, {
			"uri.lbl.name", "Name"
		}, {
			"uri.lbl.title", "Title"
		}, {
			"uri.lbl.supportcookies", "Support cookies"
		}, {
			"uri.lbl.componenturl", "Component URL"
		}, {
			"err.portlet.name.alreadyexists", "A Portlet type with name {0} already exists. Please select a different name."
		}, {
			"error.portlet.configuration", "An error occured during the configuration of this portlet. Please see the logs for more information."
		}, {
			"success", "Success"
		}, {
			"success.portlet.configuration", "You have completed the configuration of this portlet. Click OK to see the portlet."
		}, {
			"error.delete.all.permissions", "You cannot delete all permissions for the portlet. Please retain at least one permission record."
		}, {
			"err.user.blank.permission.add", "User needs to be specified to add a user permission for the portlet."
		}, {
			"error.config.rights", "You are not authorized to configure this portlet. Please contact your administrator to set up rights."
		}, {
			"wctext.label.markup.portlet", "Configurable Portlet"
		}, {
			"wcsubtext.label.markup.portlet", "This portlet has not been intialized.  Click the configure icon above to setup this portlet."
		}, {
			"SelectExistingPortlet.type.lbl", "Select an existing portlet:"
		}, {
			"CreateNewPortlet.type.label", "Create a new portlet of portlet type:"
		}, {
			"PortletType.HTML", "HTML Portlet"
		}, {
			"PortletType.URI", "URI Portlet"
		}, {
			"PortletType.IURI", "Isolated URI Portlet"
		}, {
			"SelectPortletType", "Select a portlet type..."
		}, {
			"ConfPortletChoice", "Configurable Portlet Choice"
		}, {
			"SelectPortlet", "Select a portlet..."
		}, {
			"PleaseSelectPortlet", "Please Select a Portlet"
		}, {
			"PleaseSelectPortletType", "Please Select a Portlet Type"
		}, {
			"button.configure", "Configure"
		}, {
			"button.update", "Update"
		}, {
			"permission.hd.addpermsission", "Add Permissions"
		}, {
			"permission.hd.editremoveperm", "Edit/Remove Permissions"
		}, {
			"permission.lbl.user", "User"
		}, {
			"permission.lbl.role", "Role"
		}, {
			"permission.lbl.public", "*PUBLIC"
		}, {
			"permission.lbl.rights", "Permission"
		}, {
			"permission.lbl.remove", "Remove"
		}, {
			"permission.lbl.who", "Who"
		}, {
			"permission.lbl.whoSemicolon", "Who:"
		}, {
			"permission.lbl.permissions", "Permissions"
		}, {
			"htmlportlet.hd.htmlportlettype", "HTML Portlet"
		}, {
			"html.lbl.name", "Name"
		}, {
			"html.lbl.title", "Title"
		}, {
			"html.lbl.htmlcode", "HTML Code"
		}, {
			"button.cancel", "Cancel"
		}, {
			"button.previous", "Previous"
		}, {
			"button.next", "Next"
		}, {
			"button.done", "Done"
		}, {
			"button.ok", "OK"
		}, {
			"button.edit", "Edit"
		}, {
			"PortletType.SRM", "SRM Portlet"
		}, {
			"CreateNewSRMPortlet.type.label", "Create a new portlet"
		}, {
			"SRMPortletChoice", "Supplier Relationship Management Portlet Choice"
		}, {
			"srm.heading", "Supplier Relationship Management"
		}, {
			"srm.alert.heading", "Configure Alert Parameters"
		}, {
			"srm.portlettype.heading", "Select Alerts"
		}, {
			"wcsubtext.label.srm.portlet", "This portlet has not been intialized.  Click the configure icon above to setup this portlet."
		}, {
			"srm.lbl.name", "Name"
		}, {
			"srm.lbl.title", "Title"
		}, {
			"error.ai.noselection", "At least one alert must be selected."
		}, {
			"error.ai.configuration", "No EnterpriseOne alerts have been configured.  Use the configure mode of the portlet to configure Alerts."
		}, {
			"error.edit.ai.notavailable", "No EnterpriseOne alerts have been configured or none of the alerts have edit data."
		}, {
			"error.permissions.noviewrights", "You are not authorized to view this portlet. Please contact your administrator to set up rights."
		}, {
			"JH_FILE_ATTACHMENTS", "Manage File Attachments"
		}, {
			"JH_FILENAME", "File Name"
		}, {
			"JH_DATE_UPLOADED", "Date Uploaded"
		}, {
			"JH_DELETE_FILE", "Delete File"
		}, {
			"JH_MORE_PAGES", "More Pages"
		}, {
			"JH_MY_PAGE", "(My Page)"
		}, {
			"HTML_MOFILE_DELETE_CONFIRM", "Are you sure you want to delete the file?"
		}, {
			"JH_OPENFIND_IN_BSFN", "Please enter search criteria and try again."
		}, {
			"JH_DISABLE_HOTKEY_TXT", "The E1 Hotkeys have been reenabled.\\n\\nPress F9 key to disable the HotKeys"
		}, {
			"JH_ENABLE_HOTKEY_TXT", "The E1 Hotkeys have been disabled.\\n\\nPress F9 key to reenable the HotKeys"
		}, {
			"EXITMENU_ADD_FAV_CONFIRM", "Do you want to add this item to favorites?"
		}, {
			"EXITMENU_REMOVE_FAV_CONFIRM", "Do you want to remove this item from favorites?"
		}, {
			"EXITMENU_ALREADY_IN_FAVS_MSG", " is already in favorites."
		}, {
			"VC_TITLE", "Voice Commands"
		}, {
			"VC_FOCUS", "focus"
		}, {
			"VC_TYPE", "type"
		}, {
			"VC_OPEN", "open"
		}, {
			"VC_LAUNCH", "launch"
		}, {
			"VC_NEXT", "next"
		}, {
			"VC_PREVIOUS", "previous"
		}, {
			"VC_CHECK", "check"
		}, {
			"VC_UNCHECK", "uncheck"
		}, {
			"VC_CLICK", "click"
		}, {
			"VC_TAB", "tab"
		}, {
			"VC_SELECT", "select"
		}, {
			"VC_FIND", "find"
		}, {
			"VC_ADD", "add"
		}, {
			"VC_CANCEL", "cancel"
		}, {
			"VC_CLOSE", "close"
		}, {
			"VC_OK", "ok"
		}, {
			"VC_SAVE", "save"
		}, {
			"VC_BACK", "back"
		}, {
			"VC_CONTINUE", "continue"
		}, {
			"VC_COPY", "copy"
		}, {
			"VC_DELETE", "delete"
		}, {
			"VC_FORM_EXIT", "form exit"
		}, {
			"VC_ROW_EXIT", "row exit"
		}, {
			"VC_LINE_EXIT", "line exit"
		}, {
			"VC_REPORT_EXIT", "report exit"
		}, {
			"VC_TOOLS_EXIT", "tools exit"
		}, {
			"VC_ONE_VIEW", "ovr"
		}, {
			"VC_EXPORT", "export"
		}, {
			"VC_XSPORT", "xsport"
		}, {
			"VC_IMPORT", "import"
		}, {
			"VC_SIGN_OUT", "sign out"
		}, {
			"VC_MANAGE_QUERY", "manage query"
		}, {
			"VC_CLOSE_QUERY", "close query"
		}, {
			"VC_MANAGE_WATCH_LIST", "manage watch list"
		}, {
			"VC_CLOSE_WATCH_LIST", "close watch list"
		}, {
			"VC_NEXT_RECORD", "next record"
		}, {
			"VC_PREVIOUS_RECORD", "previous record"
		}, {
			"VC_NEXT_PAGE", "next page"
		}, {
			"VC_GO_TO_END", "go to end"
		}, {
			"VC_ADD_TEXT", "add text"
		}, {
			"VC_ADD_FILE", "add file"
		}, {
			"VC_ADD_URL", "add url"
		}, {
			"VC_NEW_TEMPLATE", "new template"
		}, {
			"VC_HOME", "home"
		}, {
			"VC_NAVIGATOR", "navigator"
		}, {
			"VC_OPEN_APPLICATIONS", "open applications"
		}, {
			"VC_RECENT_REPORTS", "recent reports"
		}, {
			"VC_FAVORITES", "favorites"
		}, {
			"VC_WATCH_LIST", "watch list"
		}, {
			"VC_HOT_KEYS", "hot keys"
		}, {
			"VC_SYSTEM_INFORMATION", "system information"
		}, {
			"VC_NEW_WINDOW", "new window"
		}, {
			"VC_SUBMIT", "submit"
		}, {
			"VC_GRID", "grid"
		}, {
			"VC_STOP", "stop"
		}, {
			"VC_IMPORTINSERT", "Insert"
		}, {
			"JH_MAXIMIZE_MODAL_FORM", "Maximize Modal Form"
		}, {
			"JH_RESTORE_MODAL_FORM", "Restore Modal Form"
		}, {
			"JH_CLEAR_FORM", "Clear Form"
		}, {
			"JH_HOVER_QUERY", "The query results expired.  Please close the hover and reload it."
		}, {
			"JH_BLOCK_LAUNCH_TEST_E1PAGE", "Launching a test E1 Page from a E1 page is not supported."
		}, {
			"TE_NO_NEW_WINDOW_LAUNCH", "The requested application cannot open in a new browser window. Please open it in the current browser window."
		}, {
			"TE_SIMPLIFIED_UX_SYSTEM_ERROR", "Error: System issues prevent the application from opening. Please contact your system administrator."
		}, {
			"TE_SIMPLIFIED_UX_TASK_ERROR", "Error: Invalid application data. Please contact your system administrator."
		}, {
			"TE_SIMPLIFIED_UX_FAVORITES", "External Application"
		}, {
			"TE_SIMPLIFIED_UX_UNSUPPORTED", "Error: This application cannot open in the portal."
		}, {
			"JAS_MSG349U", "JAS_MSG349: Row Security Violation - Update operation is not allowed on table."
		}, {
			"CP_BAD_PRODCODE", "The product code cannot be empty, blank or contain the following characters ~`'!@#$%^&*()+={[}]|\\;:\"<,>.?/"
		}, {
			"CP_INVALID_OBJ", "Invalid Object"
		}, {
			"CP_INVALID_OBJ_ID", "Warning: Invalid Object ID"
		}, {
			"CP_ADD_TILE", "Add a tile"
		}, {
			"CP_ADD_LINE", "Add a line"
		}, {
			"CP_DELETE_TILE", "Delete this tile"
		}, {
			"CP_TOGGLE_LINE", "Toggle this line"
		}, {
			"CP_EDIT_PAGE_TITLE", "Edit the title of this page"
		}, {
			"CP_CONFIG_PAGE", "Configure Page"
		}, {
			"CP_COLLPASE_SECTION", "Collapse this section"
		}, {
			"CP_EXPAND_SECTION", "Expand this section"
		}, {
			"CP_EDIT_SECTION_TITLE", "Edit the title of this section"
		}, {
			"CP_DELETE_SECTION", "Delete this section"
		}, {
			"CP_CONFIG_SECTION", "Configure Section"
		}, {
			"CP_INIT_SECTION", "Initialize Section"
		}, {
			"CP_ADD_COL_RIGHT", "Add a column to right"
		}, {
			"CP_REMOVE_COL", "Remove this column"
		}, {
			"CP_REMOVE_ROW", "Remove this row"
		}, {
			"CP_ADD_ROW_BOTTOM", "Add a row to bottom"
		}, {
			"CP_ADD_SECTION", "Add a New Section"
		}, {
			"CP_CONFIG_TILE", "Configure Tile"
		}, {
			"CP_TILE_TYPE", "Tile Type"
		}, {
			"CP_OBJ_ID", "Object Id"
		}, {
			"CP_WL_ITEM", "Watch List Item"
		}, {
			"CP_FORM_ID", "Form Id"
		}, {
			"CP_VERSION_ID", "Version"
		}, {
			"CP_JARGON_CODE", "Jargon Code"
		}, {
			"CP_COLOR", "Color"
		}, {
			"CP_TITLE", "Title"
		}, {
			"CP_DESCRIPTION", "Description"
		}, {
			"CP_STYLE", "Style"
		}, {
			"CP_AUTO_IMAGE", "Auto Image"
		}, {
			"CP_CUSTOM_IMAGE", "Custom Image"
		}, {
			"CP_ENABLED", "Enabled"
		}, {
			"CP_HOVER_LINK_URL", "Hover Link URL"
		}, {
			"CP_HOVER_LINK_TEXT", "Hover Link Text"
		}, {
			"CP_HOVER_EFFECT", "Hover Effect"
		}, {
			"CP_SHOW_DESCRIPTION", "Show Description"
		}, {
			"CP_BACKGROUND_COLOR", "Background Color"
		}, {
			"CP_COLLAPSIBLE", "Collapsible"
		}, {
			"CP_REPORT", "Report"
		}, {
			"CP_PRODUCT_CODE", "Product Code"
		}, {
			"CP_STATUS", "Status"
		}, {
			"CP_TIME_LAST_UPDATE", "Time since last update"
		}, {
			"CP_BLANK_WELCOME", "Welcome to the EnterpriseOne Page Composer!"
		}, {
			"CP_BLANK_OPTIONS", "You currently have no content created in this page. Please start with one of the following options:"
		}, {
			"CP_BLANK_CREATE_CONTENT", "Click \"Create New Content\" to select the default content type for this blank page."
		}, {
			"CP_BLANK_OPEN_CONTENT", "Click \"Open Existing Content\" to select existing content for this blank page."
		}, {
			"CP_VIEW_NOTES", "Please view notes for this page from the OMW application attachment."
		}, {
			"CP_DEFAULT", "Default"
		}, {
			"CP_DEFAULT_SHOW_DES", "Default (Show On Hover And Large Tile)"
		}, {
			"CP_DEFAULT_FLOWSTYLE", "Default (Small Tile Without Icon)"
		}, {
			"CP_NO_BOX", "No Box"
		}, {
			"CP_BOX", "Box"
		}, {
			"CP_LIGHT_BOX", "Light Box"
		}, {
			"CP_APPLICATION", "Application"
		}, {
			"CP_APPTASK", "Application/Report"
		}, {
			"CP_BATCH_VERSION", "Batch Version"
		}, {
			"CP_TASK", "Task"
		}, {
			"CP_WATCH_LIST_ITEM", "Watchlist"
		}, {
			"CP_ADF", "ADF Application"
		}, {
			"CP_ORCH", "Orchestration"
		}, {
			"CP_HOVER_ONLY", "Hover Only"
		}, {
			"CP_TILES_ONLY", "Tiles Only (Large Tile Only)"
		}, {
			"CP_NEVER", "Never"
		}, {
			"CP_SMALL_ICON", "Small Icons"
		}, {
			"CP_LARGE_ICON", "Large Icons"
		}, {
			"CP_TILES", "Tiles (Large Tile)"
		}, {
			"CP_RED", "red"
		}, {
			"CP_YELLOW", "yellow"
		}, {
			"CP_GREEN", "green"
		}, {
			"CP_BLUE", "blue"
		}, {
			"CP_DELETE_TILE_CONFIRM", "Are you sure that you want to delete it?"
		}, {
			"CP_DELETE_ROW_CONFIRM", "Are you sure that you want to delete this row?"
		}, {
			"CP_DELETE_COLUMN_CONFIRM", "Are you sure that you want to delete this column?"
		}, {
			"CP_ADF_TASK_NAME", "ADF Task ID"
		}, {
			"CP_ORCH_NAME", "Orchestration Name"
		}, {
			"CP_APP_ID", "Application ID"
		}, {
			"CP_BV_ID", "Batch Version ID"
		}, {
			"CP_APP_TASK_NAME", "Task ID"
		}, {
			"CP_ADF_TASK_LIST", "ADF Tasks:"
		}, {
			"CP_WL_NORMAL", "Within threshold limit"
		}, {
			"CP_WL_WARNING", "Warning threshold exceeded "
		}, {
			"CP_WL_CRITICAL", "Critical threshold exceeded "
		}, {
			"CP_E1P_LIST", "Classic Page:"
		}, {
			"CP_ORCH_RUN_SYNC", "Run Synchronously"
		}, {
			"CP_ORCH_CONFIG", "Configuration"
		}, {
			"CP_ORCH_INPUT", "Input"
		}, {
			"CP_ORCH_DATA_TYPE", "Data Type"
		}, {
			"CP_ORCH_DEFAULT_VAL", "Default Value"
		}, {
			"CP_ORCH_ALLOW_INPUT", "Allow Input"
		}, {
			"CP_ORCH_MAP_INPUT", "Map Input"
		}, {
			"CP_ORCH_SELECT_ORCHNTF", "Select Orchestration or Notification"
		}, {
			"CP_ORCHNTF_LOADING", "Please wait while loading Orchestration and Notification."
		}, {
			"CP_ORCH_ASSOC", "Associate Orchestration"
		}, {
			"CP_ORCH_ORCH_OR_NTF", "Orchestration/Notification"
		}, {
			"CP_ORCH_NO_OBJ_SEL", "No Object Selected"
		}, {
			"CP_ORCH_INP_REQ", "Input required for field "
		}, {
			"CP_ORCH_FILE_REQ", "File Input Required "
		}, {
			"CP_ORCH_DUP_FILE_ERR", " already exists. Duplicate Files not allowed"
		}, {
			"CP_ORCH_NUM_OF_FILES_ERR", "Number of files does not match the number of files defined in the orchestration"
		}, {
			"CP_ORCH_CNFBOX_TITLE", "Are you sure?"
		}, {
			"CP_ORCH_CNFBOX_MSG", "You will lose your changes!"
		}, {
			"CP_ORCH_ALERT_TITLE", "Error"
		}, {
			"CP_ORCH_AIS_LOGIN_FAILURE", "AIS Login Failure"
		}, {
			"CP_ORCH_FETCH_FAILED", "Failed to fetch details"
		}, {
			"CP_RT_ORCH_LGND_RESPONSE", "Response"
		}, {
			"CP_RT_ORCH_DATA_ERROR_MSG", " is updated with unsupported data type."
		}, {
			"CP_RT_ORCH_HDR_INPUT", "Enter Input"
		}, {
			"CP_RT_ORCH_MSG_ERROR", "Error while executing "
		}, {
			"CP_RT_ORCH_MSG_WARNING", " executed with warning."
		}, {
			"CP_RT_ORCH_MSG_SUCCESS", " execution completed."
		}, {
			"CP_RT_ORCH_FILE_HELPTXT", " Use the download link to download the file."
		}, {
			"CP_ORCH_UNSUPPORTED", "UDO is updated with unsupported data type"
		}, {
			"CP_ORCH_ARR_INPUTS", "Multiple Inputs"
		}, {
			"CP_ORCH_FILE_DOWNLOAD", "Are you sure you want to close without downloading the file?"
		}, {
			"CP_DOWNLOAD_UNSUPPORTED", "File download feature is not supported."
		}, {
			"WL_DELETE_ITEM", "Delete this item"
		}, {
			"WL_REFRESH_ITEM", "Refresh this item"
		}, {
			"WL_FILTER_ALL", "All"
		}, {
			"WL_FILTER_MATCHES", "Matches"
		}, {
			"WL_FILTER_CRITICAL", "Critical"
		}, {
			"WL_FILTER_WARNING", "Warning"
		}, {
			"WL_FILTER_ALL_HOVER", "All levels"
		}, {
			"WL_FILTER_MATCHES_HOVER", "Nonzero items in all levels"
		}, {
			"WL_FILTER_CRITICAL_HOVER", "Critical level only"
		}, {
			"WL_FILTER_WARNING_HOVER", "Critical and warning level"
		}, {
			"WL_REFRESH_ALL", "Refresh All"
		}, {
			"WL_OPTIONS", "Options:"
		}, {
			"WL_INCLUDE_ALL_LABEL", "All Watchlists"
		}, {
			"WL_INCLUDE_NONE_LABEL", "Empty Watchlist"
		}, {
			"WL_DYNAMIC_LABEL", "Dynamic Watchlist"
		}, {
			"CP_NATIVE_PERSONALIZE", "Personalize"
		}, {
			"CP_NATIVE_END_PERSONALIZE", "End Personalize"
		}, {
			"GRID_BLOB_DATA", "Blob Data"
		}, {
			"GRID_VIEW_BLOB_AS_STRING", "View Blob as String"
		}, {
			"GRID_VIEW_BLOB", "Click to view the content as a string."
		}, {
			"UDO_ICON_NEW", "New"
		}, {
			"UDO_ICON_EXISTING", "Existing"
		}, {
			"TEDS_MANAGE_IMAGES", "Images"
		}, {
			"TEDS_MANAGE_SEARCH_GROUPS", "Search Groups"
		}, {
			"TEDS_SEARCH_PREFERENCES", "My Searches"
		}, {
			"UDO_ICON_MANAGER", "Image Manager"
		}, {
			"UDO_ICON_UPLOAD_IMAGE", "Please select an image first."
		}, {
			"IMG_UPLOAD_SUCCEEDED", "Image has been successfully uploaded: "
		}, {
			"IMG_UPLOAD_FAILED", "Error uploading Image. Check logs for more information."
		}, {
			"IMG_PUBLISH_SUCCEEDED", "Image has been successfully published: "
		}, {
			"IMG_PUBLISH_FAILED", "Error publishing Image. Check logs for more information."
		}, {
			"IMG_PREVIEW_FAILED", "Error while previewing contents of Image"
		}, {
			"IMG_REQUEST_PUBLISH_FAILED", "Error during request publish of Image. Check logs for more information."
		}, {
			"IMG_RESERVATION_RELEASED", "The reservation on this Image has been released: "
		}, {
			"IMG_RESERVE_SUCCEEDED", "Image has been successfully reserved: "
		}, {
			"IMG_RESERVE_FAILED", "Error reserving Image. Check logs for more information."
		}, {
			"IMG_SAVE_FAILED", "Error saving Image. Check logs for more information."
		}, {
			"IMG_DELETE_FAILED", "Error deleting Image. Check logs for more information."
		}, {
			"IMG_SAVE_SUCCEEDED", "Image saved successfully: "
		}, {
			"IMG_ALREADY_RESERVED", "This Image is already reserved by another user."
		}, {
			"IMG_SELECT_IMAGE", "No Image was selected"
		}, {
			"IMG_CONFIRM_DELETE", "Are you sure you want to delete this Image?"
		}, {
			"IMG_LABEL_UPLOAD", "Upload Image"
		}, {
			"IMG_LABEL_AVAILABLE", "Available Images"
		}, {
			"IMG_VA_IMAGE", "Image Visual Assist (F2)"
		}, {
			"IMG_ID_NOT_FOUND", "Image not found."
		}, {
			"PF_TITLE_TAB", "Personal Form"
		}, {
			"PF_NO_PERSONALIZATION", "(No Personalization)"
		}, {
			"PF_NO_SELECTION", "No Personal Form"
		}, {
			"PF_NO_FORMAT", "No Personal Form was selected."
		}, {
			"UDO_BAD_TITLE", "The FormTitle cannot be empty, blank or contain the following characters ~`'!@#$%^&*()+={[}]|\\;:\"<,>.?/"
		}, {
			"PF_HIDE_LABEL", "Hide"
		}, {
			"PF_RENAME_LABEL", "Rename Label"
		}, {
			"PF_RESET_LABEL", "Reset"
		}, {
			"PF_CUT_LABEL", "Cut"
		}, {
			"PF_PASTE_LABEL", "Paste"
		}, {
			"PF_REQUIRED_LABEL", "Mark As Required"
		}, {
			"PF_TAB_INDEX_LABEL", "Tab Index"
		}, {
			"PF_SIDEPANEL_TITLE", "Personal Forms Manager"
		}, {
			"PF_LABEL_DEFAULT_QUERY", "Set As Default"
		}, {
			"PF_TITLE_IYFE_DIALOG", "Validation Error"
		}, {
			"PF_CHANGES_NOT_SAVED", "You must save changes to the current Personal Form before publishing"
		}, {
			"PF_PUBLISH_ERROR", "The Grid Format must be public in order to publish this Personal Form"
		}, {
			"PF_EDIT_TAB_SEQUENCE", "Edit Tab Sequence"
		}, {
			"PF_PERS_EXITS_LABEL", "Personalize Exits"
		}, {
			"PF_HOVER_CONTROL_ID", "Control ID"
		}, {
			"PF_HOVER_CONTROL_TITLE", "Control Title"
		}, {
			"PF_HOVER_CONTROL_DDINFO", "DD Information"
		}, {
			"UDO_TYPE_NTF", "Notification"
		}, {
			"UDO_TYPE_LEX", "Logic Extension"
		}, {
			"UDO_TYPE_ORCH", "Orchestration"
		}, {
			"UDO_TYPE_RULE", "Rule"
		}, {
			"UDO_TYPE_SREQ", "Service Request"
		}, {
			"UDO_TYPE_WLST", "Whitelist"
		}, {
			"UDO_TYPE_XREF", "Cross Reference"
		}, {
			"UDO_TYPE_PERSFORM", "Personal Form"
		}, {
			"UDO_TYPE_SCHEDULER", "Schedule"
		}, {
			"UDO_TYPE_SCHEDULE", "Schedule"
		}, {
			"UDO_SAVE_FAILED", "Error saving %s. Check logs for more information."
		}, {
			"UDO_UPDATE_NOTES_FAILED", "Request published Succeeded; But failed to update notes"
		}, {
			"UDO_OBJECT_NOT_FOUND", "Object was not found."
		}, {
			"UDO_RESERVE_FAILED", "Error reserving %s. Check logs for more information."
		}, {
			"UDO_RELEASE_FAILED", "Error releasing reservation. Check logs for more information."
		}, {
			"UDO_About", "About"
		}, {
			"UDO_Information", "%s Information"
		}, {
			"UDO_LABEL_NO_OBJECT", "No %s was selected"
		}, {
			"UDO_RESERVED_BY", "Reserved by %s"
		}, {
			"UDO_TOKEN_HELD_BY", "Token held in project %s"
		}, {
			"UDO_REQ_PUB_CONFIRM", "You have requested to publish this %s. Do you want to continue?"
		}, {
			"UDO_REQ_PUB_PROMPT", "(Click the checkbox to include comments about your %s.)"
		}, {
			"UDO_MANAGER", "%s Manager"
		}, {
			"UDO_PUBLISH_DUPLICATE", "Request publish failed:The name is already in use, duplicate names are not allowed."

		}, {
			"JH_LOGGEDOUT", "Your session has expired."
		}, {
			"JH_SESSION_TIMEOUT", "Session Timeout"
		}, {
			"JH_SESSION_EXPIRING", "Your session is about to expire."
		}, {
			"JH_CONTINUE_SESSION", "Continue session"
		}, {
			"JH_END_SESSION", "End session"
		}, {
			"ACCESS_NOTIF_DETAIL", "Notifications Detail"
		}, {
			"ACCESS_NOTIF_MENU_TEXT", "Notification List has {0} unread notifications."
		}, {
			"NOTIF_MARK_UNREAD", "Mark as Unread"
		}, {
			"NOTIF_MARK_READ", "Mark as Read"
		}, {
			"NOTIF_DISPLAY_UNREAD", "Display Unread"
		}, {
			"NOTIF_BROWSER_ALERT_TITLE", "New Notification"
		}, {
			"NOTIF_BROWSER_ALERT_MESS", "{0} new notifications received."
		}, {
			"NOTIF_SEARCH", "Search Notifications"
		}, {
			"NOTIF_NOT_FOUND", "You have no notifications"
		}, {
			"NOTIF_LAUNCH_SUB_MGR", "Manage Subscription"
		}, {
			"NTF_FAILURE", "Notification Failure"
		}, {
			"NTF_FAILURE_DETAIL", "Notification for subscription {0} has failed, please contact your system administrator about subscription ID {1}."
		}, {
			"NOTIF_ALL_ROLE_DESC", "All Roles"
		}, {
			"NOTIF_ABOUT", "About Notifications"
		}, {
			"NOTIF_ADDL_INFO", "Additional Information"
		}, {
			"NOTIF_LBL_DATE_TIME", "Received: "
		}, {
			"NOTIF_LBL_DATE_UTIME", "Received (GMT): "
		}, {
			"NOTIF_LBL_RUN_AS", "Run As: "
		}, {
			"NOTIF_LBL_SUB_NAME", "Subscription Name: "
		}, {
			"NOTIF_LBL_SUB_BY", "Subscribed By: "
		}, {
			"NOTIF_LBL_NOTIF_ID", "Notification ID: "
		}, {
			"NOTIF_LBL_INSTANCE_ID", "Instance ID: "
		}, {
			"NOTIF_LBL_ROLE", "Role"
		}, {
			"NOTIF_LBL_DETAIL", "Notification Detail"
		}, {
			"NOTIF_LBL_MSG_INFO", "Message Information"
		}, {
			"NOTIF_LBL_MSG_DETAIL", "Message Detail"
		}, {
			"NOTIF_LBL_SUBJECT", "Subject:"
		}, {
			"NOTIF_LBL_HEADING", "Heading:"
		}, {
			"NOTIF_LBL_CATEGORY", "Category:"
		}, {
			"NOTIF_LBL_RUN_AS_SUB", "Run As Subscriber:"
		}, {
			"NOTIF_LBL_RUN_AS_ROLE", "Run As Role:"
		}, {
			"NOTIF_INFORMATION", "Notification Information"
		}, {
			"NOTIF_ASSIGNED", "Assigned Subscription:"
		}, {
			"NOTIF_NEXT", "Next "
		}, {
			"NOTIF_RESET", "Refresh "
		}, {
			"NOTIF_CATEGORY", "Category: "
		}, {
			"NOTIF_BELL_DISPLAY_COUNT", "Showing {0} of {1} Notifications"
		}, {
			"NOTIF_LAUNCH_MESSAGE_CENTER", "Launch Message Center"
		}, {
			"NOTIF_SORTED_BY", "Sorted By:"
		}, {
			"NOTIF_SB_ASCENDING", "Switch to descending order"
		}, {
			"NOTIF_SB_DESCENDING", "Switch to ascending order"
		}, {
			"NOTIF_SB_ALL", "All"
		}, {
			"NOTIF_SB_UNREAD", "Unread"
		}, {
			"NOTIF_SB_SHOW_IN_GROUPS", "Show In Groups"
		}, {
			"NOTIF_SB_DELETE_ALL", "Delete All"
		}, {
			"NOTIF_SB_LAUNCH_WC", "Launch Work Center"
		}, {
			"NOTIF_NOTIFICATIONS", "Notifications"
		}, {
			"NOTIF_MESSAGES", "Messages"
		}, {
			"NOTIF_NOTIFICATIONS_LC", "notifications"
		}, {
			"NOTIF_MESSAGES_LC", "messages"
		}, {
			"NOTIF_SELECT_CATEGORY", "select category"
		}, {
			"NOTIF_TABLE", "notification table"
		}, {
			"NOTIF_INPUT_NEW_CATEGORY", "Input a new category"
		}, {
			"NOTIF_MARK_READ_UDO", "Mark as Read new UDO"
		}, {
			"NOTIF_SHOWING_CRITERIA", "Showing based on current filter criteria"
		}, {
			"NOTIF_TRUE", "True"
		}, {
			"NOTIF_FALSE", "False"
		}, {
			"NOTIF_SHOWING", "Showing"
		}, {
			"NOTIF_SORT_SUBJECT", "Subject"
		}, {
			"NOTIF_SORT_SUBSCRIPTION", "Subscription"
		}, {
			"NOTIF_SORT_ROLE", "Role"
		}, {
			"NOTIF_SORT_HEADING", "Heading"
		}, {
			"NOTIF_SORT_NOTIF_DATE", "Notification Date"
		}, {
			"NOTIF_SORT_CATEGORY", "Category"
		}, {
			"NOTIF_SORT_DEFAULT", "Default"
		}, {
			"NOTIF_SORT_MESS_DATE", "Message Date"
		}, {
			"NOTIF_SORT_QUEUE", "Queue Name"
		}, {
			"NOTIF_DELETE_PROMPT", "Delete {0} messages?"
		}, {
			"NOTIF_DELETE_GROUP_PROMPT", "Delete {0} messages for group: {1}?"
		}, {
			"NOTIF_UNREAD_COUNTER", "Unread Notifications"
		}, {
			"NOTIF_LBL_SHOW_IN_GROUPS", "Group messages by sort selection"
		}, {
			"NOTIF_UNREAD_COUNTER_WC", "Unread Messages"
		}, {
			"NOTIF_ACC_SUBJECT_EQ", "Message subject equals "
		}, {
			"NOTIF_ACC_HEADER_EQ", "Heading equals "
		}, {
			"NOTIF_ACC_CATEGORY_EQ", "Category equals "
		}, {
			"NOTIF_ACC_RECEIVED", "Received on"
		}, {
			"NOTIF_ACC_LAUNCH_ATT_MGR", "Click to Launch Attachment Manager"
		}, {
			"NOTIF_ACC_DELETE_MSG", "Delete Message"
		}, {
			"NOTIF_ACC_DELETE_GROUP", "Delete Group"
		}, {
			"NOTIF_READ_ONLY_MSG_DETAIL", "Read Only Message: Use Work Center to interact with the status of this message."
		}, {
			"NOTIF_READ_ONLY_MSG", "Read Only Message"
		}, {
			"NOTIF_DELETE_ERROR", "Error: Your delete request encountered errors. Review your messages or use the Work Center application for more information."
		}, {
			"NOTIF_RTF_CONVERSION_ERROR", "Error: Preview failed."
		}, {
			"NOTIF_WORK_WITH", "Working with"
		}, {
			"NOTIF_PROCESSING", "Processing ..."
		}, {
			"NOTIF_STATUS_CHANGE_ERROR", "Error: Your read status change failed. Review your message or work with the message in the Work Center application."
		}, {
			"NOTIF_SORT_OPTIONS", "Select Sort Field"
		}, {
			"NOTIF_VIEW_ACTIONS", "View available actions"
		}, {
			"CM_PROCESS_RECORDER", "Process Recorder"
		}, {
			"CM_NO_ACTIONS_CANCEL", "No recorded actions found. Save cancelled."
		}, {
			"CM_NOT_TOP_OF_STACK", "Recording must begin on first form of application"
		}, {
			"CM_START", "Start"
		}, {
			"CM_PAUSED", "Paused"
		}, {
			"CM_RESUME", "Resume"
		}, {
			"CM_ENABLE_RETURN_CONTROLS", "Return Values"
		}, {
			"CM_RETURN_CONTROLS", "Return Controls:"
		}, {
			"CM_RETURN_CONTROLS_MSG", "Click the controls with values you want returned."
		}, {
			"CM_RETURN_COLUMNS", "Return Columns:"
		}, {
			"CM_RETURN_COLUMNS_MSG", "Click the columns with values you want returned."
		}, {
			"CM_CAPTURE_ASSERTIONS", "Capture Assertions"
		}, {
			"CM_STOP_ON_WARNING", "Stop On Warning"
		}, {
			"CM_CONTROL_SEARCH", "Control Search"
		}, {
			"CM_COLUMN_SEARCH", "Column Search"
		}, {
			"CM_OPERATOR", "Operator"
		}, {
			"CM_VALUE", "Value"
		}, {
			"CM_CONTROL", "Control"
		}, {
			"CM_ROW_NUMBER", "Row Number"
		}, {
			"CM_COLUMN", "Column"
		}, {
			"CM_EXCEPTION", "Exception: "
		}, {
			"GF_FORMAT_TYPE", "Format Type"
		}, {
			"GF_REPEAT_ROW_LAYOUT", "Repeat Row Layout"
		}, {
			"LV_INVALID_TEXT", "The filter value shall not contain * or %."
		}, {
			"LV_LAYOUT", "Layout"
		}, {
			"LV_ADD_FIELD", "Add Field"
		}, {
			"LV_REMOVE_FIELD", "Remove Field"
		}, {
			"LV_CONFIG_LABEL", "Configure Label"
		}, {
			"LV_CONFIG_VALUE", "Configure Value"
		}, {
			"LV_RESIZE", "Resize"
		}, {
			"LV_ADD_VALUE", "Add Value Only"
		}, {
			"LV_ADD_LABEL_VALUE", "Add Label and Value"
		}, {
			"LV_ALIGNMENT", "Alignment"
		}, {
			"LV_LEFT_ALIGNMENT", "Left Alignment"
		}, {
			"LV_RIGHT_ALIGNMENT", "Right Alignment"
		}, {
			"LV_TABLE_VIEW", "Table View"
		}, {
			"LV_LIST_VIEW", "List View"
		}, {
			"LV_SORT_BY", "Sort By"
		}, {
			"LV_OVR_ADD_WARN", "You cannot create a One View Report with a List View grid format. Please switch to a Table View grid format to perform this action."
		}, {
			"RI_E1PAGE_IN_SEC_PROCESS", "The E1Page(s) are in the process of being built. Your content will load shortly. You should be able to perform most tasks within the system while you wait."
		}, {
			"LP_INDEX_UNAVAILABLE", "The menu index is in the process of being rebuilt.\u00a0Your content will load shortly. You should be able to perform most tasks within the system while you wait."
		}, {
			"LP_SELECT_CONTEXT", "Select Context"
		}, {
			"LP_EMPTY_FOLDER", "The folder is either empty or you don't have access to the folder"
		}, {
			"LP_PARENT_TASK", "Parent Task:"
		}, {
			"LP_SPRINGBOARD", " Springboard"
		}, {
			"SG_ADD_SEARCH", "Add Searchable Content"
		}, {
			"SG_SEARCH", "Search"
		}, {
			"SG_TYPAHEAD_SEARCH", "Typeahead Search Input Field"
		}, {
			"SG_SEARCH_INTRO", "EnterpriseOne Search Input Field. Type in filter and then use down or up arrow to navigate the search options and then use Enter key to start the search with the search option. Use ESC key to navigate back to EnterpriseOne Search Input Field."
		}, {
			"SG_PRIVATE_SEARCH", "(private search group)"
		}, {
			"SG_SEARCH_OPTIONS", "Select search options"
		}, {
			"SG_ADD_TO_SELECT", "Add to Seleted Columns"
		}, {
			"SG_ADD_FILTER", "Add Filter"
		}, {
			"SG_DELETEOBJ_CONFIRM", "Are you sure you want to delete this search group?"
		}, {
			"SG_DELETECOL_CONFIRM", "This column is referenced by the layout, additional filters, related information, or action. Are you sure you want to delete it?"
		}, {
			"SG_ADD_RELATED_ACTION", "Add Action"
		}, {
			"SG_ADD_RELATED_INFO", "Add Related Information"
		}, {
			"SG_OPTION_MY_SEARCH", "(My Searches)"
		}, {
			"SG_OPTION_ALL_SEARCH", "(All Searches)"
		}, {
			"SG_SELECT_RI_OBJECT", "Select Related Info Object"
		}, {
			"JH_DATASOURCE", "System is unable to execute your request.  Please contact your system administrator."
		}, {
			"SG_HDR_SEARCH_CONTENT", "Searchable Content"
		}, {
			"SG_LBL_TYPE", "Type:"
		}, {
			"SG_LBL_TABLE", "Table"
		}, {
			"SG_LBL_VIEW", "View"
		}, {
			"SG_TTL_REMOVE", "Remove"
		}, {
			"SG_TTL_NOT_SORTED", "Not Sorted (click to toggle sort option)"
		}, {
			"SG_TTL_ASC", "Ascending (click to toggle sort option)"
		}, {
			"SG_TTL_DESC", "Descending (click to toggle sort option)"
		}, {
			"SG_SELECTED_COLUMN", "Selected Column"
		}, {
			"SG_OVERRIDE_LABEL", "Override Label"
		}, {
			"SG_FILTER", "Filter"
		}, {
			"SG_SORT", "Sort"
		}, {
			"SG_SORT_SEQUENCE", "Sort Sequence"
		}, {
			"SG_APPLICATION", "Application: "
		}, {
			"SG_FORM", "Form: "
		}, {
			"SG_VERSION", "Version: "
		}, {
			"SG_AVAILABLE_COLUMNS", "Available Columns"
		}, {
			"SG_MAPPING_OPERATION", "Mapping Operation"
		}, {
			"SG_MAPPING_VALUE", "Mapping Value"
		}, {
			"SG_QUERY_COLUMN", "Query Column"
		}, {
			"SG_OPERATOR", "Operator"
		}, {
			"SG_VALUE", "Value"
		}, {
			"SG_NAME", "Name:"
		}, {
			"SG_LBL_ID", "ID:"
		}, {
			"SG_TITLE", "Title:"
		}, {
			"SG_MATCH_TYPE", "Match Type:"
		}, {
			"SG_ADDITIONAL_FILTERS", "Additional Filters"
		}, {
			"SG_CONFIGURATION", "Configuration"
		}, {
			"SG_MAPPING", "Mapping"
		}, {
			"SG_SELECTED_COLUMNS", "Selected Columns"
		}, {
			"SG_LAYOUT", "Layout"
		}, {
			"SG_SEARCH_DETAIL", "Search Detail"
		}, {
			"SG_RELATED_INFORMATION", "Related Information"
		}, {
			"SG_ACTION", "Action"
		}, {
			"SG_SECTION_TITLE", "Section Title:"
		}, {
			"SG_MAX_RECORDS", "Max Records:"
		}, {
			"SG_REMOVE", "Remove"
		}, {
			"SG_PROMPT_RELATED_INFO", "Click add icon to add related information."
		}, {
			"SG_PROMPT_COLUMNS", "Select available columns to work with."
		}, {
			"SG_PROMPT_RELATED_ACTION", "Click add icon to add action."
		}, {
			"SG_APPLICATION_SEARCH", "Search For Application"
		}, {
			"SG_ADD_TO_DISPLAY", "Add to Display Fields"
		}, {
			"SG_RI_WARNING", "You must add at least one column in order to see Related Information. Use add icons to select columns to be displayed in a grid format."
		}, {
			"SG_PRODUCT_CODE", "Product Code:"
		}, {
			"SG_DESCRIPTION", "Description:"
		}, {
			"SG_SEARCH_NORESULTS", "No results found."
		}, {
			"SG_NO_RI_COLUMNS", "No columns were added in Related Information."
		}, {
			"SG_MANAGER", "Search Group Manager"
		}, {
			"SG_SHOW_RELATED_INFO", "Show Related Information"
		}, {
			"SG_SELECT_RELATED_ACTION", "Select Action"
		}, {
			"SG_DISPLAY", "Display"
		}, {
			"SG_E1_Search_HDR", "EnterpriseOne Search"
		}, {
			"SG_OPTION_ALL_SEARCHES", "All Searches"
		}, {
			"SG_OPTION_NO_SORT", "No Sorting"
		}, {
			"SG_OPTION_UNASSIGNED", "unassigned"
		}, {
			"SG_OPTION_STATIC_VALUE", "static value"
		}, {
			"SG_ALERT_NULL_RESPONSE", "Null Response"
		}, {
			"SG_ALERT_FILTER_VALUE", "Enter a filter value"
		}, {
			"SG_ALERT_TITLE", "ERRORS found in Search Group:"
		}, {
			"SG_ALERT_NO_CONTENT", "No content defined for search group."
		}, {
			"SG_ALERT_FILTER_COLUMN", "At least one filter field is required for content {0}."
		}, {
			"SG_ALERT_RI_SOURCE", "At least one assigned mapping is required for related information {0} in content {1}."
		}, {
			"SG_ALERT_ENTER_ID", "Enter a table or view id."
		}, {
			"SG_ALERT_INVALID_INPUT", "Invalid input. Enter correct values and try again."
		}, {
			"SG_ALERT_AIS_FAILED", "Failed to get data from AIS server for "
		}, {
			"SG_ALERT_DATA_TYPE", "Unexpected data type "
		}, {
			"SG_CONFIRM_DELETE", "Are you sure you want to delete this search?"
		}, {
			"SG_SPACE_KEY_SELECT", "Use space key to select the tab"
		}, {
			"SG_SPACE_OR_ESC", "Use space key to select the tab or use ESC to close related infomation popup."
		}, {
			"SG_RETURN_TO_SEARCH", "Return to your previous EnterpriseOne Search result."
		}, {
			"SG_CLICK_CLOSE_RUNTIME", "click to close (Ctrl+Alt+L)"
		}, {
			"SG_E1_SEARCH_PRE", "EnterpriseOne Search Preferences"
		}, {
			"SG_NO_DS", "Data structure unavailable"
		}, {
			"SG_SCROLL_LEFT", "Scroll to left"
		}, {
			"SG_SCROLL_RIGHT", "Scroll to right"
		}, {
			"SG_EXACT_MATCH", "Exact Match"
		}, {
			"SG_EXPORT_SEARCH", "Export Search Results"
		}, {
			"SG_EXPORT_RI", "Export Related Information"
		}, {
			"SG_EXPORT", "Export"
		}, {
			"SG_EXPORT_RANGE", "Export Range"
		}, {
			"SG_CURRENT_PAGE", "Current Page"
		}, {
			"SG_ALL_DATA", "All Data"
		}, {
			"SG_ALL", "(All)"
		}, {
			"SG_PUBLISH_ERROR", "The Personal Form and Query must be public in order to publish this search group"
		}, {
			"SG_CHANGES_NOT_SAVED", "You must save changes to the current search group before publishing"
		}, {
			"SG_EXPORT_TYPE", "Export File Type"
		}, {
			"SG_EXPORT_EXCEL", "Excel"
		}, {
			"SG_EXPORT_CSV", "CSV"
		}, {
			"SG_EXPORT_FILE_NOT_FOUND", "The excel file is not exists in the path"
		}, {
			"SG_EXPORT_SECTION_TITLE", "The section title is not unique, please give unique name to section title in search group"
		}, {
			"TS_MENU_FOLDER", "Menu Folder"
		}, {
			"TS_OVR", "OVR"
		}, {
			"TS_ADF", "ADF"
		}, {
			"TS_UDC", "UDC"
		}, {
			"TS_TASK_SEARCH", "Task Search"
		}, {
			"TS_INDEX_NOT_READY", "The menu index is in the process of being rebuilt. Task search will be available shortly."
		}, {
			"TS_INDEX_NOT_AVAILABLE", "The menu index table does not exist, task search is not available."
		}, {
			"TS_SEARCH_INTRO", "Type in search value and use search button to start search, and then access search result as links."
		}, {
			"AIS_LOGIN_FAILURE", "AIS Login Failure"
		}, {
			"NO_ORCH_AVAILABLE", "No Orchestrations Available for user"
		}, {
			"NO_NTF_AVAILABLE", "No Notifications Available for user"
		}, {
			"NO_LEX_AVAILABLE", "No Logic Extensions Available for user"
		}, {
			"NO_INPUT_AVAILABLE", "No Input Available"
		}, {
			"TEDS_SOCIAL", "Social"
		}, {
			"TEDS_JDE_SOCIAL", "Conversations"
		}, {
			"TEDS_JDE_SOCIAL_DOCS", "Documents"
		}, {
			"JDESOCIAL_CLOSE", "Close"
		}, {
			"JDESOCIAL_MAXIMIZE", "Maximize"
		}, {
			"JDESOCIAL_MINIMIZE", "Minimize"
		}, {
			"JDESOCIAL_POPUP", "Popup"
		}, {
			"EATT_JDE_CLOUD_DOC_TITLE", "Documents"
		}, {
			"EATT_JDE_CLOUD_CONV_TITLE", "Conversations"
		}, {
			"EATT_JDE_CLOUD_DOCS_ERR", "An unknown error has occured. Please contact your system administrator."
		}, {
			"EATT_JDE_CLOUD_DOC_TXT", "Cloud Documents"
		}, {
			"SM_ENTRY_POINT", "My Subscriptions"
		}, {
			"SM_ABOUT", "About Subscription"
		}, {
			"SM_TITLE", "Subscription Manager"
		}, {
			"SM_ADD_SUBSCRIPTION", "Add Subscription"
		}, {
			"SM_ADD_SUB_INSTRUCTION", "Add Subscription. Use space or enter key to open notification list for adding a new subscription. Then use up or down arrow tab key to navigate through the list. Use enter key to make the selection. Use ESC key to dismiss the list."
		}, {
			"SM_ADD_ROLE_INSTRUCTION", "Use space to open role chooser dialog before typing in filter string. Then use tab key to navigate through the result."
		}, {
			"SM_PROMPT_SUBSCRIPTION", "Click add icon to add subscription."
		}, {
			"SM_SUB_TYPE", "Subscription Type:"
		}, {
			"SM_SUB_NAME", "Subscription Name: "
		}, {
			"SM_SUB_SOURCE", "Subscription Source: "
		}, {
			"SM_SRC_MY_SUBS", "My Subscriptions"
		}, {
			"SM_SRC_ASSIGNED_SUBS", "Assigned Subscriptions"
		}, {
			"SM_MSG_HEADING", "Message Heading: "
		}, {
			"SM_CATEGORY", "Category: "
		}, {
			"SM_EXE_TYPE", "Execution Type:"
		}, {
			"SM_NOTIF_NOT_FOUND", "Notification Not Found"
		}, {
			"SM_NO_NOTIF_FOUND", "No Notifications Found"
		}, {
			"SM_SUB_NOT_VALID", "This subscription is not valid. Contact your system administrator."
		}, {
			"SM_SUB_ID", "Subscription ID:  "
		}, {
			"SM_NOTIF_ID", "Notification ID: "
		}, {
			"SM_NOTIF_AVAILABLE", "Available Notifications"
		}, {
			"SM_CONFIGURATION", "Configuration"
		}, {
			"SM_NOTIF_NAME", "Notification Name: "
		}, {
			"SM_NOTIF_OBJ_NAME", "Notification ID: "
		}, {
			"SM_NOTIF_DESC", "Notification Description: "
		}, {
			"SM_DELIVERY_METH", "Delivery Methods:"
		}, {
			"SM_EONE", "EnterpriseOne "
		}, {
			"SM_VERIFY_EMAIL", " Verify the email address is correct "
		}, {
			"SM_DELIV_METHOD", " Select a delivery method "
		}, {
			"SM_WATCHLIST_LEVEL", "Watchlist Level"
		}, {
			"SM_BOOLEAN_VALUE", "Value"
		}, {
			"SM_RULES", "Rules"
		}, {
			"SM_POLICY", "Policy"
		}, {
			"SM_NOTIFY", "Notify me "
		}, {
			"SM_REQUIRE_ONE_RULE", " Requires at least one rule"
		}, {
			"SM_INPUTS", "Inputs"
		}, {
			"SM_NAME", "Name"
		}, {
			"SM_TYPE", "Type"
		}, {
			"SM_DEFAULT_VALUE", "Default Value"
		}, {
			"SM_OVERRIDE", "Override"
		}, {
			"SM_OVERRIDE_VALUE", "Override Value"
		}, {
			"SM_INVAID_INPUT", " Invalid input for this type or empty value for required input "
		}, {
			"SM_NOTIF_PROD_CODE", "Notification Product Code: "
		}, {
			"SM_EXECUTE_ONCE", "Run As Subscriber:"
		}, {
			"SM_ALLOW_SUB_OVERRIDE", "Allow Subscriber Overrides:"
		}, {
			"SM_OUTPUT_VALUE_TYPE", "Output Value Type:"
		}, {
			"SM_EMAIL_PROMPT", "Enter one email address or multiple email addresses with a semicolon"
		}, {
			"SM_DELETE_RULE", "Delete Rule"
		}, {
			"SM_ADD_RULE", "Add Rule"
		}, {
			"SM_TEXT_ALWAYS", "Always"
		}, {
			"SM_TEXT_ONLY_ONCE", "Only Once"
		}, {
			"SM_TEXT_CONDITIONAL", "Only If "
		}, {
			"SM_TEXT_INCREASE_BY", "Increases by"
		}, {
			"SM_TEXT_DECREASE_BY", "Decreases by"
		}, {
			"SM_TEXT_CHANGES_BY", "Changes by"
		}, {
			"SM_TEXT_LESS_THAN", "Less than"
		}, {
			"SM_TEXT_GREATER_THAN", "Greater than"
		}, {
			"SM_TEXT_WL_CHANGES", "Changes"
		}, {
			"SM_TEXT_WL_TO_CRITICAL", "Changes to Critical"
		}, {
			"SM_TEXT_WL_TO_WARNING", "Changes to Warning"
		}, {
			"SM_TEXT_WL_TO_NORMAL", "Changes to Normal"
		}, {
			"SM_TEXT_WL_IS_CRITICAL", "Equals Critical"
		}, {
			"SM_TEXT_WL_IS_WARNING", "Equals Warning"
		}, {
			"SM_TEXT_WL_IS_NORMAL", "Equals Normal"
		}, {
			"SM_TEXT_STRING_EQUALS", "Equals"
		}, {
			"SM_TEXT_BOOLEAN_CHANGES", "Changes"
		}, {
			"SM_TEXT_BOOLEAN_TO_TRUE", "Changes to True"
		}, {
			"SM_TEXT_BOOLEAN_TO_FALSE", "Changes to False"
		}, {
			"SM_TEXT_BOOLEAN_IS_TRUE", "Equals True"
		}, {
			"SM_TEXT_BOOLEAN_IS_FALSE", "Equals False"
		}, {
			"SM_STRING_NOT_EQ_PREVIOUS", "Changes"
		}, {
			"SM_STRING_NOT_EQ_LITERAL", "Does Not Equal"
		}, {
			"SM_TEXT_STRING_CONTAINS", "Contains"
		}, {
			"SM_TEXT_TYPE_NUM", "Number"
		}, {
			"SM_TEXT_TYPE_STRING", "String"
		}, {
			"SM_TEXT_TYPE_MILLISECONDS", "Milliseconds"
		}, {
			"SM_TEXT_TYPE_WL_LEVEL", "Watchlist Level"
		}, {
			"SM_TEXT_TYPE_BOOLEAN", "Boolean"
		}, {
			"SM_TEXT_MATCH_ANY", "Match Any"
		}, {
			"SM_TEXT_MATCH_ALL", "Match All"
		}, {
			"SM_TEXT_CONFIRM_DELETE", "Are you sure you want to delete this subscription?"
		}, {
			"SM_TEXT_NO_DESC", " (There is no description for this notification)"
		}, {
			"SM_TEXT_HELP", "Help for Subscription Manager"
		}, {
			"SM_TEXT_OR", "or"
		}, {
			"SM_TEXT_AND", "and"
		}, {
			"SM_TEXT_VALIDATION_ERROR", "Review warnings or fix errors on this page before continuing."
		}, {
			"SM_NO_INPUT", "Not applicable"
		}, {
			"SM_OVERRIDE_SETTING", "Override Setting:"
		}, {
			"SM_OVERRIDE_INPUT", "Override Input:"
		}, {
			"SM_SUMNMARY_INPUTS", "Inputs"
		}, {
			"SM_WORK_SUB", "Work on Subscription:"
		}, {
			"SM_SUBSCRIPTION_INFO", "Subscription Information"
		}, {
			"SM_ERROR_ON_PAGE", "There is some validation error on page."
		}, {
			"SM_ERROR_REQ_FIELD", "Required field: Do not leave blank"
		}, {
			"SM_ERROR_INV_NUMBER", "Invalid input: Enter a number"
		}, {
			"SM_ERROR_INV_DATE", "Invalid input: Enter a date ({0})"
		}, {
			"SM_ERROR_INV_SUB_LIST", "Subscriber list cannot be empty."
		}, {
			"SM_ALLOW_OPT_OUT", "Allow Subscribers to Opt Out"
		}, {
			"SM_OPT_OUT", "Opt Out"
		}, {
			"SM_ALLOW_OVERRIDE", "Allow Subscribers to Override"
		}, {
			"SM_SUBSCRIBER_LIST", "Subscriber List:"
		}, {
			"SM_EVERYONE", "Everyone"
		}, {
			"SM_SHOW_ALL", "Show all"
		}, {
			"SM_SHOW_UNREAD", "Show unread"
		}, {
			"SM_ASSGN_CREATED_BY", "Assigned Subscription"
		}, {
			"SM_PERS_SUBSCRIPTION", "Subscription"
		}, {
			"SM_RESET", "Reset"
		}, {
			"SM_CREATED_BY", "Created: "
		}, {
			"SM_UPDATED_BY", "Last Updated: "
		}, {
			"SM_ADD_ROLE", "Add Role"
		}, {
			"SM_LAUNCH_ERROR", "This application cannot be launched directly as an E1 Page."
		}, {
			"SM_ADMIN_APP", "Assigned Subscriptions"
		}, {
			"SM_EVERYONE_CONFIRM", "Choosing Everyone will discard all of the roles you have selected. Proceed anyway?"
		}, {
			"SM_SUBSCRIBED_ROLE", "Subscribed Role: "
		}, {
			"SM_OVERRIDE_NOT_ALLOWED", "Override not allowed"
		}, {
			"SM_SECTION_CONFIG", "Section:Configuration"
		}, {
			"SM_SECTION_POLICY", "Section:Policy"
		}, {
			"SM_SECTION_INPUTS", "Section:Inputs"
		}, {
			"SM_ADMIN_CHANGE_CONFIRM", "Saving these changes will delete all subscriber overrides for this assigned subscription.  Subscribers will have to recreate their overrides.  Are you sure you want to proceed?"
		}, {
			"SM_CLOSE", "Close (Ctrl+Alt+L)"
		}, {
			"SM_SAVE", "Save (Ctrl+Alt+O)"
		}, {
			"SM_DELETE", "Delete (Ctrl+Alt+D)"
		}, {
			"HTML_HOTKEY_SM_RIGHT", "Move the focus to the configuration section in the detail pane."
		}, {
			"HTML_HOTKEY_SM_LEFT", "Move the focus to the selected subscription in the subscription list."
		}, {
			"HTML_HOTKEY_SM_SAVE", "Save Subscription."
		}, {
			"HTML_HOTKEY_SM_DELETE", "Delete Subscription."
		}, {
			"HTML_HOTKEY_SM_CLOSE", "Close Subscription Manager."
		}, {
			"HTML_HOTKEY_MC_RIGHT", "Move the focus to the detail pane for standalone mode."
		}, {
			"HTML_HOTKEY_MC_LEFT", "Move the focus to the selected message in the message list for standalone mode."
		}, {
			"SM_CATEGORY_EXISTS", "Category already exists"
		}, {
			"SM_CATEGORY_ADDED", "Save successful"
		}, {
			"SM_ASSIGNED", "Assigned"
		}, {
			"SM_ASSIGNED_OI", "Assigned - Opt In"
		}, {
			"SM_ASSIGNED_OO", "Assigned - Opt Out"
		}, {
			"SM_PERSONAL", "Personal"
		}, {
			"SM_MINE", "Mine"
		}, {
			"SM_SHARE", "Share"
		}, {
			"SM_SHARE_HOVER", "(Optional) Add to category list to make available to other users"
		}, {
			"SM_TEXT_CONFIRM_CANCEL", "You have not saved this subscription yet. Proceed anyway?"
		}, {
			"FORMEXTNS_COLUMN_REMOVE", "Remove Grid Column"
		}, {
			"FORMEXTNS_COLUMN_ADD", "Add Column to Grid"
		}, {
			"FORMEXTNS_CONTROL_REMOVE", "Remove Form Control"
		}, {
			"FORMEXTNS_CONTROL_ADD", "Add Form Control"
		}, {
			"FORMEXTNS_ICON_TITLE", "Form Extension"
		}, {
			"FE_EMPTY_BSVW", "There is no business view associated with this form."
		}, {
			"UDO_TYPE_FORMEXTNS", "Form Extension"
		}, {
			"JH_FORMEXTNSINFO", "Form Extension Manager Information"
		}, {
			"FE_TITLE_IYFE_DIALOG", "Error on Form Extension"
		}, {
			"FE_NO_EXTN_CREATED", "No Form Extension created"
		}, {
			"FE_COL_SEARCH", "Column Search"
		}, {
			"FE_SINGLE_UDO_SHARED_ERROR", "Object state changed. Please Logout and Login."
		}, {
			"FE_CONF_BTN_OK", "OK"
		}, {
			"FE_CONF_BTN_CANCEL", "Cancel"
		}, {
			"FE_AVAILABLE_BSVW_COLUMN", "Available Business View Columns"
		}, {
			"FE_EXTENSION_ONLY", "Extension Only"
		}, {
			"FE_CONF_DELETEOBJ_CONFIRM", "Do you want to delete this UDO?"
		}, {
			"FE_CONF_DELETEORCH_CONFIRM", "Do you want to delete this Orchestration Association?"
		}, {
			"FE_CONF_DELETENTF_CONFIRM", "Do you want to delete this Notification Association?"
		}, {
			"FE_CONF_DELETELEX_CONFIRM", "Do you want to delete this Logic Extension Association?"
		}, {
			"FE_NULL_TEMPLATE_ALERT", "Please select templates to save"
		}, {
			"FE_SIDEPANEL_TITLE", "Form Extension Manager"
		}, {
			"JS_SIDE_PANEL_FE_HOVER", "About Data Extension Manager"
		}, {
			"FE_SELECT_BSVW_LABEL", "Select Business View : "
		}, {
			"FE_FILTER_NONE", "None"
		}, {
			"FE_FILTER_EQUAL", "="
		}, {
			"FE_FILTER_LT", "<"
		}, {
			"FE_FILTER_LTEQUAL", "<="
		}, {
			"FE_FILTER_GT", ">"
		}, {
			"FE_FILTER_GTEQUAL", ">="
		}, {
			"FE_FILTER_NOTEQUAL", "<>"
		}, {
			"FE_FILTER_RUNTIME", "Runtime Select"
		}, {
			"FE_FILTER_CRITERIA", "Filter Criteria"
		}, {
			"FE_WILDCARD_DISPLAY", "Wildcard Display"
		}, {
			"FE_WILDCARD_YES", "Yes"
		}, {
			"FE_CHANGES_NOT_SAVED", "You must save changes to Form Extension UDO before publishing"
		}, {
			"FE_PUBLISH_ERROR", "Orchestrations must be public in order to publish this Form Extension"
		}, {
			"FE_CONF_BTILE", "Confirmation"
		}, {
			"FE_TMP_UDO_SAVE_ERR", "Error saving the UDO. "
		}, {
			"FE_SAME_USER_EDIT_ERROR", "Object is being edited in another session. "
		}, {
			"FE_FILTER", "Filter"
		}, {
			"FE_SHOW_ON_FORM", "Show on Form"
		}, {
			"FE_SHOWN", "Shown"
		}, {
			"FE_COL_ATTRIBUTES", "Attributes"
		}, {
			"FE_FIELD_DISABLED", "Disabled"
		}, {
			"FE_POPUP_ADVANCED", "Advanced"
		}, {
			"FE_COL_DISABLED", "Disable Input"
		}, {
			"FE_POPUP_GENERAL", "General"
		}, {
			"FE_HOVER_CONTROL_ID", "Control ID"
		}, {
			"FE_HOVER_CONTROL_TITLE", "Control Title"
		}, {
			"FE_HOVER_CONTROL_DDINFO", "DD Information"
		}, {
			"FE_AIS_ONLY", "AIS Only"
		}, {
			"FE_AIS_ONLY_YES", "Yes"
		}, {
			"FE_PROPERTIES", "Edit Properties"
		}, {
			"PF_PROPERTIES_LABEL", "Properties"
		}, {
			"FEXT_SAVE_WARNING_TITLE", "Extended field warning"
		}, {
			"FEXT_SAVE_ERROR_TITLE", "Form Extension Error"
		}, {
			"FEXT_SAVE_WARNING_ADD_MODE", "Extended fields will not be saved as the primary keys are not available in Add mode. Try the application/form in Update mode."
		}, {
			"FEXT_SAVE_WARNING_UPDATE_MODE", "Extended fields will not be saved as the primary keys are not available in Update mode."
		}, {
			"FEXT_SAVE_WARNING_DTL", "Extended fields in the following detail lines were not saved."
		}, {
			"FEXT_SAVE_ERROR", "Extended data was not saved. Please check the logs for details."
		}, {
			"FE_CONFIG_ADD_MODE", "Add Mode"
		}, {
			"FE_CONFIG_UPDATE_MODE", "Update Mode"
		}, {
			"FE_CONFIG", "Configuration"
		}, {
			"FE_NO_UNUSED_BSVW_COLUMN", "No unused business view columns available"
		}, {
			"FE_SUBFORM_TITLE", "SubForm"
		}, {
			"FE_ORCH_WIZARD", "Associate Orchestrations"
		}, {
			"FE_NTF_WIZARD", "Associate Notifications"
		}, {
			"FE_LEX_WIZARD", "Associate Logic Extensions"
		}, {
			"FE_ORCH_FEATURE_SECURITY", "Orchestration feature not enabled"
		}, {
			"FE_NTF_FEATURE_SECURITY", "Notification feature not enabled"
		}, {
			"FE_LEX_FEATURE_SECURITY", "Logic Extension feature not enabled"
		}, {
			"FE_ORCH_EXCEPTION", "Please contact system administrator"
		}, {
			"FE_ORCH_BACK", "Back"
		}, {
			"FE_ORCH_NEXT", "Next"
		}, {
			"FE_ORCH_SAVE", "Save"
		}, {
			"FE_ORCH_VALUE", "Value"
		}, {
			"FE_ORCH_STEP1", "Select Event"
		}, {
			"FE_ORCH_STEP2", "Select Orchestration"
		}, {
			"FE_NTF_STEP2", "Select Notification"
		}, {
			"FE_LEX_STEP2", "Select Logic Extension"
		}, {
			"FE_ORCH_STEP3", "Define Inputs"
		}, {
			"FE_ORCH_STEP4", "Execution"
		}, {
			"FE_ORCH_STEP5", "Define Outputs"
		}, {
			"FE_CONTROL_INPUT", "Control"
		}, {
			"FE_ORCH_EVENT_TITLE", "Associate Orchestration with Event : "
		}, {
			"FE_NTF_EVENT_TITLE", "Associate Notification with Event : "
		}, {
			"FE_LEX_EVENT_TITLE", "Associate Logic Extension with Event : "
		}, {
			"FE_ORCH_EVENT", "Event : "
		}, {
			"FE_ORCH_ER", "Event"
		}, {
			"FE_ORCH_EVENT_HINT", "Select Control to begin"
		}, {
			"FE_ORCH_NAME", "Orchestration Name : "
		}, {
			"FE_NTF_NAME", "Notification Name : "
		}, {
			"FE_LEX_NAME", "Logic Extension Name : "
		}, {
			"FE_ORCH_DESCRIPTION", "Orchestration Description : "
		}, {
			"FE_NTF_DESCRIPTION", "Notification Description : "
		}, {
			"FE_LEX_DESCRIPTION", "Logic Extension Description : "
		}, {
			"FE_ORCH_INP_NAME", "Name"
		}, {
			"FE_MAPPING_VALUE", "Mapping Input"
		}, {
			"FE_DEFAULT_VALUE", "Default Value"
		}, {
			"FE_ORCH_INPUT_ERROR", "Map Orchestration input or provide default value."
		}, {
			"FE_NTF_INPUT_ERROR", "Map Notification input or provide default value."
		}, {
			"FE_LEX_INPUT_ERROR", "Map Logic Extension input or provide default value."
		}, {
			"FE_ORCH_INPUT_ACTION", "Allow Empty"
		}, {
			"FE_ORCH_INPUT_ALLOW", "Allow Input"
		}, {
			"FE_ORCH_INPUT_HINT", "Click Input Fields to Map"
		}, {
			"FE_EXECUTION_MODE", "Execution : "
		}, {
			"FE_EXECUTION_AFTERER", "Execute After Event"
		}, {
			"FE_EXECUTION_BEFOREER", "Execute Before Event"
		}, {
			"FE_EXECUTION_SYNCH", "Run Synchronously"
		}, {
			"FE_SAVED_ORCH", "Saved Orchestration : "
		}, {
			"FE_SAVED_NTF", "Saved Notification : "
		}, {
			"FE_SAVED_LEX", "Saved Logic Extension : "
		}, {
			"FE_ORCH_EDIT", "Edit"
		}, {
			"FE_ORCH_DELETE", "Delete"
		}, {
			"FE_ORCH_OUTPUT_NAME", "Name"
		}, {
			"FE_MAPPING_OUTPUT_VALUE", "Mapping Output"
		}, {
			"FE_ORCH_OUTPUT_HINT", "Click Output Fields to Map"
		}, {
			"FE_ORCH_TAB", "Orchestrations"
		}, {
			"FE_NTF_TAB", "Notifications"
		}, {
			"FE_LEX_TAB", "Logic Extensions"
		}, {
			"FE_ORCH_NO_OUTPUT", "There is no output variable for this Orchestration"
		}, {
			"FE_NTF_NO_OUTPUT", "There is no output variable for this Notification"
		}, {
			"FE_LEX_NO_OUTPUT", "There is no output variable for this Logic Extension"
		}, {
			"FE_ORCH_NO_SAVED_OBJECTS", "No saved Orchestrations."
		}, {
			"FE_NTF_NO_SAVED_OBJECTS", "No saved Notifications."
		}, {
			"FE_LEX_NO_SAVED_OBJECTS", "No saved Logic Extensions."
		}, {
			"FE_ERROR_ORCH_VALID", "Select valid Orchestration"
		}, {
			"FE_ERROR_NTF_VALID", "Select valid Notification"
		}, {
			"FE_ERROR_LEX_VALID", "Select valid Logic Extension"
		}, {
			"FE_TABLE_COL_TRUE", "Table Column : true"
		}, {
			"FE_BSVW_COL_TRUE", "BusinessView Column : true"
		}, {
			"FE_HIDDEN_COL_IN_FDA_TRUE", "Hidden Column in FDA : true"
		}, {
			"FE_ORCH_INPUT_OPTION", "Multi-Line Inputs"
		}, {
			"FE_ORCH_MULTIPLE_INPUTS", "Use Multiple Inputs"
		}, {
			"FE_ORCH_MAP_FC", "Map Form Controls"
		}, {
			"FE_ORCH_MAPPING_CTRL", "Mapping Control"
		}, {
			"FE_ORCH_MAPPING_ID", "Control ID"
		}, {
			"ER_CONTROL_IS_ENTERED", "Control Entered"
		}, {
			"ER_CONTROL_EXITED", "Control Exited"
		}, {
			"ER_CONTROL_EXITED_CHANGED_ASYN", "Control Exited/Changed-Asynch"
		}, {
			"ER_CTRL_EXITED_CHANGED_INLINE", "Control Exited/Changed-inline"
		}, {
			"ER_VISUAL_ASSIST_CLICKED", "Visual Assist Button Clicked"
		}, {
			"ER_POST_VISUAL_ASSIST_CLICKED", "Post Visual Assistant Clicked"
		}, {
			"ER_SELECTION_CHANGED", "Selection Changed"
		}, {
			"ER_BUTTON_CLICKED", "Button Clicked"
		}, {
			"ER_POST_BUTTON_CLICKED", "Post Button Clicked"
		}, {
			"ER_POST_BUTTON_CLICKED_ASYN", "Post Button Clicked - Asynch"
		}, {
			"ER_LOAD_CALACTIVITY", "Load Calendar Activity"
		}, {
			"ER_DRILLINTO_CALACTIVITY", "Drill Into Calendar Activity"
		}, {
			"ER_DRILLINTO_TIMESPAN", "Drill Into Time Span"
		}, {
			"ER_ADDACTIVITY_BTN_CLICKED", "Add Activity Button Clicked"
		}, {
			"ER_POST_ADDACTIVITY_BTN_CLICK", "Post Add Activity Button Clicked"
		}, {
			"ER_CHART_CLICKED", "Chart Clicked"
		}, {
			"ER_DIALOG_INITIALIZED", "Dialog is Intialized"
		}, {
			"ER_POST_DIALOG_INITIALIZED", "Post Dialog is Intialized"
		}, {
			"ER_GRID_RECORD_FETCHED", "Grid Record is Fetched"
		}, {
			"ER_LAST_GRID_RECORD_READ", "Last Grid Record Has Been Read"
		}, {
			"ER_CLEAR_SCREEN_BEFORE_ADD", "Clear Screen Before Add"
		}, {
			"ER_CLEAR_SCREEN_AFTER_ADD", "Clear Screen After Add"
		}, {
			"ER_WRITE_GRID_LINE_BEFORE", "Write Grid Line-Before"
		}, {
			"ER_WRITE_GRID_LINE_AFTER", "Write Grid Line-After"
		}, {
			"ER_ADD_REC_TO_DB_BEFORE", "Add Record to DB - Before"
		}, {
			"ER_ADD_REC_TO_DB_AFTER", "Add Record to DB - After"
		}, {
			"ER_UPDATE_DB_REC_BEFORE", "Update Record to DB - Before"
		}, {
			"ER_UPDATE_DB_REC_AFTER", "Update Record to DB - After"
		}, {
			"ER_POST_COMMIT", "Post Commit"
		}, {
			"ER_END_DIALOG", "End Dialog"
		}, {
			"ER_NOTIFIED_BY_CHILD", "Notified by Child"
		}, {
			"ER_NOTIFIED_BY_PARENT", "Notified by Parent"
		}, {
			"ER_TABPAGE_IS_SELECTED", "Tab Page is selected"
		}, {
			"ER_TABPAGE_IS_INITIALIZED", "Tab Page is Initialized"
		}, {
			"ER_ADD_GRID_REC_TO_DB_BEFORE", "Add Grid Rec to DB - Before"
		}, {
			"ER_ADD_GRID_REC_TO_DB_AFTER", "Add Grid Rec to DB - After"
		}, {
			"ER_ALL_GRID_RECS_ADDED_TO_DB", "All Grid Recs Added to DB"
		}, {
			"ERUPDATEGRIDRECTODBBEFORE", "Update Grid Rec to DB - Before"
		}, {
			"ER_UPDATE_GRID_REC_TO_DB_AFTER", "Update Grid Rec to DB - After"
		}, {
			"ER_ALL_GRID_RECS_UPDATED_TO_DB", "All Grid Recs Updated to DB"
		}, {
			"ERDELETEGRIDRECVERIFYBEFORE", "Delete Grid Rec Verify - Before"
		}, {
			"ERDELETEGRIDRECVERIFYAFTER", "Delete Grid Rec Verify - After"
		}, {
			"ERDELETEGRIDRECFROMDBBEFORE", "Delete Grid Rec from DB - Before"
		}, {
			"ERDELETEGRIDRECFROMDBAFTER", "Delete Grid Rec from DB - After"
		}, {
			"ERALLGRIDRECSDELETEDFROMDB", "All Grid Recs Deleted from DB"
		}, {
			"ER_ADD_LAST_ENTRY_ROW_TO_GRID", "Add Last Entry Row to Grid"
		}, {
			"ER_DOUBLE_CLICK_ON_ROW_HEADER", "Double Click on Row Header"
		}, {
			"ER_SET_FOCUS_ON_GRID", "Set Focus on Grid"
		}, {
			"ER_KILL_FOCUS_ON_GRID", "Kill Focus on Grid"
		}, {
			"ER_ROW_ENTERED", "Row Entered"
		}, {
			"ER_ROW_SELECTED", "Row is Selected"
		}, {
			"ER_ROW_UNSELECTED", "Row is Unselected"
		}, {
			"ER_ROW_EXITED", "Row Exited"
		}, {
			"ER_ROW_EXIT_CHANGED", "Row Exit & Changed - Inline"
		}, {
			"ER_ROW_EXIT_CHANGED_ASYN", "Row Exit & Changed - Asynch"
		}, {
			"ER_GET_CUSTOM_GRID_ROW", "Get Custom Grid Row"
		}, {
			"ER_COL_VISUAL_ASSIST_CLICKED", "Visual Assist Button Clicked"
		}, {
			"ERCOLPOSTVISUALASSISTCLICKED", "Post Visual Assist Clicked"
		}, {
			"ER_COL_AGGREGATE_CLICKED", "Aggregation Clicked"
		}, {
			"ER_COL_EXITED", "Col is Exited"
		}, {
			"ER_COL_EXITED_CHANGED_INLINE", "Col Exited & Changed - Inline"
		}, {
			"ER_COL_EXITED_CHANGED_ASYN", "Col Exited & Changed - Asynch"
		}, {
			"ER_COL_SELECTION_CHANGED", "Selection Changed"
		}, {
			"ER_COL_CLICKED", "Grid Column Clicked"
		}, {
			"ER_COL_CELL_DISPLAY_CHANGED", "Grid Cell Display Changed"
		}, {
			"FE_ORCH_CANCEL", "Cancel"
		}, {
			"FE_ORCH_CLOSE", "Close"
		}, {
			"FE_ADD_BUTTON", "Add Button"
		}, {
			"FE_EXIT_MANAGER_BUTTON", "Manage Exits"
		}, {
			"FE_SHORT_TEXT", "Exit"
		}, {
			"FE_EXTENDED_EXIT", "Extended Exit"
		}, {
			"FE_EXTENDED_EXIT_CANCEL", "Cancel"
		}, {
			"FE_EXTENDED_EXIT_FORM", "Form"
		}, {
			"FE_EXTENDED_EXIT_ROW", "Row"
		}, {
			"FE_EXTENDED_EXIT_ADD", "Add"
		}, {
			"FE_EXTENDED_EXIT_ASSOCIATE_FI", "Configure Exit"
		}, {
			"FE_EXTENDED_EXIT_REMOVE", "Remove Exit"
		}, {
			"FE_EXTENDED_EXIT_BAD_NAME", "Fix the errors on this page before continuing."
		}, {
			"FE_EXTENDED_EXIT_INVALID_CHAR", "Invalid input: & is not supported."
		}, {
			"FE_BUTTON_TITLE", "Button"
		}, {
			"FE_ERROR_ORCH_EDIT", "Current selection shall overwrite the existing control/event orchestration that is already configured"
		}, {
			"FE_ERROR_ORCH_DELETED", "Selected Orchestration is deleted or not found"
		}, {
			"FE_CONF_DELETEEXT_CONFIRM", "All orchestrations and mapped inputs associated with this extended control will be removed. Click OK to continue."
		}, {
			"FE_ERROR_ORCH_ZERO", "No orchestrations found for this user.Please contact system administrator"
		}, {
			"FE_ASYNC_ORCH_NAME", "Orchestration Name : "
		}, {
			"FE_ASYNC_ORCH_MSG", "Message : "
		}, {
			"FE_ASYNC_ORCH_ERROR_MSG", "An Exception has been caught while executing Orchestration."
		}, {
			"FE_SYNC_ORCH_ERROR_TITLE", "Inline Orchestration - Exception"
		}, {
			"FE_ASYNC_ORCH_ERROR_TITLE", "Asynchronous Orchestration - Exception"
		}, {
			"FE_ORCH_PROGRESS", "Submitted"
		}, {
			"FE_SHOW_PROGRESS", "Show Progress"
		}, {
			"FE_SHOW_MESSAGE", "Show Message"
		}, {
			"FE_HIDE_ERROR", "Hide Error"
		}, {
			"FE_LABEL_ORCHESTRATIONS", "Orchestrations"
		}, {
			"FE_LABEL_NOTIFICATIONS", "Notifications"
		}, {
			"FE_DISABLE_ONERROR", "Disable Form on Error"
		}, {
			"FE_ALLOW_USER_TO_CANCEL", "Allow User to Cancel"
		}, {
			"FE_CONFIRM_CANCEL_ORCH", "Do you want to cancel the processing of Orchestration?"
		}, {
			"FE_CONFIRM_CANCEL_NTF", "Do you want to cancel the processing of Notification?"
		}, {
			"FE_CONFIRM_CANCEL_LEX", "Do you want to cancel the processing of Logic Extension?"
		}, {
			"FE_CONFIRM_TITLE", "Confirmation"
		}, {
			"FE_INFO_TITLE", "Information"
		}, {
			"FE_CANCEL_ORCH_NOTALLOWED", "You cannot cancel the Orchestration that is processing. Please contact System Administrator to get the access."
		}, {
			"FE_CANCEL_NTF_NOTALLOWED", "You cannot cancel the Notification that is processing. Please contact System Administrator to get the access."
		}, {
			"FE_CANCEL_LEX_NOTALLOWED", "You cannot cancel the Logic Extension that is processing. Please contact System Administrator to get the access."
		}, {
			"FE_OVERRIDE_ADD_UPDATE_TITLE", "Override Add/Update"
		}, {
			"FE_OVERRIDE_ADD_UPDATE_VAL", "Override"
		}, {
			"FE_EVENT_OUTPUT_NOTALLOWED", "Output mapping for the event is not allowed"
		}, {
			"FE_FILE_OUTPUT_NOTALLOWED", "Mapping the output is not allowed as the selected orchestration is configured for a file output."
		}, {
			"FE_EDIT_TAB_SEQUENCE", "Edit Tab Sequence"
		}, {
			"FE_RENAME_LABEL", "Rename Label"
		}, {
			"FE_PROPERTIES_LABEL", "Properties"
		}, {
			"FE_HIDE_LABEL", "Hide"
		}, {
			"FE_RESET_LABEL", "Reset"
		}, {
			"FE_CONTEXT_ERR_HDR", "Context Menu Error"
		}, {
			"FE_CONTEXT_ERR_DESC", "The selected control does not belong to the context of the container. Please select the correct container in the Form Extension manager"
		}, {
			"FE_FI_WIZARD", "Associate Form Interconnect"
		}, {
			"FE_FI_STEP1", "Select Event"
		}, {
			"FE_FI_STEP2", "Select Form"
		}, {
			"FE_FI_STEP3", "Define Inputs"
		}, {
			"FE_FI_STEP4", "Execution"
		}, {
			"FE_FI_EVENT_TITLE", "Associate Form Interconnect with Event : "
		}, {
			"FE_FI_NO_AVAIL_CONTROLS", "No Available Form Interconnect Controls"
		}, {
			"FE_FI_ERROR_APP_INVALID", "Application invalid"
		}, {
			"FE_FI_INPUT_VALUE", "Input Value"
		}, {
			"FE_ERROR_FI_EDIT", "Current selection shall overwrite the existing control/event form interconnect that is already configured"
		}, {
			"FE_FORM_INTERCONNECT_NAME", "Form Interconnect Name : "
		}, {
			"FE_SAVED_FI", "Saved Form Interconect"
		}, {
			"FE_DELETE_CONFIRM_TITLE", "Delete Confirmation"
		}, {
			"FE_DELETE_CONFIRM_MESSAGE", "Do you want to delete this Form Interconnect Association?"
		}, {
			"FE_FI_INPUT_VALUE_HINT", "Enter Input Value"
		}, {
			"FE_FI_DELETEROW_CONFIRM", "The form interconnect association for this menu exit will be removed.  Click OK to continue."
		}, {
			"FE_REQUIRED_LABEL", "Mark As Required"
		}, {
			"FE_ASSOCIATE_DESCRIPTION", "Associate Description"
		}, {
			"FE_ORCH_MESSAGES", "Orchestration Messages"
		}, {
			"FE_LEX_MESSAGES", "Logic Extension Messages"
		}, {
			"FE_LEX_ERROR_TITLE", "Logic Extension execution failure"
		}, {
			"FE_LEX_ERROR_MSG", "Failed to execute associated Logic Extension."
		}, {
			"FE_GRID_RECORD_COUNT", "Grid Row Count : "
		}, {
			"FE_GRID_RECORD_COUNT_INVALID", "Enter an integer between 1 and 100"
		}, {
			"FE_GRID_PROPERTIES", "Grid Properties"
		}, {
			"MC_MNGNOTIF", "Manage Notifications"
		}, {
			"MC_ENTRY_POINT", "Message Center"
		}, {
			"MC_LAUNCH_ERROR", "This application cannot be launched outside of the EnterpriseOne main window."
		}, {
			"MPS_MY_COTENTS", "My Content"
		}, {
			"MPS_MY_PAGES", "My Pages"
		}, {
			"MPS_ALL_PAGES", "All Pages"
		}, {
			"MPS_MY_PAGES_PREF", "Select My Pages"
		}, {
			"MPS_SEARCH", "Search"
		}, {
			"MPS_SELECTED", "selected."
		}, {
			"MPS_EXCLUDED", "excluded."
		}, {
			"MPS_SELECT_PAGES", "Select Pages"
		}, {
			"MPS_SEARCH_PAGES", "Search Pages..."
		}, {
			"MPS_MY_PAGES_DEFAULT_APP_NAME", "EnterpriseOne"
		}, {
			"MPS_MY_PAGES_DEFAULT_APP_DESC", "Default JD Edwards EnterpriseOne Page"
		}, {
			"MPS_UNSELECT_ALL", "Unselect All"
		}, {
			"MPS_SELECT_ALL", "Select All"
		}, {
			"WSRP_EXT_APP_NOT_SUPPORTED_TTL", "App not Supported"
		}, {
			"WSRP_EXT_APP_NOT_SUPPORTED_MSG", "External Applications are not supported in Portal."
		}, {
			"EXTAPP_SCR_MISSING_MSG", "Error: Soft coding record {0} is missing. Please contact the system administrator."
		}, {
			"SME_SERVICE_FINISHED", "The server has processed your request, you can close the web browser."
		}, {
			"SME_SERVICE_FAILURE", "Failure"
		}, {
			"SME_SERVICE_RESULT", "Result: "
		}, {
			"DESIGNER_PROMPT_FOR_VALUES", "Prompt for Values"
		}, {
			"DESIGNER_BLIND_EXECUTION", "Blind Execution"
		}, {
			"DESIGNER_PROMPT_FOR_VERSIONS", "Prompt for Version"
		}, {
			"DESIGNER_PROMPT_FOR_DS", "Data Selection"
		}, {
			"DESIGNER_UBE_OPTIONS", "Default Action"
		}, {
			"PAGE_PUBLISH_ERROR", "The Personal Form and Query must be public in order to publish this page"
		}, {
			"MMERGE_DGEN_SYSFUNC_DEPRECATED", "This functionality is no longer supported. \nPlease contact the system administrator."
		}, {
			"RI_USER_FOLDER", "User Folder"
		}, {
			"RI_TASK_FOLDER", "Task Folder"
		}, {
			"RI_ADD_MENU", "Add an E1 Menu or Favorites Pane"
		}, {
			"RI_MENU", "Menu Pane"
		}, {
			"LEARNJDE_RESOURCES_TEXT", "Resources"
		}, {
			"E1Doc_HELP", "EOne Help"
		}, {
			"UPK_HELP", "UPK Help"
		}, {
			"KWS_ITEMS", "items"
		}, {
			"KWS_OF", "of"
		}, {
			"KWS_EMPTY_INPUT", "Search field cannot be blank."
		}, {
			"KWS_SEARCH", "Search"
		}, {
			"KWS_ERROR_MSG", "Error message"
		}, {
			"KWS_RESULTS", "Results for"
		}, {
			"KWS_TITLE", "JD Edwards Help Center"
		}, {
			"KWS_RL_DOC", "Documentation"
		}, {
			"KWS_RL_DOC_DESC", "Access the Oracle JD Edwards documentation libraries."
		}, {
			"KWS_RL_LEARNJDE_DESC", "Access all JD Edwards resources."
		}, {
			"KWS_RL_WHATS_NEW", "What's New"
		}, {
			"KWS_RL_WHATS_NEW_DESC", "Learn about the latest new features"
		}, {
			"KWS_RL_CONTACT_US", "Contact Us"
		}, {
			"KWS_RL_CONTACT_US_DESC", "Access 24/7 technical assistance."
		}, {
			"KWS_SEARCH_PROMPT", "Enter search criteria and press enter."
		}, {
			"KWS_SEARCH_BUTTON_PROMPT", "Click to execute search"
		}, {
			"KWS_CT_TOPIC", "Guide/Topic"
		}, {
			"KWS_CT_TUTORIAL", "Tutorial"
		}, {
			"KWS_CT_QUICK_TOUR", "Quick Tour"
		}, {
			"KWS_CT_VIDEO", "Video"
		}, {
			"KWS_CT_WHITE_PAPER", "White Paper"
		}, {
			"KWS_CT_LEARNING_PATH", "Learning Path"
		}, {
			"KWS_CT_FAQ", "FAQ"
		}, {
			"KWS_CT_EBOOK", "eBook"
		}, {
			"KWS_CT_ARTICLE", "Article"
		}, {
			"KWS_CT_OBE", "OBE"
		}, {
			"O365_FILELIST_ERROR", "Error getting files from Cloud"
		}, {
			"O365_UPLOAD_CSV_ERR", "Upload CSV file to Cloud failed"
		}, {
			"O365_GET_FILE_ERR", "Failed to get File from Cloud"
		}, {
			"O365_UPLOAD_XCEL_ERR", "Upload excel file to Cloud failed"
		}, {
			"O365_UPDATE_ERROR", "Failed to update file in Cloud"
		}, {
			"O365_UPLOAD_SUCCESS", "File exported successfully"
		}, {
			"O365_UPDATE_SUCCESS", "File Updated successfully"
		}, {
			"O365_TOKEN_ERROR", "Error getting Access Token"
		}, {
			"O365_SEL_FOLDER", "Select Folder"
		}, {
			"O365_SAVE_LOCATION", "Save Location"
		}, {
			"O365_FOLDER_NOTFOUND", "Folder not found"
		}
    };

	/**
	 * Hands back the static table itself, not a copy. Every caller therefore sees the same row
	 * arrays, in the order written above. Writing into a returned row changes what all later calls
	 * return for as long as the class stays loaded. The method is static, so it needs no instance
	 * of the class.
	 */
	public static Object[][] getList() {
		// The field is assigned only by its initializer in this class, so once the class is
		// initialized the returned value is never null.
		return list;
	}
	
}
