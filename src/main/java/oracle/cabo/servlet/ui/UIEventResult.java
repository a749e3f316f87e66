package oracle.cabo.servlet.ui;

import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.ui.data.DataProvider;

/**
 * An EventResult that also gives the rendered page a DataProvider, asked before the controller's
 * own data.
 */
public class UIEventResult extends EventResult
{
  public UIEventResult(DataProvider provider)
  {
    _provider = provider;
  }

  public DataProvider getDataProvider()
  {
    return _provider;
  }

  private final DataProvider _provider;
}
