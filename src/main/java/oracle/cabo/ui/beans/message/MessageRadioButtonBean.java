package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * Renders a radio button
 */
public class MessageRadioButtonBean extends RadioButtonBean implements MessageBean 
  {
  public MessageRadioButtonBean()
    {
    // Uses the two-argument RadioButtonBean constructor so this bean is created under the node
    // name "messageRadioButton". Every convenience constructor below chains here first, so each of
    // them gets this node name before any attribute is set.
    super(false, "messageRadioButton");
    }

  public MessageRadioButtonBean(String group)
    {
    this();
    // The group string is stored as the name. In HTML, radio buttons that share a name form one
    // group in which only one can be selected.
    setName(group);
    }
 
  public MessageRadioButtonBean(String group, String label)
    {
    this();
    setName(group);
    // The label goes through setText, which is separate from the prompt attribute set by
    // setPrompt.
    setText(label);
    }
 
  public MessageRadioButtonBean(String group, String label, boolean selected)
    {
    this();
    setName(group);
    setText(label);
    // setSelected is called only in this constructor; the other constructors leave the selected
    // state as RadioButtonBean sets it.
    setSelected(selected);
    }
 
  public final UINode getEnd()
    { 
    // The "end" content is kept as a named child, not an attribute. The static getEnd and setEnd
    // use the same literal, so renaming it in one place alone would split them.
    return getNamedChild(null, "end");
    }

  public final void setEnd(UINode end)
    {
    setNamedChild("end", end);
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
    // Stores a BundleBoundValue keyed by field and bundle name rather than literal text. setPrompt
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
    // The BoundValue form and the two DataBoundValue forms below all write the key that
    // setMessageType writes. getMessageType resolves whichever one was stored.
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, value);
    }

  /**
   * Sets the message type binding
   */
  public final void setMessageTypeBinding(Object data)
    {
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                      new DataBoundValue(data));
    }

  /**
   * Sets the message type binding
   */
  public final void setMessageTypeBinding(String field,
                                          String bundleName, Object data)
    {
    setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, 
                      new DataBoundValue(field, bundleName, data));
    }

  public final String getTip()
    {
    return resolveString(getAttributeValue(UIConstants.TIP_ATTR));
    }
  
  public final void setTip(String tip)
    {
    setAttributeValue(UIConstants.TIP_ATTR, tip);
    }

  /**
   * Sets the translatable tip
   */
  public final void setTranslatableTip(String field, String bundleName)
    {
    // Same pattern as setTranslatablePrompt: the tip is taken from the named bundle, and setTip
    // writes the same key with a literal.
    setAttributeValue(UIConstants.TIP_ATTR, 
                      new BundleBoundValue(field, bundleName));
    }
  
  public final String getMessage()
    {
    return resolveString(getAttributeValue(UIConstants.MESSAGE_ATTR));
    }

  /**
   * Message text to display on demand
   */
  public final void setMessage(String message)
    {
    setAttributeValue(UIConstants.MESSAGE_ATTR, message);
    }

  /**
   * Sets the message binding
   */
  public final void setMessageBinding(BoundValue value)
    {
    // setMessage and the three binding forms share one attribute key. getMessage resolves
    // whichever was stored there.
    setAttributeValue(UIConstants.MESSAGE_ATTR, value);
    }

  /**
   * Sets the message binding
   */
  public final void setMessageBinding(Object data)
    {
    // Wrapping the data in a DataBoundValue stores a binding on that object rather than a literal
    // string.
    setAttributeValue(UIConstants.MESSAGE_ATTR, new DataBoundValue(data));
    }

  /**
   * Sets the message binding
   */
  public final void setMessageBinding(String field,
                                      String bundleName, Object data)
    {
    setAttributeValue(UIConstants.MESSAGE_ATTR, 
                      new DataBoundValue(field, bundleName, data));
    }
  
  public final String getAnchor()
    {
    return resolveString(getAttributeValue(UIConstants.ANCHOR_ATTR));
    }
  
  public final void setAnchor(String anchor)
    {
    setAttributeValue(UIConstants.ANCHOR_ATTR, anchor);
    }
  
  public final String getContentStyleClass()
    {
    return resolveString(getAttributeValue(UIConstants.CONTENT_STYLE_CLASS_ATTR));
    }
  
  public final void setContentStyleClass(String contentStyleClass)
    {
    setAttributeValue(UIConstants.CONTENT_STYLE_CLASS_ATTR, contentStyleClass);
    }
  

  /**
   * Should return "yes" or "no" to indicate whether the field
   * is required
   */
  public final String getRequired()
    {
    // Passes "no" as the fallback for the required attribute.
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
   * @param node The node
   */
  public static UINode getEnd(MutableUINode node)
    { 
    // Must match the "end" name used by the instance accessors, or nodes set up through one path
    // would not be seen by the other.
    return node.getNamedChild(null, "end");
    }

  /**
   * @param node The node
   * @param end The end
   */
  public static void setEnd(MutableUINode node, UINode end)
    {
    node.setNamedChild("end", end);
    }

  /**
   * Gets the prompt -- the text to prefix the field with
   * @param node The node
   */
  public static String getPrompt(MutableUINode node)
    {
    // The static helpers read with a null first argument and write through MutableUINode directly,
    // so they work on any mutable node. Their keys and fallbacks must stay in step with the
    // instance methods above.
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
   * Gets the message image type -- none, info (i), warning (!),
   * error ([x])
   * @param node The node
   */
  public static String getMessageType(MutableUINode node)
    {
    // Same "none" fallback as the instance getter, so static and instance reads agree.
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
   * @param node The node
   */
  public static String getTip(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.TIP_ATTR));
    }
  
  /**
   * @param node The node
   * @param tip The tip
   */
  public static void setTip(MutableUINode node, String tip)
    {
    node.setAttributeValue(UIConstants.TIP_ATTR, tip);
    }

  /**
   * Sets the translatable tip
   */
  public static void setTranslatableTip(MutableUINode node, String field, String bundleName)
    {
    node.setAttributeValue(UIConstants.TIP_ATTR, 
                           new BundleBoundValue(field, bundleName));
    }
  
  /**
   * @param node The node
   */
  public static String getMessage(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.MESSAGE_ATTR));
    }

  /**
   * Message text to display on demand
   */
  public static void setMessage(MutableUINode node, String message)
    {
    node.setAttributeValue(UIConstants.MESSAGE_ATTR, message);
    }

  /**
   * Sets the message binding
   */
  public static void setMessageBinding(MutableUINode node, BoundValue value)
    {
    node.setAttributeValue(UIConstants.MESSAGE_ATTR, value);
    }

  /**
   * Sets the message binding
   */
  public static void setMessageBinding(MutableUINode node, Object data)
    {
    node.setAttributeValue(UIConstants.MESSAGE_ATTR, new DataBoundValue(data));
    }

  /**
   * Sets the message binding
   */
  public static void setMessageBinding(MutableUINode node, String field,
                                      String bundleName, Object data)
    {
    node.setAttributeValue(UIConstants.MESSAGE_ATTR, 
                           new DataBoundValue(field, bundleName, data));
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
  public static String getContentStyleClass(MutableUINode node)
    {
    return resolveString(node.getAttributeValue(null, UIConstants.CONTENT_STYLE_CLASS_ATTR));
    }
  
  /**
   * @param node The node
   * @param contentStyleClass Class
   */
  public static void setContentStyleClass(MutableUINode node, String contentStyleClass)
    {
    node.setAttributeValue(UIConstants.CONTENT_STYLE_CLASS_ATTR, contentStyleClass);
    }
  

  /**
   * Should return "yes" or "no" to indicate whether the field
   * is required
   * @param node The node
   */
  public static String getRequired(MutableUINode node)
    {
    // Same "no" fallback as the instance getRequired.
    return resolveString(node.getAttributeValue(null, UIConstants.REQUIRED_ATTR), "no");
    }

  /**
   * Sets the required value
   */
  public static void setRequired(MutableUINode node, String value)
    {
    node.setAttributeValue(UIConstants.REQUIRED_ATTR, value);
    }

  protected MessageRadioButtonBean(boolean x, String nodeName)
    {
    // Same super call as the default constructor but with the caller's node name. Subclasses keep
    // all accessors here while being created under a different node name.
    super(false, nodeName);
    }
  }
