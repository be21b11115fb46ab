package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One generated code (table generate_data): its text, type, creation time and, for a styled code, the saved image's path. */
@Entity(tableName = "generate_data")
public class GenerateData {
    private String generateImgPath;
    @PrimaryKey
    @NonNull
    private String scannedCode = "";
    private String scannedType;
    private long time;
    private boolean isBookMark;

    public GenerateData() {
    }

    public GenerateData(String scannedCode, String scannedType, long time) {
        this.scannedCode = scannedCode;
        this.scannedType = scannedType;
        this.time = time;
    }

    public String getGenerateImgPath() { return generateImgPath; }

    public void setGenerateImgPath(String generateImgPath) { this.generateImgPath = generateImgPath; }

    public String getScannedCode() { return scannedCode; }

    public void setScannedCode(String scannedCode) { this.scannedCode = scannedCode; }

    public String getScannedType() { return scannedType; }

    public void setScannedType(String scannedType) { this.scannedType = scannedType; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public boolean isBookMark() { return isBookMark; }

    public void setBookMark(boolean bookMark) { isBookMark = bookMark; }
}
