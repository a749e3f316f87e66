package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Message text with an optional tip.
 */
public class MessageTextBean extends MarlinBean
{
  public MessageTextBean()
  {
    super("messageText");
  }
}
