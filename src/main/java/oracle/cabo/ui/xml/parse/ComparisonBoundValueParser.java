/*
 * Parses a comparison element into a ComparisonBoundValue over exactly two child bound values.
 * startElement reads the required type attribute and maps its name to an integer code kept in a
 * field. The inherited grouping parser collects the children and then calls createBoundValue,
 * which pairs that code with the first and second child. Text content is dropped.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;

import org.xml.sax.Attributes;

/**
 * Parser/factory for ComparisonBoundValues elements.
 */
class ComparisonBoundValueParser extends GroupingBoundValueParser
{
  public ComparisonBoundValueParser()
  {
  }
  

  public void startElement(
    ParseContext context, 
    String       namespaceURI,
    String       localName, 
    Attributes   attributes)
  {
    super.startElement(context, namespaceURI, localName, attributes);

    // A missing or unknown type logs a warning and leaves _comparisonType unchanged, which is 0
    // for a new parser.
    String type = getRequiredAttribute(context, attributes, "type");

    // Each name maps to a fixed code that is passed unchanged to ComparisonBoundValue.
    if ("equals".equals(type))
    {
      _comparisonType = 1;
    }
    else if ("notEquals".equals(type))
    {
      _comparisonType = -2;
    }
    else if ("greaterThan".equals(type))
    {
      _comparisonType = 2;
    }
    else if ("greaterThanOrEquals".equals(type))
    {
      _comparisonType = 3;
    }
    else if ("lessThan".equals(type))
    {
      _comparisonType = -4;
    }
    else if ("lessThanOrEquals".equals(type))
    {
      _comparisonType = -3;
    }
    else
    {
      logWarning(context, "Unrecognised comparison type.");
    }
  }
  

  /**
   * Text is discarded with no warning.
   */
  public void addText(
    ParseContext context, 
    char        chars[], 
    int         start, 
    int         length)
  {
    // No text allowed in this element.
  }

  
  protected Object createBoundValue(
    ParseContext context, 
    String namespaceURI,
    String localName, 
    BoundValue[] boundValues)
  {
    // No children yields null with no warning, while one child or three or more log a warning and
    // also yield null.
    if ((boundValues == null) || (boundValues.length == 0))
    {
      return null;
    }
    
    if (boundValues.length != 2)
    {
      logWarning(context, "Comparison does not have exactly two children.");
      return null;
    }
    
    // The children are passed in document order, first and then second.
    return new ComparisonBoundValue(_comparisonType, boundValues[0], boundValues[1]);
  }

  
  /**
   * Set in startElement and read in createBoundValue, so one parser instance carries the type from
   * the start tag to the end of the element.
   */
  private int _comparisonType;
}
