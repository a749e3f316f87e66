/*
 * Supplies Hungarian user-interface text for the browser look-and-feel as a key-to-value table
 * that Java's ResourceBundle lookup reads through getContents. Most values are built by
 * EscapedTextFactory.createEscapedText with the "text/html" type. Rows that carry numbered
 * placeholders such as {0} stay plain Strings. ListResourceBundle calls getContents and indexes
 * the returned pairs. A key not found here is looked up in any parent bundle that
 * ResourceBundle.getBundle attached, and MissingResourceException is thrown when no bundle in the
 * chain has it. The one static table is the only state, and it is shared by every lookup.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * The _hu suffix is what ResourceBundle.getBundle matches for a Hungarian locale when it builds
 * candidate class names from the base name, so renaming the class stops it from being selected.
 * ListResourceBundle builds its lookup map from getContents. That build throws
 * NullPointerException if any key or value is null, and with a repeated key the later row replaces
 * the earlier one. Every createEscapedText call in the table runs during static initialization. An
 * exception from any one of them therefore stops the class from initializing, and then no entry of
 * this bundle is available.
 */
public class BLAFBundle_hu extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a value and builds its lookup from the
   * result, so each row must be a two-element pair with a String key first. getObject then
   * returns, per key, either a plain String or whatever createEscapedText produced. A caller must
   * therefore handle each key according to the form its row uses. Under getString, only a row
   * whose value is a String is certain to succeed.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every caller receives the same instance.
    // ListResourceBundle builds its lookup map from this array once. Later writes into the array
    // therefore do not change the values the bundle already serves.
    return (contents);
  }

  /**
   * Keys must match exactly what callers request, unusual spellings such as
   * NAVBAR_LATER_ROWS_TEXT_TEXT included; otherwise lookup falls through to the parent bundle.
   * Plain-String rows use MessageFormat-style indices. TABLE_ADD_ROW_MULTI_TEXT with 5 gives "5
   * sor hozzáadása", PROCESSING_ICON_FORMAT with 40 gives "40% kész.", and
   * NAVBAR_STRING_RANGE_FORMAT with "A" and "F" gives "A - F". An index may move within the
   * sentence but keeps its meaning, and a single quote would need doubling. Validation rows use
   * named tokens in two forms, %value%/%label% and {value}/{label}, and an edit must keep the form
   * its row already has.
   */
  static final Object[][] contents =
  {
    {"GO_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Indítás")},
    {"APPLICATION_SWITCHER_TITLE", EscapedTextFactory.createEscapedText("text/html", "Alkalmazások váltása")},
    {"APPLICATION_SWITCHER_ALT_GOTO", EscapedTextFactory.createEscapedText("text/html", "Ugrás a kiválasztott alkalmazáshoz")},
    {"BROWSE_MENU_TITLE", EscapedTextFactory.createEscapedText("text/html", "Tallózás")},
    {"BROWSE_MENU_CATEGORY_TITLE", EscapedTextFactory.createEscapedText("text/html", "Kategóriák")},
    {"BROWSE_MENU_ITEM_TITLE", EscapedTextFactory.createEscapedText("text/html", "Elemek")},
    {"TIP_LABEL", EscapedTextFactory.createEscapedText("text/html", "TIPP")},
    {"TABLE_SELECT_COLUMN", EscapedTextFactory.createEscapedText("text/html", "Kijelölés")},
    {"TABLE_DETAIL_COLUMN", EscapedTextFactory.createEscapedText("text/html", "Részletek")},
    {"TABLE_FOCUS_COLUMN", EscapedTextFactory.createEscapedText("text/html", "Fókusz")},
    {"SORTED_ASCENDING", EscapedTextFactory.createEscapedText("text/html", "Növekvő sorrendbe rendezve")},
    {"SORTED_DESCENDING", EscapedTextFactory.createEscapedText("text/html", "Csökkenő sorrendbe rendezve")},
    {"NAVBAR_SINGLE_BACK_TEXT", EscapedTextFactory.createEscapedText("text/html", "Vissza")},
    {"NAVBAR_SINGLE_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "Következő")},
    {"NAVBAR_MULTI_BACK_TEXT", "Előző {0}"},
    {"NAVBAR_MULTI_NEXT_TEXT", "Következő {0}"},
    {"NAVBAR_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Az előző csoport megtekintése")},
    {"NAVBAR_NEXT_TEXT", EscapedTextFactory.createEscapedText("text/html", "A következő csoport megtekintése")},
    {"NAVBAR_PREVIOUS_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "Az előző funkció kikapcsolva.")},
    {"NAVBAR_NEXT_DISABLED_TEXT", EscapedTextFactory.createEscapedText("text/html", "A következő funkció kikapcsolva.")},
    {"NAVBAR_CHOICE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Rekordhalmaz kijelölése")},
    {"NAVBAR_EARLIER_ROWS_TEXT", "{0} előtt"},
    {"NAVBAR_LATER_ROWS_TEXT_TEXT", "{0} után"},
    {"NAVBAR_PREVIOUS_ROWS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Előző...")},
    {"NAVBAR_MORE_ROWS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Tovább...")},
    {"NAVBAR_SHOW_ALL", "Összes {0} megjelenítése"},
    {"NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}"},
    {"NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}"},
    {"NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}"},
    {"NAVBAR_STEP_TEXT", EscapedTextFactory.createEscapedText("text/html", "Lépés:")},
    {"NAVBAR_OF_TEXT", EscapedTextFactory.createEscapedText("text/html", " - ")},
    {"TABLE_ADD_ROW_SINGLE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Új sor hozzáadása")},
    {"TABLE_ADD_ROW_MULTI_TEXT", "{0} sor hozzáadása"},
    {"TABLE_TOTAL_ROW_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Módosítás")},
    {"TABLE_TOTAL_ROW_TEXT", EscapedTextFactory.createEscapedText("text/html", "Összesen")},
    {"ERROR_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Hiba")},
    {"WARNING_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Figyelem")},
    {"INFO_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Információ")},
    {"REQUIRED_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Kötelező")},
    {"FOLDER_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Mappa")},
    {"CALENDAR_PREVIOUS_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Előző hónap")},
    {"CALENDAR_NEXT_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Következő hónap")},
    {"CALENDAR_MONTH_CHOICE", EscapedTextFactory.createEscapedText("text/html", "Hónap kiválasztása")},
    {"CALENDAR_YEAR_CHOICE", EscapedTextFactory.createEscapedText("text/html", "Év kiválasztása")},
    {"CALENDAR_TITLE_FORMAT", "{0} {1}"},
    {"CANCEL_BUTTON_LABEL", EscapedTextFactory.createEscapedText("text/html", "Mégse")},
    {"CALENDAR_DIALOG_TITLE", EscapedTextFactory.createEscapedText("text/html", "Válasszon egy dátumot.")},
    {"CALENDAR_DIALOG_EARLIER", "{0} előtt"},
    {"CALENDAR_DIALOG_LATER", "{0} után"},
    {"DATE_BUTTON_TIP", EscapedTextFactory.createEscapedText("text/html", "Dátumválasztó indítása")},
    {"DATE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Kiválasztás")},
    {"DEFAULT_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "Helytelen érték: \"%value%\" a következőben: \"%label%\".")},
    {"NONEMPTY_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "Meg kell adnia egy értéket a(z) \"%label%\" számára.")},
    {"DECIMAL_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "A(z) \"%value%\" érték nem szám a következőben: \"%label%\".")},
    {"DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS", EscapedTextFactory.createEscapedText("text/html", "A(z) \"{value}\" értékben, amit \"{label}\" értékeként adott meg, túl sok számjegy szerepel az egész-részben.")},
    {"DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS", EscapedTextFactory.createEscapedText("text/html", "A(z) \"{value}\" értékben, amit \"{label}\" értékeként adott meg, túl sok tizedesjegy szerepel.")},
    {"DECIMAL_VALIDATION_FORMAT_LESS_VALUE", EscapedTextFactory.createEscapedText("text/html", "A(z) \"{value}\" érték túl nagy a következőben: \"{label}\".")},
    {"DECIMAL_VALIDATION_FORMAT_MORE_VALUE", EscapedTextFactory.createEscapedText("text/html", "A(z) \"{value}\" érték túl kicsi a következőben: \"{label}\".")},
    {"DATE_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "A(z) \"%value%\" érték nem dátum a következőben: \"%label%\".")},
    {"TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "A(z) \"%value%\" érték nem időpont a következőben: \"%label%\".")},
    {"DATE_TIME_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "A(z) \"%value%\" érték nem dátum, illetve időpont a következőben: \"%label%\".")},
    {"UTF8_VALIDATION_FORMAT", EscapedTextFactory.createEscapedText("text/html", "A(z) \"{value}\" érték túl hosszú a következőben: \"{label}\".")},
    {"FORM_SUBMIT_ERRORS", EscapedTextFactory.createEscapedText("text/html", "Formaérvényesítési hibák:")},
    {"HIDE_SHOW_DISCLOSED", EscapedTextFactory.createEscapedText("text/html", "Elrejtés")},
    {"HIDE_SHOW_UNDISCLOSED", EscapedTextFactory.createEscapedText("text/html", "Megjelenítés")},
    {"HIDE_SHOW_DISCLOSED_ALT", EscapedTextFactory.createEscapedText("text/html", "Jelölje ki az információ elrejtéséhez.")},
    {"HIDE_SHOW_UNDISCLOSED_ALT", EscapedTextFactory.createEscapedText("text/html", "Jelölje ki az információ megjelenítéséhez.")},
    {"MESSAGE_BOX_LIST_FORMAT", " - {0}"},
    {"ERROR_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Hiba")},
    {"WARNING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Figyelem")},
    {"INFORMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Információ")},
    {"CONFIRMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Jóváhagyás")},
    {"PROCESSING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Feldolgozás")},
    {"SHUTTLE_DESCRIPTION_LABEL", EscapedTextFactory.createEscapedText("text/html", "Leírás")},
    {"SHUTTLE_MOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Az összes elem áthelyezése egy másik listába")},
    {"SHUTTLE_MOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "A kijelölt elemek áthelyezése egy másik listába")},
    {"SHUTTLE_REMOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Az összes elem eltávolítása a listából")},
    {"SHUTTLE_REMOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "A kijelölt elemek eltávolítása a listából")},
    {"SHUTTLE_MOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Mindent áthelyez")},
    {"SHUTTLE_MOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Áthelyezés")},
    {"SHUTTLE_REMOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Minden eltávolítása")},
    {"SHUTTLE_REMOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Eltávolítás")},
    {"SHUTTLE_REORDER_UP_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Kijelölt elemek áthelyezése a lista tetejére")},
    {"SHUTTLE_REORDER_UP_ALT", EscapedTextFactory.createEscapedText("text/html", "A kijelölt elemek áthelyezése egyel feljebb a listában")},
    {"SHUTTLE_REORDER_DOWN_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Kijelölt elemek áthelyezése a lista végére")},
    {"SHUTTLE_REORDER_DOWN_ALT", EscapedTextFactory.createEscapedText("text/html", "A kijelölt elemek áthelyezése egyel lejjebb a listában")},
    {"SKIP_PAST_NAVIGATION_TXT", EscapedTextFactory.createEscapedText("text/html", "Az oldaltartalomhoz tartozó navigálási elemek átugrása")},
    {"PROCESSING_ICON_FORMAT", "{0}% kész."},
    {"QUICK_LINKS_RETURN_TOP_ALT", EscapedTextFactory.createEscapedText("text/html", "Ugrás az oldal tetejére")},
    {"QUICK_LINKS_RETURN_TOP_TXT", EscapedTextFactory.createEscapedText("text/html", "Vissza a tetejére")},
    {"QUICK_LINKS_ALT_FORMAT", "Ugrás a következőre az oldalon: \"{0}\""},
    {"TRAIN_VISITED_TEXT", "{0}: Előzőleg meglátogatott lépés"},
    {"TRAIN_ACTIVE_TEXT", "{0}: Aktív lépés"},
    {"TRAIN_NEXT_TEXT", "{0}: Következő lépés"},
    {"TRAIN_MORE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Tovább")},
    {"TRAIN_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Előző")},
    {"TAB_ACTIVE_TEXT", "{0} jelenleg ki van választva."},
    {"TAB_ENABLED_TEXT", "Ugrás ide: {0}"},
    {"TAB_DISABLED_TEXT", "{0} funkció kikapcsolva."},
    {"TABLE_SELECT_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Mindent kijelöl")},
    {"TABLE_SELECT_NONE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Kijelölés törlése")},
    {"TABLE_EXPAND_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Összes kiterjesztése")},
    {"TABLE_COLLAPSE_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Összes becsukása")},
    {"TABLE_SHOW_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Összes részlet megjelenítése")},
    {"TABLE_HIDE_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Összes részlet elrejtése")},
    {"HGRID_EXPAND_ALT", EscapedTextFactory.createEscapedText("text/html", "Válassza ki a kiterjesztéshez.")},
    {"HGRID_COLLAPSE_ALT", EscapedTextFactory.createEscapedText("text/html", "Válassza ki a becsukáshoz.")},
    {"HGRID_FOCUS_ALT", EscapedTextFactory.createEscapedText("text/html", "Válassza ki a fókuszáláshoz.")},
    {"HGRID_BREADCRUMB_START_ALT", EscapedTextFactory.createEscapedText("text/html", "Hierarchia útvonalának kezdete")},
    {"SEARCH_AND_SELECT_FORMAT", "Keresés és kijelölés: {0}"}, 
    {"SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html", "Keresés")}, 
    {"SEARCH_BY_TEXT", EscapedTextFactory.createEscapedText("text/html", "Keresés e szerint:")}, 
    {"SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html", "Kifejezés keresése")}, 
    {"RESULTS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Eredmények")}, 
    {"LOV_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Keresés")}, 
  };

}
