package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.FlattenedDataSet;

/**
 * Implementation of FlattenedDataSet that accesses the parameters
 * of a PageEvent.
 *
 * @see oracle.cabo.ui.data.FlattenedDataSet
 * @see PageEventDataObject
 */

public class PageEventFlattenedDataSet extends FlattenedDataSet
{
  /**
   * Helper method for obtaining the length of a dataset in a
   * PageEvent's parameters, read from the parameter named by
   * the dataset's length key.
   *
   * @param event The PageEvent whose parameters will be checked
   * @param keyName The name of the dataset (i.e. Address) without any
   *                appended extensions.
   * @return the length of the dataset
   */
  public static int getDataSetLength(PageEvent event, String keyName)
  {
    // Reads the one parameter named by getLengthKey(keyName) and lets FlattenedDataSet parse it.
    // PageEventDataObject treats a result of zero or less as no data set.
    return FlattenedDataSet.getDataSetLength(
        event.getParameter(FlattenedDataSet.getLengthKey(keyName)));
  }


  /**
   * Create a FlattenedDataSet that will access datasets/values
   * from a PageEvent's parameters.
   *
   * @param event The PageEvent whose parameters will be used to
   *              access the datasets & their values.
   * @param keyName The name of the dataset (i.e. Address) without
   *                any appended extensions.
   * @throws NullPointerException Thrown if 'event' is NULL.
   */
  public PageEventFlattenedDataSet(PageEvent event, String keyName)
  {
    // Java requires super(keyName) to run first, so the superclass constructor has already run
    // when a null event is rejected.
    super(keyName);
    if (event == null)
      throw new NullPointerException();

    _event = event;
  }


  /**
   * Every value lookup made by the superclass reads the event's single-valued parameters.
   */
  protected String getParameter(String parameterName)
  {
    return _event.getParameter(parameterName);
  }


  protected DataSet createChildren(String keyName)
  {
    // Child sets share the same event and differ only in key name.
    return new PageEventFlattenedDataSet(_event, keyName);
  }



  private PageEvent _event;
}
