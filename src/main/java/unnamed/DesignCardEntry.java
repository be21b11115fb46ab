package unnamed;

import com.microapp.qrscanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A business card design: the code type its form asks for and its picture.
 */
public class DesignCardEntry {
    public int id;
    public String type;
    public int image;

    public DesignCardEntry(int id, String type, int image) {
        this.id = id;
        this.type = type;
        this.image = image;
    }

    /**
     * The designs that ship with the app, in list order (the list position is the card's
     * "card_position").
     */
    public static List<DesignCardEntry> getDesigns() {
        List<DesignCardEntry> designs = new ArrayList<>();
        designs.add(new DesignCardEntry(1, "ADDRESSBOOK", R.drawable.design_card_1));
        designs.add(new DesignCardEntry(2, "ADDRESSBOOK", R.drawable.design_card_2));
        designs.add(new DesignCardEntry(3, "CALENDAR", R.drawable.design_card_3));
        designs.add(new DesignCardEntry(4, "URI", R.drawable.design_card_4));
        designs.add(new DesignCardEntry(5, "EMAIL_ADDRESS", R.drawable.design_card_5));
        designs.add(new DesignCardEntry(6, "WIFI", R.drawable.design_card_6));
        designs.add(new DesignCardEntry(7, "GEO", R.drawable.design_card_7));
        designs.add(new DesignCardEntry(8, "PRODUCT", R.drawable.design_card_8));
        return designs;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }
}
