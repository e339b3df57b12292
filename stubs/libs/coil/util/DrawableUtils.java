package coil.util;

import android.database.Cursor;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stand-in for coil.util.DrawableUtils as the first commit's generated code calls it: the shrinker
 * merged the data binding text adapters and Room's query helper into that library class, so the
 * binding classes and the Room DAOs call them here. Each member hands on to the served class that
 * does the work (TextViewBindingAdapter, DBUtil). It shadows the library's own class of that name.
 */
public final class DrawableUtils {
  private DrawableUtils() {
  }

  public static void setText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
    TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
  }

  public static String getTextString(TextView view) {
    return TextViewBindingAdapter.getTextString(view);
  }

  public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
    return DBUtil.query(db, query, false, null);
  }
}
