/*
 * Supplies the Arabic text for the browser look-and-feel as key/value pairs that the standard
 * ListResourceBundle lookup serves. Each row pairs a key with either a value built by
 * EscapedTextFactory with the "text/html" type or a plain String pattern that holds numbered
 * placeholders such as {0}. The static table is built once when the class initializes, so every
 * createEscapedText call runs a single time, not once per lookup. ResourceBundle.getBundle picks
 * this class by its "_ar" suffix for an Arabic locale. A key missing here is then looked up in the
 * parent bundle that ResourceBundle links in.
 */
package oracle.cabo.ui.laf.browser.resource;

import java.util.ListResourceBundle;

import oracle.cabo.ui.io.EscapedTextFactory;

/**
  *  Browser resource bundle containing strings that will be translated.
 */
public class BLAFBundle_ar extends ListResourceBundle {


  /**
   * Two-dimensional array of Object. The first
   * element of each row is a key; the second
   * element is the value corresponding to that key.
   */
  static final Object[][] contents = {
                                           { "GO_BUTTON_TEXT",  EscapedTextFactory.createEscapedText("text/html", "انتقال")},
                                           { "APPLICATION_SWITCHER_TITLE",  EscapedTextFactory.createEscapedText("text/html", "تبديل التطبيقات")},
                                           { "APPLICATION_SWITCHER_ALT_GOTO",  EscapedTextFactory.createEscapedText("text/html", "الانتقال إلى التطبيق المختار")},
                                           { "BROWSE_MENU_TITLE",  EscapedTextFactory.createEscapedText("text/html", "استعراض")},
                                           { "BROWSE_MENU_CATEGORY_TITLE",  EscapedTextFactory.createEscapedText("text/html", "فئات")},
                                           { "BROWSE_MENU_ITEM_TITLE",  EscapedTextFactory.createEscapedText("text/html", "عناصر")},
                                           { "TIP_LABEL",  EscapedTextFactory.createEscapedText("text/html", "نصيحة")},
                                           { "TABLE_SELECT_COLUMN",  EscapedTextFactory.createEscapedText("text/html", "اختيار")},
                                           { "TABLE_DETAIL_COLUMN",  EscapedTextFactory.createEscapedText("text/html", "التفاصيل")},
                                           { "TABLE_FOCUS_COLUMN",  EscapedTextFactory.createEscapedText("text/html", "نقطة التركيز")},
                                           { "SORTED_ASCENDING",  EscapedTextFactory.createEscapedText("text/html", "الفرز بترتيب تصاعدي")},
                                           { "SORTED_DESCENDING",  EscapedTextFactory.createEscapedText("text/html", "الفرز بترتيب تنازلي")},
                                           { "NAVBAR_SINGLE_BACK_TEXT",  EscapedTextFactory.createEscapedText("text/html", "السابق")},
                                           { "NAVBAR_SINGLE_NEXT_TEXT",  EscapedTextFactory.createEscapedText("text/html", "التالي")},
                                           { "NAVBAR_MULTI_BACK_TEXT", "{0} السابق" },
                                           { "NAVBAR_MULTI_NEXT_TEXT", "{0} التالي" },
                                           { "NAVBAR_PREVIOUS_TEXT",  EscapedTextFactory.createEscapedText("text/html", "الاختيار لعرض المجموعة السابقة")},
                                           { "NAVBAR_NEXT_TEXT",  EscapedTextFactory.createEscapedText("text/html", "الاختيار لعرض المجموعة التالية")},
                                           { "NAVBAR_PREVIOUS_DISABLED_TEXT",  EscapedTextFactory.createEscapedText("text/html", "تم تعطيل الوظيفة السابقة")},
                                           { "NAVBAR_NEXT_DISABLED_TEXT",  EscapedTextFactory.createEscapedText("text/html", "الوظيفة التالية معطلة")},
                                           { "NAVBAR_CHOICE_TEXT",  EscapedTextFactory.createEscapedText("text/html", "اختيار مجموعة السجلات")},
                                           { "NAVBAR_EARLIER_ROWS_TEXT", "قبل {0}" },
                                           { "NAVBAR_LATER_ROWS_TEXT_TEXT", "بعد {0}" },
                                           { "NAVBAR_PREVIOUS_ROWS_TEXT",  EscapedTextFactory.createEscapedText("text/html", "السابق...")},
                                           { "NAVBAR_MORE_ROWS_TEXT",  EscapedTextFactory.createEscapedText("text/html", "المزيد...")},
                                           { "NAVBAR_SHOW_ALL", "إظهار كل {0}" },
                                           { "NAVBAR_SINGLE_FORMAT", "{0}{1}{2}{3}" },
                                           { "NAVBAR_MULTI_FORMAT", "{0}-{1}{2}{3}" },
                                           { "NAVBAR_STRING_RANGE_FORMAT", "{0} - {1}" },
                                           { "NAVBAR_STEP_TEXT", EscapedTextFactory.createEscapedText("text/html", "الخطوة ") },
                                           { "NAVBAR_OF_TEXT", EscapedTextFactory.createEscapedText("text/html", " من ") },
                                           { "TABLE_ADD_ROW_SINGLE_TEXT",  EscapedTextFactory.createEscapedText("text/html", "إضافة صف آخر")},
                                           { "TABLE_ADD_ROW_MULTI_TEXT", "إضافة {0} صف (صفوف) " },
                                           { "TABLE_TOTAL_ROW_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "تحديث")},
                                           { "TABLE_TOTAL_ROW_TEXT", EscapedTextFactory.createEscapedText("text/html", "الإجمالي")},
                                           { "ERROR_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "خطأ")},
                                           { "WARNING_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "تحذير")},
                                           { "INFO_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "معلومات")},
                                           { "REQUIRED_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "ضروري")},
                                           { "FOLDER_ICON_TEXT", EscapedTextFactory.createEscapedText("text/html", "مجلد")},
                                           { "CALENDAR_PREVIOUS_MONTH_TIP",  EscapedTextFactory.createEscapedText("text/html", "الشهر السابق")},
                                           { "CALENDAR_NEXT_MONTH_TIP",  EscapedTextFactory.createEscapedText("text/html", "الشهر التالي")},
                                           { "CALENDAR_MONTH_CHOICE",  EscapedTextFactory.createEscapedText("text/html", "اختيار الشهر")},
                                           { "CALENDAR_YEAR_CHOICE",  EscapedTextFactory.createEscapedText("text/html", "اختيار السنة")},
                                           { "CALENDAR_TITLE_FORMAT", "{0} {1}" },
                                           { "CANCEL_BUTTON_LABEL", EscapedTextFactory.createEscapedText("text/html", "إلغاء")},
                                           { "CALENDAR_DIALOG_TITLE",  EscapedTextFactory.createEscapedText("text/html", "انتقاء تاريخ")},
                                           { "CALENDAR_DIALOG_EARLIER", "قبل {0}" },
                                           { "CALENDAR_DIALOG_LATER", "بعد {0}" },
                                           { "DATE_BUTTON_TIP",  EscapedTextFactory.createEscapedText("text/html", "الاختيار للوصول إلى منتقي التاريخ")},
                                           { "DATE_BUTTON_TEXT",  EscapedTextFactory.createEscapedText("text/html", "انتقاء")},
                                           { "DEFAULT_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "قيمة غير صالحة:\"%value%\" في \"%label%\".")},
                                           { "NONEMPTY_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "يجب إدخال قيمة لـ \"%label%\".")},
                                           { "DECIMAL_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"%value%\" في \"%label%\" ليست رقمًا.")},
                                           { "DECIMAL_VALIDATION_FORMAT_LESS_INT_DIGITS",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"{value}\" في \"{label}\" تحتوي على العديد من الأعداد الصحيحة.")},
                                           { "DECIMAL_VALIDATION_FORMAT_LESS_FRACT_DIGITS",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"{value}\" في \"{label}\" تحتوي على العديد من الكسور.")},
                                           { "DECIMAL_VALIDATION_FORMAT_LESS_VALUE",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"{value}\" في \"{label}\" كبيرة للغاية.")},
                                           { "DECIMAL_VALIDATION_FORMAT_MORE_VALUE",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"{value}\" في \"{label}\" صغيرة للغاية.")},
                                           { "DATE_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"%value%\" في \"%label%\" ليست تاريخًا.")},
                                           { "TIME_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"%value%\" في \"%label%\" ليست وقتًا.")},
                                           { "DATE_TIME_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"%value%\" في \"%label%\" ليست وقتًا وتاريخًا.")},
                                           { "UTF8_VALIDATION_FORMAT",  EscapedTextFactory.createEscapedText("text/html", "القيمة \"%value%\" في \"%label%\" طويلة للغاية.")},
                                           { "FORM_SUBMIT_ERRORS",  EscapedTextFactory.createEscapedText("text/html", "مرات فشل تدقيق النموذج:")},
                                           { "HIDE_SHOW_DISCLOSED", EscapedTextFactory.createEscapedText("text/html", "إخفاء")},
                                           { "HIDE_SHOW_UNDISCLOSED", EscapedTextFactory.createEscapedText("text/html", "إظهار")},
                                           { "HIDE_SHOW_DISCLOSED_ALT",  EscapedTextFactory.createEscapedText("text/html", "الاختيار لإخفاء المعلومات")},
                                           { "HIDE_SHOW_UNDISCLOSED_ALT",  EscapedTextFactory.createEscapedText("text/html", "الاختيار لإظهار المعلومات")},
                                           { "MESSAGE_BOX_LIST_FORMAT", " - {0}" },
                                           { "ERROR_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "خطأ")},
                                           { "WARNING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "تحذير")},
                                           { "INFORMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "معلومات")},
                                           { "CONFIRMATION_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "تأكيد")},
                                           { "PROCESSING_MESSAGE_TEXT", EscapedTextFactory.createEscapedText("text/html", "جاري المعالجة")},
                                           { "SHUTTLE_DESCRIPTION_LABEL", EscapedTextFactory.createEscapedText("text/html", "الوصف")},
                                           { "SHUTTLE_MOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "نقل كل العناصر إلى قائمة أخرى")},
                                           { "SHUTTLE_MOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "نقل العناصر المختارة إلى قائمة أخرى")},
                                           { "SHUTTLE_REMOVE_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "إزالة كل العناصر من القائمة")},
                                           { "SHUTTLE_REMOVE_ALT", EscapedTextFactory.createEscapedText("text/html", "إزالة العناصر المختارة من القائمة")},
                                           { "SHUTTLE_MOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "نقل الكل")},
                                           { "SHUTTLE_MOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "نقل")},
                                           { "SHUTTLE_REMOVE_ALL_TXT", EscapedTextFactory.createEscapedText("text/html", "إزالة الكل")},
                                           { "SHUTTLE_REMOVE_TXT", EscapedTextFactory.createEscapedText("text/html", "إزالة")},
                                           { "SHUTTLE_REORDER_UP_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "نقل العناصر المختارة إلى أعلى القائمة")},
                                           { "SHUTTLE_REORDER_UP_ALT", EscapedTextFactory.createEscapedText("text/html", "نقل العناصر المختارة إلى الأعلى بمقدار عنصر واحد في القائمة")},
                                           { "SHUTTLE_REORDER_DOWN_ALL_ALT", EscapedTextFactory.createEscapedText("text/html", "نقل العناصر إلى أسفل القائمة")},
                                           { "SHUTTLE_REORDER_DOWN_ALT", EscapedTextFactory.createEscapedText("text/html", "تقل العناصر المختارة إلى الأسفل بمقدار عنصر واحد في القائمة")},
                                           { "SKIP_PAST_NAVIGATION_TXT", EscapedTextFactory.createEscapedText("text/html", "تخطي عناصر الاستكشاف إلى محتويات الصفحة")},
                                           { "PROCESSING_ICON_FORMAT", "اكتمل {0}%" },
                                           { "QUICK_LINKS_RETURN_TOP_ALT", EscapedTextFactory.createEscapedText("text/html", "الاختيار للانتقال إلى قمة الصفحة")},
                                           { "QUICK_LINKS_RETURN_TOP_TXT", EscapedTextFactory.createEscapedText("text/html", "الرجوع إلى الأعلى")},
                                           { "QUICK_LINKS_ALT_FORMAT", "الاختيار للانتقال إلى \"{0}\" ضمن الصفحة" },
                                           { "TRAIN_VISITED_TEXT", "{0}: خطوة تمت زيارتها سابقًا" },
                                           { "TRAIN_ACTIVE_TEXT", "{0}: خطوة نشطة" },
                                           { "TRAIN_NEXT_TEXT", "{0}: الخطوة التالية" },
                                           { "TRAIN_MORE_TEXT", EscapedTextFactory.createEscapedText("text/html", "المزيد")},
                                           { "TRAIN_PREVIOUS_TEXT", EscapedTextFactory.createEscapedText("text/html", "السابق")},
                                           { "TAB_ACTIVE_TEXT", "{0} محدد حاليًا" },
                                           { "TAB_ENABLED_TEXT", "الاختيار للانتقال إلى {0}" },
                                           { "TAB_DISABLED_TEXT", "تم تعطيل الوظيفة {0}" },
                                           { "TABLE_SELECT_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "اختيار الكل")},
                                           { "TABLE_SELECT_NONE_TEXT", EscapedTextFactory.createEscapedText("text/html", "اختيار لا شيء")},
                                           { "TABLE_EXPAND_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "توسيع الكل")},
                                           { "TABLE_COLLAPSE_ALL_TEXT", EscapedTextFactory.createEscapedText("text/html", "طي الكل")},
                                           { "TABLE_SHOW_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "إظهار كل التفاصيل")},
                                           { "TABLE_HIDE_ALL_DETAILS_TEXT", EscapedTextFactory.createEscapedText("text/html", "إخفاء كل التفاصيل")},
                                           { "HGRID_EXPAND_ALT", EscapedTextFactory.createEscapedText("text/html", "الاختيار للتوسيع")},
                                           { "HGRID_COLLAPSE_ALT", EscapedTextFactory.createEscapedText("text/html", "الاختيار للطي")},
                                           { "HGRID_FOCUS_ALT", EscapedTextFactory.createEscapedText("text/html", "الاختيار للتركيز")},
                                           { "HGRID_BREADCRUMB_START_ALT", EscapedTextFactory.createEscapedText("text/html", "بداية مسار التدرج")},
                                           { "SEARCH_AND_SELECT_FORMAT", "بحث واختيار: {0}" },
                                           { "SEARCH_TEXT", EscapedTextFactory.createEscapedText("text/html", "بحث")},
                                           { "SEARCH_BY_TEXT", EscapedTextFactory.createEscapedText("text/html", "بحث حسب")},
                                           { "SEARCH_FIELD_SHORT_DESC_TEXT", EscapedTextFactory.createEscapedText("text/html", "مصطلح البحث")},
                                           { "RESULTS_TEXT", EscapedTextFactory.createEscapedText("text/html", "النتائج")},
                                           { "LOV_BUTTON_TEXT", EscapedTextFactory.createEscapedText("text/html", "بحث عن")},
  };

  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into its internal map,
   * so a null key or value in any row makes that load fail with a NullPointerException, and a
   * repeated key leaves only its last value. Since the table mixes two value kinds, callers read
   * entries through getObject; getString casts to String, so it suits only the plain pattern rows
   * such as NAVBAR_MULTI_BACK_TEXT. Those patterns keep placeholders like {0} for the caller to
   * fill, while the validation rows use %value% and %label% or {value} and {label} markers
   * instead.
   */
  public Object[][] getContents() {

    // Returns the shared static table itself rather than building a new one, so the entries made
    // at class initialization are the ones the bundle loads.
    return contents;
  }
}
