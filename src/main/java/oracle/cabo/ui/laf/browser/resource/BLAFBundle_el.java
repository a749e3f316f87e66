/*
 * Supplies the Greek text for the browser look-and-feel as one static table of key and value
 * pairs, which the standard ListResourceBundle machinery reads through getContents. Under the
 * ResourceBundle naming rule, the _el suffix ties this class to the Greek locale of the BLAFBundle
 * base name, so lookups for that locale reach this table. Most values are created by
 * EscapedTextFactory.createEscapedText with the content type "text/html". The rest are plain
 * Strings that carry numbered slots such as {0}. No state changes after class initialization, so
 * every lookup reads the same array.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * Resource bundle containing Greek translations for the browser look-and-feel.
 */
public class BLAFBundle_el extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and copies the pairs into its
   * own map, so this method is not called again for each lookup. It returns the shared static
   * array itself, not a copy. A key that is missing here falls back to the parent bundle, and
   * getObject throws MissingResourceException if no bundle in the chain has the key. Each row must
   * be exactly a String key followed by a non-null value, because the base class reads index 0 as
   * the key and index 1 as the value.
   */
  public Object[][] getContents()
  {
    // Returning the field directly means any caller that writes into the returned rows changes the
    // table for every later reader of this method.
    return contents;
  }

  /**
   * Each row is {key, value}, and the keys must match what callers ask for character for
   * character. Values come in two kinds and code that casts them depends on which kind a key
   * holds. Escaped-text objects come from createEscapedText with content type "text/html". Plain
   * Strings hold numbered slots: filling {0} with 25 in PROCESSING_ICON_FORMAT gives "Ολοκληρώθηκε
   * το 25%". The validation messages carry named tokens, either %value% and %label% or {value} and
   * {label}, and the text is kept exactly as written. Leading and trailing spaces, as in "Βήμα "
   * and " από ", are part of the values and appear wherever those pieces are joined to other text.
   * Java accepts the comma after the last row.
   */
  static final Object[][] contents =
    {
      {
        "GO_BUTTON_TEXT",
        EscapedTextFactory.createEscapedText("text/html",
           "Μετάβαση")
      },
      {
        "APPLICATION_SWITCHER_TITLE",
        EscapedTextFactory.createEscapedText("text/html",
          "Εναλλαγή εφαρμογών")
      },
      {
        "APPLICATION_SWITCHER_ALT_GOTO",
        EscapedTextFactory.createEscapedText("text/html", "Μετάβαση στην επιλεγμένη εφαρμογή")
      },
      {
        "BROWSE_MENU_TITLE",
        EscapedTextFactory.createEscapedText("text/html",
          "Αναζήτηση")
      },
      {
        "BROWSE_MENU_CATEGORY_TITLE",
        EscapedTextFactory.createEscapedText("text/html",
          "Κατηγορίες")
      },
      {
        "BROWSE_MENU_ITEM_TITLE",
        EscapedTextFactory.createEscapedText("text/html",
          "Στοιχεία")
      },
      {
      "TIP_LABEL",
      EscapedTextFactory.createEscapedText("text/html", "TIP")
      },
      {
      "TABLE_SELECT_COLUMN",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή")
      },
      {
      "TABLE_DETAIL_COLUMN",
      EscapedTextFactory.createEscapedText("text/html",
        "Λεπτομέρειες")
      },
      {
      "TABLE_FOCUS_COLUMN",
      EscapedTextFactory.createEscapedText("text/html",
        "Εστίαση")
      },
      {
      "SORTED_ASCENDING",
      EscapedTextFactory.createEscapedText("text/html",
        "Ταξινόμηση σε αύξουσα σειρά")
      },
      {
      "SORTED_DESCENDING",
      EscapedTextFactory.createEscapedText("text/html",
        "Ταξινόμηση σε φθίνουσα σειρά")
      },
      {
      "NAVBAR_SINGLE_BACK_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Πίσω")
      },
      {"NAVBAR_SINGLE_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html","Επόμενο")},
      {
        "NAVBAR_MULTI_BACK_TEXT",
        "Προηγούμενο {0}"
      },
      {"NAVBAR_MULTI_NEXT_TEXT", "Επόμενο {0}"},
      {
      "NAVBAR_PREVIOUS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για προβολή του προηγούμενου σετ")
      },
      {
      "NAVBAR_NEXT_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για προβολή του επόμενου σετ")
      },
      {
      "NAVBAR_PREVIOUS_DISABLED_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Απενεργοποίηση λειτουργικότητας προηγούμενου")
      },
      {
      "NAVBAR_NEXT_DISABLED_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Απενεργοποίηση λειτουργικότητας επόμενου")
      },
      {
      "NAVBAR_CHOICE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή σετ εγγραφών")
      },
      {"NAVBAR_EARLIER_ROWS_TEXT", "Πριν {0}"},
      {"NAVBAR_LATER_ROWS_TEXT_TEXT", "Μετά {0}"},
      {
      "NAVBAR_PREVIOUS_ROWS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Προηγούμενο...")
      },
      {
      "NAVBAR_MORE_ROWS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Συνέχεια...")
      },
      {"NAVBAR_SHOW_ALL", "Εμφάνιση όλων {0}"},
      {"NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}"},
      {"NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}"},
      {"NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}"},
      {
      "NAVBAR_STEP_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Βήμα ")
      },
      {
      "NAVBAR_OF_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        " από ")
      },
      {
      "TABLE_ADD_ROW_SINGLE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        " Προσθήκη γραμμής ")
      },
      {
      "TABLE_ADD_ROW_MULTI_TEXT",
      "Προσθήκη {0} γραμμών "
      },
      {
      "TABLE_TOTAL_ROW_BUTTON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Ενημέρωση ")
      },
      {
      "TABLE_TOTAL_ROW_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Σύνολο")
      },
      {
      "ERROR_ICON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Σφάλμα")
      },
      {
      "WARNING_ICON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Προειδοποίηση")
      },
      {
      "INFO_ICON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Πληροφορίες")
      },
      {
      "REQUIRED_ICON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Απαιτείται")
      },
      {
      "FOLDER_ICON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Φάκελος")
      },
      {
      "CALENDAR_PREVIOUS_MONTH_TIP",
      EscapedTextFactory.createEscapedText("text/html",
        "Προηγούμενος μήνας")
      },
      {
      "CALENDAR_NEXT_MONTH_TIP",
      EscapedTextFactory.createEscapedText("text/html",
        "Επόμενος μήνας")
      },
      {
      "CALENDAR_MONTH_CHOICE",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή μήνα")
      },
      {
      "CALENDAR_YEAR_CHOICE",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή έτους")
      },
      {"CALENDAR_TITLE_FORMAT", "{0} {1}"},
      {
      "CANCEL_BUTTON_LABEL",
      EscapedTextFactory.createEscapedText("text/html",
        "Άκυρο")
      },
      {
      "CALENDAR_DIALOG_TITLE",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή ημερομηνίας")
      },
      {"CALENDAR_DIALOG_EARLIER", "Πριν {0}"},
      {"CALENDAR_DIALOG_LATER", "Μετά {0}"},
      {
      "DATE_BUTTON_TIP",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για πρόσβαση στη λειτουργία επιλογής ημερομηνίας")
      },
      {
      "DATE_BUTTON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή")
      },
      {
       "DEFAULT_VALIDATION_FORMAT",
        EscapedTextFactory.createEscapedText("text/html",
        "Μη αποδεκτή τιμή:\"%value%\" για \"%label%\".")
       },
       {
      "NONEMPTY_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Πρέπει να καταχωριστεί μια τιμή για \"%label%\".")
      },
      {
      "DECIMAL_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"%value%\" για \"%label%\" δεν είναι αριθμός.")
      },
      {
      "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"{value}\" για \"{label}\" έχει πάρα πολλά ακέραια ψηφία.")
      },
      {
      "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"{value}\" για \"{label}\" έχει πάρα πολλά δεκαδικά ψηφία.")
      },
      {
      "DECIMAL_VALIDATION_FORMAT_LESS_VALUE",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"{value}\" για \"{label}\" έχει πολύ μεγάλο μήκος.")
      },
      {
      "DECIMAL_VALIDATION_FORMAT_MORE_VALUE",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"{value}\" για \"{label}\" έχει πολύ μικρό μήκος.")
      },
      {
      "DATE_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"%value%\" για \"%label%\" δεν είναι ημερομηνία.")
      },
      {
      "TIME_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"%value%\" για \"%label%\" δεν είναι ώρα.")
      },
      {
      "DATE_TIME_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"%value%\" για \"%label%\" δεν είναι ημερομηνία και ώρα.")
      },
      {
      "UTF8_VALIDATION_FORMAT",
      EscapedTextFactory.createEscapedText("text/html",
        "Η τιμή \"%value%\" για \"%label%\" έχει πολύ μεγάλο μήκος.")
      },
      {
      "FORM_SUBMIT_ERRORS",
      EscapedTextFactory.createEscapedText("text/html",
        "Αποτυχημένες προσπάθειες επικύρωσης φόρμας:")
      },
      {
      "HIDE_SHOW_DISCLOSED",
      EscapedTextFactory.createEscapedText("text/html",
        "Απόκρυψη")
      },
      {
      "HIDE_SHOW_UNDISCLOSED",
      EscapedTextFactory.createEscapedText("text/html",
        "Εμφάνιση")
      },
      {
      "HIDE_SHOW_DISCLOSED_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για απόκρυψη πληροφοριών")
      },
      {
      "HIDE_SHOW_UNDISCLOSED_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για εμφάνιση πληροφοριών")
      },
      // List item format
      {"MESSAGE_BOX_LIST_FORMAT", " - {0}"},
      {
      "ERROR_MESSAGE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
                             " Σφάλμα")
      },
      {
      "WARNING_MESSAGE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Προειδοποίηση")
      },
      {
      "INFORMATION_MESSAGE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Πληροφορίες")
      },
      {
      "CONFIRMATION_MESSAGE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιβεβαίωση")
      },
      {
      "PROCESSING_MESSAGE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Γίνεται επεξεργασία")
      },
      {
      "SHUTTLE_DESCRIPTION_LABEL",
      EscapedTextFactory.createEscapedText("text/html",
        "Περιγραφή")
      },
      {
      "SHUTTLE_MOVE_ALL_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση όλων των στοιχείων σε άλλη λίστα")
      },
      {
      "SHUTTLE_MOVE_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση των επιλεγμένων στοιχείων σε άλλη λίστα")
      },
      {
      "SHUTTLE_REMOVE_ALL_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αφαίρεση όλων των στοιχείων από τη λίστα")
      },
      {
      "SHUTTLE_REMOVE_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αφαίρεση των επιλεγμένων στοιχείων από τη λίστα")
      },
      {
      "SHUTTLE_MOVE_ALL_TXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση όλων")
      },
      {
      "SHUTTLE_MOVE_TXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση")
      },
      {
      "SHUTTLE_REMOVE_ALL_TXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αφαίρεση όλων")
      },
      {
      "SHUTTLE_REMOVE_TXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αφαίρεση")
      },
      {
      "SHUTTLE_REORDER_UP_ALL_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση των επιλεγμένων στοιχείων στην κορυφή της λίστας")
      },
      {
      "SHUTTLE_REORDER_UP_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση των επιλεγμένων στοιχείων μια θέση προς τα πάνω στη λίστα")
      },
      {
      "SHUTTLE_REORDER_DOWN_ALL_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση των επιλεγμένων στοιχείων στη βάση της λίστας")
      },
      {
      "SHUTTLE_REORDER_DOWN_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Μετακίνηση των επιλεγμένων στοιχείων μια θέση προς τα κάτω στη λίστα")
      },
      {
      "SKIP_PAST_NAVIGATION_TXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Παράλειψη στοιχείων μετακίνησης σε περιεχόμενα σελίδας")
      },
      {"PROCESSING_ICON_FORMAT", "Ολοκληρώθηκε το {0}%"},
      {
      "QUICK_LINKS_RETURN_TOP_ALT" ,
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για μεταπήδηση στην κορυφή της σελίδας")
      },
      {
      "QUICK_LINKS_RETURN_TOP_TXT" ,
      EscapedTextFactory.createEscapedText("text/html",
        "Επιστροφή στην κορυφή")
      },
      {
      "QUICK_LINKS_ALT_FORMAT",
      "Επιλογή για μεταπήδηση σε \"{0}\" στη σελίδα"
      },
      {
        "TRAIN_VISITED_TEXT",
        "{0}: Προηγούμενο βήμα"
      },
      {
        "TRAIN_ACTIVE_TEXT",
        "{0}: Ενεργό βήμα"
      },
      {
        "TRAIN_NEXT_TEXT",
        "{0}: Επόμενο βήμα"
      },
      {
        "TRAIN_MORE_TEXT",
        EscapedTextFactory.createEscapedText("text/html", "Περισσότερα")
      },
      {
        "TRAIN_PREVIOUS_TEXT",
        EscapedTextFactory.createEscapedText("text/html",
                 "Προηγούμενο")
      },
      {
        "TAB_ACTIVE_TEXT",
        "{0}: Είναι επιλεγμένο"
      },
      {
        "TAB_ENABLED_TEXT",
        "Επιλογή για μετάβαση σε {0}"
      },
      {
        "TAB_DISABLED_TEXT",
        "Απενεργοποίηση λειτουργικότητας {0}"
      },
      {"TABLE_SELECT_ALL_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή όλων")
      },
      {"TABLE_SELECT_NONE_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Καμία επιλογή")
      },
      {"TABLE_EXPAND_ALL_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Ανάπτυξη όλων")
      },
      {"TABLE_COLLAPSE_ALL_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Σύμπτυξη όλων")
      },
      {"TABLE_SHOW_ALL_DETAILS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Εμφάνιση όλων των στοιχείων")
      },
      {"TABLE_HIDE_ALL_DETAILS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Απόκρυψη όλων των στοιχείων")
      },
      {"HGRID_EXPAND_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για ανάπτυξη")
      },
      {"HGRID_COLLAPSE_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για σύμπτυξη")
      },
      {"HGRID_FOCUS_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Επιλογή για εστίαση σε")
      },
      {"HGRID_BREADCRUMB_START_ALT",
      EscapedTextFactory.createEscapedText("text/html",
        "Έναρξη διαδρομής ιεραρχίας")
      },
      {"SEARCH_AND_SELECT_FORMAT", "Αναζήτηση και επιλογή: {0}"},
      {"SEARCH_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αναζήτηση")
      },
      {"SEARCH_BY_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αναζήτηση κατά")
      },
      {"SEARCH_FIELD_SHORT_DESC_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Όρος αναζήτησης")
      },
      {"RESULTS_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Αποτελέσματα")
      },
      {"LOV_BUTTON_TEXT",
      EscapedTextFactory.createEscapedText("text/html",
        "Εύρεση")
      },
    };
}
