/*
 * Supplies the Romanian localized strings for the browser look-and-feel components as a standard
 * Java resource bundle, keyed by constant names such as GO_BUTTON_TEXT or TABLE_SELECT_COLUMN. The
 * locale suffix on the class name is how ResourceBundle lookup picks this class for a Romanian
 * locale. Lookups for keys not listed here go to the parent bundle for a less specific locale.
 * Each value is either an escaped-text object, built through EscapedTextFactory with content type
 * text/html, or a plain String. Every plain String in the table holds numbered placeholders like
 * {0}, while none of the escaped entries do.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
 * ListResourceBundle does the lookup work: on the first request it calls getContents once, copies
 * the key/value pairs into its own map, and answers later getObject calls from that map. A null
 * key or value in the table makes that first load fail with a NullPointerException. Values are
 * returned as Object, so callers get back whichever object the table stores for a key, either the
 * escaped-text instance or the raw pattern String.
 */
public class BLAFBundle_ro extends ListResourceBundle {
    /**
     * Returns the same static array on every call rather than building a new one. Because the
     * superclass reads it only once, edits made to the array after the first lookup would not be
     * seen by that bundle instance.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
        //Go button:
        {"GO_BUTTON_TEXT",EscapedTextFactory.createEscapedText("text/html", "Start")}, 

        //Applications list resources:
        {"APPLICATION_SWITCHER_TITLE", EscapedTextFactory.createEscapedText("text/html", "Comutare aplica\u0163ii")},
        {"APPLICATION_SWITCHER_ALT_GOTO", EscapedTextFactory.createEscapedText("text/html", "Salt la aplica\u0163ia selectat\u0103")},

        //Browse menu:
        {"BROWSE_MENU_TITLE", EscapedTextFactory.createEscapedText("text/html", "Parcurgere")},
        {"BROWSE_MENU_CATEGORY_TITLE",  EscapedTextFactory.createEscapedText("text/html", "Categorii")},
        {"BROWSE_MENU_ITEM_TITLE",  EscapedTextFactory.createEscapedText("text/html", "Elemente")},

        //Tips:
        {"TIP_LABEL",  EscapedTextFactory.createEscapedText("text/html", "Indica\u0163ie")}, 
    
        //Table Headers:
        {"TABLE_SELECT_COLUMN",EscapedTextFactory.createEscapedText("text/html", "Selectare")},     
        {"TABLE_DETAIL_COLUMN",EscapedTextFactory.createEscapedText("text/html", "Detalii")},        
        {"TABLE_FOCUS_COLUMN",EscapedTextFactory.createEscapedText("text/html", "Focalizare")}, 

        //Sorted Values:
        {"SORTED_ASCENDING", EscapedTextFactory.createEscapedText("text/html", "Sortate \u00een ordine ascendent\u0103")},
        {"SORTED_DESCENDING", EscapedTextFactory.createEscapedText("text/html", "Sortate \u00een ordine descendent\u0103")},

        //Navigation Bar / Scroller:
        {"NAVBAR_SINGLE_BACK_TEXT",EscapedTextFactory.createEscapedText("text/html", "\u00cenapoi")},
        {"NAVBAR_SINGLE_NEXT_TEXT",EscapedTextFactory.createEscapedText("text/html", "Continuare")},
        {"NAVBAR_MULTI_BACK_TEXT", "Anterioarele {0}"},       
        {"NAVBAR_MULTI_NEXT_TEXT", "Urm\u0103toarele {0}"},      

        {"NAVBAR_PREVIOUS_TEXT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru a vizualiza setul anterior")},
        {"NAVBAR_NEXT_TEXT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru a vizualiza setul urm\u0103tor")},
        {"NAVBAR_PREVIOUS_DISABLED_TEXT",EscapedTextFactory.createEscapedText("text/html", "Func\u0163ionalitatea Anterior este dezactivat\u0103")},
        {"NAVBAR_NEXT_DISABLED_TEXT",EscapedTextFactory.createEscapedText("text/html", "Func\u0163ionalitatea Urm\u0103tor este dezactivat\u0103")},
        {"NAVBAR_CHOICE_TEXT",EscapedTextFactory.createEscapedText("text/html", "Selectare set de \u00eenregistr\u0103ri")},
        {"NAVBAR_EARLIER_ROWS_TEXT", "\u00cenainte de {0}"},
        {"NAVBAR_LATER_ROWS_TEXT_TEXT", "Dup\u0103 {0}"},
        {"NAVBAR_PREVIOUS_ROWS_TEXT",EscapedTextFactory.createEscapedText("text/html", "Anterior...")},
        {"NAVBAR_MORE_ROWS_TEXT",EscapedTextFactory.createEscapedText("text/html", "Mai mult...")},
        {"NAVBAR_SHOW_ALL", "Afi\u015fare global\u0103 {0}"},

        // Use MessageFormat syntax for this one:
        {"NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}"},   
        // Use MessageFormat syntax for this one:
        {"NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}"},    
        {"NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}"},      
        {"NAVBAR_STEP_TEXT",EscapedTextFactory.createEscapedText("text/html", "Pasul ")},          
        {"NAVBAR_OF_TEXT",EscapedTextFactory.createEscapedText("text/html", " din ")},         

        //Table Toolbar:
        {"TABLE_ADD_ROW_SINGLE_TEXT",EscapedTextFactory.createEscapedText("text/html", "Ad\u0103ugare r\u00e2nd")},
        {"TABLE_ADD_ROW_MULTI_TEXT", "Ad\u0103ugare {0} r\u00e2nduri "},          
        {"TABLE_TOTAL_ROW_BUTTON_TEXT",EscapedTextFactory.createEscapedText("text/html", "Actualizare")},     
        {"TABLE_TOTAL_ROW_TEXT", EscapedTextFactory.createEscapedText("text/html", "Total")},             

        //Form Icons:
        {"ERROR_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Eroare")},               
        {"WARNING_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Avertisment")},             
        {"INFO_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Info")},           
        {"REQUIRED_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Obligatoriu")},         
        {"FOLDER_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Dosar")},

        //CalendarPopup:
        {"CALENDAR_PREVIOUS_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Luna precedent\u0103")},
        {"CALENDAR_NEXT_MONTH_TIP", EscapedTextFactory.createEscapedText("text/html", "Luna urm\u0103toare")},
        {"CALENDAR_MONTH_CHOICE", EscapedTextFactory.createEscapedText("text/html", "Selectare lun\u0103")},
        {"CALENDAR_YEAR_CHOICE", EscapedTextFactory.createEscapedText("text/html", "Selectare an")},
        {"CALENDAR_TITLE_FORMAT", "{0} {1}"},  

        // CalendarDialog
        {"CANCEL_BUTTON_LABEL", EscapedTextFactory.createEscapedText("text/html", "Renun\u0163are")},
        {"CALENDAR_DIALOG_TITLE", EscapedTextFactory.createEscapedText("text/html", "Selectare dat\u0103")},
        {"CALENDAR_DIALOG_EARLIER", "\u00cenainte de {0}"},
        {"CALENDAR_DIALOG_LATER", "Dup\u0103 {0}"}, 
      
        //DateInput button & dialog:
        {"DATE_BUTTON_TIP", EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru a accesa selectorul de dat\u0103")},
        {"DATE_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "Selectare")},
    
        //Form Validation Formats:
        {"DEFAULT_VALIDATION_FORMAT",
         EscapedTextFactory.createEscapedText("text/html", "Valoare nevalid\u0103:\"%value%\" \u00een \"%label%\".")},
    
        {"NONEMPTY_VALIDATION_FORMAT",
         EscapedTextFactory.createEscapedText("text/html", "Trebuie s\u0103 fie introdus\u0103 o valoare pentru \"%label%\".")},
        {"DECIMAL_VALIDATION_FORMAT", 
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"%value%\" din \"%label%\" nu este un num\u0103r.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS", 
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"{value}\" din \"{label}\" are prea multe cifre pentru \u00eentregi.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS", 
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"{value}\" din \"{label}\" are prea multe cifre pentru zecimale.")},
        {"DECIMAL_VALIDATION_FORMAT_LESS_VALUE",
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"{value}\" din \"{label}\" este prea mare.")},
        {"DECIMAL_VALIDATION_FORMAT_MORE_VALUE",
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"{value}\" din \"{label}\" este prea mic\u0103.")},
        {"DATE_VALIDATION_FORMAT", 
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"%value%\" din \"%label%\" nu este o dat\u0103.")},
        {"TIME_VALIDATION_FORMAT", 
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"%value%\" din \"%label%\" nu este o or\u0103.")},
        {"DATE_TIME_VALIDATION_FORMAT",
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"%value%\" din \"%label%\" nu este de tip dat\u0103-or\u0103.")},
        {"UTF8_VALIDATION_FORMAT",
         EscapedTextFactory.createEscapedText("text/html", "Valoarea \"%value%\" din \"%label%\" este prea lung\u0103.")},
        {"FORM_SUBMIT_ERRORS", 
         EscapedTextFactory.createEscapedText("text/html", "Erori la validarea formularului:")},
   
        //Hide and Show resources:
        {"HIDE_SHOW_DISCLOSED",EscapedTextFactory.createEscapedText("text/html", "Ascundere")},
        {"HIDE_SHOW_UNDISCLOSED",EscapedTextFactory.createEscapedText("text/html", "Afi\u015fare")},
        {"HIDE_SHOW_DISCLOSED_ALT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru a ascunde informa\u0163iile")},
        {"HIDE_SHOW_UNDISCLOSED_ALT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru a afi\u015fa informa\u0163iile")},

        //Message Box: - {0} is replaced with the actual message.
        {"MESSAGE_BOX_LIST_FORMAT", " - {0}"} , 

        //Message Box Types:
        {"ERROR_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Eroare")},                
        {"WARNING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Avertisment")},              
        {"INFORMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Informa\u0163ii")},        
        {"CONFIRMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Confirmare")},          
        {"PROCESSING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Se proceseaz\u0103")},         

        //Selection Shuttle:
        {"SHUTTLE_DESCRIPTION_LABEL", EscapedTextFactory.createEscapedText("text/html", "Descriere") },
        {"SHUTTLE_MOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea tuturor elementelor \u00een alt\u0103 list\u0103")},
        {"SHUTTLE_MOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea elementelor selectate \u00een alt\u0103 list\u0103")},
        {"SHUTTLE_REMOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Eliminarea tuturor elementelor din list\u0103")},
        {"SHUTTLE_REMOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "Eliminarea elementelor selectate din list\u0103")},
        {"SHUTTLE_MOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Mutare global\u0103")},
        {"SHUTTLE_MOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Mutare")}, 
        {"SHUTTLE_REMOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "Eliminare global\u0103")},
        {"SHUTTLE_REMOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "Eliminare")}, 
        {"SHUTTLE_REORDER_UP_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea elementelor selectate la \u00eenceputul listei")},
        {"SHUTTLE_REORDER_UP_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea elementelor selectate cu o pozi\u0163ie mai sus \u00een list\u0103")},
        {"SHUTTLE_REORDER_DOWN_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea elementelor selectate la sf\u00e2r\u015fitul listei")},
        {"SHUTTLE_REORDER_DOWN_ALT", EscapedTextFactory.createEscapedText("text/html", "Mutarea elementelor selectate cu o pozi\u0163ie mai jos \u00een list\u0103")},

        //Skip past navigation:
        {"SKIP_PAST_NAVIGATION_TXT", EscapedTextFactory.createEscapedText("text/html", "Se ignor\u0103 elementele de navigare \u00een con\u0163inutul paginii")},

        //Processing
        {"PROCESSING_ICON_FORMAT", "Finalizat {0}% "},

        //QuickLinks (index)
        {"QUICK_LINKS_RETURN_TOP_ALT", EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru salt la \u00eenceputul paginii")},
        {"QUICK_LINKS_RETURN_TOP_TXT", EscapedTextFactory.createEscapedText("text/html", "Revenire \u00een partea superioar\u0103")},   
        {"QUICK_LINKS_ALT_FORMAT", "Se selecteaz\u0103 pentru salt la \"{0}\" din pagin\u0103"},  

        //Train:
        {"TRAIN_VISITED_TEXT", "{0}: Pasul vizitat anterior"}, 
        {"TRAIN_ACTIVE_TEXT", "{0}: Pasul curent"},        
        {"TRAIN_NEXT_TEXT", "{0}: Pasul urm\u0103tor"},            
        {"TRAIN_MORE_TEXT", EscapedTextFactory.createEscapedText("text/html", "Mai mult")},   
        {"TRAIN_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Anterior")},
    
        //Tabs:
        {"TAB_ACTIVE_TEXT", "{0}: selectat"},                   
        {"TAB_ENABLED_TEXT", "Se selecteaz\u0103 pentru a trece la {0}"},        
        {"TAB_DISABLED_TEXT", "{0}: func\u0163ionalitate dezactivat\u0103"},   

        //Tables:
        {"TABLE_SELECT_ALL_TEXT",EscapedTextFactory.createEscapedText("text/html", "Selectare global\u0103") },
        {"TABLE_SELECT_NONE_TEXT",EscapedTextFactory.createEscapedText("text/html", "F\u0103r\u0103 selectare")  },
        {"TABLE_EXPAND_ALL_TEXT",EscapedTextFactory.createEscapedText("text/html", "Expandare global\u0103")},
        {"TABLE_COLLAPSE_ALL_TEXT",EscapedTextFactory.createEscapedText("text/html", "Restr\u00e2ngere global\u0103")},
        {"TABLE_SHOW_ALL_DETAILS_TEXT",EscapedTextFactory.createEscapedText("text/html", "Afi\u015fare global\u0103 detalii")},
        {"TABLE_HIDE_ALL_DETAILS_TEXT",EscapedTextFactory.createEscapedText("text/html", "Ascundere global\u0103 detalii")},
        {"HGRID_EXPAND_ALT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru expandare")},
        {"HGRID_COLLAPSE_ALT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru restr\u00e2ngere")},
        {"HGRID_FOCUS_ALT",EscapedTextFactory.createEscapedText("text/html", "Se selecteaz\u0103 pentru focalizare")},
        {"HGRID_BREADCRUMB_START_ALT",EscapedTextFactory.createEscapedText("text/html", "\u00cenceputul c\u0103ii ierarhiei")},

        //Search and Select Popup dialog:
        {"SEARCH_AND_SELECT_FORMAT", "C\u0103utare \u015fi selectare: {0}"},
        {"SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html", "C\u0103utare")}, 
        {"SEARCH_BY_TEXT", EscapedTextFactory.createEscapedText("text/html", "C\u0103utare dup\u0103")},
        {"SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html", "Termen c\u0103utare")},
        {"RESULTS_TEXT", EscapedTextFactory.createEscapedText("text/html", "Rezultate")},
        {"LOV_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "C\u0103utare")}        
    };
}
