package oracle.cabo.ui.laf.xhtml.table;

/**
 * The pass a table is rendering: its columns render differently per stage.
 */
public final class RenderStage
{
  /** Columns measure themselves (header rows and column count). */
  public static final int INITIAL_STAGE = 0;
  /** Column header rows are written. */
  public static final int COLUMN_HEADER_STAGE = 20;
  /** Data rows are written. */
  public static final int DATA_STAGE = 30;
  /** An HGrid node stamp is written. */
  public static final int TREE_NODE_STAGE = 50;
  /** Per-table state is discarded. */
  public static final int END_STAGE = 100;

  public int getStage()
  {
    return _stage;
  }

  public void setStage(int stage)
  {
    _stage = stage;
  }

  private int _stage = INITIAL_STAGE;
}
