package unnamed;

import java.util.List;

/** The history tables' queries and writes; HistoryDaoImpl holds their SQL. */
public interface HistoryDao {
  void insertGenerate(GenerateData generateData);
  void insertScan(ScanData scanData);
  void insertCard(CardData cardData);
  void updateGenerate(GenerateData generateData);
  void updateCard(CardData cardData);
  void updateScan(ScanData scanData);
  void unbookmarkGenerate(String scannedCode);
  void unbookmarkScan(String scannedCode);
  void unbookmarkCard(String cardId);
  void deleteAllScans();
  void deleteAllCards();
  void deleteAllGenerates();
  List<GenerateData> getAllGenerates();
  List<ScanData> getAllScans();
  List<CardData> getAllCards();
  List<GenerateData> getBookmarkedGenerates();
  List<ScanData> getBookmarkedScans();
  List<CardData> getBookmarkedCards();
  List<GenerateData> getBookmarkedGeneratesByCode(String keyword);
  List<ScanData> getBookmarkedScansByCode(String keyword);
  List<CardData> getBookmarkedCardsById(String keyword);
  List<GenerateData> getBookmarkedGeneratesByTypes(List<String> types);
  List<ScanData> getBookmarkedScansByTypes(List<String> types);
  List<CardData> getBookmarkedCardsByTypes(List<String> types);
  List<ScanData> getScansByCode(String manualCode);
  List<GenerateData> getGenerateByTypes(List<String> types);
  List<ScanData> getScansByTypes(List<String> types);
  List<CardData> getCardsByTypes(List<String> types);
  List<CardData> getLatestCard();
}
