package oracle.cabo.ui.validate;

/**
 * The type of the validaters that the parser builds for the server.
 */
public interface ServerValidater
{
}
