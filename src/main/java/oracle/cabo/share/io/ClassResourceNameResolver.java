package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/**
 * Resolves names as class-path resources beside a class (a name starting with "/" from the
 * class-path root).
 */
public class ClassResourceNameResolver implements NameResolver
{
  public ClassResourceNameResolver(Class<?> baseClass)
  {
    _baseClass = baseClass;
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    URL url = (name == null) ? null : _baseClass.getResource(name);
    if (url == null)
      throw new FileNotFoundException(name);

    return new DefaultNameResolver.URLProvider(url);
  }

  private final Class<?> _baseClass;
}
