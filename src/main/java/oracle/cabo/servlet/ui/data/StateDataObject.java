package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * Data Object for accessing the current Page's State object.
 *
 */
public class StateDataObject implements MutableDataObject
{

  /**
   * Create a data object to access the State properties.
   * @param state The State object whose properties are accessed.
   */
  public StateDataObject(State state)
  {
    super();
    // Only a MutableState accepts updates. For any other State, updateValue does nothing while
    // selectValue still reads.
    if (state instanceof MutableState)
      _mutableState = (MutableState)state;

    _state = state;
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    return _state.getValue(key);
  }


  public void updateValue(RenderingContext rc, Object key, Object newValue)
  {
    if (_mutableState != null)
      _mutableState.putValue(key, newValue);
  }



  private State _state;
  private MutableState _mutableState;
}
