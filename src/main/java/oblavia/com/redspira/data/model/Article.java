/*
 * Holds an article read by Gson, including an author name under the key "nombreCreadorArt".
 * Natural ordering is newest first by lastEdit, which is read as a digit string laid out year(4),
 * month(2), day(2), hour(2), minute(2). compareTo delegates to the public static NEWEST_FIRST
 * comparator, so reassigning that field changes how Article instances sort everywhere.
 */
package oblavia.com.redspira.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class Article implements Comparable<Article>, Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("lastEdited")
    private String lastEdit;
    @SerializedName("nombreCreadorArt")
    private String authorName;

    /**
     * Leaves id null, so only Gson-built articles carry an id.
     */
    public Article(String title, String content, String lastEdit, String authorName) {
        this.title = title;
        this.content = content;
        this.lastEdit = lastEdit;
        this.authorName = authorName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public String getAuthorName() {
        return authorName;
    }

    @Override
    public int compareTo(Article article) {
        // Returns 0 for two articles edited in the same minute, so a sorted set would keep only
        // one of them.
        return Article.Comparators.NEWEST_FIRST.compare(this, article);
    }

    /**
     * NEWEST_FIRST is public and not final.
     */
    public static class Comparators {
        public static Comparator<Article> NEWEST_FIRST = new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return compareNewestFirst(a, b);
            }
        };
    }

    /**
     * Requires lastEdit to hold at least 12 characters, the first 12 all digits: a shorter string
     * throws StringIndexOutOfBoundsException, and a non-digit throws NumberFormatException. Any
     * characters after position 12 are ignored.
     */
    private static int compareNewestFirst(Article a, Article b) {
        int yearA = Integer.parseInt(a.lastEdit.substring(0, 4));
        int yearB = Integer.parseInt(b.lastEdit.substring(0, 4));
        int monthA = Integer.parseInt(a.lastEdit.substring(4, 6));
        int monthB = Integer.parseInt(b.lastEdit.substring(4, 6));
        int dayA = Integer.parseInt(a.lastEdit.substring(6, 8));
        int dayB = Integer.parseInt(b.lastEdit.substring(6, 8));
        int hourA = Integer.parseInt(a.lastEdit.substring(8, 10));
        int hourB = Integer.parseInt(b.lastEdit.substring(8, 10));
        int minA = Integer.parseInt(a.lastEdit.substring(10, 12));
        int minB = Integer.parseInt(b.lastEdit.substring(10, 12));


        // Comparing field by field, from the largest unit down, returns 1 when a is older. For
        // example, "202403151030" against "202403151145" ties on year, month and day, then the
        // hours 10 < 11 return 1, so the 11:45 article sorts first.
        if (yearA < yearB) {
            return 1;
        }
        if (yearA > yearB) {
            return -1;
        }
        if (monthA < monthB) {
            return 1;
        }
        if (monthA > monthB) {
            return -1;
        }
        if (dayA < dayB) {
            return 1;
        }
        if (dayA > dayB) {
            return -1;
        }
        if (hourA < hourB) {
            return 1;
        }
        if (hourA > hourB) {
            return -1;
        }
        // Passing the arguments as (minB, minA) keeps the newest-first direction and gives 0 when
        // the minutes are equal.
        return Integer.compare(minB, minA);
    }

    /**
     * This is the oldest-first mirror of compareNewestFirst, with the same 12-digit format rule.
     */
    private static int compareOldestFirst(Article a, Article b) {
        int yearA = Integer.parseInt(a.lastEdit.substring(0, 4));
        int yearB = Integer.parseInt(b.lastEdit.substring(0, 4));
        int monthA = Integer.parseInt(a.lastEdit.substring(4, 6));
        int monthB = Integer.parseInt(b.lastEdit.substring(4, 6));
        int dayA = Integer.parseInt(a.lastEdit.substring(6, 8));
        int dayB = Integer.parseInt(b.lastEdit.substring(6, 8));
        int hourA = Integer.parseInt(a.lastEdit.substring(8, 10));
        int hourB = Integer.parseInt(b.lastEdit.substring(8, 10));
        int minA = Integer.parseInt(a.lastEdit.substring(10, 12));
        int minB = Integer.parseInt(b.lastEdit.substring(10, 12));


        if (yearA < yearB) {
            return -1;
        }
        if (yearA > yearB) {
            return 1;
        }
        if (monthA < monthB) {
            return -1;
        }
        if (monthA > monthB) {
            return 1;
        }
        if (dayA < dayB) {
            return -1;
        }
        if (dayA > dayB) {
            return 1;
        }
        if (hourA < hourB) {
            return -1;
        }
        if (hourA > hourB) {
            return 1;
        }
        if (minA < minB) {
            return -1;
        }
        if (minA > minB) {
            return 1;
        }
        return 0;
    }

}
