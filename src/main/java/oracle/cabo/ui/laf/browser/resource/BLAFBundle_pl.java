package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * Polish translation
 */
public class BLAFBundle_pl extends ListResourceBundle
{
  static final Object[][] contents =
  {
    // EscapedStrings
    // -------------
    // Submit

    {"GO_BUTTON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wykonaj")},

    // -------------
    // Shuttle/Application Switcher
    {"APPLICATION_SWITCHER_TITLE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przełączanie się między aplikacjami")},
    {"APPLICATION_SWITCHER_ALT_GOTO",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Idź do wybranej aplikacji")},

    //Browse Menus
    {"BROWSE_MENU_TITLE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przeglądaj")},
    {"BROWSE_MENU_CATEGORY_TITLE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Kategorie")},
    {"BROWSE_MENU_ITEM_TITLE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Elementy")},
    // -------------
    // Tip Item
    {"TIP_LABEL",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "WSKAZÓWKA")},

    // -------------
    // Tables
    // -------------
    {"TABLE_SELECT_COLUMN",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybierz")},
    {"TABLE_DETAIL_COLUMN",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Szczegóły")},
    {"TABLE_FOCUS_COLUMN",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Fokus")},
    {"SORTED_ASCENDING",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Posortowane rosnąco")},
    {"SORTED_DESCENDING",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Posortowane malejąco")},
    // -------------
    // Navigation
    // -------------
    // ---
    // Back/Next

    {"NAVBAR_SINGLE_BACK_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wstecz")},
    {"NAVBAR_SINGLE_NEXT_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Dalej")},
    {"NAVBAR_MULTI_BACK_TEXT", "Wstecz {0}"},
    {"NAVBAR_MULTI_NEXT_TEXT", "Dalej {0}"},
    // ---
    // Summary Disclosure
    {"NAVBAR_PREVIOUS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby zobaczyć poprzedni zestaw")},
    {"NAVBAR_NEXT_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby zobaczyć następny zestaw")},
    {"NAVBAR_PREVIOUS_DISABLED_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Funkcja \\\"Wstecz\\\" wyłączona")},
    {"NAVBAR_NEXT_DISABLED_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Funkcja \\\"Dalej\\\" wyłączona")},
    {"NAVBAR_CHOICE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybór zestawu rekordów")},
    // ---
    // Choice Items
    {"NAVBAR_EARLIER_ROWS_TEXT", "Przed {0}"},
    {"NAVBAR_LATER_ROWS_TEXT_TEXT", "Po {0}"},

    // ---
    // Backward/Forward
    {"NAVBAR_PREVIOUS_ROWS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wstecz...")},
    {"NAVBAR_MORE_ROWS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Więcej...")},
    // ---
    // Show All
    {"NAVBAR_SHOW_ALL", "Pokaż wszystkie {0}"},

    // ---
    // Range Formatting
    {"NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}"},
    {"NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}"},
    {"NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}"},
    {"NAVBAR_STEP_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Etap")},
    {"NAVBAR_OF_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", " z ")},

    // -------------
    // Table Navigation/Control
    // -------------
    // The initial prompt in the add-rows field
    {"TABLE_ADD_ROW_SINGLE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Dodaj inny wiersz")},
    {"TABLE_ADD_ROW_MULTI_TEXT", "Dodaj {0} wiersze(-y) "},

    {"TABLE_TOTAL_ROW_BUTTON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Zaktualizuj")},
    {"TABLE_TOTAL_ROW_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Podsumowanie")},

    // -------------
    // Icons
    // -------------
    // Tips associated with the LAF-defined icons
    // (error, warning, info, required, folder)
    {"ERROR_ICON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Błąd")},
    {"WARNING_ICON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Ostrzeżenie")},
    {"INFO_ICON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Informacje")},
    {"REQUIRED_ICON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wymagane")},
    {"FOLDER_ICON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Folder")},

    // -------------
    // Calendars
    // -------------
    // Alt text for "previous" icon
    {"CALENDAR_PREVIOUS_MONTH_TIP",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Poprzedni miesiąc")},
    // Alt text for "next" icon
    {"CALENDAR_NEXT_MONTH_TIP",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Następny miesiąc")},
    // Select list ALT text
    {"CALENDAR_MONTH_CHOICE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybór miesiąca")},
    // Select list ALT text
    {"CALENDAR_YEAR_CHOICE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybór roku")},
    // -------------
    // Calendar Dialog
    // -------------
    // Calendar title format
    {"CALENDAR_TITLE_FORMAT", "{0} {1}"},

    {"CANCEL_BUTTON_LABEL",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Anuluj")},
    {"CALENDAR_DIALOG_TITLE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybór daty")},
    {"CALENDAR_DIALOG_EARLIER", "Przed {0}"},
    {"CALENDAR_DIALOG_LATER", "Po {0}"},

    // -------------
    // Date Picker
    // -------------
    // The tooltip on the button
    {"DATE_BUTTON_TIP",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby uzyskać dostęp do selektora daty")},
    // The prompt on the button
    {"DATE_BUTTON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybierz")},

    // -------------
    // Validation Error Messages
    // These strings use the value and label placeholders,
    // as %value%, %label% or {value}, {label}
    // ---
    // Default - the field isn't parsable
    {"DEFAULT_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Niepoprawna wartość: \\\"%value%\\\" w \\\"%label%\\\".")},
    // No value when one was expected
    {"NONEMPTY_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Musi zostać podana wartość dla \\\"%label%\\\".")},
    // Field not in decimal format
    {"DECIMAL_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"%value%\\\" w \\\"%label%\\\" nie jest liczbą.")},
    // Field not in decimal format - too many integer digits
    {"DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" ma zbyt wiele cyfr całkowitych.")},
    // Field not in decimal format - too many fraction digits
    {"DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" ma zbyt wiele cyfr dziesiętnych.")},
    // Value must be less than some max
    {"DECIMAL_VALIDATION_FORMAT_LESS_VALUE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" jest zbyt duża.")},
    // Value must be greater than some min
    {"DECIMAL_VALIDATION_FORMAT_MORE_VALUE",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" jest za mała.")},
    // Field not in Date format
    {"DATE_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" nie jest datą.")},
    // Field not in Time format
    {"TIME_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"%value%\\\" w \\\"%label%\\\" nie jest godziną.")},
    // Field not in either format
    {"DATE_TIME_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" nie jest datą ani godziną.")},
    {"UTF8_VALIDATION_FORMAT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wartość \\\"{value}\\\" w \\\"{label}\\\" jest zbyt długa.")},
    // Validation errors
    {"FORM_SUBMIT_ERRORS",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Niepowodzenie weryfikacji formularza:")},

    // ---
    // -------------
    // Hide/Show
    // -------------
    {"HIDE_SHOW_DISCLOSED",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Ukryj")},
    {"HIDE_SHOW_UNDISCLOSED",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Pokaż")},
    {"HIDE_SHOW_DISCLOSED_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby ukryć informacje")},
    {"HIDE_SHOW_UNDISCLOSED_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby pokazać informacje")},

    // -------------
    // Message Boxes
    // -------------
    // Used to format multiple errors/messages inside a Message Area
    {"MESSAGE_BOX_LIST_FORMAT", " - {0}"},
    // These are the titles on a Message Box. They are translations of "Error",
    // "Warning", etc.
    {"ERROR_MESSAGE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Błąd")},
    {"WARNING_MESSAGE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Ostrzeżenie")},
    {"INFORMATION_MESSAGE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Informacja")},
    {"CONFIRMATION_MESSAGE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Potwierdzenie")},
    {"PROCESSING_MESSAGE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przetwarzanie")},

    // -------------
    // Shuttles
    // -------------
    // Label above the description field on a shuttle with descriptions.
    {"SHUTTLE_DESCRIPTION_LABEL",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Opis")},
    // Alt text for "put all"
    {"SHUTTLE_MOVE_ALL_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś wszystkie elementy na inną listę")},
    // Alt text for "put selected"
    {"SHUTTLE_MOVE_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś zaznaczone elementy na inną listę")},
    // Alt text for "remove all"
    {"SHUTTLE_REMOVE_ALL_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Usuń wszystkie elementy z listy")},
    // Alt text for "remove selected"
    {"SHUTTLE_REMOVE_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Usuń zaznaczone elementy z listy")},
    // Text version of "put all" icon
    {"SHUTTLE_MOVE_ALL_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś wszystko")},
    // Text version of "put selected" icon
    {"SHUTTLE_MOVE_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś")},
    // Text version of "remove all" icon
    {"SHUTTLE_REMOVE_ALL_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Usuń wszystko")},
    // Text version of "remove selected" icon
    {"SHUTTLE_REMOVE_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Usuń")},
    // Alt text for "move all to top" (ordered shuttle).
    {"SHUTTLE_REORDER_UP_ALL_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś zaznaczone elementy na początek listy")},
    // Alt text for "move up one" (ordered shuttle).
    {"SHUTTLE_REORDER_UP_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś zaznaczone elementy o jeden poziom wyżej na liście")},
    // Alt text for "move all to bottom" (ordered shuttle).
    {"SHUTTLE_REORDER_DOWN_ALL_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś zaznaczone elementy na koniec listy")},
    // Alt text for "move down one" (ordered shuttle).
    {"SHUTTLE_REORDER_DOWN_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Przenieś zaznaczone elementy o jeden poziom niżej na liście")},

    // -------------
    // Skip to Page Navigation
    // -------------

    {"SKIP_PAST_NAVIGATION_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Pomiń elementy nawigacyjne do zawartości strony")},
    {"PROCESSING_ICON_FORMAT", "Ukończono {0}%"},
    {"QUICK_LINKS_RETURN_TOP_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby powrócić na początek strony")},

    {"QUICK_LINKS_RETURN_TOP_TXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Powrót na początek")},
    // Alt text for a quick link; {0} is the link target
    {"QUICK_LINKS_ALT_FORMAT",
                       "Proszę wybrać, aby przejść do \\\"{0}\\\" w obrębie strony"},
    // -------------
    // Train
    // -------------
    // These strings are used to provide text that describes the
    // "state" (visited, active, next) of a train step.

    // applied to a previously visited step on a train.
    {"TRAIN_VISITED_TEXT", "{0}: Poprzednio odwiedzony etap"},
    // applied to a step that is the user's current place.
    {"TRAIN_ACTIVE_TEXT", "{0}: Aktywny etap"},
    // applied to a step representing next step on the train.
    {"TRAIN_NEXT_TEXT", "{0}: Następny etap"},
    {"TRAIN_MORE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Więcej")},
    {"TRAIN_PREVIOUS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wstecz")},


    // -------------
    // Tabs
    // -------------
    // These strings are used to provide text that describes the
    // "state" (active vs inactive) and enabledness of tabs.
    // Alt text on the active tab.
    {"TAB_ACTIVE_TEXT", "{0} obecnie wybrana"},
    // Alt text on the inactive, enabled tab.
    {"TAB_ENABLED_TEXT", "Proszę wybrać, aby przejść do {0}"},
    // Alt text on a disabled tab
    {"TAB_DISABLED_TEXT", "{0} Funkcja  wyłączona"},

    // -------------
    // Data Tables
    // -------------

    {"TABLE_SELECT_ALL_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wybierz wszystko")},
    {"TABLE_SELECT_NONE_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Nic nie wybieraj")},
    {"TABLE_EXPAND_ALL_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Rozwiń wszystkie")},
    {"TABLE_COLLAPSE_ALL_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Zwiń wszystkie")},
    {"TABLE_SHOW_ALL_DETAILS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Pokaż wszystkie szczegóły")},
    {"TABLE_HIDE_ALL_DETAILS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Ukryj wszystkie szczegóły")},

    // -------------
    // Hierarchical Data Grids
    // -------------

    {"HGRID_EXPAND_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby rozwinąć")},
    {"HGRID_COLLAPSE_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby zwinąć")},
    {"HGRID_FOCUS_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Proszę wybrać, aby ustawić fokus na")},
    {"HGRID_BREADCRUMB_START_ALT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Początek ścieżki hierarchii")},
    // -------------
    // Search/View/Shuttle Components
    // -------------
    {"SEARCH_AND_SELECT_FORMAT", "Szukaj i wybierz: {0}"},
    {"SEARCH_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Szukaj")},
    {"SEARCH_BY_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Szukaj wg")},
    {"SEARCH_FIELD_SHORT_DESC_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wyszukiwany tekst")},
    {"RESULTS_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Wyniki")},

    {"LOV_BUTTON_TEXT",
                       EscapedTextFactory.createEscapedText(
                            "text/html", "Znajdź")},

  };
  /**
   * Hands ListResourceBundle the shared static array itself, not a copy. The field is final, but
   * that only fixes the reference, so the rows and their cells can still be changed by anyone who
   * holds the array. ListResourceBundle copies the pairs into its own lookup table the first time
   * a key is requested. Changes made to the array after that point do not show up in lookups on a
   * bundle that has already loaded.
   */
  public Object[][] getContents() { return contents; }
}
