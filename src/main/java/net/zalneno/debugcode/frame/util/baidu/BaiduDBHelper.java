/*
 * Builds the area database once from a SQL script in assets. createDataBase returns at once when
 * the database file exists. Otherwise it runs every non-blank line that does not start with "--"
 * as a statement, all inside one transaction. Each line must hold one complete statement, since
 * lines are executed separately.
 */
package net.zalneno.debugcode.frame.util.baidu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 地区数据库: 省市区表EMAP和城市表city, 第一次使用时由assets中的area.sql建成
 */
public class BaiduDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "baidu_area.db";
    private static final String DATA_FILE = "area.sql";
    private final Context context;

    public BaiduDBHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * 数据库不存在时从数据文件建立
     */
    public void createDataBase() throws IOException {
        // Only the file's existence is checked, so the contents of area.sql take effect only where
        // the database file does not exist yet.
        if (context.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
        SQLiteDatabase db = getWritableDatabase();
        boolean done = false;
        db.beginTransaction();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
            db.setTransactionSuccessful();
            done = true;
        } finally {
            db.endTransaction();
            reader.close();
            db.close();
            // If any statement throws, the transaction is rolled back and the file is deleted. The
            // next call then starts again from the script instead of returning early on a
            // half-built database.
            if (!done) {
                context.deleteDatabase(DB_NAME);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
