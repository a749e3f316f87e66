/*
 * Supplies the Russian-locale text for a set of browser UI components as a
 * java.util.ListResourceBundle. Each key is a private String constant whose value is its own
 * identifier. The static contents table pairs each key with one of two kinds of value: an object
 * built by EscapedTextFactory with the "text/html" type, or a plain String pattern holding
 * numbered slots such as {0}. The JDK's ResourceBundle code calls getContents, loads the pairs
 * into its lookup map and answers getObject by key. A key missing here falls through to the
 * bundle's parent, if one exists. The class only stores values and fills no slots.
 */
package oracle.cabo.ui.laf.browser.resource;

/**
 * Russian BLAF resources bundle
 */
public class BLAFBundle_ru extends java.util.ListResourceBundle
{
  /* go button */
  private static final String GO_BUTTON_TEXT = "GO_BUTTON_TEXT";

  /* application switcher */
  private static final String APPLICATION_SWITCHER_TITLE      = "APPLICATION_SWITCHER_TITLE";
  /**
   * Every key constant holds a string equal to its own name, and lookups match on that string
   * value. If a value here changes without the same change wherever the key is requested, that key
   * is no longer found.
   */
  private static final String APPLICATION_SWITCHER_ALT_GOTO   = "APPLICATION_SWITCHER_ALT_GOTO";

  /* browse menu */
  private static final String BROWSE_MENU_TITLE           = "BROWSE_MENU_TITLE";
  /**
   * These keys are private, so they serve only to build the rows below. Code outside this class
   * must ask for the same literal, for example "BROWSE_MENU_CATEGORY_TITLE".
   */
  private static final String BROWSE_MENU_CATEGORY_TITLE  = "BROWSE_MENU_CATEGORY_TITLE";
  private static final String BROWSE_MENU_ITEM_TITLE      = "BROWSE_MENU_ITEM_TITLE";

  /* tip label */
  private static final String TIP_LABEL = "TIP_LABEL";

  /* table - misc */
  private static final String TABLE_SELECT_COLUMN = "TABLE_SELECT_COLUMN";
  private static final String TABLE_DETAIL_COLUMN = "TABLE_DETAIL_COLUMN";
  private static final String TABLE_FOCUS_COLUMN  = "TABLE_FOCUS_COLUMN";
  /**
   * Both sort keys map to fixed wrapped texts with no slots.
   */
  private static final String SORTED_ASCENDING    = "SORTED_ASCENDING";
  private static final String SORTED_DESCENDING   = "SORTED_DESCENDING";

  /* navbar */
  private static final String NAVBAR_SINGLE_BACK_TEXT        = "NAVBAR_SINGLE_BACK_TEXT";
  private static final String NAVBAR_SINGLE_NEXT_TEXT        = "NAVBAR_SINGLE_NEXT_TEXT";
  /**
   * The multi back and next keys map to plain Strings carrying a {0} slot. The single back and
   * next keys above them map to wrapped text instead, so the two pairs differ in value type.
   */
  private static final String NAVBAR_MULTI_BACK_TEXT         = "NAVBAR_MULTI_BACK_TEXT";
  private static final String NAVBAR_MULTI_NEXT_TEXT         = "NAVBAR_MULTI_NEXT_TEXT";
  private static final String NAVBAR_PREVIOUS_TEXT           = "NAVBAR_PREVIOUS_TEXT";
  private static final String NAVBAR_NEXT_TEXT               = "NAVBAR_NEXT_TEXT";
  private static final String NAVBAR_PREVIOUS_DISABLED_TEXT  = "NAVBAR_PREVIOUS_DISABLED_TEXT";
  private static final String NAVBAR_NEXT_DISABLED_TEXT      = "NAVBAR_NEXT_DISABLED_TEXT";  
  private static final String NAVBAR_CHOICE_TEXT             = "NAVBAR_CHOICE_TEXT";
  private static final String NAVBAR_EARLIER_ROWS_TEXT       = "NAVBAR_EARLIER_ROWS_TEXT";
  /**
   * The key string keeps the doubled _TEXT_TEXT ending as it stands. A lookup must spell it
   * exactly this way to reach its "{0}" row.
   */
  private static final String NAVBAR_LATER_ROWS_TEXT_TEXT    = "NAVBAR_LATER_ROWS_TEXT_TEXT";
  private static final String NAVBAR_PREVIOUS_ROWS_TEXT      = "NAVBAR_PREVIOUS_ROWS_TEXT";
  private static final String NAVBAR_MORE_ROWS_TEXT          = "NAVBAR_MORE_ROWS_TEXT";
  /**
   * NAVBAR_SHOW_ALL maps to a plain String with one {0} slot at its end, not to wrapped text.
   */
  private static final String NAVBAR_SHOW_ALL                = "NAVBAR_SHOW_ALL";
  /**
   * The single and multi format keys map to four-slot patterns with no separators of their own,
   * apart from the hyphen in the multi one. Filled in order with a, b, c and d, the single pattern
   * gives "abcd" and the multi pattern gives "a-bcd". Any spacing therefore has to come from the
   * arguments.
   */
  private static final String NAVBAR_SINGLE_FORMAT           = "NAVBAR_SINGLE_FORMAT";
  private static final String NAVBAR_MULTI_FORMAT            = "NAVBAR_MULTI_FORMAT";
  /**
   * The range pattern puts a spaced hyphen between its two slots. Filled with "А" and "Я", it
   * yields "А - Я".
   */
  private static final String NAVBAR_STRING_RANGE_FORMAT     = "NAVBAR_STRING_RANGE_FORMAT";
  /**
   * The step and of texts keep their leading and trailing spaces inside the literal, as "Шаг " and
   * " из ". The spaces are part of the stored value, so trimming them would run these words into
   * any text placed beside them.
   */
  private static final String NAVBAR_STEP_TEXT               = "NAVBAR_STEP_TEXT";
  private static final String NAVBAR_OF_TEXT                 = "NAVBAR_OF_TEXT";


  private static final String TABLE_ADD_ROW_SINGLE_TEXT      = "TABLE_ADD_ROW_SINGLE_TEXT";
  /**
   * The multi-row key maps to a plain String with a {0} slot and a trailing space in the literal.
   * The single-row key above it maps to wrapped text.
   */
  private static final String TABLE_ADD_ROW_MULTI_TEXT       = "TABLE_ADD_ROW_MULTI_TEXT";
  /**
   * The total-row button and total-row label both map to fixed wrapped words with no slots.
   */
  private static final String TABLE_TOTAL_ROW_BUTTON_TEXT    = "TABLE_TOTAL_ROW_BUTTON_TEXT";  
  private static final String TABLE_TOTAL_ROW_TEXT           = "TABLE_TOTAL_ROW_TEXT"; 
  
  /* icons */
  private static final String ERROR_ICON_TEXT        = "ERROR_ICON_TEXT";
  /**
   * The error, warning and info icon keys reuse the same Russian words as ERROR_MESSAGE_TEXT,
   * WARNING_MESSAGE_TEXT and INFORMATION_MESSAGE_TEXT. Each key still gets its own row and its own
   * object, so editing one leaves the other unchanged.
   */
  private static final String WARNING_ICON_TEXT      = "WARNING_ICON_TEXT";
  private static final String INFO_ICON_TEXT         = "INFO_ICON_TEXT";
  private static final String REQUIRED_ICON_TEXT     = "REQUIRED_ICON_TEXT";
  private static final String FOLDER_ICON_TEXT       = "FOLDER_ICON_TEXT";

  /* calendar dialog */
  private static final String CALENDAR_PREVIOUS_MONTH_TIP    = "CALENDAR_PREVIOUS_MONTH_TIP";
  private static final String CALENDAR_NEXT_MONTH_TIP        = "CALENDAR_NEXT_MONTH_TIP";
  private static final String CALENDAR_MONTH_CHOICE          = "CALENDAR_MONTH_CHOICE";
  private static final String CALENDAR_YEAR_CHOICE           = "CALENDAR_YEAR_CHOICE";
  /**
   * CALENDAR_TITLE_FORMAT maps to the plain two-slot pattern "{0} {1}", with one space between the
   * slots.
   */
  private static final String CALENDAR_TITLE_FORMAT          = "CALENDAR_TITLE_FORMAT";
  private static final String CANCEL_BUTTON_LABEL            = "CANCEL_BUTTON_LABEL";
  private static final String CALENDAR_DIALOG_TITLE          = "CALENDAR_DIALOG_TITLE";
  /**
   * The calendar dialog earlier and later keys hold the same literals as the navbar earlier and
   * later row keys. They are kept as separate rows under separate keys, so each can be changed
   * alone.
   */
  private static final String CALENDAR_DIALOG_EARLIER        = "CALENDAR_DIALOG_EARLIER";
  private static final String CALENDAR_DIALOG_LATER          = "CALENDAR_DIALOG_LATER";

  /* date selection */
  private static final String DATE_BUTTON_TIP  = "DATE_BUTTON_TIP";
  /**
   * DATE_BUTTON_TEXT maps to the same word as TABLE_SELECT_COLUMN, but through a separate wrapped
   * object.
   */
  private static final String DATE_BUTTON_TEXT = "DATE_BUTTON_TEXT";

  /* validation */
  private static final String DEFAULT_VALIDATION_FORMAT = "DEFAULT_VALIDATION_FORMAT";
  /**
   * The validation keys map to wrapped texts that contain the literal tokens %value% and %label%
   * inside escaped double quotes. The class stores these tokens unchanged, and nothing here
   * replaces them.
   */
  private static final String NONEMPTY_VALIDATION_FORMAT = "NONEMPTY_VALIDATION_FORMAT";
  
  /**
   * DECIMAL_VALIDATION_FORMAT uses the %value% and %label% tokens. The four decimal keys after it
   * use {value} and {label} braces instead. Each entry's token spelling has to be kept as stored
   * when its text is edited.
   */
  private static final String DECIMAL_VALIDATION_FORMAT = "DECIMAL_VALIDATION_FORMAT";
  /**
   * The long messages for these keys are split with + across source lines. Adjacent literals join
   * into one compile-time constant, so each key still maps to a single string passed once to
   * createEscapedText.
   */
  private static final String DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS = "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS";
  private static final String DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS = "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS";
  private static final String DECIMAL_VALIDATION_FORMAT_LESS_VALUE = "DECIMAL_VALIDATION_FORMAT_LESS_VALUE";
  private static final String DECIMAL_VALIDATION_FORMAT_MORE_VALUE = "DECIMAL_VALIDATION_FORMAT_MORE_VALUE";

  private static final String DATE_VALIDATION_FORMAT = "DATE_VALIDATION_FORMAT";
  private static final String TIME_VALIDATION_FORMAT = "TIME_VALIDATION_FORMAT";
  /**
   * The date-time message joins a literal to a parenthesized literal. Both are constants, so the
   * parentheses change nothing and one joined string is wrapped.
   */
  private static final String DATE_TIME_VALIDATION_FORMAT = "DATE_TIME_VALIDATION_FORMAT";
  
  /**
   * UTF8_VALIDATION_FORMAT uses the same %value% and %label% token style as the date and time
   * entries above it.
   */
  private static final String UTF8_VALIDATION_FORMAT = "UTF8_VALIDATION_FORMAT";
  /**
   * FORM_SUBMIT_ERRORS maps to a fixed wrapped heading that ends in a colon and has no tokens or
   * slots.
   */
  private static final String FORM_SUBMIT_ERRORS = "FORM_SUBMIT_ERRORS";
  
  /* hide/show component */
  private static final String HIDE_SHOW_DISCLOSED  = "HIDE_SHOW_DISCLOSED";
  private static final String HIDE_SHOW_UNDISCLOSED  = "HIDE_SHOW_UNDISCLOSED";
  /**
   * The _ALT variants hold full sentences. They are separate from the short labels of the
   * disclosed and undisclosed keys, so the two can be changed independently.
   */
  private static final String HIDE_SHOW_DISCLOSED_ALT  = "HIDE_SHOW_DISCLOSED_ALT";
  private static final String HIDE_SHOW_UNDISCLOSED_ALT  = "HIDE_SHOW_UNDISCLOSED_ALT";

  /* message box */
  private static final String MESSAGE_BOX_LIST_FORMAT = "MESSAGE_BOX_LIST_FORMAT";
  /**
   * MESSAGE_BOX_LIST_FORMAT, declared just above, is the plain pattern " - {0}". Filled with
   * "Ошибка", it yields " - Ошибка", where the leading space and hyphen come from the pattern. The
   * message keys that follow map to fixed wrapped words.
   */
  private static final String ERROR_MESSAGE_TEXT        = "ERROR_MESSAGE_TEXT";
  private static final String WARNING_MESSAGE_TEXT      = "WARNING_MESSAGE_TEXT";
  private static final String INFORMATION_MESSAGE_TEXT  = "INFORMATION_MESSAGE_TEXT";
  private static final String CONFIRMATION_MESSAGE_TEXT = "CONFIRMATION_MESSAGE_TEXT";
  private static final String PROCESSING_MESSAGE_TEXT   = "PROCESSING_MESSAGE_TEXT";

  /* shuttle */
  private static final String SHUTTLE_DESCRIPTION_LABEL = "SHUTTLE_DESCRIPTION_LABEL";
  /**
   * The shuttle keys come in two forms: the _ALT keys map to full sentences and the _TXT keys to
   * short labels. Every shuttle entry, including the description label, is wrapped text with no
   * slots.
   */
  private static final String SHUTTLE_MOVE_ALL_ALT = "SHUTTLE_MOVE_ALL_ALT";
  private static final String SHUTTLE_MOVE_ALT = "SHUTTLE_MOVE_ALT";
  private static final String SHUTTLE_REMOVE_ALL_ALT = "SHUTTLE_REMOVE_ALL_ALT";
  private static final String SHUTTLE_REMOVE_ALT = "SHUTTLE_REMOVE_ALT";
  private static final String SHUTTLE_MOVE_ALL_TXT = "SHUTTLE_MOVE_ALL_TXT";
  private static final String SHUTTLE_MOVE_TXT = "SHUTTLE_MOVE_TXT";
  private static final String SHUTTLE_REMOVE_ALL_TXT = "SHUTTLE_REMOVE_ALL_TXT";
  private static final String SHUTTLE_REMOVE_TXT = "SHUTTLE_REMOVE_TXT";  
  /**
   * The four reorder keys come only in _ALT form. None of the keys declared here is a _TXT
   * counterpart for them.
   */
  private static final String SHUTTLE_REORDER_UP_ALL_ALT = "SHUTTLE_REORDER_UP_ALL_ALT";
  private static final String SHUTTLE_REORDER_UP_ALT = "SHUTTLE_REORDER_UP_ALT";
  private static final String SHUTTLE_REORDER_DOWN_ALL_ALT = "SHUTTLE_REORDER_DOWN_ALL_ALT";
  private static final String SHUTTLE_REORDER_DOWN_ALT = "SHUTTLE_REORDER_DOWN_ALT";

  /* miscellaneous */
  private static final String SKIP_PAST_NAVIGATION_TXT = "SKIP_PAST_NAVIGATION_TXT";
  /**
   * PROCESSING_ICON_FORMAT maps to the plain pattern "{0}% выполнено". A value of 40 in the slot
   * gives "40% выполнено", and the percent sign outside the braces stays as literal text.
   */
  private static final String PROCESSING_ICON_FORMAT = "PROCESSING_ICON_FORMAT";
  private static final String QUICK_LINKS_RETURN_TOP_ALT = "QUICK_LINKS_RETURN_TOP_ALT";
  private static final String QUICK_LINKS_RETURN_TOP_TXT = "QUICK_LINKS_RETURN_TOP_TXT";
  /**
   * QUICK_LINKS_ALT_FORMAT is a plain String whose {0} slot sits inside escaped double quotes, so
   * a filled-in name appears quoted. The two return-top keys above it map to wrapped text.
   */
  private static final String QUICK_LINKS_ALT_FORMAT = "QUICK_LINKS_ALT_FORMAT";

  /* train stations */
  private static final String TRAIN_VISITED_TEXT = "TRAIN_VISITED_TEXT";
  /**
   * The visited, active and next train keys map to plain patterns that begin with "{0}: ". Filled
   * with "Адрес", the active pattern gives "Адрес: Активный шаг". The more and previous train keys
   * map to wrapped text without slots.
   */
  private static final String TRAIN_ACTIVE_TEXT = "TRAIN_ACTIVE_TEXT";
  private static final String TRAIN_NEXT_TEXT = "TRAIN_NEXT_TEXT";
  private static final String TRAIN_MORE_TEXT = "TRAIN_MORE_TEXT";
  private static final String TRAIN_PREVIOUS_TEXT = "TRAIN_PREVIOUS_TEXT";

  /* tab set */
  private static final String TAB_ACTIVE_TEXT = "TAB_ACTIVE_TEXT";
  /**
   * All three tab keys map to plain patterns with one {0} slot. The slot ends the sentence for the
   * active and enabled keys and sits mid-sentence for the disabled key.
   */
  private static final String TAB_ENABLED_TEXT = "TAB_ENABLED_TEXT";
  private static final String TAB_DISABLED_TEXT = "TAB_DISABLED_TEXT";

  /* table - selection, expansion and details */
  
  private static final String TABLE_SELECT_ALL_TEXT = "TABLE_SELECT_ALL_TEXT";
  private static final String TABLE_SELECT_NONE_TEXT = "TABLE_SELECT_NONE_TEXT";
  private static final String TABLE_EXPAND_ALL_TEXT = "TABLE_EXPAND_ALL_TEXT";
  /**
   * The select, expand, collapse and detail keys for tables all map to fixed wrapped texts with no
   * slots.
   */
  private static final String TABLE_COLLAPSE_ALL_TEXT = "TABLE_COLLAPSE_ALL_TEXT";
  private static final String TABLE_SHOW_ALL_DETAILS_TEXT = "TABLE_SHOW_ALL_DETAILS_TEXT";
  private static final String TABLE_HIDE_ALL_DETAILS_TEXT = "TABLE_HIDE_ALL_DETAILS_TEXT";

  /**
   * The HGRID alt-text keys map to wrapped text with no {0} slot, so this bundle inserts no node
   * name into them.
   */
  private static final String HGRID_EXPAND_ALT = "HGRID_EXPAND_ALT";
  private static final String HGRID_COLLAPSE_ALT = "HGRID_COLLAPSE_ALT";
  private static final String HGRID_FOCUS_ALT = "HGRID_FOCUS_ALT";
  private static final String HGRID_BREADCRUMB_START_ALT = "HGRID_BREADCRUMB_START_ALT"; 

  /* search and select */
  private static final String SEARCH_AND_SELECT_FORMAT = "SEARCH_AND_SELECT_FORMAT";

  /* search and select panel */
  private static final String SEARCH_TEXT = "SEARCH_TEXT";
  /**
   * Each search panel key maps to wrapped text. In this part of the table,
   * SEARCH_AND_SELECT_FORMAT is the only plain pattern: "Найти и выделить: {0}".
   */
  private static final String SEARCH_BY_TEXT = "SEARCH_BY_TEXT";
  private static final String SEARCH_FIELD_SHORT_DESC_TEXT = "SEARCH_FIELD_SHORT_DESC_TEXT";
  private static final String RESULTS_TEXT = "RESULTS_TEXT";
  /**
   * LOV_BUTTON_TEXT gives the last row of contents, so no trailing comma follows its entry.
   */
  private static final String LOV_BUTTON_TEXT = "LOV_BUTTON_TEXT";

  /**
   * Each row is a two-element array, key then value, which is the form ListResourceBundle expects
   * from getContents. The table is built once, at class initialization, so every
   * EscapedTextFactory call below runs then and its result is shared. Row order does not matter.
   * The JDK loader puts rows into a map in array order, so a repeated key keeps its last value,
   * and a null key or value throws NullPointerException. Plain String values can be read with
   * getString. Wrapped values need getObject, because getString casts to String and would throw
   * ClassCastException.
   */
  static final Object[][] contents = 
	{
	  {GO_BUTTON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Начать")},

      {APPLICATION_SWITCHER_TITLE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переключение между приложениями")},

      {APPLICATION_SWITCHER_ALT_GOTO,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Перейти в выбранное приложение")},

      {BROWSE_MENU_TITLE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Обзор")},

      {BROWSE_MENU_CATEGORY_TITLE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Категории")},

      {BROWSE_MENU_ITEM_TITLE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Элементы")},

      {TIP_LABEL,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "СОВЕТ")},

      {TABLE_SELECT_COLUMN,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать")},

      {TABLE_DETAIL_COLUMN,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Сведения")},

      {TABLE_FOCUS_COLUMN,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Фокус")},

      {SORTED_ASCENDING,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Сортировка по возрастанию")},

      {SORTED_DESCENDING,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Сортировка по убыванию")},

      {NAVBAR_SINGLE_BACK_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Назад")},

      {NAVBAR_SINGLE_NEXT_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Следующ.")},

      {NAVBAR_MULTI_BACK_TEXT,
		"Предыдущ. {0}"},

      {NAVBAR_MULTI_NEXT_TEXT,
		"Следующ. {0}"},

      {NAVBAR_PREVIOUS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для просмотра предыдущего набора")},

      {NAVBAR_NEXT_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для просмотра следующего набора")},

      {NAVBAR_PREVIOUS_DISABLED_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Возможность выбора предыдущего набора отключена")},

      {NAVBAR_NEXT_DISABLED_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Возможность выбора следующего набора отключена")},

      {NAVBAR_CHOICE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать набор записей")},

      {NAVBAR_EARLIER_ROWS_TEXT,
		"Перед {0}"},
		
      {NAVBAR_LATER_ROWS_TEXT_TEXT,
		"После {0}"},

      {NAVBAR_PREVIOUS_ROWS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Предыдущ. ...")},

      {NAVBAR_MORE_ROWS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Дополнительно...")},

      {NAVBAR_SHOW_ALL, "Отображать все {0}"},

      {NAVBAR_SINGLE_FORMAT, "{0}{1}{2}{3}"},
      {NAVBAR_MULTI_FORMAT, "{0}-{1}{2}{3}"},
      {NAVBAR_STRING_RANGE_FORMAT, "{0} - {1}"},
      {NAVBAR_STEP_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Шаг ")},
      {NAVBAR_OF_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 " из ")},

      {TABLE_ADD_ROW_SINGLE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Добавить другую строку")},

      {TABLE_ADD_ROW_MULTI_TEXT,
		"Добавить {0} строк "},

      {TABLE_TOTAL_ROW_BUTTON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Обновить")},

      {TABLE_TOTAL_ROW_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Всего")},

      {ERROR_ICON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Ошибка")},

      {WARNING_ICON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Предупреждение")},

      {INFO_ICON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Информация")},

      {REQUIRED_ICON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Обязательно")},

      {FOLDER_ICON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Папка")},

      {CALENDAR_PREVIOUS_MONTH_TIP,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Предыдущий месяц")},

      {CALENDAR_NEXT_MONTH_TIP,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Следующий месяц")},

      {CALENDAR_MONTH_CHOICE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать месяц")},

      {CALENDAR_YEAR_CHOICE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать год")},

      {CALENDAR_TITLE_FORMAT, "{0} {1}"},

      {CANCEL_BUTTON_LABEL,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Отмена")},

      {CALENDAR_DIALOG_TITLE,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать дату")},

      {CALENDAR_DIALOG_EARLIER,
		"Перед {0}"},

      {CALENDAR_DIALOG_LATER,
		"После {0}"},

      {DATE_BUTTON_TIP,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для доступа к инструменту выбора дат")},

      {DATE_BUTTON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выбрать")},

      {DEFAULT_VALIDATION_FORMAT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Недопустимое значение:\"%value%\" в \"%label%\".")},

      {NONEMPTY_VALIDATION_FORMAT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Для \"%label%\" должно быть введено значение.")},


    {DECIMAL_VALIDATION_FORMAT,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	   "Значение \"%value%\" в \"%label%\" не является числом.")},
    {DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	  "Значение \"{value}\" в \"{label}\" содержит " +
      "слишком много разрядов в целой части числа.")},
    {DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	   "Значение \"{value}\" в \"{label}\" содержит " +
      "слишком много разрядов в дробной части числа.")},
    {DECIMAL_VALIDATION_FORMAT_LESS_VALUE,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	 "Недопустимо большое значение \"{value}\" в \"{label}\".")},
    {DECIMAL_VALIDATION_FORMAT_MORE_VALUE,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	   "Недопустимо малое значение \"{value}\" в \"{label}\".")},

    {DATE_VALIDATION_FORMAT,
	 oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Значение \"%value%\" в \"%label%\" не является датой.")},
    {TIME_VALIDATION_FORMAT,
	 oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Значение \"%value%\" в \"%label%\" не является временем.")},
    {DATE_TIME_VALIDATION_FORMAT,
	 oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Значение \"%value%\" в \"%label%\" не является датой и " +
           ("временем."))},
    {UTF8_VALIDATION_FORMAT,
     oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
       "text/html",
	   "Недопустимо большая длина значения \"%value%\" в \"%label%\".")},

    {FORM_SUBMIT_ERRORS,
	 oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Ошибки при проверке формы:")},

      {HIDE_SHOW_DISCLOSED,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Скрыть")},

      {HIDE_SHOW_UNDISCLOSED,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Отобразить")},

      {HIDE_SHOW_DISCLOSED_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите, чтобы скрыть информацию")},

      {HIDE_SHOW_UNDISCLOSED_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите, чтобы отобразить информацию")},

      {MESSAGE_BOX_LIST_FORMAT, " - {0}"},

      {ERROR_MESSAGE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Ошибка")},

      {WARNING_MESSAGE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Предупреждение")},

      {INFORMATION_MESSAGE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Информация")},

      {CONFIRMATION_MESSAGE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Подтверждение")},

      {PROCESSING_MESSAGE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выполняется обработка")},

      {SHUTTLE_DESCRIPTION_LABEL,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Описание")},

      {SHUTTLE_MOVE_ALL_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить все элементы в другой список")},

      {SHUTTLE_MOVE_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить выбранные элементы в другой список")},

      {SHUTTLE_REMOVE_ALL_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Удалить все элементы из списка")},

      {SHUTTLE_REMOVE_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Удалить выбранные элементы из списка")},

      {SHUTTLE_MOVE_ALL_TXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить все")},

      {SHUTTLE_MOVE_TXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить")},

      {SHUTTLE_REMOVE_ALL_TXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Изъять все")},

      {SHUTTLE_REMOVE_TXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Удалить")},

      {SHUTTLE_REORDER_UP_ALL_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить выбранные элементы в начало списка")},

      {SHUTTLE_REORDER_UP_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить выбранные элементы на одну позицию вверх в списке")},

      {SHUTTLE_REORDER_DOWN_ALL_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить выбранные элементы в конец списка")},

      {SHUTTLE_REORDER_DOWN_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Переместить выбранные элементы на одну позицию вниз в списке")},

      {SKIP_PAST_NAVIGATION_TXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Пропустить элементы навигации и перейти к содержимому страницы")},

      {PROCESSING_ICON_FORMAT, "{0}% выполнено"},

	  {
        QUICK_LINKS_RETURN_TOP_ALT,
	    oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		  "text/html",
		  "Выберите для перехода в начало страницы")
      },

      {
        QUICK_LINKS_RETURN_TOP_TXT,
	    oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		  "text/html",
		  "Вернуться в начало")
      },

      {
        QUICK_LINKS_ALT_FORMAT,
	    "Выберите для перехода к \"{0}\" на странице"
      },

	  {TRAIN_VISITED_TEXT, "{0}: Ранее посещенный шаг"},
      {TRAIN_ACTIVE_TEXT, "{0}: Активный шаг"},
      {TRAIN_NEXT_TEXT,  "{0}: Следующий шаг"},
      {TRAIN_MORE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Дополнительно")},
      {TRAIN_PREVIOUS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Предыдущ.")},

      {TAB_ACTIVE_TEXT,  "сейчас выбран {0}"},
      {TAB_ENABLED_TEXT, "Выберите для перехода к {0}"},
      {TAB_DISABLED_TEXT, "Возможность {0} отключена"},

      {TABLE_SELECT_ALL_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выделить все")},

      {TABLE_SELECT_NONE_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Отмена выбора")},

      {TABLE_EXPAND_ALL_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Развернуть все")},

      {TABLE_COLLAPSE_ALL_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Свернуть все")},

      {TABLE_SHOW_ALL_DETAILS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Отображать все сведения")},

      {TABLE_HIDE_ALL_DETAILS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Скрыть все сведения")},

      {HGRID_EXPAND_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для развертывания")},

      {HGRID_COLLAPSE_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для свертывания")},

      {HGRID_FOCUS_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Выберите для передачи управления на")},

      {HGRID_BREADCRUMB_START_ALT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Начало маршрута в иерархии")},

      {SEARCH_AND_SELECT_FORMAT, "Найти и выделить: {0}"},
      {SEARCH_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Поиск")},
      {SEARCH_BY_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Искать по")},
      {SEARCH_FIELD_SHORT_DESC_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Условие поиска")},
      {RESULTS_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Результаты")},
      {LOV_BUTTON_TEXT,
	   oracle.cabo.ui.io.EscapedTextFactory.createEscapedText(
		 "text/html",
		 "Найти")}
	};

  /**
   * ListResourceBundle calls this the first time a lookup reaches this bundle instance and builds
   * its lookup map from the rows. Later lookups use that map, so changes made to the array after
   * loading are not seen by an already-loaded instance.
   */
  public Object[][] getContents()
	{
	  // Returns the shared static array itself rather than a copy, so every instance of this
	  // bundle loads the same rows and the same value objects.
	  return contents;
	}
}
