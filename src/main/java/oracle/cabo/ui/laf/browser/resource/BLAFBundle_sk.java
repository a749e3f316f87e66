/*
 * Supplies the Slovak text for the browser look-and-feel as a fixed table from keys to values,
 * which the standard java.util.ResourceBundle machinery reads. The single static array is built
 * once, when the class is initialized, and each createEscapedText call in it runs at that moment.
 * getContents hands the array to ListResourceBundle, which turns it into its own lookup map the
 * first time a key is requested. Values come in two kinds: objects made by EscapedTextFactory for
 * the "text/html" type, and plain Strings holding numbered placeholders such as {0} for a caller
 * to fill. The validation messages instead carry named tokens, written either as %value%/%label%
 * or as {value}/{label}.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * The _sk suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class when asked for this family with a locale whose language is "sk". A key not found here is
 * looked up in the parent bundles that getBundle chains behind it. The class keeps no state of its
 * own beyond the lookup map it inherits, and it adds nothing to ListResourceBundle except
 * getContents.
 */
public class BLAFBundle_sk extends ListResourceBundle {

    static final Object[][] contents =
    {

        {"GO_BUTTON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Ísť")  },

        // CABO's Application Switcher title
        {"APPLICATION_SWITCHER_TITLE",
             EscapedTextFactory.createEscapedText("text/html", "Prepnúť aplikácie") },

        // Application Switcher ALT text for applications
        {"APPLICATION_SWITCHER_ALT_GOTO",
             EscapedTextFactory.createEscapedText("text/html", "Prejsť na vybranú aplikáciu") },

        // CABO's Browse menu title
        {"BROWSE_MENU_TITLE",
             EscapedTextFactory.createEscapedText("text/html", "Prehľadávať") },

        // CABO's Browse menu category
        {"BROWSE_MENU_CATEGORY_TITLE",
             EscapedTextFactory.createEscapedText("text/html", "Kategórie") },

        // CABO's Browse menu items
        {"BROWSE_MENU_ITEM_TITLE",
             EscapedTextFactory.createEscapedText("text/html", "Položky")},

        // The label for the "tip" heading
        {"TIP_LABEL",
             EscapedTextFactory.createEscapedText("text/html", "TIP")},

        // The label for a table's 'select' column
        {"TABLE_SELECT_COLUMN",
             EscapedTextFactory.createEscapedText("text/html", "Vybrať")},

        // The label for a table's 'detail link' column
        {"TABLE_DETAIL_COLUMN",
             EscapedTextFactory.createEscapedText("text/html", "Podrobnosti")},

        // The label for a table's 'focus' column
        {"TABLE_FOCUS_COLUMN",
             EscapedTextFactory.createEscapedText("text/html", "Zameranie")},

        // CABO's Sort by table column header label for ascending
        {"SORTED_ASCENDING",
             EscapedTextFactory.createEscapedText("text/html", "Triedené vo vzostupnom poradí")},

        // CABO's Sort by table column header label for descending
        {"SORTED_DESCENDING",
             EscapedTextFactory.createEscapedText("text/html", "Triedené v zostupnom poradí") },

        // single item back/next arrows

        {"NAVBAR_SINGLE_BACK_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Späť") },

        {"NAVBAR_SINGLE_NEXT_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Ďalej") },

        // NavBar.multiItem navigation text
        {"NAVBAR_MULTI_BACK_TEXT",
             "Predchádzajúci {0}" },
        {"NAVBAR_MULTI_NEXT_TEXT",
             "Nasledujúci {0}" },

        // NavBar.previous/next text
        {"NAVBAR_PREVIOUS_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Vyberte na zobrazenie predchádzajúcej skupiny")},
        {"NAVBAR_NEXT_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Vyberte na zobrazenie nasledujúcej skupiny") },

        // NavBar.previous/next disabled text
        {"NAVBAR_PREVIOUS_DISABLED_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Predchádzajúca funkcionalita deaktivovaná") },
        {"NAVBAR_NEXT_DISABLED_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Nasledujúca funkcionalita deaktivovaná") },

        {"NAVBAR_CHOICE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Výber množiny záznamov") },

        // NavBar.earlierRows text
        {"NAVBAR_EARLIER_ROWS_TEXT",
             "Pred {0}" },

        // NaBar.laterRows text
        {"NAVBAR_LATER_ROWS_TEXT_TEXT",
             "Po {0}" },

        {"NAVBAR_PREVIOUS_ROWS_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Predchádzajúce...") },

        {"NAVBAR_MORE_ROWS_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Ďalšie...") },

        {"NAVBAR_SHOW_ALL",
             "Zobraziť všetky {0}" },

        {"NAVBAR_SINGLE_FORMAT",
             "{0}{1}{2}{3}" }, // {0} = back, {1} = <<, {2} = i of n, {3} = >> and next
        {"NAVBAR_MULTI_FORMAT",
             "{0}-{1}{2}{3}" }, // {0} = back, {1} = <<, {2} = i-j of n, {3} = >> and next
        { "NAVBAR_STRING_RANGE_FORMAT",
             "{0} - {1}" }, // {0} = earliest, {1} = latest
        {"NAVBAR_STEP_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Krok ") },
        { "NAVBAR_OF_TEXT",
             EscapedTextFactory.createEscapedText("text/html", " z ")},

        {"TABLE_ADD_ROW_SINGLE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Pridať ďalší riadok")},

        {"TABLE_ADD_ROW_MULTI_TEXT",
             "Pridať {0} riadkov "},

        {"TABLE_TOTAL_ROW_BUTTON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Aktualizovať")},

        {"TABLE_TOTAL_ROW_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Celkovo")},

        //
        //accesibility icon text strings
        //

        {"ERROR_ICON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Chyba")},
        {"WARNING_ICON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Upozornenie")},
        {"INFO_ICON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Informácie")},
        {"REQUIRED_ICON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Povinné")},
        {"FOLDER_ICON_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Priečinok")},

        // Calendar Tips and Dialog Strings

        {"CALENDAR_PREVIOUS_MONTH_TIP",
             EscapedTextFactory.createEscapedText("text/html", "Predchádzajúci mesiac") },
        {"CALENDAR_NEXT_MONTH_TIP",
             EscapedTextFactory.createEscapedText("text/html", "Nasledujúci mesiac")  },
        {"CALENDAR_MONTH_CHOICE",
             EscapedTextFactory.createEscapedText("text/html", "Výber mesiaca") },
        {"CALENDAR_YEAR_CHOICE",
             EscapedTextFactory.createEscapedText("text/html", "Výber roka")},
        { "CALENDAR_TITLE_FORMAT",
              "{0} {1}" },
        { "CANCEL_BUTTON_LABEL",
            EscapedTextFactory.createEscapedText("text/html", "Zrušiť") },
        { "CALENDAR_DIALOG_TITLE",
              EscapedTextFactory.createEscapedText("text/html", "Vybrať dátum") },
        { "CALENDAR_DIALOG_EARLIER",
              "Pred {0}" }, // when an application limits the start range
        { "CALENDAR_DIALOG_LATER",
              "Po {0}" }, // when an application limits the end range
        { "DATE_BUTTON_TIP",
              EscapedTextFactory.createEscapedText("text/html", "Vyberte na prístup do modulu na výber dátumov")},
        { "DATE_BUTTON_TEXT",
              EscapedTextFactory.createEscapedText("text/html", "Vybrať")},

        // Validation strings
        {"DEFAULT_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Neplatná hodnota: \\\"%value%\\\" v \\\"%label%\\\".")},
        {"NONEMPTY_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Pre \\\"%label%\\\" musí by\u0165 zadaná hodnota.")},
        {"DECIMAL_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \\\"%value%\\\" v \\\"%label%\\\" nie je číslo.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \"{value}\" v \"{label}\" má priveľa celočíselných číslic.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \"{value}\" v \"{label}\" má priveľa neceločíselných číslic.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_VALUE",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \"{value}\" v \"{label}\" je priveľká.")},
        {"DECIMAL_VALIDATION_FORMAT_MORE_VALUE",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \"{value}\" v \"{label}\" je primalá.")},

        {"DATE_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \\\"%value%\\\" v \\\"%label%\\\" nie je dátum.")},
        {"TIME_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \\\"%value%\\\" v \\\"%label%\\\" nie je čas.")},
        {"DATE_TIME_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \\\"%value%\\\" v \\\"%label%\\\" nie je dátum a čas.")},
        {"UTF8_VALIDATION_FORMAT",
             EscapedTextFactory.createEscapedText("text/html", "Hodnota \\\"%value%\\\" v \\\"%label%\\\" je pridlhá.")},
        {"FORM_SUBMIT_ERRORS",
             EscapedTextFactory.createEscapedText("text/html", "Zlyhania pri validácii formulára:")},

        // LabelingComponent Hide/Show Support
        {"HIDE_SHOW_DISCLOSED",
             EscapedTextFactory.createEscapedText("text/html", "Skryť")},
        {"HIDE_SHOW_UNDISCLOSED",
             EscapedTextFactory.createEscapedText("text/html", "Zobraziť")},
        {"HIDE_SHOW_DISCLOSED_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Vyberte, ak chcete skryť informácie")},
        {"HIDE_SHOW_UNDISCLOSED_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Vyberte, ak chcete zobraziť informácie")},

        // MessageBox bundle entries
        {"MESSAGE_BOX_LIST_FORMAT",
            " - {0}"},
        {"ERROR_MESSAGE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Chyba")},
        {"WARNING_MESSAGE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Upozornenie")},
        {"INFORMATION_MESSAGE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Informácie")},
        {"CONFIRMATION_MESSAGE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Potvrdenie")},
        {"PROCESSING_MESSAGE_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Prebieha spracovanie")},

        //Shuttle related
        { "SHUTTLE_DESCRIPTION_LABEL",
            EscapedTextFactory.createEscapedText("text/html", "Popis")},
        {"SHUTTLE_MOVE_ALL_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť všetky položky do iného zoznamu") },
        { "SHUTTLE_MOVE_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť vybrané položky do iného zoznamu") },
        { "SHUTTLE_REMOVE_ALL_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Odstrániť zo zoznamu všetky položky")},
        {"SHUTTLE_REMOVE_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Odstrániť zo zoznamu vybrané položky") },
        {"SHUTTLE_MOVE_ALL_TXT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť všetko")},
        { "SHUTTLE_MOVE_TXT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť") },
        {"SHUTTLE_REMOVE_ALL_TXT",
             EscapedTextFactory.createEscapedText("text/html", "Odstrániť všetko")},
        { "SHUTTLE_REMOVE_TXT",
             EscapedTextFactory.createEscapedText("text/html", "Odstrániť") },
        {"SHUTTLE_REORDER_UP_ALL_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť vybrané položky na začiatok zoznamu")},
        { "SHUTTLE_REORDER_UP_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť vybrané položky v zozname o jednu pozíciu nahor") },
        { "SHUTTLE_REORDER_DOWN_ALL_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť vybrané položky na koniec zoznamu") },
        { "SHUTTLE_REORDER_DOWN_ALT",
             EscapedTextFactory.createEscapedText("text/html", "Premiestniť vybrané položky v zozname o jednu pozíciu nadol") },
        { "SKIP_PAST_NAVIGATION_TXT",
                EscapedTextFactory.createEscapedText("text/html", "Vynechať navigačné prvky k obsahu stránky") },
        {"PROCESSING_ICON_FORMAT",
            "{0}% hotovo"},

        {"QUICK_LINKS_RETURN_TOP_ALT",
            EscapedTextFactory.createEscapedText("text/html", "Vyberte, ak chcete skočiť na začiatok stránky")},
        {"QUICK_LINKS_RETURN_TOP_TXT",
            EscapedTextFactory.createEscapedText("text/html", "Návrat hore")},
        {"QUICK_LINKS_ALT_FORMAT",
            "Vyberte, ak chcete skočiť na \"{0}\" v rámci stránky"},
        {"TRAIN_VISITED_TEXT", "{0}: Predchádzajúci krok"},
        {"TRAIN_ACTIVE_TEXT", "{0}: Aktívny krok"},
        {"TRAIN_NEXT_TEXT", "{0}: Nasledujúci krok"},
        {"TRAIN_MORE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Ďalšie")},
        {"TRAIN_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Predchádzajúce")},

        {"TAB_ACTIVE_TEXT", "{0} aktuálne vybrané"}, //Active Tab Text - Highlighted tab
        {"TAB_ENABLED_TEXT", "Vyberte, ak chcete prejsť na {0}"}, //Enabled ToolTip
        {"TAB_DISABLED_TEXT", "Funkcionalita {0} deaktivovaná"}, //Disabled Tab Text
        {"TABLE_SELECT_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Vybrať všetko")},
        {"TABLE_SELECT_NONE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Nevybrať nič")},
        {"TABLE_EXPAND_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Rozbaliť všetko")},
        {"TABLE_COLLAPSE_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "Zbaliť všetko")},
        {"TABLE_SHOW_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Zobraziť všetky podrobnosti")},
        {"TABLE_HIDE_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Skryť všetky podrobnosti")},
        {"HGRID_EXPAND_ALT", EscapedTextFactory.createEscapedText("text/html", "Vybrať na rozbalenie")},
        {"HGRID_COLLAPSE_ALT", EscapedTextFactory.createEscapedText("text/html", "Vybrať na zbalenie")},
        {"HGRID_FOCUS_ALT", EscapedTextFactory.createEscapedText("text/html", "Vybrať na zameranie")},
        {"HGRID_BREADCRUMB_START_ALT", EscapedTextFactory.createEscapedText("text/html", "Začiatok cesty hierarchie")},
        {"SEARCH_AND_SELECT_FORMAT", "Hľadať a vybrať: {0}"},
        { "SEARCH_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Vyhľadávanie") },
        { "SEARCH_BY_TEXT",
             EscapedTextFactory.createEscapedText("text/html", "Hľadať podľa") },
        {"SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html", "Podmienka vyhľadávania")},
        {"RESULTS_TEXT",
         EscapedTextFactory.createEscapedText("text/html", "Výsledky")},
        {"LOV_BUTTON_TEXT",
         EscapedTextFactory.createEscapedText("text/html", "Nájsť")},

    };

    /**
     * Returns the same static array on every call, without copying it, so all instances of this
     * bundle share one table. ListResourceBundle calls this method when it first builds its lookup
     * map and then answers lookups from that map. If a caller writes into the returned array, the
     * shared table changes for every later reader of getContents, but a lookup map that has
     * already been built keeps the entries it copied out.
     */
    public Object[][]  getContents() {
        return contents;
    }
}
