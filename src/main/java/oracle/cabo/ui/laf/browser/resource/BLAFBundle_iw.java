/*
 * Supplies a Hebrew string table for the look-and-feel through the standard ListResourceBundle
 * mechanism. The class name ends in the "_iw" locale suffix, so ResourceBundle.getBundle picks it
 * for that language code and falls back to parent bundles for any key not listed here. Every row
 * of the static contents array pairs a String key with a value. Most values are built by
 * EscapedTextFactory.createEscapedText with the "text/html" type. Others stay plain Strings with
 * numbered placeholders such as {0}, or with %value% and %label% tokens, which callers are left to
 * fill in.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * The hebrew translations of the BLAF look-and-feel strings.
 */
public class BLAFBundle_iw extends ListResourceBundle
{
  /**
   * @see java.util.ListResourceBundle#getContents
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, built once when the class initializes, so every
    // instance hands out the same rows and any change to them would show in all of them.
    // ListResourceBundle reads this array the first time a key is looked up and copies the pairs
    // into its own lookup map, where a duplicate key would keep the later row. A null key or value
    // would throw a NullPointerException then. An exception thrown by any createEscapedText call
    // fails initialization of the whole class, not just one entry.
    return contents;
  }


/**
 ************************ BLAF CONSTANTS **************************
 */

static final Object[][] contents =
{
  // Default Button
  { "GO_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "עבור") },

  // ApplicationSwitcherBean
  { "APPLICATION_SWITCHER_TITLE", EscapedTextFactory.createEscapedText("text/html", "החלפה בין יישומים") },
  { "APPLICATION_SWITCHER_ALT_GOTO", EscapedTextFactory.createEscapedText("text/html", "עבור אל היישום הנבחר") },

  // AbstractBrowseNavType
  { "BROWSE_MENU_TITLE", EscapedTextFactory.createEscapedText("text/html", "עיון") },
  { "BROWSE_MENU_CATEGORY_TITLE", EscapedTextFactory.createEscapedText("text/html", "קטגוריות") },
  { "BROWSE_MENU_ITEM_TITLE", EscapedTextFactory.createEscapedText("text/html", "פריטים") },

  // Global Help Tip
  { "TIP_LABEL", EscapedTextFactory.createEscapedText("text/html", "עצה") },

  // Table
  { "TABLE_SELECT_COLUMN", EscapedTextFactory.createEscapedText("text/html", "בחירה") },
  { "TABLE_DETAIL_COLUMN", EscapedTextFactory.createEscapedText("text/html", "פרטים") },
  { "TABLE_FOCUS_COLUMN", EscapedTextFactory.createEscapedText("text/html", "מוקד") },

  // Table Generated Alt-Tags for Sort Icons
  { "SORTED_ASCENDING", EscapedTextFactory.createEscapedText("text/html", "ממוין בסדר עולה") },
  { "SORTED_DESCENDING", EscapedTextFactory.createEscapedText("text/html", "ממוין בסדר יורד") },

  // NavBar
  { "NAVBAR_SINGLE_BACK_TEXT", EscapedTextFactory.createEscapedText("text/html", "הקודם") },
  { "NAVBAR_SINGLE_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "הבא") },
  { "NAVBAR_MULTI_BACK_TEXT", "{0} הקודמים" },
  { "NAVBAR_MULTI_NEXT_TEXT", "{0} הבאים" },
  { "NAVBAR_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להציג את הקבוצה הקודמת") },
  { "NAVBAR_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להציג את הקבוצה הבאה") },
  { "NAVBAR_PREVIOUS_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "הפונקציונליות הקודמת אינה מאופשרת") },
  { "NAVBAR_NEXT_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "הפונקציונליות הבאה אינה מאופשרת") },
  { "NAVBAR_CHOICE_TEXT", EscapedTextFactory.createEscapedText("text/html", "בחר קבוצת רשומות") },
  { "NAVBAR_EARLIER_ROWS_TEXT", "לפני {0}" },
  { "NAVBAR_LATER_ROWS_TEXT_TEXT", "אחרי {0}" },
  { "NAVBAR_PREVIOUS_ROWS_TEXT", EscapedTextFactory.createEscapedText("text/html", "השורות הקודמות...") },
  { "NAVBAR_MORE_ROWS_TEXT", EscapedTextFactory.createEscapedText("text/html", "שורות נוספות...") },
  { "NAVBAR_SHOW_ALL", "הצג הכל {0}" },
  { "NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}" }, /*** Message text to create Navbar single step text such as "previous" or "next"  ***/
  { "NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}" }, /*** Message text to create Navbar multiple step text such as "previous 10" or "next 10"  ***/
  { "NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}" }, /*** Message text to create Navbar string range ***/
  { "NAVBAR_STEP_TEXT", EscapedTextFactory.createEscapedText("text/html", "שלב ") }, /*** Message text to create Table text describing _"Step index to _"Max Steps"  ***/
  { "NAVBAR_OF_TEXT", EscapedTextFactory.createEscapedText("text/html", " מתוך ") }, /*** Message text to create Table text describing _"Step index to _"Max Steps"  ***/

  // TABLE ACTIONS - "Add Row to Table"
  { "TABLE_ADD_ROW_SINGLE_TEXT", EscapedTextFactory.createEscapedText("text/html", "הוסף שורה") },
  { "TABLE_ADD_ROW_MULTI_TEXT", "הוסף {0} שורות" },
  { "TABLE_TOTAL_ROW_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "עדכן") },
  { "TABLE_TOTAL_ROW_TEXT", EscapedTextFactory.createEscapedText("text/html", "סיכום") },

  // ICONS
  { "ERROR_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "שגיאה") },
  { "WARNING_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "אזהרה") },
  { "INFO_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "פרטים") },
  { "REQUIRED_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "חובה") },
  { "FOLDER_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "תיקייה") },

  // CALENDAR
  { "CALENDAR_PREVIOUS_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "החודש הקודם") },
  { "CALENDAR_NEXT_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "החודש הבא") },
  { "CALENDAR_MONTH_CHOICE", EscapedTextFactory.createEscapedText("text/html", "בחר חודש") },
  { "CALENDAR_YEAR_CHOICE", EscapedTextFactory.createEscapedText("text/html", "בחר שנה") },
  { "CALENDAR_TITLE_FORMAT", "{0} {1}" },
  { "CANCEL_BUTTON_LABEL", EscapedTextFactory.createEscapedText("text/html", "ביטול") },
  { "CALENDAR_DIALOG_TITLE", EscapedTextFactory.createEscapedText("text/html", "בחר תאריך") },
  { "CALENDAR_DIALOG_EARLIER", "לפני {0}" },
  { "CALENDAR_DIALOG_LATER", "אחרי {0}" },

  // DATE PICKER BUTTON
  { "DATE_BUTTON_TIP", EscapedTextFactory.createEscapedText("text/html", "בחר כדי לקבל גישה לבורר התאריכים") },
  { "DATE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "בחירה") },

  // VALIDATION
  { "DEFAULT_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "ערך בלתי תקף:\"%value%\" שב-\"%label%\".") },
  { "NONEMPTY_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "יש להזין ערך עבור \"%label%\".") },
  { "DECIMAL_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "הערך \"%value%\" שב-\"%label%\" איננו מספר.") },
  { "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS", EscapedTextFactory.createEscapedText("text/html", "הערך \"{value}\" שב-\"{label}\" מכיל מספרים שלמים רבים מדי.") },
  { "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS", EscapedTextFactory.createEscapedText("text/html", "הערך \"{value}\" שב-\"{label}\" מכיל שברים רבים מדי.") },
  { "DECIMAL_VALIDATION_FORMAT_LESS_VALUE", EscapedTextFactory.createEscapedText("text/html", "הערך \"{value}\" שב-\"{label}\" גדול מדי.") },
  { "DECIMAL_VALIDATION_FORMAT_MORE_VALUE", EscapedTextFactory.createEscapedText("text/html", "הערך \"{value}\" שב-\"{label}\" קטן מדי.") },
  { "DATE_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "הערך \"%value%\" שב-\"%label%\" איננו תאריך.") },
  { "TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "הערך \"%value%\" שב-\"%label%\" איננו שעה.") },
  { "DATE_TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "הערך \"%value%\" שב-\"%label%\" איננו תאריך ושעה.") },
  { "UTF8_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "הערך \"%value%\" שב-\"%label%\" ארוך מדי.") },

  { "FORM_SUBMIT_ERRORS", EscapedTextFactory.createEscapedText("text/html", "כשלים בבדיקת תקפות טופס:") },


  // Section Hide/Show Bean
  { "HIDE_SHOW_DISCLOSED", EscapedTextFactory.createEscapedText("text/html", "הסתר") },
  { "HIDE_SHOW_UNDISCLOSED", EscapedTextFactory.createEscapedText("text/html", "הצג") },
  { "HIDE_SHOW_DISCLOSED_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להסתיר פרטים") },
  { "HIDE_SHOW_UNDISCLOSED_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להציג פרטים") },

  // MESSAGE BOX
  { "MESSAGE_BOX_LIST_FORMAT", " - {0}" }, /*** Message text to create message box list such as " - "Message 1" "  ***/
  { "ERROR_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "שגיאה") },
  { "WARNING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "אזהרה") },
  { "INFORMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "פרטים") },
  { "CONFIRMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "אישור") },
  { "PROCESSING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "עיבוד") },

  // SHUTTLE
  { "SHUTTLE_DESCRIPTION_LABEL", EscapedTextFactory.createEscapedText("text/html", "תיאור") },
  { "SHUTTLE_MOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "העבר את כל הפריטים לרשימה אחרת") },
  { "SHUTTLE_MOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "העבר את הפריטים שנבחרו לרשימה אחרת") },
  { "SHUTTLE_REMOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "הסר את כל הפריטים מהרשימה") },
  { "SHUTTLE_REMOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "הסר מהרשימה את הפריטים שנבחרו") },
  { "SHUTTLE_MOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "העבר הכל") },
  { "SHUTTLE_MOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "העבר") },
  { "SHUTTLE_REMOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "הסר הכל") },
  { "SHUTTLE_REMOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "הסר") },
  { "SHUTTLE_REORDER_UP_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "העבר את הפריטים שנבחרו לראש הרשימה") },
  { "SHUTTLE_REORDER_UP_ALT", EscapedTextFactory.createEscapedText("text/html", "העלה את הפריטים שנבחרו שלב אחד ברשימה") },
  { "SHUTTLE_REORDER_DOWN_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "העבר את הפריטים שנבחרו לתחתית הרשימה") },
  { "SHUTTLE_REORDER_DOWN_ALT", EscapedTextFactory.createEscapedText("text/html", "הורד את הפריטים שנבחרו שלב אחד ברשימה") },

  // LINKS
  { "SKIP_PAST_NAVIGATION_TXT", EscapedTextFactory.createEscapedText("text/html", "דלג על אלמנטים של ניווט אל תוכן הדף") },

  // PROCESSING ICON
  { "PROCESSING_ICON_FORMAT", "{0}% הושלם" },

  // QUICK LINKS
  { "QUICK_LINKS_RETURN_TOP_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי לעבור לראש הדף") },
  { "QUICK_LINKS_RETURN_TOP_TXT", EscapedTextFactory.createEscapedText("text/html", "חזרה אל ראש הדף") },
  { "QUICK_LINKS_ALT_FORMAT", "בחר כדי לעבור ל-''{0}'' בדף" },

  // TRAIN COMPONENT
  { "TRAIN_VISITED_TEXT", "{0}: שלב שנעשה בו שימוש קודם לכן" },
  { "TRAIN_ACTIVE_TEXT", "{0}: שלב פעיל" },
  { "TRAIN_NEXT_TEXT", "{0}: השלב הבא" },
  { "TRAIN_MORE_TEXT", EscapedTextFactory.createEscapedText("text/html", "אפשרויות נוספות") },
  { "TRAIN_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "הקודם") },

  // TAB COMPONENT
  { "TAB_ACTIVE_TEXT", "{0} נבחר כעת" },
  { "TAB_ENABLED_TEXT", "בחר כדי לעבור אל {0}" },
  { "TAB_DISABLED_TEXT", "הפונקציונליות {0} אינה מאופשרת" },

  // TABLE ACTIONS - "Select All", "Select None", "Expand All", "Collapse All"
  // "Show All Details" and "Hide All Details" menu items
  { "TABLE_SELECT_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "בחר הכל") },
  { "TABLE_SELECT_NONE_TEXT", EscapedTextFactory.createEscapedText("text/html", "בטל בחירה") },
  { "TABLE_EXPAND_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "הרחב הכל") },
  { "TABLE_COLLAPSE_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "כווץ הכל") },
  { "TABLE_SHOW_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "הצג את כל הפרטים") },
  { "TABLE_HIDE_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "הסתר את כל הפרטים") },

  // HIERARCHY GRID BREADCRUMBS
  { "HGRID_EXPAND_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להרחיב") },
  { "HGRID_COLLAPSE_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי לכווץ") },
  { "HGRID_FOCUS_ALT", EscapedTextFactory.createEscapedText("text/html", "בחר כדי להתמקד") },
  { "HGRID_BREADCRUMB_START_ALT", EscapedTextFactory.createEscapedText("text/html", "התחלת נתיב ההיררכיה") },

  // LOV
  { "SEARCH_AND_SELECT_FORMAT", "חפש ובחר: {0}" },
  { "SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html", "חפש") },
  { "SEARCH_BY_TEXT", EscapedTextFactory.createEscapedText("text/html", "חפש לפי") },
  { "SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html", "מונח חיפוש") },
  { "RESULTS_TEXT", EscapedTextFactory.createEscapedText("text/html", "תוצאות") },
  { "LOV_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "חפש") },
};
}
