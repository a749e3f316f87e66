/*
 * Parses validater elements of the uix namespace into validater objects, and registers this one
 * factory for both the ClientValidater and ServerValidater types. getParser gives each element a
 * new leaf parser, which dispatches on the local name and logs any unknown name as unexpected.
 * When a pattern or maximumBytes attribute is data bound, the result is an anonymous BoundValue
 * that builds the validater at render time. For WML, regExp, date and UTF-8 length validaters,
 * those results are memoised in lazily created static OptimisticHashMaps keyed by the resolved
 * value, so equal values share one validater; byte-length validaters are rebuilt on each
 * evaluation.
 */
package oracle.cabo.ui.xml.parse;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ToIntegerBoundValue;
import oracle.cabo.ui.validate.ByteLengthValidater;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.RegExpValidater;
import oracle.cabo.ui.validate.ServerValidater;
import oracle.cabo.ui.validate.Utf8LengthValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

import org.xml.sax.Attributes;

/**
 * Factory for creating ClientValidaters
 */
public class ClientValidaterFactory implements ParserFactory
{
  /**
   * Returns the instance built when the class loads.
   */
  public static ClientValidaterFactory sharedInstance()
  {
    return _sInstance;
  }

  public void registerSelf(ParserManager manager)
  {
    // The same factory serves both the client and the server validater types in the uix
    // namespace.
    manager.registerFactory(
      ClientValidater.class,
      "http://xmlns.oracle.com/uix/ui", 
      this);
    manager.registerFactory(
      ServerValidater.class,
      "http://xmlns.oracle.com/uix/ui", 
      this);
  }

  /**
   * Returns the parser for ui: validater elements.
   */
  public NodeParser getParser(ParseContext context,
                              String       namespace,
                              String       lname)
  {
    // The element name is examined later, in getNodeValue, so none of the arguments is used here.
    return new Parser();
  }

  private static final ClientValidaterFactory _sInstance =
    new ClientValidaterFactory();
    
  /**
   * Builds a validater, or a BoundValue that yields one, from a single element's attributes.
   */
  private static class Parser extends LeafNodeParser
  {
    protected Object getNodeValue(ParseContext context,
                                  String       namespace,
                                  String       lname, 
                                  Attributes   attrs)
    {
      // Name matching is case-sensitive. The date case passes -1 for both style defaults, so a
      // date element with no pattern and no styles yields null.
      if ("wml".equals(lname))
      {
        return _createWMLValidater(context, attrs);
      }
      else if ("regExp".equals(lname))
      {
        return _createRegExpValidater(context, attrs);
      }
      else if ("decimal".equals(lname))
      {
        return _createDecimalValidater(context, attrs);
      }
      else if ("date".equals(lname))
      {  
        return __getDateValidater(context, attrs, -1, -1);
      }
      else if ("utf8Length".equals(lname))
      {  
        return _createUtf8Validater(context, attrs);
      }
      else if ("byteLength".equals(lname))
      {  
        return _createByteLengthValidater(context, attrs);
      }
      
      // An unknown name is logged and produces null instead of throwing.
      logUnexpectedElement(context, namespace, lname);
      return null;
    }

    private static Object _createWMLValidater(
      ParseContext context,
      Attributes   attributes)
    {
      // The result is a BoundValue when a data-bound pattern exists, otherwise the plain attribute
      // String, or null when neither is present.
      Object boundValue = 
        BoundValueUtils.getAttributeWithDataBindings(context, attributes,
                              "pattern");

      if (boundValue instanceof BoundValue)
      {       
        // The shared cache is created only once a bound pattern is seen; the synchronized creator
        // keeps two threads from each installing a map.
        _createCachedWMLPatterns();
        final BoundValue pbv = (BoundValue)boundValue;
                  
        return new BoundValue()
        {
          public Object getValue(RenderingContext context)
          {
            // Each render resolves the pattern, turns it into a String and reuses the validater
            // cached under that string, so two pages resolving the same pattern share one
            // validater; a null resolution yields no validater.
            Object resolved = pbv.getValue(context);
            if (resolved == null)
              return null;
            String pattern = resolved.toString();
            // Lookup and store are separate calls, so concurrent misses for one pattern can each
            // build a validater; the later put replaces the earlier entry.
            Object derivedValue = _sCachedWMLPatterns.get(pattern);
            if (derivedValue == null)
            {
              derivedValue = new WMLPatternValidater(pattern);
              _sCachedWMLPatterns.put(pattern, derivedValue);
            }
            return derivedValue;
          }
        };            
      }
            
      // Not a BoundValue here, so the value is the literal attribute String or null; null means no
      // validater.
      String pattern = (String)boundValue;
            
      return (pattern == null) ? null : new WMLPatternValidater(pattern);          
    }

    private static Object _createRegExpValidater(
      ParseContext context,
      Attributes   attributes)
    {
      Object boundValue = 
        BoundValueUtils.getAttributeWithDataBindings(context, attributes, "pattern");

      if (boundValue instanceof BoundValue)
      {       
        // Works like the WML case, but uses its own map so that entries for the two validater
        // kinds never mix.
        _createCachedRegExpPatterns();
        final BoundValue pbv = (BoundValue)boundValue;
                  
        return new BoundValue()
        {
          public Object getValue(RenderingContext context)
          {
            Object resolved = pbv.getValue(context);
            if (resolved == null)
              return null;
            String pattern = resolved.toString();
            Object derivedValue = _sCachedRegExpPatterns.get(pattern);
            if (derivedValue == null)
            {
              derivedValue = new RegExpValidater(pattern);
              _sCachedRegExpPatterns.put(pattern, derivedValue);
            }
            return derivedValue;
          }
        };            
      }
            
      String pattern = (String)boundValue;
            
      return (pattern == null) ? null : new RegExpValidater(pattern);          
    }

    private Object _createDecimalValidater(
      ParseContext context,
      Attributes   attributes)
    {
      // Every attribute is optional and is parsed in its own try block, so one malformed number
      // only logs a warning and leaves that setting at its default while the others still apply; a
      // validater is returned even with no attributes.
      DecimalValidater validater = new DecimalValidater();
      
      try
      {
        String maxPrecision = attributes.getValue("maxPrecision");
        if (maxPrecision != null)
        {
          // parseInt accepts "10" but rejects "10.5", which takes the warning path.
          validater.setMaxPrecision(Integer.parseInt(maxPrecision));
        }
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxPrecision\" must be an integer.");
      }
      
      try
      {
        String maxScale = attributes.getValue("maxScale");
        if (maxScale != null)
        {
          validater.setMaxScale(Integer.parseInt(maxScale));
        }
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxScale\" must be an integer.");
      }
      
      try
      {
        String maxValue = attributes.getValue("maxValue");
        if (maxValue != null)
        {
          // parseDouble also accepts forms such as "1e3" or "-0.5".
          validater.setMaxValue(Double.parseDouble(maxValue));
        }
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"maxValue\" must be a double.");
      }
      
      try
      {
        String minValue = attributes.getValue("minValue");
        if (minValue != null)
        {
          validater.setMinValue(Double.parseDouble(minValue));
        }
      }
      catch (NumberFormatException nfe)
      {
        logWarning(context, "\"minValue\" must be a double.");
      }    
    
      return validater;
    }
    
    private Object _createUtf8Validater(
      ParseContext context, Attributes attributes)
    {    
      
      Object boundValue = 
        BoundValueUtils.getAttributeWithDataBindings(context, attributes, "maximumBytes");

      if (boundValue instanceof BoundValue)
      {       
        _createCachedUtf8Validaters();
        
        final ToIntegerBoundValue pbv;
        // Converts whatever the binding resolves to into an Integer, which then serves as the
        // cache key.
        pbv = new ToIntegerBoundValue((BoundValue)boundValue);
          
        return new BoundValue()
        {
          public Object getValue(RenderingContext context)
          {
            Object resolved = pbv.getValue(context);
            
            if (resolved == null)
              return null;
            
            Object derivedValue = _sCachedUtf8Validaters.get(resolved);
            if (derivedValue == null)
            {
              // Negative sizes are raised to zero: a binding resolving to -5 builds
              // Utf8LengthValidater(0), cached under the key -5.
              int maximumBytes = ((Integer)resolved).intValue();
              // Integers are immutable: no clone required
              if (maximumBytes < 0) 
              {
                maximumBytes = 0;
              }
              derivedValue = new Utf8LengthValidater(maximumBytes);
              _sCachedUtf8Validaters.put(resolved, derivedValue);
            }
            return derivedValue;
          }
        };            
      }
            
     
      String maximumBytesAttr = (String)boundValue;
      if (maximumBytesAttr != null)
      {    
        try
        {      
          // The literal path passes the parsed number through unchanged; the zero floor is applied
          // only in the bound path.
          int maximumBytes = Integer.parseInt(maximumBytesAttr);
          return new Utf8LengthValidater(maximumBytes);
        }
        catch (NumberFormatException nfe)
        {
          logWarning(context, "\"maximumBytes\" must be an integer.");
        }
      }
      
      // Reached when maximumBytes is absent or not an integer.
      return null;
    }

    private Object _createByteLengthValidater(
      ParseContext context,
      Attributes   attributes)
    {
      // Without an encoding, the method returns before maximumBytes is read.
      final String encoding = getRequiredAttribute(context, attributes, "encoding");
      
      if (encoding == null)
        return null;      
      
      try
      {
        // The encoding is checked once, at parse time; an unsupported one logs a warning and
        // yields no validater.
        CaboHttpUtils.validateEncoding(encoding);

      } catch (UnsupportedEncodingException e)
      {
        logWarning(context, "The encoding \"" + encoding + "\" is not a supported encoding.");
        return null;
      }
      
      Object boundValue = 
        BoundValueUtils.getAttributeWithDataBindings(context, attributes, "maximumBytes");

      if (boundValue instanceof BoundValue)
      {                     
        final ToIntegerBoundValue pbv;
        // This path has no cache: every evaluation builds a new ByteLengthValidater with the
        // captured encoding.
        pbv = new ToIntegerBoundValue((BoundValue)boundValue);
          
        return new BoundValue()
        {
          public Object getValue(RenderingContext context)
          {
            Object resolved = pbv.getValue(context);
            
            if (resolved == null)
              return null;
            
            // Reads the value as any Number and raises negatives to zero, so -1 becomes a limit of
            // 0.
            int maximumBytes = ((Number)resolved).intValue();

            if (maximumBytes < 0)
            {
              maximumBytes = 0;
            }
            
            try
            {
              return new ByteLengthValidater(maximumBytes, encoding);
              
            } catch (UnsupportedEncodingException e)
            {
              // An encoding failure at render time gives null without logging.
              return null;
            }
          }
        };            
      }
            
     
      String maximumBytesAttr = (String)boundValue;
      if (maximumBytesAttr != null)
      {    
        try
        {      
          int maximumBytes = Integer.parseInt(maximumBytesAttr);
          return new ByteLengthValidater(maximumBytes, encoding);
        }
        catch (UnsupportedEncodingException uee)
        {
          // An encoding failure returns null silently, while a malformed number logs a warning and
          // falls through to the final null.
          return null;
        }
        catch (NumberFormatException nfe)
        {
          logWarning(context, "\"maximumBytes\" must be an integer.");
        }
      }
      
      return null;
    }
    
  }

  /**
   * Precedence is a pattern first, bound or literal; then explicit styles; then the caller's
   * defaults. Example: dateStyle="short" with no timeStyle gives DateValidater(-1,
   * DateFormat.SHORT), and the defaults are ignored because only one style is -1.
   */
  static Object __getDateValidater(
    ParseContext context, 
    Attributes attributes,
    int timeStyleDefault,
    int dateStyleDefault)
  {
    Object pattern = 
      BoundValueUtils.getAttributeWithDataBindings(context, attributes, "pattern");

    if (pattern instanceof BoundValue)
    {       
      _createCachedDatePatterns();
      final BoundValue pbv = (BoundValue)pattern;
                
      return new BoundValue()
      {
        public Object getValue(RenderingContext context)
        {
          Object resolved = pbv.getValue(context);
          if (resolved == null)
            return null;
          String pattern = resolved.toString();
          Object derivedValue = _sCachedDatePatterns.get(pattern);
          if (derivedValue == null)
          {
            derivedValue = new DateValidater(pattern);
            _sCachedDatePatterns.put(pattern, derivedValue);
          }
          return derivedValue;
        }
      };            
    }
        
    if (pattern instanceof String)
    {
      return new DateValidater((String)pattern); 
    }

    // Style attributes cannot be bound, so a bound timeStyle or dateStyle only logs a warning;
    // these checks run only when no pattern was given.
    BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, attributes,
                                  "timeStyle");
    
    BoundValueUtils.warnOfUnsupportedDataBoundAttribute(context, attributes,
                              "dateStyle");
    
    int timeStyle = _getDateFormatStyle(attributes.getValue("timeStyle"));
    int dateStyle = _getDateFormatStyle(attributes.getValue("dateStyle"));

    // -1 means no style was given
    if ((timeStyle == -1) &&
        (dateStyle == -1))
    {
      // Defaults apply only when both styles are -1, and an unrecognised style name counts as
      // absent here.
      timeStyle = timeStyleDefault;
      dateStyle = dateStyleDefault;
    }

    // Also -1 when the caller passed -1 defaults, as the date element does, so no validater is
    // built.
    if ((timeStyle == -1) &&
        (dateStyle == -1))
      return null;

    return new DateValidater(timeStyle, dateStyle);
  }
  
  
  /**
   * Values 0 to 3 match java.text.DateFormat FULL, LONG, MEDIUM and SHORT; "shortish" gives -2,
   * which DateValidater reads as short with a four-digit year. An unrecognised style returns -1,
   * the same as an absent one.
   */
  private static int _getDateFormatStyle(String style)
  {
    if (style == null)
      return -1;

    if ("full".equals(style))
      return DateFormat.FULL;

    if ("long".equals(style))
      return DateFormat.LONG;

    if ("medium".equals(style))
      return DateFormat.MEDIUM;

    if ("shortish".equals(style))
      return -2;

    if ("short".equals(style))
      return DateFormat.SHORT;

    // Matching is case-sensitive, so "Short" returns -1 as well.
    return -1;
  }
  
  /**
   * Synchronized so that the null check and the creation happen under the class lock; within this
   * class the field is only assigned here, once.
   */
  static synchronized void _createCachedDatePatterns()
  {
    if (_sCachedDatePatterns == null)
    {        
      _sCachedDatePatterns = new OptimisticHashMap(11);
    }
  }

  static synchronized void _createCachedWMLPatterns()
  {
    if (_sCachedWMLPatterns == null)
    {
      _sCachedWMLPatterns = new OptimisticHashMap(11);
    }
  }

  static synchronized void _createCachedRegExpPatterns()
  {
    if (_sCachedRegExpPatterns == null)
    {
      _sCachedRegExpPatterns = new OptimisticHashMap(11);
    }
  }

  static synchronized void _createCachedUtf8Validaters()
  {
    if (_sCachedUtf8Validaters == null)
    {
      _sCachedUtf8Validaters = new OptimisticHashMap(11);
    }
  }

  /**
   * Package-visible caches that stay null until the first matching bound value is parsed; each
   * maps a resolved value to its validater, and no entry is removed in this class.
   */
  static OptimisticHashMap _sCachedDatePatterns;
  static OptimisticHashMap _sCachedWMLPatterns;
  static OptimisticHashMap _sCachedRegExpPatterns;
  static OptimisticHashMap _sCachedUtf8Validaters;

}
