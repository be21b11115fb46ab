package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One saved scan (table scan_data): the code, its type, the stored image's file name, the scan time and the zxing Result as JSON. */
@Entity(tableName = "scan_data")
public class ScanData {
    private String result;
    @PrimaryKey
    @NonNull
    private String scannedCode = "";
    private String scannedImg;
    private String scannedType;
    private long time;
    private boolean isBookMark;

    public ScanData() {
    }

    public ScanData(String scannedCode, String scannedType, String scannedImg, long time, String result) {
        this.scannedCode = scannedCode;
        this.scannedType = scannedType;
        this.scannedImg = scannedImg;
        this.time = time;
        this.result = result;
    }

    public String getResult() { return result; }

    public void setResult(String result) { this.result = result; }

    public String getScannedCode() { return scannedCode; }

    public void setScannedCode(String scannedCode) { this.scannedCode = scannedCode; }

    public String getScannedImg() { return scannedImg; }

    public void setScannedImg(String scannedImg) { this.scannedImg = scannedImg; }

    public String getScannedType() { return scannedType; }

    public void setScannedType(String scannedType) { this.scannedType = scannedType; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public boolean isBookMark() { return isBookMark; }

    public void setBookMark(boolean bookMark) { isBookMark = bookMark; }
}
