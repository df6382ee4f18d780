package tableitems;

/** One cell of a report table. */
public final class TableCell {
    private final String text;

    public TableCell(String text) {
        this.text = text;
    }

    public final String getText() {
        return this.text;
    }
}
