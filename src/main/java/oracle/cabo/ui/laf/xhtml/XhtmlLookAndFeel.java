/*
 * Supplies an XHTML look and feel on top of the base one. A single renderer factory is built once
 * at class load: the base factory, plus XHTML renderer classes named by joining a package prefix
 * to each entry of a name list, plus message variants of the input controls. getContentType picks
 * between XHTML and HTML from a caller's list. getOutputMethod sends text/html to an HTML writer
 * and passes every other type to the superclass. getAgent strips capabilities for the printable
 * and email modes; other modes get the agent back untouched.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.RendererFactory;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.html.HTMLRendererFactory;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;

/**
 * Look and feel for generating XHTML content.
 */
public class XhtmlLookAndFeel extends BaseLookAndFeel
{
  protected String getBundleName()
  {
    return _BUNDLE_CLASS;
  }
  
  //
  // Support for creating renderers.
  //

  /**
   * Returns the default factory.
   */
  @Override
  protected RendererFactory getDefaultFactory()
  {
    // Returns the static factory built during class initialization, so every instance shares the
    // same registrations.
    return _FACTORY;
  }

  /**
   * Creates the default RendererFactory.  This factory uses
   * createInstantiators to locate the creators for the XHTML renderers.
   */
  public static RendererFactoryImpl createDefaultFactory()
  {
    // Starts from the base factory, so any base renderer not overridden below stays available.
    RendererFactoryImpl factory =
               BaseLookAndFeel.createDefaultFactory();
    // Each name in _SUPPORTED_NAMES maps to a class under _PREFIX; for example "textInput" is
    // looked up through createInstantiators with the prefix "oracle.cabo.ui.laf.xhtml.".
    factory.registerRenderers(createInstantiators(_PREFIX,
                                                  _SUPPORTED_NAMES));
    // a lovInput is drawn as a lovField
    factory.registerRenderer("lovInput", _PREFIX + "LovFieldRenderer");
    // Pairs each message name with a plain renderer name registered above, for example
    // messageLovInput with lovInput.
    _registerDependentRenderers(factory);
    return factory;
  }

  /**
   * Applies the given facet to the factory, delegating to
   * BaseLookAndFeel.
   */
  public static void applyFacet(
    RendererFactoryImpl factory,
    String              facet)
  {
    BaseLookAndFeel.applyFacet(factory, facet);
  }

  //
  // Support for OutputMethods
  //

  @Override
  public OutputMethod getOutputMethod(
    PrintWriter writer,
    OutputStream stream,
    String contentType,
    String encoding,
    ErrorLog errorLog) throws IOException
  {
    // If nothing was provided, pick something
    if (contentType == null)
    {
      // getContentType(null) in this class returns text/html, so a missing type produces an HTML
      // output method.
      contentType = getContentType(null);
    }

    // The match is exact and case-sensitive, so "text/html; charset=UTF-8" does not match and goes
    // to the superclass.
    if (_HTML_MIME_TYPE.equals(contentType))
    {
      return _createHTMLOutputMethod(writer, stream, encoding, errorLog);
    }

    return super.getOutputMethod(writer, stream, contentType, encoding, errorLog);
  }
  
  // Creates an HTMLOutputMethod for plain HTML output.
  private OutputMethod _createHTMLOutputMethod(
    PrintWriter writer,
    OutputStream stream,
    String encoding, 
    ErrorLog errorLog) throws IOException
  {
    // If we're creating a new output writer, use the encoding...
    if (stream != null)
    {
      // A non-null stream replaces the writer argument with one built from the stream and
      // encoding. With a null stream, the given writer is used as it is.
      writer = createPrintWriter(stream, encoding);
    }
    
    return new HTMLOutputMethod(writer, encoding);
  }

  public String getContentType(
    String[] supportedContentTypes)
  {
    if (supportedContentTypes != null)
    {
      // The first entry that is either type wins. For example, {"text/html",
      // "application/xhtml+xml"} yields text/html, because index 0 matches first.
      for (int i = 0; i < supportedContentTypes.length; i++)
      {
        String type = supportedContentTypes[i];
        if (_XHTML_MIME_TYPE.equals(type))
          return _XHTML_MIME_TYPE;
        if (_HTML_MIME_TYPE.equals(type))
          return _HTML_MIME_TYPE;
      }
    }

    // Reached for a null array, an empty array, or a list with neither type.
    return _HTML_MIME_TYPE;
  }

  public Agent getAgent(
    Agent  outputAgent,
    String mode)
  {
    // Disable scripting for printing and email
    if ("printable".equals(mode))
    {
      // The array holds alternating capability keys and values. Printable output turns off
      // intrinsic events, scripting, navigation, editing and partial rendering.
      return HttpAgents.mergeCapabilities(outputAgent,
                                          new Object[]{
                                              Agent.CAP_INTRINSIC_EVENTS, Boolean.FALSE,
                                              Agent.CAP_SCRIPTING_SPEED, Agent.SCRIPTING_SPEED_CAP_NONE,
                                              Agent.CAP_NAVIGATION, Boolean.FALSE,
                                              Agent.CAP_EDITING, Boolean.FALSE,
                                              Agent.CAP_PARTIAL_RENDERING, Boolean.FALSE});
    }
    else if ("email".equals(mode))
    {
      // Email turns off the same capabilities as printable, except that navigation is left as the
      // agent had it and style attributes are set to internal.
      return HttpAgents.mergeCapabilities(outputAgent,
                                          new Object[]{
                                              Agent.CAP_INTRINSIC_EVENTS, Boolean.FALSE,
                                              Agent.CAP_SCRIPTING_SPEED, Agent.SCRIPTING_SPEED_CAP_NONE,
                                              Agent.CAP_EDITING, Boolean.FALSE,
                                              Agent.CAP_STYLE_ATTRIBUTES, Agent.STYLES_INTERNAL,
                                              Agent.CAP_PARTIAL_RENDERING, Boolean.FALSE});
    }

    // Any other mode, including null, returns the caller's agent unchanged.
    return outputAgent;
  }

  
  /**
   * Creates the RendererManager and registers the HTML renderers on it.
   */
  public RendererManager createRendererManager(String facet)
  {
    // The base manager is built first, so the HTML renderers are registered on top of whatever it
    // already holds.
    RendererManager manager = super.createRendererManager(facet);
    // Register the HTML-specific renderers.
    HTMLRendererFactory.registerSelf(manager);
    return manager;
  }

  private static void _registerDependentRenderers(
    RendererFactoryImpl factory)
  {
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageCheckBox",
                      "checkBox");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageChoice",
                      "choice");    
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageDateField",
                   "dateField");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageList",
                      "list");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageLovField",
                      "lovField");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageLovInput",
                      "lovInput");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageFileUpload",
                      "fileUpload");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageRadioButton",
                      "radioButton");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageRadioGroup",
                      "radioGroup");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageStyledText",
                      "styledText");
    InlineMessageRenderer.__registerMarlinRenderer(factory, "messageTextInput",
                      "textInput");    
  }


  /**
   * Ends with a dot so that a bare class name can be appended, as in
   * "oracle.cabo.ui.laf.xhtml.LovFieldRenderer".
   */
  private static final String _PREFIX = "oracle.cabo.ui.laf.xhtml.";

  /**
   * A list of all custom-implemented renderers in the XHTML Look and Feel
   */
  private static final String[] _SUPPORTED_NAMES =  {
    "body",
    "borderLayout",
    "bulletedList",
    "button",
    "calendar",
    "cellFormat",
    "checkBox",
    "choice",
    "column",
    "columnGroup",
    "dataScope",
    "dateField",
    "document",
    "fileUpload",
    "flowLayout",
    "form", 
    "formParameter",
    "formValue",
    "formattedText",
    "globalButtonBar",
    "frameBorderLayout",
    "frame",
    "head",
    "image",
    "importScript",
    "inlineMessage",
    "labeledFieldLayout",
    "link",
    "list",
    "lovField",
    "media",
    "messagePrompt",
    "messageText",
    "option",
    "pageButtonBar",
    "partialRoot",
    "radioButton",
    "radioGroup",
    "radioOption",
    "radioSet",
    "resetButton",
    "rowLayout",
    "script",
    "separator",
    "submitButton",
    "spacer",
    "styleSheet",
    "stackLayout",
    "styledText",
    "tableLayout",
    "textInput",
    "try",
  };

  private static final String _BUNDLE_CLASS =
    "oracle.cabo.ui.laf.browser.resource.BLAFBundle";

  /**
   * Compared with equals, so a type string must match this spelling exactly.
   */
  private static final String _XHTML_MIME_TYPE = "application/xhtml+xml";
  private static final String _HTML_MIME_TYPE  = "text/html";

  /**
   * Static fields initialize in textual order. Because this field comes after _SUPPORTED_NAMES,
   * that array is already filled when createDefaultFactory runs. If this field moved above it, the
   * factory would be built while the array is still null.
   */
  private static final RendererFactory _FACTORY =
    createDefaultFactory();
}
