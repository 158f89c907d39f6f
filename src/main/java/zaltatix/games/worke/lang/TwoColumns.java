package zaltatix.games.worke.lang;

/**
 * This class allows to create a two object collection with two labels
 * separated by specified size gap.
 */

public class TwoColumns {

    private String first;
    private String second;
    private int h_gap; // horizontal gap

    protected final static String leadingName = "TwoColumns - ";

    // CONSTRUCTOR //

    public TwoColumns(String first, String second) {
        this.first = first;
        this.second = second;
        // Every instance gets the same gap of 42, and nothing in this class changes it afterwards.
        this.h_gap = 42;
    }

    // ACCESSOR //

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public int getHorizontalGap() {
        return h_gap;
    }

}
