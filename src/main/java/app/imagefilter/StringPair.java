/*
 * Pair of two strings, set once in the constructor and read back through getFirst and getSecond.
 */
package app.imagefilter;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return this.second;
    }

    public String getFirst() {
        return this.first;
    }

}
