/*
 * Converts lists of data entries into item lists for a FlexibleAdapter-driven list. Filter, design
 * card and search entries map one to one onto items. The three history builders also group their
 * items under "today", "yesterday" and "others" headers by comparing each entry's time with the
 * current local date through Joda-Time. Only the headers go into a history result; each item is
 * attached to its header as a sub-item and given a reference back to that header. Every builder
 * returns a new empty list for null input, and item ids are "i" followed by the entry's id or
 * time.
 */
package unnamed;

import com.app.base.holder.ItemDesignCard;
import com.app.base.holder.ItemGenerateTypeFilter;
import com.app.base.holder.ItemQRCardHistory;
import com.app.base.holder.ItemQRGenerateHistory;
import com.app.base.holder.ItemQRScanHistory;
import com.app.base.search.ItemSearch;
import com.google.android.utils.base.AbstractItem;
import com.google.android.utils.base.ItemHeader;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * 리스트를 만들기 위해 Model 내용을 Item으로 변환하기 위한 클래스입니다.
 */
public class ItemListFactory {

    public static List<IFlexible> createGenerateTypeItems(List<ImageTypeEntry> filters) {
        if(filters == null)
            return new ArrayList<>();

        List<IFlexible> items = new ArrayList<>();
        for(ImageTypeEntry filter : filters) {
            IFlexible item = new ItemGenerateTypeFilter("i" + filter.getId(), filter);
            // Adding at index size appends, so items keep the order of the input list.
            items.add(items.size(), item);
        }
        return items;
    }

    public static List<IFlexible> createDesignCardItems(List<DesignCardEntry> designCards) {
        if(designCards == null)
            return new ArrayList<>();

        List<IFlexible> items = new ArrayList<>();
        for(DesignCardEntry designCard : designCards) {
            IFlexible item = new ItemDesignCard("i"+designCard.getId(), designCard);
            items.add(items.size(), item);
        }
        return items;
    }

    /**
     * A new header is opened only when an entry's bucket differs from the current header's. Input
     * sorted by time therefore gets one header per bucket, but unsorted input such as today,
     * yesterday, today yields three headers: today, yesterday and today again.
     */
    public static List<IFlexible> createScanHistoryItems(List<ScanData> histories) {
        if(histories == null)
            return new ArrayList<>();

        ItemHeader currentHeader = null;
        List<IFlexible> items = new ArrayList<>();
        for(ScanData history : histories) {
            // The id comes from the timestamp, so two entries with the same time get the same id.
            AbstractItem<ScanData, ItemQRScanHistory.ViewHolder> item = new ItemQRScanHistory("i" + history.getTime(), history);

            if(isToday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("today")) {
                    currentHeader = new ItemHeader("today", "today");
                    items.add(currentHeader);
                }
            }else if(isYesterday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("yesterday")) {
                    currentHeader = new ItemHeader("yesterday", "yesterday");
                    items.add(currentHeader);
                }
            }else {
                if(currentHeader == null || !currentHeader.getId().equals("others")) {
                    currentHeader = new ItemHeader("others", "others");
                    items.add(currentHeader);
                }
            }
            // currentHeader cannot be null here, because every branch assigns it whenever it is
            // null.
            currentHeader.addSubItem(item);
            item.setHeader(currentHeader);
        }

        return items;
    }

    /**
     * Groups generate records into day headers the same way createScanHistoryItems does.
     */
    public static List<IFlexible> createGenerateHistoryItems(List<GenerateData> histories) {
        if(histories == null)
            return new ArrayList<>();

        ItemHeader currentHeader = null;
        List<IFlexible> items = new ArrayList<>();
        for(GenerateData history : histories) {
            AbstractItem<GenerateData, ItemQRGenerateHistory.ViewHolder> item = new ItemQRGenerateHistory("i" + history.getTime(), history);

            if(isToday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("today")) {
                    currentHeader = new ItemHeader("today", "today");
                    items.add(currentHeader);
                }
            }else if(isYesterday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("yesterday")) {
                    currentHeader = new ItemHeader("yesterday", "yesterday");
                    items.add(currentHeader);
                }
            }else {
                if(currentHeader == null || !currentHeader.getId().equals("others")) {
                    currentHeader = new ItemHeader("others", "others");
                    items.add(currentHeader);
                }
            }
            currentHeader.addSubItem(item);
            item.setHeader(currentHeader);
        }

        return items;
    }

    /**
     * Groups card records into day headers the same way createScanHistoryItems does.
     */
    public static List<IFlexible> createCardHistoryItems(List<CardData> histories) {
        if(histories == null)
            return new ArrayList<>();

        ItemHeader currentHeader = null;
        List<IFlexible> items = new ArrayList<>();
        for(CardData history : histories) {
            AbstractItem<CardData, ItemQRCardHistory.ViewHolder> item = new ItemQRCardHistory("i" + history.getTime(), history);

            if(isToday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("today")) {
                    currentHeader = new ItemHeader("today", "today");
                    items.add(currentHeader);
                }
            }else if(isYesterday(history.getTime())) {
                if(currentHeader == null || !currentHeader.getId().equals("yesterday")) {
                    currentHeader = new ItemHeader("yesterday", "yesterday");
                    items.add(currentHeader);
                }
            }else {
                if(currentHeader == null || !currentHeader.getId().equals("others")) {
                    currentHeader = new ItemHeader("others", "others");
                    items.add(currentHeader);
                }
            }
            currentHeader.addSubItem(item);
            item.setHeader(currentHeader);
        }

        return items;
    }

    /**
     * Every item gets the same detailMode flag. A null list yields an empty list.
     */
    public static List<IFlexible> createSearchItems(List<SearchEntry> entries, boolean detailMode) {
        if(entries == null)
            return new ArrayList<IFlexible>();

        List<IFlexible> items = new ArrayList<>();
        for(SearchEntry entry : entries) {
            ItemSearch item = new ItemSearch("i"+entry.getId(), entry);
            item.setDetailMode(detailMode);
            items.add(items.size(), item);
        }
        return items;
    }

    /**
     * Converts epoch milliseconds to a date in the default time zone and compares it with today's
     * date. Time of day is ignored, so a time just after midnight and one just before the next
     * midnight both count as today.
     */
    public static boolean isToday(long when) {
        return LocalDate.now().compareTo(new LocalDate(when)) == 0;
    }

    public static boolean isYesterday(long when) {
        // minusDays(1) rolls back across month and year boundaries, so the first day of a month
        // compares against the last day of the previous month.
        return LocalDate.now().minusDays(1).compareTo(new LocalDate(when)) == 0;
    }
}
