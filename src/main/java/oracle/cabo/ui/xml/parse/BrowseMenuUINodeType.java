/*
 * Defines the node type for browseMenu elements in the uix namespace, with one shared instance.
 * Its parser first builds the node through the inherited UINodeParser. When the node's
 * defaultContents attribute is the string "true" and its source attribute resolves to a
 * namespace-qualified name, the parser passes the node, that namespace and that name to
 * BrowseMenuUtils.configureBrowseMenu. Both attributes are then cleared from the node whatever
 * their values.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.share.xml.NamespaceURI;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.tree.BrowseMenuUtils;

class BrowseMenuUINodeType extends BaseUINodeType
{
  public static UINodeType sharedInstance()
  {
    return _sInstance;
  }

  public BrowseMenuUINodeType()
  {
    super("http://xmlns.oracle.com/uix/ui", null, null, 
          MarlinTypes.getTypeDictionary().get("browseMenu"));
  }
  
  /**
   * Returns a new Parser for each element; the context, namespace and local name are not
   * consulted.
   */
  public NodeParser getCustomNodeParser(ParseContext context,
                                        String        namespace,
                                        String        lname)
  {
    return new Parser(this);
  }
  
  /**
   * Never want to use indexed names. 
   */
  protected boolean isIndexedChildElement(String namespace)
  {
    return false;
  }

  /**
   * Built when the class loads; sharedInstance returns this same object on every call.
   */
  private static final UINodeType _sInstance = new BrowseMenuUINodeType();

  private static class Parser extends UINodeParser
  {
    public Parser(BrowseMenuUINodeType type)
    {
      super(type);
      _browseMenuType = type;
    }

    public Object endElement(ParseContext context, 
                             String       namespace, 
                             String       lname)
    {
      // The cast assumes the superclass returns a MutableUINode; any other type would throw
      // ClassCastException here.
      MutableUINode node = 
        (MutableUINode)super.endElement(context, namespace, lname);
      // ----- begin code for default contents -----
      String defaultContentsVal = 
        (String)node.getAttributeValue(null, UIConstants.DEFAULT_CONTENTS_ATTR);

      // Only the exact string "true" turns on default contents; null, "TRUE" or any other text
      // skips configuration.
      if ("true".equals(defaultContentsVal))
      {
        String sourceVal = 
           (String)node.getAttributeValue(null, UIConstants.SOURCE_ATTR);

        /* Creating a namespace for this is not semantically friendly,
         * but it will work.
         */
        if (sourceVal != null)
        {
          // The source text is read as a prefixed name against the parse context; a null result
          // skips configuration with no message.
          NamespaceURI sourceURI = 
            NamespaceUtils.createNamespaceURI(context, sourceVal);

          if (sourceURI != null)
          {     
            BrowseMenuUtils.configureBrowseMenu(node,
                                                sourceURI.getNamespace(),
                                                sourceURI.getName());
          }
        }
      }
      // Clear out the attributes
      node.setAttributeValue(UIConstants.DEFAULT_CONTENTS_ATTR, null);
      // Both attributes are cleared even when configuration was skipped.
      node.setAttributeValue(UIConstants.SOURCE_ATTR, null);
      // ----- end code for default contents -----
      return node;
    }
    
    private final BrowseMenuUINodeType _browseMenuType;
  }  
}
