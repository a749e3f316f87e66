/*
 * Renders an inline message (a prompt, the field contents and a message or tip text) by picking
 * one of several template node trees based on where the node sits among its rendered ancestors,
 * then passing that tree to renderWithNode. The templates read the real node's attributes through
 * root-attribute bound values, so one renderer instance's trees serve every node it renders. State
 * is shared through RenderingContext properties: a pass marker set by the static __setPass methods
 * switches to single-cell rendering of the prompt, contents or message text, a cell width, and a
 * stored unique ID that keeps one generated ID across passes. Callers that drive passes reset
 * these with __clearProperties, and render sets a show-prompt rendering property that is cleared
 * again before it returns.
 */
package oracle.cabo.ui.laf.xhtml;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessagePromptBean;
import oracle.cabo.ui.beans.message.MessageTextBean;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.FixedDelegatingAttributeMap;
import oracle.cabo.ui.collection.IndexedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.collection.UnmodifiableCompoundNodeList;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootAttributeMap;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.cabo.ui.data.bind.FixedBoundValue;
import oracle.cabo.ui.data.bind.IfBoundValue;
import oracle.cabo.ui.data.bind.IsAgentTypeBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.NodeRoleUtils;
import oracle.cabo.ui.laf.base.TreeWalker;
import oracle.cabo.ui.laf.base.TreeWalkerUtils;
import oracle.cabo.ui.path.Path;

/**
 * An instance is configured once by its optional content node, and its template trees are then
 * reused for every node it renders; several static templates are shared by all instances.
 */
public class InlineMessageRenderer
        extends UINodeRenderer
        implements UIConstants, XhtmlLafConstants, RoledRenderer {

    /**
     * Contents cell with no ID of its own, used in the table and first-row trees, where the
     * enclosing table or row carries the root's ID.
     */
    private UINode _contentsCellNoID;
    /**
     * Contents cell that carries the root's ID, returned for the contents pass of single-cell
     * rendering.
     */
    private UINode _contentsCell;
    /**
     * Built eagerly in the constructor and served by getRenderingUINode, so it is the tree used
     * when render falls through to super.render for table content.
     */
    private UINode _compactTree;
    /**
     * Lazily built on the first two-row render and reused afterwards.
     */
    private UINode _firstRowTree;
    private UINode _secondRowTree;
    private UINode _tableTree;
    /**
     * Prompt cell with the root's ID, built lazily for the prompt pass.
     */
    private UINode _promptCell;
    private UINode _messageTextCell;
    /**
     * True when a content node was given; this turns on ID establishment in render.
     */
    private boolean _isComposite;
    private boolean _isStyledText;
    /**
     * Set for styledText, checkBox and radioButton contents; _generateUniqueID then returns null
     * instead of generating an ID.
     */
    private boolean _dontGenerateID;
    private boolean _useGlobalCurrentDataObject;
    private NodeRole _role;

    // Creates a renderer without a content node; the root node's
    // children are passed through.
    public InlineMessageRenderer() {
        // A null content node makes the contents cell and compact tree splice in the root node's
        // own indexed children in place of a wrapped component.
        this((UINode) null);
    }

    protected boolean useGlobalCurrentDataObject(
            RenderingContext context) {
        // Fixed at construction; true only when the content node's name is radioGroup.
        return _useGlobalCurrentDataObject;
    }

    static void __registerMarlinRenderer(RendererFactoryImpl rendFactory,
            String name, String contentSubNodeName) {
        // The content node is a fresh node named contentSubNodeName that takes the root's children
        // and, apart from a few overridden attributes, the root's attributes, so the wrapped
        // component renders in the contents slot of every layout.
        rendFactory.registerRenderer(name,
                new InlineMessageRenderer(_createContentNode("http://xmlns.oracle.com/uix/ui",
                        contentSubNodeName)));
    }

    static void __setWidth(RenderingContext context, Object width) {
        // Read back by _sLocalWidthBoundValue as the width of the prompt and contents cells.
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _CELL_WIDTH_KEY, width);
    }

    static void __setPassPrompt(RenderingContext context) {
        // While any pass marker is set, _getMessageRenderingType returns the single-cell type and
        // only the prompt cell is rendered.
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS, _PASS_PROMPT_CELL);
    }

    static void __setPassContents(RenderingContext context) {
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS, _PASS_CONTENTS_CELL);
    }

    static void __setPassMessageText(RenderingContext context) {
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS, _PASS_MESSAGE_TEXT_CELL);
    }

    /**
     * Clearing the stored unique ID as well means the next message rendered with passes generates
     * its own ID instead of reusing this one.
     */
    static void __clearProperties(RenderingContext context) {
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS, null);
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _CELL_WIDTH_KEY, null);
        _clearStoredUniqueID(context);
    }

    static boolean __showPrompt(RenderingContext context) {
        // True between the start and end of render for every message type except table content,
        // where render stores FALSE; null when no inline message is rendering.
        return (Boolean.TRUE == BaseLafUtils.getRenderingProperty(context, _SHOW_PROMPT_KEY));
    }

    private InlineMessageRenderer(UINode contentNode) {
        // Both branches assign the same role; only the content-node branch can set the styledText,
        // radioGroup and ID flags.
        if (contentNode == null) {
            _role = _COMPOSITE_INLINE_MESSAGE_ROLE;
            _isStyledText = false;
        } else {
            _role = _COMPOSITE_INLINE_MESSAGE_ROLE;
            // styledText contents use the prompt without an access key, and its contents cell
            // binds wrapping to a bound value instead of always disabling it.
            _isStyledText = BaseLafRenderer.isEqualMarlinName(contentNode, "styledText");
            _useGlobalCurrentDataObject = BaseLafRenderer.isEqualMarlinName(contentNode, "radioGroup");
            if (_isStyledText ||
                    BaseLafRenderer.isEqualMarlinName(contentNode, "checkBox") ||
                    BaseLafRenderer.isEqualMarlinName(contentNode, "radioButton")) {
                _dontGenerateID = true;
            }
        }
        // _isStyledText must already be set here, because _createCompactTree reads it to choose
        // which prompt node to add.
        _isComposite = (contentNode != null);
        _contentsCellNoID = _createContentsCell(contentNode, !_isStyledText, false);
        _contentsCell = _createContentsCell(contentNode, !_isStyledText, true);
        _compactTree = _createCompactTree(contentNode);
    }

    @Override
    public NodeRole getNodeRole(RenderingContext context, UINode node) {
        // The role is the same for every node, whatever its attributes.
        return _COMPOSITE_INLINE_MESSAGE_ROLE;
    }

    @Override
    public void render(RenderingContext context, UINode node) throws IOException {
        // The type picks which template tree is used below; example values are two rows inside a
        // tableLayout and single cell while a pass marker is set.
        int type = _getMessageRenderingType(context);
        BaseLafUtils.setRenderingProperty(context, _SHOW_PROMPT_KEY,
                (type == _TABLE_MESSAGE) ? Boolean.FALSE : Boolean.TRUE);
        if (_isComposite) {
            // An ID already stored as a local property for this node is kept unchanged.
            Object id = context.getLocalProperty(0, ID_ATTR, null);
            if (id == null) {
                // During the message-text pass no local ID is assigned; any other type or pass
                // goes on to resolve one.
                if ((type != _SINGLE_CELL_MESSAGE) ||
                        (context.getProperty("http://xmlns.oracle.com/uix/ui",
                        _INLINE_MESSAGING_PASS) !=
                        _PASS_MESSAGE_TEXT_CELL)) {
                    id = node.getAttributeValue(context, ID_ATTR);
                    // In single-cell passes the ID generated by an earlier pass is reused, so if
                    // the prompt pass generated and stored an ID, the contents pass finds that
                    // same ID here.
                    if (id == null &&
                            (type == _SINGLE_CELL_MESSAGE)) {
                        id = _getStoredUniqueID(context);
                    }
                    if (id == null) {
                        // May still be null when _dontGenerateID is set, and null is then stored
                        // as the local property.
                        id = _generateUniqueID(context, node, type);
                    }
                    // ParentID reads this local property back by ancestor offset when it resolves
                    // the labeled node ID.
                    context.setLocalProperty(ID_ATTR, id);
                }
            }
        }
        if (type == _TABLE_LAYOUT_MESSAGE) {
            // With the editable facet set, a composite ID is created from the node's ID only if
            // none exists yet, and the earlier value is restored after rendering so that nested
            // messages do not leak their ID outward.
            if (BaseLafUtils.isEditableFacetSet(context)) {
                Object oldCompositeID = BaseLafUtils.getCompositeID(context);
                if (oldCompositeID == null) {
                    BaseLafUtils.createCompositeID(context, node.getAttributeValue(context,
                            ID_ATTR));
                }
                // Emits a self-contained table holding the prompt row and the message row.
                renderWithNode(context, node, _getTableTree(_isComposite));
                BaseLafUtils.setCompositeID(context, oldCompositeID);
            } else {
                renderWithNode(context, node, _getTableTree(_isComposite));
            }
        } else if (type == _TWO_ROWS_MESSAGE) {
            if (BaseLafUtils.isEditableFacetSet(context)) {
                Object oldCompositeID = BaseLafUtils.getCompositeID(context);
                if (oldCompositeID == null) {
                    BaseLafUtils.createCompositeID(context, node.getAttributeValue(context,
                            ID_ATTR));
                }
                // Both rows go straight into the surrounding tableLayout: first the prompt, gap
                // and contents, then the blank and message text; the second row renders only when
                // a message or tip exists.
                renderWithNode(context, node, _getFirstRowTree(_isComposite));
                renderWithNode(context, node, _getSecondRowTree());
                BaseLafUtils.setCompositeID(context, oldCompositeID);
            } else {
                renderWithNode(context, node, _getFirstRowTree(_isComposite));
                renderWithNode(context, node, _getSecondRowTree());
            }
        } else if (type == _SINGLE_CELL_MESSAGE) {
            // Renders just the cell named by the current pass marker; an unrecognised marker gives
            // a null node.
            renderWithNode(context, node, _getSingleCellUINode(context));
        } else {
            // This branch is reached only for table content, and super.render uses
            // getRenderingUINode, which gives the compact stack layout.
            super.render(context, node);
        }
        // Cleared here so __showPrompt reports null once this message finishes rendering.
        BaseLafUtils.setRenderingProperty(context, _SHOW_PROMPT_KEY, null);
    }

    protected UINode getRenderingUINode(RenderingContext context, UINode node) {
        return _getCompactTree();
    }

    /**
     * Built once per instance; the table layout carries the root's ID, with the sub-ID flag when
     * composite, so its rows are built without IDs.
     */
    private synchronized UINode _getTableTree(boolean composite) {
        if (_tableTree == null) {
            BaseMutableUINode tableLayoutNode = new TableLayoutBean();
            tableLayoutNode.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
            if (composite) {
                tableLayoutNode.setAttributeValue(BaseLafUtils.SUB_ID_ATTR,
                        Boolean.TRUE);
            }
            // The contents cell here is the variant without an ID, since the table layout already
            // carries it.
            UINode row = _createFirstRowTree(_contentsCellNoID, false,
                    false);
            tableLayoutNode.addIndexedChild(row);
            row = _createSecondRowTree(false);
            tableLayoutNode.addIndexedChild(row);

            _tableTree = tableLayoutNode;
        }
        return _tableTree;
    }

    /**
     * The composite flag passed on the first call is the one built in; every call passes the
     * per-instance _isComposite.
     */
    private UINode _getFirstRowTree(boolean composite) {
        if (_firstRowTree == null) {
            _firstRowTree = _createFirstRowTree(_contentsCellNoID, true,
                    composite);
        }
        return _firstRowTree;
    }

    private UINode _getSecondRowTree() {
        if (_secondRowTree == null) {
            _secondRowTree = _createSecondRowTree(true);
        }
        return _secondRowTree;
    }

    private String _generateUniqueID(RenderingContext context, UINode node,
            int type) {
        // Returning null here leaves the composite with no generated ID.
        if (_dontGenerateID) {
            return null;
        }
        String id = BaseLafUtils.generateUniqueID(context);
        // Only single-cell rendering stores the ID, so that later passes for the same message can
        // find it through _getStoredUniqueID.
        if (type == _SINGLE_CELL_MESSAGE) {
            _setStoredUniqueID(context, id);
        }
        return id;
    }

    private UINode _getCompactTree() {
        return _compactTree;
    }

    private UINode _getSingleCellUINode(RenderingContext context) {
        // The markers are compared by identity, which works because the __setPass methods store
        // these same constant objects.
        Object action =
                context.getProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS);
        if (action == _PASS_PROMPT_CELL) {
            return _getPromptCell();
        } else if (action == _PASS_CONTENTS_CELL) {
            return _contentsCell;
        } else if (action == _PASS_MESSAGE_TEXT_CELL) {
            return _getMessageTextCell();
        } else {
            return null;
        }
    }

    /**
     * Same ID steps as at the start of render: keep an existing local ID, skip the message-text
     * pass, then try the node's ID, the stored ID and a newly generated one, and store the result
     * as a local property.
     */
    private void _establishID(RenderingContext context, UINode node, int type) {
        if (_isComposite) {
            Object id = context.getLocalProperty(0, ID_ATTR, null);
            if (id == null) {
                if ((type != _SINGLE_CELL_MESSAGE) ||
                        (context.getProperty("http://xmlns.oracle.com/uix/ui",
                        _INLINE_MESSAGING_PASS) !=
                        _PASS_MESSAGE_TEXT_CELL)) {
                    id = node.getAttributeValue(context, ID_ATTR);
                    if (id == null &&
                            (type == _SINGLE_CELL_MESSAGE)) {
                        id = _getStoredUniqueID(context);
                    }
                    if (id == null) {
                        id = _generateUniqueID(context, node, type);
                    }
                    context.setLocalProperty(ID_ATTR, id);
                }
            }
        }
    }

    private static Object _getStoredUniqueID(RenderingContext context) {
        return context.getProperty("http://xmlns.oracle.com/uix/ui",
                _STORED_UNIQUE_ID);
    }

    private static void _setStoredUniqueID(RenderingContext context,
            Object id) {
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _STORED_UNIQUE_ID, id);
    }

    private static void _clearStoredUniqueID(RenderingContext context) {
        context.setProperty("http://xmlns.oracle.com/uix/ui",
                _STORED_UNIQUE_ID, null);
    }

    // We search for the type of message requested.
    // While a pass is in progress we render a single cell. Otherwise the
    // nearest tableLayout, table or hGrid ancestor decides, taking into
    // account whether a structural, non-composite node lies in between.
    private static int _getMessageRenderingType(RenderingContext context) {
        // Any pass marker forces single-cell rendering, whatever the ancestors are.
        if (context.getProperty("http://xmlns.oracle.com/uix/ui",
                _INLINE_MESSAGING_PASS) != null) {
            return _SINGLE_CELL_MESSAGE;
        }
        // The loop starts at index 1 and walks outward through the ancestors, so the nearest
        // tableLayout, table or hGrid decides the type.
        int len = context.getRenderedAncestorNodeCount();
        boolean isInStructuralNode = false;
        for (int i = 1; i < len; i++) {
            UINode node = context.getRenderedAncestorNode(i);
            if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI())) {
                String name = node.getLocalName();
                if ("tableLayout".equals(name)) {
                    // Example: ancestors [self, A, tableLayout] where A's role is structural but
                    // not composite; A sets the flag at index 1, so the tableLayout at index 2
                    // gives a nested table. Without A the message gives two rows inside the
                    // tableLayout.
                    if (isInStructuralNode) {
                        return _TABLE_LAYOUT_MESSAGE;
                    } else {
                        return _TWO_ROWS_MESSAGE;
                    }
                } else if ("table".equals(name) ||
                        "hGrid".equals(name)) {
                    // Inside a table's content the compact form is used; elsewhere in a table,
                    // such as around it, the message renders as its own table.
                    if (TableRenderingContext.isInsideContentOfTable(context)) {
                        return _TABLE_MESSAGE;
                    } else {
                        return _TABLE_LAYOUT_MESSAGE;
                    }
                }
            }
            // Checked after the name test, so a tableLayout's own role never affects its own
            // decision, only the decisions of ancestors further out.
            if (NodeRoleUtils.isStructuralButNotComposite(
                    node.getNodeRole(context))) {
                isInStructuralNode = true;
            }
        }

        // With no tableLayout, table or hGrid among the ancestors, the message renders as its own
        // table.
        return _TABLE_LAYOUT_MESSAGE;
    }

    private static UINode _createContentsCell(UINode contentNode,
            boolean showPrompt,
            boolean rootNodeHasIDAttr) {
        // Width comes from the context property set by __setWidth, and vertical alignment comes
        // from VAlign.
        CellFormatBean cell = new CellFormatBean();
        cell.setAttributeValue(WIDTH_ATTR, _sLocalWidthBoundValue);
        cell.setAttributeValue(V_ALIGN_ATTR, _sVAlignBoundValue);
        cell.setAttributeValue(UIConstants.STYLE_CLASS_ATTR,
                RootAttributeBoundValue.getBoundValue(UIConstants.CONTENT_STYLE_CLASS_ATTR));
        // The ID variant is used only for the contents pass; the sub-ID flag is added only when a
        // content node is wrapped.
        if (rootNodeHasIDAttr) {
            cell.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
            if (contentNode != null) {
                cell.setAttributeValue(BaseLafUtils.SUB_ID_ATTR, Boolean.TRUE);
            }
        }
        // Normally wrapping is always disabled; styledText passes false, so the flag is bound to
        // BaseLafUtils.createIsRenderedBoundValue for end.
        if (showPrompt) {
            cell.setWrappingDisabled(true);
        } else {
            cell.setAttributeValue(WRAPPING_DISABLED_ATTR,
                    BaseLafUtils.createIsRenderedBoundValue("end"));
        }
        //If we don't have a root node, just pass through.
        UINodeList newChildren;
        // Without a content node the cell lists all of the root's indexed children and then the
        // context-popping node for end.
        if (contentNode == null) {
            UINodeList prevChildren = new ArrayUINodeList(1);
            prevChildren.addUINode(ContextPoppingUINode.getUINode("end"));
            newChildren = new UnmodifiableCompoundNodeList(RootUINodeList.getNodeList(),
                    prevChildren);
        } else {
            // With a content node the cell holds exactly two children: the wrapped component, then
            // the end node.
            newChildren = new ArrayUINodeList(2);
            newChildren.addUINode(contentNode);
            newChildren.addUINode(ContextPoppingUINode.getUINode("end"));
        }
        cell.setIndexedNodeList(newChildren);

        return cell;
    }

    private UINode _createFirstRowTree(UINode contentsCell, boolean rootNodeHasIDAttr,
            boolean composite) {
        // The row takes the root's ID only outside the table tree; in the table tree the table
        // layout carries it.
        BaseMutableUINode rowLayoutNode = new RowLayoutBean();
        if (rootNodeHasIDAttr) {
            rowLayoutNode.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
            if (composite) {
                rowLayoutNode.setAttributeValue(BaseLafUtils.SUB_ID_ATTR,
                        Boolean.TRUE);
            }
        }

        // Three cells in order: the prompt (no ID), the gap, and the contents cell passed in.
        rowLayoutNode.addIndexedChild(_createPromptCell(false));
        rowLayoutNode.addIndexedChild(_sFieldGapCell);
        rowLayoutNode.addIndexedChild(contentsCell);

        return rowLayoutNode;
    }

    private UINode _createSecondRowTree(boolean rootNodeHasIDAttr) {
        // Unlike the first row, the sub-ID flag is set whenever the ID is set, whatever the
        // composite flag is.
        BaseMutableUINode rowLayoutNode = new RowLayoutBean();
        if (rootNodeHasIDAttr) {
            rowLayoutNode.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
            rowLayoutNode.setAttributeValue(BaseLafUtils.SUB_ID_ATTR,
                    Boolean.TRUE);
        }

        // The blank cell spans two columns so that the message text lines up under the contents
        // cell, past the prompt and gap columns.
        rowLayoutNode.addIndexedChild(_sBlankCell);
        rowLayoutNode.addIndexedChild(_createMessageTextNode());
        // The whole row is skipped when the root has neither a message nor a tip, so no empty row
        // is emitted.
        _setRenderedIfAnyMessage(rowLayoutNode);

        return rowLayoutNode;
    }

    private UINode _getPromptCell() {
        if (_promptCell == null) {
            _promptCell = _createPromptCell(true);
        }
        return _promptCell;
    }

    private UINode _getMessageTextCell() {
        if (_messageTextCell == null) {
            _messageTextCell = _createMessageTextCell();
        }
        return _messageTextCell;
    }
    // Compact rendering will work differently for certain composite nodes.
    // In those cases we allow a composite node to nest its content so it doesn't
    // have to wrap it in a new node that just does some formatting.
    private UINode _createCompactTree(UINode contentsNode) {
        // The compact form stacks a flow row of prompt and contents above the shared message text
        // node.
        BaseMutableUINode stackLayoutNode = new StackLayoutBean();
        stackLayoutNode.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
        if (contentsNode != null) {
            stackLayoutNode.setAttributeValue(BaseLafUtils.SUB_ID_ATTR,
                    Boolean.TRUE);
        }
        BaseMutableUINode row = new FlowLayoutBean();
        // Without a content node the flow row is the prompt, all of the root's children, then the
        // end node, joined as an unmodifiable compound list.
        if (contentsNode == null) {
            UINodeList prevChildren = new ArrayUINodeList(1);
            if (_isStyledText) {
                prevChildren.addUINode(_sMessagePromptNodeWithoutAccessKey);
            } else {
                prevChildren.addUINode(_sMessagePromptNode);
            }
            UINodeList temp = new ArrayUINodeList(1);
            temp.addUINode(ContextPoppingUINode.getUINode("end"));
            row.setIndexedNodeList(new UnmodifiableCompoundNodeList(prevChildren,
                    new UnmodifiableCompoundNodeList(RootUINodeList.getNodeList(),
                    temp)));
        } else {
            if (_isStyledText) {
                row.addIndexedChild(_sMessagePromptNodeWithoutAccessKey);
            } else {
                row.addIndexedChild(_sMessagePromptNode);
            }
            // Here the flow row holds exactly the prompt, the wrapped component and the end node.
            row.addIndexedChild(contentsNode);

            row.addIndexedChild(ContextPoppingUINode.getUINode("end"));
        }
        stackLayoutNode.addIndexedChild(row);
        stackLayoutNode.addIndexedChild(_sMessageTextNode);

        return stackLayoutNode;
    }

    private static UINode _createContentNode(String UINodeURI,
            String localName) {
        BaseMutableUINode aNode = new BaseMutableUINode(UINodeURI,
                localName);
        // The node takes the root's children and an attribute map that overrides access key, ID
        // and short desc and otherwise delegates to the root.
        aNode.setIndexedNodeList(RootUINodeList.getNodeList());
        aNode.setAttributeMap(_sContentsAttributeMap);
        return aNode;
    }

    private static MutableUINode _createMessageTextNode() {
        MessageTextBean node = new MessageTextBean();
        // Message, message type and tip are all read from the root node, so one instance serves
        // every message.
        BaseLafUtils.setRootBoundValue(node, MESSAGE_ATTR);
        BaseLafUtils.setRootBoundValue(node, MESSAGE_TYPE_ATTR);
        BaseLafUtils.setRootBoundValue(node, TIP_ATTR);
        return node;
    }

    // Renders the node only if the root has a message or a tip.
    private static void _setRenderedIfAnyMessage(MutableUINode mutMessageTextNode) {
        mutMessageTextNode.setAttributeValue(RENDERED_ATTR,
                new OrBoundValue(new StringExistsBoundValue(
                RootAttributeBoundValue.getBoundValue(MESSAGE_ATTR)),
                new StringExistsBoundValue(
                RootAttributeBoundValue.getBoundValue(TIP_ATTR))));
    }

    // Inside a table, the short desc falls back to the prompt.
    private static BoundValue _sCreateShortDescBV() {
        return new BoundValue() {
            public Object getValue(RenderingContext context) {
                // The bound values are looked up on each call. Example: with no short desc inside
                // a table rendering context the prompt is returned; outside a table the result
                // stays null.
                BoundValue shortDescBv =
                        RootAttributeBoundValue.getBoundValue(SHORT_DESC_ATTR);
                BoundValue promptBv =
                        RootAttributeBoundValue.getBoundValue(PROMPT_ATTR);
                Object resultObj = shortDescBv.getValue(context);
                if ((resultObj == null) &&
                        (TableRenderingContext.getTableRenderingContext(context) !=
                        null)) {
                    resultObj = promptBv.getValue(context);
                }

                return resultObj;
            }
        };
    }

    private static UINode _createMessageTextCell() {
        // Used for the message-text pass; it carries the root's ID with the sub-ID flag and wraps
        // the shared message text node.
        BaseMutableUINode cell = new CellFormatBean();
        cell.addIndexedChild(_sMessageTextNode);
        cell.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
        cell.setAttributeValue(BaseLafUtils.SUB_ID_ATTR, Boolean.TRUE);
        return cell;
    }

    private UINode _createPromptCell(boolean rootNodeHasIDAttr) {
        CellFormatBean cell = new CellFormatBean();
        // The prompt is aligned to the end side, next to the field.
        cell.setHAlign("end");
        // Wrapping is disabled only for desktop agents.
        cell.setAttributeValue(WRAPPING_DISABLED_ATTR, new IsAgentTypeBoundValue(Agent.TYPE_DESKTOP));
        cell.setAttributeValue(V_ALIGN_ATTR, _sVAlignBoundValue);
        cell.setAttributeValue(WIDTH_ATTR, _sLocalWidthBoundValue);
        // Only the prompt pass asks for the root's ID here; the prompt cells in the row and table
        // trees have none.
        if (rootNodeHasIDAttr) {
            cell.setAttributeValue(ID_ATTR, RootAttributeBoundValue.getBoundValue(ID_ATTR));
            cell.setAttributeValue(BaseLafUtils.SUB_ID_ATTR, Boolean.TRUE);
        }
        // styledText uses the prompt without an access key.
        if (_isStyledText) {
            cell.addIndexedChild(_sMessagePromptNodeWithoutAccessKey);
        } else {
            cell.addIndexedChild(_sMessagePromptNode);
        }
        return cell;
    }

    /**
     * The prompt takes message type, prompt, long description, target, anchor and required status
     * from the root.
     */
    private static UINode _createMessagePromptNode(boolean includeAccessKey) {
        BaseMutableUINode node = new MessagePromptBean();
        BaseLafUtils.setRootBoundValue(node, MESSAGE_TYPE_ATTR);
        BaseLafUtils.setRootBoundValue(node, PROMPT_ATTR);
        BaseLafUtils.setRootBoundValue(node, LONG_DESC_URL_ATTR);
        BaseLafUtils.setRootBoundValue(node, TARGET_FRAME_ATTR);
        BaseLafUtils.setRootBoundValue(node, ANCHOR_ATTR);
        BaseLafUtils.setRootBoundValue(node, REQUIRED_ATTR);

        // Only this variant takes the access key and labels the field through ParentID, which
        // resolves the ID of the labeled node.
        if (includeAccessKey) {
            BaseLafUtils.setRootBoundValue(node, ACCESS_KEY_ATTR);
            node.setAttributeValue(LABELED_NODE_ID_ATTR, new ParentID());
        }

        // The prompt shares the same vertical alignment as its cells.
        node.setAttributeValue(V_ALIGN_ATTR, _sVAlignBoundValue);
        return node;
    }

    /////Statics///////////////////////////////////////////////////////////////
    private static class VAlign
            implements BoundValue, TreeWalker {

        public Object getValue(RenderingContext context) {
            RenderingContext parentContext = context.getParentContext();
            UINode parentNode = parentContext.getAncestorNode(0);

            Object vAlign = parentNode.getAttributeValue(parentContext,
                    V_ALIGN_ATTR);
            if (vAlign == null) {
                if ("http://xmlns.oracle.com/uix/ui".equals(parentNode.getNamespaceURI())) {
                    if ("inlineMessage".equals(parentNode.getLocalName())) {
                        try {
                            // The walk stops at the first node whose _getValue is non-null, and an
                            // IOException leaves vAlign null.
                            vAlign = TreeWalkerUtils.walkTree(parentContext,
                                    parentNode, this, null);
                        } catch (IOException e) {
                        }
                    } else {
                        vAlign = _getValue(parentContext, parentNode);
                    }
                }
            }

            return vAlign;
        }

        private Object _getValue(RenderingContext context, UINode node) {
            if ("http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI())) {
                String name = node.getLocalName();
                // Multi-option lists and radio groups align their prompt to the top.
                if ("list".equals(name) ||
                        "messageList".equals(name) ||
                        "radioGroup".equals(name) ||
                        "messageRadioGroup".equals(name)) {
                    return "top";
                } else if ("textInput".equals(name) ||
                        "messageTextInput".equals(name)) {
                    // Example: a messageTextInput with rows 3 gives top; rows 1 or no rows
                    // attribute gives null, leaving default alignment.
                    Integer rowsInt = (Integer) node.getAttributeValue(context,
                            ROWS_ATTR);
                    if (rowsInt != null && rowsInt.intValue() > 1) {
                        return "top";
                    }
                }
            }
            return null;
        }

        public Object walkNode(RenderingContext context, UINode node,
                Object state, Path path) {
            //We walk the tree looking for nodes that want a v-align on the label.
            //TreeWalker will walk in document order.
            if (state != null) {
                // Once a value is found it is carried through the rest of the walk unchanged.
                return state;
            }
            return _getValue(context, node);
        }

        public boolean walkChildren(RenderingContext context, UINode node,
                Object state, Path path) {
            // Children are skipped once a result exists, which cuts the walk short.
            return (state == null);
        }
    }

    /**
     * Resolves the ID of the node the prompt labels, and also supplies the ID attribute of the
     * content node.
     */
    private static class ParentID
            implements BoundValue, TreeWalker {

        public Object getValue(RenderingContext context) {
            RenderingContext parentContext = context.getParentContext();
            if (parentContext == null) {
                return null;
            }
            UINode parent = parentContext.getAncestorNode(0);
            Object id = null;
            // For an inlineMessage parent an explicit labeled node ID wins; otherwise the first
            // node in its subtree with an ID is used.
            if (BaseLafRenderer.isEqualMarlinName(parent, "inlineMessage")) {
                id = parent.getAttributeValue(parentContext,
                        LABELED_NODE_ID_ATTR);
                if (id == null) {
                    try {
                        id = TreeWalkerUtils.walkTree(parentContext, parent, this,
                                null);
                    } catch (IOException e) {
                    }
                }
            } else {
                // Find the parent among the rendered ancestors and use
                // the ID stored locally for it.
                int nodeOffset = 1;
                // Other parents are found by scanning outward through the rendered ancestors until
                // the parent itself is reached; its ID is the local property render stored at that
                // offset.
                UINode node = context.getRenderedAncestorNode(nodeOffset);
                while (node != parent) {
                    nodeOffset++;
                    node = context.getRenderedAncestorNode(nodeOffset);
                }
                id = context.getLocalProperty(nodeOffset, ID_ATTR, null);
            }
            return id;
        }

        public Object walkNode(RenderingContext context, UINode node,
                Object state, Path path) {
            //We walk the tree looking for the first node with an ID.
            //TreeWalker will walk in document order.
            if (state != null) {
                return state;
            }
            // The first non-null ID found becomes the state, and walkNode then returns it for all
            // remaining nodes.
            return node.getAttributeValue(context, ID_ATTR);
        }

        public boolean walkChildren(RenderingContext context, UINode node,
                Object state, Path path) {
            return (state == null);
        }
    }

    private static class GapRenderedBoundValue
            implements BoundValue {

        /**
         * The gap spacer renders only for desktop agents.
         */
        public Object getValue(RenderingContext context) {
            // The agent type is compared by identity with the desktop constant.
            if (Agent.TYPE_DESKTOP ==
                    context.getAgent().getAgentType()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
    }

    // Width of the gap between the prompt and the field.
    private static final String _BROWSER_PROMPT_FIELD_GAP = "12";
    // Possible message types.
    private static final int _TWO_ROWS_MESSAGE = 0;
    /**
     * Table content: rendered through super.render with the compact tree.
     */
    private static final int _TABLE_MESSAGE = 1;
    /**
     * Self-contained table with a prompt row and a message row.
     */
    private static final int _TABLE_LAYOUT_MESSAGE = 2;
    /**
     * Used only while a pass marker is set.
     */
    private static final int _SINGLE_CELL_MESSAGE = 3;

    /**
     * Context property keys, all stored under the same UI namespace.
     */
    private static final Object _CELL_WIDTH_KEY =
            "_imCWidth";
    private static final String _INLINE_MESSAGING_PASS =
            "imPass";
    private static final String _STORED_UNIQUE_ID =
            "imUnqID";

    /**
     * Pass markers; they are compared with ==, so only these exact objects are recognised.
     */
    private static final Object _PASS_PROMPT_CELL =
            IntegerUtils.getInteger(1);
    private static final Object _PASS_CONTENTS_CELL =
            IntegerUtils.getInteger(2);
    private static final Object _PASS_MESSAGE_TEXT_CELL =
            IntegerUtils.getInteger(3);

    /**
     * Null when no width was set through __setWidth.
     */
    private static final BoundValue _sLocalWidthBoundValue =
            new ContextPropertyBoundValue("http://xmlns.oracle.com/uix/ui",
            _CELL_WIDTH_KEY);
    /**
     * One shared, stateless VAlign instance serves every prompt and cell.
     */
    private static final BoundValue _sVAlignBoundValue =
            new VAlign();
    private static AttributeMap _sContentsAttributeMap;
    static {
        // The access key is forced to null so that only the prompt carries it; the ID comes from
        // ParentID and short desc falls back to the prompt inside tables; every other attribute
        // comes from the root.
        IndexedAttributeMap attributeMap = new IndexedAttributeMap();
        attributeMap.setAttribute(ACCESS_KEY_ATTR, FixedBoundValue.NULL_VALUE);
        attributeMap.setAttribute(ID_ATTR, new ParentID());
        attributeMap.setAttribute(SHORT_DESC_ATTR, _sCreateShortDescBV());
        _sContentsAttributeMap =
                new FixedDelegatingAttributeMap(attributeMap,
                RootAttributeMap.getAttributeMap());
    }

    private static UINode _sMessagePromptNode;
    private static UINode _sMessagePromptNodeWithoutAccessKey;
    private static UINode _sFieldGapCell;
    private static UINode _sBlankCell;
    private static UINode _sMessageTextNode;
    /**
     * Marks the message as inline-message, structural and composite.
     */
    private static final NodeRole _COMPOSITE_INLINE_MESSAGE_ROLE =
            new NodeRole("inlineMessage",
            new NodeRole[]{INLINE_MESSAGE_ROLE,
                STRUCTURAL_ROLE,
                COMPOSITE_ROLE});

    /**
     * The role object also acts as the unique key for the show-prompt rendering property.
     */
    private static final Object _SHOW_PROMPT_KEY =
            _COMPOSITE_INLINE_MESSAGE_ROLE;

    static {
        // Built after the attribute map and bound values above, which these initializers read when
        // they run.
        _sMessagePromptNode = _createMessagePromptNode(true);
        _sMessagePromptNodeWithoutAccessKey = _createMessagePromptNode(false);

        {
            //We have no id and no children that we care about
            CellFormatBean cell = new CellFormatBean();
            // Spans the prompt and gap columns of the first row.
            cell.setColumnSpan(2);
            _sBlankCell = cell;
        }

        {
            // Example: with prompt text the cell is 12 wide and the spacer renders only for
            // desktop agents; with an empty prompt the width is null and the spacer is not
            // rendered.
            CellFormatBean cell = new CellFormatBean();
            // The gap cell gets its 12 width only when a prompt exists; the spacer additionally
            // needs a desktop agent.
            cell.setAttributeValue(UIConstants.WIDTH_ATTR,
                    new IfBoundValue(new StringExistsBoundValue(RootAttributeBoundValue.getBoundValue(UIConstants.PROMPT_ATTR)),
                    _BROWSER_PROMPT_FIELD_GAP,
                    null));
            SpacerBean spacer = new SpacerBean();
            spacer.setWidth(_BROWSER_PROMPT_FIELD_GAP);
            spacer.setAttributeValue(UIConstants.RENDERED_ATTR,
                    new IfBoundValue(new StringExistsBoundValue(RootAttributeBoundValue.getBoundValue(UIConstants.PROMPT_ATTR)),
                    new GapRenderedBoundValue(),
                    Boolean.FALSE));
            cell.addIndexedChild(spacer);
            _sFieldGapCell = cell;
        }

        // The shared message text node renders only when the root has a message or tip, the same
        // rule as the second row.
        MutableUINode mutMessageTextNode = _createMessageTextNode();
        _setRenderedIfAnyMessage(mutMessageTextNode);
        _sMessageTextNode = mutMessageTextNode;

    }

}
