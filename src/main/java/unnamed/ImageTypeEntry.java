package unnamed;

/**
 * A code type offered for generation: its icon, its shown name and its key (passed on as
 * "filter_type").
 */
public class ImageTypeEntry {
    public int imageRes;
    public String typeName;
    public String key;

    public ImageTypeEntry(int imageRes, String typeName, String key) {
        this.imageRes = imageRes;
        this.typeName = typeName;
        this.key = key;
    }

    public String getId() {
        return key;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getKey() {
        return key;
    }
}
