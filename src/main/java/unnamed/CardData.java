package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One saved business card (table card_data): front and back image paths, name, number, design type and time; cardId 0 gets a new id on insert. */
@Entity(tableName = "card_data")
public class CardData {
    private String bPathImg;
    @PrimaryKey(autoGenerate = true)
    private int cardId;
    private String cardName;
    private int cardNumber;
    private String cardType;
    private String fPathImg;
    private long time;
    private boolean isBookMark;

    public String getBPathImg() { return bPathImg; }

    public void setBPathImg(String bPathImg) { this.bPathImg = bPathImg; }

    public int getCardId() { return cardId; }

    public void setCardId(int cardId) { this.cardId = cardId; }

    public String getCardName() { return cardName; }

    public void setCardName(String cardName) { this.cardName = cardName; }

    public int getCardNumber() { return cardNumber; }

    public void setCardNumber(int cardNumber) { this.cardNumber = cardNumber; }

    public String getCardType() { return cardType; }

    public void setCardType(String cardType) { this.cardType = cardType; }

    public String getFPathImg() { return fPathImg; }

    public void setFPathImg(String fPathImg) { this.fPathImg = fPathImg; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public boolean isBookMark() { return isBookMark; }

    public void setBookMark(boolean bookMark) { isBookMark = bookMark; }
}
