package jp.jalnelix.ein;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

	/* プリファレンス用 */
	static SharedPreferences pref;
	static SharedPreferences.Editor editor;
	/* databese接続領域 */
	static SQLiteDatabase db;
	/* 会話の記録 */
	static List<Book> dataList;
	/* オブジェクト - ビューの宣言 */
	private static EditText TalkText;
	private static TextView answer;
	/* タッチ領域表示切り替え用 */
	private static int Skeleton = 0;
	private static int SPskeleton = 0;
	/* タッチ感知領域確認 */
	private static int touchswitch = 0;

	/* 辞書の書き込み変数 */
	static String str = "未入力";
	static int writeNo = 0; // 作成次返答を決める変数
	static String image = "";
	static String action = "0";

	private static Button talk_action;
	private static ImageView tltl1;
	private static ImageView tlbl1;
	private static ImageView trtr2;
	private static ImageView trbr2;
	private static ImageView bltl3;

	static int noncount = 0;

	/* データベース関連変数 */
	static boolean addItemOn = true; // 返答を入力してもらうかもらわないか
	// また、辞書に新規項目の作成要請を管理する

	static boolean addItemx = false;

	static boolean dbReSet = false;

	static boolean texttext = false;

	/** DB再作成が必要かどうか */
	private static boolean NeedToCreate = false;

	/* 音声対話中フラグ */
	private static boolean TalkingNow = false;

	/* 入力文字列と日付用 */
	static String TALK_TEXT;
	static int year = 0;
	static int month = 0;
	static int day = 0;
	static int hour = 0;
	static int minute = 0;
	static int second = 0;
	static String date = "";
	static int point = 0;
	static String dateerror = "";
	static boolean timetomemory = false;
	static int dateq = 0;
	static int dateqInt = 0;
	/** 日付入力の際に使用する月の最大日数 */
	static int dateqMonth = 0;
	/** 記憶する日付の種類の格納用 */
	static int memorydateC = 0;

	/* 総アクセス数 */
	static int sacs = 0;

	/**
	 * Single quotes are doubled so the text stays one SQL string literal, e.g. it's becomes
	 * words='it''s'. A null argument turns into words='null' through string concatenation.
	 */
	static String convertSQL(String TALK_TEXT) {
		// シングルクォートをエスケープしてSQLに埋め込む
		String escaped = TALK_TEXT == null ? null : TALK_TEXT.replace("'", "''");
		String t = "words='" + escaped + "'";
		return t;
	}

	public static EditText getTalkText() {
		return TalkText;
	}

	static void setTalkText(EditText talkText) {
		TalkText = talkText;
	}

	static final void setWords(String str) {
		answer.setText(str);
	}

	private static void eventstart() {
		// Disabling the button keeps a second talk from starting while one is in progress.
		talk_action.setEnabled(false);
		TalkingNow = true; // 音声対話処理開始表明
	}

	private static void eventend() {
		talk_action.setEnabled(true);
		TalkingNow = false; // 音声対話完了表明
	}

	/**
	 * 辞書の書き込み状態を初期化し、TouchSwitchの値を読み込む
	 */
	private final void setDictionary() {
		writeNo = 0;

		/* タッチ部分領域の再選択 */
		touchswitch = MainActivity.showpref("touchswitch");

	}

	/** ウィンドウ番号を保存する */
	static void saveWindow(Context context, int window) {
		SharedPreferences pref = context.getSharedPreferences("window_no", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("window", window);
		editor.commit();
	}

	public int loadWindow(Context context) {
		SharedPreferences pref = context.getSharedPreferences("window_no", Context.MODE_PRIVATE);
		// -1 means no window was ever saved. This uses the "window_no" file, not the shared pref
		// field.
		int value = pref.getInt("window", -1);
		return value;
	}

	/** 現在の日付を取得 */
	static void getdate() {
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		second = cal.get(Calendar.SECOND);
		// Calendar.MONTH is 0-based, hence month + 1. The text ends with a full-width space.
		date = year + "年" + (month + 1) + "月" + day + "日　";
	}

	/**
	 * 指定した過去の日から今日までの経過年数を調べる<br>
	 * 引数は年　月　日の順番で入力するように。<br>
	 * 調べた結果はそのまま日本語に変換して出力する<br>
	 */
	static String getpastyear(int year, int month, int day) {
		getdate();
		// A counts calendar years only. When the given date lies in the future the count is
		// negated and labeled as future.
		int A = MainActivity.year - year;
		int B = A;
		String S1 = "前";
		if (getpastdays(year, month, day) < 0) {
			B = -B;
			S1 = "後の未来";
		}
		getpastdays(MainActivity.year, month, day);
		String returntext = getI(B) + S1;
		return returntext;
	}

	/** int型数値を万や億変換 */
	static String getI(int i) {
		int I = i;
		String S2 = "";
		// 123456789 gives 1億2345万6789. Negative values are returned unconverted, e.g. -5 gives -5.
		if (I > 100000000) {
			int TEMP = I / 100000000;
			I = I - (100000000 * TEMP);
			S2 = TEMP + "億";
		}
		if (I > 10000) {
			int TEMP = I / 10000;
			I = I - (TEMP * 10000);
			S2 += TEMP + "万";
		}
		S2 += I;
		return S2;
	}

	/**
	 * int型数値を万や億変換<br>
	 * 負の特例が付くので西暦関連のみに適用とする
	 */
	static String getY(int i) {
		int I = i;
		String S2 = "";
		// -500 gives 紀元前500.
		if (I < 0) {
			I = -I;
			S2 = "紀元前";
		}
		if (I > 100000000) {
			int TEMP = I / 100000000;
			I = I - (100000000 * TEMP);
			S2 += TEMP + "億";
		}
		if (I > 10000) {
			int TEMP = I / 10000;
			I = I - (TEMP * 10000);
			S2 += TEMP + "万";
		}
		S2 += I;
		return S2;
	}

	/** 指定した過去の日から今日までの経過日数を調べる */
	static int getpastdays(int fstyear, int fstmonth, int fstday) {
		/* 経過日数の判断に必要なカレンダーインスタンスを複数用意 */
		Calendar calendar1 = Calendar.getInstance();
		Calendar calendar2 = Calendar.getInstance();
		/* 第一引数の日付を取得 */
		calendar1.set(fstyear, fstmonth, fstday);
		long long1 = calendar1.getTimeInMillis();
		/* 現在の時刻を取得 */
		long long2 = System.currentTimeMillis();
		/* 起動日を呼び出し */
		calendar2.set(pref.getInt("yearb", year), pref.getInt("monthb", month),
				pref.getInt("dayb", day));
		long a_day = calendar2.getTimeInMillis();
		/* 現在時刻が前回起動日より前なら時刻設定の変更とみなす */
		if (long2 < a_day) {
			dateerror = "前回起動時から時刻設定が変更されています。";
			if (a_day - long2 > 604800000L) {
				dateerror = "前回起動時から時刻設定が変更されています。";
			}
		}
		calendar2.set(2018, 8, 15); // 月は0始まり
		long a_day2 = calendar2.getTimeInMillis();
		if (long2 < a_day2) {
			dateerror = "タイムリープ";
		}
		long dfday = long2 - long1;
		dfday /= 1000;
		// Integer division truncates toward zero, so partial days are dropped and future dates
		// give negative counts.
		int daydiff = (int) (dfday / 60 / 60 / 24);
		return daydiff;
	}

	/** 指定した過去の日から今日までの経過日数を調べる<br>キー指定 */
	static int getpastdays(String key, String month, String day) {
		getdate();
		// Keys that were never saved default to today, giving 0.
		int pastday = getpastdays(pref.getInt(key, year), pref.getInt(month,
				MainActivity.month), pref.getInt(day, MainActivity.day));
		return pastday;
	}

	/**
	 * 第一引数の数だけpointから引く
	 */
	static void pointminus(int num) {
		// The stored value is the source, not the field, and the result may go negative.
		MainActivity.point = pref.getInt("point", 0);
		MainActivity.point -= num;
		MainActivity.editor.putInt("point", MainActivity.point);
		MainActivity.editor.commit();

	}

	static void set(String str2, String str3, String str4) {
		str = str2;
		image = str3;
		action = str4;
		// Storing a fixed reply also stops the user from being asked for a new answer.
		addItemOn = false;
	}

	/** sacsを設定しプリファレンスに保存する */
	static void sacs(int sac) {
		MainActivity.sacs = sac;
		pref("sacs", MainActivity.sacs);
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, int index) {
		// commit() writes synchronously. editor must be assigned before any of these overloads are
		// called.
		MainActivity.editor.putInt(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, long index) {
		MainActivity.editor.putLong(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, String index) {
		MainActivity.editor.putString(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, boolean index) {
		MainActivity.editor.putBoolean(name, index);
		MainActivity.editor.commit();
	}

	/** int object pref check*/
	static int showpref(String name) {
		// Absent keys read as 0.
		int number = pref.getInt(name, 0);
		return number;
	}

	/** long object pref check*/
	static Long showprefL(String name) {
		Long number = pref.getLong(name, 0);
		return number;
	}

	/**
	 * タッチイベント終了に伴う諸々の再設定
	 */
	static void touchEventEnd() {
		addItemx = true;
		wordsearch();
		noncount = 0;
	}

	/** 日付を記憶するイベントを開始する */
	static void memorydatestart(int i) {
		memorydateC = i;
		dateq = 1;
	}

	/**
	 * 重要な日付を記憶する
	 */
	static void memorydate(String pref2, String pref3, String pref4,
			String typ) {
		// Nothing is done unless a date entry was started by memorydatestart (dateq 1 = year, 2 =
		// month, 3 = day, 0 = idle) and texttext is false.
		if(texttext || dateq ==0)return;
		noncount = 0;
		timetomemory = true;
		addItemx = true;
		if (MainActivity.TALK_TEXT.equals("")) {
			dateq = dateq++;
		}

		// An empty entry skips parsing, so dateqInt keeps its old value until each step reads the
		// stored value instead.
		if (timetomemory) {
			if (!MainActivity.TALK_TEXT.equals(""))
				try {
					dateqInt = Integer.parseInt(MainActivity.TALK_TEXT);
				} catch (NumberFormatException e) {
					set("おっと…入力は半角の数字だけで頼む\n"
							+ "一旦入力は終了するから、もし変更を続けたいときは\n"
							+ typ + "からもう一度やり直してくれ", "12", "0");
					dateq = 0;
					timetomemory = false;
					
				}
		}
		// 日数入力時の数値異常処理
		if (dateq == 3 && dateqInt < 1 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("") || dateq == 3
				&& dateqInt > dateqMonth && timetomemory
				&& !MainActivity.TALK_TEXT.equals("")) {
			set("すまない、数値が指定値外となっている\n"
					+ "日は1～" + dateqMonth + "(半角)で入力してくれ\n"
					+ "一旦記憶を終了する\n", "22", "0");
			timetomemory = false;
		} else {
			if (dateq == 3 && timetomemory) {
				// The day step uses the dateqMonth computed at the month step, so the day range is
				// only right once the month step has run.
				if (MainActivity.TALK_TEXT.equals(""))
					dateqInt = pref.getInt(pref4, 0);
				pref(pref4, dateqInt);
				int month = pref.getInt(pref3, 0) + 1;

				set("教えてくれてありがとう…\n" + pref.getInt(pref2, 0)
						+ "年" + month + "月" + pref.getInt(pref4, 0)
						+ "日と覚えた\n" + "修正する場合はまた" + typ + "と話しかけてくれ",
						"12", "0");
				dateq = 0;
				timetomemory = false;
			}
		}

		// 月(0要素)を格納する場合の数値異常
		if (dateq == 2 && dateqInt < 1 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("") || dateq == 2
				&& dateqInt > 12 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("")) {
			set("すまない、数値が指定値外となっている\n" + "月は1～12(半角)で入力してくれ", "22", "0");
			timetomemory = false;
		} else {
			if (dateq == 2 && timetomemory) {
				if (MainActivity.TALK_TEXT.equals(""))
					dateqInt = pref.getInt(pref3, 0) + 1;
				// The month is stored 0-based, like Calendar.MONTH, and shown as value + 1.
				pref(pref3, dateqInt - 1);
				int month = pref.getInt(pref3, 0) + 1;
				// 月の最大日数算出
				if (month == 2) {
					int i4 = pref.getInt(pref2, 0);
					// 閏年判別式
					dateqMonth = 28 + (1 / (i4 % 4 + 1))
							* (1 - 1 / (i4 % 100 + 1)) + (1 / (i4 % 400 + 1));
				}
				if (month == 4 || month == 6 || month == 9 || month == 11) {
					dateqMonth = 30;
				}
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					dateqMonth = 31;
				}
				// 日数調整
				int i = pref.getInt(pref4, 0);
				if (i > dateqMonth) {
					i = dateqMonth;
					pref(pref4, dateqMonth);
				}

				set(month + "月だな\n" + "次は日を教えてくれ\n1" + " - "
						+ dateqMonth + "(半角)" + pref.getInt(pref4, 0)
						+ "日でいい場合は、何も入力せずに「話す」を押してくれ", "12",
						"0");
				dateq = 3;
				timetomemory = false;
			}
		}
		// 年を格納する場合
		if (dateq == 1 && timetomemory) {
			// 現在の年数格納
			if (MainActivity.TALK_TEXT.equals(""))
				dateqInt = pref.getInt(pref2, 0);
			pref(pref2, dateqInt);

			int month = pref.getInt(pref3, 0) + 1;
			// 聞き返し部分

			set(getY(pref.getInt(pref2, 0)) + "年だな\n"
					+ "次は月を教えてくれ\n1" + " - 12(半角)" + month + "月のまま"
					+ "でいい場合は、何も入力せずに「話す」を押してくれ", "12", "0");
			dateq = 2;
			timetomemory = false;
		}
	}

	/** 会話の記録から「あなた」の発言を新しい方から最大50件つなげる */
	static String historycopy() {
		String copy = "";
		int i = 0;
		int i2 = dataList.size();
		// Walks from the newest entry backwards and prepends each match, so the result reads
		// oldest first with a trailing comma. For example a then b gives "a,b,". An empty list
		// gives "".
		for (int count = 1; i < 50 && i2 - count >= 0; count++) {
			Book ob = dataList.get(i2 - count);
			if (ob.getSaid().equals("あなた")) {
				copy = ob.getWords() + "," + copy;
				i++;
			}
		}
		return copy;
	}

	static String toYournameText(String str) {
		Pattern pat = Pattern.compile("あなた");
		Matcher tokuhain = pat.matcher(str);
		String yournameget = MainActivity.pref.getString("name", "あなた");
		String yourname = tokuhain.replaceAll(yournameget);
		return yourname;
	}

	static String toReadingText(String str) {
		String output = str;
		Pattern pat = Pattern.compile("\n");
		Matcher tokuhain = pat.matcher(output);
		// Line breaks, ※ and … become sentence breaks and full-width spaces become commas, so the
		// text is read aloud with pauses.
		output = tokuhain.replaceAll("。");
		pat = Pattern.compile("※");
		tokuhain = pat.matcher(output);
		output = tokuhain.replaceAll("。ぴんぽんぱんぽーん。");
		pat = Pattern.compile("…");
		tokuhain = pat.matcher(output);
		output = tokuhain.replaceAll("。");
		pat = Pattern.compile("　");
		tokuhain = pat.matcher(output);
		output = tokuhain.replaceAll("、");

		return output;
	}

	/** ギャラリー 呼び出し */
	private void getG() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, 1);
	}
	
	/**
	 * データベースヘルパー
	 */
	private static class DBHelper extends SQLiteOpenHelper {

		public DBHelper(Context context) {

			super(context, "words.db", null, 143);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists words"
					+ "(id text primary key, words text, "
					+ "answer text, image text, action"
					+ " text)");
			if (dbReSet == false)
				NeedToCreate = true;
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVrsion) {
			// An upgrade discards every stored dictionary row before recreating the table.
			db.execSQL("drop table if exists words");

			onCreate(db);
			if (dbReSet == false)
				NeedToCreate = true;
		}

	}

	/** タッチ領域の表示切り替え */
	private static void Skeleton() {
		// While the stored Skeleton preference is 1 the areas are always cleared, because only the
		// field is reset here.
		if (MainActivity.showpref("Skeleton") == 1 || Skeleton == 1) {
			tltl1.setImageResource(R.drawable.clear);
			tlbl1.setImageResource(R.drawable.clear);
			trtr2.setImageResource(R.drawable.clear);
			trbr2.setImageResource(R.drawable.clear);
			bltl3.setImageResource(R.drawable.clear);
			Skeleton = 0;
		} else {
			tltl1.setImageResource(R.drawable.touchswitch);
			tlbl1.setImageResource(R.drawable.touchswitchvoice);
			trtr2.setImageResource(R.drawable.touchswitchread);
			trbr2.setImageResource(R.drawable.touchswitchcopy);
			// SPskeleton values other than 0, 1 and 2 leave bltl3 unchanged.
			if (SPskeleton == 1)
			{
				bltl3.setImageResource(R.drawable.touchswitch_tokusyu);
			} else if (SPskeleton == 0)
			{
				bltl3.setImageResource(R.drawable.clear);
			} else if (SPskeleton == 2) {
				bltl3.setImageResource(R.drawable.touchswitch_tokusyu_icon);
			}
		}
	}

}
