/*
 * Writes HTML for colorized look-and-feel images: lone img tags, full-width layout tables with a
 * repeating background, and table cells styled with a background image. Each helper first asks
 * _getColorizedIcon for an ImageProviderResponse. A null response means there is no icon, and the
 * helper writes nothing, or an empty cell in the case of the cell helpers. Image URIs go through
 * writeCacheImageURI or are joined with the cache image URI by hand. A width or height the caller
 * leaves out falls back to the image's reported size, and -1 there means unknown, so no attribute
 * is written. Attributes attach to whatever element is open, so each helper writes them before it
 * starts child content.
 */
package oracle.cabo.ui.laf.browser;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLookAndFeel;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.html.HtmlLafRenderer;
import oracle.cabo.ui.laf.xhtml.XhtmlLafRenderer;

/**
 * The base class for the Browser Look and Feel (BLAF) renderers, with
 * helpers for rendering colorized icons and repeating background images.
 */
public class BlafRenderer
  extends HtmlLafRenderer
  implements BlafConstants
{
  /**
   * Passes null for width, height, alt and border, so any size comes only from the image itself.
   */
  protected static void renderColorizedIcon(
    RenderingContext context,
    IconKey          iconKey
    ) throws IOException
  {
    renderColorizedIcon(context, iconKey, null, null, null, null);
  }

  /**
   * A non-null width or height overrides the image's reported size, while alt and border stay
   * null.
   */
  protected static void renderColorizedIcon(
    RenderingContext context,
    IconKey          iconKey,
    Object           width,
    Object           height
    )
    throws IOException
  {
    renderColorizedIcon(context, iconKey, width, height, null, null);
  }

  /**
   * Returns null when the look and feel has no icon for the key, and every caller checks for that.
   * The cast throws ClassCastException if the context's look and feel is not a BaseLookAndFeel.
   */
  private static ImageProviderResponse _getColorizedIcon(
    RenderingContext context,
    IconKey          iconKey
    )
  {
    return ((BaseLookAndFeel) context.getLookAndFeel()).getColorizedIcon(context, iconKey);
  }

  /**
   * Render an icon tag.
   *
   */
  protected static void renderColorizedIcon(
    RenderingContext context,
    IconKey          iconKey,
    Object           width,
    Object           height,
    Object           alt,
    Object           border
    )
    throws IOException
  {
    // No icon means no img element at all, not even alt text.
    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response == null)
      return;

    OutputMethod method = context.getOutputMethod();

    method.startElement("img");

    // Must come right after startElement so the src lands on this img. writeCacheImageURI skips a
    // null or empty URI, leaving the img without src.
    writeCacheImageURI(context, "src", response.getImageURI());

    XhtmlLafRenderer.renderAltAndTooltipForImage(context, alt);

    if (border != null)
      method.writeAttribute("border", border);

    // Caller-supplied sizes win. For example, width null with an image width of 16 gives
    // width="16", and an explicit "20" stays "20".
    if (width == null)
    {
      int w = response.getWidth();

      // -1 is the response's "unknown size" value, so width stays null and no width attribute is
      // written.
      if (w != -1)
        width = IntegerUtils.getString(w);
    }

    if (height == null)
    {
      int h = response.getHeight();

      if (h != -1)
        height = IntegerUtils.getString(h);
    }

    // Width and height are written only after both fallbacks are resolved, so each appears at most
    // once.
    if (width != null)
      method.writeAttribute("width", width);

    if (height != null)
      method.writeAttribute("height", height);

    method.endElement("img");
  }

  /**
   * Render a table whose single cell has the repeating background image.
   *
   */
  protected void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey          backgroundKey
    ) throws IOException
  {
    // Delegates with a null height, so the cell height comes from the image when it reports one.
    renderRepeatingColorizedImage(context, backgroundKey, null);
  }

  /**
   * Render a table whose single cell has the repeating background image,
   * with the specified height.
   *
   */
  protected void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey          backgroundKey,
    Object           height
    ) throws IOException
  {
    // Without a background icon no table is emitted at all.
    ImageProviderResponse response = _getColorizedIcon(context, backgroundKey);

    if (response == null)
      return;

    OutputMethod method = context.getOutputMethod();

    // Opens a full-width layout table with the ZERO constant passed as the first argument. The
    // endElement("table") at the end closes it.
    XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
    // Written while the table start tag is still open, so the background attribute goes on the
    // table rather than the cell.
    writeCacheImageURI(context, "background", response.getImageURI());

    // For example, height null with an image height of 30 gives td height="30". If the image
    // height is -1, the cell has no height attribute.
    if (height == null)
    {
      int h = response.getHeight();

      if (h != -1)
        height = IntegerUtils.getString(h);
    }

    method.startElement("tr");
    method.startElement("td");

    if (height != null)
      method.writeAttribute("height", height);

    // Puts placeholder content into the cell between its start and end tags.
    renderPlaceHolder(context);

    method.endElement("td");
    method.endElement("tr");
    method.endElement("table");


  }

  /**
   * Render a table with a single cell containing the repeating background image
   * and a nested transparent image.
   *
   */
  protected void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey          backgroundKey,
    IconKey          imageKey,
    String           align
    )
    throws IOException
  {
    // Delegates with a null alt for the nested image.
    renderRepeatingColorizedImage(context, backgroundKey, imageKey, align, null);
  }

  /**
   * Render a <TD> containing a background url for a repeating image.
   *
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey          backgroundImageKey,
    String           width,
    String           height,
    String           contentWidth,
    String           contentHeight,
    String           rowSpan,
    String           colSpan
    ) throws IOException
  {
    OutputMethod method = context.getOutputMethod();

    // The td is always emitted, even without an icon, so callers' table structure stays intact.
    method.startElement("td");
    method.writeAttribute("rowspan", rowSpan);
    method.writeAttribute("colspan", colSpan);
    method.writeAttribute("width", width);
    method.writeAttribute("height", height);

    ImageProviderResponse response = _getColorizedIcon(context, backgroundImageKey);

    // Only the style and spacer depend on the icon, so with no icon the cell stays empty apart
    // from its size and span attributes.
    if (response != null)
    {
      // Builds the full URL by concatenating the cache image URI and the image URI, because a CSS
      // url() value needs the whole path in one string.
      String src = new StringBuffer().append(LafIconProvider.getCacheImageURI(context))
                                                .append(response.getImageURI())
                                                .toString();

      method.writeAttribute(
        "style",
        new StringBuffer().append("background-image:url(")
                                   .append(src)
                                   .append(");")
                                   .toString());

      String cWidth  = contentWidth;
      String cHeight = contentHeight;

      // The spacer height defaults to the image height, or to 1 when that is -1. For example,
      // image height 21 with no content height gives a 1 by 21 spacer.
      if (cHeight == null)
      {
        int h = response.getHeight();

        if (h == -1)
          h = 1;

        cHeight = IntegerUtils.getString(h);
      }

      // The spacer width defaults to "1", a one-pixel column the background can tile across.
      if (cWidth == null)
        cWidth = "1";

      renderSpacer(context, cWidth, cHeight);
    }

    method.endElement("td");

  }

  /**
   * Render a <TD> which contains a background image and a nested
   * transparent image.
   *
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey          backgroundImageKey,
    IconKey          transparentImageKey,
    String           rowspan,
    String           colspan,
    String           align,
    String           alt
    ) throws IOException
  {
    // Same background-style cell, but it holds a colorized image instead of a spacer.
    OutputMethod method = context.getOutputMethod();

    method.startElement("td");
    method.writeAttribute("rowspan", rowspan);
    method.writeAttribute("colspan", colspan);

    ImageProviderResponse response = _getColorizedIcon(context, backgroundImageKey);

    if (response != null)
    {
      String src = new StringBuffer().append(LafIconProvider.getCacheImageURI(context))
                                                .append(response.getImageURI())
                                                .toString();

      method.writeAttribute(
        "style",
        new StringBuffer().append("background-image:url(")
                                   .append(src)
                                   .append(");")
                                   .toString());

      // align is written only when the background icon exists.
      method.writeAttribute("align", align);


      ImageProviderResponse imageResponse;

      // Fetched here so its size can go on the td. renderColorizedIcon looks up the same key again
      // for the img.
      imageResponse = _getColorizedIcon(context, transparentImageKey);

      if (imageResponse != null)
      {
        // These width and height attributes must be written before renderColorizedIcon starts the
        // img child, or they could not attach to the td.
        int w = imageResponse.getWidth();

        if (w != -1)
          method.writeAttribute("width", IntegerUtils.getString(w));

        int h = imageResponse.getHeight();

        if (h != -1)
          method.writeAttribute("height", IntegerUtils.getString(h));

        // Gives the nested img its alt text. Its size comes from the image because width and
        // height are null.
        renderColorizedIcon(context, transparentImageKey, null, null, alt, null);
      }
    }

    method.endElement("td");
  }

  /**
   * Fills every optional argument except width with null.
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey          backgroundImageKey,
    String           width
    ) throws IOException
  {
    renderRepeatingBackgroundImageCell(
      context,
      backgroundImageKey,
      width,
      null,
      null,
      null,
      null,
      null);
  }

  /**
   * Fills every optional argument with null.
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey          backgroundImageKey
    ) throws IOException
  {
    renderRepeatingBackgroundImageCell(
      context,
      backgroundImageKey,
      null,
      null,
      null,
      null,
      null,
      null);
 }

  protected void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey          backgroundKey,
    IconKey          imageKey,
    String           align,
    Object           alt
    )
    throws IOException
  {
    // No background icon means no table and no nested image.
    ImageProviderResponse response = _getColorizedIcon(context, backgroundKey);

    if (response == null)
      return;

    OutputMethod method = context.getOutputMethod();

    XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
    writeCacheImageURI(context, "background", response.getImageURI());

    method.startElement("tr");
    method.startElement("td");

    // NB: use height of the background image for the cell

    int height = response.getHeight();

    // The cell height follows the background image so the tile shows its full height. -1 leaves
    // the cell without a height attribute.
    if (height != -1)
      method.writeAttribute("height", IntegerUtils.getString(height));

    if (align != null)
      method.writeAttribute("align", align);

    // If imageKey has no icon, this writes nothing and the cell stays empty.
    renderColorizedIcon(context, imageKey, null, null, alt, null);

    method.endElement("td");
    method.endElement("tr");
    method.endElement("table");
  }

  /**
   * Integer overload: the sizes are for the spacer inside the cell, not for the image.
   */
  protected void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey          backgroundKey,
    Integer          width,
    Integer          height
    ) throws IOException
  {
    ImageProviderResponse response = _getColorizedIcon(context, backgroundKey);

    if (response == null)
      return;

    OutputMethod method = context.getOutputMethod();

    XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
    writeCacheImageURI(context, "background", response.getImageURI());

    // Written before the tr starts, so this height attribute goes on the table element. In the
    // three-argument overload it goes on the td.
    int h = response.getHeight();

    if (h != -1)
      method.writeAttribute("height", IntegerUtils.getString(h));

    method.startElement("tr");
    method.startElement("td");

    // width and height pass through unchanged, including null, to the Integer renderSpacer
    // overload.
    renderSpacer(context, width, height);

    method.endElement("td");
    method.endElement("tr");
    method.endElement("table");
  }


  /**
   * Writes attributes onto the element the caller already has open, so the caller must call this
   * before writing that element's content. No icon means nothing is written.
   */
  protected static void renderColorizedBackground(
    RenderingContext context,
    IconKey          iconKey,
    boolean          renderWidth,
    boolean          renderHeight
    ) throws IOException
  {
    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response == null)
      return;

    OutputMethod method = context.getOutputMethod();
    writeCacheImageURI(context, "background", response.getImageURI());

    // Each flag lets the caller take the image's size on only one axis. A size of -1 is still
    // skipped.
    if (renderWidth)
    {
      int imageWidth = response.getWidth();

      if (imageWidth != -1)
        method.writeAttribute("width", IntegerUtils.getString(imageWidth));
    }

    if (renderHeight)
    {
      int imageHeight = response.getHeight();

      if (imageHeight != -1)
        method.writeAttribute("height", IntegerUtils.getString(imageHeight));
    }
  }

  /**
   * Render a spacer.
   *
   *@param width the width of the spacer
   *@param height the height of the spacer
   */
  protected void renderSpacer(
    RenderingContext context,
    Object           width,
    Object           height
    )
    throws IOException
  {
    // Each renderSpacer overload passes its arguments unchanged to the superclass method of the
    // same signature.
    super.renderSpacer(context, width, height);
  }

  protected void renderSpacer(
    RenderingContext context,
    Integer          width,
    Integer          height
    )
    throws IOException
  {
    super.renderSpacer(context, width, height);
  }


  /**
   * Render a spacer.
   *
   *@param width the width of the spacer, in pixels
   *@param height the height of the spacer, in pixels
   */
  protected void renderSpacer(RenderingContext context, int width, int height)
    throws IOException
  {
    super.renderSpacer(context, width, height);
  }

  /**
   * Returns without writing when the icon name is null or empty, so no attribute with only the
   * cache prefix is produced.
   */
  static protected void writeCacheImageURI(
    RenderingContext context,
    String           attrName,
    String           iconName
    )
    throws IOException
  {
    if(iconName == null || iconName.length() == 0)
    {
      return;
    }

    // The cache image URI and the icon name are passed as separate parts of the one attribute
    // value.
    context.getOutputMethod().writeAttribute(attrName, 
                                             LafIconProvider.getCacheImageURI(context),
                                             iconName);
  }
}
