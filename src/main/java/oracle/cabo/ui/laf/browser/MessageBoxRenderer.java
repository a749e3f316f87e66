/*
 * Draws a message box: a small spacer ahead of the box, a header row with a type icon and title
 * over a coloured rule, then the message text followed by a list of items. The items come from the
 * node's indexed children or, when the automatic attribute is true, from a data object's
 * "messageDataMessages" list, each entry turned into a link node. The message type (information 0,
 * warning 1, error 2, confirmation 3) is read from the node or from the data object's
 * "messageDataType" and picks the icon, the default title and every style class. In automatic mode
 * render writes nothing when the data supplies neither items nor a message.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafUtils;

/**
 * MessageBoxRenderer draws a message box
 */

public class MessageBoxRenderer
	extends ContentContainerRenderer
{
	/**
	 * Only automatic mode can suppress output, and then the whole box is skipped, including the
	 * spacer that prerender writes, whenever _isRendered finds no items and no message.
	 */
	public void render(
		RenderingContext context,
		UINode           node
		) throws IOException
	{
		if (_isRendered(context, node))
			super.render(context, node);
	}

	protected void prerender(
		RenderingContext context,
		UINode           node
		) throws IOException
	{
		// A div holding a 1-by-5 spacer is written ahead of the box's own markup, separating it
		// from preceding content.
		OutputMethod method = context.getOutputMethod();

		method.startElement("div");
		renderSpacer(context, 1, 5);
		method.endElement("div");

		// render the messagebox
		super.prerender(context, node);
	}

	/**
	 * Writes two table rows. The first holds the type icon, a gap cell and a nested table with the
	 * title above a rule cell; the second is an 8-pixel middle-styled row spanning three columns.
	 * The text argument reaches only getLineStyle and getMiddleStyle, which ignore it. The title
	 * shown comes from the node's text attribute or, failing that, from the default for the type.
	 */
	protected void doRenderHeader(
		RenderingContext context,
		UINode           node,
		Object           text
		) throws IOException
	{
		OutputMethod method = context.getOutputMethod();
		// _getMessageTypeByString maps an unknown or null type string to information, so
		// messageType is always in 0..3 and is a valid index into _TITLE_ICON_NAMES.
		int messageType = 
			BaseLafRenderer.getBooleanAttributeValue(context, node,
													 UIConstants.AUTOMATIC_ATTR,
													 Boolean.FALSE)
			? _getAutoMessageType(context, _getMessageData(context, node), node)
			: _getMessageType(context, node);

		Object defaultText = node.getAttributeValue(context, UIConstants.TEXT_ATTR);
		
		String src = _TITLE_ICON_NAMES[messageType];
		// if there is no text
		if (defaultText == null)
			defaultText = _getDefaultTitle(context, messageType);

		method.startElement("tr");
		method.startElement("td");
		method.writeAttribute("valign", "top");
		// With rowspan 3, the icon cell and the gap cell also stand beside the next two rows of
		// the table.
		method.writeAttribute("rowspan", "3");

		method.startElement("img");
		method.writeAttribute("width", _HEADER_ICON_WIDTH);
		method.writeAttribute("height", _HEADER_ICON_HEIGHT);

		// default alt text is empty
		method.writeAttribute("alt", "");
		// Only the bare file name is kept in the table; writeAbsoluteImageURI turns it into the
		// full image address.
		XhtmlLafRenderer.writeAbsoluteImageURI(context, "src", src);
		method.endElement("img");
		method.endElement("td");

		method.startElement("td");
		method.writeAttribute("rowspan", "3");
		method.writeAttribute("width", _HEADER_ICON_GAP);

		renderSpacer(context, _HEADER_ICON_GAP, _HEADER_ICON_HEIGHT);
		method.endElement("td");

		method.startElement("td");
		method.writeAttribute("width", "100%");
		method.writeAttribute("valign", "bottom");

		// The title can still be null if no translation exists for the key; a non-breaking space
		// keeps the title cell from being empty.
		if (defaultText == null)
			defaultText = BaseLafConstants.NBSP_STRING;

		// This opens the nested table that endElement("table") closes below; it stacks the title
		// cell above the rule cell.
		XhtmlLafRenderer.renderLayoutTableHeader(context, "0", "100%");

		method.startElement("tr");
		method.startElement("td");
		XhtmlLafRenderer.renderStyleClassAttribute(context, _getHeaderStyle(messageType));
		method.writeText(defaultText);
		method.endElement("td");
		method.endElement("tr");

		method.startElement("tr");
		method.startElement("td");

		// The rule row takes its colour from the line style class, and renderPlaceHolder gives it
		// content.
		XhtmlLafRenderer.renderStyleClassAttribute(context, getLineStyle(text));
		renderPlaceHolder(context);
		method.endElement("td");
		method.endElement("tr");

		method.endElement("table");
		method.endElement("td");
		method.endElement("tr");

		method.startElement("tr");
		method.startElement("td");

		XhtmlLafRenderer.renderStyleClassAttribute(context, getMiddleStyle(text));

		method.writeAttribute("height", "8");
		method.writeAttribute("colspan", "3");

		// render spacer
		renderSpacer(context, "1", "8");
		method.endElement("td");

		method.endElement("tr");
	}
	
	/**
	 * Items come from the data list in automatic mode, otherwise from the indexed children. More
	 * than one item switches the list from a div to an ol with an li per item and also switches
	 * the list style. Each item produces a link span followed by a description span, all placed
	 * after the message span.
	 */
	protected void renderChildren(
		RenderingContext context,
		UINode           node
		) throws IOException
	{
		OutputMethod method = context.getOutputMethod();
		boolean auto = BaseLafRenderer.getBooleanAttributeValue(context, node,
																UIConstants.AUTOMATIC_ATTR,
																Boolean.FALSE);
		DataObject    data  = null;
		DataObjectList list = null;
		// time to deal with data
		if (auto)
		{
			data = _getMessageData(context, node);
			if (data != null)
			{
				// get the raw list of messages
				list = BeanAdapterUtils.getAdapterList(context,
					data.selectValue(context, "messageDataMessages"));
			}
		}
		// time to render the children
		int messageType = auto
			? _getAutoMessageType(context, data, node)
			: _getMessageType(context, node);

		int containerCount;
		// For example, an automatic box whose data holds three messages gets containerCount 3, an
		// ol with three li elements and a list style. With one message it gets a div and a
		// paragraph style. With no data list the count is 0.
		containerCount = auto
			? (list == null ? 0 : list.getLength())
			: node.getIndexedChildCount(context);

		boolean multipleMessages = containerCount > 1;
		// get the style names
		String rawMessageStyle =
			_getMessageTextStyle(context, messageType, multipleMessages);

		String rawListTextStyle =
			_getListTextStyle(context, messageType, multipleMessages);

		String rawLinkTextStyle = _getLinkTextStyle(context, messageType);

		// The raw class names are shortened once here and reused for every item in the loop.
		Object messageStyle = 
			XhtmlLafUtils.getShortStyleClass(context, rawMessageStyle);

		Object listTextStyle =
			XhtmlLafUtils.getShortStyleClass(context, rawListTextStyle);

		Object linkTextStyle =
			XhtmlLafUtils.getShortStyleClass(context, rawLinkTextStyle);

		// let's get the message
		Object message = node.getAttributeValue(context, UIConstants.MESSAGE_ATTR);
		// An explicit message attribute wins; the data object's "messageDataMessage" is only
		// consulted when that attribute is null in automatic mode.
		if ((message == null) && auto)
			message = _getAutoMessage(context, node);

		method.startElement("span");
		XhtmlLafRenderer.renderShortStyleClassAttribute(context, messageStyle);
		method.writeText(message);
		method.endElement("span");

		// render the message and item cluster;
		if (multipleMessages)
			method.startElement("ol");
		else
			method.startElement("div");
		
		XhtmlLafRenderer.renderShortStyleClassAttribute(context, listTextStyle);
		// render the items
		UINode itemNode = null;

		for (int i  = 0; i < containerCount; i++)
		{
			if (auto)
			{
				// list is non-null here, because a null list makes containerCount 0 and the loop
				// body never runs.
				itemNode = _generateAutoChild(context, node, i,
											  (BaseMutableUINode) itemNode,
											  list.getItem(i));
			}
			else
			{
				// get the child
				itemNode = node.getIndexedChild(context, i);
				// if we are to skip
				if (skipChild(context, node, itemNode))
					continue;
			}

			if (multipleMessages)
				method.startElement("li");

			// In automatic mode these are the values _generateAutoChild has just copied from the
			// list entry.
			String longDesc = BaseLafUtils.getStringAttributeValue(context, itemNode,
																   UIConstants.LONG_DESC_ATTR);
			String text     = BaseLafUtils.getStringAttributeValue(context, itemNode,
																   UIConstants.TEXT_ATTR);

			// The formatting test looks at the raw longDesc, before it is wrapped in the list
			// format.
			boolean formatLongDescText = isTextFormatted(longDesc);
			String longText;
			// With both a description and link text, longDesc is placed into the translated
			// MESSAGE_BOX_LIST_FORMAT pattern as its only argument. With a description but no link
			// text it is used unchanged. With no description the span stays empty. The link text
			// itself is written by the link node, not here.
			if (longDesc != null)
			{
				if (text != null)
				{
					String format = BaseLafRenderer.getTranslatedString(context,
															_MESSAGE_BOX_LIST_FORMAT);
					String[] values = new String[] { longDesc };

					longText = formatString(context, format, values);
				}
				else
				{
					longText = longDesc;
				}
			}
			else
			{
				longText = "";
			}

			method.startElement("span");
			XhtmlLafRenderer.renderShortStyleClassAttribute(context, linkTextStyle);

			// Generated link nodes are not children of node, so they render themselves directly;
			// real children go through renderIndexedChild using their index.
			if (auto)
				itemNode.render(context);
			else
				renderIndexedChild(context, node, i);

			method.endElement("span");

			method.startElement("span");

			XhtmlLafRenderer.renderShortStyleClassAttribute(context, messageStyle);

			// Text that isTextFormatted accepts goes through renderFormattedText; anything else is
			// written as plain text.
			if (formatLongDescText)
				renderFormattedText(context, longText);
			else
				method.writeText(longText);

			method.endElement("span");

			if (multipleMessages)
				method.endElement("li");
		}

		if (multipleMessages)
			method.endElement("ol");
		else
			method.endElement("div");
	}

	////////////////////////////////////////////////////////////
	//
	// Overrides of ContentContainerRenderer
	//

	protected String getDefaultWidth(
		RenderingContext context,
		UINode           node)
	{
		// default to 100%
		return "100%";
	}

	/**
	 * type is ignored, so every message type uses the same corner icons; loc indexes the 24-entry
	 * table (3 top-start, 12 top-end, 9 bottom), so it must lie in 0..23.
	 */
	protected IconKey getIcon(
		int type,
		int loc)
	{
		return _ICONS[loc];
	}


	///////////////////////////////////////////////////////////
	//
	// Implementation methods
	//

	protected String getMiddleStyle(
		Object prefix)
	{
		// The prefix argument is ignored here; the middle row always gets the accent background
		// class.
		return _MIDDLE_STYLE;
	}

	protected String getLineStyle(
		Object prefix)
	{
		// The prefix argument is ignored here as well; the rule cell always gets the dark
		// background class.
		return _LINE_STYLE;
	}

    protected IconKey[] getIcons()
    {
       return _ICONS;
    }

	/**
	 * The bottom edge of the box is 5 pixels high.
	 */
	protected Integer getBottomHeight()
	{
		return _MIDDLE_ICON_BOTTOM_HEIGHT;
	}

	/**
	 * Only error boxes get a distinct header class; the other three types share the plain header
	 * class.
	 */
	private String _getHeaderStyle(
		int messageType
		)
	{
		// return header
		return (messageType == _ERROR_TYPE) ? "OraErrorHeader" : "OraHeader";
	}

	/**
	 * The translation key is chosen by type, with information as the fallback, and the translated
	 * value is then looked up in the context.
	 */
	private Object _getDefaultTitle(
		RenderingContext context,
		int              messageType)
	{
		String key = _INFORMATION_KEY;
		// 2 is type error
		if (_ERROR_TYPE == messageType)
			key = _ERROR_KEY;
		// 1 is type warning
		else if (_WARNING_TYPE == messageType)
			key = _WARNING_KEY;
		// 3 is type confirmation
		else if (_CONFIRMATION_TYPE == messageType)
			key = _CONFIRMATION_KEY;

		return BaseLafRenderer.getTranslatedValue(context, key);
	}

	/**
	 * The namespace and name attributes select the data object, defaulting to the UI namespace and
	 * "messageData". The result is null when the context has no such object.
	 */
	private DataObject _getMessageData(
		RenderingContext context,
		UINode           node
		)
	{
		// IMPLEMENTATION NOTE: this object might be null
		// but that shouldn't matter
		String namespace = (String)
			node.getAttributeValue(context, UIConstants.DATA_NAMESPACE_ATTR);
		if (namespace == null)
			namespace = "http://xmlns.oracle.com/uix/ui";

		String dataName = (String)
			node.getAttributeValue(context, UIConstants.DATA_NAME_ATTR);
		if (dataName == null)
			dataName = "messageData";

		return context.getDataObject(namespace, dataName);
	}

	/**
	 * Reuses the given link node or creates one when child is null. It copies the entry's text,
	 * sets the destination to an in-page fragment built from the entry's anchor (anchor "field1"
	 * becomes "#field1"), and stores the entry's shortDesc as the node's longDesc.
	 */
	private UINode _generateAutoChild(
		RenderingContext context,
		UINode           node,
		int              index,
		BaseMutableUINode child,
		DataObject        data
		)
	{
		if (child == null)
			child = new BaseMutableUINode("http://xmlns.oracle.com/uix/ui", "link");

		// text
		child.setAttributeValue(UIConstants.TEXT_ATTR,
								(String) data.selectValue(context,
														  UIConstants.TEXT_ATTR.getAttributeName()));
		// destination
		String destination = (String) data.selectValue(context,
													   UIConstants.ANCHOR_ATTR.getAttributeName());
		// A null anchor explicitly clears the destination, so a reused node does not keep the
		// previous entry's link.
		child.setAttributeValue(UIConstants.DESTINATION_ATTR, (destination == null)
								? null
								: "#" + destination);

		// shortDesc (aka longDesc)
		child.setAttributeValue(UIConstants.LONG_DESC_ATTR,
								(String) data.selectValue(context,
														  UIConstants.SHORT_DESC_ATTR.getAttributeName()));

		return child;
	}

	private int _getAutoChildCount(
		RenderingContext context,
		UINode           node
		)
	{
		// Missing data and a missing list both count as zero items.
		DataObject data = _getMessageData(context, node);
		if (data == null)
			return 0;

		DataObjectList list = BeanAdapterUtils.getAdapterList(context,
			data.selectValue(context, "messageDataMessages"));
		
		// empty list is 0 as well
		return (list == null)
			? 0
			: list.getLength();
	}


	// when automatic, this method figures out
	// if we have children or a message.
	private boolean _isRendered(
		RenderingContext context,
		UINode           node
		)
	{
		// Non-automatic boxes are always drawn; automatic ones need at least one list entry or a
		// non-null message.
		boolean auto = BaseLafRenderer.getBooleanAttributeValue(context, node,
																UIConstants.AUTOMATIC_ATTR,
																Boolean.FALSE);
		// if we are not automatic
		if (!auto)
			return true;

		// figure out if there are any children
		return _getAutoChildCount(context, node) > 0
			|| _getAutoMessage(context, node) != null;
	}

    /**
     * Matching is exact and case-sensitive: "error" selects the error type, while "Error", null or
     * any other string falls back to information.
     */
    private int _getMessageTypeByString(
		String preType
		)
	{
		// error type
		if ("error".equals(preType))
			return _ERROR_TYPE;
		// confirmation
		if ("confirmation".equals(preType))
			return _CONFIRMATION_TYPE;
		// warning
		if ("warning".equals(preType))
			return _WARNING_TYPE;

		return _INFORMATION_TYPE;
	}

	private int _getMessageType(
		RenderingContext context,
		UINode           node
		)
	{
		/* get the attribute value for message type */
		String preType = BaseLafUtils.getStringAttributeValue(context, node,
															  UIConstants.MESSAGE_TYPE_ATTR);
		return _getMessageTypeByString(preType);
	}

	private int _getAutoMessageType(
		RenderingContext context,
		DataObject       data,
		UINode           node
		)
	{
		// The data object's "messageDataType" value is cast to String and mapped like the node
		// attribute.
		String preType = (String) data.selectValue(context, "messageDataType");
		return _getMessageTypeByString(preType);
	}

	private String _getAutoMessage(
		RenderingContext context,
		UINode           node
		)
	{
		DataObject data = _getMessageData(context, node);
		// you can't have a message if you do not have data
		if (data == null)
			return null;
       
		// The message comes from the "messageDataMessage" key of the same data object that
		// _getMessageData finds.
		return (String) data.selectValue(context, "messageDataMessage");
	}

	private String _getMessageTextStyle(
		RenderingContext context,
		int              type,
		boolean          multiple)
	{
		// The multiple flag has no effect; only error messages get the error text class.
		return (type == _ERROR_TYPE) ? "OraErrorText" : "OraTipText";
	}

	private String _getLinkTextStyle(
		RenderingContext context,
		int              type)
	{
		return (type == _ERROR_TYPE)
			? "OraMessageBoxErrorLink" : "OraMessageBoxLink";
	}

	private String _getListTextStyle(
		RenderingContext context,
		int              type,
		boolean          multiple)
	{
		// The class depends on two things: error versus any other type, and list (multiple) versus
		// paragraph (single).
		if (type == _ERROR_TYPE)
		{
			return (multiple)
				? "OraMessageBoxErrorList" : "OraMessageBoxErrorParagraph";
		}
		else
		{
			return (multiple)
				? "OraMessageBoxList" : "OraMessageBoxParagraph";
		}
	}

	// line style
	private static final String _LINE_STYLE = "OraBGColorDark";
	// mid style
	private static final String _MIDDLE_STYLE = "OraBGAccentDark";

	private static final String _HEADER_STYLE = "OraHeader";

	// message types
	private static final int _INFORMATION_TYPE = 0;
	/**
	 * These values double as indexes into _TITLE_ICON_NAMES, whose entries follow the same 0..3
	 * order.
	 */
	private static final int _WARNING_TYPE = 1;
	private static final int _ERROR_TYPE = 2;
	private static final int _CONFIRMATION_TYPE = 3;

	// default header keys
	private static final String _INFORMATION_KEY =
		"INFORMATION_MESSAGE_TEXT";
	/**
	 * The keys are translated through the context; the resulting value becomes the header title
	 * when the node has no text.
	 */
	private static final String _WARNING_KEY =
		"WARNING_MESSAGE_TEXT";
	private static final String _ERROR_KEY = "ERROR_MESSAGE_TEXT";
	private static final String _CONFIRMATION_KEY =
		"CONFIRMATION_MESSAGE_TEXT";

	// list key
	private static final String _MESSAGE_BOX_LIST_FORMAT =
		"MESSAGE_BOX_LIST_FORMAT";

	// messagebox top left
	private static final IconKey _MBTL =
		XhtmlLafConstants.MESSAGE_BOX_TOP_START_ICON_KEY;

	// messagebox top right
	private static final IconKey _MBTR =
		XhtmlLafConstants.MESSAGE_BOX_TOP_END_ICON_KEY;

	// messagebox bottom
	private static final IconKey _MBB =
		XhtmlLafConstants.MESSAGE_BOX_BOTTOM_ICON_KEY;

	// bottom height
	private static final Integer _MIDDLE_ICON_BOTTOM_HEIGHT =
		new Integer(5);

	// list of icons
	private static final IconKey[]  _ICONS = new IconKey[]
	{
		// top start
		_MBTL, _MBTL, _MBTL,
		// top end
		_MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR, _MBTR,
		_MBTR, _MBTR, _MBTR,
		// bottom
		_MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB, _MBB
	};
	// table of left image sources
	private static final String[] _TITLE_ICON_NAMES =
	{
		"infol.gif",
		"warnl.gif",
		"errorl.gif",
		"confl.gif"
	};
	// icon gif width
	private static final String _HEADER_ICON_WIDTH  = "32";
	private static final String _HEADER_ICON_HEIGHT = "32";
	/**
	 * The gap value serves both as the gap cell's width and as the width of the spacer inside it;
	 * icon and spacer share the 32-pixel height.
	 */
	private static final String _HEADER_ICON_GAP    = "8";
}
