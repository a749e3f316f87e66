// Stand-in for the shared utility library's OptimisticHashMap, which no registry serves: a hash map
// whose reads need no lock.
package oracle.bali.share.collection;

import java.util.concurrent.ConcurrentHashMap;

public class OptimisticHashMap extends ConcurrentHashMap
{
  public OptimisticHashMap(int size)
  {
    super(size);
  }
}
