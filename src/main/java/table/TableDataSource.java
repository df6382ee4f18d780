package table;

import java.util.ArrayList;

import tableitems.TableCell;

/** A report row shown in a table: one cell a column, in the order of the column titles. */
public interface TableDataSource {
    /**
     * Cells must come one per column, in the order of the column titles, or values land under the
     * wrong heading.
     */
    ArrayList<TableCell> getTableRowData();
}
