package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Prompt with alert image alerting a user to incorrect text to enter
 */
public class MessagePromptBean extends MarlinBean
  {
  /**
   * Create a MessagePromptBean
   */
  public MessagePromptBean()
    {
    // "messagePrompt" is the node name handed to MarlinBean. Subclasses that need a different name
    // go through the protected constructor at the end of the class.
    super("messagePrompt");
    }

  /**
   * Should return "yes" or "no" to indicate that the field
   * is required
   */
  public final String getRequired()
    {
    // Passes "no" as the fallback for the required attribute rather than leaving it without a
    // default.
    return resolveString(getAttributeValue(UIConstants.REQUIRED_ATTR), "no");
    }

  /**
   * Sets the required value
   */
  public final void setRequired(String value)
    {
    setAttributeValue(UIConstants.REQUIRED_ATTR, value);
    }

  /**
   * Gets the message image type -- none, info (i), warning (!),
   * error ([x])
   */
  public final String getMessageType()
    {
    // Passes "none" as the fallback, the first of the image types listed above.
    return resolveString(getAttributeValue(UIConstants.MESSAGE_TYPE_ATTR),
                         "none");
    }

  /**
   * Sets the message image type
   */
  public final void setMessageType(String value)
    {
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, value);
    }

  /**
   * Sets the message type binding
   */
  public final void setMessageTypeBinding(BoundValue value)
    {
    // Writes the same attribute key as setMessageType. The literal string and the three binding
    // forms are alternatives for one attribute, and getMessageType reads whichever was stored
    // there.
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, value);
    }

  /**
   * Sets the message type binding
   */
  public final void setMessageTypeBinding(Object data)
    {
    // Wrapping the data in a DataBoundValue stores a binding on that object under the key rather
    // than a literal string.
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                      new DataBoundValue(data));
    }

  /**
   * Sets the message type binding
   */
  public final void setMessageTypeBinding(String field,
                                          String bundleName, Object data)
    {
    // The field, the bundle name and the data all go into one DataBoundValue stored under the
    // message-type key.
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                      new DataBoundValue(field, bundleName, data));
    }

  /**
   * Gets the prompt -- the text to prefix the field with
   */
  public final String getPrompt()
    {
    return resolveString(getAttributeValue(UIConstants.PROMPT_ATTR));
    }

  /**
   * Sets the prompt
   */
  public final void setPrompt(String string)
    {
    setAttributeValue(UIConstants.PROMPT_ATTR, string);
    }

  /**
   * Sets the translatable prompt
   */
  public final void setTranslatablePrompt(String field, String bundleName)
    {
    // Stores a BundleBoundValue keyed by field and bundle name instead of literal text. setPrompt
    // writes the same key.
    setAttributeValue(UIConstants.PROMPT_ATTR, 
                      new BundleBoundValue(field, bundleName));
    }

  /**
   * Gets the "long description" URL
   */
  public final String getLongDescURL()
    {
    return resolveString(getAttributeValue(UIConstants.LONG_DESC_URL_ATTR));
    }

  /**
   * Sets the "long description" URL
   */
  public final void setLongDescURL(String url)
    {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, url);
    }

  /**
   * Sets the longDescURL binding
   */
  public final void setLongDescURLBinding(BoundValue value)
    {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, value);
    }

  /**
   * Sets the longDescURL binding
   */
  public final void setLongDescURLBinding(Object data)
    {
    // Like the message-type bindings, these three forms share the long-description key with
    // setLongDescURL.
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, 
                      new DataBoundValue(data));
    }

  /**
   * Sets the longDescURL binding
   */
  public final void setLongDescURLBinding(String field,
                                          String bundleName, Object data)
    {
    setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, 
                      new DataBoundValue(field, bundleName, data));
    }

  public final String getTargetFrame()
    {
    return resolveString(getAttributeValue(UIConstants.TARGET_FRAME_ATTR));
    }
  
  public final void setTargetFrame(String targetFrame)
    {
    setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
    }

  public final String getVAlign()
    {
    return resolveString(getAttributeValue(UIConstants.V_ALIGN_ATTR));
    }
  
  public final void setVAlign(String vAlign)
    {
    setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
    }

  /**
   * Gets the accessKey
   */
  public final char getAccessKey()
    {
    // The cast requires whatever is stored under the access-key attribute to be a Character or
    // null. Both setAccessKey methods here only store a Character, and any other writer of this
    // key must do the same or this line throws ClassCastException.
    return resolveCharacter(
             (Character)getAttributeValue(UIConstants.ACCESS_KEY_ATTR));
    }

  /**
   * Sets the accessKey
   */
  public final void setAccessKey(char accessKey)
    {
    // Boxing the char into a Character here keeps the cast in getAccessKey valid.
    setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character(accessKey));
    }
  
  public final String getAnchor()
    {
    return resolveString(getAttributeValue(UIConstants.ANCHOR_ATTR));
    }
  
  public final void setAnchor(String anchor)
    {
    setAttributeValue(UIConstants.ANCHOR_ATTR, anchor);
    }
  
  public final String getLabeledNodeID()
    {
    return resolveString(getAttributeValue(UIConstants.LABELED_NODE_ID_ATTR));
    }
  
  /**
   * Sets the ID of the node being labeled by this element.
   */
  public final void setLabeledNodeID(String id)
    {
    setAttributeValue(UIConstants.LABELED_NODE_ID_ATTR, id);
    }

  /**
   * Should return "yes" or "no" to indicate that the field
   * is required
   * @param node The node
   */
  public static String getRequired(MutableUINode node)
    {
    // The static helpers read with a null first argument and write through MutableUINode directly,
    // so they work on any mutable node, not only on this bean. They must keep the same attribute
    // keys and fallbacks as the instance methods above.
    return resolveString(node.getAttributeValue(null, UIConstants.REQUIRED_ATTR),
                         "no");
    }

  /**
   * Sets the required value
   */
  public static void setRequired(MutableUINode node, String value)
    {
    node.setAttributeValue(UIConstants.REQUIRED_ATTR, value);
    }

  /**
   * Gets the message image type -- none, info (i), warning (!),
   * error ([x])
   * @param node The node
   */
  public static String getMessageType(MutableUINode node)
    {
    // Same "none" fallback as the instance getter, so the static and instance reads agree.
    return resolveString(node.getAttributeValue(null, UIConstants.MESSAGE_TYPE_ATTR),
                         "none");
    }

  /**
   * Sets the message image type
   */
  public static void setMessageType(MutableUINode node, String value)
    {
    node.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, value);
    }

  /**
   * Sets the message type binding
   */
  public static void setMessageTypeBinding(MutableUINode node, BoundValue value)
    {
    node.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, value);
    }

  /**
   * Sets the message type binding
   */
  public static void setMessageTypeBinding(MutableUINode node, Object data)
    {
    node.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                           new DataBoundValue(data));
    }

  /**
   * Sets the message type binding
   */
  public static void setMessageTypeBinding(MutableUINode node,
                                           String field,
                                           String bundleName, Object data)
    {
    node.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                           new DataBoundValue(field, bundleName, data));
    }

  /**
   * Gets the prompt -- the text to prefix the field with
   * @param node The node
   */
  public static String getPrompt(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.PROMPT_ATTR));
    }

  /**
   * Sets the prompt
   * @param node The node
   * @param string The string
   */
  public static void setPrompt(MutableUINode node, String string)
    {
    node.setAttributeValue(UIConstants.PROMPT_ATTR, string);
    }

  /**
   * Sets the translatable prompt
   */
  public static void setTranslatablePrompt(MutableUINode node, String field,
                                           String bundleName)
    {
    node.setAttributeValue(UIConstants.PROMPT_ATTR, 
                           new BundleBoundValue(field, bundleName));
    }

  /**
   * Gets the "long description" URL
   * @param node The node
   */
  public static String getLongDescURL(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.LONG_DESC_URL_ATTR));
    }

  /**
   * Sets the "long description" URL
   * @param node The node
   * @param url The url
   */
  public static void setLongDescURL(MutableUINode node, String url)
    {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, url);
    }

  /**
   * Sets the longDescURL binding
   * @param node The node
   */
  public static void setLongDescURLBinding(MutableUINode node, BoundValue value)
    {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, value);
    }

  /**
   * Sets the longDescURL binding
   */
  public static void setLongDescURLBinding(MutableUINode node, Object data)
    {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, 
                           new DataBoundValue(data));
    }

  /**
   * Sets the longDescURL binding
   */
  public static void setLongDescURLBinding(MutableUINode node,
                                           String field,
                                           String bundleName, Object data)
    {
    node.setAttributeValue(UIConstants.LONG_DESC_URL_ATTR, 
                           new DataBoundValue(field, bundleName, data));
    }

  /**
   * @param node The node
   */
  public static String getTargetFrame(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.TARGET_FRAME_ATTR));
    }
  
  /**
   * @param node The node
   * @param targetFrame The target frame
   */
  public static void setTargetFrame(MutableUINode node, String targetFrame)
    {
    node.setAttributeValue(UIConstants.TARGET_FRAME_ATTR, targetFrame);
    }

  /**
   * @param node The node
   */
  public static String getVAlign(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.V_ALIGN_ATTR));
    }
  
  /**
   * @param node The node
   * @param vAlign The value
   */
  public static void setVAlign(MutableUINode node, String vAlign)
    {
    node.setAttributeValue(UIConstants.V_ALIGN_ATTR, vAlign);
    }

  /**
   * Gets the accessKey
   * @param node The node
   */
  public static char getAccessKey(MutableUINode node)
    {
    return resolveCharacter(
             (Character)node.getAttributeValue(null, UIConstants.ACCESS_KEY_ATTR));
    }

  /**
   * Sets the accessKey
   * @param node The node
   * @param accessKey Access Key
   */
  public static void setAccessKey(MutableUINode node, char accessKey)
    {
    // Same boxing as the instance setter, which the cast in the static getAccessKey depends on.
    node.setAttributeValue(UIConstants.ACCESS_KEY_ATTR, new Character(accessKey));
    }
  
  /**
   * @param node The node
   */
  public static String getAnchor(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.ANCHOR_ATTR));
    }
  
  /**
   * @param node The node
   * @param anchor Anchor
   */
  public static void setAnchor(MutableUINode node, String anchor)
    {
    node.setAttributeValue(UIConstants.ANCHOR_ATTR, anchor);
    }
  
  /**
   * @param node The node
   */
  public static String getLabeledNodeID(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.LABELED_NODE_ID_ATTR));
    }
  
  /**
   * Sets the ID of the node being labeled by this element.
   */
  public static void setLabeledNodeID(MutableUINode node, String id)
    {
    node.setAttributeValue(UIConstants.LABELED_NODE_ID_ATTR, id);
    }

  /**
   * Lets a subclass keep every accessor in this class while creating the bean under its own node
   * name instead of "messagePrompt".
   */
  protected MessagePromptBean(boolean x, String nodeName)
    {
    super(nodeName);
    }
  }
