package oracle.cabo.ui.beans.message;

/**
 * A bean that lays out a prompt, its content and a message (the message* beans).
 */
public interface MessageBean
{
}
