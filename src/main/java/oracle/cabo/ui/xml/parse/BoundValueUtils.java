package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;
import oracle.cabo.ui.data.bind.NestedBoundValue;
import oracle.cabo.ui.data.bind.ToBooleanBoundValue;
import oracle.cabo.ui.data.bind.ToCharacterBoundValue;
import oracle.cabo.ui.data.bind.ToIntegerBoundValue;

import org.xml.sax.Attributes;

/**
 * Utility methods for parsing data bound XML documents.
 */
public class BoundValueUtils
{
  /**
   * Returns true if the namespace can hold data bound attributes.
   */
  public static boolean isDataBoundAttribute(String namespace)
  {
    // These three namespaces are the same ones getDataBoundAttribute searches, so an attribute
    // counts as data bound in exactly the namespaces where it can be read.
    return "http://xmlns.oracle.com/uix/ui".equals(namespace) ||
           "http://bali.us.oracle.com/cabo/marlin".equals(namespace) ||
           "http://xmlns.oracle.com/cabo/marlin".equals(namespace);
  }

 
  /**
   * Logs a warning if the specified attribute is data bound.
   */
  public static void warnOfUnsupportedDataBoundAttribute(
    ParseContext context,
    Attributes   attributes,
    String       name
    )
  {
    // Only a namespace-qualified form triggers the warning. A plain unqualified attribute with the
    // same name is ignored here.
    String value = getDataBoundAttribute(attributes, name);
    if (value != null)
    {
      ParseErrorUtils.log(context, "Attribute \""  + name + "\" " +
                          "cannot be databound", null,
                          1);
    }
  }
    
  /**
   * Gets the attribute value from either uix:, marlin: or cabo
   * namespaces. If available, the uix: value is returned, otherwise
   * the cabo: value is returned if available, otherwise the marlin
   * value is returned.
   */
  public static String getDataBoundAttribute(
    Attributes attributes,
    String     localName
    )
  {
    // Lookup order is the uix namespace first, then bali.us.oracle.com/cabo/marlin, then
    // xmlns.oracle.com/cabo/marlin. The first non-null value wins, and null is returned when none
    // is present.
    String uixValue = attributes.getValue(
      "http://xmlns.oracle.com/uix/ui", localName);
    
    if (uixValue != null)
      return uixValue;

    String cabo1Value = attributes.getValue(
      "http://bali.us.oracle.com/cabo/marlin", localName);
    
    if (cabo1Value != null)
      return cabo1Value;

    return attributes.getValue(
      "http://xmlns.oracle.com/cabo/marlin", localName);
  }

  /**
   * Creates the BoundValue to represent the specified data binding
   * expression and default object.
   */
  public static BoundValue createBoundValue(
    ParseContext context,
    String       expression,
    Object       defaultValue)
  {
    if (expression == null)
      return null;

    // The value may come back null, for an empty expression or mismatched parens. It is still
    // wrapped when a default is given.
    BoundValue value = _sCreateBoundValue(context, expression);

    if (defaultValue != null)
    {
      value = new DefaultingBoundValue(value, defaultValue);
    }

    return value;
  }

  
  /**
   * Returns constant object or BoundValue for the specified attribute
   * name.
   */
  public static Object getAttributeWithDataBindings(
    ParseContext context,
    Attributes   attributes,
    String       attrName)
  {
    // The unqualified attribute doubles as the constant default for the bound form. The result is
    // null when neither is present, the String when only the plain form is, the BoundValue when
    // only the bound form is, and a DefaultingBoundValue when both are.
    Object defaultValue = attributes.getValue(attrName);

    /* See if there is also a dataBound value */
    String boundAttr = BoundValueUtils.getDataBoundAttribute(attributes, 
                                                             attrName);
    if (boundAttr == null)
      return defaultValue;

    BoundValue value = _sCreateBoundValue(context, boundAttr);

    if (defaultValue == null)
    {
      return value;
    }
      
    return new DefaultingBoundValue(value, defaultValue);
  }


  /**
   * Creates a BoundValue to represent an object described by a set of
   * attributes. 
   * 
   * This attributes of this element are used for this object:
   * 
   * pbns:select and cbns:select define the binding for an object
   * pbns:source and cbns:source define the 'root' object for the selection.
   * select indicates that the binding should be used as the object
   * specified by the source and not as part of the
   * source. Such an attribute may used as a namespace qualified
   *           attribute name or a value.
   * default indicates a constant default object to the binding.
   * 
   * @param context the parsing context.
   * @param attributes the SAX Attributes of the Element.
   * 
   * @return the BoundValue to be used.
   * 
   */
  public static BoundValue createBoundValue(
    ParseContext context,
    Attributes attributes) 
  {
    String defaultObject = attributes.getValue("default");

    /* If there's no 'source', then either this object is to be the
     * root of the tree, it is ignored as no data binding is requested, or
     * this object is to be bound to the page bindings, or some intermediate
     * non-data-bound object.
     */ 
    String selectBound  = getDataBoundAttribute(attributes, "select");
    String select = null;
    BoundValue parent = null;
    if (selectBound == null)
    {
      select =  attributes.getValue("select");
    }
    else
    {
      // A bound select becomes the outer parent of the result, and any plain select attribute is
      // then ignored. So select holds a value only when parent is null.
      parent = _sCreateBoundValue(context, selectBound);
    }

    String sourceBound = getDataBoundAttribute(attributes, "source");
    // When a bound source exists, the plain source attribute is ignored.
    String source = (sourceBound == null) ?
                       attributes.getValue("source") :
                       null;

    BoundValue value;

    if (sourceBound == null)
    {
      // Both select and source may be null here, which yields a DataBoundValue with a null select.
      // The result is null only when the source prefix cannot be resolved.
      value = __sCreateBoundValue(context, select, source);

      if (parent != null)
      {
        value = new NestedBoundValue(parent, value);
      }
    }
    else
    {
      BoundValue sourceValue = _sCreateBoundValue(context, sourceBound);
      if (parent != null)
      {
        value = new NestedBoundValue(parent, sourceValue);
      }
      else if (select != null)
      {
        value = new NestedBoundValue(select, sourceValue);
      }
      else
      {
        value = sourceValue;
      }
    }
    
    // When value is null because the source prefix was unresolved, the default is dropped rather
    // than wrapped.
    if ((defaultObject != null) && (value != null))
    {
      value = new DefaultingBoundValue(value, defaultObject); 
    }
    
    return value;
  }

  /**
   * Converts a boundValues representation so that it matches the
   * required type.
   */
  public static BoundValue convertBoundValue(
    BoundValue boundValue, 
    Class      requiredType)
  {
    // Identity comparison against the Class objects loaded below. Any other type is returned
    // unchanged.
    if (requiredType == C_BOOLEAN_CLASS)
    {
      return new ToBooleanBoundValue(boundValue);
    }
    
    if (requiredType == C_INTEGER_CLASS)
    {
      return new ToIntegerBoundValue(boundValue);
    }

    if (requiredType == C_CHARACTER_CLASS)
    {
      return new ToCharacterBoundValue(boundValue);
    }
    
    return boundValue;
  }

  /**
   * The source is a "prefix:name" string resolved against the parse context, and an unresolvable
   * prefix returns null. The select may be a String, a BoundValue or null.
   */
  static BoundValue __sCreateBoundValue(
    ParseContext context,
    Object       select,
    String       source)
  {
    BoundValue value;
    
    if (source != null)
    {
      NamespaceURI sourceURI = 
        NamespaceUtils.createNamespaceURI(context, source);

      if (sourceURI == null)
        return null;

      /* Identify a root attribute annotation. We want the value of
       * the source to be stored in the attribute with the same name
       * as the selector. The selector can be be namespaced or simple,
       * so we have two cases:
       * 
       * pbns/cbns:rootAttr="@attr" or 
       * cbns:rootAttr="'attr'"
       * 
       * Note that the namespace of the attribute key is the namespace
       * of the actual selector, and not the object attribute
       * holding the value.
       */
      if ((C_ROOT_ATTR_NAME.equals(sourceURI.getName())) &&
          isDataBoundAttribute(sourceURI.getNamespace()) &&
          (select instanceof String))
      {        
        // For rootAttr, a String selector is turned into an AttributeKey, so the source value is
        // stored under the attribute the selector names.
        value = new DataBoundValue(sourceURI.getNamespace(), 
                                  sourceURI.getName(),
                                  AttributeKey.getAttributeKey((String)select));
      }
      else
      {
        value = new DataBoundValue(sourceURI.getNamespace(), 
                                  sourceURI.getName(),
                                  select);
      }
    }
    else
    {
      value = new DataBoundValue(select);
    }

    return value;
  }

   
  private static BoundValue _sCreateBoundValue(
    ParseContext context,
    String       expression)
  {
    int length = expression.length();
    if (length == 0)
    { 
      _sLogError(context, "Empty databinding expression");
      return null;
    }

    Object  select;
    BoundValue trailingValue;
    int firstUnparsedChar;
       
    if (expression.charAt(0) == '(')
    {
      // Nested parens are balanced. Whatever single character follows the closing paren is skipped
      // as the delimiter, so "(x)" leaves nothing unparsed.
      int endParen = _sFindOuterClosingParen(expression, 1);
      if (endParen < 0)
      {
        _sLogError(context, "mismatched parens");
        return null;
      }

      /* This means that we need the value of the inner expression
       * before we can get the select value.
       */
      select = _sCreateBoundValue(context, expression.substring(1, endParen));
      /* Skip the closing paren and the selector delimiter that
       * follows it.
       */
      firstUnparsedChar = endParen + 2;
    }
    else
    {
      int firstSelectorDelimiter = expression.indexOf(C_SELECTOR_DELIMITER);

      /* The default select value is the whole expression.
       */
      select = expression;
      if (firstSelectorDelimiter < 0)
      {
        /* Use the default select value.
         */
        firstSelectorDelimiter = length;
      }
      else if (firstSelectorDelimiter == 0)
      {
        /* We're starting with the selector delimiter: this means
         * that the select value is empty (null).
         */
        select = null;
      }
      else
      {
        select = expression.substring(0, firstSelectorDelimiter);
      }

      firstUnparsedChar = firstSelectorDelimiter + 1;
    }

    /* Now we've got all we need to parse the trailing expression, if
     * there is one.
     */
    if (firstUnparsedChar < length)
    {
      // Non-empty because firstUnparsedChar < length, so charAt(0) below cannot fail.
      String unparsed = expression.substring(firstUnparsedChar);

      /* There are only two options now:
       * 1) The value is simple, hence it cannot be further refined and
       * is a source name.
       * 
       * 2) We have selector delimiters or parenthetical expressions
       * in the value and we'll have to parse it to find it out.
       */ 
      if (unparsed.indexOf(C_SELECTOR_DELIMITER) < 0 &&
          unparsed.charAt(0) != '(')
      {
        /* A plain select value can be combined directly with the
         * source. A bound select value is nested around a binding
         * to the source with no select value.
         */
        if (!(select instanceof BoundValue))
        {
          return __sCreateBoundValue(context, select,  unparsed);
        }

        // A bound select cannot be passed to the source directly. The source is bound with no
        // select, and the select is nested around it.
        trailingValue = __sCreateBoundValue(context, null, unparsed);
      }
      else
      {
        /* We have to parse further - the expression contains parens or
         * selector delimiters.
         */
        trailingValue = _sCreateBoundValue(context, unparsed);
      }
    }
    else
    {
      trailingValue = null;
    }

    /* The select value is either a String or a BoundValue, depending
     * on whether parens were found in the expression.
     */ 
    return new NestedBoundValue(select, trailingValue);
  }

  private static int _sFindOuterClosingParen(String data, int start)
  {
    int delta = 1;
    int length = data.length();
    
    for (int i = start; i < length; i++)
    {
      char ch = data.charAt(i);
      if (ch == ')')
      {
        delta--;
        if (delta == 0)
        {
          // Found the matching closing paren
          return i;
        }
      }
      else if (ch == '(')
      {
        delta++;
      }
    }
    
    return -1;
  }

  private static void _sLogError(
    ParseContext     context,
    String message)
  {
    ParseErrorUtils.log(context, message, null, 
      0);
  }
  
  /**
   * This class cannot be instantiated.
   */
  private BoundValueUtils()
  {
  }
  
  private static final String C_ROOT_ATTR_NAME = "rootAttr";

  private static final Class C_BOOLEAN_CLASS = Boolean.class;
                                                          
  private static final Class C_INTEGER_CLASS = Integer.class;
                                                           
  private static final Class C_CHARACTER_CLASS = Character.class;
  
  /**
   * Separates the select part of an expression from its source or trailing part.
   */
  private final static char C_SELECTOR_DELIMITER = '@';
}
