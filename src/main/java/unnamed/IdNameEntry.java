/*
 * Holds an integer id paired with a name and a position; the two-argument constructor leaves index
 * at 0.
 */
package unnamed;

public class IdNameEntry{

    public int id;
    public int index;
    public String name;

    public IdNameEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public IdNameEntry(int id, String name, int index) {
        this.id = id;
        this.name = name;
        this.index = index;
    }
}
