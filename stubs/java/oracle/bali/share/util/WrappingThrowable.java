// Stand-in for the shared utility library's WrappingThrowable, which no registry serves: a throwable
// that wraps another.
package oracle.bali.share.util;

public interface WrappingThrowable
{
  public Throwable getRootCause();
}
